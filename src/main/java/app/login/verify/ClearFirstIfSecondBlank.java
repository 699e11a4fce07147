/*
 * Given a string whose content it ignores beyond a null check, this focuses and selects all of the
 * first code digit field whenever the second digit field is currently empty. Otherwise it does
 * nothing.
 */
package app.login.verify;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.syderel.sa.R;

import app.android.util.AuthApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearFirstIfSecondBlank extends Lambda implements Function1 {
    public final OtpVerificationFragment fragment;

    public ClearFirstIfSecondBlank(OtpVerificationFragment otpVerificationFragment) {
        super(1);
        this.fragment = otpVerificationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        boolean secondDigitEmpty = false;
        Intrinsics.checkNotNullParameter((String) obj, "it");
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findCachedView(R.id.codeDigit2);
        if (appCompatEditText != null) {
            Editable text = appCompatEditText.getText();
            // A missing second field or null text leaves secondDigitEmpty false, so focus moves
            // only when the field exists and holds zero characters.
            if (text != null && text.length() == 0) {
                secondDigitEmpty = true;
            }
        }
        if (secondDigitEmpty) {
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.fragment.findCachedView(R.id.codeDigit1);
            if (appCompatEditText2 != null) {
                AuthApi.CommonUtils.focusAndSelectAll(appCompatEditText2);
            }
        }
        return Unit.INSTANCE;
    }
}
