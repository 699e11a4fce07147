package app.auth

import android.content.Context
import app.storage.StorageManager

object TokenManager {

    @JvmField
    var token: String = ""

    @JvmField
    var accountStatus: String = ""

    @JvmField
    var initialized: Boolean = false

    /**
     * Salva il token nello storage e lo rende disponibile in RAM.
     */
    suspend fun saveToken(context: Context, tokenValue: String) {
        // Storage is written first; if the write throws, the in-memory token stays unchanged.
        StorageManager.write(context.applicationContext, "token", tokenValue)
        token = tokenValue
    }

    /**
     * Salva lo stato account nello storage e lo rende disponibile in RAM.
     * Se [statusValue] è null, rimuove lo stato.
     */
    suspend fun saveAccountStatus(context: Context, statusValue: Int?) {
        // The status is kept as its decimal string, for example 3 becomes "3"; null clears both
        // copies.
        if (statusValue != null) {
            StorageManager.write(context.applicationContext, "account_status", statusValue.toString())
            accountStatus = statusValue.toString()
        } else {
            StorageManager.remove("account_status")
            accountStatus = ""
        }
    }

}
