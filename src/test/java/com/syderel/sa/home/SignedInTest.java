package com.syderel.sa.home;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.syderel.sa.testing.AppTest;

import java.lang.reflect.Field;

/** The main screen of the seeded user (complete profile), reached through the login screen. */
public abstract class SignedInTest extends AppTest {
    public static final String PHONE = "0500000001";

    protected MainActivity signIn() {
        return (MainActivity) logIn(PHONE);
    }

    /** A tap on the bottom navigation's item. */
    protected static void tab(Activity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(item);
        idle();
    }

    /** The list once its adapter holds that many rows and some are laid out. */
    protected static RecyclerView rows(View parent, int list, int count) {
        RecyclerView rows = parent.findViewById(list);
        waitUntil(count + " rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0);
        return rows;
    }

    protected static RecyclerView rows(Activity activity, int list, int count) {
        return rows(activity.getWindow().getDecorView(), list, count);
    }

    /** The swipe gesture's end: the layout calls its refresh listener. */
    protected static void pullToRefresh(Activity activity, int id) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(id))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
