/*
 * Wraps a non-null list of CourseAndCertifications entries as one Serializable section.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CourseAndCertificationSection(
    var courseAndCertifications: List<CourseAndCertifications>
) : Serializable {
}
