/*
 * The adapter keeps no selection state of its own; each OfferItem's selected flag is the only
 * source. A bind fills the title and price from the item's Offer, sets the check box from
 * selected, and attaches a listener for that item. On a click the listener calls onToggle with the
 * item and the tapped row, then reads selected back into the box.
 */
package app.menu.order.chips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.OfferItem;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Lists the menu's offers, each with a check box showing whether it is in the cart. A tap hands
 * the item to the toggle callback, which flips its selected flag.
 */
public final class OfferAdapter extends RecyclerView.Adapter<MenuViewHolder> {
    public final ArrayList<OfferItem> items;
    public final Function2 onToggle;

    public OfferAdapter(ArrayList<OfferItem> items, Function2 onToggle) {
        this.items = items;
        this.onToggle = onToggle;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu_offer, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        OfferItem item = this.items.get(position);
        Offer offer = item.offer;
        // A missing Offer or a null title shows as an empty title instead of failing.
        String title = offer != null ? offer.getTitle() : null;
        ((TextView) holder.itemView.findViewById(R.id.tv_offer_title)).setText(title == null ? "" : title);
        // A missing Offer or price is formatted through price_currency as 0.0.
        Float price = offer != null ? offer.getPrice() : null;
        ((TextView) holder.itemView.findViewById(R.id.tv_offer_price)).setText(holder.itemView.getContext().getString(R.string.price_currency, price == null ? 0.0f : price.floatValue()));
        ((CheckBox) holder.itemView.findViewById(R.id.cb_offer_selected)).setChecked(item.selected);
        // The listener is replaced on every bind, so a recycled row toggles only the item it now
        // shows.
        holder.itemView.setOnClickListener(new OfferToggleClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Runs the toggle callback, then shows the item's new selected state.
     */
    public static final class OfferToggleClickListener implements View.OnClickListener {
        public final OfferAdapter adapter;
        public final MenuViewHolder holder;
        public final OfferItem item;

        public OfferToggleClickListener(OfferAdapter adapter, MenuViewHolder holder, OfferItem item) {
            this.adapter = adapter;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            // The box is refreshed after the callback returns, so it shows whatever selected holds
            // then. If the callback leaves the flag unchanged, the box keeps its old state.
            this.adapter.onToggle.invoke(this.item, view);
            ((CheckBox) this.holder.itemView.findViewById(R.id.cb_offer_selected)).setChecked(this.item.selected);
        }
    }
}
