/*
 * Holds a list of recruiter viewed entries together with paging metadata.
 */
package com.valnenia.seeker.views.model.home.modules.recruiteractioncount

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.paging.PagingRes

/**
 * Both fields default to empty objects rather than null.
 */
@Keep
data class RecruiterActionRes(
	var data: List<RecruiterViewedData>? = ArrayList(),
	var meta: PagingRes? = PagingRes()
)
