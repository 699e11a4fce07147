package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.syderel.sa.SydeRelApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/**
 * Single shared holder, since DataStore allows only one active instance per file and every caller
 * here uses "prefs".
 */
object StorageManager {

    private var dataStore: DataStore<Preferences>? = null

    @Synchronized
    fun getDataStore(context: Context): DataStore<Preferences> {
        if (dataStore == null) {
            // SupervisorJob keeps one failed child from cancelling the scope the DataStore lives
            // in; IO suits file access.
            val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

            val preferenceDataStore = PreferenceDataStoreFactory.create(
                scope = coroutineScope
            ) {
                // "prefs" is the file name to store the data
                context.preferencesDataStoreFile("prefs")
            }

            // dataStore is the property level variable
            dataStore = preferenceDataStore
        }

        // Never null here: the branch above assigns it on the first call.
        return dataStore!!

    }

    /**
     * Read the string value for given key as LiveData.
     */

    fun readAsLiveData(context: Context, key : String) : LiveData<String?> {
        var preferenceDataStore = getDataStore(context)
        return ReadLambdaFlow(preferenceDataStore.data, key).
        asLiveData()
    }

    /**
     * Remove value for given key using the application context, if it is available
     */
    suspend fun remove(key : String) {
        // If appContext is null, nothing is removed and no error is raised.
        SydeRelApplication.appContext?.let {
            removeKey(it, key)
        }
    }


    /**
     * Read the first stored string value for given key
     */
    suspend fun read(context: Context, key: String): String? {
        // Takes only the current value instead of following later changes; null when the key is
        // absent.
        return ReadLambdaFlow(getDataStore(context).data, key).first()
    }

    /**
     * Remove given key and value suspending call
     */
    suspend fun removeKey(context: Context, key: String) {
        getDataStore(context).edit { preferences ->
            preferences.remove(stringPreferencesKey(key))
        }
    }

    /**
     * Write the given key and value suspending call
     */
    suspend fun write(context: Context, key: String, value: String) {
        // Replaces any earlier value stored under the same key.
        getDataStore(context).edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

}
