/*
 * Mutable holder for work-experience and personal profile fields of one user. Every property
 * starts null except two: fullName starts as an empty string, and additionalPersonalDetail starts
 * as a pre-built object.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

import com.valnenia.seeker.views.model.personalDetailReq.Nationality

@Keep
class WorkExperienceModel {

    var fullName : String = ""

    var experienceLevel: String? = null
    var uuidNationality: String? = null

    var uuidLocation : String? = null

    var nationality: Nationality? = null

    var expYears: Int? = null
    var expMonths: Int? = null
    var isFresher: Boolean? = null
    var loca: String? = null
    var isoCodeLocation: String? = null

    var currentLocation : CurrentLocation? = null

    var socialPresence : Presences? = null

    /**
     * Built with its eleventh and twelfth arguments as new CurrentDesignation objects and its
     * fourteenth as a new Experience. The other eighteen arguments are null, so only those three
     * nested parts exist before anything fills them.
     */
    var additionalPersonalDetail: AdditionalPersonalDetail? = AdditionalPersonalDetail(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        CurrentDesignation(),
        CurrentDesignation(),
        null,
        Experience(),
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
}
