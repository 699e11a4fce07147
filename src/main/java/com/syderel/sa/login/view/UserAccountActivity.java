package com.syderel.sa.login.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.auth.TokenManager;
import app.base.BaseActivity;
import app.login.account.LoginFragment;
import app.login.verify.OtpVerificationFragment;

import com.syderel.sa.R;
import com.syderel.sa.main.MainActivity;

/**
 * The launcher: the mobile number step, then the code step. A stored session goes straight on to
 * the main screen.
 */
public final class UserAccountActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TokenManager.token.length() > 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_user_account);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new LoginFragment()).commit();
        }
    }

    /**
     * "verify" shows the code step; back returns to the number.
     */
    public final void showStep(String step) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if ("verify".equals(step)) {
            transaction.replace(R.id.fragmentContainer, new OtpVerificationFragment()).addToBackStack(step);
        }
        transaction.commit();
    }
}
