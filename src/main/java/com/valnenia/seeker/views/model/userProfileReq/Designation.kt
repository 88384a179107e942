/*
 * Serializable id-and-text pair whose otherText defaults to null, unlike the empty-string defaults
 * of id and text.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Designation(var id:String?="", var text:String?="", var otherText:String?=null) : Serializable
