/*
 * A zero-argument action that hides the soft keyboard when the fragment is attached to an
 * activity, then always submits the entered code through the fragment's static submitCode.
 */
package app.login.verify;

import androidx.fragment.app.FragmentActivity;

import app.android.util.AuthApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResendAction extends Lambda implements Function0 {
    public final OtpVerificationFragment fragment;

    public ResendAction(OtpVerificationFragment otpVerificationFragment) {
        super(0);
        this.fragment = otpVerificationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment is detached. In that case only the keyboard
        // step is skipped.
        if (activity != null) {
            AuthApi.CommonUtils.hideKeyboard(activity);
        }
        OtpVerificationFragment.submitCode(this.fragment);
        return Unit.INSTANCE;
    }
}
