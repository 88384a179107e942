/*
 * Serializable id-and-text pair; both fields default to empty strings.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class HighestQualification(var id:String?="", var text:String?="") : Serializable
