/*
 * Reacts to cart states on the product screen. Loading turns the add button's loading display on.
 * An error turns it off and shows a toast with the state's message or a generic fallback. On
 * success the button is reset, and the result depends on the activity's isLoading flag: while it
 * is false the selected quantity is synced from the cart, and while it is true a success toast is
 * shown instead. The add-to-cart listener sets that flag before saving.
 */
package merchandise.menu.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.syderel.sa.R;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.base.Resource;
import app.cart.model.CartDraft;
import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import merchandise.model.MerchandiseProduct;

public final class MerchandiseProductStateObserver<T> implements Observer<T> {
    public final MerchandiseProductActivity activity;

    public MerchandiseProductStateObserver(MerchandiseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        Resource state = (Resource)value;
        // status ordinal: 0 loading, 1 error, 2 success
        int ordinal = state.status.ordinal();
        // This default is used whenever the cart has no line for this product.
        int quantity = 1;
        if (ordinal != 0) {
            MerchandiseProductActivity productActivity;
            String message;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Ordinals past 2 return and leave the button as it was.
                    return;
                }
                MerchandiseProductActivity.setButtonLoading(this.activity, false);
                productActivity = this.activity;
                if (!productActivity.isLoading) {
                    // Show the quantity already in the cart for this product, or 1
                    CartDraft cart = (CartDraft)state.data;
                    // Example: a line whose item id equals the product id 7 with quantity 3 shows
                    // 3; a null cart, null items or no match shows 1. Only the first matching line
                    // is used.
                    if (cart != null) {
                        Iterable items = cart.items;
                        if (items != null) {
                            Iterator iterator = items.iterator();
                            Object found = null;
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                CartItem item = ((ProductLine)element).item;
                                Integer id = item != null ? item.getId() : null;
                                MerchandiseProduct product = this.activity.product;
                                if (Intrinsics.areEqual(id, product.getProductId())) {
                                    found = element;
                                    break;
                                }
                            }
                            ProductLine line = (ProductLine)found;
                            if (line != null) {
                                quantity = line.quantity;
                            }
                        }
                    }
                    productActivity.quantity = quantity;
                    ((TextView)this.activity.findCachedView(R.id.tv_item_qty)).setText((CharSequence)String.valueOf(this.activity.quantity));
                    return;
                }
                message = productActivity.getString(R.string.added_to_cart_successfully);
            } else {
                MerchandiseProductActivity.setButtonLoading(this.activity, false);
                productActivity = this.activity;
                message = state.errorMessage;
                if (message == null) {
                    message = productActivity.getString(R.string.something_went_wrong);
                }
            }
            // The error path and the confirmed-add path both end in this single toast.
            productActivity.showToast(message);
        } else {
            MerchandiseProductActivity.setButtonLoading(this.activity, true);
        }

    }
}
