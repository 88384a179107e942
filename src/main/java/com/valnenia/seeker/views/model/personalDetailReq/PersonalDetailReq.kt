/*
 * Top-level holder nesting the extra details, home town, nationality and equal-opportunity list;
 * each section stays null until set.
 */
package com.valnenia.seeker.views.model.personalDetailReq

import androidx.annotation.Keep

import com.valnenia.seeker.views.model.profiebuilding.EqualOpportunityDetails

@Keep
class PersonalDetailReq {
    /**
     * Nullable, so null means unset rather than false.
     */
    var careerBreak: Boolean?=null
    var additionalPersonalDetail: AdditionalPersonalDetail?=null
    var homeTown: HomeTown?=null
    var nationality: Nationality?=null
    var equalOpportunity:MutableList<EqualOpportunityDetails>?=null
}
