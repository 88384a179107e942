/*
 * Posts the app's notifications and schedules a periodic background job for pending jobs.
 * schedulePendingJobNotifier reads an hour interval from MonsterPreferences and registers
 * WorkManagerService under one unique work name, and NotificationUtils forwards to it.
 * showLocalNotification fetches the user token off the main thread, picks a tap target from the
 * payload type and posts under a fixed id. showNotification posts synchronously on a channel the
 * caller names, with an optional Uri on the intent. UtillFunctions reads and writes longs in the
 * same preferences through MSApplication.context.
 */
package com.valnenia.seeker.views.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.services.WorkManagerService
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.fcm.FirebaseDataMobdel
import com.valnenia.seeker.views.view.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

fun schedulePendingJobNotifier(context: Context) {
    val pref: MonsterPreferences = MonsterPreferences.getInstance(context)
    // 0 is the fallback passed in; a 0 result returns early below, and a null result skips
    // scheduling at the req check.
    val intervalHours: Long? = pref.getLong("notificationIntervalHourTimeForPendingJob", 0L)

    // if value is explicitly zero, do nothing
    if (intervalHours == 0L) return

    // A stored 6, for example, gives a request that runs WorkManagerService about every 6 hours.
    val req = intervalHours?.let {
        PeriodicWorkRequest.Builder(WorkManagerService::class.java, it, TimeUnit.HOURS)
            .build()
    }
    if (req != null) {
        // Under one unique name with UPDATE, repeated calls keep a single periodic job and apply a
        // changed interval to it instead of queueing a duplicate.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "pending_job_notifier",
            ExistingPeriodicWorkPolicy.UPDATE,
            req
        )
    }
}

fun showLocalNotification(context: Context,data: FirebaseDataMobdel?) {
    // The scope is made per call and bound to no lifecycle; the token read runs on IO and the rest
    // resumes on Main.
    CoroutineScope(Dispatchers.Main).launch {
        val token = withContext(Dispatchers.IO) {
            getUserToken(context)
        }
        var intent = Intent()
        // With no token FlutterLaunchActivity starts at once, and the notification is still posted
        // with an Intent that names no target.
        if (token == null) {
            FlutterLaunchActivity.start(context, "")
        } else {
            intent = if (data != null) {
                // Only a JOB_APPLIED_FAILED payload adds the TRACK_SCREEN extra; any other type,
                // or a null payload, opens HomeActivity with no extra.
                if (data.type == "JOB_APPLIED_FAILED")
                    Intent(context, HomeActivity::class.java)
                        .putExtra("notification_data", "TRACK_SCREEN")
                else Intent(context, HomeActivity::class.java)
            } else Intent(context, HomeActivity::class.java)

            // CLEAR_TOP clears the activities above an existing HomeActivity in the task, and
            // setPackage keeps the intent inside this app.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.setPackage(context.applicationContext.packageName)
        }

        // Android 12 and later require a mutability flag. Request code 0 means UPDATE_CURRENT puts
        // the new extras into the earlier pending intent, and below S, ONE_SHOT lets a tap fire it
        // only once.
        val pendingIntent: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_ONE_SHOT
        )

        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // A null payload leaves the title and text empty.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.noti_trans)
            .setContentTitle(data?.title)
            .setContentText(data?.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data?.body))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)

        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On Android 8 and later the channel must exist before notify. Creating it again with the
        // same id does not reset the importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // With the fixed id 0, each call replaces the notification this function posted before
        // instead of adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }
}

/**
 * A notification that opens the home screen; with an intent path the home screen opens the page
 * the path names.
 */
fun showNotification(
    context: Context,
    title: String,
    body: String,
    channelName: String,
    channelDescription: String,
    largeIcon: android.graphics.Bitmap?,
    intentPath: String?,
    isSimpleIntent: Boolean
) {
    val intent = Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // A simple intent or an empty path opens the home screen with no data Uri.
    if (!isSimpleIntent && !intentPath.isNullOrEmpty()) intent.data = android.net.Uri.parse(intentPath)
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // channelName serves as both the channel id and its visible name, and the builder below
        // posts to that same id.
        val channel = NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = channelDescription
        notificationManager.createNotificationChannel(channel)
    }
    val builder = NotificationCompat.Builder(context, channelName)
        .setSmallIcon(R.drawable.noti_trans)
        .setContentTitle(title)
        .setContentText(body)
        .setLargeIcon(largeIcon)
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
    // The id comes from the title's hash, so calls with the same title replace each other and
    // different titles stack.
    notificationManager.notify(title.hashCode(), builder.build())
}

/** The notification helpers under the name the apply flow uses. */
object NotificationUtils {
    /**
     * The fully qualified name reaches the top-level function; an unqualified call would resolve
     * to this member and recurse forever.
     */
    fun schedulePendingJobNotifier(context: Context) = com.valnenia.seeker.views.utils.schedulePendingJobNotifier(context)
}

/** Keys and stored values of the notification helpers. */
object UtillFunctions {
    const val SEEKER_JOB_ALERT_CHANNEL_ID = "SEEKER_JOB_ALERT_CHANNEL_ID"
    const val TIME_CALCULATION_FOR_NOTIFICATION = "TIME_CALCULATION_FOR_NOTIFICATION"

    /**
     * A stored null and the 0 fallback both read as 0, so callers can't tell an unset key from a
     * stored 0.
     */
    fun getLong(key: String): Long = MonsterPreferences.getInstance(MSApplication.context).getLong(key, 0L) ?: 0L

    fun setLong(key: String, value: Long) = MonsterPreferences.getInstance(MSApplication.context).putLong(key, value)
}
