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

import app.android.util.CommonUtils;
import k.l_2;
import k.q.b.p;
import k.q.c.j_2;

/**
 * Binds each offer to a row and wires its tap to onOfferClicked; the item count always equals
 * offers.size().
 */
public final class OffersAdapter extends RecyclerView.e {

    public final List<Offer> offers;
    public final p<Offer, View, l_2> onOfferClicked;

    public OffersAdapter(List<Offer> offers, p<? super Offer, ? super View, l_2> onOfferClicked) {
        j_2.f(offers, "offers");
        j_2.f(onOfferClicked, "onOfferClicked");
        this.offers = offers;
        this.onOfferClicked = (p<Offer, View, l_2>) onOfferClicked;
    }

    @Override
    public void d(RecyclerView.b0 viewHolder, int i) {
        OffersViewHolder offersViewHolder = (OffersViewHolder) viewHolder;
        j_2.f(offersViewHolder, "holder");
        Offer offer = this.offers.get(i);
        p<Offer, View, l_2> onOfferClicked = this.onOfferClicked;
        j_2.f(offer, "offer");
        j_2.f(onOfferClicked, "onOfferClicked");
        ((AppCompatTextView) offersViewHolder.a_4.findViewById(R.id.titleTextView)).setText(offer.getTitle());
        // A null or empty image URL shows the offer_bg drawable instead, so a recycled row never
        // keeps an earlier offer's image.
        if (!TextUtils.isEmpty(offer.getOfferImage())) {
            ImageView imageView = (ImageView) offersViewHolder.a_4.findViewById(R.id.offerImage);
            j_2.e(imageView, "itemView.offerImage");
            CommonUtils.loadImage(imageView, offer.getOfferImage());
        } else {
            ((ImageView) offersViewHolder.a_4.findViewById(R.id.offerImage)).setImageResource(R.drawable.offer_bg);
        }
        ((AppCompatTextView) offersViewHolder.a_4.findViewById(R.id.rewardDescriptionTextView)).setText(offer.getDescription());
        AppCompatTextView offerPriceTextView = (AppCompatTextView) offersViewHolder.a_4.findViewById(R.id.offerPriceTextView);
        Context context = offersViewHolder.a_4.getContext();
        Object[] args = new Object[1];
        Float f = offer.getPrice();
        // a missing price is shown as zero
        args[0] = f != null ? f.floatValue() : 0.0F;
        offerPriceTextView.setText(context.getString(R.string.price_currency, args));
        // The listener is replaced on every bind so a recycled row never opens the offer it showed
        // before.
        offersViewHolder.a_4.setOnClickListener(new OfferClickListener(onOfferClicked, offer, offersViewHolder));
    }

    @Override
    public int a() {
        return this.offers.size();
    }

    @Override
    public RecyclerView.b0 e(ViewGroup viewGroup, int i) {
        j_2.f(viewGroup, "parent");
        // attachToRoot stays false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_offer, viewGroup, false);
        j_2.e(view, "view");
        return new OffersViewHolder(view);
    }
}
