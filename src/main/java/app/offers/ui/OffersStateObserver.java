/*
 * Applies each Resource emitted for the offers list to OffersFragment. Status ordinal 0 shows the
 * progress state. Ordinal 1 replaces the offers container with an error view whose retry asks the
 * view model to reload. Ordinal 2 hides progress and, for a non-empty list, shows the recycler
 * with a new OffersAdapter whose row taps open offer details. EmptyStateObserver decides when to
 * show the empty-state panel.
 */
package app.offers.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.offers.model.Offer;
import com.syderel.sa.main.offers.model.OffersResponse;

import app.base.Resource;
import app.android.util.AuthApi.CommonUtils;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OffersStateObserver<T> implements Observer<T> {

    public final OffersFragment fragment;

    public OffersStateObserver(OffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        OffersFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        List<Offer> list = null;
        int i = 0;
        // The switch branches on the enum's declaration order, so reordering the status constants
        // changes which branch runs.
        switch (resource.status.ordinal()) {
            case 0:
                fragment.showLoading(true);
                return;
            case 1:
                String str = resource.errorMessage;
                ConstraintLayout constraintLayout = (ConstraintLayout) fragment.findCachedView(R.id.offersContainer);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "offersContainer");
                CommonUtils.showErrorView(constraintLayout, str, new RetryOffersAction(fragment));
                return;
            case 2:
                // The data can be null; list then stays null and is handled like an empty list.
                OffersResponse offersResponse = (OffersResponse) resource.data;
                if (offersResponse != null) {
                    list = offersResponse.getOffers();
                }
                View root = fragment.getView();
                ConstraintLayout constraintLayout2 = root != null ? (ConstraintLayout) root.findViewById(R.id.noOffersContainer) : null;
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(8);
                }
                View root2 = fragment.getView();
                RecyclerView recyclerView = root2 != null ? (RecyclerView) root2.findViewById(R.id.offersRecycler) : null;
                if (recyclerView != null) {
                    recyclerView.setVisibility(8);
                }
                // The empty panel and the list are both hidden before the list is checked, so a
                // previous list does not stay on screen when the new result has no offers.
                fragment.showLoading(false);
                if (!(list == null || list.isEmpty())) {
                    i = 1;
                }
                if (i != 0) {
                    View root3 = fragment.getView();
                    if (root3 != null) {
                        RecyclerView recyclerView2 = (RecyclerView) root3.findViewById(R.id.offersRecycler);
                        if (recyclerView2 != null) {
                            recyclerView2.setVisibility(0);
                            // Each result gets a fresh adapter, which rebinds every row from the
                            // new list.
                            recyclerView2.setAdapter(new OffersAdapter(list, new OfferDetailsAction(fragment)));
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
