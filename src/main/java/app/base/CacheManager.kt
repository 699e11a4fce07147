/*
 * Base for typed caches in the app's data store. Saving runs on the IO dispatcher and writes the
 * value as Gson JSON under storageId, plus the save time in milliseconds under tsKey. Subclasses
 * supply deserialize so CacheLoader can read the value back.
 */
package app.base

import androidx.datastore.preferences.core.edit
import app.storage.StorageManager
import app.storage.StorageWriteListCoroutine
import com.syderel.sa.SydeRelApplication
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class CacheManager<T>(val storageId: String, @JvmField val maxAgeHours: Float) {
    val tsKey = "${storageId}TIME_25544"
    var savedAt = 0L
    var fresh = false

    // Fresh when a value exists and it was saved less than maxAgeHours ago
    fun updateValidity(exists: Boolean) {
        // Age is cut to whole hours before comparing: 5,400,000 ms gives 1, fresh for maxAgeHours
        // 1.5.
        fresh = exists && (Calendar.getInstance().time.time - savedAt) /
                3600000 < maxAgeHours
    }

    fun save(value: T?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Zero or negative maxAgeHours, or a null value, skips the write and leaves savedAt
            // untouched, but freshness is still recomputed.
            if (maxAgeHours > 0.0F && value != null) {
                savedAt = Calendar.getInstance().time.time
                val list = listOf(Pair(storageId, Gson().toJson(value)),
                    Pair(tsKey, savedAt.toString()))
                SydeRelApplication.appContext?.let { context ->
                    StorageManager.getDataStore(context).edit { suspendCoroutineUninterceptedOrReturn { c ->
                        StorageWriteListCoroutine(list, null).invoke(it, c) } }
                }
            }
            updateValidity(value != null)
        }
    }

    abstract fun deserialize(json: String): T?
}
