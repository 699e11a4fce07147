package app.auth

import android.content.Context
import app.storage.StorageManager

/**
 * Carica lo stato account dallo storage se non già presente in TokenManager.
 */
suspend fun loadAccountStatus(context: Context) {
    // Empty means not loaded, so a status already in memory is kept.
    if (TokenManager.accountStatus.isEmpty()) {
        TokenManager.accountStatus = StorageManager.read(context, "account_status") ?: ""
    }
}
