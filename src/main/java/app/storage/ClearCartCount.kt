/*
 * Deletes the stored "cartProducts" entry; StorageManager does nothing when no application context
 * is available.
 */
package app.storage

class ClearCartCount {
    suspend operator fun invoke() {
        StorageManager.remove("cartProducts")
    }
}
