package date.picker;

import android.widget.TextView;

import i.q.d0;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Rewrites the date text each time the observed Calendar changes.
 */
public final class DateObserver<T> implements d0 {
    public final CalendarFragment viewModel;

    @Override
    public void c(Object value) {
        Calendar calendar = (Calendar) value;
        k.d dateView = this.viewModel.dateView;
        k.t.f_2 property = CalendarFragment.delegatedProperties[2];
        TextView textView = (TextView) dateView.getValue();
        CalendarFragment fragment = this.viewModel;
        // A new formatter is built on every update, so changes to dateFormat or locale apply from
        // the next value on.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fragment.dateFormat, fragment.locale);
        k.q.c.j_2.b(calendar, "it");
        textView.setText(simpleDateFormat.format(calendar.getTime()));
    }

    public DateObserver(CalendarFragment calendarFragment) {
        this.viewModel = calendarFragment;
    }
}
