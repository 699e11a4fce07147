/*
 * Drives the home screen: it inflates the layout, wires click and swipe-to-refresh listeners, and
 * observes an activity-scoped OffersViewModel whose home content and order-now state come back
 * through observer classes. Loading helpers swap progress bars against content containers.
 * showMenu fills the menu section with a randomly picked menu and avoids an immediate repeat of
 * the one already shown. Views are found either directly through getView or through viewCache2,
 * which is emptied when the view is destroyed.
 */
package app.home.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.util.AuthApi;
import app.base.BaseFragment;
import app.home.viewmodel.OffersViewModel;
import app.menu.categories.ProductAdapter;

import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.R;
import com.syderel.sa.main.menu.model.Category;
import com.syderel.sa.main.menu.model.Menu;
import com.syderel.sa.main.menu.model.Product;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;

public final class HomeFragment extends BaseFragment {
    /**
     * Prompt asking the user to edit their profile before ordering; it is rebuilt on every
     * onCreateView.
     */
    public AlertDialog orderDialog;
    // Counts how often showMenu picked again before showing a menu
    public int menuRetryCount;
    /**
     * Id-to-view cache for findCachedViewById. Only views that were found are stored, and it is
     * cleared in onDestroyView.
     */
    public Map<Integer, View> viewCache2 = new LinkedHashMap<>();
    /**
     * The model comes from the activity's store and factory. It is created on the first getValue
     * and shared by anything using that activity's store, and first access needs an attached
     * activity.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OffersViewModel.class),
            new ActivityViewModelStoreOwner(this), new ActivityViewModelFactory(this));

    public HomeFragment() {
        super();
    }

    /**
     * Static helper that takes the fragment explicitly. While loading, the order-now label is
     * blanked and its progress bar shown; otherwise the label text is restored and the bar hidden.
     */
    public static final void setOrderNowLoading(HomeFragment fragment, boolean loading) {
        TextView orderNow = (AppCompatTextView) fragment.findCachedViewById(R.id.tv_order_now);
        if (orderNow != null) {
            orderNow.setText(loading ? "" : fragment.getString(R.string.order_now));
        }
        ((ProgressBar) fragment.findCachedViewById(R.id.orderNowProgressBar))
                .setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns a cached view when present. Otherwise it searches the current root and caches only a
     * view it finds. A miss, with no root yet or no such id, returns null and is looked up again
     * on the next call.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache2;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Animates the container's layout change, then shows the announcement progress bar and hides
     * the banner while loading, and does the reverse when done. For example, loading=false hides
     * the bar and shows the banner. Each view is skipped when the root or id is absent.
     */
    public final void setAnnouncementLoading(boolean loading) {
        LinearLayout announcementContainer = (LinearLayout) findCachedViewById(R.id.specialAnnouncementContainer);
        if (announcementContainer != null) {
            AuthApi.CommonUtils.animateLayoutChanges(announcementContainer);
        }
        View root = getView();
        ProgressBar progressBar = root != null
                ? (ProgressBar) root.findViewById(R.id.announcementProgressbar) : null;
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        root = getView();
        ViewGroup bannerContainer = root != null
                ? (ConstraintLayout) root.findViewById(R.id.cl_banner_container) : null;
        if (bannerContainer != null) {
            bannerContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Applies the same swap to the whole home content: the loading bar and the content container
     * always take opposite visibility.
     */
    public final void setHomeLoading(boolean loading) {
        LinearLayout viewContainer = (LinearLayout) findCachedViewById(R.id.viewContainer);
        if (viewContainer != null) {
            AuthApi.CommonUtils.animateLayoutChanges(viewContainer);
        }
        // The swipe refresh spinner is stopped only when loading ends. Starting a load leaves it
        // alone, so a spinner started by a pull stays until setHomeLoading(false).
        if (!loading) {
            View root = getView();
            SwipeRefreshLayout refreshLayout = root != null
                    ? (SwipeRefreshLayout) root.findViewById(R.id.homeSwipeToRefresh) : null;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
        View root = getView();
        ProgressBar progressBar = root != null ? (ProgressBar) root.findViewById(R.id.loadingProgressBar) : null;
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        root = getView();
        LinearLayout container = root != null ? (LinearLayout) root.findViewById(R.id.viewContainer) : null;
        if (container != null) {
            container.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Picks a random category, then a random menu in it. It rebuilds the menu section only if that
     * menu has products and its title differs from the container's tag; otherwise it recurses with
     * a fresh pick. After ten retries, a same-titled menu with products is shown anyway, and a
     * pick with no products ends the call. Every exit resets menuRetryCount to 0, so one call
     * makes at most eleven passes.
     */
    public final void showMenu(List<Category> categories) {
        // Pick a random menu of a random category
        boolean noCategories = categories == null || categories.isEmpty();
        Menu menu;
        if (!noCategories) {
            Random.Default random = Random.Default;
            // Kotlin's nextInt(from, until) excludes until, so the index runs from 0 to size-1.
            // The emptiness checks keep size above zero.
            Category category = categories.get(random.nextInt(0, categories.size()));
            List<Menu> menus = category.getMenus();
            if (menus != null && !menus.isEmpty()) {
                menu = menus.get(random.nextInt(0, menus.size()));
            } else {
                menu = null;
            }
        } else {
            menu = null;
        }
        ArrayList<Product> products = menu != null ? menu.getProducts() : null;
        View root = getView();
        LinearLayout menuList;
        Object tag;
        if (root != null && (menuList = (LinearLayout) root.findViewById(R.id.menuListContainer)) != null) {
            tag = menuList.getTag();
        } else {
            tag = null;
        }
        // Both sides go through String.valueOf, so a null tag and a null title both become "null"
        // and compare equal. An untagged container therefore counts as showing a title-less menu.
        boolean sameMenu = String.valueOf(tag).equals(String.valueOf(menu != null ? menu.getTitle() : null));
        boolean noProducts = products == null || products.isEmpty();
        // Example: the only menu is titled A, has products, and the tag is already A. sameMenu
        // holds, so passes 1 to 10 each bump the counter and recurse, and the eleventh pass, at
        // count 10, rebuilds A.
        if (!noProducts && (!sameMenu || menuRetryCount >= 10)) {
            menuRetryCount = 0;
            root = getView();
            if (root != null) {
                LinearLayout container = (LinearLayout) root.findViewById(R.id.menuListContainer);
                if (container != null) {
                    container.removeAllViews();
                }
            }
            root = getView();
            if (root != null) {
                LinearLayout container = (LinearLayout) root.findViewById(R.id.menuListContainer);
                if (container != null) {
                    String title = menu.getTitle();
                    View current = getView();
                    // The row is inflated without a parent. The product list gets an adapter only
                    // while an activity is attached; with no activity it stays empty.
                    View item = LayoutInflater.from(current != null ? current.getContext() : null)
                            .inflate(R.layout.item_menu_products, null, false);
                    ((AppCompatTextView) item.findViewById(R.id.menuTitleTextView)).setText(title);
                    ((AppCompatTextView) item.findViewById(R.id.tv_view_menu)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) item.findViewById(R.id.tv_view_menu))
                            .setOnClickListener(new MenuTapListener(this));
                    RecyclerView productsRecyclerView = (RecyclerView) item.findViewById(R.id.productsRecyclerView);
                    FragmentActivity activity = getActivity();
                    productsRecyclerView.setAdapter(activity != null ? new ProductAdapter(activity, products, true) : null);
                    container.addView(item);
                }
            }
            root = getView();
            LinearLayout container = root != null ? (LinearLayout) root.findViewById(R.id.menuListContainer) : null;
            if (container != null) {
                // The tag is the menu name. The next call compares its pick against this value.
                container.setTag(String.valueOf(menu.getTitle()));
            }
            // The menu section is made visible only after a successful build; the other paths
            // leave its visibility unchanged.
            root = getView();
            LinearLayout menuContainer = root != null ? (LinearLayout) root.findViewById(R.id.menuContainer) : null;
            if (menuContainer != null) {
                menuContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        // With no products and retries used up, the call gives up silently and leaves whatever is
        // already displayed.
        if (noProducts && menuRetryCount >= 10) {
            menuRetryCount = 0;
            return;
        }
        // Any other case retries: products exist but the menu matches with fewer than ten retries,
        // or there are no products yet with fewer than ten retries.
        menuRetryCount++;
        showMenu(categories);
    }

    /**
     * Wires the listeners, builds the dialog, starts observing, requests home data, and then
     * configures the banner pager. Each lookup is null-checked, so a missing widget only skips its
     * own setup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        if (view != null) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.homeSwipeToRefresh);
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(new HomeRefreshListener(view, this));
            }
        }
        if (view != null) {
            TextView gotoMenu = (AppCompatTextView) view.findViewById(R.id.gotoMenuButton);
            if (gotoMenu != null) {
                gotoMenu.setOnClickListener(new MenuClickListener(this));
            }
        }
        if (view != null) {
            TextView orderNow = (AppCompatTextView) view.findViewById(R.id.tv_order_now);
            if (orderNow != null) {
                orderNow.setOnClickListener(new RetryClickListener(this));
            }
        }
        if (view != null) {
            TextView viewProducts = (AppCompatTextView) view.findViewById(R.id.tv_view_products);
            if (viewProducts != null) {
                viewProducts.setOnClickListener(new MerchandiseMenuClickListener(this));
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustomSecondary)
                .setTitle(R.string.caffe_bene)
                .setMessage(R.string.update_profile_to_order)
                .setPositiveButton(R.string.editProfile, new EditProfileClickListener(this)).create();
        orderDialog = dialog;
        // Observers use the view lifecycle owner. They detach when the view is destroyed and are
        // added afresh on the next onCreateView.
        LiveData homeData = getViewModel().homeSource;
        LifecycleOwner owner = getViewLifecycleOwner();
        homeData.observe(owner, new HomeContentObserver<>(this));
        getViewModel().orderNowState.observe(getViewLifecycleOwner(), new HomeStateObserver<>(this));
        getViewModel().refreshHome();
        LiveData refreshHome = SydeRelApplication.refreshHome;
        LifecycleOwner refreshOwner = getViewLifecycleOwner();
        // The app-wide refreshHome flag works as a one-shot signal. On true, home data is reloaded
        // and the flag is posted back to false, which this observer then ignores.
        refreshHome.observe(refreshOwner, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                if (value) {
                    getViewModel().refreshHome();
                    SydeRelApplication.refreshHome.postValue(Boolean.FALSE);
                }
            }
        });
        BannerViewPager pager;
        if (view != null) {
            pager = (BannerViewPager) view.findViewById(R.id.banner_view);
        } else {
            pager = null;
        }
        if (pager != null) {
            pager.setAdapter(new BannerImageBinder());
        }
        if (view != null) {
            BannerViewPager bannerPager = (BannerViewPager) view.findViewById(R.id.banner_view);
            if (bannerPager != null) {
                int indicatorWidth = getResources().getDimensionPixelOffset(R.dimen.indicator_width);
                bannerPager.setIndicatorSliderWidth(indicatorWidth);
                // 5 dp between the indicator's sliders
                int indicatorGap = (int) (5.0F * getResources().getDisplayMetrics().density);
                bannerPager.setIndicatorSliderGap(indicatorGap);
            }
        }
        if (view != null) {
            BannerViewPager bannerPager = (BannerViewPager) view.findViewById(R.id.banner_view);
            if (bannerPager != null) {
                IndicatorView indicatorView = (IndicatorView) view.findViewById(R.id.indicator_view);
                // instanceof is false for null, so the indicator is attached only when the layout
                // contains one.
                if (indicatorView instanceof View) {
                    bannerPager.setIndicatorView(indicatorView);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
        viewCache2.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache2.clear();
    }

    /**
     * The first call creates or fetches the model through viewModelLazy; later calls return the
     * same instance.
     */
    public final OffersViewModel getViewModel() {
        return (OffersViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both home content and profile are reloaded only when a result intent exists and the
        // request code is 444 or 0. A screen that finishes without returning an intent triggers
        // nothing.
        if (data != null && (requestCode == 444 || requestCode == 0)) {
            getViewModel().refreshHome();
            getViewModel().refreshProfile();
        }
    }
}
