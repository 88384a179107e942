/*
 * Holds a role, sub-role, time and notice period as nullable text.
 */
package com.valnenia.seeker.views.model.profile

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Implements Serializable so instances can pass through Java serialization.
 */
@Keep
class WorkExperienceModel(var role:String? = "",
                          var subRole:String? = "",
                          var time:String? = "",
                          var noticePeriod:String? = "") : Serializable
