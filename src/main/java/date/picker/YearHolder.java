/*
 * Holds one inflated year row. CalendarAdapter finds tv_year in it when binding and sets the year
 * plus the offset.
 */
package date.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class YearHolder extends RecyclerView.ViewHolder {
    public YearHolder(View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
