/*
 * Country name, id and ISO code; as a data class it compares, hashes and copies by these values.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NationalityExtraInfoModel(
    var countryName: String?,
    var countryUuId: String?,
    var countryIsoCode: String?
) : Serializable
