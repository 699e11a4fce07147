/*
 * When the given string is non-empty, this advances focus to the second code digit and selects all
 * of its text. The field is looked up under the root view passed in.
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

public final class FocusSecondDigitIfFilled extends Lambda implements Function1 {
    public final View rootView;

    public FocusSecondDigitIfFilled(View view) {
        super(1);
        this.rootView = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // An empty string does nothing, unlike the handlers that fall back to an earlier digit. A
        // missing second field is also skipped.
        if ((str.length() > 0) == true) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) this.rootView.findViewById(R.id.codeDigit2);
            if (appCompatEditText != null) {
                AuthApi.CommonUtils.focusAndSelectAll(appCompatEditText);
            }
        }
        return Unit.INSTANCE;
    }
}
