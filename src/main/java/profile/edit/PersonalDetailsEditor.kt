/*
 * Backs a data-bound screen for editing a profile's personal details: name, location, nationality,
 * work visa, email, mobile number, experience and current salary. The constructor copies the
 * incoming PersonalDetails into EditProfileModel observables through populateFields, which calls
 * populateAdditionalDetails, then populateNationality, then populateMobileNumber. Field clicks set
 * pickerField before opening a picker or selection screen, and onActivityResult uses pickerField
 * to decide which field the returned value fills. onSaveClick validates the fields and calls
 * saveProfile, which builds a PersonalDetailsReq, sends it with RxJava and on success sets
 * HomeActivity flags, sends analytics and finishes the EditProfileActivity. A MOBILE_NUMBER_EXISTS
 * error leads through a dialog to OTP verification, and a successful verification retries the
 * save.
 */
package profile.edit

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.jsonconverter.ResultCallback
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.EditProfileModel
import com.valnenia.seeker.views.model.common.ErrorRes
import com.valnenia.seeker.views.model.common.ErrorResLogin
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.personaldetailsupdate.AdditionalPersonalDetailModel
import com.valnenia.seeker.views.model.personaldetailsupdate.PersonalDetailsReq
import com.valnenia.seeker.views.model.personaldetailsupdate.CurrentLocation as UpdateCurrentLocation
import com.valnenia.seeker.views.model.personaldetailsupdate.CurrentSalary as UpdateCurrentSalary
import com.valnenia.seeker.views.model.personaldetailsupdate.Experience as UpdateExperience
import com.valnenia.seeker.views.model.personaldetailsupdate.MobileNumbers as UpdateMobileNumbers
import com.valnenia.seeker.views.model.userProfileReq.SalaryMode as UpdateSalaryMode
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.model.userProfileReq.AdditionalPersonalDetail
import com.valnenia.seeker.views.model.userProfileReq.MobileNumbers
import com.valnenia.seeker.views.model.userProfileReq.PersonalDetails
import com.valnenia.seeker.views.model.userProfileReq.WorkVisaTypeModel
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getDefaultCountryIsoCode
import com.valnenia.seeker.views.utils.getMobileNumberLength
import com.valnenia.seeker.views.utils.getPeriodFactor
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleSessionExpired
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isValidMobileNumber
import com.valnenia.seeker.views.utils.joinMasterDataNames
import com.valnenia.seeker.views.utils.joinUuids
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.parseMasterDataItems
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.setEditFocusable
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.splitToMasterDataItems
import com.valnenia.seeker.views.utils.toSpanned
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.editpersonalinfo.EditProfileActivity
import com.valnenia.seeker.views.view.login.OtpActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2.ProfileField
import com.valnenia.seeker.views.view.register.JalteRelActivity
import com.valnenia.seeker.views.view.splash.SplashActivity
import app.startup.DialogActionListener2
import app.startup.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.currency.data.CountryRepository
import retrofit2.HttpException
import state.ProfileState
import app.config2.SessionStore.AlertStatus
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds all editable state for one personal-details form. The context is cast to AppCompatActivity
 * while the fields are initialised, so any other Context throws at construction. On a successful
 * save it is also cast to EditProfileActivity. isFromAPOP selects the title and subtitle and the
 * post-save navigation. currentWeightage appears in the subtitle and is added to totalWeightage
 * for APOPHandler.openNextActivity. flow picks the analytics keys after a non-APOP fresher save.
 */
