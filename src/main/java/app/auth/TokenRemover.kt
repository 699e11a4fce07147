package app.auth

import android.content.Context
import app.storage.StorageManager

/**
 * Rimuove il token dallo storage e azzera quello tenuto in TokenManager.
 */
suspend fun removeToken(context: Context) {
    // Clearing only memory would let loadCachedToken restore it from storage.
    StorageManager.removeKey(context.applicationContext, "token")
    TokenManager.token = ""
}
