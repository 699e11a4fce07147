/*
 * Passes a tap on an offer row's remove icon to the adapter's remove callback. It sends the
 * holder's whole row view, not the tapped icon, together with the Offer captured when the row was
 * bound.
 */
package app.cart.ui;

import android.view.View;

import com.syderel.sa.main.offers.model.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveOfferClickListener implements View.OnClickListener {
    public final Function2<View, Offer, Unit> onRemoveClick;
    public final OfferViewHolder holder;
    public final Offer item;

    public RemoveOfferClickListener(Function2<? super View, ? super Offer, Unit> onRemoveClick, OfferViewHolder holder, Offer item) {
        this.onRemoveClick = (Function2<View, Offer, Unit>) onRemoveClick;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Function2<View, Offer, Unit> callback = this.onRemoveClick;
        View itemView = this.holder.itemView;
        callback.invoke(itemView, this.item);
    }
}