@Suppress("NAME_SHADOWING")
class PersonalDetailsEditor(
    mContext: Context,
    personalDetailsModel: PersonalDetails?,
    isFromAPOP: Boolean,
    currentWeightage: Int,
    totalWeightage: Int,
    flow: String
) {
    private val context: Context = mContext
    /**
     * Baseline profile as loaded. reportChangedFields diffs the edited values against it, and the
     * mobile text and country-code handlers compare against its first mobile number. It is not
     * reassigned anywhere in this class.
     */
    private var personalDetails: PersonalDetails? = personalDetailsModel
    val isFromApop: Boolean = isFromAPOP
    val currentWeightage: Int = currentWeightage
    val totalWeightage: Int = totalWeightage
    val flow: String = flow
    /**
     * Collects the subscriptions from master-data lookups and from both save requests.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Single store of bound values. The populate methods and picker results write into it, and
     * validation and saveProfile read from it.
     */
    val editProfileModel: EditProfileModel = EditProfileModel()
    /**
     * Set to VISIBLE when saveProfile starts a request. The success and error callbacks both set
     * it back to GONE.
     */
    val loadingVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Numeric counterpart of the years text, updated on load and on picker results. saveProfile
     * reads the suffixed text in editProfileModel instead.
     */
    private val yearsSelected: ObservableInt = ObservableInt(0)

    private val monthsSelected: ObservableInt = ObservableInt(0)

    /**
     * Records which field opened the shared picker. The request-code 1000 branch of
     * onActivityResult switches on it, so it must be set before every picker launch. With the
     * MONTHS default, a result that arrives before any field click is treated as months.
     */
    private val pickerField: ObservableField<ProfileField> = ObservableField(ProfileField.MONTHS)

    // status
    private val pendingColor: Int = resolveThemeAttr(context as AppCompatActivity, R.attr.textColorTheme)
    /**
     * Resolved from the theme when the object is built, which needs the context to be an
     * AppCompatActivity. It is applied to the email and mobile status text once either is marked
     * verified.
     */
    private val verifiedColor: Int = resolveThemeAttr(context as AppCompatActivity, R.attr.textColorTheme)

    /**
     * Email and mobile start as not verified. populateFields then sets each one from a status
     * value of 1, and the OTP result, mobile edits and country-code changes update them again.
     */
    val emailStatusColor: ObservableInt = ObservableInt(pendingColor)
    val mobileStatusColor: ObservableInt = ObservableInt(pendingColor)
    val emailNotVerified: ObservableBoolean = ObservableBoolean(true)
    val mobileNotVerified: ObservableBoolean = ObservableBoolean(true)
    val emailVerifyText: ObservableField<String> = ObservableField("")
    val mobileVerifyText: ObservableField<String> = ObservableField("")

    /**
     * Visible only when the default country ISO code starts with "IN". onSaveClick applies the
     * same test to make the mobile number required.
     */
    val indiaVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Starts at 10. It is recomputed with getMobileNumberLength whenever countryCode is set from
     * stored data, the default site country or the country-code picker.
     */
    val mobileMaxLength: ObservableField<Int> = ObservableField(10)
    /**
     * Written only on the non-fresher save path, just before the request is sent.
     * reportChangedFields compares it with the stored salary after the save succeeds.
     */
    private var absoluteSalary: Long = 0L

    /**
     * countryName titles the visa row. countryIsoCode is also passed to the visa picker as
     * "countryIsoCode".
     */
    private var countryName: String? = null
    private var countryIsoCode: String? = null
    /**
     * The selected* copies change only when the matching ISO code is non-empty, except when a
     * nationality selection comes back empty and clears it. updateWorkVisaVisibility needs both of
     * them non-empty.
     */
    private var selectedCountryIsoCode: String? = null
    private var nationalityIsoCode: String? = null
    private var selectedNationalityIsoCode: String? = null

    /**
     * Country-level ids: the country uuid when one is present, otherwise the item's own uuid.
     * Comparing them case-insensitively decides whether the visa row is shown and whether
     * saveProfile sends a work visa. Two null values count as equal.
     */
    private var locationUuid: String? = null
    private var nationalityUuid: String? = null
    /**
     * Records which OTP flow was started last: true for email and false for mobile.
     * onActivityResult reads it on request code 1005 to mark the right channel verified.
     */
    var verifyingEmail: Boolean = false
        private set

    /**
     * Set to true only by the Verify button of the mobile-exists dialog. It is cleared at the end
     * of every onActivityResult call, so any result, even a cancelled one, drops the pending
     * retry.
     */
    private var pendingVerification: Boolean = false
    /**
     * Suffixes are " month"/" year" for 0 or 1 and plural otherwise. saveProfile and
     * reportChangedFields strip them with substringBefore, so each suffix must match the current
     * text. For example, "7 months" with " months" gives "7".
     */
    private var monthSuffix: String = " months"
    private var yearSuffix: String = " years"
    val salaryValue: ObservableField<Float> = ObservableField(0f)
    /**
     * The title and subtitle are shown only in the APOP flow set up in init.
     */
    val titleVisibility: ObservableInt = ObservableInt(View.GONE)
    val titleText: ObservableField<String> = ObservableField("")
    val subtitleText: ObservableField<Spanned> = ObservableField()
    /**
     * setSalaryFieldsEnabled always keeps salaryEnabled and salaryLocked opposite. Clicking the
     * lacs field sets salaryLocked to true on its own.
     */
    val salaryEnabled: ObservableBoolean = ObservableBoolean(true)

    val salaryLocked: ObservableField<Boolean> = ObservableField(false)

    /**
     * Order matters here: backgrounds are reset, the fields are populated, and only then does the
     * current salaryMode decide the salary fields. An empty mode enables them and any mode locks
     * them.
     */
    init {
        if (isFromAPOP) {
            titleVisibility.set(View.VISIBLE)
            titleText.set(this.context.getString(R.string.updateProfileTitle))

            // The subtitle resource takes currentWeightage as text. The formatted string passes
            // through String.format again with no arguments before it becomes a Spanned.
            context.resources
                .getString(R.string.fill_details_to_reach_ahead, ("" + currentWeightage))
                .let { String.format(it) }.let { toSpanned(it) }
                .also { subtitleText.set(it) }
        } else {
            titleVisibility.set(View.GONE)
        }

        this.applyEditTextBackgrounds()
        setNextArrowRotation(context, salaryValue)
        this.populateFields()

        val mode = editProfileModel.salaryMode.get()
        if (!mode.isNullOrEmpty()) setSalaryFieldsEnabled(false) else setSalaryFieldsEnabled(true)

        if (getDefaultCountryIsoCode(context).startsWith("IN")) {
            indiaVisibility.set(View.VISIBLE)
        } else {
            indiaVisibility.set(View.GONE)
        }
    }

    // Shows the salary converted to the other period (annual <-> monthly).
    private fun calculateSalary(context: Context, model: EditProfileModel) {
        // A periodFactor of 2 shows the annual label and multiplies by 12. Any other value shows
        // the monthly label and divides by 12, with integer truncation. For example, 100001
        // monthly-mode input shows 8333.
        val periodFactor = getPeriodFactor(context, model.salaryMode.get().toString())
        val mode = context.getString(if (periodFactor == 2) R.string.annual_bold else R.string.monthly_bold)

        // The "INR" match is case-sensitive. The INR amount is lacs*100000 + thousands, so lacs
        // "3" and thousands "50000" give 350000. parseLongSafe handles empty fields.
        if (model.curriencies.get().equals("INR", false)) {
            val salary = parseLongSafe(model.lacs.get()) * 100000 + parseLongSafe(model.thousands.get())
            val calculated = if (periodFactor == 2) salary * 12 else salary / 12

            // A result of zero or less, such as from empty inputs or an amount under 12 that is
            // divided, hides the conversion line instead of showing 0.
            if (calculated > 0) {
                model.salaryCountVis.set(View.VISIBLE)
                model.salaryCount.set(
                    toSpanned(
                        context.resources.getString(
                            R.string.calculated_salary_message,
                            mode,
                            model.curriencies.get(),
                            NumberFormat.getInstance(Locale.getDefault()).format(calculated)
                        )
                    )
                )
            } else {
                model.salaryCountVis.set(View.GONE)
            }
        } else {
            val base = parseLongSafe(model.salaryAmount.get())
            val calculated = if (periodFactor == 2) base * 12 else base / 12

            if (calculated > 0) {
                model.salaryCountVis.set(View.VISIBLE)
                model.salaryCount.set(
                    toSpanned(
                        context.resources.getString(
                            R.string.calculated_salary_message,
                            mode,
                            model.curriencies.get(),
                            NumberFormat.getInstance().format(calculated)
                        )
                    )
                )
            } else {
                model.salaryCountVis.set(View.GONE)
            }
        }
    }

    // A work visa is only asked for when the location country differs from the nationality.
    private fun updateWorkVisaVisibility() {
        // The row stays hidden until both a location country ISO code and a nationality ISO code
        // are known, even if the uuids differ.
        if (selectedCountryIsoCode.isNullOrEmpty() || selectedNationalityIsoCode.isNullOrEmpty()) {
            editProfileModel.workVisaTypeVis.set(View.GONE)
            return
        }

        // The ISO codes are only the precondition. The shown/hidden decision compares the country
        // uuids ignoring case, and the row title is built from countryName.
        if (locationUuid.equals(nationalityUuid, true)) {
            editProfileModel.workVisaTypeVis.set(View.GONE)
        } else {
            editProfileModel.workVisaTypeVis.set(View.VISIBLE)
            editProfileModel.workVisaTypeTitle.set(context.resources.getString(R.string.work_authorization_for_, countryName))
        }
    }

    /**
     * onFieldClick passes 1 for months, 2 for years, 3 for lacs, 4 for thousands, 5 for country
     * code and 7 for currency. onActivityResult routes the returned value by pickerField, not by
     * this type.
     */
    private fun openNumberSelection(type: Int, existingValue: String) {
        NumberSelectionActivity.start(context, type, existingValue)
    }

    /**
     * Fills the title, salary, experience, visa and location from the additional details. It
     * returns early when the details or the additional block are null, and those fields keep their
     * defaults.
     */
    private fun populateAdditionalDetails(details: PersonalDetails?) {
        if (details == null) return
        val additional = details.additionalPersonalDetail ?: return

        editProfileModel.profileTitle.set(additional.profileTitle)

        val currentSalary = additional.currentSalary
        // With no stored currency, the site's default currency is used. INR shows the
        // lakh/thousand pair and any other currency shows the single amount field. If the site
        // data or its ISO code is missing, the currency and visibility are left unchanged.
        if (currentSalary?.currency.isNullOrEmpty()) {
            val site = getSiteData(context)
            if (site != null && site.default_currency_details.currency?.iso_code != null) {
                if (site.default_currency_details.currency?.iso_code.equals("INR", true)) {
                    editProfileModel.visLacThou.set(View.VISIBLE)
                    editProfileModel.visSalaryAmount.set(View.GONE)
                    editProfileModel.salaryAmount.set("")
                    editProfileModel.curriencies.set(site.default_currency_details.currency?.iso_code)
                } else {
                    editProfileModel.visLacThou.set(View.GONE)
                    editProfileModel.visSalaryAmount.set(View.VISIBLE)
                    editProfileModel.salaryAmount.set("")
                    editProfileModel.curriencies.set(site.default_currency_details.currency?.iso_code)
                }
            }
        } else {
            editProfileModel.curriencies.set(currentSalary?.currency)
            // This stored-currency test is case-sensitive, unlike the ignore-case test on the site
            // default above.
            if (additional.currentSalary?.currency == "INR") {
                editProfileModel.visLacThou.set(View.VISIBLE)
                editProfileModel.visSalaryAmount.set(View.GONE)
                editProfileModel.salaryAmount.set("")
            } else {
                editProfileModel.visLacThou.set(View.GONE)
                editProfileModel.visSalaryAmount.set(View.VISIBLE)
                try {
                    // absoluteValue is a decimal string. It is parsed with BigDecimal and
                    // truncated to a long, so "75000.50" becomes "75000", and a string that cannot
                    // be parsed clears the field.
                    val abs = additional.currentSalary?.absoluteValue
                    editProfileModel.salaryAmount.set(abs?.let { BigDecimal(it).toLong() }.toString())
                } catch (e: Exception) {
                    editProfileModel.salaryAmount.set("")
                }
                editProfileModel.lacs.set("")
                editProfileModel.thousands.set("")
            }
        }

        // Split the absolute salary into lakhs and thousands.
        additional.currentSalary?.absoluteValue?.let { abs ->
            try {
                // The thousands field holds the remainder in plain units, which matches how
                // saveProfile rebuilds lacs*100000 + thousands. For example, 1250000 gives lacs
                // "12" and remainder 50000, stored as "50000". A remainder of exactly zero stores
                // "0".
                val lakhs = abs.toFloat() / 100000.0
                editProfileModel.lacs.set(lakhs.toLong().toString())
                val remainder = abs.toFloat() % 100000.0
                if (remainder <= 0.0) {
                    editProfileModel.thousands.set("0")
                } else if (remainder < 1000.0) {
                    editProfileModel.thousands.set((remainder / 1000).toString())
                } else {
                    editProfileModel.thousands.set(remainder.toLong().toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only these two ids select a radio button; any other id leaves salaryTypeViewId
        // unchanged. saveProfile sends the first id with the annually_cap label and the second for
        // any other mode.
        additional.currentSalary?.salaryMode?.id?.let {
            if (it.isNotEmpty()) {
                if (it == "7cad9bf9-222e-11e9-9330-1418775c7275") {
                    editProfileModel.salaryTypeViewId.set(R.id.rbAnnual)
                } else if (it == "69a8f26e-222e-11e9-9330-1418775c7275") {
                    editProfileModel.salaryTypeViewId.set(R.id.rbMonthly)
                }
            }
        }

        // Keeps the raw year and month numbers next to the suffixed display text set below.
        editProfileModel.monthsToSend.set(additional.experience.months.toString())
        editProfileModel.yearsToSend.set(additional.experience.years.toString())

        // Each value also updates the shared suffix and the numeric picker state. For example, 1
        // becomes "1 month" and 7 becomes "7 months".
        additional.experience.months?.let {
            if (it == 0 || it == 1) {
                monthSuffix = " month"
                monthsSelected.set(additional.experience.months!!)
                editProfileModel.months.set(additional.experience.months.toString() + monthSuffix)
            } else {
                monthSuffix = " months"
                monthsSelected.set(additional.experience.months!!)
                editProfileModel.months.set(additional.experience.months.toString() + monthSuffix)
            }
        }

        additional.experience.years?.let {
            if (it == 0 || it == 1) {
                yearSuffix = " year"
                yearsSelected.set(additional.experience.years!!)
                editProfileModel.years.set(additional.experience.years.toString() + yearSuffix)
            } else {
                yearSuffix = " years"
                yearsSelected.set(additional.experience.years!!)
                editProfileModel.years.set(additional.experience.years.toString() + yearSuffix)
            }
        }

        // A stored visa is restored only when the location and nationality country uuids are both
        // present and differ ignoring case, and the profile has a visa. This visibility is
        // provisional, because the visibility updates that follow can overwrite it.
        if (!additional.currentLocation?.extraInfo?.countryUuId.isNullOrEmpty()
            && !details.nationality?.extraInfo?.countryUuId.isNullOrEmpty()
            && !additional.currentLocation?.extraInfo?.countryUuId.equals(details.nationality?.extraInfo?.countryUuId, true)
        ) {
            if (additional.workVisaType != null) {
                additional.workVisaType?.id?.let { editProfileModel.workVisaTypeId.set(it) }
                additional.workVisaType?.text?.let { editProfileModel.workVisaType.set(it) }
                editProfileModel.workVisaTypeVis.set(View.VISIBLE)
            } else {
                editProfileModel.workVisaTypeVis.set(View.GONE)
            }
        } else {
            editProfileModel.workVisaTypeVis.set(View.GONE)
        }

        // Inside this call updateWorkVisaVisibility still has no nationality ISO code, so it hides
        // the visa row. The call at the end of populateNationality, which populateFields runs
        // next, makes the final decision.
        populateCurrentLocation(additional)
    }

    /**
     * Reached from handleApiError on MOBILE_NUMBER_EXISTS. Verify sets pendingVerification before
     * starting the mobile OTP, so onActivityResult re-runs onSaveClick once the number is
     * verified. The code sent is the text after "+": "IN +91" gives "91".
     */
    private fun showMobileExistsDialog() {
        val message: String =
            editProfileModel.mobileno.get().toString() + " is already associated with other account. Is this your number? Verify to claim it now."
        val cancel: String = context.getString(android.R.string.cancel)
        val positive: String = context.getString(R.string.verify)

        DialogHelper.showAlertDialog(context, "", message, cancel, positive, false, object : DialogActionListener2 {
            override fun onPositiveClick(dialog: DialogInterface) {
                dialog.dismiss()
                setPendingVerification(true)
                OtpActivity.startForResult(
                    context as Activity,
                    verifyingEmail,
                    editProfileModel.countryCode.get()!!.substringAfter("+"),
                    editProfileModel.mobileno.get()!!,
                    false,
                    false,
                    "",
                    false
                )
            }

            override fun onNegativeClick(dialog: DialogInterface) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Fills countryCode only when its text is empty, using the site default as "ISO +prefix". For
     * example, ISO "IN" and prefix "91" give "IN +91". The maximum mobile length then follows that
     * code.
     */
    private fun setDefaultCountryCode() {
        val site = getSiteData(context)
        if (site != null) {
            if (editProfileModel.countryCode.get().toString().isEmpty()) {
                val callPrefix = "+" + site.default_country_details.call_prefix
                val isoCode = site.default_country_details.iso_code.toString()
                editProfileModel.countryCode.set("$isoCode $callPrefix")
                mobileMaxLength.set(getMobileNumberLength(editProfileModel.countryCode.get().toString()))
            }
        } else return
    }

    /**
     * Only HttpException is handled; other errors produce no message. An expired session is
     * handled first. The error body is read once into body, because it can be consumed only once,
     * and the same text is reused for both parses. Any exception while handling shows the generic
     * server_error toast.
     */
    private fun handleApiError(context: Context, err: Throwable) {
        try {
            if (err is HttpException) {
                if (handleSessionExpired(context, err)) return
                val body = err.response()?.errorBody()?.string()
                val errorRes = Gson().fromJson(body, ErrorRes::class.java)

                // With no errorCode, a non-empty errorMessage is only logged. Otherwise the body
                // is parsed again as ErrorResLogin, and its error_description, when present, is
                // shown as a toast.
                if (errorRes?.errorCode.isNullOrEmpty()) {
                    if (!errorRes?.errorMessage.isNullOrEmpty()) {
                        Logger.error("Error", errorRes?.errorMessage!!)
                    } else {
                        val errorLogin =
                            Gson().fromJson(body, ErrorResLogin::class.java)
                        if (errorLogin?.error_description != null) {
                            showToastMessage(context, errorLogin.error_description!!, true, AlertStatus.FAIL)
                            Logger.error("Error", errorLogin.error_description!!)
                        }
                    }
                } else if (errorRes.errorCode.equals("MOBILE_NUMBER_EXISTS", true)) {
                    showMobileExistsDialog()
                } else {
                    if (!errorRes.errorMessage.isNullOrEmpty()) {
                        showToastMessage(context, errorRes.errorMessage!!, true, AlertStatus.FAIL)
                    }
                }
            }
        } catch (e: Exception) {
            val msg = context.getString(R.string.server_error)
            showToastMessage(context, msg, true, AlertStatus.FAIL)
        }
    }

    /**
     * Restores the location text, city and id. A non-empty otherText shows the city field with
     * that text. The country uuid falls back to the location id, the ISO code is replaced only
     * with a non-empty value, and the country name falls back to the location text.
     */
    private fun populateCurrentLocation(additional: AdditionalPersonalDetail?) {
        if (additional == null) return
        val currentLocation = additional.currentLocation ?: return
        editProfileModel.location.set(currentLocation.text)

        val otherText = currentLocation.otherText
        if (!otherText.isNullOrEmpty()) {
            editProfileModel.city.set(otherText)
            editProfileModel.cityVis.set(View.VISIBLE)
        } else {
            editProfileModel.city.set("")
            editProfileModel.cityVis.set(View.GONE)
        }

        editProfileModel.locationId.set(currentLocation.id)

        if (currentLocation.extraInfo != null) {
            locationUuid =
                if (!currentLocation.extraInfo?.countryUuId.isNullOrEmpty()) currentLocation.extraInfo?.countryUuId
                else currentLocation.id

            if (!currentLocation.extraInfo?.countryIsoCode.isNullOrEmpty()) {
                countryIsoCode = currentLocation.extraInfo?.countryIsoCode
            }
            if (!countryIsoCode.isNullOrEmpty()) {
                selectedCountryIsoCode = countryIsoCode
            }

            countryName =
                if (!currentLocation.extraInfo?.countryName.isNullOrEmpty()) currentLocation.extraInfo?.countryName
                else currentLocation.text
        }

        updateWorkVisaVisibility()
    }

    // Sends the list of fields that differ from the loaded profile.
    private fun reportChangedFields() {
        // Collects the tracking keys CUR_LOCATION, PROFILE_TITLE, ADD_MOBILE_NUMBER,
        // MOBILE_NUMBER_CHANGED, TOTAL_WORK_EXP and CUR_SALARY for the fields that differ. It is
        // called only after a successful non-APOP save, so absoluteSalary already holds the value
        // that was sent.
        val fieldList = ArrayList<String>()
        try {
            val additional = personalDetails?.additionalPersonalDetail

            if (!editProfileModel.location.get().equals(additional?.currentLocation?.text, true)) {
                fieldList.add("CUR_LOCATION")
            }
            if (!editProfileModel.profileTitle.get().equals(additional?.profileTitle, true)) {
                fieldList.add("PROFILE_TITLE")
            }
            // No stored number gives ADD_MOBILE_NUMBER. With the same number, the code after "+"
            // must equal the stored countryCode exactly, so "IN +91" matches a stored "91". A
            // different number always counts as changed.
            if (personalDetails?.mobileNumbers?.get(0)?.mobileNumber.isNullOrEmpty()) {
                fieldList.add("ADD_MOBILE_NUMBER")
            } else if (editProfileModel.mobileno.get()
                    .equals(personalDetails?.mobileNumbers?.get(0)?.mobileNumber, true)
            ) {
                val code = editProfileModel.countryCode.get()?.substringAfter("+")
                if (code != personalDetails?.mobileNumbers?.get(0)?.countryCode) {
                    fieldList.add("MOBILE_NUMBER_CHANGED")
                }
            } else {
                fieldList.add("MOBILE_NUMBER_CHANGED")
            }

            // Experience and salary are compared only for EXPERIENCED. The suffix is stripped
            // first, so "3 years" becomes "3" and is compared with the stored 3. A different
            // months value skips the years check, because it already marks TOTAL_WORK_EXP.
            if (editProfileModel.experienceStatus.get().equals("EXPERIENCED", true)) {
                if (!editProfileModel.months.get().isNullOrEmpty()) {
                    val monthsValue = editProfileModel.months.get()?.substringBefore(monthSuffix)
                    val months = additional?.experience?.months
                    if (monthsValue.equals(months!!.toString(), true)) {
                        val yearsValue = editProfileModel.years.get()?.substringBefore(yearSuffix)
                        val years = additional.experience?.years
                        if (!yearsValue.equals(years!!.toString(), true)) {
                            fieldList.add("TOTAL_WORK_EXP")
                        }
                    } else {
                        fieldList.add("TOTAL_WORK_EXP")
                    }
                }

                // When no salary was stored, the string form of absoluteSalary is never null or
                // empty, so it can never match and CUR_SALARY is always added.
                if (additional?.currentSalary?.absoluteValue.isNullOrEmpty()) {
                    if (absoluteSalary.toString()
                            .equals(additional?.currentSalary?.absoluteValue, true)
                    ) {
                        if (!editProfileModel.curriencies.get()
                                .equals(additional?.currentSalary?.currency, true)
                        ) {
                            fieldList.add("CUR_SALARY")
                        }
                    } else {
                        fieldList.add("CUR_SALARY")
                    }
                } else {
                    // A stored "600000.00" becomes 600000, which is compared as text with
                    // absoluteSalary. If the amounts match, a change of currency alone still adds
                    // CUR_SALARY.
                    val previousSalary = additional?.currentSalary?.absoluteValue?.let { BigDecimal(it).toLong() }
                    if (absoluteSalary.toString().equals(previousSalary.toString(), true)) {
                        if (!editProfileModel.curriencies.get()
                                .equals(additional?.currentSalary?.currency, true)
                        ) {
                            fieldList.add("CUR_SALARY")
                        }
                    } else {
                        fieldList.add("CUR_SALARY")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Tracking is sent only for a non-empty list, using the "profile-id" preference parsed as
        // a long.
        if (fieldList.size > 0) {
            val s = MonsterPreferences.getInstance(context).getString("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(context, parseLongSafe(s), fieldList)
        }
    }

    /**
     * Uses only the first stored number. With both a code and an ISO code, it writes "ISO +code"
     * whether or not the stored code already had "+": "971" and "+971" with ISO "AE" both give "AE
     * +971". A code without an ISO code is looked up asynchronously. Any other case falls back to
     * the site default.
     */
    private fun populateMobileNumber(details: PersonalDetails?) {
        val mNum: MobileNumbers? = details?.mobileNumbers?.firstOrNull()
        if (mNum != null) {
            if (!mNum.mobileNumber.isNullOrEmpty()) {
                editProfileModel.mobileno.set(mNum.mobileNumber)

                val ccode = if (!mNum.mobileNumber.isNullOrEmpty()) mNum.countryCode else ""
                if (!ccode.isNullOrEmpty() && !mNum.iso_code.isNullOrEmpty()) {
                    if (ccode.startsWith("+")) {
                        // ccode already starts with '+'
                        editProfileModel.countryCode.set(mNum.iso_code + " " + mNum.countryCode)
                        mobileMaxLength.set(getMobileNumberLength(editProfileModel.countryCode.get().toString()))
                    } else {
                        editProfileModel.countryCode.set(mNum.iso_code + " +" + mNum.countryCode)
                        mobileMaxLength.set(getMobileNumberLength(editProfileModel.countryCode.get().toString()))
                    }
                } else if (!ccode.isNullOrEmpty() && mNum.iso_code.isNullOrEmpty()) {
                    // Until the lookup returns, countryCode keeps its earlier value. The maximum
                    // length is computed from the raw stored code.
                    fetchCountryDetails(ccode)
                    mobileMaxLength.set(getMobileNumberLength(mNum.countryCode.toString()))
                } else {
                    setDefaultCountryCode()
                }
            } else {
                setDefaultCountryCode()
            }
        } else {
            setDefaultCountryCode()
        }
    }

    /**
     * Restores the nationality text and id. Its uuid and ISO code are replaced only with non-empty
     * values, and then the visa row is recomputed with the location data already in place.
     */
    private fun populateNationality(details: PersonalDetails?) {
        if (details == null) return
        val nationality = details.nationality ?: return

        nationality.text?.let { editProfileModel.nationality.set(it) }
        nationality.id?.let { editProfileModel.nationalityId.set(it) }

        if (nationality.extraInfo != null) {
            if (nationality.extraInfo?.countryUuId != null && !nationality.extraInfo?.countryUuId.isNullOrEmpty()) {
                nationalityUuid = nationality.extraInfo?.countryUuId
            }
            if (nationality.extraInfo?.countryIsoCode != null && !nationality.extraInfo?.countryIsoCode.isNullOrEmpty()) {
                nationalityIsoCode = nationality.extraInfo?.countryIsoCode
            }
            if (!nationalityIsoCode.isNullOrEmpty()) {
                selectedNationalityIsoCode = nationalityIsoCode
            }
        }
        updateWorkVisaVisibility()
    }

    // Resolves the ISO code for a stored calling code that came without one.
    private fun fetchCountryDetails(callingCode: String) {
        // Removes every "+", so "+971" becomes "971". The rebuilt text is "ISO +971".
        var code = callingCode
        if (code.startsWith("+")) {
            code = code.replace("+", "")
        }

        CountryRepository.fetchCount(context, object : ResultCallback {
            override fun onSuccess(value: Any?) {
            }

            override fun onError(e: Throwable?) {
            }
        })

        // On success, countryCode becomes "ISO +code" when the country has an ISO code. Errors are
        // ignored, and the field keeps its earlier value.
        CountryRepository.fetchCountryByCode(context, object : ResultCallback {
            override fun onSuccess(value: Any?) {
                val country = value as Country
                if (country.iso_code != null && !country.iso_code.isNullOrEmpty()) {
                    editProfileModel.countryCode.set(country.iso_code + " +" + code)
                }
            }

            override fun onError(e: Throwable?) {
            }
        }, code)
    }

    /**
     * Does nothing when no profile was passed, so every bound field keeps its default. Email
     * verification comes from the first email's status, not the primary email's.
     */
    private fun populateFields() {
        val details = this.personalDetails ?: return

        editProfileModel.fullname.set(details.fullName)
        editProfileModel.email.set(getPrimaryEmail(details))
        emailNotVerified.set(!(details.emails?.firstOrNull()?.status == 1))

        if (emailNotVerified.get()) {
            emailVerifyText.set(context.getString(R.string.verify))
            emailStatusColor.set(pendingColor)
        } else {
            emailVerifyText.set(context.getString(R.string.verified))
            emailStatusColor.set(verifiedColor)
        }

        // The mobile number counts as verified only when the first stored number has status 1.
        var isMobileNotVerified = true
        if (!details.mobileNumbers.isNullOrEmpty()) {
            if (details.mobileNumbers?.get(0)?.status == 1) {
                isMobileNotVerified = false
            }
        }
        mobileNotVerified.set(isMobileNotVerified)

        if (mobileNotVerified.get()) {
            mobileVerifyText.set(context.getString(R.string.verify))
            mobileStatusColor.set(pendingColor)
        } else {
            mobileVerifyText.set(context.getString(R.string.verified))
            mobileStatusColor.set(verifiedColor)
        }

        if (!details.mobileNumbers.isNullOrEmpty()) {
            editProfileModel.mobileno.set(details.mobileNumbers?.get(0)?.mobileNumber)
        }

        editProfileModel.experienceStatus.set(personalDetails?.experienceLevel)

        // FRESHER shows the level row, and EXPERIENCED or MIN_EXPERIENCED shows the
        // work-experience row. Any other value, including STUDENT or null, hides work experience.
        if (editProfileModel.experienceStatus.get().equals("FRESHER", true)) {
            editProfileModel.workExpVisiblity.set(View.GONE)
            editProfileModel.expLevelVisibility.set(View.VISIBLE)
        } else if (editProfileModel.experienceStatus.get().equals("EXPERIENCED", true) || editProfileModel.experienceStatus.get().equals("MIN_EXPERIENCED", true)) {
            editProfileModel.workExpVisiblity.set(View.VISIBLE)
            editProfileModel.expLevelVisibility.set(View.GONE)
        } else {
            editProfileModel.workExpVisiblity.set(View.GONE)
            editProfileModel.expLevelVisibility.set(View.VISIBLE)
        }

        // This order sets up the visa-row behaviour described in populateAdditionalDetails. Mobile
        // runs last, so its country-code handling overrides the plain number set above.
        populateAdditionalDetails(details)
        populateNationality(details)
        populateMobileNumber(details)
    }

    /**
     * Loads the master data for key on the io scheduler and opens SelectionActivity on the main
     * thread with the preselected items and minCount. Errors are only printed. If the database or
     * store is null, no lookup and no screen happen.
     */
    private fun openMasterDataSelection(
        key: String,
        multiSelect: Boolean,
        selectedItems: List<MasterDataItem>,
        minCount: Int
    ) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ data ->
                SelectionActivity.startWithJobAlert(context, multiSelect, data, selectedItems, minCount)
            }, { throwable ->
                throwable.printStackTrace()
            })
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * Same as openMasterDataSelection, but also passes params, such as the visa picker's
     * countryIsoCode, and a true flag to SelectionActivity.startWithMap.
     */
    private fun openMasterDataSelectionWithParams(
        key: String,
        multiSelect: Boolean,
        selectedItems: List<MasterDataItem>,
        minCount: Int,
        params: Map<String, String>
    ) {
        val disposable = AppDB.getDatabase(context)?.getMasterDataTypeStore()?.getByKey(key)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ data ->
                SelectionActivity.startWithMap(context, multiSelect, data, selectedItems, minCount, params, true)
            }, { throwable ->
                throwable.printStackTrace()
            })
        if (disposable != null) {
            disposables?.add(disposable)
        }
    }

    /**
     * An empty or null list returns null. Otherwise the first email with primary == 1 wins, and
     * the first email is the fallback. For example, [a(0), b(1)] gives b and [a(0), c(0)] gives a.
     */
    private fun getPrimaryEmail(personalDetail: PersonalDetails?): String? {
        val emails = personalDetail?.emails
        if (emails.isNullOrEmpty()) {
            return personalDetail?.emails?.firstOrNull()?.email
        } else {
            var primaryEmail: String? = ""
            for (e in emails) {
                if (e.primary != null && e.primary == 1L) {
                    primaryEmail = e.email
                    break
                }
            }
            if (!primaryEmail.isNullOrEmpty()) {
                return primaryEmail
            } else {
                return personalDetail?.emails?.get(0)?.email
            }
        }
    }

    /**
     * Checks the network again, even though onSaveClick already checked it. The code sent is the
     * text after "+", and substringAfter returns the whole string when there is no "+". City,
     * nationality id and nationality text are included only when non-empty.
     */
    private fun saveProfile() {

        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        loadingVisibility.set(View.VISIBLE)

        val mobileNumber = editProfileModel.mobileno.get()
        val code = editProfileModel.countryCode.get()?.substringAfter("+")

        val currentLocation = UpdateCurrentLocation(
            editProfileModel.locationId.get(),
            editProfileModel.location.get(),
            if (!editProfileModel.city.get().isNullOrEmpty()) editProfileModel.city.get() else null
        )

        val nationality = Nationality()
        if (!editProfileModel.nationalityId.get().isNullOrEmpty()) {
            nationality.id = editProfileModel.nationalityId.get()
        }
        if (!editProfileModel.nationality.get().isNullOrEmpty()) {
            nationality.text = editProfileModel.nationality.get()
        }

        // FRESHER sends no experience and no salary. Every other status, including STUDENT and
        // MIN_EXPERIENCED, takes the salary path below.
        if (editProfileModel.experienceStatus.get().equals("FRESHER", true)) {
            val additional = AdditionalPersonalDetailModel(
                editProfileModel.profileTitle.get(),
                null,
                currentLocation,
                UpdateMobileNumbers(mobileNumber, code)
            )
            // A visa is sent only when the location and nationality uuids differ. Choosing
            // i_dont_have_work_auth sends only workVisaTypeUpdated, without a visa object.
            if (!locationUuid.equals(nationalityUuid, true)) {
                if (editProfileModel.workVisaType.get().toString().trim() !=
                    context.getString(R.string.i_dont_have_work_auth).trim()
                ) {
                    val visa = WorkVisaTypeModel().apply {
                        id = editProfileModel.workVisaTypeId.get()
                        text = editProfileModel.workVisaType.get()
                    }
                    additional.workVisaType = visa
                    additional.workVisaTypeUpdated = true
                } else {
                    additional.workVisaTypeUpdated = true
                }
            }

            val request = PersonalDetailsReq(
                editProfileModel.fullname.get(),
                editProfileModel.experienceStatus.get(),
                additional,
                nationality
            )
            // The full request JSON is logged at error level before sending.
            val reqJsonStr: String = Gson().toJson(request)
            Logger.error("Request: ", reqJsonStr)
            val application = MSApplication().getAppFrom(context)
            val disposable = application.getApiService().updatePersonalDetails(request)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    loadingVisibility.set(View.GONE)
                    HomeActivity.setProfileUpdated(true)
                    ProfileState.fullNameFlow().value = editProfileModel.fullname.get() ?: ""
                    if (isFromApop) {
                        APOPHandler.openNextActivity(
                            context,
                            totalWeightage + currentWeightage, true
                        )
                        val analyticsTrackingUtils: AnalyticsTrackingUtils =
                            AnalyticsTrackingUtils.getInstance(context)
                        analyticsTrackingUtils.trackProfileFlow(
                            AnalyticsKeys.FieldKeys.profileField(),
                            AnalyticsKeys.ScreenKeys.editProfileSource(),
                            AnalyticsKeys.ScreenKeys.apopFlow()
                        )
                        analyticsTrackingUtils.trackEventCategory(
                            TrackingConstants.Category.profile(),
                            false,
                            TrackingConstants.Action.apopSave()
                        )
                        (context as EditProfileActivity).finish()
                    } else {
                        reportChangedFields()
                        (context as EditProfileActivity).finish()
                        HomeActivity.setRefreshHome(true)
                        HomeActivity.setProfileUpdated(true)
                        HomeActivity.setRefreshJobs(true)

                        if (flow.startsWith("_HOME")) {
                            val analyticsTrackingUtils: AnalyticsTrackingUtils =
                                AnalyticsTrackingUtils.getInstance(context)
                            analyticsTrackingUtils.trackProfileFlow(
                                AnalyticsKeys.FieldKeys.profileField(),
                                AnalyticsKeys.ScreenKeys.homeSource(),
                                AnalyticsKeys.ScreenKeys.pendingFlow()
                            )
                            analyticsTrackingUtils.trackEventCategory(
                                TrackingConstants.Category.profile(),
                                false,
                                TrackingConstants.Action.homeSave()
                            )
                        } else if (flow == "pendingAction") {
                            val analyticsTrackingUtils: AnalyticsTrackingUtils =
                                AnalyticsTrackingUtils.getInstance(context)
                            analyticsTrackingUtils.trackProfileFlow(
                                AnalyticsKeys.FieldKeys.profileField(),
                                AnalyticsKeys.ScreenKeys.editProfileSource(),
                                AnalyticsKeys.ScreenKeys.pendingFlow()
                            )
                            analyticsTrackingUtils.trackEventCategory(
                                TrackingConstants.Category.profile(),
                                false,
                                TrackingConstants.Action.homeSave()
                            )
                        } else {
                            val analyticsTrackingUtils: AnalyticsTrackingUtils =
                                AnalyticsTrackingUtils.getInstance(context)
                            analyticsTrackingUtils.trackProfileFlow(
                                AnalyticsKeys.FieldKeys.profileField(),
                                AnalyticsKeys.ScreenKeys.editProfileSource(),
                                AnalyticsKeys.ScreenKeys.editFlow()
                            )
                            analyticsTrackingUtils.trackEventCategory(
                                TrackingConstants.Category.editProfile(),
                                false,
                                TrackingConstants.Action.editSave()
                            )
                            // The edit-flow event records the experience as "Fresher", with empty
                            // salary fields, for this path.
                            AnalyticsTrackingUtils.getInstance(context).trackEventData(
                                "SaveEditedUpdatedProfile",
                                TrackingConstants.buildProfileEventData(
                                    editProfileModel.fullname.get().toString(),
                                    currentLocation.text.toString(),
                                    editProfileModel.nationality.get().toString(),
                                    editProfileModel.workVisaType.get().toString(),
                                    editProfileModel.email.get().toString(),
                                    editProfileModel.mobileno.get().toString(),
                                    editProfileModel.profileTitle.get().toString(),
                                    "Fresher",
                                    "",
                                    "",
                                    "EDIT_PROFILE_SCREEN",
                                    SplashActivity.installReferrer
                                )
                            )
                        }
                    }
                }, { err ->
                    loadingVisibility.set(View.GONE)
                    // Every error hides the loader. A MOBILE_NUMBER_EXISTS response then leads to
                    // the verify-and-retry dialog.
                    handleApiError(context, err)
                })

            disposables?.add(disposable)

        } else {
            // curriencies must be non-null here, otherwise the !! throws before any request is
            // made.
            val currentSalary = UpdateCurrentSalary(editProfileModel.curriencies.get()!!)
            val mode = editProfileModel.salaryMode.get()

            // The case-sensitive annually_cap label selects the first id. Any other mode,
            // including null or empty, gets the second id, which loading maps to the monthly
            // button.
            if (mode.equals(context.getString(R.string.annually_cap), false)) {
                currentSalary.salaryMode =
                    UpdateSalaryMode("7cad9bf9-222e-11e9-9330-1418775c7275", mode)
            } else {
                currentSalary.salaryMode =
                    UpdateSalaryMode("69a8f26e-222e-11e9-9330-1418775c7275", mode)
            }

            // The lakh fields are used when they are visible, so "12" and "50000" give 1250000.
            // Otherwise salaryAmount is used. An exception leaves 0.
            var salary = 0L
            try {
                salary = if (editProfileModel.visLacThou.get() == View.VISIBLE) parseLongSafe(
                    editProfileModel.lacs.get()
                ) * 100000 + parseLongSafe(editProfileModel.thousands.get()) else parseLongSafe(editProfileModel.salaryAmount.get())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // absoluteSalary is stored before the request so that reportChangedFields can compare
            // it after success.
            currentSalary.absoluteValue = salary
            absoluteSalary = salary

            // Suffixes are stripped, so "3 years" is sent as "3". Text without the suffix, such as
            // "3" from the experience screen, is sent unchanged because substringBefore returns
            // the whole string.
            val additional = AdditionalPersonalDetailModel(
                editProfileModel.profileTitle.get(),
                UpdateExperience(
                    editProfileModel.months.get()?.substringBefore(monthSuffix),
                    editProfileModel.years.get()?.substringBefore(yearSuffix)
                ),
                currentLocation,
                UpdateMobileNumbers(mobileNumber, code)
            )

            // The salary object is attached only when one of the salary inputs has text. Otherwise
            // the request carries no salary, even though one was computed.
            if ((editProfileModel.visLacThou.get() == View.VISIBLE && (!editProfileModel.lacs.get()
                    .isNullOrEmpty() || !editProfileModel.thousands.get()
                    .isNullOrEmpty())) || (!editProfileModel.salaryAmount.get().isNullOrEmpty())
            ) {
                additional.currentSalary = currentSalary
            }

            if (!locationUuid.equals(nationalityUuid, true)) {
                if (editProfileModel.workVisaType.get().toString().trim() !=
                    context.getString(R.string.i_dont_have_work_auth).trim()
                ) {
                    val visa = WorkVisaTypeModel().apply {
                        id = editProfileModel.workVisaTypeId.get()
                        text = editProfileModel.workVisaType.get()
                    }
                    additional.workVisaType = visa
                    additional.workVisaTypeUpdated = true
                } else {
                    additional.workVisaTypeUpdated = true
                }
            }

            val request = PersonalDetailsReq(
                editProfileModel.fullname.get(),
                editProfileModel.experienceStatus.get(),
                additional,
                nationality
            )
            val reqJsonStr: String = Gson().toJson(request)
            Logger.error("Request: ", reqJsonStr)

            val application = MSApplication().getAppFrom(context)
            val disposable = application.getApiService().updatePersonalDetails(request)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    loadingVisibility.set(View.GONE)
                    HomeActivity.setProfileUpdated(true)
                    ProfileState.fullNameFlow().value = editProfileModel.fullname.get() ?: ""

                    if (isFromApop) {
                        AnalyticsTrackingUtils.getInstance(context).trackEventCategory(
                            TrackingConstants.Category.profile(),
                            false,
                            TrackingConstants.Action.apopSave()
                        )
                        APOPHandler.openNextActivity(
                            context,
                            totalWeightage + currentWeightage, true
                        )
                        (context as EditProfileActivity).finish()
                    } else {
                        reportChangedFields()
                        (context as EditProfileActivity).finish()
                        val analyticsTrackingUtils: AnalyticsTrackingUtils =
                            AnalyticsTrackingUtils.getInstance(context)
                        analyticsTrackingUtils.trackEventCategory(
                            TrackingConstants.Category.editProfile(),
                            true,
                            TrackingConstants.Action.editSave()
                        )
                        HomeActivity.setRefreshHome(true)
                        HomeActivity.setRefreshJobs(true)
                        HomeActivity.setProfileUpdated(true)
                        val analyticsTrackingUtils1: AnalyticsTrackingUtils =
                            AnalyticsTrackingUtils.getInstance(context)
                        analyticsTrackingUtils1.trackEventData(
                            "SaveEditedUpdatedProfile",
                            TrackingConstants.buildProfileEventData(
                                editProfileModel.fullname.get().toString(),
                                currentLocation.text.toString(),
                                editProfileModel.nationality.get().toString(),
                                editProfileModel.workVisaType.get().toString(),
                                editProfileModel.email.get().toString(),
                                editProfileModel.mobileno.get().toString(),
                                editProfileModel.profileTitle.get().toString(),
                                editProfileModel.years.get()?.substringBefore(yearSuffix) + " " + editProfileModel.months.get()
                                    ?.substringBefore(monthSuffix),
                                salary.toString(),
                                currentSalary.salaryMode?.text.toString(),
                                "EDIT_PROFILE_SCREEN",
                                SplashActivity.installReferrer
                            )
                        )
                    }
                }, { err ->
                    loadingVisibility.set(View.GONE)
                    handleApiError(context, err)
                })
            disposables?.add(disposable)
        }
    }

    /**
     * Resets every field background to the default selector. It runs once from init, and the
     * text-change handlers reset single fields.
     */
    fun applyEditTextBackgrounds() {
        editProfileModel.fullNameBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.currentLocationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.nationalityBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.workVisaTypeBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.emailBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.countryCodeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.mobileNumberBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.profileTitleBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.experienceBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.yearsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.monthsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.currencyBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.lacsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.thousandsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.salaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.cityBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Stops at the first failing field, so only one error message is set per click. The mobile
     * number is required only when the default country ISO starts with "IN". Experience is checked
     * only for EXPERIENCED.
     */
    fun onSaveClick(v: View?) {
        var isValid = true

        if (editProfileModel.fullname.get()?.trim().isNullOrEmpty()) {
            editProfileModel.errorFullname.set(context.getString(R.string.error_fullname))
            isValid = false
        } else if (editProfileModel.location.get().isNullOrEmpty()) {
            editProfileModel.errorLocation.set(context.getString(R.string.error_location))
            isValid = false
        } else if (editProfileModel.cityVis.get() == View.VISIBLE && editProfileModel.city.get()
                .isNullOrEmpty()
        ) {
            editProfileModel.errorCity.set(context.getString(R.string.please_enter_city))
            isValid = false
        } else if (editProfileModel.nationality.get().isNullOrEmpty()) {
            editProfileModel.errorNationality.set(context.getString(R.string.error_nationality))
            isValid = false
        } else if (editProfileModel.workVisaTypeVis.get() == View.VISIBLE && editProfileModel.workVisaType.get()
                .isNullOrEmpty()
        ) {
            editProfileModel.errorWorkVisaType.set(context.getString(R.string.please_enter_visa_type))
            isValid = false
        } else if (editProfileModel.email.get().isNullOrEmpty()) {
            editProfileModel.errorEmail.set(context.getString(R.string.error_email))
            isValid = false
        } else if (getDefaultCountryIsoCode(context).startsWith("IN") && editProfileModel.mobileno.get()
                .isNullOrEmpty()
        ) {
            editProfileModel.errorMobileNumber.set(context.getString(R.string.error_phoneno))
            isValid = false
        } else if (editProfileModel.experienceStatus.get().isNullOrEmpty()) {
            editProfileModel.errorExperienceLevel.set(context.getString(R.string.error_experience_level))
            isValid = false
        } else if (editProfileModel.experienceStatus.get().equals("EXPERIENCED", true)) {
            // Rejects empty years and months together, and the exact text pairs "0 year"/"0
            // month". It also rejects "0 year" with empty months and empty years with "0 month",
            // which set the months error instead.
            if (editProfileModel.years.get().isNullOrEmpty() && editProfileModel.months.get().isNullOrEmpty()) {
                editProfileModel.errorYears.set(context.getString(R.string.error_years))
                isValid = false
            } else if (editProfileModel.years.get().toString()
                    .equals("0 year", ignoreCase = true) && editProfileModel.months.get().toString()
                    .equals("0 month", ignoreCase = true)
            ) {
                editProfileModel.errorYears.set(context.getString(R.string.error_years))
                isValid = false
            } else if (editProfileModel.years.get()
                    .toString() == "0 year" && editProfileModel.months.get().isNullOrEmpty()
            ) {
                editProfileModel.errorMonths.set(context.getString(R.string.error_months))
                isValid = false
            } else if (editProfileModel.years.get()
                    .isNullOrEmpty() && editProfileModel.months.get().toString() == "0 month"
            ) {
                editProfileModel.errorMonths.set(context.getString(R.string.error_months))
                isValid = false
            }
        }

        // Even when valid, the save runs only with a network connection; otherwise a toast is
        // shown.
        if (isValid) {
            if (isNetworkConnected(context)) {
                this.saveProfile()
            } else {
                showToastMessage(
                    context,
                    context.getString(R.string.pls_check_your_internet_connection),
                    true,
                    AlertStatus.FAIL
                )
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Whatever the outcome, pendingVerification is cleared at
     * the end.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 1005 is treated as a verification result. verifyingEmail decides
                // whether email or mobile is marked verified. For mobile with a pending retry,
                // onSaveClick runs again before the flag is cleared.
                1005 -> {
                    if (verifyingEmail) {
                        emailNotVerified.set(false)
                        emailVerifyText.set(context.getString(R.string.verified))
                        emailStatusColor.set(verifiedColor)
                    } else {
                        mobileNotVerified.set(false)
                        mobileVerifyText.set(context.getString(R.string.verified))
                        mobileStatusColor.set(verifiedColor)
                        // A save that was blocked by an already used number is retried after verification.
                        if (pendingVerification) {
                            onSaveClick(null)
                            pendingVerification = false
                        }
                    }
                }

                // Request code 1000 results are routed by pickerField, which onFieldClick set
                // before the picker opened.
                1000 -> {
                    if (data != null) {
                        when (pickerField.get()) {
                            ProfileField.COUNTRY_CODE -> {
                                // The country arrives as JSON in "result". countryCode is rebuilt
                                // as "ISO  +prefix", and the text after "+" is still the prefix
                                // that saveProfile sends.
                                val country = Gson().fromJson(
                                    data.getStringExtra("result"),
                                    Country::class.java
                                )
                                val callPrefix = country?.call_prefix

                                editProfileModel.countryCode.set(
                                    Gson().fromJson(
                                        data.getStringExtra("result"),
                                        Country::class.java
                                    )?.iso_code + "  +" + callPrefix
                                )
                                mobileMaxLength.set(
                                    getMobileNumberLength(
                                        editProfileModel.countryCode.get().toString()
                                    )
                                )

                                // A prefix that differs from the stored first number's
                                // countryCode, compared case-sensitively, marks the mobile number
                                // unverified again.
                                if (!callPrefix.toString().equals(personalDetails?.mobileNumbers?.firstOrNull()?.countryCode, false)) {
                                    mobileNotVerified.set(true)
                                    mobileVerifyText.set(context.getString(R.string.verify))
                                    mobileStatusColor.set(pendingColor)
                                }
                            }

                            // The singular suffix is used for 0 or 1. For example, 1 gives "1
                            // month" and 4 gives "4 months".
                            ProfileField.MONTHS -> {
                                val months = data.getIntExtra("result", 0)
                                if (months == 0 || months == 1) {
                                    monthSuffix = " month"
                                    editProfileModel.months.set(months.toString() + monthSuffix)
                                } else {
                                    monthSuffix = " months"
                                    editProfileModel.months.set(months.toString() + monthSuffix)
                                }
                                monthsSelected.set(months)
                            }

                            ProfileField.YEARS -> {
                                val years = data.getIntExtra("result", 0)
                                if (years == 0 || years == 1) {
                                    yearSuffix = " year"
                                    editProfileModel.years.set(years.toString() + yearSuffix)
                                } else {
                                    yearSuffix = " years"
                                    editProfileModel.years.set(years.toString() + yearSuffix)
                                    // Choosing 50 years forces months to "0 month", and
                                    // onFieldClick refuses to open the months picker while years
                                    // is 50.
                                    if (years == 50) {
                                        monthSuffix = " month"
                                        editProfileModel.months.set("0$monthSuffix")
                                    }
                                }
                                yearsSelected.set(years)
                            }

                            // The first selected item supplies the country uuid, ISO code and
                            // name. Its country sub-object is preferred, and the name falls back
                            // to the item name. The location text joins the names of all selected
                            // items.
                            ProfileField.LOCATION -> {
                                val selectedArray = data.getStringExtra("result")?.let { jsonString -> parseMasterDataItems(jsonString) }

                                if (selectedArray != null && selectedArray.size > 0) {
                                    countryIsoCode =
                                        if (!selectedArray[0].country?.isoCode.isNullOrEmpty()) selectedArray[0].country?.isoCode else selectedArray[0].countryIsoCode
                                    countryName =
                                        if (!selectedArray[0].country?.name.isNullOrEmpty()) selectedArray[0].country?.name else selectedArray[0].countryName
                                    if (countryName.isNullOrEmpty()) {
                                        countryName = selectedArray[0].name
                                    }
                                    editProfileModel.locationId.set(selectedArray[0].uuid)
                                    locationUuid =
                                        if (!selectedArray[0].country?.uuid.isNullOrEmpty()) selectedArray[0].country?.uuid else selectedArray[0].uuid
                                }

                                if (!countryIsoCode.isNullOrEmpty()) {
                                    selectedCountryIsoCode = countryIsoCode
                                }

                                editProfileModel.location.set(selectedArray?.let { items -> items.joinMasterDataNames() })

                                // Any location text containing "other", in any case, shows the
                                // city field.
                                if (!editProfileModel.location.get().isNullOrEmpty()) {
                                    if (editProfileModel.location.get()!!
                                            .contains("other", ignoreCase = true)
                                    ) {
                                        editProfileModel.cityVis.set(View.VISIBLE)
                                    } else {
                                        editProfileModel.cityVis.set(View.GONE)
                                    }
                                } else {
                                    editProfileModel.cityVis.set(View.GONE)
                                }

                                // Every location pick clears the city and the chosen visa, then
                                // recomputes the visa row for the new country.
                                editProfileModel.city.set("")
                                editProfileModel.workVisaTypeId.set("")
                                editProfileModel.workVisaType.set("")
                                updateWorkVisaVisibility()
                            }

                            ProfileField.NATIONALITY -> {
                                val selectedArray =
                                    data.getStringExtra("result")?.let { parseMasterDataItems(it) }
                                // No result extra leaves the nationality as it was. An empty
                                // selection clears the nationality text, id, uuid and both ISO
                                // codes, which hides the visa row.
                                if (selectedArray != null) {
                                    if (selectedArray.size > 0) {
                                        nationalityIsoCode =
                                            if (!selectedArray[0].country?.isoCode.isNullOrEmpty()) selectedArray[0].country?.isoCode else selectedArray[0].countryIsoCode
                                        editProfileModel.nationality.set(selectedArray.joinMasterDataNames())

                                        editProfileModel.nationalityId.set(joinUuids(selectedArray))
                                        nationalityUuid =
                                            if (!selectedArray[0].country?.uuid.isNullOrEmpty()) {
                                                selectedArray[0].country?.uuid
                                            } else {
                                                selectedArray[0].uuid
                                            }
                                        if (!nationalityIsoCode.isNullOrEmpty()) {
                                            selectedNationalityIsoCode = nationalityIsoCode
                                        }
                                    } else {
                                        selectedNationalityIsoCode = ""
                                        nationalityIsoCode = ""
                                        editProfileModel.nationality.set("")
                                        editProfileModel.nationalityId.set("")
                                        nationalityUuid = null
                                    }
                                }

                                updateWorkVisaVisibility()
                            }

                            ProfileField.VISA_TYPE -> {
                                val selectedArray =
                                    data.getStringExtra("result")?.let { parseMasterDataItems(it) }
                                // Stores the joined ids and names of the selected visas and
                                // reports the selection for tracking.
                                editProfileModel.workVisaTypeId.set(selectedArray?.let { joinUuids(it) })
                                editProfileModel.workVisaType.set(selectedArray?.let { it.joinMasterDataNames() })
                                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                                    "profile_screen",
                                    "work_visa",
                                    editProfileModel.workVisaType.get().toString()
                                )
                            }

                            // Picker integers are stored as text; the lacs and thousands
                            // text-change handlers recompute the converted salary.
                            ProfileField.LACS -> {
                                val lacsValue = data.getIntExtra("result", 0)
                                editProfileModel.lacs.set(lacsValue.toString())
                            }

                            ProfileField.THOUSAND -> {
                                val thousandsValue = data.getIntExtra("result", 0)
                                editProfileModel.thousands.set(thousandsValue.toString())
                            }

                            // The case-sensitive "INR" shows the lakh pair and clears every salary
                            // input. Any other currency shows the single amount and clears only
                            // the lakh pair, keeping salaryAmount.
                            ProfileField.CURRENCY -> {
                                val currentCurrency = data.getStringExtra("result")
                                editProfileModel.curriencies.set(currentCurrency)
                                if (currentCurrency.equals("INR", false)) {
                                    editProfileModel.visLacThou.set(View.VISIBLE)
                                    editProfileModel.visSalaryAmount.set(View.GONE)
                                    editProfileModel.salaryAmount.set("")
                                    editProfileModel.lacs.set("")
                                    editProfileModel.thousands.set("")
                                } else {
                                    editProfileModel.visLacThou.set(View.GONE)
                                    editProfileModel.visSalaryAmount.set(View.VISIBLE)
                                    editProfileModel.lacs.set("")
                                    editProfileModel.thousands.set("")
                                }
                            }

                            else -> {}
                        }
                    }
                }

                // Request code 10001 is the experience screen that onFieldClick launches.
                // isFresher with isStudent gives STUDENT, isFresher alone gives FRESHER, and
                // anything else gives EXPERIENCED. STUDENT hides the work-experience row.
                10001 -> {
                    if (data != null) {
                        if (data.getBooleanExtra("isFresher", false) && data.getBooleanExtra("isStudent", false)) {
                            editProfileModel.experienceStatus.set("STUDENT")
                        } else if (data.getBooleanExtra("isFresher", false) && !data.getBooleanExtra("isStudent", false)) {
                            editProfileModel.experienceStatus.set("FRESHER")
                        } else {
                            editProfileModel.experienceStatus.set("EXPERIENCED")
                        }

                        if (editProfileModel.experienceStatus.get().equals("FRESHER", true)) {
                            editProfileModel.workExpVisiblity.set(View.GONE)
                            editProfileModel.expLevelVisibility.set(View.VISIBLE)
                        } else if (editProfileModel.experienceStatus.get()
                                .equals("EXPERIENCED", true)
                        ) {
                            editProfileModel.workExpVisiblity.set(View.VISIBLE)
                            editProfileModel.expLevelVisibility.set(View.GONE)
                            // The numbers are set without a suffix, for example "3". saveProfile
                            // still sends "3", because substringBefore keeps the whole string when
                            // the suffix is missing.
                            editProfileModel.years.set(data.getIntExtra("years", 0).toString())
                            editProfileModel.months.set(data.getIntExtra("months", 0).toString())
                        } else {
                            editProfileModel.workExpVisiblity.set(View.GONE)
                            editProfileModel.expLevelVisibility.set(View.VISIBLE)
                        }
                    }
                }
            }
        }
        pendingVerification = false
    }

    fun onLocationTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorLocation.set("")
        editProfileModel.currentLocationBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onCityTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorCity.set("")
        editProfileModel.cityBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onNationalityTextChanged(s: Editable) {
        editProfileModel.errorNationality.set("")
        editProfileModel.nationalityBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onWorkVisaTypeTextChanged(s: Editable) {
        editProfileModel.errorWorkVisaType.set("")
        editProfileModel.workVisaTypeBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onFullNameTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorFullname.set("")
        editProfileModel.fullNameBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onCountryCodeTextChanged(s: Editable) {
        editProfileModel.countryCodeBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Any text that differs from the stored first number, compared case-sensitively, marks the
     * number unverified. Typing the stored number back does not restore the verified state.
     */
    fun onMobileTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val number = s.toString()
        if (!number.equals(personalDetails?.mobileNumbers?.firstOrNull()?.mobileNumber, false)) {
            mobileNotVerified.set(true)
            mobileVerifyText.set(context.getString(R.string.verify))
            mobileStatusColor.set(pendingColor)
            editProfileModel.errorMobileNumber.set("")
        }
        editProfileModel.mobileNumberBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Also clears the years error, because onSaveClick can attach a months problem to errorYears.
     */
    fun onMonthsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorYears.set("")
        editProfileModel.yearsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.errorMonths.set("")
        editProfileModel.monthsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onYearsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorYears.set("")
        editProfileModel.yearsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onProfileTitleTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorProfileTitle.set("")
        editProfileModel.profileTitleBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Each salary input handler recomputes the converted amount shown below the fields.
     */
    fun onSalaryAmountTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorSalaryAmount.set("")
        editProfileModel.salaryBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        calculateSalary(context, editProfileModel)
    }

    fun onLacsTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorLacs.set("")
        editProfileModel.lacsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        calculateSalary(context, editProfileModel)
    }

    fun onLacsThousandTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        editProfileModel.errorLacs.set("")
        editProfileModel.lacsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        editProfileModel.errorThousand.set("")
        editProfileModel.thousandsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        calculateSalary(context, editProfileModel)
    }

    /**
     * The salary field becomes focusable only after a pay mode is chosen; otherwise a toast asks
     * for the mode first.
     */
    fun onSalaryFieldFocus(view: View) {
        val mode = editProfileModel.salaryMode.get()
        if (mode.isNullOrEmpty()) {
            showToastMessage(
                context,
                context.resources.getString(R.string.please_select_payment_mode_first),
                true,
                AlertStatus.FAIL
            )
        } else {
            setEditFocusable(view as EditText, true)
        }
    }

    /**
     * Sets pickerField before each picker launch so that the result can be routed. Years and
     * months pass only their digits, so "3 years" becomes "3". The salary pickers require a pay
     * mode first.
     */
    fun onFieldClick(view: View) {
        when (view.id) {
            R.id.etYears -> {
                pickerField.set(ProfileField.YEARS)
                openNumberSelection(2, Regex("[^0-9]").replace(editProfileModel.years.get().toString(), ""))
            }

            R.id.etCountyCode -> {
                pickerField.set(ProfileField.COUNTRY_CODE)
                openNumberSelection(5, "")
            }

            R.id.etMonths -> {
                // While years is 50, the months picker is refused with error_max_work_exp.
                if (parseIntSafe(Regex("[^0-9]").replace(editProfileModel.years.get().toString(), "")) == 50) {
                    showToastResource(context, R.string.error_max_work_exp, false, AlertStatus.FAIL)
                } else {
                    pickerField.set(ProfileField.MONTHS)
                    openNumberSelection(1, Regex("[^0-9]").replace(editProfileModel.months.get().toString(), ""))
                }
            }

            // The experience screen receives flags that mirror the current status, and it returns
            // them under request code 10001.
            R.id.etExperience -> {
                val intent = Intent(context, JalteRelActivity::class.java)
                if (editProfileModel.experienceStatus.get().equals("STUDENT", true)) {
                    intent.putExtra("isFresher", true)
                    intent.putExtra("isStudent", true)
                } else if (editProfileModel.experienceStatus.get().equals("FRESHER", true)) {
                    intent.putExtra("isFresher", true)
                    intent.putExtra("isStudent", false)
                } else {
                    intent.putExtra("isFresher", false)
                    intent.putExtra("isStudent", false)
                }
                (context as Activity).startActivityForResult(intent, 10001)
            }

            // The current names and ids are split into preselected items. The selection allows
            // multiple items and requires at least one.
            R.id.etLocation -> {
                pickerField.set(ProfileField.LOCATION)
                openMasterDataSelection(
                    "LOCATION", true, splitToMasterDataItems(
                        if (!editProfileModel.location.get()
                                .isNullOrEmpty()
                        ) editProfileModel.location.get()!! else "",
                        if (!editProfileModel.locationId.get()
                                .isNullOrEmpty()
                        ) editProfileModel.locationId.get()!! else ""
                    ), 1
                )
            }

            R.id.etNationality -> {
                pickerField.set(ProfileField.NATIONALITY)
                openMasterDataSelection(
                    "NATIONALITY", true, splitToMasterDataItems(
                        if (!editProfileModel.nationality.get().isNullOrEmpty())
                            editProfileModel.nationality.get()!! else "",
                        if (editProfileModel.nationalityId.get().toString().isNotEmpty()) {
                            editProfileModel.nationalityId.get().toString()
                        } else {
                            ""
                        }
                    ), 1
                )
            }

            // The visa picker is filtered by the location's countryIsoCode, passed as a parameter.
            R.id.etWorkVisaType -> {
                pickerField.set(ProfileField.VISA_TYPE)
                openMasterDataSelectionWithParams("VISA_TYPE", true,
                    splitToMasterDataItems(
                        if (!editProfileModel.workVisaType.get().isNullOrEmpty())
                            editProfileModel.workVisaType.get()!! else "",
                        if (editProfileModel.workVisaTypeId.get().toString().isNotEmpty()) {
                            editProfileModel.workVisaTypeId.get().toString()
                        } else {
                            ""
                        }
                    ), 1, HashMap<String, String>().apply {
                        this["countryIsoCode"] = countryIsoCode.toString()
                    })
            }

            R.id.etLacs -> if (!editProfileModel.salaryMode.get().isNullOrEmpty()) {
                salaryLocked.set(true)
                pickerField.set(ProfileField.LACS)
                openNumberSelection(3, editProfileModel.lacs.get().toString())
            } else {
                showToastMessage(context, context.resources.getString(R.string.please_select_payment_mode_first), true, AlertStatus.FAIL)
            }

            R.id.etThousands -> if (!editProfileModel.salaryMode.get().isNullOrEmpty()) {
                pickerField.set(ProfileField.THOUSAND)
                openNumberSelection(4, editProfileModel.thousands.get().toString())
            } else {
                showToastMessage(context, context.resources.getString(R.string.please_select_payment_mode_first), true, AlertStatus.FAIL)
            }

            R.id.ivCurrency, R.id.tvCurrency -> if (!editProfileModel.salaryMode.get()
                    .isNullOrEmpty()
            ) {
                pickerField.set(ProfileField.CURRENCY)
                openNumberSelection(7, editProfileModel.curriencies.get().toString())
            } else {
                showToastMessage(context, context.resources.getString(R.string.please_select_payment_mode_first), true, AlertStatus.FAIL)
            }
        }
    }

    /**
     * Sets salaryEnabled to the argument and salaryLocked to its opposite.
     */
    fun setSalaryFieldsEnabled(enabled: Boolean) {
        if (enabled) {
            salaryEnabled.set(true)
            salaryLocked.set(false)
        } else {
            salaryEnabled.set(false)
            salaryLocked.set(true)
        }
    }

    /**
     * Choosing either mode sets the matching label and radio id and calls
     * setSalaryFieldsEnabled(false). Any other id only recomputes the conversion.
     */
    fun onSalaryModeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbAnnual -> {
                setSalaryFieldsEnabled(false)
                editProfileModel.salaryMode.set(context.getString(R.string.annually_cap))
                editProfileModel.salaryTypeViewId.set(R.id.rbAnnual)
            }

            R.id.rbMonthly -> {
                setSalaryFieldsEnabled(false)
                editProfileModel.salaryMode.set(context.getString(R.string.monthly_cap))
                editProfileModel.salaryTypeViewId.set(R.id.rbMonthly)
            }
        }
        calculateSalary(context, editProfileModel)
    }

    /**
     * Mobile verification needs a non-blank country code and number that pass isValidMobileNumber.
     * A code equal to "PK+92" after removing spaces gets country_code_error instead. The OTP
     * screen receives the text after "+".
     */
    fun onVerifyClick(view: View) {
        when (view.id) {
            R.id.llVerifyMobile -> {
                this.verifyingEmail = false
                if (!editProfileModel.countryCode.get().isNullOrBlank() &&
                    !editProfileModel.mobileno.get().isNullOrBlank()
                ) {
                    if (isValidMobileNumber(
                            editProfileModel.mobileno.get().toString(),
                            editProfileModel.countryCode.get().toString()
                        )
                    ) {
                        if (editProfileModel.countryCode.get()
                                .toString().replace(" ", "") == "PK+92"
                        ) {
                            editProfileModel.errorMobileNumber.set(context.resources.getString(R.string.country_code_error))
                        } else {
                            editProfileModel.errorMobileNumber.set("")
                            OtpActivity.startForResult(
                                context as Activity,
                                verifyingEmail,
                                editProfileModel.countryCode.get()!!.substringAfter("+"),
                                editProfileModel.mobileno.get()!!,
                                false,
                                false,
                                "",
                                false
                            )
                        }
                    } else {
                        editProfileModel.errorMobileNumber.set(context.getString(R.string.please_enter_valid_phone_no))
                    }
                } else {
                    editProfileModel.errorMobileNumber.set(context.getString(R.string.error_phoneno))
                }
            }

            // Email verification passes true and sends the email in the number argument, with an
            // empty country code. The context must be a BaseActivity here.
            R.id.llVerifyEmail -> {
                this.verifyingEmail = true
                if (editProfileModel.email.get().isNullOrBlank()) {
                    editProfileModel.errorEmail.set(context.getString(R.string.error_email))
                } else {
                    OtpActivity.startForResult(
                        context as BaseActivity,
                        true, "", editProfileModel.email.get().toString(), false, false,
                        "", false
                    )
                }
            }
        }
    }

    /**
     * Called from the mobile-exists dialog so that a successful OTP result retries the save.
     */
    fun setPendingVerification(pending: Boolean) {
        this.pendingVerification = pending
    }

    companion object
}
