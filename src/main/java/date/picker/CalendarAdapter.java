/*
 * Feeds one column of a date picker to a RecyclerView. Each position shows an integer from values,
 * either as a zero-padded day, as a month name in the given locale, or as a year shifted by
 * yearOffset. The ViewType passed to the constructor fixes the row kind, so onCreateViewHolder
 * always builds one holder class and onBindViewHolder branches on that class. indexOf and valueAt
 * convert between stored values and positions, and each returns a fallback when nothing matches.
 * setValues only swaps the list reference; it calls no notify method.
 */
package date.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Days and years are shown as stored. Months are stored 1-based, so 1 is the first month name.
     */
    public ArrayList<Integer> values;
    /**
     * This is added to each year only when it is bound. indexOf and valueAt work on the raw
     * values.
     */
    public int yearOffset;
    /**
     * Used only for month names, and starts as Locale.US.
     */
    public Locale locale;
    public final ViewType viewType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (holder instanceof DayHolder) {
            Object day = this.values.get(position);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(day, "data[position]");
            int dayValue = ((Number) day).intValue();
            TextView textView = (TextView) ((DayHolder) holder).itemView.findViewById(R.id.tv_day);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
            // Single digits get a leading zero, so 7 shows as "07" while 12 shows as "12".
            if (dayValue < 10) {
                str = "0" + dayValue;
            } else {
                str = String.valueOf(dayValue);
            }
            textView.setText(str);
        } else if (holder instanceof MonthHolder) {
            Object month = this.values.get(position);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(month, "data[position]");
            int monthValue = ((Number) month).intValue();
            Locale monthLocale = this.locale;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(monthLocale, "locale");
            MonthHolder monthHolder = (MonthHolder) holder;
            TextView monthView = (TextView) monthHolder.itemView.findViewById(R.id.tv_month);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(monthLocale, "locale");
            // getMonths gives 13 entries for Gregorian calendars, and the last one is empty.
            // Values 1 to 12 therefore map to January through December, 13 gives an empty name,
            // and 0 or any value above 13 throws IndexOutOfBoundsException.
            String[] months = new DateFormatSymbols(monthLocale).getMonths();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(months, "DateFormatSymbols(locale).months");
            ArrayList monthNames = new ArrayList(kotlin.collections.ArraysKt.asList(months));
            Object monthName = monthNames.get(monthValue - 1);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(monthName, "getMonths(locale)[month - 1]");
            String name = (String) monthName;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(monthView, "textView");
            monthView.setText(name);
        } else if (holder instanceof YearHolder) {
            Object year = this.values.get(position);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(year, "data[position]");
            int yearValue = ((Number) year).intValue();
            int offset = this.yearOffset;
            TextView yearView = (TextView) ((YearHolder) holder).itemView.findViewById(R.id.tv_year);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(yearView, "textView");
            // For example, a stored 120 with yearOffset 1900 shows 2020.
            yearView.setText(String.valueOf(yearValue + offset));
        }
    }

    public CalendarAdapter(ViewType type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        this.viewType = type;
        this.values = new ArrayList<>();
        Locale defaultLocale = Locale.US;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(defaultLocale, "Locale.US");
        this.locale = defaultLocale;
    }

    @Override
    public int getItemCount() {
        return this.values.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        RecyclerView.ViewHolder dayHolder;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The type argument is ignored and only the fixed ViewType picks the layout: ordinal 0 is
        // DAY, 1 is MONTH, and anything else is YEAR.
        int ordinal = this.viewType.ordinal();
        if (ordinal == 0) {
            View dayView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_day, parent, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dayView, "LayoutInflater.from(pare…  false\n                )");
            return new DayHolder(dayView);
        } else if (ordinal != 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_year, parent, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…  false\n                )");
            dayHolder = new YearHolder(view);
        } else {
            View monthView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_month, parent, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(monthView, "LayoutInflater.from(pare…  false\n                )");
            return new MonthHolder(monthView);
        }
        return dayHolder;
    }

    /**
     * Returns the position of the first element equal to value. With no match it returns the last
     * position, so [1, 2, 3] with 5 gives 2 and an empty list gives -1.
     */
    public final int indexOf(int value) {
        Iterator<Integer> iterator = this.values.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            int nextIndex = index + 1;
            // index only goes negative after int overflow, and the Kotlin helper reports that by
            // throwing.
            if (index >= 0) {
                if (value == next.intValue()) {
                    return index;
                }
                index = nextIndex;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return this.values.size() - 1;
    }

    /**
     * Scans the list and returns the element at position. A position outside the list gives 1, so
     * position 5 in a three-element list returns 1.
     */
    public final int valueAt(int position) {
        Iterator<Integer> iterator = this.values.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            int nextIndex = index + 1;
            if (index >= 0) {
                int intValue = next.intValue();
                if (position == index) {
                    return intValue;
                }
                index = nextIndex;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return 1;
    }

    public final void setValues(ArrayList<Integer> values) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(values, "<set-?>");
        this.values = values;
    }

    public enum ViewType {
        DAY,
        MONTH,
        YEAR
    }
}
