/*
 * Restores a cached value from the app's data store. It reads the serialized value under the
 * cache's storageId and the save time under its tsKey, then deserializes the value. It records the
 * time on the CacheManager and recomputes freshness before handing both to the callback.
 */
package app.base

import app.storage.ReadLambdaFlow
import app.storage.StorageManager
import com.syderel.sa.SydeRelApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CacheLoader<T>(private val cache: CacheManager<T>,
                     private val callback: (value: T?, isFresh: Boolean) -> Unit) {

    suspend fun load() {
        val storageId = cache.storageId
        val s = SydeRelApplication.appContext?.let { context ->
            ReadLambdaFlow(StorageManager.getDataStore(context).data,
                storageId).first()
        }
        // A missing context or entry is passed on as an empty string, so deserialize must accept
        // it; returning null marks the value stale.
        val value = cache.deserialize(s ?: "")
        val keyTime = cache.tsKey
        val time = SydeRelApplication.appContext?.let { context ->
            ReadLambdaFlow(StorageManager.getDataStore(context).data,
                    keyTime).first() }
        // A missing time gives 0, so the age counts from 1970 and the value comes out stale for
        // any realistic maxAgeHours.
        cache.savedAt = time?.toLong() ?: 0L
        cache.updateValidity(value != null)
        // The result is delivered on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            callback(value, cache.fresh)
        }
    }
}
