package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/*Country flags holders*/
@Keep
data class CountryFlagModel(
    var code: String?,
    var unicode: String?,
    var name: String?,
    var emoji: String?
)
