/*
 * Serializable location value where id and text default to empty strings and otherText to null,
 * but extraInfo has no default and must always be passed.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CurrentLocation(var id:String?="", var text:String?="", var otherText:String?=null,
                      var extraInfo: NationalityExtraInfoModel?
) : Serializable
