package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class CurrentDesignation(var id:String?="", var text:String?="")
