/*
 * Done button handler for the redemption result screen. It behaves exactly like the close handler,
 * finishing the activity without setting a result or passing data back.
 */
package app.offers.redemption;

import android.app.Activity;
import android.view.View;

import com.syderel.sa.main.offers.offerRedemptionResult.RedemptionResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DoneClickListener implements View.OnClickListener {
    public final RedemptionResultActivity activity;

    public DoneClickListener(final RedemptionResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
