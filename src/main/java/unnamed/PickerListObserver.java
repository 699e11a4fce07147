package unnamed;

import android.view.ViewPropertyAnimator;

import date.picker.CalendarAdapter;
import date.picker.CalendarFragment;

import i.q.d0;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes one picker list when its values change and moves to the current selection.
 */
public final class PickerListObserver<T> implements d0 {
    // 0 updates the day list, 1 the month list, 2 the year list
    public final int id;
    public final Object target;

    public PickerListObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void c(Object value) {
        // Any id other than 0, 1 or 2 throws NullPointerException.
        int i = this.id;
        ViewPropertyAnimator animate;
        if (i != 0) {
            if (i == 1) {
                ArrayList it = (ArrayList) value;
                CalendarAdapter monthAdapter = ((CalendarFragment) this.target).monthAdapter;
                Intrinsics.b(it, "it");
                monthAdapter.setValues(it);
                ((CalendarFragment) this.target).monthAdapter.observable.b();
                // The position is looked up only after the new values are set, so it refers to the
                // replaced list. With no current month the list still updates but does not move.
                Integer month = CalendarFragment.viewModelOf((CalendarFragment) this.target).monthValue.d();
                if (month != null) {
                    CalendarAdapter adapter = ((CalendarFragment) this.target).monthAdapter;
                    Intrinsics.b(month, "month");
                    int position = adapter.indexOf(month);
                    ((CalendarFragment) this.target).monthView().setAlpha(0.0f);
                    animate = ((CalendarFragment) this.target).monthView().animate().alpha(1.0f);
                    animate.setDuration(200L);
                    animate.start();
                    ((CalendarFragment) this.target).monthView().j0(position);
                    ((CalendarFragment) this.target).monthView().m0(position);
                }
            } else if (i == 2) {
                ArrayList it = (ArrayList) value;
                CalendarAdapter yearAdapter = ((CalendarFragment) this.target).yearAdapter;
                Intrinsics.b(it, "it");
                yearAdapter.setValues(it);
                ((CalendarFragment) this.target).yearAdapter.observable.b();
                // With no current year the list updates but keeps its position.
                Integer year = CalendarFragment.viewModelOf((CalendarFragment) this.target).yearValue.d();
                if (year != null) {
                    CalendarAdapter adapter = ((CalendarFragment) this.target).yearAdapter;
                    Intrinsics.b(year, "year");
                    int position = adapter.indexOf(year);
                    ((CalendarFragment) this.target).yearView().j0(position);
                    ((CalendarFragment) this.target).yearView().m0(position);
                }
            } else {
                throw null;
            }
        } else {
            ArrayList it = (ArrayList) value;
            CalendarAdapter dayAdapter = ((CalendarFragment) this.target).dayAdapter;
            Intrinsics.b(it, "it");
            dayAdapter.setValues(it);
            ((CalendarFragment) this.target).dayAdapter.observable.b();
            // As for months: the values are replaced first, and a missing current day skips the
            // fade and the move.
            Integer day = CalendarFragment.viewModelOf((CalendarFragment) this.target).dayValue.d();
            if (day != null) {
                CalendarAdapter adapter = ((CalendarFragment) this.target).dayAdapter;
                Intrinsics.b(day, "day");
                int position = adapter.indexOf(day);
                ((CalendarFragment) this.target).dayView().setAlpha(0.0f);
                animate = ((CalendarFragment) this.target).dayView().animate().alpha(1.0f);
                animate.setDuration(200L);
                animate.start();
                ((CalendarFragment) this.target).dayView().j0(position);
                ((CalendarFragment) this.target).dayView().m0(position);
            }
        }
    }
}
