/*
 * Holds one offer summary row and keeps its root view, which OffersAdapter uses to reach
 * resources.
 */
package app.checkout.observer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public OfferViewHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
