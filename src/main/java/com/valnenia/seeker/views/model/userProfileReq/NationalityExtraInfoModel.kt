package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Being a data class, it compares and copies by these three fields.
 */
@Keep
data class NationalityExtraInfoModel(
    var countryName: String?,
    var countryUuId: String?,
    var countryIsoCode: String?
)
