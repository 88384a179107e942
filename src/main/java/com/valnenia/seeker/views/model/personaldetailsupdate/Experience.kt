/*
 * Holds experience as separate month and year strings, both nullable.
 */
package com.valnenia.seeker.views.model.personaldetailsupdate

import androidx.annotation.Keep

@Keep
class Experience(var months:String?,
                 var years:String?)
