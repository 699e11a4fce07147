/*
 * Holds the picker's state as LiveData built from three Calendars. The constructor publishes the
 * current date's day, its 1-based month and its year. It also fills the year list with every year
 * from the start year to the end year, both included. The day and month lists are created but
 * never filled here. A null read of currentDate goes to the Kotlin NPE helper.
 */
package date.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;

public final class CalendarViewModel extends ViewModel {
    public Calendar endDate;
    public final MutableLiveData<Integer> monthValue;
    public final MutableLiveData<Integer> dayValue;
    public final MutableLiveData<Calendar> currentDate;
    public final MutableLiveData<ArrayList<Integer>> dayList;
    public final MutableLiveData<ArrayList<Integer>> monthList;
    public final MutableLiveData<Integer> yearValue;
    public final MutableLiveData<ArrayList<Integer>> yearList;
    public Calendar startDate;

    public CalendarViewModel(Calendar startDate, Calendar endDate, Calendar currentDate) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(currentDate, "currentDate");
        this.startDate = startDate;
        this.endDate = endDate;
        this.dayValue = new MutableLiveData<>();
        this.monthValue = new MutableLiveData<>();
        this.yearValue = new MutableLiveData<>();
        this.dayList = new MutableLiveData<>();
        this.monthList = new MutableLiveData<>();
        this.yearList = new MutableLiveData<>();
        this.currentDate = new MutableLiveData<>();
        // LiveData.setValue must run on the main thread, so this ViewModel has to be constructed
        // there.
        this.currentDate.setValue(currentDate);
        MutableLiveData<Integer> dayLiveData = this.dayValue;
        Calendar value = (Calendar) this.currentDate.getValue();
        if (value != null) {
            dayLiveData.setValue(Integer.valueOf(value.get(Calendar.DAY_OF_MONTH)));
            MutableLiveData<Integer> monthLiveData = this.monthValue;
            Calendar monthSource = (Calendar) this.currentDate.getValue();
            if (monthSource != null) {
                // Calendar.MONTH is 0-based, so adding 1 gives the 1-based month that
                // CalendarAdapter and CalendarUtils expect.
                monthLiveData.setValue(Integer.valueOf(monthSource.get(Calendar.MONTH) + 1));
                MutableLiveData<Integer> yearLiveData = this.yearValue;
                Calendar yearSource = (Calendar) this.currentDate.getValue();
                if (yearSource != null) {
                    yearLiveData.setValue(Integer.valueOf(yearSource.get(Calendar.YEAR)));
                    // Only the years of startDate and endDate are used here, and their days and
                    // months are ignored.
                    int startYear = this.startDate.get(Calendar.YEAR);
                    int endYear = this.endDate.get(Calendar.YEAR);
                    ArrayList<Integer> years = new ArrayList<>();
                    // For example, start 2020 and end 2023 give a span of 3 and the list [2020,
                    // 2021, 2022, 2023]. An end year before the start year leaves the list empty.
                    int span = endYear - startYear;
                    if (span >= 0) {
                        int offset = 0;
                        while (true) {
                            years.add(Integer.valueOf(startYear + offset));
                            if (offset == span) {
                                break;
                            }
                            offset++;
                        }
                    }
                    this.yearList.setValue(years);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
