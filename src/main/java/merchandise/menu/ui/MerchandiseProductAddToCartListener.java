/*
 * Adds the product shown on the product screen to the cart, with the quantity chosen there. It
 * reads the cart draft held by the cart manager's repository, or starts an empty draft, and
 * replaces any line for the same product id with a new one before saving the draft. It also sets
 * the activity's isLoading flag, so the product state observer reports the next successful cart
 * state as an addition instead of syncing the quantity.
 */
package merchandise.menu.ui;

import android.view.View;

import com.syderel.sa.main.merchandiseMenu.view.MerchandiseProductActivity;

import app.base.Resource;
import app.cart.model.CartDraft;
import app.cart.repository.CartManager;
import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import merchandise.model.MerchandiseProduct;
import app.session.SessionViewModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MerchandiseProductAddToCartListener implements View.OnClickListener {
    public final MerchandiseProductActivity activity;

    public MerchandiseProductAddToCartListener(MerchandiseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MerchandiseProductActivity activity = this.activity;
        activity.isLoading = true;
        SessionViewModel viewModel = activity.getViewModel();
        MerchandiseProduct product = activity.product;
        Object found = null;
        int quantity = activity.quantity;
        CartManager cartManager = viewModel.tokenCache;
        Resource resource = (Resource)cartManager.cartRepository.getValue();
        CartDraft cart;
        if (resource != null) {
            cart = (CartDraft)resource.data;
        } else {
            cart = null;
        }
        // When there is no cart value yet, or the value carries no data, the line goes into a new
        // empty draft.
        if (cart == null) {
            cart = new CartDraft();
        }
        // Replace an existing line for the same product instead of adding a second one
        Iterator<ProductLine> iterator = cart.items.iterator();
        while (iterator.hasNext()) {
            ProductLine line = iterator.next();
            CartItem item = line.item;
            // areEqual treats two nulls as equal, so a line without an item matches a product
            // whose id is null; only the first match is taken.
            if (Intrinsics.areEqual(item != null ? item.getId() : null, product.getProductId())) {
                found = line;
                break;
            }
        }
        ProductLine existing = (ProductLine)found;
        if (existing != null) {
            cart.items.remove(existing);
        }
        // The new line is appended, so a replaced product moves to the end of the list; the title
        // fills two of the item's fields as passed.
        cart.items.add(new ProductLine(new CartItem(product.getProductId(), product.getTitle(), product.getTitle(), product.getPrice()), quantity, product.getImageUrl()));
        cartManager.cartRepository.saveCart(cart, false);
    }
}
