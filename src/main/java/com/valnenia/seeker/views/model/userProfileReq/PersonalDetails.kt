/*
 * Serializable holder for a user's personal details: identity and name fields, email and mobile
 * lists, home town, nationality, location, visibility flags, avatar, experience level, job search
 * stage and equal-opportunity entries.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.personalDetailReq.HomeTown
import com.valnenia.seeker.views.model.profiebuilding.EqualOpportunityDetails
import java.io.Serializable

/**
 * Most parameters are nullable and have no default, so every caller must pass them. Only
 * registartionDate defaults to null, and profileId and kiwiUserId default to empty strings and are
 * non-null. Keep stops code shrinking from removing or renaming the class.
 */
@Keep
class PersonalDetails(var uuid: String?,
                      var fullName: String?,
                      var firstName: String?,
                      var lastName: String?,
                      var displayName: String?,
                      var site: String?,
                      var country: String?,
                      var emails: List<Emails>?,
                      var mobileNumbers: List<MobileNumbers>?,
                      var homeTown: HomeTown?,
                      var nationality: NationalityModel?,
                      var updatedAt: String?,
                      var additionalPersonalDetail: AdditionalPersonalDetail?,
                      var visibility:Boolean?,
                      var profileVisibility:Boolean?,
                      var location: LocationReq?,
                      var avatar:String?, var experienceLevel:String?, var registartionDate:Long?=null ,
                      var socialProviders: List<String>?,
                      var jobSearchStage:JobSearchStage?,
                      var careerBreak:Boolean?,
                      var equalOpportunity:List<EqualOpportunityDetails>?,
                      var profileId: String= "" ,var  kiwiUserId: String= "") : Serializable {
}
