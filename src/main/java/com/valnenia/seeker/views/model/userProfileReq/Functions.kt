/*
 * Plain id-and-text pair with non-null strings and no defaults; not Serializable.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class Functions(var id:String, var text:String)
