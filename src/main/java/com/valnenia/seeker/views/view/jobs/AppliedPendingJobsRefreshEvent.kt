/*
 * Wraps one mutable Boolean flag; @Keep shields the class from code shrinking.
 */
package com.valnenia.seeker.views.view.jobs

import androidx.annotation.Keep

@Keep
class AppliedPendingJobsRefreshEvent(var isRefresh: Boolean)
