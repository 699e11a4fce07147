package app.checkout.viewmodel

import android.content.Context
import app.storage.CartUtils

suspend fun CheckoutViewModel.clearCartCoroutine(
    context: Context,
) {
    // clearAll = true removes the stored product counts.
    CartUtils.updateCartCount(context, 0, 0, clearAll = true)
}
