/*
 * Handles a click on the resend control. It empties each of the four code digit fields and hides
 * the keyboard for each one. It then asks the login repository to resend the code for the view
 * model's token. The repository's shared loginResult is repointed at the resend call and loaded,
 * the view model's lastUpdated is stamped with the current time, and the fragment's resend
 * countdown is restarted. The token must already be set, or the click throws.
 */
package app.login.verify;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.syderel.sa.R;

import app.android.util.AuthApi;
import app.login.api.LoginRepository;
import app.login.viewmodel.LoginViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ClearCodeClickListener implements View.OnClickListener {
    public final OtpVerificationFragment fragment;

    public ClearCodeClickListener(OtpVerificationFragment otpVerificationFragment) {
        this.fragment = otpVerificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OtpVerificationFragment otpVerificationFragment = this.fragment;
        int defaultValue = OtpVerificationFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");
        // Each field is looked up through the fragment's view cache, so a missing field or null
        // text is skipped silently rather than failing.
        AppCompatEditText appCompatEditText = (AppCompatEditText) otpVerificationFragment.findCachedView(R.id.codeDigit1);
        if (appCompatEditText != null) {
            Editable text = appCompatEditText.getText();
            if (text != null) {
                text.clear();
            }
        }
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) otpVerificationFragment.findCachedView(R.id.codeDigit1);
        if (appCompatEditText2 != null) {
            AuthApi.CommonUtils.hideKeyboardFor(appCompatEditText2);
        }
        AppCompatEditText appCompatEditText3 = (AppCompatEditText) otpVerificationFragment.findCachedView(R.id.codeDigit2);
        if (appCompatEditText3 != null) {
            Editable text2 = appCompatEditText3.getText();
            if (text2 != null) {
                text2.clear();
            }
        }
        AppCompatEditText appCompatEditText4 = (AppCompatEditText) otpVerificationFragment.findCachedView(R.id.codeDigit2);
        if (appCompatEditText4 != null) {
            AuthApi.CommonUtils.hideKeyboardFor(appCompatEditText4);
        }
        AppCompatEditText appCompatEditText5 = (AppCompatEditText) otpVerificationFragment.findCachedView(R.id.codeDigit3);
        if (appCompatEditText5 != null) {
            Editable text3 = appCompatEditText5.getText();
            if (text3 != null) {
                text3.clear();
            }
        }
        AppCompatEditText appCompatEditText6 = (AppCompatEditText) otpVerificationFragment.findCachedView(R.id.codeDigit3);
        if (appCompatEditText6 != null) {
            AuthApi.CommonUtils.hideKeyboardFor(appCompatEditText6);
        }
        AppCompatEditText appCompatEditText7 = (AppCompatEditText) otpVerificationFragment.findCachedView(R.id.codeDigit4);
        if (appCompatEditText7 != null) {
            Editable text4 = appCompatEditText7.getText();
            if (text4 != null) {
                text4.clear();
            }
        }
        AppCompatEditText appCompatEditText8 = (AppCompatEditText) otpVerificationFragment.findCachedView(R.id.codeDigit4);
        if (appCompatEditText8 != null) {
            AuthApi.CommonUtils.hideKeyboardFor(appCompatEditText8);
        }
        LoginViewModel viewModel = otpVerificationFragment.getViewModel();
        // The token must be filled in before this screen is used. An empty token throws
        // IllegalArgumentException after the fields have already been cleared but before any
        // request is made.
        if (viewModel.token.length() == 0) {
            throw new IllegalArgumentException("EMPTY MOBILE NUMBER YOU HAVE TO CALL LOIGN OR REGISTER FIRST");
        }
        LoginRepository loginRepository = viewModel.repository;
        String str = viewModel.token;
        Objects.requireNonNull(loginRepository);
        // The token is passed to the resend API as its mobile number argument.
        Intrinsics.checkNotNullParameter(str, "mobileNumber");
        // The repository's loginResult, which this screen observes, is pointed at the resend call
        // and loaded, so the screen sees the new response.
        loginRepository.loginResult.setCall(loginRepository.api.resendCode(str));
        loginRepository.loginResult.load();
        Date time = Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
        // lastUpdated records the moment this resend request was started.
        viewModel.lastUpdated = time;
        // The countdown restarts on every click that gets this far, after the request has been
        // issued.
        otpVerificationFragment.startResendCountdown();
    }
}
