/*
 * Hosts the menu screen. onCreateView subscribes a MenuStateObserver to the view model's
 * menuLiveData and inflates fragment_stores_menu. onViewCreated then asks the repository's
 * menuData to load. The OffersViewModel comes from the hosting activity's ViewModelStore and
 * default factory, so it lives as long as the activity. findViewCached memoizes lookups by id
 * until onDestroyView clears the cache, and setLoadingState swaps the progress bar and the content
 * container.
 */
package app.menu.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import app.android.util.AuthApi.CommonUtils;
import app.home.viewmodel.OffersViewModel;

import com.syderel.sa.R;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

public final class StoresMenuFragment extends Fragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Resolved on the first getViewModel call; both suppliers call requireActivity, so the
     * fragment must be attached by then.
     */
    public final Lazy viewModelDelegate =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OffersViewModel.class), new StoresMenuViewModelStoreOwner(this), this::getDefaultViewModelCreationExtras, new StoresMenuViewModelFactory(this));
    public static final int unsetState = 0;

    /**
     * Caches each found view by id. A miss is not cached and is looked up again next time; returns
     * null while getView() is null and the id is not cached.
     */
    public View findViewCached(int id) {
        View view;
        View rootView;
        Map<Integer, View> map =this.viewCache;

        view = map.get(id);
        if (view == null && (this.getView() != null) && (rootView = this.getView()) != null) {
            view = rootView.findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final OffersViewModel getViewModel() {
        return (OffersViewModel) this.viewModelDelegate.getValue();
    }


    @Override
    public void onDestroyView() {
        // marks the lifecycle callback as handled, as the base implementation does
        super.onDestroyView();

        // Drops references into the destroyed view hierarchy so the next view is searched afresh
        // rather than served stale views.
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");


        LiveData liveDataMenu = getViewModel().menuLiveData;

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // Observing with the view lifecycle owner ties delivery to this view's lifetime, so a
        // recreated view registers a new observer and the old one stops receiving.
        liveDataMenu.observe(viewLifecycleOwner, new MenuStateObserver<>(this));

        return inflater.inflate(R.layout.fragment_stores_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Every call starts a load; the result arrives through the observer registered in onCreateView.
        getViewModel().menuRepository.menuData.load();
    }

    /**
     * Removes any error fragment from the content container first, so a change in either direction
     * clears an error shown earlier.
     */
    public final void setLoadingState(boolean loadingState) {

        LinearLayout menuContentContainer = (LinearLayout) findViewCached(R.id.menuContentContainer);
        // The removal is skipped when the container cannot be found.
        if (menuContentContainer != null) {
            CommonUtils.removeErrorFragment(menuContentContainer);
        }
        // With true the spinner is visible and the content is GONE; with false it is the reverse.
        if (loadingState) {
            ((ProgressBar) findViewCached(R.id.loadingMenuProgressBar)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewCached(R.id.menuContentContainer)).setVisibility(View.GONE);
            return;
        }
        ((LinearLayout) findViewCached(R.id.menuContentContainer)).setVisibility(View.VISIBLE);
        ((ProgressBar) findViewCached(R.id.loadingMenuProgressBar)).setVisibility(View.GONE);
    }
}
