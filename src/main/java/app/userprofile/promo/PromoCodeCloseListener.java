/*
 * Closes the promo-code screen on click by calling finish() directly, without setting a result.
 * The caller therefore gets the default canceled result unless a result was set earlier.
 */
package app.userprofile.promo;

import android.app.Activity;
import android.view.View;

import com.syderel.sa.main.userProfile.PromoCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeCloseListener implements View.OnClickListener {


    public final PromoCodeActivity activity;


    public PromoCodeCloseListener(PromoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i = com.syderel.sa.main.userProfile.PromoCodeActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
