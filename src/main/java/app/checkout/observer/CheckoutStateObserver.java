/*
 * Drives the checkout screen from the cart-draft resource: loading shows the loading state, an
 * error shows its message, and a loaded draft fills the product and offer lists. A section with no
 * entries is hidden, and the store name is shown when present. The order type then picks the next
 * step: the address or car section is revealed and that list's load starts, and any other type
 * submits the order at once. The flags it sets on the activity (hasShipping, isCarSet,
 * isLoadingVisible) are read later by PayClickListener when the user pays.
 */
package app.checkout.observer;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.Resource;
import app.cart.model.CartDraft;
import app.menu.model.ProductLine;

import com.syderel.sa.R;
import com.syderel.sa.main.checkout.view.CheckoutActivity;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.stores.model.Store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class CheckoutStateObserver<T> implements Observer<T> {
    public final CheckoutActivity activity;

    public CheckoutStateObserver(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // 0: loading, 1: error, 2: loaded
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    CartDraft cartDraft = (CartDraft) resource.data;
                    Collection<ProductLine> items;
                    if (cartDraft != null) {
                        items = cartDraft.items;
                    } else {
                        items = null;
                    }
                    // nothing to show when the draft has neither products nor offers
                    if (items == null || items.isEmpty()) {
                        CartDraft offersDraft = (CartDraft) resource.data;
                        Collection<Offer> offers;
                        if (offersDraft != null) {
                            offers = offersDraft.offers;
                        } else {
                            offers = null;
                        }
                        // A draft with products but no offers, or offers but no products, falls
                        // through; for example, 2 items and 0 offers shows only the item list.
                        if (offers == null || offers.isEmpty()) {
                            return;
                        }
                    }
                    CartDraft itemsDraft = (CartDraft) resource.data;
                    if ((itemsDraft != null ? itemsDraft.items : null) != null && itemsDraft.items.size() > 0) {
                        RecyclerView itemsView = (RecyclerView) this.activity.findCachedView(R.id.rv_items);
                        // The rows come from the view model's current cart, not from this
                        // resource, and that list must be non-null or requireNonNull throws
                        // NullPointerException.
                        CartDraft currentDraft = this.activity.getViewModel().currentCart();
                        ArrayList<ProductLine> lines;
                        if (currentDraft != null) {
                            lines = currentDraft.items;
                        } else {
                            lines = null;
                        }
                        Objects.requireNonNull(lines);
                        // Mask 2 swaps the alternative-item list for an empty one, so the adapter
                        // renders only these product lines.
                        itemsView.setAdapter(new MixedItemsAdapter(lines, null, 2));
                    } else {
                        // Visibility 8 is View.GONE, so the divider, header and list are removed
                        // from the layout rather than left as blank space.
                        this.activity.findCachedView(R.id.divider_2).setVisibility(8);
                        ((TextView) this.activity.findCachedView(R.id.tv_items)).setVisibility(8);
                        ((RecyclerView) this.activity.findCachedView(R.id.rv_items)).setVisibility(8);
                    }
                    CartDraft offersDraft2 = (CartDraft) resource.data;
                    if ((offersDraft2 != null ? offersDraft2.offers : null) != null && offersDraft2.offers.size() > 0) {
                        CheckoutActivity checkoutActivity = this.activity;
                        // Records that offers are shown; PayClickListener forwards this flag to
                        // the payment screen as the hasOffers extra.
                        checkoutActivity.isLoadingVisible = true;
                        RecyclerView offersView = (RecyclerView) checkoutActivity.findCachedView(R.id.rv_offers);
                        ArrayList<Offer> offerList = ((CartDraft) resource.data).offers;
                        offersView.setAdapter(new OffersAdapter(offerList));
                    } else {
                        CheckoutActivity checkoutActivity = this.activity;
                        // Cleared here so a later payment sends hasOffers as false.
                        checkoutActivity.isLoadingVisible = false;
                        checkoutActivity.findCachedView(R.id.divider_3).setVisibility(8);
                        ((TextView) this.activity.findCachedView(R.id.tv_offers)).setVisibility(8);
                        ((RecyclerView) this.activity.findCachedView(R.id.rv_offers)).setVisibility(8);
                    }
                    CartDraft storeDraft = (CartDraft) resource.data;
                    // The store name view is made visible (0 is View.VISIBLE) only when draft,
                    // store and name are all non-null; otherwise it keeps its layout visibility.
                    if (storeDraft != null) {
                        Store store = storeDraft.store;
                        if (store != null) {
                            String storeName = store.getName();
                            if (storeName != null) {
                                ((TextView) this.activity.findCachedView(R.id.tv_store_name)).setVisibility(0);
                                ((TextView) this.activity.findCachedView(R.id.tv_store_name)).setText(storeName);
                            }
                        }
                    }
                    // order type 3 asks for a shipping address, type 4 for a car
                    CartDraft typeDraft = (CartDraft) resource.data;
                    Integer orderType;
                    boolean needsAddress;
                    // A null orderType matches neither 3 nor 4 and ends on the immediate submit
                    // path.
                    if (typeDraft != null && (orderType = typeDraft.orderType) != null && orderType.intValue() == 3) {
                        needsAddress = true;
                    } else {
                        needsAddress = false;
                    }
                    if (needsAddress) {
                        CheckoutActivity checkoutActivity = this.activity;
                        // Makes PayClickListener require a non-null addressId before it opens
                        // payment.
                        checkoutActivity.hasShipping = true;
                        ((ConstraintLayout) checkoutActivity.findCachedView(R.id.cl_address)).setVisibility(0);
                        // Triggers the saved-address load through the payment repository's live
                        // data.
                        this.activity.getViewModel().paymentRepository.addressesLive.load();
                    } else {
                        CartDraft typeDraft2 = (CartDraft) resource.data;
                        Integer orderType2;
                        boolean needsCar;
                        if (typeDraft2 != null && (orderType2 = typeDraft2.orderType) != null && orderType2.intValue() == 4) {
                            needsCar = true;
                        } else {
                            needsCar = false;
                        }
                        if (needsCar) {
                            CheckoutActivity checkoutActivity = this.activity;
                            // Makes PayClickListener require a non-null carId before it opens
                            // payment.
                            checkoutActivity.isCarSet = true;
                            ((ConstraintLayout) checkoutActivity.findCachedView(R.id.cl_car)).setVisibility(0);
                            // Triggers the saved-car load through the rewards repository's live
                            // data.
                            this.activity.getViewModel().rewardsRepository.carsLiveData.load();
                        } else {
                            CheckoutActivity checkoutActivity = this.activity;
                            int i = CheckoutActivity.NO_RESULT;
                            // Orders needing neither address nor car are submitted immediately,
                            // passing addressId and carId as they stand on the activity.
                            checkoutActivity.getViewModel().submitOrder(checkoutActivity.addressId, checkoutActivity.carId);
                        }
                    }
                }
            } else {
                CheckoutActivity.showErrorMessage(this.activity, resource.errorMessage);
            }
        } else {
            CheckoutActivity.setLoadingWithDefaults(this.activity, true, false, 2);
        }
    }
}
