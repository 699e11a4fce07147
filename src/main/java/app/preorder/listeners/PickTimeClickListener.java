/*
 * Handles a tap on the order-time control. It first requires a selected store. It then finds the
 * store's opening-hours entry for the weekday held in the activity's calendar. It opens the time
 * picker only if that entry has both a non-empty from and a non-empty to; otherwise it shows a
 * toast saying the store is not serving today.
 */
package app.preorder.listeners;

import android.text.TextUtils;
import android.view.View;

import com.syderel.sa.R;
import com.syderel.sa.main.orderNow.preOrderInfo.view.PreOrderInfoActivity;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.WorkingDayOpenHours;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PickTimeClickListener implements View.OnClickListener {
    public final PreOrderInfoActivity activity;

    @Override
    public final void onClick(View view) {
        boolean noHours;
        PreOrderInfoActivity preOrderInfoActivity = this.activity;
        Store store = preOrderInfoActivity.selectedStore;
        String string;
        if (store == null) {
            string = preOrderInfoActivity.getString(R.string.please_select_store);
        } else {
            List<WorkingDayOpenHours> workingDaysOpenHours = store.getWorkingDaysOpenHours();
            // The day comes from the activity's own calendar, not from the current time, so it
            // follows whatever date that calendar currently holds.
            int todayDay = preOrderInfoActivity.calendar.get(Calendar.DAY_OF_WEEK);
            WorkingDayOpenHours todayHours = null;
            // A null hours list counts the same as an empty one, and both lead to the
            // out-of-service toast.
            if (workingDaysOpenHours != null) {
                noHours = workingDaysOpenHours.isEmpty();
            } else {
                noHours = true;
            }
            if (!noHours) {
                // Match today's short weekday name against the store's day keys
                String weekday = new DateFormatSymbols(Locale.US).getShortWeekdays()[todayDay];
                // getShortWeekdays is indexed by the Calendar day constants 1 to 7, with slot 0
                // empty. For example, TUESDAY, which is 3, gives "Tue". Both sides are lowercased,
                // so a key of "TUE" matches but "Tuesday" does not.
                Iterator<WorkingDayOpenHours> it = workingDaysOpenHours.iterator();
                while (true) {
                    if (it.hasNext()) {
                        WorkingDayOpenHours candidate = it.next();
                        String key = candidate.getKey();
                        String keyLower = null;
                        // A null key stays null and never equals the non-null weekday text, so
                        // that entry is skipped.
                        if (key != null) {
                            Locale locale = Locale.US;
                            keyLower = key.toLowerCase(locale);
                        }
                        Locale locale = Locale.US;
                        String weekdayLower = weekday.toLowerCase(locale);
                        if (!Objects.equals(keyLower, weekdayLower)) {
                            continue;
                        } else {
                            todayHours = candidate;
                            // The first matching entry wins, so any later entries for the same day
                            // are ignored.
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // An entry with an empty from or to is treated as closed for the day.
            if (todayHours != null && !TextUtils.isEmpty(todayHours.getFrom()) && !TextUtils.isEmpty(todayHours.getTo())) {
                DialogFragment picker = preOrderInfoActivity.timePicker;
                // The picker shown is the activity's timePicker; its result is handled by
                // TimeSelectionListener, which checks the chosen time against the store's hours.
                picker.show(preOrderInfoActivity.getSupportFragmentManager(), "TimePickerDialog");
                return;
            } else {
                string = preOrderInfoActivity.getString(R.string.store_out_service_today);
            }
        }
        preOrderInfoActivity.showToast(string);
    }

    public PickTimeClickListener(PreOrderInfoActivity preOrderInfoActivity) {
        this.activity = preOrderInfoActivity;
    }
}
