/*
 * Holds profile title, experience, location and a required MobileNumbers at construction; salary,
 * visa type and the visa-updated flag start null and are assigned afterwards. @Keep stops R8 or
 * ProGuard from removing or renaming members.
 */
package com.valnenia.seeker.views.model.personaldetailsupdate

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.WorkVisaTypeModel

@Keep
class AdditionalPersonalDetailModel (
    var profileTitle:String?,
    var experience: Experience?,
    var currentLocation: CurrentLocation?,
    var mobileNumber: MobileNumbers,
){
    var currentSalary: CurrentSalary? =null
    var workVisaType : WorkVisaTypeModel? = null
    var workVisaTypeUpdated : Boolean? = null
}
