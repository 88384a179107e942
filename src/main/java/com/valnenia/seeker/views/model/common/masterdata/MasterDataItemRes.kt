/*
 * Holds one page of master-data items together with its paging metadata.
 */
package com.valnenia.seeker.views.model.common.masterdata

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.common.paging.PagingRes

@Keep
data class MasterDataItemRes(
    var data: List<MasterDataItem> = arrayListOf(),
    var meta: PagingRes = PagingRes()
)
