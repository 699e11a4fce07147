/*
 * Shows the merchandise catalogue. onCreate sets the layout and wires the toolbar back arrow and
 * cart icon to their listeners. It then attaches a state observer, wrapping a handler built with
 * this activity, to the session view model's state. Last, it asks the repository's menu result to
 * load. Views come through findCachedView and the view model is created on first use, so both
 * depend on setContentView having run first.
 */
package com.syderel.sa.main.merchandiseMenu.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.session.SessionViewModel;

import com.syderel.sa.R;

import java.util.LinkedHashMap;
import java.util.Map;

import merchandise.menu.ui.MerchandiseMenuCartClickListener;
import merchandise.menu.ui.MerchandiseMenuRetryClickListener;
import merchandise.menu.ui.MerchandiseMenuStateHandler;
import merchandise.menu.ui.MerchandiseMenuStateObserver;

/**
 * The merchandise catalogue (merchandise/menu). A product tap opens MerchandiseProductActivity; the
 * toolbar cart icon opens the cart.
 */
public final class MerchandiseMenuActivity extends BaseActivity {
    public static final int SCREEN_ID = 0;

    public SessionViewModel viewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks a view up once and keeps it in viewCache; a missing id is not cached.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            // The lookup goes through the AppCompat delegate, so it searches the layout set by
            // setContentView.
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final SessionViewModel getViewModel() {
        // ViewModelProvider scoped to this activity hands back the same SessionViewModel across
        // configuration changes; the field only saves repeating the lookup.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        }
        return viewModel;
    }

    public final void setLoading(boolean isLoading) {
        ((ProgressBar) findCachedView(R.id.loadingProgressBar)).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandise_menu);
        // The toolbar itself is cached, but its back and cart icons are found directly inside it
        // and are not stored in viewCache.
        View toolbar = findCachedView(R.id.toolbar_view);
        // The back arrow's handler (it goes through the back-press dispatcher).
        toolbar.findViewById(R.id.iv_back).setOnClickListener(new MerchandiseMenuRetryClickListener(this));
        View cart = toolbar.findViewById(R.id.iv_cart);
        cart.setVisibility(View.VISIBLE);
        cart.setOnClickListener(new MerchandiseMenuCartClickListener(this));
        // The observer is attached before load() below starts the menu request, so the handler
        // sees the states that request produces.
        getViewModel().state.observe(this, new MerchandiseMenuStateObserver(new MerchandiseMenuStateHandler(this)));
        getViewModel().repository.menuResult.load();
    }
}
