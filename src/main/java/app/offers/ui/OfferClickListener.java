/*
 * Row click listener that passes the bound offer and the row's root view to the adapter's
 * callback. The callback can then tell which offer was tapped and can reach the row's child views
 * for a shared-element transition.
 */
package app.offers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.main.offers.model.Offer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OfferClickListener implements View.OnClickListener {
    public final Function2 onOfferClicked;
    public final Offer offer;
    public final OffersViewHolder holder;

    public OfferClickListener(Function2 onOfferClicked, Offer offer, OffersViewHolder holder) {
        this.onOfferClicked = onOfferClicked;
        this.offer = offer;
        this.holder = holder;
    }

    @Override public final void onClick(View view) {
        Function2 onOfferClicked = this.onOfferClicked;
        Offer offer = this.offer;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(onOfferClicked, "$onOfferClicked");
        Intrinsics.checkNotNullParameter(offer, "$offer");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // itemView is the inflated item_offer root held by OffersViewHolder, not the child view
        // that onClick receives.
        View view2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        onOfferClicked.invoke(offer, view2);
    }
}
