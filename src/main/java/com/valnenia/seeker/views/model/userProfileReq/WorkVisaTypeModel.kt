package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Data class, so equality compares id and text, not identity.
 */
@Keep
data class WorkVisaTypeModel(
    var id:String? = "",
    var text:String? = ""
)
