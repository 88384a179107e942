/*
 * Groups a resume, personal details and a full name into one response, all non-null.
 */
package com.valnenia.seeker.views.model

import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.resumebuilder.models.Resume

data class UserProfileDetailsRes(
    val resumeNameResponse : Resume,
    val profileResponse :  PersonalDetails,
    val fullName: String
)
