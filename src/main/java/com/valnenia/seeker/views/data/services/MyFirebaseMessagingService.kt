/*
 * Handles Firebase Cloud Messaging traffic for the app. Incoming messages may go to CleverTap's
 * handler, and any message with a notification payload is also posted by showNotification.
 * showNotification runs in a main-thread coroutine: it fetches the image and user token on the IO
 * dispatcher, builds a target Intent, wraps it in a PendingIntent and posts it on the configured
 * channel. onNewToken sends refreshed tokens to analytics tracking and saves them in preferences.
 */
package com.valnenia.seeker.views.data.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getUserToken
import com.valnenia.seeker.views.view.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.startup.Logger
import push.PushMessageChecker

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val logTag = "MyFirebaseMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages that PushMessageChecker does not treat as external reach CleverTap, and
        // then only when the "nt" data value converts to a non-empty string.
        if (!PushMessageChecker.isExternalMessage(remoteMessage)) {
            if (remoteMessage.data.get("nt").toString().length != 0) {
                CTFcmMessageHandler().createNotification(applicationContext, remoteMessage)
            }
        }

        // This check is separate from the CleverTap branch, so both can run for the same message.
        val notification = remoteMessage.notification
        if (notification != null) {
            Logger.debug(logTag, "Message Notification Body: " + notification.body)
            // The data's type and subType name the screen that the tap opens.
            showNotification(
                notification.title,
                notification.body, remoteMessage.data["type"], remoteMessage.data["subType"],
                notification.imageUrl.toString(), null
            )
        }
    }


    private fun showNotification(
        title: String?,
        body: String?,
        type: String?,
        subType: String?,
        imageUrl: String?,
        extra :String?
    ) {
        // Each call starts a new scope that is not bound to the service lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            var bitmap: Bitmap? = null
            if (imageUrl != null) {
                // Glide's submit().get() blocks until the image loads, so it runs on IO; any
                // exception gives a null bitmap, and the notification is then posted without a
                // picture.
                bitmap = withContext(Dispatchers.IO) {
                    try {
                        val futureTarget = Glide.with(this@MyFirebaseMessagingService)
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                        futureTarget.get()
                    } catch (exception: Exception) {
                        null
                    }
                }
            }
            val tokenData = withContext(Dispatchers.IO) {
                getUserToken(this@MyFirebaseMessagingService)
            }
            lateinit var intent: Intent
            // With no user token, FlutterLaunchActivity is started at once with an empty string,
            // and the notification gets a bare Intent with no target component.
            if (tokenData == null) {
                FlutterLaunchActivity.start(this@MyFirebaseMessagingService, "")
                intent = Intent()
            } else {
                intent = Intent(this@MyFirebaseMessagingService, HomeActivity::class.java)

                // For any type other than these three, including null, the intent keeps
                // HomeActivity as its target and gets no extras.
                when(type) {

                    "profile_performance" -> { // Profile performance with proper tracking
                        var PROFILE_COUNT_STATUS_TYPE_VALUE: String
                        // For example, subType "PROFILE_CONTACTED" maps to "CONTACTED_YOU". Any
                        // unmatched subType, including null, maps to "PROFILE_BOOKMARKED".
                        when (subType) {
                            "PROFILE_VIEWED" ->
                                PROFILE_COUNT_STATUS_TYPE_VALUE = "PROFILE_VIEWED"
                            "PROFILE_CONTACTED" ->
                                PROFILE_COUNT_STATUS_TYPE_VALUE = "CONTACTED_YOU"
                            else -> PROFILE_COUNT_STATUS_TYPE_VALUE = "PROFILE_BOOKMARKED"
                        }
                        intent.putExtra("type", "FromCleverTapPushProfilePerformance")
                        intent.putExtra("fromScreenName", "FromCleverTapPush")
                        intent.putExtra("profileStatsClicked", PROFILE_COUNT_STATUS_TYPE_VALUE)
                    }
                    "verify_mobile" -> {// Verify Mobile With Proper Tracking
                        intent.putExtra("type", "FromCleverTapPushVerifyMobile")
                        intent.putExtra("fromScreenName", "FromCleverTapPush")
                    }
                    "verify_email" -> { // Verify Email With Proper Tracking
                        intent.putExtra("type", "FromCleverTapPushVerifyEmail")
                        intent.putExtra("fromScreenName", "FromCleverTapPush")
                    }
                    else -> { Intent(this@MyFirebaseMessagingService, HomeActivity::class.java) }
                }


            }
            // CLEAR_TOP brings an existing HomeActivity to the front and closes the activities
            // above it, so no second copy is stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent: PendingIntent
            // From Android 12, a PendingIntent must declare whether it is mutable. Older versions
            // accept 0 as the flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The request code is a random value from 0 to 99. Different notifications
                // therefore usually get separate PendingIntents, so one tap target does not
                // replace another.
                pendingIntent = PendingIntent.getActivity(
                    this@MyFirebaseMessagingService,
                    (Math.random() * 100).toInt(),
                    intent, PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                pendingIntent = PendingIntent.getActivity(
                    this@MyFirebaseMessagingService, (Math.random() * 100).toInt(), intent,
                    0
                )
            }
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this@MyFirebaseMessagingService, channelId)
                .setSmallIcon(R.drawable.noti_trans)
                .setContentTitle(title).setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
            // When an image loaded, BigPictureStyle replaces the BigTextStyle set above, and the
            // full body text is no longer shown expanded.
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap)
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            }
            notificationBuilder.setContentIntent(pendingIntent)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist from Android 8. Creating one again with the same id does not reset a
            // user's changes to its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Foundit Jobs",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The id is random from 0 to 9. Posting with an id that is still showing replaces that
            // notification, so with only ten ids, older notifications can be overwritten.
            notificationManager.notify((Math.random() * 10).toInt(), notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Logger.debug(logTag, "Refresh token received")

        // Empty tokens are ignored. A non-empty token is pushed to analytics and stored under
        // "fcm_device_token".
        if (token.isNotEmpty()) {
            AnalyticsTrackingUtils.getInstance(this).pushDeviceToken(token)
            MonsterPreferences.getInstance(this).storeString("fcm_device_token", token)
        }
    }
}
