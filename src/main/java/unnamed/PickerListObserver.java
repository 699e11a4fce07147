/*
 * Keeps one of the CalendarFragment's three wheel lists in step with new data, with id choosing
 * day, month or year. Each branch puts the new list into the matching adapter and signals a full
 * data change. It then reads the currently selected value from the fragment's view model. If that
 * value is set, the branch finds its index in the adapter and scrolls the list there; the day and
 * month branches also fade the list in first.
 */
package unnamed;

import android.view.ViewPropertyAnimator;

import date.picker.CalendarAdapter;
import date.picker.CalendarFragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PickerListObserver<T> implements Observer {
    // 0 updates the day list, 1 the month list, 2 the year list
    public final int id;
    /**
     * Cast to CalendarFragment at every use, so any other target throws ClassCastException when
     * data arrives.
     */
    public final Object target;

    public PickerListObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.id;
        ViewPropertyAnimator animate;
        if (i != 0) {
            if (i == 1) {
                // The observed value must be an ArrayList; a null list fails the check below with
                // "it" before the adapter is touched.
                ArrayList it = (ArrayList) value;
                CalendarAdapter monthAdapter = ((CalendarFragment) this.target).monthAdapter;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                monthAdapter.setValues(it);
                ((CalendarFragment) this.target).monthAdapter.notifyDataSetChanged();
                // Reading the selection only after the adapter is updated means the index below is
                // looked up in the new list; a null month skips the fade and the scroll.
                Integer month = CalendarFragment.viewModelOf((CalendarFragment) this.target).monthValue.getValue();
                if (month != null) {
                    CalendarAdapter adapter = ((CalendarFragment) this.target).monthAdapter;
                    Intrinsics.checkExpressionValueIsNotNull(month, "month");
                    int position = adapter.indexOf(month);
                    ((CalendarFragment) this.target).monthView().setAlpha(0.0f);
                    animate = ((CalendarFragment) this.target).monthView().animate().alpha(1.0f);
                    animate.setDuration(200L);
                    // After the fade starts, the list jumps straight to the row and then also
                    // requests a smooth scroll to the same position.
                    animate.start();
                    ((CalendarFragment) this.target).monthView().scrollToPosition(position);
                    ((CalendarFragment) this.target).monthView().smoothScrollToPosition(position);
                }
            } else if (i == 2) {
                // Same steps as the month branch, but the year list scrolls to the selection
                // without any fade.
                ArrayList it = (ArrayList) value;
                CalendarAdapter yearAdapter = ((CalendarFragment) this.target).yearAdapter;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                yearAdapter.setValues(it);
                ((CalendarFragment) this.target).yearAdapter.notifyDataSetChanged();
                Integer year = CalendarFragment.viewModelOf((CalendarFragment) this.target).yearValue.getValue();
                if (year != null) {
                    CalendarAdapter adapter = ((CalendarFragment) this.target).yearAdapter;
                    Intrinsics.checkExpressionValueIsNotNull(year, "year");
                    // The index comes from the year adapter just refreshed above, so it matches
                    // the rows now shown.
                    int position = adapter.indexOf(year);
                    ((CalendarFragment) this.target).yearView().scrollToPosition(position);
                    ((CalendarFragment) this.target).yearView().smoothScrollToPosition(position);
                }
            } else {
                // Any id other than 0, 1 or 2 fails here with a NullPointerException.
                throw null;
            }
        } else {
            // id 0 handles the day list with the same fade and scroll as the month branch.
            ArrayList it = (ArrayList) value;
            CalendarAdapter dayAdapter = ((CalendarFragment) this.target).dayAdapter;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            dayAdapter.setValues(it);
            ((CalendarFragment) this.target).dayAdapter.notifyDataSetChanged();
            // A null day leaves the list where it is, with no fade and no scroll.
            Integer day = CalendarFragment.viewModelOf((CalendarFragment) this.target).dayValue.getValue();
            if (day != null) {
                CalendarAdapter adapter = ((CalendarFragment) this.target).dayAdapter;
                Intrinsics.checkExpressionValueIsNotNull(day, "day");
                int position = adapter.indexOf(day);
                ((CalendarFragment) this.target).dayView().setAlpha(0.0f);
                // Same 200 ms fade-in as the month list, starting from the alpha of 0 set just
                // before.
                animate = ((CalendarFragment) this.target).dayView().animate().alpha(1.0f);
                animate.setDuration(200L);
                animate.start();
                ((CalendarFragment) this.target).dayView().scrollToPosition(position);
                ((CalendarFragment) this.target).dayView().smoothScrollToPosition(position);
            }
        }
    }
}
