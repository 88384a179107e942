/*
 * Holds a profile section response whose only content is the personal details.
 */
package com.valnenia.seeker.views.model

import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails

data class ProfileSectionResData (
    val personal_details: PersonalDetails
)
