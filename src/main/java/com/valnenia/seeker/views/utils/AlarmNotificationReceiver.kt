/*
 * Checks ApplyJobStore when the alarm broadcast arrives and posts a local notification if its job
 * count is nonzero. A null context skips the check. A count of zero posts nothing. A lookup error
 * is only logged.
 */
package com.valnenia.seeker.views.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.currency.data.ApplyJobStore
import app.jsonconverter.ResultCallback
import app.startup.Logger
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.fcm.FirebaseDataMobdel

class AlarmNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            ApplyJobStore.countJobs(context, object : ResultCallback {
                override fun onSuccess(data: Any?) {
                    // The count arrives untyped and is read as an Int. Only a nonzero count, such
                    // as 2, leads to the notification.
                    if ((data as Int) != 0) {
                        showJobAppliedFailedNotification(context)
                    }
                }

                override fun onError(exception: Throwable?) {
                    Logger.error("TAG", "e ${exception?.printStackTrace()}")
                }

            })
        }
    }


    private fun showJobAppliedFailedNotification(context: Context) {
        // The localized title and body are filled from string resources and go to
        // showLocalNotification with a fixed type tag.
        val data = FirebaseDataMobdel()
        data.title = context.getString(R.string.job_applied_failed_title)
        data.type = "JOB_APPLIED_FAILED"
        data.body = context.getString(R.string.job_applied_failed_sub_title)
        showLocalNotification(context, data)
    }
}
