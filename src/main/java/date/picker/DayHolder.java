/*
 * Holds one inflated day row. CalendarAdapter finds tv_day in it when binding and formats the text
 * as a day.
 */
package date.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DayHolder extends RecyclerView.ViewHolder {
    public DayHolder(View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
