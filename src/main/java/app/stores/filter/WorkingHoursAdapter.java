package app.stores.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.WorkingDayOpenHours;

import java.util.List;

/**
 * One row per working day, showing its day, from and to texts. The list is kept by reference, so
 * later changes to it need a notify.
 */
public final class WorkingHoursAdapter extends RecyclerView.e {
    public final List<WorkingDayOpenHours> workingDays;

    public WorkingHoursAdapter(List<WorkingDayOpenHours> list) {
        k.q.c.j_2.f(list, "workingDaysOpenHours");
        this.workingDays = list;
    }

    @Override
    public int a() {
        return this.workingDays.size();
    }

    @Override
    public void d(RecyclerView.b0 b0Var, int position) {
        WorkingHoursViewHolder workingHoursViewHolder = (WorkingHoursViewHolder) b0Var;
        k.q.c.j_2.f(workingHoursViewHolder, "holder");
        // position must be within 0 to size - 1 of workingDays.
        WorkingDayOpenHours workingDayOpenHours = this.workingDays.get(position);
        k.q.c.j_2.f(workingDayOpenHours, "workingDay");
        ((TextView) workingHoursViewHolder.a_4.findViewById(R.id.workingHoursDayTextView)).setText(workingDayOpenHours.getDay());
        ((TextView) workingHoursViewHolder.a_4.findViewById(R.id.workingHoursFromTextView)).setText(workingDayOpenHours.getFrom());
        ((TextView) workingHoursViewHolder.a_4.findViewById(R.id.workingHoursToTextView)).setText(workingDayOpenHours.getTo());
    }

    @Override
    public RecyclerView.b0 e(ViewGroup viewGroup, int viewType) {
        k.q.c.j_2.f(viewGroup, "parent");
        // All rows share one layout, so viewType is ignored. The row is inflated without attaching
        // to the parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_working_hours, viewGroup, false);
        k.q.c.j_2.e(inflate, "view");
        return new WorkingHoursViewHolder(inflate);
    }
}
