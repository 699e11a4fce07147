package app.home.view;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderel.sa.R;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final View view;
    public final HomeFragment fragment;

    @Override
    public final void onRefresh() {
        View view = this.view;
        HomeFragment fragment = this.fragment;

        // The indicator is looked up in the given view on each refresh. If it is absent, home is
        // still reloaded.
        SwipeRefreshLayout swipeToRefresh = view.findViewById(R.id.homeSwipeToRefresh);
        if (swipeToRefresh != null) swipeToRefresh.setRefreshing(true);
        fragment.getViewModel().refreshHome();
    }

    public HomeRefreshListener(View view, HomeFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
