/*
 * Holds one inflated month row. CalendarAdapter finds tv_month in it when binding and sets the
 * month name.
 */
package date.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MonthHolder extends RecyclerView.ViewHolder {
    public MonthHolder(View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
