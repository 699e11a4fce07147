package app.offers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import k.q.c.j_2;

/**
 * Holds only the row view; OffersAdapter looks up its children on each bind.
 */
public final class OffersViewHolder extends RecyclerView.b0 {
    public OffersViewHolder(View view) {
        super(view);
        j_2.f(view, "view");
    }
}
