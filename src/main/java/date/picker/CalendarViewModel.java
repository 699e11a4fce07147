package date.picker;

import i.q.c0;
import i.q.p0;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Picker state: the day, 1-based month and year taken from currentDate, plus the year range from
 * startDate to endDate. The constructor does not fill dayList and monthList.
 */
public final class CalendarViewModel extends p0 {
    public Calendar endDate;
    public final c0<Integer> monthValue;
    public final c0<Integer> dayValue;
    public final c0<Calendar> currentDate;
    public final c0<ArrayList<Integer>> dayList;
    public final c0<ArrayList<Integer>> monthList;
    public final c0<Integer> yearValue;
    public final c0<ArrayList<Integer>> yearList;
    public Calendar startDate;

    public CalendarViewModel(Calendar startDate, Calendar endDate, Calendar currentDate) {
        k.q.c.j_2.g(startDate, "startDate");
        k.q.c.j_2.g(endDate, "endDate");
        k.q.c.j_2.g(currentDate, "currentDate");
        this.startDate = startDate;
        this.endDate = endDate;
        this.dayValue = new c0<>();
        this.monthValue = new c0<>();
        this.yearValue = new c0<>();
        this.dayList = new c0<>();
        this.monthList = new c0<>();
        this.yearList = new c0<>();
        this.currentDate = new c0<>();
        this.currentDate.k(currentDate);
        c0<Integer> dayLiveData = this.dayValue;
        Calendar value = (Calendar) this.currentDate.d();
        if (value != null) {
            dayLiveData.k(Integer.valueOf(value.get(5)));
            c0<Integer> monthLiveData = this.monthValue;
            Calendar monthSource = (Calendar) this.currentDate.d();
            if (monthSource != null) {
                // Calendar months are 0-based. They are stored 1-based to match CalendarAdapter
                // and daysInMonth.
                monthLiveData.k(Integer.valueOf(monthSource.get(2) + 1));
                c0<Integer> yearLiveData = this.yearValue;
                Calendar yearSource = (Calendar) this.currentDate.d();
                if (yearSource != null) {
                    yearLiveData.k(Integer.valueOf(yearSource.get(1)));
                    int startYear = this.startDate.get(1);
                    int endYear = this.endDate.get(1);
                    ArrayList<Integer> years = new ArrayList<>();
                    // The year list is inclusive at both ends: start 2000 and end 2002 give [2000,
                    // 2001, 2002]. An end year before the start year leaves it empty.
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
                    this.yearList.k(years);
                    return;
                }
                k.q.c.j_2.l();
                throw null;
            }
            k.q.c.j_2.l();
            throw null;
        }
        k.q.c.j_2.l();
        throw null;
    }
}
