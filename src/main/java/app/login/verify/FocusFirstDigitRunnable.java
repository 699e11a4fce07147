/*
 * When run, this shows the soft keyboard for the fragment's first code digit field, looking the
 * field up through the fragment's view cache.
 */
package app.login.verify;

import androidx.appcompat.widget.AppCompatEditText;

import com.syderel.sa.R;

import app.android.util.AuthApi;

import kotlin.jvm.internal.Intrinsics;

public final class FocusFirstDigitRunnable implements Runnable {
    public final OtpVerificationFragment fragment;

    public FocusFirstDigitRunnable(OtpVerificationFragment otpVerificationFragment) {
        this.fragment = otpVerificationFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findCachedView(R.id.codeDigit1);
        // If the field cannot be found, this null check throws before the keyboard call is made.
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "codeDigit1");
        AuthApi.CommonUtils.showKeyboard(appCompatEditText);
    }
}
