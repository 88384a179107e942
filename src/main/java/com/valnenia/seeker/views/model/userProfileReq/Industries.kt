/*
 * Serializable id-and-text pair whose fields are non-null and have no defaults, so both must be
 * given.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Industries(var id:String, var text:String) : Serializable
