/*
 * Holds a user's extra personal profile data as one mutable object that Java serialization can
 * write. Every field is nullable except experience, which must always be given. Only gender has a
 * default, a new Gender().
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.personalDetailReq.WorkStatusUSA
import com.valnenia.seeker.views.model.profiebuilding.ResidentStatusReq
import com.valnenia.seeker.views.model.profiebuilding.WorkAuthorizedCountriesReq
import java.io.Serializable

/**
 * currentCompany reuses the CurrentDesignation type rather than Company, so it has the same shape
 * as currentDesignation.
 */
@Keep
class AdditionalPersonalDetail(
        var differentlyAbled: Boolean?,
        var profileTitle: String?,
        var passportNumber: String?,
        var pincode: String?,
        var permanentAddress: String?,
        var dob: String?,
        var languages: List<Languages>?,
        var category: Category?,
        var gender: Gender? = Gender(),
        var maritalStatus: MaritalStatus?,
        var currentDesignation: CurrentDesignation?,
        var currentCompany: CurrentDesignation?,
        var currentSalary: CurrentSalary?,
        var experience: Experience,
        var currentLocation: CurrentLocation?,
        var workVisaType: WorkVisaTypeModel?,
        var disability: Disability?,
        var residentCountries: List<ResidentStatusReq>?,
        var workAuthorizedCountries: List<WorkAuthorizedCountriesReq>?,
        var workStatusUSA: WorkStatusUSA?,
        var workVisaTypeUpdated: Boolean?

) : Serializable
