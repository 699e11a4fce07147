package app.checkout.viewmodel

import android.content.Context
import app.storage.CartUtils

suspend fun CheckOutViewModel.clearCartCoroutine(
    context: Context,
) {
    // Both counts are written as zero, with clear = true.
    CartUtils.updateCartCount(context, 0, 0, clear = true)
}
