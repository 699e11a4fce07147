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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.android.util.CommonUtils;
import app.base.Resource;
import app.stores.viewmodel2.StoresViewModel;

import com.syderel.sa.R;
import com.syderel.sa.main.stores.model.Store;
import com.syderel.sa.main.stores.model.StoresResponse;
import com.syderel.sa.main.stores.storeDetails.StoreDetailsActivity;
import com.google.gson.Gson;

import i.q.u;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Store list screen with four filter buttons. The selected button carries the tag "current" and
 * the circle_brown background.
 */
public final class StoresFragment extends i.n.b.m_2 {
    public static final int defaultMode = 0;
    /**
     * Radius in kilometres for the nearby filter. Stores at this distance or less are kept.
     */
    public final int maxDistanceKm = 10;
    /**
     * Views looked up by id. X clears this cache so views from a destroyed layout are not reused.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    public f.e.a.c.h.a fusedLocationClient;
    public final k.d viewModel = i.h.b.h_2.w(this, k.q.c.s.a(StoresViewModel.class), new ViewModelStoreProvider(new StoresFragmentOwner(this)), null);

    public final StoresViewModel getViewModel() {
        return (StoresViewModel) this.viewModel.getValue();
    }

    public final boolean isFilterSelected(View view) {
        // Selection lives only in the view tag. resetFilterButton sets the tag to an empty string.
        return k.q.c.j_2.a(view.getTag(), "current");
    }

    public final void resetFilterButton(View view) {
        i.n.b.p activity = l();
        // Without an activity, neither the background nor the tag changes, so the button keeps its
        // old state.
        if (activity != null) {
            view.setBackground(i.h.c.a.b.b(activity, R.drawable.circle_brown_3));
            view.setTag("");
        }
    }

    public final void selectFilterButton(View view) {
        i.n.b.p activity = l();
        // All four buttons are reset first, so only the given view ends up selected. With no
        // activity, nothing changes.
        if (activity != null) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.allStoresButton);
            k.q.c.j_2.e(linearLayout, "allStoresButton");
            resetFilterButton(linearLayout);
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.filterStoresWithin10KMButton);
            k.q.c.j_2.e(linearLayout2, "filterStoresWithin10KMButton");
            resetFilterButton(linearLayout2);
            LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.filterFamilySectionStoresButton);
            k.q.c.j_2.e(linearLayout3, "filterFamilySectionStoresButton");
            resetFilterButton(linearLayout3);
            LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.filterOutdoorStoresButton);
            k.q.c.j_2.e(linearLayout4, "filterOutdoorStoresButton");
            resetFilterButton(linearLayout4);
            view.setBackground(i.h.c.a.b.b(activity, R.drawable.circle_brown));
            String tag = "current";
            view.setTag(tag);
        }
    }

    public final View findCachedView(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        Integer key = Integer.valueOf(id);
        View view = map.get(key);
        // Misses are not cached. A null root view or an unknown id returns null, and the next call
        // searches again.
        if (view == null) {
            View rootView = this.J;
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

    public final void setLoading(boolean loading) {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.storesContainer);
        // The lookups after this check are not null-checked, so setLoading needs a created view.
        if (linearLayout != null) {
            CommonUtils.removeErrorFragment(linearLayout);
        }
        ((AppCompatTextView) findCachedView(R.id.noStoresTextView)).setVisibility(8);
        // While loading, only the spinner shows. topButtonsContainer is made visible when loading
        // ends and is never hidden here.
        if (loading) {
            ((ProgressBar) findCachedView(R.id.loadingStoresProgressBar)).setVisibility(0);
            ((LinearLayout) findCachedView(R.id.storesContainer)).setVisibility(8);
        } else {
            ((LinearLayout) findCachedView(R.id.storesContainer)).setVisibility(0);
            ((LinearLayout) findCachedView(R.id.topButtonsContainer)).setVisibility(0);
            ((ProgressBar) findCachedView(R.id.loadingStoresProgressBar)).setVisibility(8);
        }
    }

    public final void showStores(List<Store> list) {
        setLoading(false);
        // A null or empty list shows the no-stores text and hides the recycler. The previous
        // adapter stays attached.
        boolean isEmpty = list == null || list.isEmpty();
        if (isEmpty) {
            ((AppCompatTextView) findCachedView(R.id.noStoresTextView)).setVisibility(0);
            ((RecyclerView) findCachedView(R.id.storesRecycler)).setVisibility(8);
            return;
        }
        // Opens the details screen for the clicked store
        final class StoreClickListener extends k.q.c.k_2 implements k.q.b.p {
            public StoreClickListener() {
                super(2);
            }

            @Override
            public Object m(Object obj, Object obj2) {
                View view = (View) obj;
                Store store = (Store) obj2;
                k.q.c.j_2.f(view, "view");
                k.q.c.j_2.f(store, "store");
                // With no activity, the click is ignored.
                Activity activity = StoresFragment.this.l();
                if (activity != null) {
                    Context context = view.getContext();
                    k.q.c.j_2.e(context, "view.context");
                    k.q.c.j_2.f(context, "context");
                    Intent intent = new Intent(context, StoreDetailsActivity.class);
                    // The store goes into the "STORE" extra as a string built with Gson.
                    intent.putExtra("STORE", new Gson().g(store).toString());
                    activity.startActivity(intent);
                }
                return k.l_2.a;
            }
        }
        k.q.b.p clickListener = new StoreClickListener();
        ((RecyclerView) findCachedView(R.id.storesRecycler)).setAdapter(new StoresAdapter(list, clickListener));
        ((RecyclerView) findCachedView(R.id.storesRecycler)).setVisibility(0);
        RecyclerView.e adapter = ((RecyclerView) findCachedView(R.id.storesRecycler)).getAdapter();
        if (adapter != null) {
            adapter.a_4.b();
        }
    }

    @Override
    public View V(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        k.q.c.j_2.f(layoutInflater, "inflater");
        // Inflated without attaching, so the host attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_stores, viewGroup, false);
        k.q.c.j_2.e(inflate, "view");
        ((LinearLayout) inflate.findViewById(R.id.allStoresButton)).setOnClickListener(new AllStoresFilterListener(this));
        ((LinearLayout) inflate.findViewById(R.id.filterFamilySectionStoresButton)).setOnClickListener(new FamilyStoresFilterListener(this));
        ((LinearLayout) inflate.findViewById(R.id.filterOutdoorStoresButton)).setOnClickListener(new OutdoorStoresFilterListener(this));
        ((LinearLayout) inflate.findViewById(R.id.filterStoresWithin10KMButton)).setOnClickListener(new PermissionRequestClickListener(this));
        LiveData<Resource<StoresResponse>> storesLiveData = getViewModel().storesLiveData;
        u lifecycleOwner = H();
        StoresStateObserver stateObserver = new StoresStateObserver(this);
        storesLiveData.f(lifecycleOwner, new ObserverCallbackAdapter(stateObserver));
        // Loading starts on every view creation, after the observer has been registered.
        getViewModel().repository.storesSource.refresh();
        i.n.b.p activity = s0();
        f.e.a.c.d.l.a.f_2<f.e.a.c.g.f.q> locationApi = f.e.a.c.h.c.a;
        f.e.a.c.h.a locationClient = new f.e.a.c.h.a(activity);
        k.q.c.j_2.e(locationClient, "getFusedLocationProviderClient(requireActivity())");
        // Assigned last, so location actions that run before this point find the client null and
        // throw.
        this.fusedLocationClient = locationClient;
        return inflate;
    }

    @Override
    public void X() {
        this.H = true;
        // Cached views belong to the destroyed view and must not be handed to the next one.
        this._$_findViewCache.clear();
    }

    public StoresFragment() {
        super();
    }
}
