/*
 * Hosts the main screen: five tab fragments share one container, a bottom navigation bar switches
 * between them, and a toolbar shows a cart icon and count. onCreate adds all five fragments in one
 * transaction, wires the navigation and cart listeners and binds the cart count to stored data.
 * After that, showTab only hides and shows fragments that are already added, so the fragments list
 * and the Tab order must stay aligned. onBackPressed returns to the first tab when it is hidden;
 * otherwise it runs a press-twice-to-exit flow built on backPressCount and a delayed coroutine
 * job, which onDestroy cancels.
 */
package com.syderel.sa.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.android.util.AuthApi;
import app.base.BaseActivity;
import app.main.listener.CartClickListener;
import app.main.listener.FragmentShowRunnable;
import app.main.listener.HomeSelectRunnable;
import app.main.listener.MainNavListener;
import app.main.listener.ResetCartCountAction;
import app.cart.viewmodel.CheckOutViewModel;
import app.home.view.HomeFragment;
import app.menu.categories.StoresMenuFragment;
import app.offers.ui.OffersFragment;
import app.profile.menu.UserProfileFragment;
import app.stores.filter.StoresFragment;
import app.messaging.FcmTokenManager;
import app.storage.CoroutineScopeHolder;
import app.storage.DelayedAction;
import app.storage.OffersBadgeObserver;
import app.storage.StorageManager;

