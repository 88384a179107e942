/*
 * Serializable record of one education entry, combining nested lookup objects such as
 * qualification, specialization, college and board with year and score fields.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only isAutoUpdated has a default (false), so every other field must be passed. percentage is a
 * Double, while percentageRange and marks are strings.
 */
@Keep
class Educations(
    var id : Long?,
    var highestQualification : HighestQualification?,
    var specialization : Specialization?,
    var college : College?,
    var educationType : EducationType?,
    var yearOfPassing : String?,
    var percentage : Double?,
  var board : Board?,
  var medium : Medium?,
    var  percentageRange : String?,
    var  gradingSystem : String?,
    var  marks : String?,
    var isAutoUpdated: Boolean = false

) : Serializable
