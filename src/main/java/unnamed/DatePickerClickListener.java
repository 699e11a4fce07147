/*
 * Handles clicks in a calendar picker fragment, with the field id choosing the action. For id 0 it
 * reads the day, month, year and Calendar held in the fragment's view model, passes them to a
 * DateSetListener if one can be found, and then dismisses. For id 1 it only dismisses. Each read
 * stops the click with an exception if the view model is unset or its value is null, so a listener
 * is only ever called with all four values present.
 */
package unnamed;

import android.view.View;

import date.picker.CalendarFragment;
import date.picker.CalendarViewModel;
import date.picker.DateSetListener;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements View.OnClickListener {
    // 0 delivers the selected date and dismisses, 1 only dismisses
    public final int id;
    /**
     * Cast to CalendarFragment in both branches, so any other object throws ClassCastException on
     * click.
     */
    public final Object target;

    public DatePickerClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int num = id;
        if (num != 0) {
            if (num == 1) {
                ((CalendarFragment) target).dismissPicker(false, false);
            } else {
                // Any id other than 0 or 1 fails here with a NullPointerException.
                throw null;
            }
        } else {
            CalendarFragment calendarFragment = (CalendarFragment) target;
            // The view model field is checked before each of the four reads; if it is null, the
            // matching else path raises UninitializedPropertyAccessException naming "viewModel".
            CalendarViewModel viewModel = calendarFragment.viewModel;
            if (viewModel != null) {
                // A null day makes the click fail through throwNpe below rather than delivering a
                // default.
                Object value = viewModel.dayValue.getValue();
                if (value != null) {
                    Intrinsics.checkExpressionValueIsNotNull(value, "viewModel.getCurrentDay().value!!");
                    // The value is unboxed through Number, so any numeric box held by the view
                    // model is accepted.
                    int intValue = ((Number) value).intValue();
                    CalendarViewModel viewModel2 = calendarFragment.viewModel;
                    if (viewModel2 != null) {
                        Object value2 = viewModel2.monthValue.getValue();
                        if (value2 != null) {
                            Intrinsics.checkExpressionValueIsNotNull(value2, "viewModel.getCurrentMonth().value!!");
                            int intValue2 = ((Number) value2).intValue();
                            CalendarViewModel viewModel3 = calendarFragment.viewModel;
                            if (viewModel3 != null) {
                                Object value3 = viewModel3.yearValue.getValue();
                                if (value3 != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(value3, "viewModel.getCurrentYear().value!!");
                                    int intValue3 = ((Number) value3).intValue();
                                    CalendarViewModel viewModel4 = calendarFragment.viewModel;
                                    if (viewModel4 != null) {
                                        Object value4 = viewModel4.currentDate.getValue();
                                        if (value4 != null) {
                                            Intrinsics.checkExpressionValueIsNotNull(value4, "viewModel.getCalendar().value!!");
                                            // The listener receives day, month and year in that
                                            // order, followed by this Calendar.
                                            Calendar calendar = (Calendar) value4;
                                            // The listener is taken from the callback, else from findListener()
                                            DateSetListener dateSetListener = null;
                                            // A non-null callback always wins: if it is not a
                                            // DateSetListener, no one is notified and findListener
                                            // is never consulted.
                                            if (calendarFragment.callback != null) {
                                                Object callback = calendarFragment.callback;
                                                if (!(callback instanceof DateSetListener)) {
                                                    callback = null;
                                                }
                                                dateSetListener = (DateSetListener) callback;
                                            } else if (calendarFragment.findListener() != null) {
                                                // findListener is called a second time here to take
                                                // the value that the test above found non-null.
                                                Object findListener = calendarFragment.findListener();
                                                if (!(findListener instanceof DateSetListener)) {
                                                    findListener = null;
                                                }
                                                dateSetListener = (DateSetListener) findListener;
                                            }
                                            // Without a matching listener the date is dropped, but
                                            // the picker is still dismissed below.
                                            if (dateSetListener != null) {
                                                dateSetListener.onDateSet(intValue, intValue2, intValue3, calendar);
                                            }
                                            // Same dismissal arguments as the id 1 branch, so
                                            // confirming and closing end the picker the same way.
                                            calendarFragment.dismissPicker(false, false);
                                            return;
                                        }
                                        // throwNpe always throws; the throw null after it only
                                        // ends the branch for Java's flow analysis.
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
