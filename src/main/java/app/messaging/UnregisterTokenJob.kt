/*
 * Asks the server to drop this device's push token. Then, whether or not the call succeeded, it
 * clears both stored tokens and cachedToken. Last, it posts the completion callback to the main
 * thread.
 */
package app.messaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnregisterTokenJob(private val fcmTokenManager: FcmTokenManager, private val onDone: (() -> Unit)?) {

    suspend fun run() {
        try {
            // The response status is not checked.
            fcmTokenManager.api.removeFcmToken().execute()

        } catch (ex: Exception) {
            // A failed server call is ignored; local state is cleared below
        }
        finally {
            fcmTokenManager.saveLastToken(null)
            fcmTokenManager.saveToken(null)

            fcmTokenManager.cachedToken = ""

            CoroutineScope(Dispatchers.Main).launch {
                UnregisterCallbackJob(onDone).run()
            }
        }
    }
}
