/*
 * Receives a chosen date both as separate day, month and year numbers and as a Calendar.
 */
package date.picker;

import java.util.Calendar;

public interface DateSetListener {
    void onDateSet(int day, int month, int year, Calendar calendar);
}
