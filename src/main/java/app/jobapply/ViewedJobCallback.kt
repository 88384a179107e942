/*
 * Receives viewed-status responses and loading changes from JobApplyHelper's viewed-status
 * request.
 */
package app.jobapply

import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes

interface ViewedJobCallback {
    fun onViewedJobs(viewedJobRes: ViewedJobRes?)

    fun onLoadingChanged(visible: Boolean)
}
