/*
 * Holds the observable state of a profile-editing form for Android data binding. Each input has a
 * string value, and most inputs also have error text and a BackgroundObservable. Visibility ints
 * decide which sections start shown. Setting a field's value notifies any view bound to it. Every
 * string starts as "" rather than null, so reading an untouched field is null-free unless code
 * stores null.
 */
package com.valnenia.seeker.views.model

import android.text.Spanned
import android.view.View

import androidx.annotation.Keep
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.binding.BackgroundObservable

import com.valnenia.seeker.views.utils.toSpanned

@Keep
class EditProfileModel(
    var months: ObservableField<String> = ObservableField(""),
    var years: ObservableField<String> = ObservableField(""),
    var location: ObservableField<String> = ObservableField(""),
    var nationality: ObservableField<String> = ObservableField(""),
    var workVisaType: ObservableField<String> = ObservableField(""),
    var lacs: ObservableField<String> = ObservableField(""),
    var thousands: ObservableField<String> = ObservableField(""),
    var curriencies: ObservableField<String> = ObservableField(""),
    var countryCode: ObservableField<String> = ObservableField(""),
    var countryIsoCode: ObservableField<String> = ObservableField(""),
    var email: ObservableField<String> = ObservableField(""),
    var mobileno: ObservableField<String> = ObservableField(""),
    var locationId: ObservableField<String> = ObservableField(""),
    var experienceStatus: ObservableField<String> = ObservableField(""),
    var fullname: ObservableField<String> = ObservableField(""),
    var profileTitle: ObservableField<String> = ObservableField(""),
    var monthsToSend: ObservableField<String> = ObservableField(""),
    var yearsToSend: ObservableField<String> = ObservableField(""),
    var salaryMode: ObservableField<String> = ObservableField(""),
    var city: ObservableField<String> = ObservableField("")
) {
    /**
     * At the start the lacs and thousands pair is shown and the single salary amount input is
     * hidden. Switching modes needs both ints changed together, or both inputs or neither will
     * show.
     */
    var visLacThou = ObservableInt(View.VISIBLE)
    var visSalaryAmount = ObservableInt(View.GONE)
    var salaryAmount = ObservableField<String>("")
    /**
     * Each error field starts empty, so the form opens with no error text.
     */
    var errorYears = ObservableField<String>("")
    var errorMonths = ObservableField<String>("")
    var errorCurrency = ObservableField<String>("")
    var errorSalaryAmount = ObservableField<String>("")
    var errorLacs = ObservableField<String>("")
    var errorThousand = ObservableField<String>("")
    var workVisaTypeId = ObservableField<String>("")
    var nationalityId = ObservableField<String>("")
    var nationalityIsoCode = ObservableField<String>("")
    var workVisaTypeTitle = ObservableField<String>("")
    var id = ObservableField<String>("")
    /**
     * These three start hidden, unlike the nationality and salary count sections, which start
     * visible.
     */
    var workExpVisiblity = ObservableInt(View.GONE)
    var expLevelVisibility = ObservableInt(View.GONE)
    var cityVis = ObservableInt(View.GONE)

    var errorFullname = ObservableField<String>("")
    var errorLocation = ObservableField<String>("")
    var errorCity = ObservableField<String>("")
    var errorEmail = ObservableField<String>("")
    var errorMobileNumber = ObservableField<String>("")
    var errorProfileTitle = ObservableField<String>("")
    var errorExperienceLevel = ObservableField<String>("")

    /**
     * One BackgroundObservable per input, held apart from the error text so each input's
     * background can change on its own.
     */
    var fullNameBG = BackgroundObservable()
    var currentLocationBG = BackgroundObservable()
    var cityBG = BackgroundObservable()
    var emailBG = BackgroundObservable()
    var countryCodeBG = BackgroundObservable()
    var nationalityBg = BackgroundObservable()
    var workVisaTypeBg = BackgroundObservable()
    var mobileNumberBG = BackgroundObservable()
    var profileTitleBG = BackgroundObservable()
    var experienceBG = BackgroundObservable()
    var yearsBG = BackgroundObservable()
    var monthsBG = BackgroundObservable()
    var currencyBG = BackgroundObservable()
    var lacsBG = BackgroundObservable()
    var thousandsBG = BackgroundObservable()
    var salaryBG = BackgroundObservable()

    /**
     * With no argument, ObservableInt starts at 0 until a view id is stored.
     */
    var salaryTypeViewId = ObservableInt()

    @Transient
    var salaryCount = ObservableField<Spanned>(toSpanned(""))
    var salaryCountVis = ObservableInt(View.VISIBLE)
    var nationalityVis = ObservableInt(View.VISIBLE)
    var workVisaTypeVis = ObservableInt(View.GONE)

    /**
     * Unlike the other fields these are val, so the ObservableField objects bound to views can't
     * be replaced, only their values set.
     */
    val errorNationality = ObservableField<String>("")
    val errorWorkVisaType = ObservableField<String>("")

}
