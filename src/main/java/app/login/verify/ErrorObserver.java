/*
 * Handles error messages from the view model's errorMessage stream for the code entry screen. When
 * the fragment is resumed it shows the code container again, focuses the fourth digit through
 * focusAndSelectAll so the user can retype, and shows a long toast prefixed with "Error:".
 * Messages that arrive while the fragment is not resumed are dropped.
 */
package app.login.verify;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.syderel.sa.R;

import app.android.util.AuthApi.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorObserver extends Lambda implements kotlin.jvm.functions.Function1 {
    public final OtpVerificationFragment fragment;

    public ErrorObserver(OtpVerificationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object message) {
        // Bridges the untyped Function1 call to the typed overload; a non-String argument would
        // throw ClassCastException here.
        this.invoke((String) message);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        if (this.fragment.resumed) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            LinearLayout codeContainer = (LinearLayout) this.fragment.findCachedView(R.id.verificationCodeContainer);
            if (codeContainer != null) {
                codeContainer.setVisibility(0);
            }

            AppCompatEditText lastDigit = (AppCompatEditText) this.fragment.findCachedView(R.id.codeDigit4);
            if (lastDigit != null) {
                CommonUtils.focusAndSelectAll(lastDigit);
            }

            Toast.makeText(this.fragment.getContext(), (CharSequence) ("Error:" + it), 1).show();
        }

    }
}
