/*
 * Background worker that counts the queued entries in ApplyJobStore. In the count callback, if
 * HomeActivity.notificationFlag is false and the count is non-zero, it posts a local
 * job-applied-failed notification. If the flag is true, it resets the flag to false through
 * setSessionFlagValue and posts nothing.
 */
package com.valnenia.seeker.views.data.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.fcm.FirebaseDataMobdel
import com.valnenia.seeker.views.utils.showLocalNotification
import com.valnenia.seeker.views.view.home.HomeActivity
import app.currency.data.ApplyJobStore
import app.startup.Logger

class WorkManagerService(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

     /**
      * The type "JOB_APPLIED_FAILED" is set on the model, and showLocalNotification builds the
      * notification from the two string resources.
      */
     fun notifyJobAppliedFailed(context: Context){
        val notiData = FirebaseDataMobdel()
        notiData.title = context.getString(R.string.job_applied_failed_title)
        notiData.type = "JOB_APPLIED_FAILED"
        notiData.body = context.getString(R.string.job_applied_failed_sub_title)
        showLocalNotification(context, notiData)
    }

    override fun doWork(): Result {
        if (context != null) {
            ApplyJobStore.countJobs(context, object : ResultCallback {
                override fun onSuccess(data: Any?) {
                    // This cast assumes countJobs delivers an Int, and any other type throws
                    // inside the callback.
                    val jobCount = data as Int
                    if (HomeActivity.notificationFlag == false) {
                        if (jobCount != 0) {
                            notifyJobAppliedFailed(context)
                        }
                    } else {
                        HomeActivity.setSessionFlagValue(false)
                    }
                }
                override fun onError(error: Throwable?) {
                    var e=   error?.printStackTrace()
                    Logger.error("TAG", "e $e")}
            })
        }
        // doWork reports success whatever the callback receives; errors are only logged, so
        // WorkManager never retries this work.
        return Result.success()
    }
}
