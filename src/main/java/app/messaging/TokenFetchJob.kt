/*
 * Delivers the messaging token to a callback, preferring the one stored under FCM_TOKEN. A stored
 * token is passed on at once in the caller's coroutine. With no context, or an empty or blank
 * entry, a new token is requested from FirebaseMessaging instead.
 */
package app.messaging

import app.storage.ReadLambdaFlow
import app.storage.StorageManager
import com.syderel.sa.SydeRelApplication
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TokenFetchJob(private val manager: FcmTokenManager,
                    private val callback: (String) -> Unit) {
    suspend fun fetch() {
        val token = SydeRelApplication.appContext?.let { context ->
            ReadLambdaFlow(StorageManager.getDataStore(context).data,
                "FCM_TOKEN").first() }
        // No stored token: request a new one from Firebase, store it, then report it
        if (token.isNullOrBlank()) {
            // Once FcmTokenFetcher passes a token here, it is saved through the manager before the
            // callback runs, both on an IO thread.
            val function: (String) -> Unit = { t: String -> CoroutineScope(Dispatchers.IO).launch {
                manager.saveToken(t); callback(t) } }
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenFetcher(function))
        } else {
            callback(token)
        }
    }
}
