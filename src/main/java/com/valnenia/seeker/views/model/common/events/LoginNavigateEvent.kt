/*
 * Carries a navigation request named by one of the ACTION_ strings, with a source code and
 * optional job, alert, id and filter data set after construction. Callers build it with an action
 * and then fill the mutable fields. Only action sits in the constructor, so the generated equals,
 * hashCode, copy and toString consider action alone; two events with different jobs or sources
 * still compare equal.
 */
package com.valnenia.seeker.views.model.common.events

import android.os.Bundle

import androidx.annotation.Keep

import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo

@Keep
data class LoginNavigateEvent constructor(val action : String){
    companion object {
        const val ACTION_POSTED_JOBS    = "action_posted_jobs"
        const val ACTION_SAVE_JOB       = "action_save_job"
        const val ACTION_APPLY          = "action_apply"
        const val ACTION_SIMILAR_APPLY  = "action_similar_apply"
        const val ACTION_FOLLOW_COM     = "action_follow_com"
        const val ACTION_FOLLOW_REC     = "action_follow_rec"
        const val ACTION_MORE_JOBS      = "action_more_jobs"
        const val ACTION_PROFILE        = "profile"
        const val ACTION_CREATE_JOB_ALERT = "create_job_alert"
        const val ACTION_UPDATE_JOB_ALERT = "update_job_alert"
        const val ACTION_CREATE_JOB_ALERT_SRP = "create_job_alert_srp"
        const val ACTION_CREATE_JOB_ALERT_JD = "create_job_alert_jd"
        const val ACTION_REPORT_JOB      = "report_job"

        const val FROM_JOB_LISTING      = 1
        const val FROM_JOB_DETAIL       = 2
        const val FROM_HOME             = 3
        const val FROM_JOB_DETAIL_SIMILAR = 4
        const val FROM_JOB_LISTING_SIMILAR = 5
        const val FROM_COMPANY_DETAIL = 6

        /**
         * Numbered 7, just after the FROM_ codes 1 to 6, so it never collides with them if stored
         * in from.
         */
        const val AFTER_PROFILE_INIT = 7
    }

    /**
     * Defaults to 0, which matches none of the constants above, so an unset source can be told
     * apart.
     */
    var from: Int = 0
    var job : Job ?= null
    var jobAlertInfo : JobAlertInfo ?= null
    var jobId : String ?= null
    var isStarted : Boolean = false
    var filters: Bundle? = null
}
