/*
 * Plain view holder for one item_offer row; OffersAdapter finds its child views through itemView
 * on each bind.
 */
package app.offers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class OffersViewHolder extends RecyclerView.ViewHolder {
    public OffersViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
