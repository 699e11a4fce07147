/*
 * Screen that lists offers from an activity-scoped OffersViewModel. onCreateView subscribes two
 * observers for the view's lifecycle: OffersStateObserver handles loading, errors and the list
 * from offersResult, and EmptyStateObserver handles the empty-state panel from userOffersState.
 * Offers reload in onStart when the fragment is visible, on retry from the error view, and when
 * the profile editor or an offer's details screen returns a result intent. Views returned by
 * findCachedView stay cached in viewCache until onDestroyView.
 */
package app.offers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelLazy;

import com.syderel.sa.R;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.android.util.AuthApi.CommonUtils;
import app.home.viewmodel.OffersViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OffersFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public Map<Integer, View> viewCache;
    public final kotlin.Lazy viewModel;

    public OffersFragment() {
        // Both providers use the host activity, so the view model is created on the first
        // getViewModel call and is shared with anything else that asks that activity for
        // OffersViewModel.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OffersViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        viewCache = new LinkedHashMap();
    }

    public final OffersViewModel getViewModel() {
        return (OffersViewModel) viewModel.getValue();
    }

    // Looks a view up in the fragment's root view and remembers it
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // If the lookup fails, because the view is not created yet or the id is not in the layout,
        // the method returns null and caches nothing, so a later call tries again.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final void showLoading(boolean show) {
        ConstraintLayout offersContainer = (ConstraintLayout) findCachedView(R.id.offersContainer);
        if (offersContainer != null) {
            // Clearing the error view first lets a retry's loading state, or new data, replace an
            // earlier error.
            CommonUtils.removeErrorFragment(offersContainer);
        }
        if (show) {
            View root = getView();
            ProgressBar progressBar = root != null ? (ProgressBar) root.findViewById(R.id.offersProgressBar) : null;
            if (progressBar != null) {
                progressBar.setVisibility(0);
            }
            View root2 = getView();
            ConstraintLayout noOffersContainer = root2 != null ? (ConstraintLayout) root2.findViewById(R.id.noOffersContainer) : null;
            if (noOffersContainer != null) {
                // While loading, the empty panel and the list are hidden; hiding the progress bar
                // later does not bring them back, which is left to the observers.
                noOffersContainer.setVisibility(8);
            }
            View root3 = getView();
            RecyclerView offersRecycler = root3 != null ? (RecyclerView) root3.findViewById(R.id.offersRecycler) : null;
            if (offersRecycler != null) {
                offersRecycler.setVisibility(8);
            }
        } else {
            View root = getView();
            ProgressBar progressBar = root != null ? (ProgressBar) root.findViewById(R.id.offersProgressBar) : null;
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Observers are registered before the layout is inflated, so any view they touch is looked
        // up through getView() with null checks.
        getViewModel().offersResult.observe(getViewLifecycleOwner(), new OffersStateObserver<>(this));
        getViewModel().userOffersState.observe(getViewLifecycleOwner(), new EmptyStateObserver<>(this));
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026offers, container, false)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view hierarchy; clearing the cache keeps
        // findCachedView from returning them after the view is recreated.
        this.viewCache.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The refresh runs only when the launched screen returned an intent, so a finish without
        // result data skips it.
        if (intent != null && (requestCode == 44 || requestCode == 45)) {
            getViewModel().refreshOffers();
            getViewModel().refreshProfile();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isVisible()) {
            getViewModel().refreshOffers();
        }
    }
}
