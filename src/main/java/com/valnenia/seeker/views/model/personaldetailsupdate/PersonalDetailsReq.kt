/*
 * Bundles name, experience level, nationality and the nested AdditionalPersonalDetailModel, all
 * nullable and mutable.
 */
package com.valnenia.seeker.views.model.personaldetailsupdate

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.personalDetailReq.Nationality

@Keep
class PersonalDetailsReq (var fullName:String?,var experienceLevel:String?,
                          var additionalPersonalDetail: AdditionalPersonalDetailModel?,
                          var nationality: Nationality?)
