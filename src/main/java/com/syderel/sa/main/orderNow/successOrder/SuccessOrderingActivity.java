/*
 * Shows the order-confirmation screen. It reads the order number and an optional branch name from
 * the launching intent, fills one message view, expands a bottom sheet and wires its buttons to
 * listeners that each receive this activity. Views are looked up through findCachedView, which
 * memoizes them in viewCache. Leaving the screen, by back press or navigateToMain, starts
 * MainActivity as the root of a fresh task.
 */
package com.syderel.sa.main.orderNow.successOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.orderNow.successOrder.OrderDetailsClickListener;
import app.orderNow.successOrder.SuccessDoneListener;
import app.orderNow.successOrder.SuccessSheetCallback;

import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class SuccessOrderingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Checks viewCache first and stores only non-null results, so an id absent from the layout is
     * searched again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> mCache = viewCache;
        View view = mCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                mCache.put(id, view);
            }
        }
        return view;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_ordering);
        // Objects.requireNonNull below throws NullPointerException if the intent carries no
        // "order_number" extra.
        String orderCode = getIntent().getStringExtra("order_number");
        String branch = getIntent().getStringExtra("Store_title");

        // A null or empty branch puts an empty string into the message; otherwise the branch is
        // first formatted through str_from_branch.
        boolean emptyBranch = branch == null || branch.length() == 0;
        ((AppCompatTextView) findCachedView(R.id.tv_order_info)).setText(getString(
                R.string.str_order_success_msg, Objects.requireNonNull(orderCode),
                emptyBranch ? "" : getString(R.string.str_from_branch, branch)));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout) findCachedView(R.id.bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // With the collapsed state skipped, dragging the sheet down takes it from expanded
        // straight to hidden.
        behavior.setSkipCollapsed(true);

        SuccessSheetCallback bottomSheetCallback = new SuccessSheetCallback(this);
        behavior.addBottomSheetCallback(bottomSheetCallback);
        ((AppCompatTextView) findCachedView(R.id.tv_go_home)).setOnClickListener(new SuccessDoneListener(this));
        ((Button) findCachedView(R.id.btn_action)).setOnClickListener(new OrderDetailsClickListener(this));
    }

    public final void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so back from MainActivity
        // cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        navigateToMain();
    }
}
