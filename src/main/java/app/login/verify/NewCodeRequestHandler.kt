package app.login.verify

import androidx.appcompat.widget.AppCompatEditText
import com.syderel.sa.R
import kotlinx.coroutines.delay

/**
 * Reagisce alla richiesta di un nuovo codice.
 *
 * Dopo 2 secondi, se il primo campo del codice è vuoto, gli dà il focus.
 */
suspend fun OtpVerificationFragment.onNewCodeRequested() {
    delay(2000)
    // requireView throws if the view is gone after the 2-second wait.
    if (requireView().findViewById<AppCompatEditText>(R.id.codeDigit1).text?.isEmpty() == true) {
        val firstDigit: AppCompatEditText =
            requireView().findViewById(R.id.codeDigit1)
        // Posted so the focus request runs after the view's pending work.
        firstDigit.post(Runnable {
            firstDigit.requestFocus()
        })
    }
}
