/*
 * Serializable wrapper around a non-null list of Educations that has no default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class EducationDetailSection(
    var educations:  List<Educations>
): Serializable
