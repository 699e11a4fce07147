/*
 * Loads the "locale" entry from StorageManager into localeHolder, writing an empty string when the
 * read returns null.
 */
package app.storage

import android.content.Context
import kotlin.jvm.internal.Ref

class StoredLocaleLoader(
    private val localeHolder: Ref.ObjectRef<String>,
    private val context: Context
) {
    suspend operator fun invoke() {
        val loadedLocale = StorageManager.read(context, "locale")
        localeHolder.element = loadedLocale.orEmpty()
    }
}
