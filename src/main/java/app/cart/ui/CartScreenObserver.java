/*
 * Draws the cart screen from each Resource update. The status ordinal chooses the path: 0 turns
 * loading on, 1 shows an error view with a retry action, and 2 draws the CartDraft's offers and
 * items into two lists and sets the empty-state container. Each data update builds new adapters,
 * so row callbacks are bound to this activity again every time. The activity's cartItems list is
 * refilled from the same items. Resource.data must be a CartDraft or null for the casts to hold.
 */
package app.cart.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;
import app.cart.model.CartDraft;
import app.menu.model.ProductLine;

import com.syderel.sa.R;
import com.syderel.sa.main.cart.view.CartActivity;
import com.syderel.sa.main.offers.model.Offer;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;

public final class CartScreenObserver<T> implements Observer<T> {
    public final CartActivity activity;

    public CartScreenObserver(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onChanged(T obj) {
        // The cast assumes the observed LiveData carries Resource values. A status ordinal other
        // than 0, 1 or 2 leaves the screen as it was.
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            // Starts as 0 (View.VISIBLE). It is used below only for the empty-state container,
            // where 8 means View.GONE.
            int visibility = 0;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    CartActivity cartActivity = this.activity;
                    cartActivity.setLoadingState(false);
                    // Offers are shown only when data, its offer list and at least one offer all
                    // exist. An empty list hides the header and the list, the same as null.
                    if (resource.data != null && ((CartDraft) resource.data).offers != null && (!((CartDraft) resource.data).offers.isEmpty())) {
                        ArrayList<Offer> offers = ((CartDraft) resource.data).offers;
                        ((TextView) this.activity.getCachedView(R.id.tv_offer)).setVisibility(0);
                        ((RecyclerView) this.activity.getCachedView(R.id.rv_offers)).setVisibility(0);
                        ((RecyclerView) this.activity.getCachedView(R.id.rv_offers)).setAdapter(new OfferAdapter(offers, new CartOfferRemoveHandler(this.activity)));
                        // The adapter was just replaced, so notifyDataSetChanged redraws the list
                        // against the new offers.
                        RecyclerView.Adapter adapter = ((RecyclerView) this.activity.getCachedView(R.id.rv_offers)).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ((TextView) this.activity.getCachedView(R.id.tv_offer)).setVisibility(8);
                        ((RecyclerView) this.activity.getCachedView(R.id.rv_offers)).setVisibility(8);
                    }
                    if (resource.data != null && ((CartDraft) resource.data).items != null && (!((CartDraft) resource.data).items.isEmpty())) {
                        ArrayList<ProductLine> items = ((CartDraft) resource.data).items;
                        // Clearing before addAll makes activity.cartItems match the latest items
                        // instead of adding them to the previous load.
                        this.activity.cartItems.clear();
                        this.activity.cartItems.addAll(items);
                        ((TextView) this.activity.getCachedView(R.id.tv_items)).setVisibility(0);
                        ((RecyclerView) this.activity.getCachedView(R.id.rv_items)).setVisibility(0);
                        ((RecyclerView) this.activity.getCachedView(R.id.rv_items)).setAdapter(new CartProductAdapter(items, new CartItemChangeAction(this.activity), new CartProductRemoveHandler(this.activity)));
                        RecyclerView.Adapter itemsAdapter = ((RecyclerView) this.activity.getCachedView(R.id.rv_items)).getAdapter();
                        if (itemsAdapter != null) {
                            itemsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ((TextView) this.activity.getCachedView(R.id.tv_items)).setVisibility(8);
                        ((RecyclerView) this.activity.getCachedView(R.id.rv_items)).setVisibility(8);
                    }
                    LinearLayout linearLayout = (LinearLayout) this.activity.getCachedView(R.id.noProductsContainer);
                    CartDraft cartDraft = (CartDraft) resource.data;
                    Collection<Offer> offerList = null;
                    // Emptiness is worked out again here, apart from the two blocks above.
                    // Example: no items and one offer gives hasProducts true, so the container
                    // becomes GONE. When both lists are null or empty, visibility stays 0.
                    Collection<ProductLine> itemList = cartDraft == null ? null : cartDraft.items;
                    boolean hasProducts = true;
                    if (itemList == null || itemList.isEmpty()) {
                        CartDraft offersDraft = (CartDraft) resource.data;
                        if (offersDraft != null) {
                            offerList = offersDraft.offers;
                        }
                        if (offerList == null || offerList.isEmpty()) {
                            hasProducts = false;
                        }
                    }
                    // The empty-cart view shows only when there are neither items nor offers.
                    if (hasProducts) {
                        visibility = 8;
                    }
                    linearLayout.setVisibility(visibility);
                }
            } else {
                // On the error path, loading is cleared and the empty-state container is shown and
                // reused to hold the error view.
                CartActivity cartActivity = this.activity;
                String str = resource.errorMessage;
                cartActivity.setLoadingState(false);
                ((LinearLayout) cartActivity.getCachedView(R.id.noProductsContainer)).setVisibility(0);
                LinearLayout container = (LinearLayout) cartActivity.getCachedView(R.id.noProductsContainer);
                // The retry action shows loading and reloads the cart.
                CommonUtils.showErrorView(container, str, new CartRefreshAction(cartActivity));
            }
        } else {
            // Ordinal 0 only turns loading on. The lists and containers keep whatever the previous
            // update drew.
            CartActivity cartActivity = this.activity;
            cartActivity.setLoadingState(true);
        }
    }
}
