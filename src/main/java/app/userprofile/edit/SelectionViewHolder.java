package app.userprofile.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder with no fields of its own; it only passes the item view to RecyclerView.
 */
public final class SelectionViewHolder extends RecyclerView.ViewHolder {
    public SelectionViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
