/*
 * Turns Firebase data messages into local notifications and passes refreshed push tokens to
 * FcmTokenManager. onMessageReceived reads title, body, type and model_id from the data payload.
 * For type "offer" it fetches that offer on an IO coroutine through a Retrofit client built per
 * message with the stored auth token, and the notification opens the offer details screen. If that
 * lookup fails in any way, the notification opens MainActivity instead. Messages of other types
 * produce a notification only when both title and body are non-empty, and showNotification posts
 * every notification under id 0, so the newest replaces the one shown.
 */
package com.syderel.sa.cloudMessaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.syderel.sa.SydeRelApplication
import com.syderel.sa.R
import com.syderel.sa.main.MainActivity
import com.syderel.sa.main.offers.offerDetails.OfferDetailsActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import app.messaging.FcmTokenManager
import app.offers.api2.OffersApi
import app.storage.AuthTokenInterceptor
import app.storage.StorageManager
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import net.synovel.gson.GsonConverterFactory

class SyderelFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Messages with an empty data map are ignored entirely, even if they carry a notification
        // payload.
        if (data.isNotEmpty()) {
            val title = data["title"]
            val body = data["body"]
            // A fixed locale keeps the case folding independent of the device language, so "Offer"
            // or "OFFER" still matches "offer".
            val type = data["type"]?.lowercase(Locale.ENGLISH)
            val modelId = data["model_id"]
            
            if (type == "offer") {
                // The lookup below uses the blocking execute(), so it runs on the IO dispatcher
                // rather than the calling thread.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // A missing token throws straight into the catch, which still posts a
                        // plain notification.
                        val token = StorageManager.read(applicationContext, "token") ?: throw Exception()
                        // A missing model_id becomes the string "null", and a non-numeric one such
                        // as "abc" also fails toInt(); both land in the catch, while "42" gives
                        // 42.
                        val offerId = modelId.toString().toInt()

                        // Build an authenticated API client for the offer lookup
                        val loggingInterceptor = HttpLoggingInterceptor()
                        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                        val client = OkHttpClient.Builder()
                            .addInterceptor(AuthTokenInterceptor(token))
                            .addInterceptor(loggingInterceptor)
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .build()
                        // A non-2xx reply only makes isSuccessful false, while a network error or
                        // a timeout after 60 s throws into the catch.
                        val offerResult = Retrofit.Builder()
                            .baseUrl(SydeRelApplication.baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(Gson()))
                            .client(client)
                            .build()
                            .create(OffersApi::class.java)
                            .offerDetails(offerId)
                            .execute()

                        if (offerResult.isSuccessful) {
                            // A successful reply without an offer throws at the !!, which also
                            // falls back to the plain notification; missing title or body become
                            // the defaults passed here.
                            val intent = OfferDetailsActivity.LAUNCHER.createIntent(applicationContext, offerResult.body()?.offer!!)
                            showNotification(this@SyderelFirebaseMessagingService, title ?: "Coffee Rewards", body ?: "New Notification", intent)
                        } else {
                            showNotification(this@SyderelFirebaseMessagingService, title ?: "Coffee Rewards", body ?: "New Notification")
                        }
                    } catch (e: Exception) {
                        showNotification(this@SyderelFirebaseMessagingService, title ?: "Coffee Rewards", body ?: "New Notification")
                    }
                }
            } else if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
                // Non-offer messages with a null or empty title or body are dropped without a
                // notification.
                showNotification(this, title, body)
            }
        }
    }

    /**
     * Stores the refreshed token in the FcmTokenManager singleton first, then calls updateLanguage
     * with the app's current language code.
     */
    override fun onNewToken(newToken: String) {
        val fcmTokenManager = FcmTokenManager.getInstance()
        val languageCode = SydeRelApplication.currentLanguage
        fcmTokenManager.cachedToken = newToken
        fcmTokenManager.updateLanguage(languageCode)
    }

    companion object {
        /**
         * offerIntent, when given, replaces the MainActivity target; context, when given, supplies
         * the channel id string and the builder's context instead of the service.
         */
        fun showNotification(service: SyderelFirebaseMessagingService, title: String, text: String, offerIntent: Intent? = null, context: Context? = null) {
            val intentNotify = Intent(service, MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and any
            // activities above it are closed.
            intentNotify.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val stackBuilder = TaskStackBuilder.create(service)
            // Parent activities declared for the target are put under it, so Back from offer
            // details goes to the parent instead of leaving the app.
            stackBuilder.addNextIntentWithParentStack(offerIntent ?: intentNotify)
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, and its extras are overwritten by the latest intent.
            val pending = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            try {
                // The same string is also used as the channel's visible name when the channel is
                // created below.
                val id = (context ?: service).getString(R.string.notification_channel_id)
                // Use a vector drawable or ContextCompat if vector
                val bitmap = ContextCompat.getDrawable(service.baseContext, R.drawable.bene_brown_logo_square)?.toBitmap()
                    
                // On Android O and later, the channel's settings decide the sound, so this only
                // takes effect on older versions.
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder = NotificationCompat.Builder(context ?: service, id)
                    .setSmallIcon(R.drawable.blank_offers_logo)
                    .setLargeIcon(bitmap)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pending)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from API 26; creating one whose id already exists leaves its
                // importance as it is, so this can run on every call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            id, service.getString(R.string.notification_channel_id),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )
                }
                // The fixed id 0 makes each new notification replace the one currently shown.
                notificationManager.notify(0, notificationBuilder.build())
            } catch (e: Exception) {
                // Any failure is printed to standard output and no notification is shown.
                print(e.toString())
            }
        }
    }
}
