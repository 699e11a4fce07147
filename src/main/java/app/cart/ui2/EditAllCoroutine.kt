/*
 * Waits 250 ms, then queues AuthApi.CommonUtils.showKeyboard on the field's message queue.
 */
package app.cart.ui2

import android.widget.EditText
import app.android.util.AuthApi
import kotlinx.coroutines.delay

suspend fun editAll(coroutine: EditText) {
    delay(250)
    coroutine.post { AuthApi.CommonUtils.showKeyboard(coroutine) }
}
