/*
 * Handles removing a product node from the cart. It works out which lines the node stands for,
 * deletes the matching lines from the draft held by the cart repository and saves that draft. It
 * then recomputes pendingCount from the view model's cartSource. The second argument must be a
 * ProductNode; the first is not read. When the repository holds no draft, nothing is removed, yet
 * the count is still refreshed.
 */
package app.menu.order.chips;

import app.base.Resource;
import app.cart.model.CartDraft;
import app.cart.repository.CartManager;
import app.menu.model.CartItem;
import app.menu.model.ProductLine;
import app.menu.model.ProductNode;
import app.store.viewmodel.StoreSelectionViewModel;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductRemoveHandler extends Lambda implements Function2 {
    public final MenuActivity activity;

    public ProductRemoveHandler(MenuActivity menuActivity) {
        super(2);
        this.activity = menuActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list;
        ProductNode productNode = (ProductNode) obj2;
        // For a showAll node, a single line is built from the product's fields and the node's
        // current quantity. Only its item id matters for the matching below.
        if (productNode.showAll) {
            list = Collections.singletonList(new ProductLine(new CartItem(productNode.product.getId(), productNode.product.getTitle(), productNode.product.getTitle(), productNode.product.getPrice()), productNode.quantity, productNode.product.getDescription()));
        } else {
            Iterable<ProductLine> iterable = productNode.cartItems;
            ArrayList arrayList = new ArrayList();
            for (ProductLine productLine : iterable) {
                boolean z = true;
                // Other nodes contribute only lines with a positive quantity, so lines with
                // quantities 2, 0 and 1 yield the first and the last.
                if (productLine.quantity <= 0) {
                    z = false;
                }
                if (z) {
                    arrayList.add(productLine);
                }
            }
            list = arrayList;
        }
        StoreSelectionViewModel menuViewModel = this.activity.getMenuViewModel();
        CartManager cartManager = menuViewModel.authRepository;
        // The removal works on cartManager.cartRepository, while the count below is read from
        // menuViewModel.cartSource.
        Resource resource = (Resource) cartManager.cartRepository.getValue();
        ArrayList<Offer> offers = null;
        CartDraft cartDraft;
        if (resource != null) {
            cartDraft = (CartDraft) resource.data;
        } else {
            cartDraft = null;
        }
        if (cartDraft != null) {
            // Drop the matching lines from the cart
            for (ProductLine productLine : (List<ProductLine>) list) {
                Iterator<ProductLine> iterator = cartDraft.items.iterator();
                ProductLine match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    CartItem cartItem = match.item;
                    CartItem lineItem = productLine.item;
                    if (Intrinsics.areEqual(cartItem != null ? cartItem.getId() : null, lineItem != null ? lineItem.getId() : null)) {
                        break;
                    }
                }
                if (match != null) {
                    cartDraft.items.remove(match);
                }
            }
            // The draft is saved even when no line matched. The false argument is passed to
            // saveCart as it stands.
            cartManager.cartRepository.saveCart(cartDraft, false);
        }
        Resource resource2 = (Resource) menuViewModel.cartSource.getValue();
        CartDraft cartDraft2;
        ArrayList<ProductLine> items;
        if (resource2 != null && (cartDraft2 = (CartDraft) resource2.data) != null) {
            items = cartDraft2.items;
        } else {
            items = null;
        }
        // As in the other handlers, pendingCount is lines plus offers, with any missing resource,
        // draft or list counting as 0. When cartSource and cartRepository hold different drafts,
        // the count can miss the removal just made.
        int itemCount = items != null ? items.size() : 0;
        MutableLiveData<Integer> countData = menuViewModel.pendingCount;
        Resource resource3 = (Resource) menuViewModel.cartSource.getValue();
        if (resource3 != null) {
            CartDraft cartDraft3 = (CartDraft) resource3.data;
            if (cartDraft3 != null) {
                offers = cartDraft3.offers;
            }
        }
        countData.setValue(itemCount + (offers != null ? offers.size() : 0));
        return Unit.INSTANCE;
    }
}
