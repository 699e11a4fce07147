/*
 * Given a string, this moves focus among views found under the root view passed in. Non-empty text
 * focuses and selects all of the fourth code digit, and empty text falls back to the second digit.
 */
package app.login.verify;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.syderel.sa.R;

import app.android.util.AuthApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusDigitFourOrTwo extends Lambda implements Function1 {
    public final View rootView;

    public FocusDigitFourOrTwo(View view) {
        super(1);
        this.rootView = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // The branch depends only on length, so any single character, including whitespace, counts
        // as filled. A target field that is absent is skipped.
        if (str.length() > 0) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) this.rootView.findViewById(R.id.codeDigit4);
            if (appCompatEditText != null) {
                AuthApi.CommonUtils.focusAndSelectAll(appCompatEditText);
            }
        } else {
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.rootView.findViewById(R.id.codeDigit2);
            if (appCompatEditText2 != null) {
                AuthApi.CommonUtils.focusAndSelectAll(appCompatEditText2);
            }
        }
        return Unit.INSTANCE;
    }
}
