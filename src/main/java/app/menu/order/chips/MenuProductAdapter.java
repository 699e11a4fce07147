/*
 * Binds a list of product lines into rows showing name, formatted price and quantity. The plus and
 * minus icons get listeners that receive the line, its holder and the shared quantity-change
 * callback. Each bind reads the list the adapter was given, so a caller that changes that list
 * must notify the adapter itself.
 */
package app.menu.order.chips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import app.menu.model.CartItem;
import app.menu.model.ProductLine;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    public final ArrayList<ProductLine> items;
    public final Function2<View, ProductLine, Unit> onItemQtyChangeClick;

    public MenuProductAdapter(ArrayList<ProductLine> items, Function2<? super View, ? super ProductLine, Unit> onItemQtyChangeClick) {
        this.items = items;
        // The wildcard callback is narrowed to exact View and ProductLine parameters. This
        // unchecked cast is sound because the adapter only passes values of those types into it.
        this.onItemQtyChangeClick = (Function2<View, ProductLine, Unit>) onItemQtyChangeClick;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_menu_child_product, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder, int position) {
        ProductLine productLine = this.items.get(position);
        TextView textView = (TextView) productViewHolder.itemView.findViewById(R.id.tv_item_name);
        CartItem cartItem2 = productLine.item;
        String str;
        // A missing cart item and a null product name both fall back to an empty string. Text is
        // therefore set on every bind, so a recycled row never keeps the previous product's name.
        if (cartItem2 == null || (str = cartItem2.getProductName()) == null) {
            str = "";
        }
        textView.setText(str);
        CartItem cartItem = productLine.item;
        Float price;
        float floatValue;
        // A null price is shown as 0.0 formatted through the price_currency string, so a line with
        // no item renders like a free product.
        if (cartItem != null && (price = cartItem.getPrice()) != null) {
            floatValue = price;
        } else {
            floatValue = 0.0F;
        }
        ((TextView) productViewHolder.itemView.findViewById(R.id.tv_item_price)).setText(productViewHolder.view.getContext().getResources().getString(R.string.price_currency, new Object[]{floatValue}));
        ((TextView) productViewHolder.itemView.findViewById(R.id.tv_item_qty)).setText(String.valueOf(productLine.quantity));
        ((ImageView) productViewHolder.itemView.findViewById(R.id.iv_increment_qty)).setOnClickListener(new IncreaseQtyListener(productLine, productViewHolder, this.onItemQtyChangeClick));
        ((ImageView) productViewHolder.itemView.findViewById(R.id.iv_decrement_qty)).setOnClickListener(new DecreaseQtyListener(productLine, productViewHolder, this.onItemQtyChangeClick));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
