/*
 * Wraps a list of DeActiveAccountModel items in data, together with PagingRes metadata in meta.
 */
package com.valnenia.seeker.views.model.common.masterdata

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.paging.PagingRes

/**
 * Each object starts with its own new empty list and PagingRes.
 */
@Keep
class DeActiveAccountResModel (
    var data: MutableList<DeActiveAccountModel> = ArrayList(),
    var meta: PagingRes= PagingRes()

)
