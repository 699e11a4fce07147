/*
 * Click listener bound to one offer's row that forwards the offer and the row's itemView to a
 * two-argument callback.
 */
package app.home.view;

import android.view.View;

import com.syderel.sa.main.offers.model.Offer;

import kotlin.jvm.functions.Function2;

public final class OfferClickListener implements View.OnClickListener {
    public final Function2 onOfferClicked;

    public final Offer offer;

    public final OfferViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        Function2 onOfferClicked = this.onOfferClicked;
        Offer offer = this.offer;
        OfferViewHolder viewHolder = this.viewHolder;

        // itemView is read from the holder at click time; the View passed to onClick is not used,
        // so the callback always gets the whole row.
        View itemView = viewHolder.itemView;
        onOfferClicked.invoke(offer, (View) itemView);
    }

    public OfferClickListener(Function2 onOfferClicked, Offer offer, OfferViewHolder viewHolder) {
        this.onOfferClicked = onOfferClicked;
        this.offer = offer;
        this.viewHolder = viewHolder;
    }
}
