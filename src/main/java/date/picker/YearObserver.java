package date.picker;

import android.widget.TextView;

import i.q.d0;

/**
 * Shows the observed year shifted by the fragment's yearOffset.
 */
public final class YearObserver<T> implements d0 {
    public final CalendarFragment viewModel;

    @Override
    public void c(Object value) {
        // A null value fails on unboxing.
        Integer year = (Integer) value;
        k.d yearView = this.viewModel.yearView;
        k.t.f_2 property = CalendarFragment.delegatedProperties[1];
        ((TextView) yearView.getValue()).setText(String.valueOf(year.intValue() + this.viewModel.yearOffset));
    }

    public YearObserver(CalendarFragment calendarFragment) {
        this.viewModel = calendarFragment;
    }
}
