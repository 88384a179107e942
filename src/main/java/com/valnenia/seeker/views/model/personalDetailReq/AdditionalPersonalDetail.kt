/*
 * Mutable holder for one person's extra details, linking location, visa, residency and disability
 * types; @Keep keeps class and members through code shrinking.
 */
package com.valnenia.seeker.views.model.personalDetailReq

import androidx.annotation.Keep

import com.valnenia.seeker.views.model.personaldetailsupdate.CurrentLocation
import com.valnenia.seeker.views.model.profiebuilding.ResidentStatusReq
import com.valnenia.seeker.views.model.profiebuilding.WorkAuthorizedCountriesReq
import com.valnenia.seeker.views.model.userProfileReq.WorkVisaTypeModel

@Keep
class AdditionalPersonalDetail {
    var currentLocation: CurrentLocation? = null
    var dob: String? = null
    /**
     * Each lateinit field here (gender, maritalStatus, category, workStatusUSA) must be assigned
     * before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var gender: Gender
    var permanentAddress: String? = null
    var pincode: String? = null
    lateinit var maritalStatus: MaritalStatus
    var differentlyAbled: Boolean = false
    lateinit var category: Category
    var disability: Disability? = null
    var workVisaType: WorkVisaTypeModel? = null
    /**
     * Nullable Boolean, so null (never set) is distinct from false.
     */
    var workVisaTypeUpdated:Boolean?=null
    lateinit var workStatusUSA: WorkStatusUSA
    var passportNumber: String? = null
    var residentCountries: MutableList<ResidentStatusReq>? = null
    var workAuthorizedCountries: MutableList<WorkAuthorizedCountriesReq>? = null
}
