/*
 * Suspending action that calls CartUtils.updateCartCount with two zeros and the flags false and
 * true.
 */
package app.payment.token

import android.content.Context
import app.storage.CartUtils

internal class ClearCartAction(private val context: Context) {
    suspend operator fun invoke() {
        CartUtils.updateCartCount(context, 0, 0, false, true)
    }
}
