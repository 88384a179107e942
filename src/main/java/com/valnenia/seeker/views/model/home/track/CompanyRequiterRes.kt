package com.valnenia.seeker.views.model.home.track

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.jobinfo.CompanyRequriterModel
import com.valnenia.seeker.views.model.common.paging.PagingRes

/**
 * One page of followed or premium companies and recruiters, with the server's paging block.
 */
@Keep
data class CompanyRequiterRes(
    var data: MutableList<CompanyRequriterModel>? = ArrayList(),
    var meta: PagingRes? = PagingRes()
)
