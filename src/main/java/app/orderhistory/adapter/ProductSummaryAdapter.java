/*
 * Lists the products of an order. Each row shows a name, a line total and a quantity. The name
 * falls back to a product id label when the name is missing. The line total is the unit price
 * times the quantity, formatted with the price_currency string.
 */
package app.orderhistory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import app.order.model.OrderProduct;

import java.util.List;
import java.util.Objects;

public final class ProductSummaryAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public final List<OrderProduct> items;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_product_summary, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        OrderProduct item = items.get(position);

        TextView name = holder.itemView.findViewById(R.id.tv_item_name);
        // Uses the name when present. Otherwise, id 7 gives "Product id: 7", and a null id gives
        // an empty label.
        String itemName = Objects.toString(item.getProductName(), item.getProductId() == null ? "" : "Product id: " + item.getProductId());
        name.setText(itemName);

        // Example: quantity 2 at unit price 3.5 formats 7.0. A null quantity shows 0 even when a
        // price exists.
        TextView price = holder.itemView.findViewById(R.id.tv_item_price);
        // Total price is zero when no quantity is known; a missing unit price counts as zero
        price.setText(holder.view.getContext().getResources().getString(R.string.price_currency, item.getQuantity() == null ? 0f : (item.getProductPrice() == null ? 0f : item.getProductPrice()) * item.getQuantity()));
        TextView qty = holder.itemView.findViewById(R.id.tv_item_qty);
        // Quantity 2 shows "2x", and a null quantity leaves the field empty.
        qty.setText(item.getQuantity() == null ? "" : item.getQuantity() + "x");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ProductSummaryAdapter(List<OrderProduct> items) {
        super();
        this.items = items;
    }
}
