/*
 * Date helpers for the picker that use 1-based months. One counts the days in a month using
 * Gregorian leap-year rules, and the other builds a Calendar at the start of the hour for a given
 * date.
 */
package date.picker;

import java.util.Calendar;

public final class CalendarUtils {
    public static final int daysInMonth(int month, int year) {
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        }
        // Leap-year rule: 2000 is a leap year because it divides by 400, and 1900 is not because
        // it divides only by 100. February 1900 therefore has 28 days and February 2000 has 29.
        if (month == 2 && (year % 4 != 0 || (year % 100 == 0 && year % 400 != 0))) {
            return 28;
        }
        return (month != 2 || (year % 4 != 0 || (year % 100 == 0 && year % 400 != 0))) ? 31 : 29;
    }

    /**
     * Only the hour and minute are reset, so seconds and milliseconds keep the current time's
     * values. With a lenient Calendar, day 31 with month 2 rolls into March when the date is read.
     */
    public static final Calendar createCalendar(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().a…Calendar.MINUTE, 0)\n    }");
        return calendar;
    }
}
