/*
 * Lists working hours in a RecyclerView, one item_working_hours row per WorkingDayOpenHours,
 * showing its day, from and to values. The list is kept by reference and its size is the item
 * count, so changes to it show only after the adapter is notified.
 */
package app.stores.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.WorkingDayOpenHours;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WorkingHoursAdapter extends RecyclerView.Adapter {
    public final List<WorkingDayOpenHours> workingDays;

    public WorkingHoursAdapter(List<WorkingDayOpenHours> list) {
        Intrinsics.checkNotNullParameter(list, "workingDaysOpenHours");
        this.workingDays = list;
    }

    @Override
    public int getItemCount() {
        return this.workingDays.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int position) {
        // Text views are found on the row at each bind, since WorkingHoursViewHolder keeps no view
        // references.
        WorkingHoursViewHolder workingHoursViewHolder = (WorkingHoursViewHolder) b0Var;
        Intrinsics.checkNotNullParameter(workingHoursViewHolder, "holder");
        WorkingDayOpenHours workingDayOpenHours = this.workingDays.get(position);
        Intrinsics.checkNotNullParameter(workingDayOpenHours, "workingDay");
        ((TextView) workingHoursViewHolder.itemView.findViewById(R.id.workingHoursDayTextView)).setText(workingDayOpenHours.getDay());
        ((TextView) workingHoursViewHolder.itemView.findViewById(R.id.workingHoursFromTextView)).setText(workingDayOpenHours.getFrom());
        ((TextView) workingHoursViewHolder.itemView.findViewById(R.id.workingHoursToTextView)).setText(workingDayOpenHours.getTo());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_working_hours, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new WorkingHoursViewHolder(inflate);
    }
}
