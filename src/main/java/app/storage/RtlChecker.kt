/*
 * Reads the stored "locale" value into the shared holder, putting an empty string there when the
 * read gives null.
 */
package app.storage

import android.content.Context
import kotlin.jvm.internal.Ref

class RtlChecker(private val localeHolder: Ref.ObjectRef<String>, private val context: Context) {
    suspend operator fun invoke() {
        val locale = StorageManager.read(context, "locale")
        localeHolder.element = locale ?: ""
    }
}
