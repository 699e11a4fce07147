/*
 * Shows each ProductLine of the given list as one cart row inflated from item_cart_product, with
 * its image, name, price and quantity, and passes row clicks back to the caller. Increment and
 * decrement clicks both go to the quantity callback, and the remove button goes to the removal
 * callback, through listener objects built afresh on every bind. The adapter keeps the caller's
 * list itself rather than a copy, so getItemCount and onBindViewHolder always read whatever that
 * list holds at the moment of the call.
 */
package app.cart.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;

import org.jetbrains.annotations.NotNull;

import app.android.util.AuthApi.CommonUtils;
import app.menu.model.CartItem;
import app.menu.model.ProductLine;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CartProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final ArrayList<ProductLine> items;
  public final Function2<View, ProductLine, Unit> onItemQtyChange;
  public final Function2<View, ProductLine, Unit> onRemoveClick;

  public CartProductAdapter(@NotNull ArrayList<ProductLine> items,
      @NotNull Function2<? super View, ? super ProductLine, Unit> onItemQtyChangeClick,
      @NotNull Function2<? super View, ? super ProductLine, Unit> onRemoveClick) {
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(onItemQtyChangeClick, "onItemQtyChangeClick");
    Intrinsics.checkNotNullParameter(onRemoveClick, "onRemoveClick");
    this.items = items;
    // The unchecked casts drop the wildcards so the stored functions can be handed as-is to the
    // listener constructors in onBindViewHolder.
    this.onItemQtyChange = (Function2<View,ProductLine,Unit>) onItemQtyChangeClick;
    this.onRemoveClick = (Function2<View,ProductLine,Unit>) onRemoveClick;
  }


  @Override
  @NotNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching here
    // as well would fail when the holder is laid out.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_cart_product, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return (RecyclerView.ViewHolder) (new ItemViewHolder(view));
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances,
    // whatever the view type.
    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
    Object itemObject = this.items.get(position);
    Intrinsics.checkNotNullExpressionValue(itemObject, "items[position]");
    ProductLine item = (ProductLine) itemObject;
    Intrinsics.checkNotNullParameter(item, "item");
    AppCompatImageView imageView =
        (AppCompatImageView) itemViewHolder.itemView.findViewById(R.id.iv_item);
    Intrinsics.checkNotNullExpressionValue(imageView, "itemView.iv_item");
    // The image source comes from the line's note field, and a null note is passed on as an empty
    // string rather than null.
    String note = item.note;
    CommonUtils.loadImage(imageView, note == null ? "" : note);
    CartItem cartItem = item.item;
    // A missing CartItem or a missing cart name both end up as an empty name text.
    String name = cartItem == null ? null : cartItem.getNameForCart();
    ((TextView) itemViewHolder.itemView.findViewById(R.id.tv_item_name))
        .setText(name == null ? "" : name);
    TextView priceView = (TextView) itemViewHolder.itemView.findViewById(R.id.tv_item_price);
    Resources resources = itemViewHolder.view.getContext().getResources();
    Float price = cartItem == null ? null : cartItem.getPrice();
    // A missing item or price is formatted as 0.0 through price_currency; the quantity below goes
    // through String.valueOf because TextView.setText(int) would read a bare int as a string
    // resource id.
    priceView.setText(
        resources.getString(R.string.price_currency, price == null ? 0.0F : price)
    );
    ((TextView) itemViewHolder.itemView.findViewById(R.id.tv_item_qty))
        .setText(String.valueOf(item.quantity));
    // The listeners are rebuilt on every bind with the current item and holder, so a recycled row
    // never fires callbacks for the product it showed before.
    Function2<View, ProductLine, Unit> itemQtyChangeClick = this.onItemQtyChange;
    Function2<View, ProductLine, Unit> removeClick = this.onRemoveClick;
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(itemQtyChangeClick, "onItemQtyChangeClick");
    Intrinsics.checkNotNullParameter(removeClick, "onRemoveClick");
    ((ImageView) itemViewHolder.itemView.findViewById(R.id.iv_increment_qty))
        .setOnClickListener((View.OnClickListener) (new QuantityIncrementClickListener(item, itemViewHolder, itemQtyChangeClick)));
    ((ImageView) itemViewHolder.itemView.findViewById(R.id.iv_decrement_qty))
        .setOnClickListener((View.OnClickListener) (new QuantityDecrementClickListener(item, itemViewHolder, itemQtyChangeClick)));
    ((ImageView) itemViewHolder.itemView.findViewById(R.id.iv_remove))
        .setOnClickListener((View.OnClickListener) (new RemoveProductClickListener(removeClick, itemViewHolder, item)));
  }
}
