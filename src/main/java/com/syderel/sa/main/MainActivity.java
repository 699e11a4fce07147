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

import i.n.b.c0;
import i.n.b.k0;
import i.n.b.m_2;
import i.q.r0;
import i.q.s0;
import i.q.u0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import k.d;
import k.q.c.j_2;
import k.q.c.k_2;
import k.q.c.s;

import l.a.e1;
import l.a.n0;

/**
 * Hosts the five bottom-navigation tabs in one fragment container and handles the two-press back
 * exit. Tab order in the fragments list must match the Tab enum and the indices used by showTab.
 */
public final class MainActivity extends BaseActivity {

    public static final int NO_VALUE = 0;

    public enum Tab {
        HOME,
        OFFERS,
        STORES,
        MENU,
        PROFILE
    }

    /**
     * 0 means no back press is pending; 1 means one press happened inside the exit window. A press
     * while this is 1 exits the app.
     */
    public int backPressCount;

    /**
     * Null until the first back press starts the delayed job.
     */
    public e1 exitJob;


    /**
     * Length of the two-press exit window: 2000 ms.
     */
    public final long exitDelayMillis = 2000L;


    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final d viewModel = new r0(s.a(CheckOutViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(null, this));

    /**
     * Index order is HOME=0, OFFERS=1, STORES=2, MENU=3, PROFILE=4. showTab and onBackPressed rely
     * on these positions.
     */
    public ArrayList<m_2> fragments = new ArrayList<>();

    /** Looks up a view by id and keeps it in the cache. */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        // Only found views are stored, so an id that is not in the layout is looked up again on
        // every call.
        if (view == null) {
            view = v().f(id);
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
        TextView tvCount = findCachedViewById != null ? (TextView) findCachedViewById.findViewById(R.id.tv_cart_count) : null;
        j_2.f(this, "context");
        j_2.f(this, "lifecycleOwner");
        StorageManager storageManager = StorageManager.INSTANCE;
        // The cart storage id is this prefix plus the current language. For "en" it is
        // "BENE_CART_19957_en", so each language reads its own cart entry.
        StringBuilder sb = new StringBuilder("BENE_CART_19957_");
        SydeRelApplication sydeRelApplication = SydeRelApplication.instance;
        String cartId = sb.append(SydeRelApplication.getCurrentLanguage()).toString();
        j_2.f(cartId, "storageId");
        String cartTimeId = cartId + "TIME_25544";
        // tvCount may be null when the toolbar has no count view. The observer receives it either
        // way.
        storageManager.readAsLiveData(this, cartId).f(this, new OffersBadgeObserver<>(tvCount));
        // Any change to this order must also change the index mapping in showTab and the HOME
        // check in onBackPressed.
        m_2[] tabFragments = new m_2[5];
        tabFragments[0] = new HomeFragment();
        tabFragments[1] = new OffersFragment();
        tabFragments[2] = new StoresFragment();
        tabFragments[3] = new StoresMenuFragment();
        tabFragments[4] = new UserProfileFragment();
        j_2.f(tabFragments, "elements");
        this.fragments = new ArrayList<>(new k.m.d(tabFragments, true));
        c0 supportFragmentManager = r();
        i.n.b.a transaction = new i.n.b.a(supportFragmentManager);
        // All five tabs go into the same container in one transaction. Index 0 is handled first
        // and the other four follow in list order.
        transaction.f(R.id.fragmentContainer, this.fragments.get(0), null);
        transaction.b(R.id.fragmentContainer, this.fragments.get(1));
        transaction.b(R.id.fragmentContainer, this.fragments.get(2));
        transaction.b(R.id.fragmentContainer, this.fragments.get(3));
        transaction.b(R.id.fragmentContainer, this.fragments.get(4));
        // Queued to run after this transaction is committed, so it sees all five tabs attached.
        HomeSelectRunnable homeSelectRunnable = new HomeSelectRunnable(this);
        transaction.d();
        // callback run once the transaction has been committed
        if (transaction.q == null) {
            transaction.q = new ArrayList<>();
        }
        transaction.q.add(homeSelectRunnable);
        transaction.h();
        ((BottomNavigationView) findCachedViewById(R.id.bottomNav)).setOnNavigationItemSelectedListener(new MainNavListener(this));
        View findCachedViewById2 = findCachedViewById(R.id.toolbar_view);
        ImageView backIcon = findCachedViewById2 != null ? (ImageView) findCachedViewById2.findViewById(R.id.iv_back) : null;
        // 8 is View.GONE. The main screen shows no back arrow.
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
            // 0 is View.VISIBLE. The cart icon is always shown on the main screen.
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
            // The badge is hidden (GONE) when the count text is null or empty and shown otherwise.
            tvCartCount.setVisibility(TextUtils.isEmpty(text) ? 8 : 0);
        }
    }

