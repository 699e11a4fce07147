/*
 * Turns an upstream Preferences flow into a flow of the string value stored under key, emitting
 * null whenever that entry is absent.
 */
package app.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ReadLambdaFlow(private val upstream: Flow<Preferences>, private val key : String) : Flow<String?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String?>) {
        val prefKey =stringPreferencesKey(key)
        // Each upstream emission maps to one value, so a collector sees every later change to the
        // stored value.
        upstream.map { preferences -> preferences[prefKey] }
            .collect(collector)
    }
}
