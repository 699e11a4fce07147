package app.login.verify

import android.content.Intent
import app.auth.TokenManager
import app.messaging.FcmTokenManager
import com.syderel.sa.SydeRelApplication
import com.syderel.sa.login.model.WrappedTokenResponse
import com.syderel.sa.main.MainActivity
import com.syderel.sa.main.userProfile.editUserProfile.EditUserProfileActivity
import kotlinx.coroutines.delay

/**
 * Gestisce la risposta della verifica del codice.
 *
 * - Salva il token tramite TokenManager.
 * - Cancella il job del timer del fragment.
 * - statusCode == 0 → nuovo utente → EditUserProfileActivity (NEW_USER=true).
 * - altrimenti → MainActivity.
 * - In entrambi i casi chiude l'activity corrente.
 */
suspend fun OtpVerificationFragment.onCheckCodeResponse(response: WrappedTokenResponse) {
    // Saved before any navigation, so the next screen finds the token.
    TokenManager.saveToken(requireActivity().getApplicationContext(), response.tokenResponse.accessToken)

    // Cancel the timer job if present
    if (timerJob != null) {
        // Cancelled before leaving so the timer does not outlive this screen.
        timerJob!!.cancel()
    }

    if (response.tokenResponse.statusCode == 0) {
        val intent: Intent = Intent(getActivity(), EditUserProfileActivity::class.java)
        intent.putExtra("NEW_USER", true)
        startActivity(intent)
    } else {
        // Existing users wait 200 ms before the language update is sent.
        delay(200)
        FcmTokenManager.getInstance()
            .updateLanguage(SydeRelApplication.currentLanguage)
        val intent: Intent = Intent(getActivity(), MainActivity::class.java)
        startActivity(intent)
    }
    // The activity may already be detached after the suspending steps above.
    if (getActivity() != null) {
        getActivity()!!.finish()
    }
}