    /**
     * Hides every tab except the one for state and shows that one in a single transaction. Only
     * non-HOME states mark their bottom-nav item checked.
     */
    public final void showTab(Tab state) {
        m_2 fragment;
        c0 supportFragmentManager = r();
        i.n.b.a transaction = new i.n.b.a(supportFragmentManager);
        j_2.e(transaction, "supportFragmentManager.beginTransaction()");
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
            // Covers PROFILE and any state not matched above.
            default:
                ((BottomNavigationView) findCachedViewById(R.id.bottomNav)).getMenu().findItem(R.id.menuProfile).setChecked(true);
                fragment = this.fragments.get(4);
                break;
        }
        j_2.e(fragment, "when (state) {\n         …          }\n            }");
        // Every tab except the target is hidden. A tab attached to a different fragment manager
        // throws IllegalStateException before anything is committed.
        for (m_2 item : this.fragments) {
            if (!j_2.a(item, fragment)) {
                c0 itemManager = item.w;
                if (itemManager != null && itemManager != transaction.r) {
                    throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                            .append(item.toString()).append(" is already attached to a FragmentManager.").toString());
                }
                // hide operation
                transaction.c(new k0.a(4, item));
            }
        }
        transaction.b_3 = R.anim.fade_in;
        transaction.c = 0;
        transaction.d = 0;
        transaction.e = 0;
        c0 fragmentManager = fragment.w;
        if (fragmentManager != null && fragmentManager != transaction.r) {
            throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                    .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
        }
        // show operation
        transaction.c(new k0.a(5, fragment));
        // Runs with the shown fragment once the transaction has been committed.
        FragmentShowRunnable fragmentShowRunnable = new FragmentShowRunnable(this, fragment);
        transaction.d();
        // callback run once the transaction has been committed
        if (transaction.q == null) {
            transaction.q = new ArrayList<>();
        }
        transaction.q.add(fragmentShowRunnable);
        transaction.h();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // exitJob is null unless back was pressed once. Nothing is passed on in that case.
        e1 job = this.exitJob;
        if (job != null) {
            f.h.a.b.l(job, null, 1, null);
        }
    }

    @Override
    public void onBackPressed() {
        ArrayList<i.n.b.a> backStack = r().d;
        // With an empty back stack and the first tab's D flag set, back switches to HOME instead
        // of counting toward exit.
        if ((backStack != null ? backStack.size() : 0) <= 0 && this.fragments.get(0).D) {
            showTab(Tab.HOME);
        } else {
            int pressCount = this.backPressCount;
            // A second press inside the window exits the app. Counts other than 0 and 1 make back
            // do nothing.
            if (pressCount == 1) {
                AppExit.exit();
            } else if (pressCount == 0) {
                this.backPressCount = pressCount + 1;
                long delay = this.exitDelayMillis;
                // ResetCartCountAction runs after exitDelayMillis (2000 ms). The same job is
                // stored in both exitJob and CoroutineScopeHolder.ioJob.
                ResetCartCountAction resetCartCountAction = new ResetCartCountAction(this);
                j_2.f(resetCartCountAction, "action");
                this.exitJob = CoroutineScopeHolder.ioJob = f.h.a.b.Z(f.h.a.b.a(n0.b_3), null, null, new DelayedAction(delay, resetCartCountAction, null), 3, null);
                String string = getString(R.string.tap_twice_to_exit);
                j_2.e(string, "getString(R.string.tap_twice_to_exit)");
                AuthApi.commonUtils.showShortToast(string, this);
            }
        }
    }


    /**
     * Returns this activity's default view-model factory for the viewModel field.
     */
    public static final class ViewModelFactoryProvider extends k_2 implements k.q.b.a {
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object e() {
            s0.b defaultViewModelProviderFactory = this.activity.p();
            j_2.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Returns this activity's view-model store for the viewModel field.
     */
    public static final class ViewModelStoreProvider extends k_2 implements k.q.b.a {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object e() {
            u0 viewModelStore = this.activity.j();
            j_2.e(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Returns this activity's default creation extras for the viewModel field. The first
     * constructor argument is not stored.
     */
    public static final class ViewModelCreationExtrasProvider extends k_2 implements k.q.b.a {
        public final ComponentActivity activity;

        public ViewModelCreationExtrasProvider(k.q.b.a extrasProducer, ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object e() {
            i.q.w0.a defaultViewModelCreationExtras = this.activity.b();
            j_2.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }
}
