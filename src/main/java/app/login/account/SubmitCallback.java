/*
 * Zero-argument callback that LoginFragment passes to EditorActionListener for the mobile number
 * field, so an editor action from the keyboard submits the number exactly as the login button
 * does.
 */
package app.login.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitCallback extends Lambda<Unit> implements Function0<Unit> {
    public final LoginFragment fragment;

    @Override
    public Unit invoke() {
        LoginFragment fragment = this.fragment;
        int i = LoginFragment.defaultRequestCode;
        fragment.submitMobileNumber();
        return Unit.INSTANCE;
    }

    public SubmitCallback(LoginFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
