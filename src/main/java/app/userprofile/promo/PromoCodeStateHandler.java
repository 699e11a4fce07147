/*
 * Drives the promo-code screen from each Resource it receives, branching on the status ordinal.
 * Ordinal 0 shows the loading state, 1 hides it and toasts the error, and 2 hides it and shows a
 * dialog with the success message. Both ways of leaving that dialog, OK and cancel, set the same
 * result and finish the activity through the two listener classes. Any other ordinal changes
 * nothing.
 */
package app.userprofile.promo;

import android.app.AlertDialog;
import android.text.TextUtils;

import app.base.Resource;

import com.syderel.sa.R;
import com.syderel.sa.main.userProfile.PromoCodeActivity;
import com.syderel.sa.main.userProfile.model.PromoCodeResponse;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromoCodeStateHandler extends Lambda implements Function1 {

    public final PromoCodeActivity activity;

    public PromoCodeStateHandler(PromoCodeActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public Object invoke(Object obj) {
        Resource resource2 = (Resource) obj;
        int ordinal = resource2.status.ordinal();
        String string;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    PromoCodeActivity activity = this.activity;
                    PromoCodeActivity.setLoading(activity, false);
                    PromoCodeResponse response = (PromoCodeResponse) resource2.data;
                    String str;
                    if (response != null) {
                        str = response.getSuccessMessage();
                    } else {
                        str = null;
                    }
                    Objects.requireNonNull(this.activity);
                    // setCancelable(true) lets back or an outside tap dismiss the dialog, which
                    // fires the cancel listener. The message is null when the response has no
                    // data.
                    new AlertDialog.Builder(this.activity, R.style.AlertDialogCustom).setMessage(str).setPositiveButton(R.string.dialog_btn_ok, new PromoCodeDialogOkListener(this.activity)).setCancelable(true).setOnCancelListener(new PromoCodeDialogCancelListener(this.activity)).create().show();
                }
            } else {
                PromoCodeActivity.setLoading(this.activity, false);
                // TextUtils.isEmpty is true for both null and "", so either case falls back to the
                // generic something_went_wrong string.
                if (!TextUtils.isEmpty(resource2.errorMessage)) {
                    string = resource2.errorMessage;
                    Intrinsics.checkNotNull(string);
                } else {
                    string = this.activity.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
                }
                this.activity.showToast(string);
            }
        } else {
            PromoCodeActivity.setLoading(this.activity, true);
        }
        return Unit.INSTANCE;
    }
}
