/*
 * Carries the same education fields as EducationalCreateReq without percentageRange, and adds an
 * id.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class EducationalUpdateReq {
    var college: CollegeReq? = null
    var yearOfPassing: Int? = null
    var educationType: EducationTypeReq? = null
    var marks: String? = null
    var gradingSystem: String? = null
    /**
     * The id starts at 0 rather than null, so an untouched object still carries 0 unless a caller
     * clears it.
     */
    var id: Long? = 0
    var specialization: SepcializationReq? = null
    var board: BoardReq? = null
    var highestQualification: HighestQualificationReq? = null
    var medium: MediumReq? = null


}
