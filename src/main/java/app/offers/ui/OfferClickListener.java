package app.offers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.main.offers.model.Offer;

import k.q.b.p;
import k.q.c.j_2;

/**
 * Forwards a tap on an offer row to the callback with the offer and the row's root view.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final p onOfferClicked;
    public final Offer offer;
    public final OffersViewHolder holder;

    public OfferClickListener(p onOfferClicked, Offer offer, OffersViewHolder holder) {
        this.onOfferClicked = onOfferClicked;
        this.offer = offer;
        this.holder = holder;
    }

    @Override public final void onClick(View view) {
        p onOfferClicked = this.onOfferClicked;
        Offer offer = this.offer;
        RecyclerView.b0 holder = this.holder;
        j_2.f(onOfferClicked, "$onOfferClicked");
        j_2.f(offer, "$offer");
        j_2.f(holder, "this$0");
        // The row view is passed on so the callback can find the title, description and image
        // inside it for the transition.
        View view2 = holder.a_4;
        j_2.e(view2, "itemView");
        onOfferClicked.m(offer, view2);
    }
}
