package app.auth

import android.content.Context
import app.storage.StorageManager

/**
 * Carica il token dallo storage qualora non sia già presente in TokenManager.
 */
suspend fun loadCachedToken(context: Context) {
    if (TokenManager.token.isEmpty()) {
        // A missing stored token leaves the token empty rather than null.
        TokenManager.token = StorageManager.read(context, "token") ?: ""
    }
}
