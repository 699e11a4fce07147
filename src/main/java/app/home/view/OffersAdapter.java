/*
 * Shows offers in a RecyclerView, one inflated card per offer, and passes each tap to a
 * caller-supplied callback along with the tapped offer. The caller's list is kept by reference,
 * and its size and items are read at bind time.
 */
package app.home.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.android.util.AuthApi;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffersAdapter extends RecyclerView.Adapter<OfferViewHolder> {
    public final List<Offer> offers;
    public final Function2<Offer, View, Unit> onOfferClicked;

    /**
     * The unchecked cast narrows the wildcard function type so it can be stored and invoked with
     * concrete Offer and View arguments.
     */
    @SuppressWarnings("unchecked")
    public OffersAdapter(List<Offer> offers, Function2<? super Offer, ? super View, Unit> onOfferClicked) {
        super();
        this.offers = offers;
        this.onOfferClicked = (Function2<Offer, View, Unit>) onOfferClicked;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_offer, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        Offer offer = offers.get(position);
        Function2<Offer, View, Unit> onOfferClicked = this.onOfferClicked;
        ((AppCompatTextView) holder.itemView.findViewById(R.id.titleTextView)).setText(offer.getTitle());
        // TextUtils.isEmpty is true for both null and empty strings. In either case the bundled
        // offer background is shown instead, which also replaces any image left over from a
        // recycled row.
        if (!TextUtils.isEmpty(offer.getOfferImage())) {
            ImageView offerImage = (ImageView) holder.itemView.findViewById(R.id.offerImage);
            AuthApi.CommonUtils.loadImage(offerImage, offer.getOfferImage());
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.offerImage)).setImageResource(R.drawable.offer_bg);
        }
        holder.itemView.setOnClickListener(new OfferClickListener(onOfferClicked, offer, holder));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
