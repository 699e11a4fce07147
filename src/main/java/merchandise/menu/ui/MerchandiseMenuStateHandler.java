/*
 * Turns each menu load state into screen changes. Loading turns the activity's loading display on.
 * An error hides the product list, shows the empty-state container and fills it through the shared
 * error view helper with an action that reloads the menu. A success shows either the product list
 * or the empty container, depending on the products returned, and installs a fresh adapter when
 * there are products.
 */
package merchandise.menu.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.merchandiseMenu.view.MerchandiseMenuActivity;

import app.base.Resource;
import app.android.util.AuthApi.CommonUtils;
import merchandise.model.MerchandiseProduct;
import merchandise.model.MerchandiseResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MerchandiseMenuStateHandler extends Lambda implements Function1 {
    public final MerchandiseMenuActivity activity;

    public MerchandiseMenuStateHandler(MerchandiseMenuActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Resource it = (Resource)value;
        // status ordinal: 0 loading, 1 error, 2 success
        int ordinal = it.status.ordinal();
        // Any status ordinal beyond 2 falls through every branch and changes nothing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    MerchandiseMenuActivity activity = this.activity;
                    MerchandiseResponse response = (MerchandiseResponse)it.data;
                    List<MerchandiseProduct> list;
                    // A success without a response body leaves list null, the same as a body
                    // without products.
                    if (response != null) {
                        list = response.getProducts();
                    } else {
                        list = null;
                    }

                    // Example: a null list leaves both the empty container and the list gone; an
                    // empty list shows the container and hides the list; a non-empty list does the
                    // reverse. Visibility 0 is View.VISIBLE and 8 is View.GONE.
                    activity.setLoading(false);
                    ((LinearLayout)activity.findCachedView(R.id.noMenuProductsContainer)).setVisibility(Intrinsics.areEqual(list != null ? list.isEmpty() : null, true) ? 0 : 8);
                    ((RecyclerView)activity.findCachedView(R.id.menuProductsRecyclerView)).setVisibility(list != null && !list.isEmpty() ? 0 : 8);
                    if (list != null && !list.isEmpty()) {
                        RecyclerView recyclerView = (RecyclerView)activity.findCachedView(R.id.menuProductsRecyclerView);
                        if (recyclerView != null) {
                            Intrinsics.checkNotNull(list);
                            MerchandiseMenuProductClickHandler clickHandler = new MerchandiseMenuProductClickHandler(activity);
                            // A new adapter is made on every successful state, so earlier rows and
                            // click handlers are dropped; false selects the plain menu row layout
                            // rather than the home one.
                            recyclerView.setAdapter(new MerchandiseProductAdapter(list, false, clickHandler));
                        }

                        RecyclerView productsView = (RecyclerView)activity.findCachedView(R.id.menuProductsRecyclerView);
                        if (productsView != null) {
                            // Notifying the adapter just installed forces a full rebind of the
                            // visible rows.
                            RecyclerView.Adapter adapter = productsView.getAdapter();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else {
                MerchandiseMenuActivity activity = this.activity;
                String errorMessage = it.errorMessage;
                activity.setLoading(false);
                ((LinearLayout)activity.findCachedView(R.id.noMenuProductsContainer)).setVisibility(0);
                ((RecyclerView)activity.findCachedView(R.id.menuProductsRecyclerView)).setVisibility(8);
                // The error view is drawn inside the empty container, and its action hides that
                // container and reloads the menu through the view model.
                LinearLayout container = (LinearLayout)activity.findCachedView(R.id.noMenuProductsContainer);
                CommonUtils.showErrorView(container, errorMessage, new MerchandiseMenuEmptyStateAction(activity));
            }
        } else {
            MerchandiseMenuActivity activity = this.activity;
            activity.setLoading(true);
        }

        return Unit.INSTANCE;
    }
}
