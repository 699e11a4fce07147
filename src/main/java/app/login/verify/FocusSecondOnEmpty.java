/*
 * When the given string is empty, this moves focus back to the second code digit and selects all
 * of its text, using the fragment's view cache. A non-empty string leaves focus where it is.
 */
package app.login.verify;

import androidx.appcompat.widget.AppCompatEditText;

import com.syderel.sa.R;

import app.android.util.AuthApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusSecondOnEmpty extends Lambda implements Function1 {
    public final OtpVerificationFragment fragment;

    public FocusSecondOnEmpty(OtpVerificationFragment otpVerificationFragment) {
        super(1);
        this.fragment = otpVerificationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "afterText");
        // A missing second digit field makes this a no-op even for empty input.
        if (str.length() == 0) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findCachedView(R.id.codeDigit2);
            if (appCompatEditText != null) {
                AuthApi.CommonUtils.focusAndSelectAll(appCompatEditText);
            }
        }
        return Unit.INSTANCE;
    }
}
