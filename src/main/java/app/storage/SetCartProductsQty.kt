/*
 * Overwrites the stored "cartProducts" JSON with the given id-to-quantity map; does nothing when
 * appContext is null.
 */
package app.storage

import com.syderel.sa.SydeRelApplication
import com.google.gson.Gson

suspend fun setCartProductsQty(qty: HashMap<Int, Int?>) {
    val map = Gson().toJson(qty)
    SydeRelApplication.appContext?.let {
        StorageManager.write(
            it,
            "cartProducts", map
        )
    }
}
