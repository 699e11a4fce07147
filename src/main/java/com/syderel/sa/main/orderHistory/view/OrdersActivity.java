package com.syderel.sa.main.orderHistory.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.order.model.OrderSummary;
import app.order.viewmodel.OrderViewModel;
import app.orderhistory.adapter.OrderClickAction;
import app.orderhistory.adapter.OrderTabListener;
import app.orderhistory.adapter.OrdersAdapter;
import app.orderhistory.adapter.OrdersClickListener;
import app.orderhistory.adapter.OrdersStateObserver;

import com.google.android.material.tabs.TabLayout;
import com.syderel.sa.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order history in two tabs: 0 pre-orders, 1 merchandise orders. Both come from one orders/list
 * response; switching tabs only redraws the list.
 */
public final class OrdersActivity extends BaseActivity {
    public static final int INITIAL_TAB = 0;

    public int selectedTab = INITIAL_TAB;
    public OrderViewModel viewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks a view up once and keeps it in viewCache; a missing id is not cached.
     */
    public View findViewCached(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    public final OrderViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        }
        return viewModel;
    }

    public final void setLoading(boolean isLoading) {
        ((ProgressBar) findViewCached(R.id.loadingProgressBar)).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the orders of the selected tab; a null or empty list shows the no-orders container.
     */
    public static final void showOrders(OrdersActivity activity, List<OrderSummary> orders) {
        activity.setLoading(false);
        boolean empty = orders == null || orders.isEmpty();
        ((LinearLayout) activity.findViewCached(R.id.noOrdersContainer)).setVisibility(empty ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = (RecyclerView) activity.findViewCached(R.id.rv_orders);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            recyclerView.setAdapter(new OrdersAdapter(orders, new OrderClickAction(activity)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        findViewCached(R.id.toolbar_view).findViewById(R.id.iv_back).setOnClickListener(new OrdersClickListener(this));
        ((TabLayout) findViewCached(R.id.tabLayout)).addOnTabSelectedListener(new OrderTabListener(this));
        // The list source is the view model's orderList live data (exposed as "menu").
        getViewModel().menu.observe(this, new OrdersStateObserver<>(this));
        getViewModel().menu.load();
    }
}
