package com.syderel.sa

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.auth.TokenManager
import app.auth.loadAccountStatus
import app.auth.loadCachedToken
import app.messaging.FcmTokenManager
import app.storage.StoredLocaleLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * The application: loads the stored session (token, account status) and language before any
 * screen runs, and holds what the screens share.
 */
class SydeRelApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        loadSession(this)
    }

    companion object {
        @JvmField
        var appContext: Context? = null

        lateinit var instance: SydeRelApplication

        /** Base URL of the backend, the same for every API client. */
        @JvmField
        var baseUrl: String = "https://backend.example/api/"

        /** "ar" or "en": the stored choice, else the system language. */
        @JvmStatic
        var currentLanguage: String = "en"

        /** One-shot request to reload the profile tab. */
        @JvmField
        val loadingState = MutableLiveData<Boolean>()

        /** One-shot request to reload the home tab. */
        @JvmField
        val refreshHome = MutableLiveData<Boolean>()

        @JvmField
        val errorState = MutableLiveData<Boolean>()

        /**
         * Every ViewModel refuses to work until TokenManager is initialised: the token, the
         * account status and the language are read from storage first.
         */
        private fun loadSession(context: Context) {
            val locale = Ref.ObjectRef<String>()
            locale.element = ""
            runBlocking {
                loadCachedToken(context)
                loadAccountStatus(context)
                StoredLocaleLoader(locale, context)()
            }
            currentLanguage = locale.element.ifEmpty { Locale.getDefault().language }
            TokenManager.initialized = true
        }

        /** Starts again from the launcher with the session and language as stored now, as a new process would. */
        @JvmStatic
        fun restartApp() {
            val context = appContext ?: return
            loadSession(context)
            // As in a new process: the push-token client is built again with the token stored now.
            FcmTokenManager.sharedInstance = null
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
