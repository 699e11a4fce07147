/*
 * Stores the given locale under the key "locale" through StorageManager, using the application
 * context.
 */
package app.storage

import android.content.Context

class LocaleStoreSaver(private val context: Context, private val locale: String) {
    suspend operator fun invoke() {
        val applicationContext = context.applicationContext
        StorageManager.write(applicationContext, "locale", locale)
    }
}
