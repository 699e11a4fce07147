/*
 * Shows an error message pushed from the view model's error stream, but only while the fragment is
 * resumed; a message arriving while paused is dropped, not queued for later.
 */
package app.login.account;

import android.view.View;
import android.widget.LinearLayout;

import com.syderel.sa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final LoginFragment fragment;

    @Override
    public Unit invoke(String p0) {
        String it = p0;
        LoginFragment fragment = this.fragment;
        if (fragment.resumed) {
            // This brings back the form that setLoading(true) hid while the request ran, so the
            // user can correct the number beside the error.
            LinearLayout linearLayout = (LinearLayout) fragment.findCachedView(R.id.loginFormContainer);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            fragment.showError(it);
        }
        return Unit.INSTANCE;
    }

    public ErrorMessageHandler(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
