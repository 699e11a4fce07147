package app.stores.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the row view. WorkingHoursAdapter looks up its text views on every bind.
 */
public final class WorkingHoursViewHolder extends RecyclerView.b0 {
    public WorkingHoursViewHolder(View view) {
        super(view);
        k.q.c.j_2.f(view, "view");
    }
}
