/*
 * Handles cancelling the promo-code success dialog by setting result code 14310 with no data and
 * then finishing the activity. This is the same outcome as PromoCodeDialogOkListener, so both ways
 * of leaving the dialog report alike.
 */
package app.userprofile.promo;

import android.app.Activity;
import android.content.DialogInterface;

import com.syderel.sa.main.userProfile.PromoCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeDialogCancelListener implements DialogInterface.OnCancelListener {
    public final PromoCodeActivity activity;

    public PromoCodeDialogCancelListener(PromoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        int flag = PromoCodeActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The result must be set before finish() for the caller to receive it.
        activity.setResult(14310, null);
        activity.finish();
    }

}
