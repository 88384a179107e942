/*
 * Holds one page of job results: the listed and sponsored jobs, paging data, the available and
 * selected filters, filter labels, follow counts and spell-check data.
 */
package com.valnenia.seeker.views.model.joblisting

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.paging.PagingRes

/**
 * Every parameter has a default, so JobsRes() starts with empty lists, an empty map and new
 * objects instead of nulls.
 */
@Keep
data class JobsRes(
    var data: MutableList<Job>? = mutableListOf(),
    var sponsoredJobs: MutableList<Job>? = mutableListOf(),
    var meta: PagingRes? = PagingRes(),
    var filters: Filters? = Filters(),
    var selectedFilters: Filters? = Filters(),
    var filterLabels: Map<String,String>? = emptyMap(),
    var followedRecruiterCount: Int? = 0,
    var followedCompanyCount: Int? = 0,
    var spellCheck: SpellCheck? = SpellCheck()
)
