/*
 * Shows each new year in the fragment's lazily created year TextView after adding the fragment's
 * yearOffset. For example, a stored 120 with an offset of 1900 shows 2020.
 */
package date.picker;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class YearObserver<T> implements Observer {
    public final CalendarFragment viewModel;

    @Override
    public void onChanged(Object value) {
        // A null value would throw here when it is unboxed.
        Integer year = (Integer) value;
        kotlin.Lazy yearView = this.viewModel.yearView;
        kotlin.reflect.KProperty property = CalendarFragment.delegatedProperties[1];
        ((TextView) yearView.getValue()).setText(String.valueOf(year.intValue() + this.viewModel.yearOffset));
    }

    public YearObserver(CalendarFragment calendarFragment) {
        this.viewModel = calendarFragment;
    }
}
