/*
 * Holds an offer row's root view. OfferAdapter uses it to reach the Context for string resources.
 */
package app.cart.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public OfferViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
