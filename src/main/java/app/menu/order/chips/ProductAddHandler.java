/*
 * Handles an add on a product: it passes the line to the cart manager's updateProductQuantity with
 * true, refreshes pendingCount from cartSource, then runs the caller's success callback. Of the
 * four arguments, only the second (a ProductLine) and the third (a Function0) are read.
 */
package app.menu.order.chips;

import app.base.Resource;
import app.cart.model.CartDraft;
import app.menu.model.ProductLine;
import app.store.viewmodel.StoreSelectionViewModel;

import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ProductAddHandler extends Lambda implements Function4 {
    public final MenuActivity activity;

    public ProductAddHandler(MenuActivity menuActivity) {
        super(4);
        this.activity = menuActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ProductLine productLine = (ProductLine) obj2;
        Function0 successCallBack = (Function0) obj3;
        StoreSelectionViewModel menuViewModel = this.activity.getMenuViewModel();
        menuViewModel.authRepository.updateProductQuantity(productLine, true);
        Resource resource = (Resource) menuViewModel.cartSource.getValue();
        ArrayList<Offer> offers = null;
        CartDraft cartDraft;
        ArrayList<ProductLine> items;
        if (resource != null && (cartDraft = (CartDraft) resource.data) != null) {
            items = cartDraft.items;
        } else {
            items = null;
        }
        // A missing resource, cart or item list counts as 0 lines. Offers are added on top, so 4
        // lines and 1 offer set pendingCount to 5.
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
        // The callback runs only after the count is published, so it sees the updated
        // pendingCount. An exception thrown above skips it entirely.
        successCallBack.invoke();
        return Unit.INSTANCE;
    }
}
