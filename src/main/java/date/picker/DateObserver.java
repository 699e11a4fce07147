/*
 * Each time the observed Calendar changes, writes it into the fragment's lazily created date
 * TextView. The text is formatted with the fragment's dateFormat and locale as they are at that
 * moment.
 */
package date.picker;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateObserver<T> implements Observer {
    public final CalendarFragment viewModel;

    @Override
    public void onChanged(Object value) {
        Calendar calendar = (Calendar) value;
        kotlin.Lazy dateView = this.viewModel.dateView;
        kotlin.reflect.KProperty property = CalendarFragment.delegatedProperties[2];
        TextView textView = (TextView) dateView.getValue();
        CalendarFragment fragment = this.viewModel;
        // A new formatter is built on every change, so a changed dateFormat or locale takes effect
        // on the next update.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fragment.dateFormat, fragment.locale);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "it");
        textView.setText(simpleDateFormat.format(calendar.getTime()));
    }

    public DateObserver(CalendarFragment calendarFragment) {
        this.viewModel = calendarFragment;
    }
}
