/*
 * Handles a tap on an offer row: it asks the cart manager to toggle the offer, recomputes
 * pendingCount from the cart in cartSource, then flips the row's selected flag. The first argument
 * must be an OfferItem; the second is not read.
 */
package app.menu.order.chips;

import app.base.Resource;
import app.cart.model.CartDraft;
import app.menu.model.OfferItem;
import app.menu.model.ProductLine;
import app.store.viewmodel.StoreSelectionViewModel;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferToggleHandler extends Lambda implements Function2 {
    public final MenuActivity activity;

    public OfferToggleHandler(MenuActivity menuActivity) {
        super(2);
        this.activity = menuActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        OfferItem offerItem = (OfferItem) obj;
        StoreSelectionViewModel menuViewModel = this.activity.getMenuViewModel();
        Offer offer = offerItem.offer;
        // A null offer throws here, before the cart, the count or the flag has changed.
        Intrinsics.checkNotNull(offer);
        menuViewModel.authRepository.toggleOffer(offer);
        Resource resource = (Resource) menuViewModel.cartSource.getValue();
        ArrayList<Offer> offers = null;
        CartDraft cartDraft;
        ArrayList<ProductLine> items;
        if (resource != null && (cartDraft = (CartDraft) resource.data) != null) {
            items = cartDraft.items;
        } else {
            items = null;
        }
        // The count is cart lines plus cart offers read after the toggle call. For example, 2
        // lines and one newly added offer give 3 if cartSource already reflects the toggle.
        // Missing cart data counts as 0.
        int itemCount = items != null ? items.size() : 0;
        MutableLiveData<Integer> countData = menuViewModel.pendingCount;
        Resource resource2 = (Resource) menuViewModel.cartSource.getValue();
        if (resource2 != null) {
            CartDraft cartDraft2 = (CartDraft) resource2.data;
            if (cartDraft2 != null) {
                offers = cartDraft2.offers;
            }
        }
        countData.setValue(itemCount + (offers != null ? offers.size() : 0));
        // The row's flag is flipped locally rather than re-read from the cart's offer list, so it
        // depends on starting from the value set when the offers list was bound.
        offerItem.selected = !offerItem.selected;
        return Unit.INSTANCE;
    }
}
