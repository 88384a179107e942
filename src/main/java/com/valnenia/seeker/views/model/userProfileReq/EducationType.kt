package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

/**
 * Both fields default to empty strings rather than null when omitted.
 */
@Keep
class EducationType(var id:String?="", var text:String?="")
