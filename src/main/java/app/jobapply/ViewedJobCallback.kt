package app.jobapply

import com.valnenia.seeker.views.model.common.viewedStatus.ViewedJobRes

/**
 * Delivers viewed-job results, which may be null, and loading visibility.
 */
abstract class ViewedJobCallback {
    abstract fun onViewedJobs(viewedJobRes: ViewedJobRes?)

    abstract fun onLoadingChanged(visible: Boolean)
}
