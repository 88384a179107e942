/*
 * Groups the name, contact, location, skill, nationality, experience, employment, education and
 * online-presence fields of one profile payload. Name, email and mobile number default to empty
 * values, while most nested objects and lists default to null, so readers must null-check them.
 * additionalPersonalDetail alone is non-nullable.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.login.MobileNumber
import com.valnenia.seeker.views.model.onlinepresence.OnlinePresenceModelReq

@Keep
data class ResumeParserGetPayload(

    var fullName: String? = "",

    var email: String? = "",

    var mobileNumber: MobileNumber? = MobileNumber(),

    var location: LocationResumeParse? = null,

    var skills: MutableList<NameUuidItemResumeParse?>? = null,

    var nationality: LocationResumeParse? = null,

    var experience: ExperienceResumeParse? = null,

    var employments: MutableList<EmploymentsResumeParse?>? = null,

    var educationDetails: MutableList<EducationResumeParse?>? = null,

    var additionalPersonalDetail: PersonalInfoResumeParse = PersonalInfoResumeParse(),

    var locations: MutableList<NameUuidItemResumeParse?>? = null,

    var linkedInUrl: OnlinePresenceModelReq? = null
)
