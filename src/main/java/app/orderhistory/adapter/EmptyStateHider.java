/*
 * A no-argument callback tied to an OrdersActivity: when invoked it sets the noOrdersContainer
 * view to GONE and asks the view model's menu to load again, then returns Unit.
 * OrdersStateObserver hands it to the error view it shows.
 */
package app.orderhistory.adapter;

import android.widget.LinearLayout;

import com.syderel.sa.R;
import com.syderel.sa.main.orderHistory.view.OrdersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateHider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        ((LinearLayout) activity.findViewCached(R.id.noOrdersContainer)).setVisibility(8);
        activity.getViewModel().menu.load();
        return Unit.INSTANCE;
    }

    public final OrdersActivity activity;

    public EmptyStateHider(OrdersActivity activity) {
        super(0);
        this.activity = activity;
    }
}
