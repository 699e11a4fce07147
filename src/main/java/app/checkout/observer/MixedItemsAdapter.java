/*
 * RecyclerView adapter for the checkout order summary that shows one of two lists: the product
 * lines when that list has any entry, otherwise the alternative cart products. Both kinds bind
 * into the same summary row through SummaryViewHolder, showing name, quantity-multiplied price and
 * an "Nx" quantity label.
 */
package app.checkout.observer;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.model.CartProduct;
import app.menu.model.CartItem;
import app.menu.model.ProductLine;

import com.syderel.sa.R;

import java.util.ArrayList;

public final class MixedItemsAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null whenever items is empty, since counting and binding then read this list.
     */
    public final ArrayList<CartProduct> altItems;
    /**
     * The preferred list, dereferenced on every count and bind, so it must be non-null.
     */
    public final ArrayList<ProductLine> items;

    /**
     * Bit 1 of {@code mask} replaces the items and bit 2 the alternative items with empty lists.
     */
    public MixedItemsAdapter(ArrayList<ProductLine> arrayList, ArrayList<CartProduct> arrayList2, int mask) {
        // Mask 3 sets both bits and gives two empty lists and a count of 0; mask 0 keeps both
        // arguments as given.
        if ((mask & 1) != 0) {
            arrayList = new ArrayList<>();
        }
        if ((mask & 2) != 0) {
            arrayList2 = new ArrayList<>();
        }
        this.items = arrayList;
        this.altItems = arrayList2;
    }

    /**
     * Picks the list by the same test as onBindViewHolder, so positions index the list being
     * drawn; with 0 items and 4 alternative products the count is 4.
     */
    @Override
    public int getItemCount() {
        return (this.items.isEmpty() ? this.altItems : this.items).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_product_summary, viewGroup, false);
        return new SummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        float unitPrice;
        String str2;
        float itemPrice;
        SummaryViewHolder summaryViewHolder = (SummaryViewHolder) viewHolder;
        if (this.items.isEmpty()) {
            Object obj = this.altItems.get(i);
            CartProduct cartProduct = (CartProduct) obj;
            TextView textView = (TextView) summaryViewHolder.itemView.findViewById(R.id.tv_item_name);
            String name = cartProduct.getName();
            if (name == null) {
                name = "";
            }
            textView.setText(name);
            TextView textView2 = (TextView) summaryViewHolder.itemView.findViewById(R.id.tv_item_price);
            Resources resources = summaryViewHolder.rootView.getContext().getResources();
            Object[] objArr = new Object[1];
            Float price = cartProduct.getPrice();
            if (price != null) {
                unitPrice = price.floatValue();
            } else {
                unitPrice = 0.0f;
            }
            // The line total is quantity times unit price, with a null price counted as 0;
            // quantity 3 at 2.5 gives 7.5, formatted through price_currency.
            objArr[0] = Float.valueOf(((float) cartProduct.getQuantity()) * unitPrice);
            textView2.setText(resources.getString(R.string.price_currency, objArr));
            ((TextView) summaryViewHolder.itemView.findViewById(R.id.tv_item_qty)).setText(cartProduct.getQuantity() + "x");
            return;
        }
        Object obj2 = this.items.get(i);
        ProductLine productLine = (ProductLine) obj2;
        TextView textView3 = (TextView) summaryViewHolder.itemView.findViewById(R.id.tv_item_name);
        // A product line without its CartItem still binds: the name becomes empty and the price 0,
        // while the quantity label still shows.
        CartItem cartItem = productLine.item;
        if (cartItem != null) {
            str2 = cartItem.getNameForCart();
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "";
        }
        textView3.setText(str2);
        TextView textView4 = (TextView) summaryViewHolder.itemView.findViewById(R.id.tv_item_price);
        Resources resources2 = summaryViewHolder.rootView.getContext().getResources();
        Object[] objArr2 = new Object[1];
        CartItem cartItem2 = productLine.item;
        itemPrice = 0.0f;
        if (cartItem2 != null) {
            Float price2 = cartItem2.getPrice();
            if (price2 != null) {
                itemPrice = price2.floatValue();
            }
        }
        // Same total rule using the line's quantity: 2 of a 4.0 item gives 8.0.
        objArr2[0] = Float.valueOf(itemPrice * productLine.quantity);
        textView4.setText(resources2.getString(R.string.price_currency, objArr2));
        TextView textView5 = (TextView) summaryViewHolder.itemView.findViewById(R.id.tv_item_qty);
        StringBuilder sb3 = new StringBuilder();
        sb3.append(productLine.quantity);
        sb3.append('x');
        textView5.setText(sb3.toString());
    }
}
