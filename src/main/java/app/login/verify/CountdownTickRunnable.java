/*
 * Performs one countdown step for the verification screen, using the seconds value captured at
 * construction. A positive value is written into the counter text view through the counter format
 * string. Zero or below ends the countdown: it shows the counter string minus its last three
 * characters, re-enables the resend button and cancels the fragment's timerJob if one is set.
 */
package app.login.verify;

import androidx.appcompat.widget.AppCompatTextView;

import com.syderel.sa.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class CountdownTickRunnable implements Runnable {
    public final OtpVerificationFragment owner;
    public final long secondsLeft;

    public CountdownTickRunnable(long secondsLeft, OtpVerificationFragment otpVerificationFragment) {
        this.secondsLeft = secondsLeft;
        this.owner = otpVerificationFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long seconds = this.secondsLeft;
        OtpVerificationFragment otpVerificationFragment = this.owner;
        Intrinsics.checkNotNullParameter(otpVerificationFragment, "this$0");
        if (seconds > 0) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) otpVerificationFragment.findCachedView(R.id.counterTextView);
            String counter = otpVerificationFragment.getString(R.string.counter);
            Intrinsics.checkNotNullExpressionValue(counter, "getString(R.string.counter)");
            // Example: a secondsLeft of 42 formats the counter string with 42 as its single
            // argument. The array copy only builds the one-element varargs array.
            String format = String.format(counter, Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            appCompatTextView.setText(format);
            return;
        }
        String counter2 = otpVerificationFragment.getString(R.string.counter);
        Intrinsics.checkNotNullExpressionValue(counter2, "getString(R.string.counter)");
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) otpVerificationFragment.findCachedView(R.id.counterTextView);
        // Drops the last three characters of the counter text
        String substring = counter2.substring(0, counter2.length() - 3);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        appCompatTextView2.setText(substring);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) otpVerificationFragment.findCachedView(R.id.resendButton);
        if (appCompatTextView3 != null) {
            appCompatTextView3.setEnabled(true);
        }
        Job job = otpVerificationFragment.timerJob;
        if (job != null) {
            // Cancelling with a null cause is a plain cancellation with no attached exception.
            job.cancel(null);
        }
    }
}
