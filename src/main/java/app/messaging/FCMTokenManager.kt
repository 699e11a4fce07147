/*
 * Keeps the device's push token and notification language in sync with a server. A singleton is
 * created on first use and builds a Retrofit client that carries TokenManager's token. Its
 * constructor starts an asynchronous TokenFetchJob, which fills cachedToken. updateLanguage
 * rebuilds the client, fetches the token first if none is cached, and passes it to
 * sendTokenUpdate. sendTokenUpdate calls the server only when the language or token differs from
 * what was last stored, and saves both values after the server accepts them. getInstance and
 * updateLanguage throw if TokenManager has not been initialized.
 */
package app.messaging

import androidx.datastore.preferences.core.edit
import app.auth.TokenManager
import app.storage.AuthTokenInterceptor
import app.storage.ReadLambdaFlow
import app.storage.StorageManager
import app.storage.StorageWriteCoroutine
import com.syderel.sa.SydeRelApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import net.synovel.gson.GsonConverterFactory

/**
 * api is a var so that updateLanguage can replace it with a client carrying the current auth
 * token.
 */
class FcmTokenManager(var api: FcmTokenService) {
    /**
     * An empty string means no token has arrived yet, and updateLanguage then fetches one before
     * sending.
     */
    var cachedToken: String = ""

    init {
        // The fetch runs asynchronously, so cachedToken can still be empty when getInstance
        // returns.
        refreshToken(null)
    }

    /**
     * Returns null when there is no application context; otherwise it returns the first value
     * stored under "LAST_FCM".
     */
    suspend fun loadLastToken(): String? {
        val ctx = SydeRelApplication.appContext
        if(ctx != null) {
            return ReadLambdaFlow(
                StorageManager.getDataStore(ctx).data,
                "LAST_FCM"
            ).first()
        }
        return null
    }

    /**
     * Writes the token under "FCM_TOKEN", and a null token removes that key instead. A non-null
     * token is silently dropped when there is no context.
     */
    suspend fun saveToken(token: String?) {
        if(token != null) {
            val ctx = SydeRelApplication.appContext
            if(ctx != null) {
                StorageManager.getDataStore(ctx).edit { suspendCoroutineUninterceptedOrReturn { c ->
                    StorageWriteCoroutine(
                        "FCM_TOKEN",
                        token, null
                    ).invoke(it, c) }
                }
            }
        }
        else {
            StorageManager.remove("FCM_TOKEN")
        }
    }

    /**
     * Mirrors saveToken for "LAST_FCM", which holds the token the server last accepted.
     */
    suspend fun saveLastToken(token: String?) {
        if(token != null) {
            val ctx = SydeRelApplication.appContext
            if(ctx != null) {
                StorageManager.getDataStore(ctx).edit { suspendCoroutineUninterceptedOrReturn { c ->
                    StorageWriteCoroutine(
                        "LAST_FCM",
                        token, null
                    ).invoke(it, c) }
                }
            }
        }
        else {
            StorageManager.remove("LAST_FCM")
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(): FcmTokenManager {
            // The instance is built on the first call, and later calls return it until
            // sharedInstance is reassigned.
            if (sharedInstance == null) {
                sharedInstance = FcmTokenManager(createApi())
            }

            return sharedInstance!!
        }

        // Builds the authenticated API client from the current TokenManager token
        private fun createApi(): FcmTokenService {
            if (!TokenManager.initialized) {
                throw Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS")
            }
            // The token is read once here, so picking up a changed token needs a new createApi
            // call, which updateLanguage makes.
            val token = TokenManager.token

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BASIC

            val client = OkHttpClient.Builder()
                .addInterceptor(AuthTokenInterceptor(token))
                .addInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

            return Retrofit.Builder()
                .baseUrl(SydeRelApplication.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(client)
                .build()
                .create(FcmTokenService::class.java)
        }

        @JvmField
        var sharedInstance: FcmTokenManager? = null
    }


    /**
     * The callback runs only after cachedToken has been assigned the fetched value.
     */
    fun refreshToken(callback: (() -> Unit)? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            TokenFetchJob(
                this@FcmTokenManager
            ) { refreshedToken ->
                cachedToken = refreshedToken
                callback?.invoke()

            }.fetch()
        }

    }

    fun updateLanguage(languageCode: String) {
        if (!TokenManager.initialized) {
            throw Exception("TOKEN MANAGER NOT INITIALIZED YOU HAVE TO CALL TokenManager.initialize FROM YOUR APPLICATION CLASS")
        }
        // When there is no auth token, the method does nothing.
        if (TokenManager.token.isNotEmpty()) {
            api = createApi()

            // If the token is still empty after the refresh, nothing is sent.
            if (cachedToken.isEmpty()) {
                refreshToken {
                    if (cachedToken.isNotEmpty()) {
                        sendTokenUpdate(cachedToken, languageCode)
                    }
                }
            } else {
                sendTokenUpdate(cachedToken, languageCode)
            }
        }
    }

    fun sendTokenUpdate(token: String, language: String) {
        CoroutineScope(Dispatchers.IO).launch {
            var sent = false
            try {
                val ctx = SydeRelApplication.appContext
                val prefLang = ctx?.let {
                    ReadLambdaFlow(
                        StorageManager.getDataStore(it).data,
                        "FCM_NOTIFI_LANG"
                    ).first()
                }
                val lastToken = loadLastToken()

                // Example: if the stored language is "en" and the token is unchanged, a call with
                // "de" sends but a call with "en" is skipped. A null prefLang (no context) never
                // equals language, so that case always sends.
                if (prefLang != language || lastToken != token) {
                    sent = api.updateFcmToken(
                        language,
                        token
                    ).execute().isSuccessful

                }
            } catch (ex: Exception) {
                // The failure is recorded and sent stays false, so nothing is saved and the next
                // call retries.
                FirebaseCrashlytics.getInstance().recordException(ex)
            } finally {
                if (sent) {
                    // Save last token for persistance
                    saveLastToken(token)

                    // Stored only after the server accepted the call, so a later send with the
                    // same language and token skips the request.
                    val ctx = SydeRelApplication.appContext
                    ctx?.let {
                        StorageManager.getDataStore(
                            it
                        ).edit { suspendCoroutineUninterceptedOrReturn { c -> StorageWriteCoroutine("FCM_NOTIFI_LANG", language, null).invoke(it, c) } }
                    }
                }
            }
        }
    }
}
