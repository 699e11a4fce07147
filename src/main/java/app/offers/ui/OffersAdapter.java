/*
 * RecyclerView adapter that renders a list of offers into item_offer rows. onCreateViewHolder
 * inflates a row into an OffersViewHolder. onBindViewHolder fills the title, image, description
 * and price from the Offer at that position, then attaches an OfferClickListener that passes the
 * offer and the row to the callback given at construction. The list is kept by reference, and
 * getItemCount reads its size on each call.
 */
package app.offers.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;

import java.util.List;

import app.android.util.AuthApi.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OffersAdapter extends RecyclerView.Adapter {

    public final List<Offer> offers;
    public final Function2<Offer, View, Unit> onOfferClicked;

    public OffersAdapter(List<Offer> offers, Function2<? super Offer, ? super View, Unit> onOfferClicked) {
        Intrinsics.checkNotNullParameter(offers, "offers");
        Intrinsics.checkNotNullParameter(onOfferClicked, "onOfferClicked");
        this.offers = offers;
        this.onOfferClicked = (Function2<Offer, View, Unit>) onOfferClicked;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OffersViewHolder offersViewHolder = (OffersViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(offersViewHolder, "holder");
        Offer offer = this.offers.get(i);
        Function2<Offer, View, Unit> onOfferClicked = this.onOfferClicked;
        Intrinsics.checkNotNullParameter(offer, "offer");
        Intrinsics.checkNotNullParameter(onOfferClicked, "onOfferClicked");
        ((AppCompatTextView) offersViewHolder.itemView.findViewById(R.id.titleTextView)).setText(offer.getTitle());
        // A null or empty image URL falls back to the bundled offer_bg drawable. Setting it
        // explicitly also replaces any image left by the previous offer bound to a recycled row.
        if (!TextUtils.isEmpty(offer.getOfferImage())) {
            ImageView imageView = (ImageView) offersViewHolder.itemView.findViewById(R.id.offerImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.offerImage");
            CommonUtils.loadImage(imageView, offer.getOfferImage());
        } else {
            ((ImageView) offersViewHolder.itemView.findViewById(R.id.offerImage)).setImageResource(R.drawable.offer_bg);
        }
        ((AppCompatTextView) offersViewHolder.itemView.findViewById(R.id.rewardDescriptionTextView)).setText(offer.getDescription());
        AppCompatTextView offerPriceTextView = (AppCompatTextView) offersViewHolder.itemView.findViewById(R.id.offerPriceTextView);
        Context context = offersViewHolder.itemView.getContext();
        Object[] args = new Object[1];
        Float f = offer.getPrice();
        // a missing price is shown as zero
        args[0] = f != null ? f.floatValue() : 0.0F;
        // price_currency is formatted with one float argument: a price of 12.5 passes 12.5F, and a
        // null price passes 0.0F.
        offerPriceTextView.setText(context.getString(R.string.price_currency, args));
        // Each bind sets a new listener, replacing the one tied to the row's previous offer.
        offersViewHolder.itemView.setOnClickListener(new OfferClickListener(onOfferClicked, offer, offersViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_offer, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new OffersViewHolder(view);
    }
}
