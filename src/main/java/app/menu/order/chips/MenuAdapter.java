/*
 * RecyclerView adapter for the order menu, with one row per product node. A grouped node (showAll
 * false) shows a nested list of product lines, a description, a price range and expand/collapse
 * display. A single-product node (showAll true) shows its own price and plus/minus quantity
 * controls. Quantity changes go out through the four-argument callback, which also receives
 * follow-up actions that refresh the row. Remove clicks go out through the two-argument callback
 * with the row view and the node. Nodes are held by reference and some actions change them in
 * place, such as the quantity reset.
 */
package app.menu.order.chips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import app.menu.model.ProductNode;
import app.android.util.AuthApi.CommonUtils;

import com.syderel.sa.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {

    /**
     * The node list is stored as given, so later changes to it appear after the caller notifies
     * the adapter.
     */
    public MenuAdapter(List<ProductNode> menuItems,
            Function4<? super View, ? super ProductLine, ? super Function0<Unit>, ? super Function0<Unit>, Unit> onItemQtyChangeClick,
            Function2<? super View, ? super ProductNode, Unit> onRemoveBtnClick) {
        super();
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        Intrinsics.checkNotNullParameter(onItemQtyChangeClick, "onItemQtyChangeClick");
        Intrinsics.checkNotNullParameter(onRemoveBtnClick, "onRemoveBtnClick");

        this.items = menuItems;
        // The casts only narrow the wildcard generics for storage; the same callback objects are
        // kept.
        this.onItemQtyChangeClick = (Function4<View, ProductLine, Function0<Unit>, Function0<Unit>, Unit>) (Function4) onItemQtyChangeClick;
        this.onRemoveBtnClick = (Function2<View, ProductNode, Unit>) onRemoveBtnClick;
    }


    public final List<ProductNode> items;
    public final Function4<View, ProductLine, Function0<Unit>, Function0<Unit>, Unit> onItemQtyChangeClick;
    public final Function2<View, ProductNode, Unit> onRemoveBtnClick;

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The type argument is not used. Every row gets the layout picked by the first node's
        // showAll flag, and binding below expects each node to match that layout's views.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(this.items.get(0).showAll
                ? R.layout.item_order_menu_merchandise_product
                : R.layout.item_order_menu_product
                , parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        MenuViewHolder display = holder;
        Intrinsics.checkNotNullParameter(display, "holder");

        ProductNode item = this.items.get(position);

        Function4<View, ProductLine, Function0<Unit>, Function0<Unit>, Unit> onQty = this.onItemQtyChangeClick;

        // Item display
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onQty, "onItemQtyChangeClick");

        // A null or empty image URL shows the placeholder drawable; any other URL goes to the
        // image loader.
        boolean isImageNull = (item.product.getImgUrl() == null
                || ((CharSequence) item.product.getImgUrl()).length() == 0) ? true : false;
        if (isImageNull) {
            ((ImageView) display.itemView.findViewById(R.id.iv_menu)).setImageResource(R.drawable.place_holder);
        } else {
            ImageView iv_menu = (ImageView) display.itemView.findViewById(R.id.iv_menu);
            Intrinsics.checkNotNullExpressionValue(iv_menu, "itemView.iv_menu");
            CommonUtils.loadImage(iv_menu, item.product.getImgUrl());
        }

        ((TextView) display.itemView.findViewById(R.id.tv_menu_name))
            .setText(item.product.getTitle());

        // Grouped node: set the remove button, description, nested product list and price range.
        // The else branch handles a single product with direct quantity controls.
        if (!item.showAll) {
            float minPrice = 0.0F;
            float maxPrice = 0.0F;
            // Show the remove button while any product line is in the cart
            ProductLine lineInCart = null;
            for (ProductLine line : item.cartItems) {
                if (line.quantity > 0) {
                    lineInCart = line;
                    break;
                }
            }
            ((TextView) display.itemView.findViewById(R.id.tv_remove_from_cart))
                    .setVisibility(lineInCart != null ? View.VISIBLE : View.GONE);
            ((TextView) display.itemView.findViewById(R.id.tv_menu_desc))
                .setText(item.product.getDescription());
            ((RecyclerView) display.itemView.findViewById(R.id.rv_menu_products))
                .setAdapter(new MenuProductAdapter(item.cartItems, new ProductItemClickAction(onQty, display, item)));
            // Display follows the node's selected flag on every bind, so a recycled holder takes
            // the expanded or collapsed state of the node it now shows.
            display.updateLayoutMode(item.selected);


        // The range is computed only when the product has child items. cartItems must then hold a
        // first line with an item and a price, or get(0) or the null check throws.
        if ((item.product.getChildItems() != null) && (item.product.getChildItems().size() > 0)) {

            CartItem firstItem = item.cartItems.get(0).item;
            Float firstPrice = firstItem != null ? firstItem.getPrice() : null;
            Intrinsics.checkNotNull(firstPrice);
            minPrice = firstPrice;
            maxPrice = 0.0F;
            for (ProductLine productItem : item.cartItems) {
                // Worked example: line prices 4.5, 2.0 and 6.0 give a min of 2.0 and a max of 6.0.
                // A line with no item or no price counts as 0.0, which pulls min to 0.0.
                minPrice = Math.min(productItem.item != null && productItem.item.getPrice() != null ? productItem.item.getPrice() : 0.0F, minPrice);
                maxPrice = Math.max(productItem.item != null && productItem.item.getPrice() != null ? productItem.item.getPrice() : 0.0F, maxPrice);
            }
        } else {
            minPrice = 0.0F;
            maxPrice = 0.0F;
        }

            // A zero bound means a price was missing, so the range text is left empty.
            if ((minPrice != 0.0F) && (maxPrice != 0.0F)) {
                ((TextView) display.itemView.findViewById(R.id.tv_menu_price_range))
                        .setText(display.itemView.getContext().getString(R.string.price_range,
                                minPrice, maxPrice));
            } else {
                ((TextView) display.itemView.findViewById(R.id.tv_menu_price_range)).setText("");
            }
        } else {
            // Single-product row. The shown price falls back to 0.0 when the product has none.
            float price = 0.0F;
            // Show/Hide remove button
            ((TextView) display.itemView.findViewById(R.id.tv_remove_from_cart))
                    .setVisibility(item.quantity > 0 ? View.VISIBLE : View.GONE);
            // Item display
            ((TextView) display.itemView.findViewById(R.id.tv_item_qty))
                    .setText(String.valueOf(item.quantity));
            ((TextView) display.itemView.findViewById(R.id.tv_item_price))
                    .setText(display.view.getContext().getResources()
                        .getString(R.string.price_currency,
                            item.product.getPrice() != null ? item.product.getPrice() : price));
            // Callbacks
            ProductQtyAction listener = new ProductQtyAction(onQty, display, item);

            // Both buttons share one ProductQtyAction. It forwards changes to the adapter callback
            // along with actions that refresh the remove button and reset the node's quantity to
            // zero.
            DecreaseQuantityClickListener onDecreaseBtnClick = new DecreaseQuantityClickListener(item, display, listener);
            IncreaseQuantityClickListener onIncreaseBtnClick = new IncreaseQuantityClickListener(item, display, listener);

            ((ImageView) display.itemView.findViewById(R.id.iv_increment_qty)).setOnClickListener(onIncreaseBtnClick);
            ((ImageView) display.itemView.findViewById(R.id.iv_decrement_qty)).setOnClickListener(onDecreaseBtnClick);
        }

        // Attach listeners
        Function2<View, ProductNode, Unit> removeClick = onRemoveBtnClick;

        // Item click
        Intrinsics.checkNotNullParameter(item, "item");
        // The info area and the remove label get new listeners on every bind, so a recycled holder
        // never acts on the node it showed before.
        Intrinsics.checkNotNullParameter(removeClick, "onRemoveBtnClick");

        ((ConstraintLayout) display.itemView.findViewById(R.id.cl_item_info))
                .setOnClickListener(new ToggleMenuExpandClickListener(item, display));
        ((TextView) display.itemView.findViewById(R.id.tv_remove_from_cart))
                .setOnClickListener(new RemoveFromCartClickListener(removeClick, display, item));
    }

    @Override
    public int getItemCount() {
        // Row count is the node list size. An empty list yields no rows, so onCreateViewHolder
        // never calls get(0) on it.
        return this.items.size();
    }
}
