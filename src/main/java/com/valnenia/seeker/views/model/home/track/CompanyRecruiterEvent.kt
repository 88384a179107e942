package com.valnenia.seeker.views.model.home.track

import androidx.annotation.Keep
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity

/**
 * A loaded page of companies or recruiters, marked as a first or a following page.
 */
@Keep
data class CompanyRecruiterEvent(
    val type: JobListingActivity.FetchType,
    val companyRequiterRes: CompanyRequiterRes?
)
