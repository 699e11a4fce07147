/*
 * Holds one working-hours row view; WorkingHoursAdapter looks up its text views each time it
 * binds.
 */
package app.stores.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class WorkingHoursViewHolder extends RecyclerView.ViewHolder {
    public WorkingHoursViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