import com.syderel.sa.SydeRelApplication;
import com.syderel.sa.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class MainActivity extends BaseActivity {

    public static final int NO_VALUE = 0;

    /**
     * Constants follow the same order as the fragments list built in onCreate, so HOME pairs with
     * index 0 and PROFILE with index 4; showTab relies on this pairing.
     */
    public enum Tab {
        HOME,
        OFFERS,
        STORES,
        MENU,
        PROFILE
    }

    /**
     * Counts back presses toward exit: 0 means none yet and 1 means the next press exits.
     * onBackPressed only ever raises it from 0 to 1.
     */
    public int backPressCount;

    /**
     * Job launched by the first back press, kept so onDestroy can cancel it; the same job is also
     * stored in CoroutineScopeHolder.ioJob.
     */
    public Job exitJob;


    /**
     * Delay in milliseconds handed to DelayedAction together with ResetCartCountAction when the
     * first back press is counted.
     */
    public final long exitDelayMillis = 2000L;


    /**
     * Views found by id, filled lazily by findCachedViewById and keyed by resource id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * CheckOutViewModel is created on the first getValue() from the activity's ViewModelStore,
     * default factory and default creation extras, which the three nested providers supply. The
     * store keeps the same instance across configuration changes.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckOutViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(null, this));

    /**
     * The five tab fragments in Tab order, replaced wholesale in onCreate before any tab is shown.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /** Looks up a view by id and keeps it in the cache. */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        // On a miss the delegate's findViewById is used, and only non-null results are cached. An
        // id absent from the layout is therefore searched again on every call and yields null.
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FcmTokenManager.getInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        ((CheckOutViewModel) this.viewModel.getValue()).clearSession();
        View findCachedViewById = findCachedViewById(R.id.toolbar_view);
        // tvCount is null when the toolbar or its count view is missing; it is still handed to
        // OffersBadgeObserver below.
        TextView tvCount = findCachedViewById != null ? (TextView) findCachedViewById.findViewById(R.id.tv_cart_count) : null;
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(this, "lifecycleOwner");
        StorageManager storageManager = StorageManager.INSTANCE;
        StringBuilder sb = new StringBuilder("BENE_CART_19957_");
        SydeRelApplication sydeRelApplication = SydeRelApplication.instance;
        // The storage key is the literal prefix followed by the current language, so each language
        // reads its own stored entry: for a language value L the key is the prefix plus L.
        String cartId = sb.append(SydeRelApplication.getCurrentLanguage()).toString();
        Intrinsics.checkNotNullParameter(cartId, "storageId");
        String cartTimeId = cartId + "TIME_25544";
        // readAsLiveData emits the stored value for cartId, and each emission goes to
        // OffersBadgeObserver with the toolbar count view while this activity's lifecycle is
        // active.
        storageManager.readAsLiveData(this, cartId).observe(this, new OffersBadgeObserver<>(tvCount));
        Fragment[] tabFragments = new Fragment[5];
        tabFragments[0] = new HomeFragment();
        tabFragments[1] = new OffersFragment();
        tabFragments[2] = new StoresFragment();
        tabFragments[3] = new StoresMenuFragment();
        tabFragments[4] = new UserProfileFragment();
        Intrinsics.checkNotNullParameter(tabFragments, "elements");
        // The array is copied into a new ArrayList, so the list can grow or shrink independently
        // of the fixed-size Arrays.asList view.
        this.fragments = new ArrayList<>(Arrays.asList(tabFragments));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The first fragment replaces whatever the container holds and the other four are added on
        // top of it. All five are attached at once, so later tab switches only hide and show them.
        transaction.replace(R.id.fragmentContainer, this.fragments.get(0), null);
        transaction.add(R.id.fragmentContainer, this.fragments.get(1));
        transaction.add(R.id.fragmentContainer, this.fragments.get(2));
        transaction.add(R.id.fragmentContainer, this.fragments.get(3));
        transaction.add(R.id.fragmentContainer, this.fragments.get(4));
        HomeSelectRunnable homeSelectRunnable = new HomeSelectRunnable(this);
        // Keeps the initial setup off the back stack, so onBackPressed sees a back stack count of
        // zero for it.
        transaction.disallowAddToBackStack();
        // callback run once the transaction has been committed
        transaction.runOnCommit(homeSelectRunnable);
        transaction.commit();
        ((BottomNavigationView) findCachedViewById(R.id.bottomNav)).setOnNavigationItemSelectedListener(new MainNavListener(this));
        View findCachedViewById2 = findCachedViewById(R.id.toolbar_view);
        // The toolbar's back icon is set to GONE (8) and the cart icon to VISIBLE (0) with a
        // CartClickListener. Each lookup tolerates a missing toolbar or child view.
        ImageView backIcon = findCachedViewById2 != null ? (ImageView) findCachedViewById2.findViewById(R.id.iv_back) : null;
        if (backIcon != null) {
            backIcon.setVisibility(8);
        }
        View findCachedViewById3 = findCachedViewById(R.id.toolbar_view);
        if (findCachedViewById3 != null) {
            ImageView imageView = (ImageView) findCachedViewById3.findViewById(R.id.iv_cart);
            if (imageView != null) {
                imageView.setOnClickListener(new CartClickListener(this));
            }
        }
        View findCachedViewById4 = findCachedViewById(R.id.toolbar_view);
        ImageView cartIcon = findCachedViewById4 != null ? (ImageView) findCachedViewById4.findViewById(R.id.iv_cart) : null;
        if (cartIcon != null) {
            cartIcon.setVisibility(0);
        }
        View findCachedViewById5 = findCachedViewById(R.id.toolbar_view);
        TextView tvCartCount = findCachedViewById5 != null ? (TextView) findCachedViewById5.findViewById(R.id.tv_cart_count) : null;
        if (tvCartCount != null) {
            View findCachedViewById6 = findCachedViewById(R.id.toolbar_view);
            CharSequence text = null;
            if (findCachedViewById6 != null) {
                TextView countView = (TextView) findCachedViewById6.findViewById(R.id.tv_cart_count);
                if (countView != null) {
                    text = countView.getText();
                }
            }
            // The count badge shows only when its text is non-empty: null or empty text gives GONE
            // (8), anything else gives VISIBLE (0). The text is read from the same tv_cart_count
            // view that tvCartCount points to.
            tvCartCount.setVisibility(TextUtils.isEmpty(text) ? 8 : 0);
        }
    }

    /**
     * Switches the visible tab by hiding every other fragment in the list and showing the one
     * mapped from state, in a single transaction kept off the back stack. Every state except HOME
     * also checks its bottom-navigation item, while HOME leaves the menu as it is.
     */
    public final void showTab(Tab state) {
        Fragment fragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        switch (state) {
            case HOME:
                fragment = this.fragments.get(0);
                break;
            case OFFERS:
                ((BottomNavigationView) findCachedViewById(R.id.bottomNav)).getMenu().findItem(R.id.menuOffers).setChecked(true);
                fragment = this.fragments.get(1);
                break;
            case STORES:
                ((BottomNavigationView) findCachedViewById(R.id.bottomNav)).getMenu().findItem(R.id.menuStores).setChecked(true);
                fragment = this.fragments.get(2);
                break;
            case MENU:
                ((BottomNavigationView) findCachedViewById(R.id.bottomNav)).getMenu().findItem(R.id.menuMenu).setChecked(true);
                fragment = this.fragments.get(3);
                break;
            default:
                ((BottomNavigationView) findCachedViewById(R.id.bottomNav)).getMenu().findItem(R.id.menuProfile).setChecked(true);
                fragment = this.fragments.get(4);
                break;
        }
        Intrinsics.checkNotNullExpressionValue(fragment, "when (state) {\n         …          }\n            }");
        // Fragments are compared by equality, so the chosen fragment is skipped and each of the
        // other four is hidden.
        for (Fragment item : this.fragments) {
            if (!Intrinsics.areEqual(item, fragment)) {
                // hide operation
                transaction.hide(item);
            }
        }
        // Custom animations apply only to operations added after this call. The hides above
        // therefore run without animation and only the show uses fade_in; exit and pop animations
        // are left at 0.
        transaction.setCustomAnimations(R.anim.fade_in, 0, 0, 0);
        // show operation
        transaction.show(fragment);
        FragmentShowRunnable fragmentShowRunnable = new FragmentShowRunnable(this, fragment);
        transaction.disallowAddToBackStack();
        // callback run once the transaction has been committed
        transaction.runOnCommit(fragmentShowRunnable);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the delayed back-press job, if one was started, so it stops together with the
        // activity.
        Job job = this.exitJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // With an empty back stack and the first tab hidden, back switches to HOME instead
        // of counting toward exit.
        if (backStackCount <= 0 && this.fragments.get(0).isHidden()) {
            showTab(Tab.HOME);
        } else {
            // At count 1 the app exits through AppExit.exit(). At count 0 the count becomes 1, a
            // delayed job starts and a short toast asks for a second tap. Example: a press at
            // count 0 shows the toast, and a second press before anything resets the count exits.
            // A count above 1 does nothing.
            int pressCount = this.backPressCount;
            if (pressCount == 1) {
                AppExit.exit();
            } else if (pressCount == 0) {
                this.backPressCount = pressCount + 1;
                long delay = this.exitDelayMillis;
                ResetCartCountAction resetCartCountAction = new ResetCartCountAction(this);
                Intrinsics.checkNotNullParameter(resetCartCountAction, "action");
                // The job runs in a new scope on the IO dispatcher that is not tied to the
                // activity lifecycle, which is why it is kept in exitJob for onDestroy.
                this.exitJob = CoroutineScopeHolder.ioJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new DelayedAction(delay, resetCartCountAction).invoke(c));
                String string = getString(R.string.tap_twice_to_exit);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tap_twice_to_exit)");
                AuthApi.CommonUtils.showShortToast(string, this);
            }
        }
    }


    /**
     * Supplies the activity's default ViewModelProvider.Factory to the ViewModelLazy above.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, which decides how long the lazily created view model
     * lives.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default CreationExtras to the ViewModelLazy above.
     */
    public static final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelCreationExtrasProvider(Function0 extrasProducer, ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }
}
