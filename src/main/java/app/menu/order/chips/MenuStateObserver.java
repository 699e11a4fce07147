/*
 * Reacts to each state of the menu load: one state turns loading on, another hides the menu and
 * checkout and shows an error view with a LoadStoreLambda, and the third rebuilds the screen from
 * the response. On data, the cart in the view model's cartSource sets pendingCount and seeds
 * product quantities. The activity's category, search-name and chip lists are refilled, and the
 * category chips and menu adapter are rebuilt. Finally the offers list is bound. Everything is
 * written straight into the activity's public fields, so the activity must outlive this observer's
 * use.
 */
package app.menu.order.chips;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.android.util.AuthApi;
import app.base.Resource;
import app.cart.model.CartDraft;
import app.menu.model.CartItem;
import app.menu.model.CategoryNode;
import app.menu.model.MenuCategory;
import app.menu.model.OfferItem;
import app.menu.model.OrderMenuResponse;
import app.menu.model.ProductLine;
import app.menu.model.ProductNode;
import app.menu.model.SubCategory;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.orderNow.menu.view.MenuActivity;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuStateObserver<T> implements Observer<T> {
    public final MenuActivity activity;

    public MenuStateObserver(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // The branch is picked by the status ordinal: 0 turns loading on, 1 shows the error view
        // and 2 renders data. Any further ordinal falls through and changes nothing.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            this.activity.showLoading(true);
        } else if (ordinal == 1) {
            MenuActivity menuActivity = this.activity;
            String str = resource.errorMessage;
            // Loading is turned off before the empty-menu container is reused as the error
            // surface. The menu list and checkout are hidden so stale content does not sit beside
            // the error.
            menuActivity.showLoading(false);
            ((LinearLayout) menuActivity.findViewById(R.id.noMenuProductsContainer)).setVisibility(0);
            ((RecyclerView) menuActivity.findViewById(R.id.rv_store_menu)).setVisibility(8);
            ((AppCompatTextView) menuActivity.findViewById(R.id.tv_checkout)).setVisibility(8);
            LinearLayout linearLayout = (LinearLayout) menuActivity.findViewById(R.id.noMenuProductsContainer);
            AuthApi.CommonUtils.showErrorView(linearLayout, str, new LoadStoreLambda(menuActivity));
        } else if (ordinal == 2) {
            OrderMenuResponse orderMenuResponse = (OrderMenuResponse) resource.data;
            List<Offer> offers;
            // menuLoaded ends up true only when the response carries a non-empty offers list; a
            // null response or null offers leave it false. It later decides whether the offers
            // chip is added.
            boolean z = false;
            if (orderMenuResponse != null && (offers = orderMenuResponse.getOffers()) != null) {
                if (!offers.isEmpty()) {
                    z = true;
                }
            }
            this.activity.menuLoaded = z;
            OrderMenuResponse orderMenuResponse2 = (OrderMenuResponse) resource.data;
            List<MenuCategory> categories = orderMenuResponse2 != null ? orderMenuResponse2.getCategories() : null;
            this.activity.showLoading(false);
            // A null response, null categories and an empty list all take the empty-menu path,
            // which still falls through to the offers block below.
            if (categories == null || categories.isEmpty()) {
                ((LinearLayout) this.activity.findViewById(R.id.noMenuProductsContainer)).setVisibility(0);
                ((RecyclerView) this.activity.findViewById(R.id.rv_store_menu)).setVisibility(8);
                ((AppCompatTextView) this.activity.findViewById(R.id.tv_checkout)).setVisibility(8);
            } else {
                ((RecyclerView) this.activity.findViewById(R.id.rv_store_menu)).setVisibility(0);
                Resource resource2 = (Resource) this.activity.getMenuViewModel().cartSource.getValue();
                CartDraft cartDraft = resource2 == null ? null : (CartDraft) resource2.data;
                // The checkout count is cart lines plus selected offers, so 3 lines and 1 offer
                // give 4. A missing resource, cart or list counts as 0.
                int size = (cartDraft == null || cartDraft.items == null) ? 0 : cartDraft.items.size();
                MutableLiveData<Integer> countData = this.activity.getMenuViewModel().pendingCount;
                ArrayList<Offer> cartOffers = cartDraft == null ? null : cartDraft.offers;
                countData.setValue(size + (cartOffers != null ? cartOffers.size() : 0));
                // allCategories, recentSearches and chipItems are refilled from scratch on every
                // successful load.
                this.activity.allCategories.clear();
                this.activity.recentSearches.clear();
                this.activity.chipItems.clear();
                // chipItems receives every top-level category. allCategories only receives one
                // node per subcategory that has at least one product child.
                this.activity.chipItems.addAll(categories);
                for (MenuCategory category : categories) {
                    // Categories whose subcategory list is null or empty contribute no nodes and
                    // no search names.
                    if (category.getSubCategories() != null && category.getSubCategories().size() > 0) {
                        for (SubCategory subCategory : category.getSubCategories()) {
                            CategoryNode categoryNode = new CategoryNode(subCategory, category);
                            if (categoryNode.children.size() > 0) {
                                for (ProductNode productNode : categoryNode.children) {
                                    // Without a cart draft, quantities stay as CategoryNode built
                                    // them.
                                    if (cartDraft != null) {
                                        // A showAll node takes its quantity from the first cart
                                        // line whose item id equals the product id.
                                        // Intrinsics.areEqual treats two nulls as equal, so a null
                                        // product id matches a cart line that has no item or no
                                        // id.
                                        if (productNode.showAll) {
                                            // Take the quantity already in the cart for this product
                                            Iterator<ProductLine> it = cartDraft.items.iterator();
                                            ProductLine match;
                                            while (true) {
                                                if (!it.hasNext()) {
                                                    match = null;
                                                    break;
                                                }
                                                match = it.next();
                                                CartItem cartItem = match.item;
                                                if (Intrinsics.areEqual(cartItem == null ? null : cartItem.getId(), productNode.product.getId())) {
                                                    break;
                                                }
                                            }
                                            if (match != null) {
                                                productNode.quantity = match.quantity;
                                            }
                                        } else {
                                            // Other nodes update each of their own lines from the
                                            // first cart line with the same item id. Lines with no
                                            // match keep their current quantity.
                                            for (ProductLine productLine : productNode.cartItems) {
                                                Iterator<ProductLine> it2 = cartDraft.items.iterator();
                                                ProductLine match;
                                                while (true) {
                                                    if (!it2.hasNext()) {
                                                        match = null;
                                                        break;
                                                    }
                                                    match = it2.next();
                                                    CartItem cartItem2 = match.item;
                                                    CartItem lineItem = productLine.item;
                                                    if (Intrinsics.areEqual(cartItem2 == null ? null : cartItem2.getId(), lineItem == null ? null : lineItem.getId())) {
                                                        break;
                                                    }
                                                }
                                                if (match != null) {
                                                    productLine.quantity = match.quantity;
                                                }
                                            }
                                        }
                                    }
                                    // Only nodes that are showAll or already hold lines add their
                                    // title to recentSearches. checkNotNull throws if such a
                                    // product has no title, leaving the lists partly rebuilt.
                                    if (productNode.showAll || !productNode.cartItems.isEmpty()) {
                                        ArrayList<String> names = this.activity.recentSearches;
                                        String name = productNode.product.getTitle();
                                        Intrinsics.checkNotNull(name);
                                        names.add(name);
                                    }
                                }
                                // The node is added after its children's quantities are synced, so
                                // later readers of allCategories see quantities already aligned
                                // with the cart.
                                this.activity.allCategories.add(categoryNode);
                            }
                        }
                    }
                }
                ((ChipGroup) this.activity.findViewById(R.id.categoriesChipGroup)).removeAllViews();
                for (MenuCategory category2 : categories) {
                    ((ChipGroup) this.activity.findViewById(R.id.categoriesChipGroup)).addView(MenuActivity.createCategoryChip(this.activity, category2, null, new ShowMenuListLambda(this.activity)));
                }
                // The offers chip is built with a null category and a text label instead, and it
                // comes last, after all category chips.
                if (this.activity.menuLoaded) {
                    ((ChipGroup) this.activity.findViewById(R.id.categoriesChipGroup)).addView(MenuActivity.createCategoryChip(this.activity, null, this.activity.getString(R.string.offers), new ShowOffersLambda(this.activity)));
                }
                // filteredCategories is emptied and handed to a fresh adapter together with the
                // add and remove handlers. The adapter therefore starts with no rows before
                // selectCategoryChip(0) is called with the first chip index.
                this.activity.filteredCategories.clear();
                RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(R.id.rv_store_menu);
                ArrayList<CategoryNode> filtered = this.activity.filteredCategories;
                ProductAddHandler productAddHandler = new ProductAddHandler(this.activity);
                ProductRemoveHandler productRemoveHandler = new ProductRemoveHandler(this.activity);
                recyclerView.setAdapter(new MenuCategoryAdapter(filtered, productAddHandler, productRemoveHandler));
                RecyclerView.Adapter adapter = ((RecyclerView) this.activity.findViewById(R.id.rv_store_menu)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                this.activity.selectCategoryChip(0);
            }
            // Offers are bound whether or not categories were present. When there are none, the
            // offers list keeps whatever adapter it had before.
            OrderMenuResponse orderMenuResponse3 = (OrderMenuResponse) resource.data;
            List<Offer> offers2 = orderMenuResponse3 != null ? orderMenuResponse3.getOffers() : null;
            if (offers2 == null || offers2.isEmpty()) {
                return;
            }
            // The cart is read again here because the earlier cartDraft variable only exists
            // inside the categories branch.
            Resource resource3 = (Resource) this.activity.getMenuViewModel().cartSource.getValue();
            CartDraft cartDraft2 = resource3 == null ? null : (CartDraft) resource3.data;
            ArrayList<OfferItem> offerItems = new ArrayList<>();
            for (Offer offer : offers2) {
                ArrayList<Offer> selectedOffers;
                // An offer is marked selected when the cart's offer list contains it by equals.
                // With no cart or no offer list, every item starts unselected.
                offerItems.add(new OfferItem(offer, (cartDraft2 == null || (selectedOffers = cartDraft2.offers) == null) ? false : selectedOffers.contains(offer)));
            }
            RecyclerView recyclerView2 = (RecyclerView) this.activity.findViewById(R.id.rv_offers);
            OfferToggleHandler offerToggleHandler = new OfferToggleHandler(this.activity);
            recyclerView2.setAdapter(new OfferAdapter(offerItems, offerToggleHandler));
        }
    }
}
