/*
 * Binds a list of Offer objects into rows of the cart product layout. It reuses that layout but
 * hides its quantity text and plus/minus controls, so offers can only be removed. The list is held
 * by reference, so changes the caller makes to it appear only after a notify call. Remove taps are
 * passed to the callback given at construction.
 */
package app.cart.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.android.util.AuthApi.CommonUtils;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;

import helpers.Outlines;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class OfferAdapter extends RecyclerView.Adapter<OfferViewHolder> {
    public final ArrayList<Offer> items;
    public final Function2<View, Offer, Unit> onRemoveClick;

    public OfferAdapter(ArrayList<Offer> items, Function2<? super View, ? super Offer, Unit> onRemoveClick) {
        this.items = items;
        // The wildcard type is narrowed so the stored callback can be called with a View and an
        // Offer.
        this.onRemoveClick = (Function2<View, Offer, Unit>) onRemoveClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        Offer offer = this.items.get(position);
        // A new listener is made on every bind, so RemoveOfferClickListener reports the offer
        // bound at this position, together with the row view rather than the remove icon.
        Function2<View, Offer, Unit> callback = this.onRemoveClick;
        AppCompatImageView appCompatImageView = (AppCompatImageView) holder.itemView.findViewById(R.id.iv_item);
        String offerImage = offer.getOfferImage();
        // A null image URL or title becomes an empty string, and a null price is shown as 0.0
        // through the price_currency format string.
        CommonUtils.loadImage(appCompatImageView, offerImage == null ? "" : offerImage);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_item_name);
        String title = offer.getTitle();
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        Resources resources = holder.view.getContext().getResources();
        Float price = offer.getPrice();
        ((TextView) holder.itemView.findViewById(R.id.tv_item_price)).setText(resources.getString(R.string.price_currency, Float.valueOf(price == null ? 0.0f : price.floatValue())));
        ((TextView) holder.itemView.findViewById(R.id.tv_item_qty)).setVisibility(8);
        ((ImageView) holder.itemView.findViewById(R.id.iv_increment_qty)).setVisibility(8);
        ((ImageView) holder.itemView.findViewById(R.id.iv_decrement_qty)).setVisibility(8);
        ((ImageView) holder.itemView.findViewById(R.id.iv_remove)).setOnClickListener(new RemoveOfferClickListener(callback, holder, offer));
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = Outlines.inflate(viewGroup, "parent", R.layout.item_cart_product, viewGroup, false);
        return new OfferViewHolder(inflate);
    }
}
