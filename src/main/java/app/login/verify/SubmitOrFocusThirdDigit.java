/*
 * Given a string, this either submits the code or steps focus back. Non-empty text hides the
 * keyboard when the fragment has an activity, then calls the fragment's submitCode. Empty text
 * focuses and selects all of the third code digit found under the root view.
 */
package app.login.verify;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.syderel.sa.R;

import app.android.util.AuthApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitOrFocusThirdDigit extends Lambda implements Function1 {
    public final OtpVerificationFragment fragment;
    public final View rootView;

    public SubmitOrFocusThirdDigit(OtpVerificationFragment otpVerificationFragment, View view) {
        super(1);
        this.fragment = otpVerificationFragment;
        this.rootView = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Example: "5" submits the code, while "" leaves the code unsubmitted and moves focus to
        // the third field if that field exists.
        if (str.length() > 0) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                AuthApi.CommonUtils.hideKeyboard(activity);
            }
            OtpVerificationFragment.submitCode(this.fragment);
        } else {
            AppCompatEditText appCompatEditText = (AppCompatEditText) this.rootView.findViewById(R.id.codeDigit3);
            if (appCompatEditText != null) {
                AuthApi.CommonUtils.focusAndSelectAll(appCompatEditText);
            }
        }
        return Unit.INSTANCE;
    }
}
