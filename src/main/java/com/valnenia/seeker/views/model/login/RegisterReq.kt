package com.valnenia.seeker.views.model.login

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.personalDetailReq.Gender
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.userProfileReq.SalaryMode
import com.valnenia.seeker.views.model.profiebuilding.ExperienceReq
import com.valnenia.seeker.views.model.profiebuilding.FunctionsReq
import com.valnenia.seeker.views.model.profiebuilding.IndustriesReq
import com.valnenia.seeker.views.model.profiebuilding.RolesReq
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumePathData
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.model.userProfileReq.WorkVisaTypeModel

@Keep
class RegisterReq {
    // Personal detail start
    var email: String? = null
    var password: String? = null
    var promotionAndSpecialOffers: Boolean? = null
    var covidLayoff: Boolean? = null
    var whatsappOptedIn: Boolean? = null
    var currentSalaryAbsoluteValue: Long? = null
    var currentSalaryCurrency: String? = null
    var currentSalaryMode: SalaryMode? = null
    var fullName: String? = null
    var workVisaType: WorkVisaTypeModel? = null
    // Personal detail End


    // Social details Start
    var socialAccessToken: String? = null
    var socialProvider: String? = null
    var socialPresence: Presences? = null
    // Social details End


    // Location register start
    var location: LocationRegister? = null
    // Location register end

    // mobile start
    var mobileNumber: MobileNumber? = null
    // mobile end


  // Resume register start
    var resumeId: String? = null
    var resumeText: ResumeText? = null
    var resumeFile: ResumePathData? = null
    /**
     * This name is snake case, unlike the other fields. Renaming it changes the key wherever
     * fields are serialized under their own names.
     */
    var source_name: String? = null
    // Resume register End

   // Activate account start
    var functions: List<FunctionsReq>? = null
    /**
     * A null list and an empty list are different values here. Keep them apart when building a
     * request.
     */
    var roles: List<RolesReq>? = null
   // Activate account end

    // Skills start
    var skills: List<SkillsReq>? = null
    //  Skills end

    // Personal detail start
    var experienceLevel: String? = null
    var experience: ExperienceReq? = null
    // Personal detail End

    // Personal detail start
    var gender: Gender? = null
    // Personal detail End

    // Personal detail start
    var nationality: Nationality? = null
    // Personal detail End

    // Personal Industries Start
    var industries: List<IndustriesReq>? = null
    // Personal Industries End
    var integrityToken: String? = null
    /**
     * integrityToken and nonce belong to no step group, and stay null unless set.
     */
    var nonce: String? = null

 }
