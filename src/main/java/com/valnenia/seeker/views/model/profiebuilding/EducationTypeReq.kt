/*
 * Both fields have defaults, so EducationTypeReq() is valid, and equals compares both.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
data class EducationTypeReq(var id: String? = "", var text: String? = "")
