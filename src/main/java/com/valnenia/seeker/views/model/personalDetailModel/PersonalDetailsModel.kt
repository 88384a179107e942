/*
 * Holds the state of a personal-details form as data-binding observables, so one instance can be
 * shared by a bound layout and the code that fills or checks it. Many shown values pair with an ID
 * field, such as maritalStatus with maritalStatusID, so the label and its ID change separately.
 * Error texts and BackgroundObservable objects sit beside the inputs. There are no methods, so any
 * order of filling and checking lives in the callers.
 */
package com.valnenia.seeker.views.model.personalDetailModel

import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.model.profiebuilding.ResidentStatusReq
import com.valnenia.seeker.views.model.profiebuilding.WorkAuthorizedCountriesReq

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so lookups by
 * name at run time still find them.
 */
@Keep
class PersonalDetailsModel {
    /**
     * These two lists are plain nullable properties starting at null, unlike the observables
     * below, so changing them notifies no bound view.
     */
    var workAuthorizedCountries: List<WorkAuthorizedCountriesReq>? = null
    var residentCountries: List<ResidentStatusReq>? = null
    var countries = ObservableField("")
    var countriesID = ObservableField("")
    var country = ObservableField("")
    var countryID = ObservableField("")
    var category = ObservableField("")
    var equalOpportunity = ObservableField("")
    var catsID = ObservableField("")
    var equalOpportunityID = ObservableField("")
    var maritalStatus = ObservableField("")
    var maritalStatusID = ObservableField("")
    var residentStatus = ObservableField("")
    var workPermitUSA = ObservableField("")
    var workPermitUSAID = ObservableField("")
    var genderSelection = ObservableField("")
    var genderSelectionID = ObservableField("")
    var genderViewId = ObservableInt()
    var homeTown = ObservableField("")
    var homeTownID = ObservableField("")
    var dob = ObservableField("")
    /**
     * Kept apart from dob, so the shown date and the stored value can hold different text.
     */
    var dobToSend = ObservableField("")
    var permanentAddress = ObservableField("")
    var pinCode = ObservableField("")
    var passportNumber = ObservableField("")
    /**
     * Has three states: null until set, then true or false.
     */
    var careerBreak: Boolean? = null
    /**
     * The three visibility flags start as View.GONE and stay hidden until set to another View
     * constant.
     */
    var isVisibilityDisability = ObservableInt(View.GONE)
    var isVisibilityCategory = ObservableInt(View.GONE)
    var isVisibilitydob = ObservableInt(View.GONE)
    var diability = ObservableBoolean(false)
    var type = ObservableField("")
    var typeID = ObservableField("")
    var subtype = ObservableField("")
    var subtypeID = ObservableField("")
    var details = ObservableField("")
    var detailsId = ObservableField("")
    var description = ObservableField("")
    var certificate = ObservableField("")
    var issuer = ObservableField("")
    /**
     * Declared val, so the observable object stays fixed and only its text changes; an empty
     * string is the initial value.
     */
    val errorHomeTown= ObservableField("")
    val errorPermanentAddress= ObservableField("")
    val errorGender= ObservableField("")
    val errorPincode= ObservableField("")
    val errorMaritalStatus= ObservableField<String>("")
    val errorDob= ObservableField("")
    val errorPassportNumber= ObservableField("")
    val errorCategory= ObservableField("")
    val errorEqualOpportunity= ObservableField("")
    val errorNationality= ObservableField<String>("")
    val errorType=ObservableField("")
    val errorSubType=ObservableField("")
    val errorDetails=ObservableField("")
    val errorDiscription=ObservableField("")

    /**
     * Unlike the error fields these are var, and the class is not itself observable, so replacing
     * one of these objects does not notify views bound to the old one.
     */
    var dobBG = BackgroundObservable()
    var genderBG=BackgroundObservable()
    var maritalStatusBG=BackgroundObservable()
    var homeTownBG=BackgroundObservable()
    var permanentAddressBG=BackgroundObservable()
    var pinCodeBG=BackgroundObservable()
    var categoryBG=BackgroundObservable()
    var equalOpportunityBG=BackgroundObservable()
    var nationalityBG=BackgroundObservable()
    var passportBG=BackgroundObservable()
    var rStatusBG=BackgroundObservable()
    var workPermitUSABG=BackgroundObservable()
    var workPermitOthersBG=BackgroundObservable()
    var typeBG=BackgroundObservable()
    var subTypeBG=BackgroundObservable()
    var  descriptionBG=BackgroundObservable()
    var  certificationBG=BackgroundObservable()
    var  detailsBG=BackgroundObservable()
    var issuedByBG=BackgroundObservable()
}
