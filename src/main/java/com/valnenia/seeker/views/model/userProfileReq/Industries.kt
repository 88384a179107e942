package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Unlike Gender, id and text are non-null and have no defaults.
 */
@Keep
class Industries(var id:String, var text:String)
