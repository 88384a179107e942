/*
 * Holds one education entry as mutable nullable fields that all start null, so a caller fills in
 * only what it has.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class EducationalCreateReq {
    var college: CollegeReq? = null
    var yearOfPassing: Int? = null
    var educationType: EducationTypeReq? = null
    /**
     * Marks are kept as text rather than a number, so whatever form the caller gives passes
     * through unchanged.
     */
    var marks: String? = null
    var gradingSystem: String? = null
    var percentageRange: String? = null
    var specialization: SepcializationReq? = null
    var board: BoardReq? = null
    var highestQualification: HighestQualificationReq? = null
    var medium: MediumReq? = null
}
