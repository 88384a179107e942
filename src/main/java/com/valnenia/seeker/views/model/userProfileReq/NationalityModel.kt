/*
 * Id and text pair with optional country details in a NationalityExtraInfoModel.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class NationalityModel(
    var id: String?,
    var text: String?,
    var extraInfo: NationalityExtraInfoModel?
) : Serializable
