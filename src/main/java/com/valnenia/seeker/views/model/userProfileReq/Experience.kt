/*
 * Serializable duration split into months and years, both nullable and defaulting to null.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Experience(var months:Int?=null, var years:Int?=null) : Serializable
