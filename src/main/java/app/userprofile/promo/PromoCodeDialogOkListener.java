/*
 * Handles the OK button of the promo-code success dialog by setting result code 14310 with no
 * Intent and then finishing the activity. The button index passed to onClick is ignored.
 */
package app.userprofile.promo;

import android.app.Activity;
import android.content.DialogInterface;

import com.syderel.sa.main.userProfile.PromoCodeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeDialogOkListener implements DialogInterface.OnClickListener {
    public final PromoCodeActivity activity;

    public PromoCodeDialogOkListener(PromoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        int flag = PromoCodeActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setResult(14310, null);
        activity.finish();
    }

}
