/*
 * A mutable holder for one education entry with no constructor parameters. Every field starts null
 * and is assigned one at a time.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep

@Keep
class EducationReq {
    var educationType: EducationTypeReq? = null
    var highestQualification: HighestQualificationReq? = null
    var specialization: SepcializationReq? = null
    var college: CollegeReq? = null
    var board: BoardReq? = null
    var medium: MediumReq? = null
    var yearOfPassing: Int? = null
    var id: String?= null
}
