/*
 * A location pair whose id and text are both non-null and required.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class Locations(var id:String, var text:String)
