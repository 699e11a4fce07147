/*
 * Keeps the cart draft in the base cache under a key suffixed with the current language, and
 * offers a clear that deletes both the stored entry and its tsKey entry.
 */
package app.cart.localcache

import app.base.CacheManager
import app.cart.model.CartDraft
import app.storage.StorageManager
import com.syderel.sa.SydeRelApplication
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartLocalCached :
    CacheManager<CartDraft>(
        "BENE_CART_19957_" + SydeRelApplication.currentLanguage,
        12f
    ) {

    override fun deserialize(json: String): CartDraft? {
        var data: CartDraft? = null
        try {
            // Malformed JSON returns null rather than throwing.
            data = Gson().fromJson(json, CartDraft::class.java)
        } catch (ignore: Exception) {
        }
        return data
    }

    fun clear() {
        CoroutineScope(Dispatchers.IO).launch {
            StorageManager.remove(storageId)
            StorageManager.remove(tsKey)
        }
    }
}
