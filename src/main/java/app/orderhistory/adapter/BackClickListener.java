/*
 * Sends a tap on the details screen's back control to the activity's onBackPressed, so it acts
 * like the system back action.
 */
package app.orderhistory.adapter;

import android.view.View;

import com.syderel.sa.main.orderHistory.view.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final OrderDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        OrderDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    public BackClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }
}
