/*
 * Shows a single order and lets the user cancel it or add a note. onCreate wires the back, cancel
 * and add-note buttons and subscribes three observers to the OrderViewModel's orders, updateResult
 * and deleteResult. It then calls loadOrder, which reads the order id or the order number from the
 * intent. The listeners and observers are each built with this activity, and setLoading,
 * setCancelButtonLoading, showError and showConfirmDialog are the public hooks they can reach. The
 * retry in showError calls loadOrder again, and it works from the same intent extras.
 */
package com.syderel.sa.main.orderHistory.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import app.android.util.AuthApi.CommonUtils;
import app.base.BaseActivity;
import app.order.viewmodel.OrderViewModel;
import app.orderhistory.adapter.AddNoteClickListener;
import app.orderhistory.adapter.AddNoteObserver;
import app.orderhistory.adapter.BackClickListener;
import app.orderhistory.adapter.CancelOrderClickListener;
import app.orderhistory.adapter.CancelOrderObserver;
import app.orderhistory.adapter.ConfirmCancelDialogListener;
import app.orderhistory.adapter.DismissDialogClickListener;
import app.orderhistory.adapter.OrderDetailsObserver;

import com.syderel.sa.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One order: tracking, totals, products, offers and notes, with cancel and add-note. Loaded by
 * order number (after checkout) or by order id (from the orders list).
 */
public final class OrderDetailsActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * These extra keys are written by Companion.createIntent; loadOrder reads ORDER_ID and
     * ORDER_NUMBER back.
     */
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_NUMBER = "order_number";
    public static final String FROM_CHECKOUT = "from_checkout";

    /** Order id of the loaded details; the cancel and add-note requests use it. */
    public Integer pendingOrderId;
    /**
     * Holds the dialog built by the latest showConfirmDialog call and stays null until the first
     * one.
     */
    public AlertDialog dialog;
    public OrderViewModel viewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        public final Intent createIntent(Context context, Integer orderId, String orderNumber, boolean fromCheckout) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            // A null orderId leaves ORDER_ID unset instead of writing a number, which is what lets
            // loadOrder tell an absent id from a real one through hasExtra.
            if (orderId != null) {
                intent.putExtra(ORDER_ID, orderId.intValue());
            }
            if (orderNumber != null) {
                intent.putExtra(ORDER_NUMBER, orderNumber);
            }
            intent.putExtra(FROM_CHECKOUT, fromCheckout);
            return intent;
        }

        /**
         * Kotlin default-argument form: bit 2 drops orderId, bit 4 orderNumber, bit 8 fromCheckout.
         */
        public static Intent createIntent$default(Companion companion, Context context, Integer orderId, String orderNumber, boolean fromCheckout, int mask) {
            // Bit 1 is never tested, so context always passes through as given. For example, mask
            // 12 keeps orderId, sets orderNumber to null and sets fromCheckout to false.
            if ((mask & 2) != 0) {
                orderId = null;
            }
            if ((mask & 4) != 0) {
                orderNumber = null;
            }
            if ((mask & 8) != 0) {
                fromCheckout = false;
            }
            return companion.createIntent(context, orderId, orderNumber, fromCheckout);
        }
    }

    /**
     * Looks a view up once and keeps it in viewCache; a missing id is not cached.
     */
    public View findViewCached(int id) {
        // Views are stored per id for the life of the activity, and setContentView runs once in
        // onCreate, so the cached references keep pointing into the shown layout.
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
        // ViewModelProvider scoped to this activity returns the same OrderViewModel across
        // configuration changes; the field only saves repeating the lookup.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        }
        return viewModel;
    }

    public final void setLoading(boolean isLoading) {
        ((ProgressBar) findViewCached(R.id.loadingProgressBar)).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * While cancelling, the button label is cleared and its progress bar shown.
     */
    public static final void setCancelButtonLoading(OrderDetailsActivity activity, boolean isLoading) {
        ((Button) activity.findViewCached(R.id.btn_cancel_order)).setText(isLoading ? "" : activity.getString(R.string.cancel_order));
        ((ProgressBar) activity.findViewCached(R.id.cancelBtnProgressBar)).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the error view over the details; its retry loads the order again.
     */
    public final void showError(String message) {
        // The page spinner is hidden first, so the error view is not drawn under a running
        // spinner.
        setLoading(false);
        LinearLayout container = (LinearLayout) findViewCached(R.id.errorContainer);
        container.setVisibility(View.VISIBLE);
        // The retry lambda captures the same container, hides it and then calls loadOrder, so the
        // same order is requested again from the unchanged intent extras.
        CommonUtils.showErrorView(container, message, () -> {
            container.setVisibility(View.GONE);
            loadOrder();
            return Unit.INSTANCE;
        });
    }

    /**
     * A dialog with the message and a positive button running onPositive; the negative button,
     * when given, only closes it.
     */
    public final void showConfirmDialog(String message, String positive, String negative, Function0<Unit> onPositive) {
        // With setCancelable(false), back presses and outside taps do not close the dialog; only
        // its buttons do. The positive listener is given both this activity and onPositive.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, new ConfirmCancelDialogListener(this, onPositive));
        // When negative is null, the dialog shows a single button.
        if (negative != null) {
            builder.setNegativeButton(negative, new DismissDialogClickListener(this));
        }
        dialog = builder.create();
        dialog.show();
    }

    public final void loadOrder() {
        Intent intent = getIntent();
        // hasExtra guards against getIntExtra's default value. Without it, an intent holding only
        // an order number would pass order id 0. With ORDER_ID 42, orderId is 42; with no
        // ORDER_ID, null is passed next to the order number.
        Integer orderId = intent.hasExtra(ORDER_ID) ? Integer.valueOf(intent.getIntExtra(ORDER_ID, 0)) : null;
        OrderViewModel.loadOrder(getViewModel(), orderId, intent.getStringExtra(ORDER_NUMBER), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // The back arrow sits inside the toolbar view, so it is found within the cached toolbar
        // rather than through the cache.
        findViewCached(R.id.toolbar_view).findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        findViewCached(R.id.btn_cancel_order).setOnClickListener(new CancelOrderClickListener(this));
        findViewCached(R.id.btn_add_notes).setOnClickListener(new AddNoteClickListener(this));
        OrderViewModel viewModel = getViewModel();
        // All three observers are attached before loadOrder on the last line starts the request.
        viewModel.orders.observe(this, new OrderDetailsObserver<>(this));
        viewModel.updateResult.observe(this, new AddNoteObserver<>(this));
        viewModel.deleteResult.observe(this, new CancelOrderObserver<>(this));
        loadOrder();
    }
}
