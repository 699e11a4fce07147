/*
 * Click listener for the login button that runs the same submit path as the keyboard action,
 * LoginFragment.submitMobileNumber, against the fragment it was built with.
 */
package app.login.account;

import android.view.View;

public final class LoginButtonListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View it) {
        LoginFragment fragment = this.fragment;
        int i = LoginFragment.defaultRequestCode;
        fragment.submitMobileNumber();
    }

    public LoginButtonListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
