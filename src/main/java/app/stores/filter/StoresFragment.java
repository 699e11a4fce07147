/*
 * Shows the store list with four filter buttons and a location client for the distance filter.
 * onCreateView wires the buttons, subscribes StoresStateObserver to the view model's store state,
 * starts a load and creates the fused location client. The observer then drives setLoading and
 * showStores. Views are reached through findCachedView, whose map lives until onDestroyView. The
 * selected filter is marked by the view tag "current", which selectFilterButton sets and
 * isFilterSelected reads. The view model is scoped to this fragment through ViewModelStoreProvider
 * and StoresFragmentOwner.
 */
package app.stores.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;
import app.stores.viewmodel2.StoresViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.StoresResponse;
import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StoresFragment extends Fragment {
    public static final int defaultMode = 0;
    /**
     * Radius in km that OnLocationResult compares against each store's distance after converting
     * metres to km.
     */
    public final int maxDistanceKm = 10;
    /**
     * Views looked up by id. onDestroyView clears this cache so views from a destroyed layout are not reused.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * Assigned at the end of onCreateView and not cleared in onDestroyView, so once set it
     * outlives the view.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * The store comes from this fragment itself, through StoresFragmentOwner and
     * ViewModelStoreProvider, so the view model lives as long as the fragment rather than its
     * activity. The null factory leaves creation to the default factory, using this fragment's
     * default creation extras.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StoresViewModel.class), new ViewModelStoreProvider(new StoresFragmentOwner(this)), this::getDefaultViewModelCreationExtras, null);

    public final StoresViewModel getViewModel() {
        // The first call creates or fetches the view model from the store; later calls return the
        // same instance.
        return (StoresViewModel) this.viewModel.getValue();
    }

    /**
     * Selection is tracked only by the tag "current", not by the background.
     */
    public final boolean isFilterSelected(View view) {
        return Intrinsics.areEqual(view.getTag(), "current");
    }

    public final void resetFilterButton(View view) {
        FragmentActivity activity = getActivity();
        // Without an attached activity, neither the background nor the tag changes.
        if (activity != null) {
            view.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_brown_3));
            view.setTag("");
        }
    }

    /**
     * Clears all four filter buttons, then gives the passed view the selected background and the
     * "current" tag, so at most one of them reads as selected. With no activity, nothing changes.
     */
    public final void selectFilterButton(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.allStoresButton);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "allStoresButton");
            resetFilterButton(linearLayout);
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.filterStoresWithin10KMButton);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "filterStoresWithin10KMButton");
            resetFilterButton(linearLayout2);
            LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.filterFamilySectionStoresButton);
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "filterFamilySectionStoresButton");
            resetFilterButton(linearLayout3);
            LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.filterOutdoorStoresButton);
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "filterOutdoorStoresButton");
            resetFilterButton(linearLayout4);
            view.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_brown));
            String tag = "current";
            view.setTag(tag);
        }
    }

    /**
     * Looks the id up in the cache first, then in the root view. Only found views are stored, so a
     * miss returns null and is retried on the next call. Returns null before the view exists and
     * after onDestroyView, once getView is null.
     */
    public final View findCachedView(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        Integer key = Integer.valueOf(id);
        View view = map.get(key);
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    map.put(key, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * In both cases any error view in storesContainer is removed and the empty-list text is
     * hidden. Loading swaps the list container for the spinner; finishing shows the list container
     * and top buttons and hides the spinner.
     */
    public final void setLoading(boolean loading) {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.storesContainer);
        if (linearLayout != null) {
            CommonUtils.removeErrorFragment(linearLayout);
        }
        ((AppCompatTextView) findCachedView(R.id.noStoresTextView)).setVisibility(8);
        if (loading) {
            ((ProgressBar) findCachedView(R.id.loadingStoresProgressBar)).setVisibility(0);
            ((LinearLayout) findCachedView(R.id.storesContainer)).setVisibility(8);
        } else {
            ((LinearLayout) findCachedView(R.id.storesContainer)).setVisibility(0);
            ((LinearLayout) findCachedView(R.id.topButtonsContainer)).setVisibility(0);
            ((ProgressBar) findCachedView(R.id.loadingStoresProgressBar)).setVisibility(8);
        }
    }

    /**
     * Leaves loading mode first. It then shows either the no-stores text for a null or empty list,
     * or the recycler with a fresh StoresAdapter built on each call.
     */
    public final void showStores(List<Store> list) {
        setLoading(false);
        boolean isEmpty = list == null || list.isEmpty();
        if (isEmpty) {
            ((AppCompatTextView) findCachedView(R.id.noStoresTextView)).setVisibility(0);
            ((RecyclerView) findCachedView(R.id.storesRecycler)).setVisibility(8);
            return;
        }
        // Opens the details screen for the clicked store
        final class StoreClickListener extends Lambda implements Function2 {
            public StoreClickListener() {
                super(2);
            }

            /**
             * Serializes the clicked store to JSON with Gson under the extra "STORE" and starts
             * StoreDetailsActivity. If the fragment has no activity, the click is ignored.
             */
            @Override
            public Object invoke(Object obj, Object obj2) {
                View view = (View) obj;
                Store store = (Store) obj2;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(store, "store");
                Activity activity = StoresFragment.this.getActivity();
                if (activity != null) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intent intent = new Intent(context, StoreDetailsActivity.class);
                    intent.putExtra("STORE", new Gson().toJson(store).toString());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
        Function2 clickListener = new StoreClickListener();
        ((RecyclerView) findCachedView(R.id.storesRecycler)).setAdapter(new StoresAdapter(list, clickListener));
        ((RecyclerView) findCachedView(R.id.storesRecycler)).setVisibility(0);
        RecyclerView.Adapter adapter = ((RecyclerView) findCachedView(R.id.storesRecycler)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Views are found on the inflated layout because getView, and so findCachedView, returns
        // null until this method has returned.
        View inflate = layoutInflater.inflate(R.layout.fragment_stores, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        ((LinearLayout) inflate.findViewById(R.id.allStoresButton)).setOnClickListener(new AllStoresFilterListener(this));
        ((LinearLayout) inflate.findViewById(R.id.filterFamilySectionStoresButton)).setOnClickListener(new FamilyStoresFilterListener(this));
        ((LinearLayout) inflate.findViewById(R.id.filterOutdoorStoresButton)).setOnClickListener(new OutdoorStoresFilterListener(this));
        ((LinearLayout) inflate.findViewById(R.id.filterStoresWithin10KMButton)).setOnClickListener(new PermissionRequestClickListener(this));
        LiveData<Resource<StoresResponse>> storesLiveData = getViewModel().storesLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        StoresStateObserver stateObserver = new StoresStateObserver(this);
        // Bound to the view lifecycle, so updates stop once the view is destroyed and each new
        // view gets its own subscription.
        storesLiveData.observe(lifecycleOwner, new ObserverCallbackAdapter(stateObserver));
        // A load is started on every view creation, after the observer is attached.
        getViewModel().repository.storesLiveData.load();
        FragmentActivity activity = requireActivity();
        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(activity);
        Intrinsics.checkNotNullExpressionValue(locationClient, "getFusedLocationProviderClient(requireActivity())");
        this.fusedLocationClient = locationClient;
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public StoresFragment() {
        super();
    }
}
