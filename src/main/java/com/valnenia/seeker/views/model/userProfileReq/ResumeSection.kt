/*
 * Pairs a nullable Resume, which has no default, with a flag that defaults to false.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ResumeSection(var isAutoUpdated: Boolean = false, var resume: Resume?) : Serializable
