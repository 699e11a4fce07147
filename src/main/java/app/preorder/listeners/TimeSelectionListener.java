/*
 * Checks a time picked in the time picker against the selected store's opening hours and either
 * accepts or rejects it. It compares the chosen time with the store's hours for the current day,
 * or for the previous day when the hours run past midnight. An accepted time must also be at least
 * 10 minutes from now. An accepted time is written to the activity's calendar, orderTime and time
 * label. A rejected time clears the order time and shows a toast.
 */
package app.preorder.listeners;

import android.widget.TextView;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.WorkingDayOpenHours;

import app.storage.CartUtils;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class TimeSelectionListener implements TimePickerDialog.OnTimeSetListener {
    public final PreOrderInfoActivity activity;

    @Override
    public final void onTimeSet(TimePickerDialog dialog, int hour, int minute, int second) {
        boolean overnight;
        PreOrderInfoActivity preOrderInfoActivity = this.activity;
        // Works from the current moment, not from the activity's calendar, so "today" here is the
        // real current day.
        Calendar calendar = Calendar.getInstance();
        CartUtils instance;
        instance = CartUtils.INSTANCE;
        Store store = preOrderInfoActivity.selectedStore;
        WorkingDayOpenHours openHours = instance.findOpenHoursForDay(store == null ? null : store.getWorkingDaysOpenHours(), calendar.get(Calendar.DAY_OF_WEEK));
        String from = openHours == null ? null : openHours.getFrom();
        // Throws if the store, today's entry or its from value is missing. Once this line passes,
        // openHours is known to be non-null for the getTo call below.
        Objects.requireNonNull(from);
        // Both from and to must be "H:mm" text. A part that is not a number throws
        // NumberFormatException, and a value with no colon fails later when part 1 is read.
        List openParts = StringsKt.split(from, new String[]{":"}, false, 0);
        String to = openHours.getTo();
        Objects.requireNonNull(to);
        List closeParts = StringsKt.split(to, new String[]{":"}, false, 0);
        // Hours that run past midnight: a time before today's opening belongs to yesterday's shift
        if (Integer.parseInt((String) closeParts.get(0)) < Integer.parseInt((String) openParts.get(0))) {
            // Only whole hours are compared here; minutes play no part in choosing which day's
            // hours apply.
            if (calendar.get(Calendar.HOUR_OF_DAY) < Integer.parseInt((String) openParts.get(0))) {
                if (hour < Integer.parseInt((String) openParts.get(0))) {
                    // For example, with hours of 18:00 to 02:00, the time now 01:00 and a picked
                    // time of 01:30, the calendar moves to yesterday and yesterday's hours are
                    // used instead.
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    Store previousStore = preOrderInfoActivity.selectedStore;
                    WorkingDayOpenHours previousHours = instance.findOpenHoursForDay(previousStore == null ? null : previousStore.getWorkingDaysOpenHours(), calendar.get(Calendar.DAY_OF_WEEK));
                    // No hours yesterday: the store is closed at the picked time.
                    if (previousHours == null || previousHours.getFrom() == null || previousHours.getTo() == null) {
                        preOrderInfoActivity.clearOrderTime();
                        // This toast shows today's from and to values, because yesterday had no
                        // usable hours to show.
                        preOrderInfoActivity.showToast(preOrderInfoActivity.getString(R.string.store_out_service, new Object[]{from, to}));
                        return;
                    }
                    openHours = previousHours;
                    openParts = StringsKt.split(previousHours.getFrom(), new String[]{":"}, false, 0);
                    closeParts = StringsKt.split(previousHours.getTo(), new String[]{":"}, false, 0);
                }
            }
        }
        int openHour = Integer.parseInt((String) openParts.get(0));
        int openMinute = Integer.parseInt((String) openParts.get(1));
        Date time = calendar.getTime();
        // Opening is always placed on the calendar's day, with the flag set to false.
        Date openTime = instance.atHourMinute(openHour, openMinute, false, time);
        int closeHour = Integer.parseInt((String) closeParts.get(0));
        int closeMinute = Integer.parseInt((String) closeParts.get(1));
        Date closeDay = calendar.getTime();
        if (Integer.parseInt((String) closeParts.get(0)) < Integer.parseInt((String) openParts.get(0))) {
            overnight = true;
        } else {
            overnight = false;
        }
        // The flag is true when the close hour is earlier than the open hour, for example 02
        // against 18.
        Date closeTime = instance.atHourMinute(closeHour, closeMinute, overnight, closeDay);
        Date selectedDay = calendar.getTime();
        // The picked time gets the same flag only when it falls in the after-midnight part. For
        // example, 01:30 with hours of 18:00 to 02:00 gets true, while 20:00 gets false.
        if (Integer.parseInt((String) closeParts.get(0)) < Integer.parseInt((String) openParts.get(0)) && hour < Integer.parseInt((String) openParts.get(0))) {
            overnight = true;
        } else {
            overnight = false;
        }
        Date selectedTime = instance.atHourMinute(hour, minute, overnight, selectedDay);
        String string;
        // The bounds are exclusive, so a time exactly equal to the opening or closing time is
        // accepted.
        if (selectedTime.after(closeTime) || selectedTime.before(openTime)) {
            preOrderInfoActivity.clearOrderTime();
            string = preOrderInfoActivity.getString(R.string.store_out_service, new Object[]{openHours == null ? null : openHours.getFrom(), openHours == null ? null : openHours.getTo()});
        } else {
            Calendar earliest = Calendar.getInstance();
            // The earliest allowed time is now plus 10 minutes, regardless of what the message
            // resource's name suggests.
            earliest.add(Calendar.MINUTE, 10);
            if (selectedTime.before(earliest.getTime())) {
                preOrderInfoActivity.clearOrderTime();
                string = preOrderInfoActivity.getString(R.string.cannot_select_time_before_30_minutes);
            } else {
                preOrderInfoActivity.calendar.set(Calendar.HOUR_OF_DAY, hour);
                preOrderInfoActivity.calendar.set(Calendar.MINUTE, minute);
                // Pads single digits with a leading zero, so hour 9 and minute 5 become "09" and
                // "05".
                String hours = hour >= 10 ? String.valueOf(hour) : "0" + hour;
                String minutes = minute >= 10 ? String.valueOf(minute) : "0" + minute;
                String selected = preOrderInfoActivity.getString(R.string.selected_time, new Object[]{hours, minutes});
                // Setting orderTime to non-empty text is what lets CartCheckClickListener's time
                // check pass.
                preOrderInfoActivity.orderTime = selected;
                ((TextView) preOrderInfoActivity.getViewById(R.id.tv_order_time)).setText(preOrderInfoActivity.orderTime);
                return;
            }
        }
        preOrderInfoActivity.showToast(string);
    }

    public TimeSelectionListener(PreOrderInfoActivity preOrderInfoActivity) {
        this.activity = preOrderInfoActivity;
    }
}
