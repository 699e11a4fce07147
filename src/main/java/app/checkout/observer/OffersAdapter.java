/*
 * Lists the cart's offers in the checkout summary, one row per offer, in the same row layout as
 * the product summary. Each row shows the offer title and its price through the price_currency
 * format, and hides the quantity label.
 */
package app.checkout.observer;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;

import java.util.ArrayList;

public final class OffersAdapter extends RecyclerView.Adapter {
    /**
     * Used as given; a null list would fail in getItemCount, and CheckoutStateObserver passes it
     * only after a non-null size check.
     */
    public final ArrayList<Offer> offers;

    public OffersAdapter(ArrayList<Offer> arrayList) {
        this.offers = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.offers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_product_summary, viewGroup, false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        float priceValue;
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        Object obj = this.offers.get(i);
        Offer offer = (Offer) obj;
        TextView textView = (TextView) offerViewHolder.itemView.findViewById(R.id.tv_item_name);
        String title = offer.getTitle();
        // A null title shows as empty text.
        if (title == null) {
            title = "";
        }
        textView.setText(title);
        TextView textView2 = (TextView) offerViewHolder.itemView.findViewById(R.id.tv_item_price);
        Resources resources = offerViewHolder.rootView.getContext().getResources();
        Object[] objArr = new Object[1];
        Float price = offer.getPrice();
        if (price != null) {
            priceValue = price.floatValue();
        } else {
            // A null price is formatted as 0 rather than failing the format call.
            priceValue = 0.0f;
        }
        objArr[0] = Float.valueOf(priceValue);
        textView2.setText(resources.getString(R.string.price_currency, objArr));
        ((TextView) offerViewHolder.itemView.findViewById(R.id.tv_item_qty)).setVisibility(8);
    }
}
