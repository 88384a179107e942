/*
 * Backs the personal-details registration screen with data-binding observables for name, email,
 * password, mobile, country code, gender, LinkedIn, resume and a set of optional profile fields.
 * onSubmit validates the form, may fetch a Play Integrity token, then posts the registration; the
 * success handler stores the returned OAuth token and routes to OTP, resume fetch or profile
 * building. Results from child screens (pickers, experience, OTP, Google sign-in, resume upload,
 * Truecaller) all come back through onActivityResult and are written into the same fields. The
 * view is signalled through java.util.Observable with a view id, a SocialAuthData or an upload
 * state. Every Rx subscription is added to one CompositeDisposable, which onDestroy disposes and
 * then nulls.
 */
package app.jalterel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spanned
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.ErrorRes
import com.valnenia.seeker.views.model.common.ErrorResLogin
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.login.EmailReq
import com.valnenia.seeker.views.model.login.MobileNumber
import com.valnenia.seeker.views.model.login.MobileNumberReq
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.login.RegisterReq
import com.valnenia.seeker.views.model.login.ResumeText
import com.valnenia.seeker.views.model.personalDetailReq.Gender
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserPostIndianRollerRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserRes
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumePathData
import com.valnenia.seeker.views.model.registration.SocialAuthData
import com.valnenia.seeker.views.model.splash.sitedata.Country as SiteCountry
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.Utils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.LocaleHelper
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.login.LoginActivity
import com.valnenia.seeker.views.view.login.MobileNumberActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import com.valnenia.seeker.views.view.register.RegistrationActivity
import com.valnenia.seeker.views.view.splash.SplashActivity
import com.valnenia.seeker.views.viewmodel.common.sociallogin.LoginResult
import com.valnenia.seeker.views.viewmodel.common.sociallogin.SocialLogin
import com.valnenia.seeker.views.viewmodel.common.sociallogin.SocialLoginIntent
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import app.calratro.NativeChannelHelper
import app.binding.ObservableBackground
import app.config2.AppConfig as ApiConfig
import app.config2.SessionStore
import app.otpverify.LinkedInUrlViewModel
import app.startup.TruecallerHelper
import app.startup.DialogActionListener
import app.startup.DialogActionListener2
import app.startup.AnalyticsTracker
import app.startup.Logger
import app.locale.BaseLocaleActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import java.util.ArrayList
import java.util.HashMap
import java.util.Observable
import java.util.UUID

/**
 * The context is cast to Activity or BaseLocaleActivity in several places, so it must be an
 * activity. A non-empty accessTokenSocial switches registration to social mode: the password check
 * is skipped and the token and provider are sent instead. A non-empty emailToken starts a resume
 * fetch during init and puts SessionStore into the email-token flow.
 */
class RegisterPersonalViewModel2 (private val context: Context,
                                  private var accessTokenSocial: String?,
                                  private var socialProvider: String?,
                                  private var socialName: String?,
                                  private var socialEmail: String?,
                                  private var socialMobile: String?,
                                  private var linkedInViewModel: LinkedInUrlViewModel?,
                                  private var emailToken: String?) : Observable() {
    /**
     * Set by onSubmit when the stored Google sign-in is at least an hour old. Cleared in
     * socialLogin's 401 branch, which then resumes registration with the stored OTP values.
     */
    private var pendingGoogleReauth: Boolean = false
    /**
     * Written only by the LOCATION and NATIONALITY picker results. The ISO code is taken from the
     * nested country object first and from the flat field otherwise.
     */
    private var selectedLocationIso: String? = null
    private var selectedNationalityIso: String? = null
    /**
     * These two country uuids are compared by updateWorkAuthorization. Each is null until its
     * picker returns a non-empty list that has a nested country uuid.
     */
    private var locationCountryUuid: String? = null
    private var nationalityCountryUuid: String? = null
    private var locationName: String? = null
    /**
     * Recomputed in the register success handler. It is true when either a stored resume path or a
     * non-empty resumeId was sent, and it is then reported to analytics.
     */
    var isResumeAdded: Boolean = false
    private var locationNames: String? = null
    private var nationalityNames: String? = null
    /**
     * Filled by handleOtpResult and passed by onSubmit to startRegistration. The registration
     * error handler resets all three to null, so the next submit carries no OTP.
     */
    private var otpCode: String? = null
    private var otpRequestId: String? = null
    private var otpClaimType: String? = null
    /**
     * Set only when an upload returns a bucket and path but no resumeId. It is sent as resumeFile
     * and cleared by onRemoveResumeClick.
     */
    private var resumePathData: ResumePathData? = null
    /**
     * Filled by fetchParsedResume. A non-null value together with a non-empty resumeId adds
     * firstSeen=LEAD_GENERATION to the register parameters.
     */
    private var parsedResume: ResumeParserGetIndianRollerRes? = null
    /**
     * Filled by the email-token fetch or by fetchResume. It is passed unchanged to
     * ProfileBuildingActivity2.
     */
    private var fetchedResume: ResumeParserGetIndianRollerRes? = null
    /**
     * Written only by the experience result (request 10001). It is true when the user is marked
     * fresher or when both years and months are zero or missing.
     */
    private var fresherFlag: Boolean? = null
    /**
     * Stays null when the user is a fresher or when the experience result lacks the matching
     * extra. Both values are forwarded to profile building.
     */
    var yearsExp: Int? = null
        private set
    var monthsExp: Int? = null
        private set

    val nameBackground = ObservableBackground()
    val emailBackground = ObservableBackground()
    private val experienceBackground = ObservableBackground()
    val passwordBackground = ObservableBackground()
    val bgLeft = ObservableBackground()
    val mobileBackground = ObservableBackground()
    val locationBackground = ObservableBackground()
    private val nationalityBackground = ObservableBackground()
    private val industryBackground = ObservableBackground()
    private val functionBackground = ObservableBackground()
    private val roleBackground = ObservableBackground()
    private val skillsBackground = ObservableBackground()
    private val visaBackground = ObservableBackground()
    private val workAuthBackground = ObservableBackground()
    private val otherLocationBackground = ObservableBackground()
    /**
     * Filled during init by Utils.setScreenScale.
     */
    val scaleFactor = ObservableField(0.0f)
    val fullName = ObservableField("")
    val resumeId = ObservableField("")
    val countryCode = ObservableField("")
    /**
     * Every branch of the experience handler sets this to the same next_verification string.
     */
    val nextButtonText = ObservableField(context.getString(R.string.next_verification))
    val mobileNumber = ObservableField("")
    val locationText = ObservableField("")
    private val otherLocation = ObservableField("")
    private val locationUuids = ObservableField("")
    private val countryIso = ObservableField("")
    val email = ObservableField("")
    val userName = ObservableField("")
    val password = ObservableField("")
    val experienceText = ObservableField("")
    private val nationalityText = ObservableField("")
    private val visaSelection = ObservableField("")
    private val workAuthQuestion = ObservableField("")
    private val extraNote = ObservableField("")
    val promotionsText = ObservableField("")
    private val termsAccepted = ObservableField(true)
    private val receivePromotions = ObservableField(true)
    private val covidLayoff = ObservableField(false)
    val progressVisibility = ObservableInt(View.GONE)
    private val otherLocationVisibility = ObservableInt(View.GONE)
    val internationalVisibility = ObservableInt(View.GONE)
    private val workAuthVisibility = ObservableInt(View.GONE)
    val passwordFieldVisibility = ObservableInt(View.VISIBLE)
    val socialSectionVisibility = ObservableInt(View.VISIBLE)
    val loadingVisibility = ObservableInt(View.GONE)
    /**
     * Recomputed from the countryCode text by Utils.getMobileMaxLength whenever the country code
     * changes.
     */
    val mobileMaxLength = ObservableField(10)
    private val workAuthQuestionVisibility = ObservableInt(View.GONE)
    val visaVisibility = ObservableInt(View.GONE)
    val socialLoginVisibility = ObservableInt(View.GONE)
    val uploadResumeVisibility = ObservableInt(View.VISIBLE)
    val uploadedResumeVisibility = ObservableInt(View.GONE)
    val genderVisibility = ObservableInt(View.VISIBLE)
    val promotionsVisibility = ObservableInt(View.GONE)
    private val covidLayoffVisibility = ObservableInt(View.GONE)
    val optionalSectionVisibility = ObservableInt(View.GONE)
    val emailAvailableVisibility = ObservableInt(View.GONE)
    val emailEditable = ObservableBoolean(true)
    private val skillsText = ObservableField("")
    private val industrySelection = ObservableField("")
    private val functionSelection = ObservableField("")
    private val roleSelection = ObservableField("")
    val resumeName = ObservableField("")
    /**
     * Starts at the literal "6MB". After an upload it is replaced by the session resume size
     * formatted to one decimal, for example 2.46 becomes "2.5MB".
     */
    val resumeSize: ObservableField<String> = ObservableField("6MB")
    val nameError = ObservableField("")
    private val locationError = ObservableField("")
    private val experienceError = ObservableField("")
    val mobileError = ObservableField("")
    val emailError = ObservableField("")
    val passwordError = ObservableField("")
    private val resumeErrorVisibility = ObservableInt(View.GONE)
    val formVisibility = ObservableInt(View.VISIBLE)
    private val nationalityError = ObservableField("")
    private val industryError = ObservableField("")
    private val functionError = ObservableField("")
    private val roleError = ObservableField("")
    private val skillsError = ObservableField("")
    private val visaError = ObservableField("")
    private val workAuthError = ObservableField("")
    val genderError = ObservableField("")
    val rolesVisibility = ObservableInt(View.GONE)
    private val bgSecondaryButton = ObservableBackground()
    private val bgPrimaryButton = ObservableBackground()
    private val buttonPrimary = ObservableInt(com.tylersuehr.chips.R.color.colorAccent)
    private val buttonSecondary = ObservableInt(com.just.agentweb.R.color.white)
    /**
     * Nullable so that onDestroy can drop it. After that, each disposables?.add silently skips
     * tracking, and the delayed parsed-resume fetch checks this field for null before it runs.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private val genderText = ObservableField("")
    private val genderUuid = ObservableField("")
    /**
     * Holds the checked radio-button id (rbMale, rbFemale or rbOthers) so the view can restore the
     * selection, including one chosen by prefillFromResume.
     */
    val genderSelectedId = ObservableInt()
    val scrollOffset = ObservableInt()
    /**
     * Starts with a fixed uuid. The NATIONALITY picker replaces it with the joined uuids of the
     * chosen items, or with "" when the picker returns nothing.
     */
    private var nationalityUuids: String? = "20601099-fc81-11e8-92d8-000c290b6677"
    private var visaUuids: String? = ""
    val checkboxIcon = ObservableInt(R.drawable.ic_group)
    val promotionsIcon = ObservableInt(R.drawable.ic_group)
    private val checkboxIconInactive = ObservableInt(R.drawable.ic_checkbox_inactive)
    /**
     * Read with !! when VerificationData is built. It is set by setDefaultCountry and by the
     * country-code picker, which keeps the old value when the picked country has no ISO code.
     */
    private var selectedCountryIso: String? = ""
    private var defaultLanguage: String? = ""
    private var masterDataIndustries: MutableList<MasterDataItem> = ArrayList()
    var masterDataFunctions: MutableList<MasterDataItem> = ArrayList()
        private set
    private var masterDataRoles: MutableList<MasterDataItem> = ArrayList()
    private var skillModel: SkillModel = SkillModel()
    private val truecallerVisibility = ObservableInt(View.GONE)
    /**
     * onEmailTextChanged updates currentEmail. onEmailFocusChanged compares it with
     * lastCheckedEmail, so the same address is checked against the server only once.
     */
    private var currentEmail: String = ""
    private var lastCheckedEmail: String = ""
    /**
     * The mobile counterpart of the email pair. onMobileTextChanged updates currentMobile, and
     * onMobileEditorAction checks the number only when it differs from lastCheckedMobile.
     */
    private var currentMobile: String = ""
    private var lastCheckedMobile: String = ""
    private val salaryVisibility = ObservableInt(View.VISIBLE)
    private val currencyCode = ObservableField("")
    private val currencyName = ObservableField("")
    private val inrSalaryVisibility = ObservableInt(View.VISIBLE)
    private val salaryText = ObservableField("")
    private val salaryBackground = ObservableBackground()
    private val salaryLakhs = ObservableField("")
    private val salaryThousands = ObservableField("")
    private val salaryAmount = ObservableField("")
    private val otherSalaryVisibility = ObservableInt(View.GONE)
    private val noticePeriod = ObservableField("")
    private val noticePeriodBackground = ObservableBackground()
    private val showSalary = ObservableBoolean(true)
    private val salaryConfidential = ObservableField(false)
    private val showNoticePeriod = ObservableBoolean(true)
    private val servingNotice = ObservableField(false)
    private val salaryValue = ObservableField("")
    val salaryPeriodLabel = ObservableField("")
    private val salaryHint: ObservableField<Spanned> = ObservableField(Utils.fromHtml(""))
    private val noticePeriodVisibility = ObservableInt(View.VISIBLE)
    private val noticeCheckboxIcon = ObservableInt(R.drawable.ic_checkbox_inactive)
    private val isResumeUploadError: ObservableBoolean = ObservableBoolean(false)
    private val expectedSalary = ObservableField("")
    private val expectedSalaryBackground = ObservableBackground()
    private val expectedSalaryVisibility = ObservableInt(View.VISIBLE)
    private val salaryPeriodSelectedId = ObservableInt()
    val whatsappOptedIn = ObservableBoolean(true)
    private val currentSalaryLabel = ObservableField("")
    /**
     * The localized "annually" or "monthly" word chosen in init. It is wrapped in parentheses and
     * appended to the current-salary label.
     */
    private var salaryPeriod: String = ""
    private val salaryPeriodType = ObservableField(ProfileBuildingActivity2.ProfileField.MONTHS)

    init {
        // The steps below run in a fixed order. setDefaultCountry must run before setCountryCode,
        // because it fills countryCode from the site defaults only while the field is still empty.
        LocaleHelper().applyLocale(context)
        initBackgrounds()
        Utils.setScreenScale(context, scaleFactor)
        // If the site data is missing, countryCode stays "" and setCountryCode then sets it to ""
        // again. Otherwise setCountryCode re-sets the same value and recomputes mobileMaxLength.
        setDefaultCountry()
        setCountryCode(countryCode.get())
        // The social-login buttons show only when the site property compares case-insensitively
        // equal to "true". A missing property or any other value hides them.
        val socialLoginProp = Utils.getSiteProp("enable_social_login2")
        if (socialLoginProp?.value.equals("true", true)) {
            socialLoginVisibility.set(View.VISIBLE)
        } else {
            socialLoginVisibility.set(View.GONE)
        }
        // Social sign-in data pre-fills the form and hides the social section. A social email also
        // locks the email field.
        if (!socialName.isNullOrEmpty()) {
            socialSectionVisibility.set(View.GONE)
            fullName.set(socialName)
        }
        if (!socialEmail.isNullOrEmpty()) {
            socialSectionVisibility.set(View.GONE)
            email.set(socialEmail)
            emailEditable.set(false)
        }
        // A social mobile re-enables email editing. When email and mobile both arrive, the email
        // field therefore ends up editable.
        if (!socialMobile.isNullOrEmpty()) {
            mobileNumber.set(socialMobile)
            emailEditable.set(true)
        }
        bgPrimaryButton.setBackgroundRes(R.drawable.button_accent_bg_default)
        bgSecondaryButton.setBackgroundRes(R.drawable.stroke_button_bg_default)
        // updatePromotionsDefault returns true only for its listed site contexts, which also start
        // with promotions unchecked. The opt-in row is shown only for those sites.
        if (updatePromotionsDefault()) {
            promotionsVisibility.set(View.VISIBLE)
        } else {
            promotionsVisibility.set(View.GONE)
        }
        // The WhatsApp opt-in defaults to off for the listed site contexts and to on for every
        // other site, including when no site is stored.
        when (SessionStore.currentSite()?.context) {
            "monstersingapore", "monsterhongkong", "monstermalaysia", "monsterindonesia",
            "monsterthailand", "monsterphilippines", "monstervietnam" -> whatsappOptedIn.set(false)
            else -> whatsappOptedIn.set(true)
        }
        // Exactly one site context uses an annual salary period. All others use monthly, and the
        // label below is built from the chosen word.
        if (SessionStore.currentSite()?.context == "rexmonster") {
            salaryPeriod = context.getString(R.string.annually)
            salaryPeriodLabel.set(context.getString(R.string.annually_cap))
        } else {
            salaryPeriod = context.getString(R.string.monthly)
            salaryPeriodLabel.set(context.getString(R.string.monthly_cap))
        }
        // For example, the monthly word gives "(monthly)", which is appended after one space to
        // the current_salary string.
        val periodText = "($salaryPeriod)"
        currentSalaryLabel.set(context.resources.getString(R.string.current_salary) + " " + periodText)
        initTruecaller()
        // The Truecaller button shows only when the helper reports the app available and the
        // IS_TRUECALLER_ENABLED preference is true.
        if (TruecallerHelper().isTruecallerAvailable() == true
            && MonsterPreferences.getInstance(context).getBoolean("IS_TRUECALLER_ENABLED", false) == true) {
            truecallerVisibility.set(View.VISIBLE)
        } else {
            truecallerVisibility.set(View.GONE)
        }
        // The site's default ISO code decides whether the gender row is shown. If there is no site
        // or no country details, it stays null.
        var defaultIsoCode: String? = null
        val site = Utils.getSite(context)
        if (site != null) {
            val defaultCountryDetails = site.default_country_details
            if (defaultCountryDetails != null) {
                defaultIsoCode = defaultCountryDetails.iso_code
            }
        }
        // toString() turns a null code into "null", which does not start with "SG", so gender
        // stays visible. Only a code starting with SG (any case) hides it.
        if (defaultIsoCode.toString().startsWith("SG", true)) {
            genderVisibility.set(View.GONE)
        } else {
            genderVisibility.set(View.VISIBLE)
        }
        // The email-token flow flag set here changes later routing. Wherever the code would call
        // fetchResume, it calls openProfileBuilding directly instead.
        if (!emailToken.isNullOrEmpty()) {
            fetchResumeByEmailToken(emailToken!!)
            SessionStore.setEmailTokenFlow(true)
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: name, email present,
     * LinkedIn URL, email format, password, country code, mobile present, mobile format, gender.
     * Each failure sets the field's error text, notifies observers with the field's view id and
     * records a validation analytics event, except the LinkedIn case, which only asks
     * linkedInViewModel to show its URL error.
     */
    private fun validateFields(): Boolean {
        if (fullName.get().isNullOrEmpty()) {
            setChanged()
            notifyObservers(R.id.etFullName)
            nameError.set(context.getString(R.string.full_name_is_required))
            trackValidationEvent("clickAndSubmit", context.getString(R.string.full_name_key),
                context.getString(R.string.please_enter_your_full_name_key))
            return false
        }
        if (email.get().isNullOrEmpty()) {
            setChanged()
            notifyObservers(R.id.etEmail)
            emailError.set(context.getString(R.string.error_email))
            trackValidationEvent("clickAndSubmit", context.getString(R.string.email_id_key),
                context.getString(R.string.please_enter_email_key))
            return false
        }
        // The LinkedIn URL is validated only when one has been entered, and this happens before
        // the email-format check.
        if (!linkedInViewModel?.linkedIn?.get().isNullOrEmpty()) {
            if (!linkedInViewModel!!.isValidLinkedInUrl(linkedInViewModel?.linkedIn?.get().toString())) {
                linkedInViewModel?.showUrlError()
                return false
            }
        }
        if (!Utils.isValidEmail(email.get().toString())) {
            setChanged()
            notifyObservers(R.id.etEmail)
            emailError.set(context.getString(R.string.please_enter_valid_email))
            trackValidationEvent("clickAndSubmit", context.getString(R.string.email_id_key),
                context.getString(R.string.please_enter_valid_email_key))
            return false
        }
        // The password is checked only for non-social registration. With a social token, the
        // password can be empty.
        if (accessTokenSocial.isNullOrEmpty()) {
            // The password must be at least 6 characters. For example, "abc12" has length 5 and
            // sets error_invalid_password.
            if (password.get().isNullOrEmpty() || password.get()!!.length < 6) {
                setChanged()
                notifyObservers(R.id.etPassword)
                trackValidationEvent("clickAndSubmit", context.getString(R.string.password_key),
                    context.getString(R.string.please_enter_valid_password_6_key))
                if (password.get()!!.length < 6) {
                    passwordError.set(context.getString(R.string.error_invalid_password))
                    return false
                }
                passwordError.set(context.getString(R.string.password_is_required))
                return false
            }
        }
        // An empty country code is reported on the mobile field (etMobile), because the code and
        // the number share one input row.
        if (countryCode.get().isNullOrEmpty()) {
            setChanged()
            notifyObservers(R.id.etMobile)
            trackValidationEvent("clickAndSubmit", context.getString(R.string.country_code_key),
                context.getString(R.string.please_enter_country_code_key))
            mobileError.set(context.getString(R.string.please_enter_country_code))
            return false
        }
        if (mobileNumber.get().isNullOrEmpty()) {
            setChanged()
            notifyObservers(R.id.etMobile)
            trackValidationEvent("clickAndSubmit", context.getString(R.string.mobile_number_key),
                context.getString(R.string.please_enter_mobile_no_key))
            mobileError.set(context.getString(R.string.mobile_number_is_required))
            return false
        }
        // replaceBefore("+", "") removes everything before the plus sign, so "IN +91" becomes
        // "+91". A code without "+" is passed through unchanged.
        if (!Utils.isValidMobile(mobileNumber.get().toString(), countryCode.get().toString().replaceBefore("+", ""))) {
            mobileError.set(context.getString(R.string.please_enter_valid_phone_no))
            setChanged()
            notifyObservers(R.id.etMobile)
            trackValidationEvent("clickAndSubmit", context.getString(R.string.mobile_number_key),
                context.getString(R.string.please_enter_valid_phone_no_key))
            return false
        }
        // Gender is required only while its row is visible. A hidden row (for SG default sites)
        // passes immediately.
        if (genderVisibility.get() != View.VISIBLE) {
            return true
        }
        if (!genderUuid.get().isNullOrEmpty()) {
            return true
        }
        setChanged()
        notifyObservers(R.id.rbOthers)
        trackValidationEvent("clickAndSubmit", context.getString(R.string.gender),
            context.getString(R.string.select_gender))
        genderError.set(context.getString(R.string.gender_is_required))
        return false
    }

    /**
     * A new IntegrityManager is created on every call. The returned Task is consumed by
     * startRegistration, which passes the token to register whether or not the request succeeds.
     */
    private fun requestIntegrityToken(nonce: String): Task<IntegrityTokenResponse> {
        val integrityManager = IntegrityManagerFactory.create(context)
        return integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build()
        )
    }

    /**
     * An empty message records the event with no validation error entry. startRegistration uses
     * this form to log a plain submit.
     */
    private fun trackValidationEvent(eventValue: String, field: String, message: String) {
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = eventValue
        eventDataModel.recievePromotions = receivePromotions.get()
        eventDataModel.source = "REGISTER_SECTION"
        if (message.isNotEmpty()) {
            val errorMessagesModel = ErrorMessagesModel()
            errorMessagesModel.field = field
            errorMessagesModel.message = message
            eventDataModel.recievePromotions = receivePromotions.get()
            eventDataModel.validationErrorMessages?.add(errorMessagesModel)
        }
        AnalyticsTrackingUtils.getInstance(context).trackScreenEvent(context, "REGISTER_PERSONAL", eventDataModel,
            "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
    }

    /**
     * Builds the RegisterReq from the current form state, sends it as JSON in the "details"
     * parameter, and routes on success to OTP-aware profile building. Callers pass the integrity
     * token and nonce, or nulls when the integrity step was skipped or failed. Progress stays
     * visible until one of the two subscribe handlers runs.
     */
    private fun register(otpRequestId: String?, otpCode: String?, claimType: String?, integrityToken: String?, nonce: String?) {
        progressVisibility.set(View.VISIBLE)
        val registerReq = RegisterReq()
        registerReq.fullName = fullName.get()
        registerReq.email = email.get()
        // resumeId is sent only when non-empty. A fresh empty ResumeText is always attached.
        if (!resumeId.get().isNullOrEmpty()) {
            registerReq.resumeId = resumeId.get()
        }
        registerReq.resumeText = ResumeText()
        // substringAfter("+") keeps only the digits after the plus sign, so "IN +91" becomes "91".
        // Text without "+" is kept whole.
        val mobileCountryCode = countryCode.get()?.substringAfter("+")
        registerReq.mobileNumber = MobileNumber(countryCode = mobileCountryCode, mobileNumber = mobileNumber.get(),
            otpId = otpRequestId, otp = otpCode)
        // A LinkedIn URL becomes a social presence entry. On SG default sites with the switch not
        // enabled, no consent value is sent. In every other case, consent is sent only while the
        // consent section is visible, and null otherwise.
        if (!linkedInViewModel?.linkedIn?.get().isNullOrEmpty()) {
            val site = Utils.getSite(context)
            val defaultCountryDetails = site?.default_country_details
            // This dereferences the default country details with !!, so a LinkedIn URL requires
            // site data that contains them.
            if (defaultCountryDetails!!.iso_code.equals("SG", true)) {
                if (linkedInViewModel != null && linkedInViewModel!!.switchEnabled.get() != true) {
                    registerReq.socialPresence = Presences(null, "LinkedIn", linkedInViewModel?.linkedIn?.get(),
                        null, null, null)
                } else {
                    val linkedInUrl = linkedInViewModel?.linkedIn?.get()
                    val consentShown = linkedInViewModel?.linkedInVisibility?.get() == View.VISIBLE
                    val consent = if (consentShown) linkedInViewModel?.autoUpdateEnabled?.get() else null
                    registerReq.socialPresence = Presences(null, "LinkedIn", linkedInUrl, null, consent, null)
                }
            } else {
                val linkedInUrl = linkedInViewModel?.linkedIn?.get()
                val consentShown = linkedInViewModel?.linkedInVisibility?.get() == View.VISIBLE
                val consent = if (consentShown) linkedInViewModel?.autoUpdateEnabled?.get() else null
                registerReq.socialPresence = Presences(null, "LinkedIn", linkedInUrl, null, consent, null)
            }
            // When a LinkedIn URL is present, the linkedInAdded user attribute is set to true
            // before the request is sent.
            val attributes = HashMap<String, Any>()
            attributes[TrackingConstants.Keys.linkedInAdded] = true
            AnalyticsTrackingUtils.getInstance(context).setUserAttributes(attributes)
        }
        // Called on every registration. It receives null when no LinkedIn presence was added.
        AnalyticsTrackingUtils.getInstance(context).setLinkedInConsent(registerReq.socialPresence?.linkedInConsent)
        // Exactly one credential is sent: the social token with its provider, or the typed
        // password.
        if (!accessTokenSocial.isNullOrEmpty()) {
            registerReq.socialAccessToken = accessTokenSocial
            registerReq.socialProvider = socialProvider
        } else {
            registerReq.password = password.get()
        }
        // The nonce and integrity token are attached only when startRegistration obtained both, so
        // a failed or skipped integrity check leaves both fields unset.
        if (nonce != null) {
            registerReq.nonce = nonce
        }
        if (integrityToken != null) {
            registerReq.integrityToken = integrityToken
        }
        // The layoff answer is sent only while its row is visible. The experience handler shows
        // that row for non-zero experience on sites with covidFlagMobile enabled.
        if (covidLayoffVisibility.get() == View.VISIBLE) {
            registerReq.covidLayoff = covidLayoff.get()
        }
        // A path-based upload is sent as resumeFile. This can happen alongside resumeId only if
        // both were set.
        if (resumePathData != null) {
            registerReq.resumeFile = resumePathData!!
        }
        // Gender is attached only while the gender row is visible. In that case validateFields has
        // already required a uuid.
        if (genderVisibility.get() == View.VISIBLE) {
            val selectedGenderText = genderText.get()
            val selectedGenderUuid = genderUuid.get()
            val gender = Gender()
            if (selectedGenderUuid != null) {
                gender.id = selectedGenderUuid
                gender.text = selectedGenderText
                registerReq.gender = gender
            }
        }
        // The current checkbox value is sent. It starts from the site-based default set in init.
        registerReq.whatsappOptedIn = whatsappOptedIn.get()
        // The whole request travels as one JSON string under the "details" key. The other
        // parameters are plain form entries.
        val dataSend = Gson().toJson(registerReq)
        val params: MutableMap<String, String> = HashMap()
        params["details"] = dataSend
        // firstSeen is added only when a parsed resume exists and a resumeId is still set.
        // Removing the resume clears resumeId and so drops this marker.
        if (parsedResume != null && !resumeId.get().isNullOrEmpty()) {
            params["firstSeen"] = "LEAD_GENERATION"
        }
        // The email token from the constructor is forwarded as its own parameter whenever it is
        // non-empty.
        if (!emailToken.isNullOrEmpty()) {
            params["emailToken"] = emailToken!!
        }
        val application = MSApplication().from(context)
        // The network call runs on the application's subscribe scheduler. Both handlers run on the
        // main thread because they touch observables and start activities.
        val disposable = application.getApiService().register(params)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val preferences = MonsterPreferences.getInstance(context)
                // The navigate_to_applied flag is written first on success, the same flag that
                // onLoginSuccess sets.
                preferences.putBoolean("navigate_to_applied", true)
                progressVisibility.set(View.GONE)
                Utils.saveUserEmail(email.get(), context)
                Utils.saveUserName(userName.get(), context)
                val registrationProperties = HashMap<String, Any?>()
                // The registration method reported to analytics is the social provider when a
                // social token exists, and email otherwise.
                if (!accessTokenSocial.isNullOrEmpty()) {
                    registerReq.socialAccessToken = accessTokenSocial
                    registerReq.socialProvider = socialProvider
                    AnalyticsTrackingUtils.getInstance(context).trackAppsFlyerEvent(context, "af_registration_initiated",
                        AppsFlyerEvents.registrationInitiated(socialProvider!!, registerReq))
                    registrationProperties[TrackingConstants.Keys.registrationMethod] = socialProvider
                } else {
                    AnalyticsTrackingUtils.getInstance(context).trackAppsFlyerEvent(context, "af_registration_initiated",
                        AppsFlyerEvents.registrationInitiated("af_fourStep", registerReq))
                    registrationProperties[TrackingConstants.Keys.registrationMethod] = TrackingConstants.Keys.email
                }
                val analytics = AnalyticsTrackingUtils.getInstance(context)
                analytics.trackGaEvent("registration_screen", "next", "page_1_personal")
                registrationProperties[TrackingConstants.Keys.email] = email.get()
                registrationProperties[TrackingConstants.Keys.platform] = TrackingConstants.Keys.android
                val userProperties = HashMap<String, Any?>()
                userProperties[TrackingConstants.Keys.identity] = email.get()
                userProperties[TrackingConstants.Keys.emailId] = email.get()
                val emailValue = email.get()
                if (emailValue != null) {
                    analytics.updateUserProfile(AnalyticsKeys.userProfileProperties(emailValue, "", ""))
                }
                // isResumeAdded becomes true when either a path upload or a non-empty resumeId was
                // part of this registration, and false otherwise.
                isResumeAdded = false
                if (resumePathData == null) {
                    if (!resumeId.get().isNullOrEmpty()) {
                        isResumeAdded = true
                    }
                } else {
                    isResumeAdded = true
                }
                // The token response is copied into OAuthTokenRes, and its JSON, raw access token,
                // expiry and token-derived uuid are written to preferences.
                val tokenRes = OAuthTokenRes(response.accessToken)
                tokenRes.expires_in = response.expires
                preferences.putString("user_expire_time", response.expires.toString())
                val userTokenData = Gson().toJson(tokenRes)
                preferences.putString("user_token_data", userTokenData)
                preferences.putString("user_token_value", response.accessToken ?: "")
                NativeChannelHelper.saveAuthData(tokenRes.access_token ?: "", tokenRes.token_type, tokenRes.expires_in,
                    tokenRes.scope, tokenRes.jti)
                // resetApiClient below runs only after the new token has been written.
                preferences.putString("user_uuid", Utils.getUuidFromToken(tokenRes.access_token))
                MSApplication().from(context).resetApiClient()
                analytics.trackEvent("RegisteredUser",
                    AnalyticsKeys.registeredUserProperties(registerReq, isResumeAdded, "None",
                        SplashActivity.installReferrer, "REGISTER_PERSONAL_SCREEN"))
                AnalyticsTracker.getInstance(context).trackRegistration(registerReq)
                // When the registration carried a confirmed OTP (claim type OTP_CLAM_TYPE), no
                // further verification is needed. The flow goes to the resume fetch, or straight
                // to profile building in the email-token flow.
                if (claimType != null && claimType.equals("OTP_CLAM_TYPE", true)) {
                    if (!SessionStore.isEmailTokenFlow()) {
                        fetchResume()
                    } else {
                        openProfileBuilding()
                    }
                    analytics.trackEvent("Registration Form Filled",
                        AnalyticsKeys.registrationFormProperties(AnalyticsKeys.Events.formName,
                            AnalyticsKeys.Events.platformName, whatsappOptedIn = whatsappOptedIn.get(),
                            provider = socialProvider, isResumeAdded = isResumeAdded))
                    analytics.trackAppsFlyerEvent(context, "af_registration_verification_completed",
                        AppsFlyerEvents.verificationCompleted())
                } else {
                    // Without an OTP, VerificationData is built from the country code. For "IN
                    // +91" the prefix is "91". If that equals the default call prefix, email
                    // verification data is used. Otherwise mobile verification data uses the
                    // prefix, ISO code and number.
                    val callPrefix = countryCode.get()?.substringAfter("+")
                    val verificationData = if (callPrefix!! == SessionStore.CountryCodes.defaultCallPrefix()) {
                        VerificationData(true, "", selectedCountryIso!!, email.get()!!, true, false, "",
                            email.get()!!, null)
                    } else {
                        VerificationData(false, countryCode.get()?.substringAfter("+")!!, selectedCountryIso!!,
                            mobileNumber.get()!!, true, false, "", email.get()!!, null)
                    }
                    // Truecaller registrations skip the verification step. Every other provider,
                    // including plain email, opens profile building with the verification data
                    // just built.
                    if (socialProvider == "truecaller") {
                        if (!SessionStore.isEmailTokenFlow()) {
                            fetchResume()
                        } else {
                            openProfileBuilding()
                        }
                    } else {
                        ProfileBuildingActivity2.startProfileBuilding(context as Activity, parsedResume, fetchedResume,
                            resumeId.get(), false, masterDataFunctions, yearsExp, monthsExp, verificationData, false)
                    }
                    analytics.trackAppsFlyerEvent(context, "af_registration_lead_generated",
                        AppsFlyerEvents.leadGenerated())
                    val linkedInAdded = !linkedInViewModel?.linkedIn?.get().isNullOrEmpty()
                    analytics.trackEvent("Registration Form Filled",
                        AnalyticsKeys.registrationFormProperties(AnalyticsKeys.Events.formName,
                            AnalyticsKeys.Events.platformName, whatsappOptedIn = whatsappOptedIn.get(),
                            provider = socialProvider, isResumeAdded = isResumeAdded,
                            isLinkedInAdded = linkedInAdded))
                    analytics.trackFunnelStep(TrackingConstants.Funnels.registration,
                        TrackingConstants.Keys.registrationStep, TrackingConstants.Keys.personalDetails)
                }
            }, { error ->
                progressVisibility.set(View.GONE)
                // The OTP state is cleared on any failure, so the next submit registers without
                // the previous OTP.
                this.otpCode = null
                this.otpRequestId = null
                this.otpClaimType = null
                handleRegistrationError(context, error)
                if (!accessTokenSocial.isNullOrEmpty()) {
                    AnalyticsTrackingUtils.getInstance(context).trackAppsFlyerEvent(context, "af_registration_failure",
                        AppsFlyerEvents.registrationFailure(socialProvider!!))
                } else {
                    AnalyticsTrackingUtils.getInstance(context).trackAppsFlyerEvent(context, "af_registration_failure",
                        AppsFlyerEvents.registrationFailure("af_fourStep"))
                }
            })
        // If onDestroy has already run, disposables is null and this subscription is not tracked.
        disposables?.add(disposable)
    }

    /**
     * Entry point for a submit that passed validation. It checks the network, logs the submit,
     * then calls register once: either directly, or from the integrity task's success or failure
     * listener. An exception thrown while setting up the integrity request hides progress and
     * stops the submit.
     */
    private fun startRegistration(otpRequestId: String?, otpCode: String?, claimType: String?) {
        if (Utils.isNetworkAvailable(context)) {
            trackValidationEvent("clickAndSubmit", "", "")
            AnalyticsTracker.getInstance(context).trackSignUpMethod("register")
            try {
                val baseUrl = ApiConfig.baseUrl()
                // The integrity step runs only when the base URL's text before its first dot is
                // neither of the two listed prefixes and the ANDROID_INTEGRITY_TOKEN_FLOW_REG
                // preference is true.
                if (baseUrl.substringBefore(".") != "https://qa1" && baseUrl.substringBefore(".") != "http://rfs") {
                    if (MonsterPreferences.getInstance(context).getBoolean("ANDROID_INTEGRITY_TOKEN_FLOW_REG", false) == true) {
                        // The nonce is a random UUID, "*", and the email, encoded as UTF-8 and
                        // then Base64 without line breaks. The same nonce is sent to register
                        // alongside the token.
                        val bytes = (UUID.randomUUID().toString() + "*" + email.get().toString()).toByteArray(Charsets.UTF_8)
                        val nonce = Base64.encodeToString(bytes, Base64.NO_WRAP)
                        progressVisibility.set(View.VISIBLE)
                        // Progress is shown here because register is reached only after the
                        // asynchronous token request completes.
                        requestIntegrityToken(nonce)
                            .addOnSuccessListener { response ->
                                register(otpRequestId, otpCode, claimType, response.token(), nonce)
                            }
                            .addOnFailureListener { exception ->
                                val message = exception.message
                                if (message != null) {
                                    Log.e("Integrity Exception", message)
                                }
                                // A failed integrity request still registers, just without a token
                                // or nonce.
                                register(otpRequestId, otpCode, claimType, null, null)
                            }
                    } else {
                        register(otpRequestId, otpCode, claimType, null, null)
                    }
                } else {
                    register(otpRequestId, otpCode, claimType, null, null)
                }
            } catch (e: Exception) {
                progressVisibility.set(View.GONE)
                e.printStackTrace()
            }
        } else {
            // With no network, only a failure toast is shown and nothing is sent.
            Utils.showToast(context, context.getString(R.string.pls_check_your_internet_connection), true,
                SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Handles the OTP screen's result. When the OTP_CLAM_TYPE extra equals its own name (ignoring
     * case), the request id, code, claim type and number are stored and registration starts. Any
     * other result, including a null intent, moves on to the resume step.
     */
    private fun handleOtpResult(intent: Intent?) {
        if (intent != null) {
            if (intent.getStringExtra("OTP_CLAM_TYPE") != null
                && intent.getStringExtra("OTP_CLAM_TYPE").equals("OTP_CLAM_TYPE", true)) {
                try {
                    otpRequestId = intent.getStringExtra(SessionStore.IntentKeys.otpRequestIdKey())
                    otpCode = intent.getStringExtra("OTP_ENTER")
                    otpClaimType = intent.getStringExtra("OTP_CLAM_TYPE")
                    // The mobile number is overwritten with the number returned by the OTP screen
                    // before registering.
                    mobileNumber.set(intent.getStringExtra("No"))
                    startRegistration(otpRequestId, otpCode, otpClaimType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (!SessionStore.isEmailTokenFlow()) {
                fetchResume()
            } else {
                openProfileBuilding()
            }
        } else if (!SessionStore.isEmailTokenFlow()) {
            fetchResume()
        } else {
            openProfileBuilding()
        }
    }

    /**
     * Checks whether the entered email already has an account. The availability indicator is shown
     * first and hidden again when the server answers EXISTS (case-insensitive), which also opens
     * the already-registered dialog. Errors only hide progress.
     */
    private fun checkEmailExists() {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showToast(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val emailReq = EmailReq(email.get().toString())
        Logger.logDebug("Request", Gson().toJson(emailReq))
        val application = MSApplication().from(context)
        val disposable = application.getApiService().checkEmailExists(emailReq)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseModel ->
                progressVisibility.set(View.GONE)
                Logger.logDebug("Response", Gson().toJson(responseModel))
                emailAvailableVisibility.set(View.VISIBLE)
                if (responseModel.message.equals("EXISTS", true)) {
                    emailAvailableVisibility.set(View.GONE)
                    showEmailExistsDialog()
                }
            }, {
                progressVisibility.set(View.GONE)
            })
        disposables?.add(disposable)
    }

    /**
     * Loads the parsed content of an uploaded resume. No progress indicator is shown. On success,
     * prefillFromResume with an empty source fills empty fields and shows the fetched dialog. On
     * failure, parsedResume is reset to null.
     */
    private fun fetchParsedResume(resumeId: String) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showToast(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        Logger.logDebug("Request", Gson().toJson(resumeId))
        val application = MSApplication().from(context)
        val disposable = application.getApiService().getParsedResume(resumeId)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                parsedResume = response
                prefillFromResume("")
            }, {
                parsedResume = null
            })
        disposables?.add(disposable)
    }

    /**
     * Seeds the salary currency and, while countryCode is still empty, the default country from
     * the stored site data. It also always sets the promotions text from the site domain.
     */
    private fun setDefaultCountry() {
        val site = Utils.getSite(context)
        // When the site has a default currency, the salary inputs are switched to match it without
        // clearing any values.
        val currencyIsoCode = site?.default_currency_details?.currency?.iso_code
        val currency = site?.default_currency_details?.currency
        if (currency != null && currencyIsoCode != null) {
            currencyCode.set(currencyIsoCode)
            updateSalaryFields(currencyIsoCode, false)
        }
        if (site != null && countryCode.get().toString().isEmpty()) {
            // For an ISO code IN and prefix 91, countryCode becomes "IN +91" with a single space.
            val callPrefix = "+" + site.default_country_details.call_prefix
            selectedCountryIso = site.default_country_details.iso_code.toString()
            var language: String? = ""
            // An empty language list throws here and is ignored, leaving defaultLanguage as "".
            try {
                language = site.default_country_details.lang[0].name
            } catch (e: Exception) {
            }
            defaultLanguage = language
            val languages = site.default_country_details.lang
            locationName = if (!languages.isNullOrEmpty()) site.default_country_details.lang[0].name else ""
            countryIso.set(selectedCountryIso)
            countryCode.set(selectedCountryIso + " " + callPrefix)
            AnalyticsTrackingUtils.getInstance(context).trackGaEvent("registration_screen", "country_code",
                Utils.getCountryLabel(site.default_country_details.iso_code))
            mobileMaxLength.set(Utils.getMobileMaxLength(countryCode.get().toString()))
            // The international section is hidden only when the default ISO code starts with IN
            // (any case).
            if (selectedCountryIso!!.startsWith("IN", true)) {
                internationalVisibility.set(View.GONE)
            } else {
                internationalVisibility.set(View.VISIBLE)
            }
        }
        promotionsText.set(context.resources.getString(R.string.receive_promotions_msg,
            Utils.formatDomainName(site?.domain.toString())))
    }

    /**
     * Checks whether the entered mobile number already belongs to an account. The country code is
     * sent without its "+" prefix. An EXISTS answer (case-insensitive) opens the claim dialog, and
     * errors only hide progress.
     */
    private fun checkMobileExists() {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showToast(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val mobileNumberReq = MobileNumberReq(countryCode.get()?.substringAfter("+"), mobileNumber.get())
        Logger.logDebug("Request", Gson().toJson(mobileNumberReq))
        val application = MSApplication().from(context)
        val disposable = application.getApiService().checkMobileExists(mobileNumberReq)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseModel ->
                progressVisibility.set(View.GONE)
                Logger.logDebug("Response", Gson().toJson(responseModel))
                if (responseModel.message.equals("EXISTS", true)) {
                    showMobileExistsDialog()
                }
            }, {
                progressVisibility.set(View.GONE)
            })
        disposables?.add(disposable)
    }

    /**
     * All input backgrounds start with the same selector drawable, except bgLeft, which uses the
     * rounded left-corner background.
     */
    private fun initBackgrounds() {
        nameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        experienceBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        passwordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        bgLeft.setBackgroundRes(R.drawable.left_corner_rounded_grey_bg)
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        locationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        nationalityBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        industryBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        functionBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        roleBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        skillsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        visaBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        workAuthBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        otherLocationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        salaryBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        expectedSalaryBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        noticePeriodBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Tries to log in with the stored social token using grant type "password" and scope "all".
     * Success means an account already exists: tokens are saved and Home opens. An HTTP 401 means
     * no account exists, so the form is pre-filled for registration. Any other HTTP error clears
     * the form and signs out of Google. Errors that are not HttpException only hide progress.
     */
    private fun socialLogin(name: String?, socialEmailValue: String?, mobile: String? = null) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showToast(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val application = MSApplication().from(context)
        val disposable = application.getApiService()
            .socialLogin("password", "all", accessTokenSocial.toString(), socialProvider.toString())
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.set(View.GONE)
                // The token response is stored in the same preference keys that the register
                // success handler uses.
                val userTokenData = Gson().toJson(response)
                val preferences = MonsterPreferences.getInstance(context)
                preferences.putString("user_token_data", userTokenData)
                preferences.putString("user_token_value", response.access_token ?: "")
                NativeChannelHelper.saveAuthData(response.access_token ?: "", response.token_type, response.expires_in,
                    response.scope, response.jti)
                preferences.putString("user_uuid", Utils.getUuidFromToken(response.access_token))
                preferences.putString("user_expire_time", response.expires_in.toString())
                MSApplication().from(context).resetApiClient()
                ScreenTracker.setPreviousScreenName("REGISTER_PERSONAL_SCREEN")
                // HomeActivity is started before the analytics calls. This screen is not finished
                // here.
                HomeActivity.start(context, true)
                val analytics = AnalyticsTrackingUtils.getInstance(context)
                analytics.trackGaEvent("registration_screen", "social", socialProvider.toString())
                AnalyticsTracker.getInstance(context).trackSignUpMethod(socialProvider.toString())
                analytics.trackEvent("Login",
                    AnalyticsKeys.loginProperties(socialEmailValue!!, "", socialProvider.toString(),
                        SplashActivity.installReferrer, "REGISTER_PERSONAL_SCREEN"))
                val userProperties = HashMap<String, Any?>()
                userProperties[TrackingConstants.Keys.identity] = socialEmailValue
                userProperties[TrackingConstants.Keys.emailId] = socialEmailValue
                val loginProperties = HashMap<String, Any?>()
                // loginType is set only for google and truecaller. Other providers get only the
                // platform key.
                if (socialProvider == "google") {
                    loginProperties[TrackingConstants.Keys.loginType] = TrackingConstants.Keys.google
                } else if (socialProvider == "truecaller") {
                    loginProperties[TrackingConstants.Keys.loginType] = TrackingConstants.Keys.truecaller
                }
                loginProperties[TrackingConstants.Keys.platform] = TrackingConstants.Keys.android
                analytics.updateUserProfile(AnalyticsKeys.userProfileProperties(socialEmailValue, "", socialProvider!!))
                onLoginSuccess()
            }, { error ->
                progressVisibility.set(View.GONE)
                if (error is HttpException) {
                    val code = error.response()?.code()
                    // A missing response code is handled like any other non-401 error.
                    if (code == null || code != 401) {
                        fullName.set("")
                        email.set("")
                        socialSectionVisibility.set(View.VISIBLE)
                        emailEditable.set(true)
                        Utils.handleApiError(context, error)
                        SocialLogin.signOut(context, SocialLogin.Provider.GOOGLE)
                    } else {
                        fullName.set(name)
                        email.set(socialEmailValue)
                        socialLoginVisibility.set(View.GONE)
                        if (!socialEmailValue.isNullOrEmpty()) {
                            passwordFieldVisibility.set(View.GONE)
                        } else {
                            passwordFieldVisibility.set(View.VISIBLE)
                        }
                        socialSectionVisibility.set(View.GONE)
                        loadingVisibility.set(View.VISIBLE)
                        // Sets scrollOffset to 25 for the view to read.
                        scrollOffset.set(25)
                        // A social mobile is copied only when the social token, email and mobile
                        // are all present.
                        if (!accessTokenSocial.isNullOrEmpty() && !socialEmailValue.isNullOrEmpty()
                            && !mobile.isNullOrEmpty()) {
                            mobileNumber.set(mobile)
                        }
                        // The email stays editable for Truecaller even when one was returned.
                        // Other providers lock it.
                        if (!accessTokenSocial.isNullOrEmpty() && !socialEmailValue.isNullOrEmpty()
                            && socialProvider != "truecaller") {
                            emailEditable.set(false)
                        }
                        // A silent Google sign-in was requested before submitting; continue the registration now
                        if (pendingGoogleReauth) {
                            pendingGoogleReauth = false
                            startRegistration(otpRequestId, otpCode, otpClaimType)
                        }
                        // The view receives a SocialAuthData carrying the display name, or "" when
                        // the name is null.
                        setChanged()
                        notifyObservers(SocialAuthData(username = name ?: ""))
                    }
                }
            })
        disposables?.add(disposable)
    }

    /**
     * Shown when the email is already registered. Login opens LoginActivity with the email and
     * finishes this screen. Forgot password opens MobileNumberActivity with mode 2 and the email,
     * and this screen stays open.
     */
    private fun showEmailExistsDialog() {
        DialogHelper.showAlreadyRegisteredDialog(context,
            context.getString(R.string.the_email_id_is_already_registered_with_us_please_register_using_a_different_email_id),
            context.getString(R.string.or),
            context.getString(R.string.forgot_password),
            context.getString(R.string.login_using_same_email_id),
            false, object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()
                    val eventDataModel = EventDataModel()
                    eventDataModel.eventValue = "click"
                    eventDataModel.loginWithSameEmailId = true
                    eventDataModel.source = "REGISTER_SECTION"
                    val analytics = AnalyticsTrackingUtils.getInstance(context)
                    analytics.trackGaEvent("registration_screen", "already_registered_popup", "login")
                    analytics.trackScreenEvent(context, "REGISTER_PERSONAL", eventDataModel,
                        "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
                    LoginActivity.start(context, email.get().toString())
                    (context as Activity).finish()
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    dialog.dismiss()
                    val eventDataModel = EventDataModel()
                    eventDataModel.eventValue = "click"
                    eventDataModel.forgotPassword = true
                    eventDataModel.source = "REGISTER_SECTION"
                    val analytics = AnalyticsTrackingUtils.getInstance(context)
                    analytics.trackGaEvent("registration_screen", "already_registered_popup", "forgot_password")
                    analytics.trackScreenEvent(context, "REGISTER_PERSONAL", eventDataModel,
                        "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
                    MobileNumberActivity.start(context, 2, email.get().toString())
                }
            })
    }

    /**
     * Sets the promotions default from the current site. The listed contexts start unchecked and
     * return true, which shows the opt-in row. Other sites start checked and return false. With no
     * site, nothing is changed and false is returned.
     */
    private fun updatePromotionsDefault(): Boolean {
        val site = SessionStore.currentSite()
        if (site != null) {
            when (SessionStore.currentSite()!!.context) {
                "monstersingapore", "monsterhongkong", "monstermalaysia", "monsterphilippines" -> {
                    promotionsIcon.set(R.drawable.ic_checkbox_inactive)
                    receivePromotions.set(false)
                    return true
                }
            }
            promotionsIcon.set(R.drawable.ic_group)
            receivePromotions.set(true)
        }
        return false
    }

    /**
     * Offers to claim a mobile number that belongs to another account. Claim opens profile
     * building with the same VerificationData as register's mobile branch, except the sixth
     * argument is true. Change number notifies the view with etMobile. Tapping the tooltip icon
     * just dismisses the dialog.
     */
    private fun showMobileExistsDialog() {
        val message = "${mobileNumber.get()} ${context.getString(R.string.claim_mobile_number_msg)}"
        DialogHelper.showClaimNumberDialog(context,
            context.getString(R.string.this_number_belongs_to_another_account_please_claim_this_number_via_otp),
            message,
            context.getString(R.string.change_number),
            context.getString(R.string.claim_number),
            false, object : DialogActionListener {
                override fun onPositiveClicked(dialog: Dialog) {
                    dialog.dismiss()
                    val eventDataModel = EventDataModel()
                    eventDataModel.eventValue = "click"
                    eventDataModel.claimNumber = true
                    eventDataModel.source = "REGISTER_SECTION"
                    val analytics = AnalyticsTrackingUtils.getInstance(context)
                    analytics.trackGaEvent("registration_screen", "claim_number_popup", "claim_number")
                    analytics.trackScreenEvent(context, "REGISTER_PERSONAL", eventDataModel,
                        "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
                    // Uses !! on the country code, ISO code, mobile and email, so all four must
                    // already be set when the dialog is shown.
                    val verificationData = VerificationData(false, countryCode.get()?.substringAfter("+")!!,
                        selectedCountryIso!!, mobileNumber.get()!!, true, true, "", email.get()!!, null)
                    ProfileBuildingActivity2.startProfileBuilding(context as Activity, parsedResume, fetchedResume,
                        resumeId.get(), false, masterDataFunctions, yearsExp, monthsExp, verificationData, false)
                }

                override fun onNegativeClicked(dialog: Dialog) {
                    dialog.dismiss()
                    val eventDataModel = EventDataModel()
                    eventDataModel.eventValue = "click"
                    eventDataModel.changeNumber = true
                    eventDataModel.source = "REGISTER_SECTION"
                    val analytics = AnalyticsTrackingUtils.getInstance(context)
                    analytics.trackGaEvent("registration_screen", "claim_number_popup", "change_number")
                    analytics.trackScreenEvent(context, "REGISTER_PERSONAL", eventDataModel,
                        "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
                    setChanged()
                    notifyObservers(R.id.etMobile)
                }

                override fun onIconBound(dialog: Dialog, ivTooltip: AppCompatImageView) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Disposes only when the composite exists and is not already disposed. onDestroy then sets it
     * to null.
     */
    private fun disposeAll() {
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
    }

    /**
     * Turns a failed registration into UI feedback. Errors that are not HttpException, and session
     * errors that Utils.handleSessionError reports as handled, produce nothing here. Known codes
     * open the mobile or email dialog. Any exception while reading or parsing the body shows the
     * generic server_error toast.
     */
    private fun handleRegistrationError(context: Context, error: Throwable) {
        try {
            if (error is HttpException && !Utils.handleSessionError(context, error)) {
                val errorBody = error.response()?.errorBody()?.string()
                // The error body is read as ErrorRes first. Only when it has neither a code nor a
                // message is it re-read as the login-style ErrorResLogin.
                val errorRes = Gson().fromJson(errorBody, ErrorRes::class.java)
                if (!errorRes?.errorCode.isNullOrEmpty()) {
                    if (errorRes.errorCode.equals("MOBILE_NUMBER_EXISTS", true)) {
                        showMobileExistsDialog()
                    } else if (errorRes.errorCode.equals("EMAIL_OR_MOBILE_EXISTS", true)) {
                        showEmailExistsDialog()
                    } else if (!errorRes.errorMessage.isNullOrEmpty()) {
                        // An unrecognised code with a message shows its toast 500 ms later on the
                        // main looper. A message without a code is shown at once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            Utils.showToast(context, errorRes.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                        }, 500L)
                    }
                } else if (!errorRes?.errorMessage.isNullOrEmpty()) {
                    Utils.showToast(context, errorRes.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                } else {
                    val errorResLogin = Gson().fromJson(errorBody, ErrorResLogin::class.java)
                    if (errorResLogin?.error_description != null) {
                        Utils.showToast(context, errorResLogin.error_description!!, true, SessionStore.AlertStatus.FAIL)
                        Logger.logDebug("Error", errorResLogin.error_description!!)
                    }
                }
            }
        } catch (e: Exception) {
            Utils.showToast(context, context.getString(R.string.server_error), true, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Shows the work-authorization question only when both location and nationality have country
     * uuids that differ (ignoring case). The question names the location country. Matching or
     * missing uuids hide the question, work-auth and visa rows and clear the visa text.
     */
    private fun updateWorkAuthorization() {
        if (!locationCountryUuid.isNullOrEmpty() && !nationalityCountryUuid.isNullOrEmpty()) {
            if (!locationCountryUuid.equals(nationalityCountryUuid, true)) {
                workAuthQuestionVisibility.set(View.VISIBLE)
                workAuthVisibility.set(View.VISIBLE)
                visaVisibility.set(View.GONE)
                workAuthQuestion.set(context.resources.getString(R.string.do_you_have_work_authorization, locationName))
                return
            }
            workAuthQuestionVisibility.set(View.GONE)
            workAuthVisibility.set(View.GONE)
            visaVisibility.set(View.GONE)
            visaSelection.set("")
            return
        }
        workAuthQuestionVisibility.set(View.GONE)
        workAuthVisibility.set(View.GONE)
        visaVisibility.set(View.GONE)
        visaSelection.set("")
    }

    /**
     * Sends the Truecaller authorization code for validation. USER_EXISTS adopts the returned
     * token with provider "truecaller" and continues through socialLogin. USER_NOT_EXISTS only
     * pre-fills name, email and mobile for registration. Other statuses change nothing.
     */
    private fun validateTruecallerUser(authorizationCode: String?) {
        progressVisibility.set(View.VISIBLE)
        val jsonObject = JsonObject()
        // The provider is sent as "truecaller " followed by TruecallerHelper.providerSuffix(),
        // while socialProvider is set locally to plain "truecaller".
        jsonObject.addProperty("socialProvider", "truecaller " + TruecallerHelper.providerSuffix())
        jsonObject.addProperty("socialAccessToken", authorizationCode)
        val application = MSApplication().from(context)
        val disposable = application.getApiService().validateTruecallerUser(jsonObject)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.set(View.GONE)
                if (response.validationStatus == "USER_EXISTS") {
                    accessTokenSocial = response.accessToken
                    socialProvider = "truecaller"
                    onLoginSuccess()
                    // The name passed on is the first and last name joined by one space.
                    socialLogin(response.userSocialBean.firstName + " " + response.userSocialBean.lastName,
                        response.userSocialBean.email, response.userSocialBean.cellNumber)
                    AnalyticsTrackingUtils.getInstance(context).trackAppsFlyerEvent(context, "af_login",
                        AppsFlyerEvents.login(TrackingConstants.Keys.truecaller))
                } else if (response.validationStatus == "USER_NOT_EXISTS") {
                    val userSocialBean = response.userSocialBean
                    fullName.set("${userSocialBean?.firstName} ${userSocialBean?.lastName}")
                    email.set(userSocialBean?.email)
                    mobileNumber.set(userSocialBean?.cellNumber)
                }
            }, { error ->
                Utils.handleApiError(context, error)
            })
        disposables?.add(disposable)
    }

    // Drops selected roles whose parent function is no longer selected
    private fun filterRolesByFunctions() {
        // A role is kept when its parentUuid text contains the uuid of any selected function. For
        // example, parent "f1,f2" is kept while "f2" is selected. Roles with an empty parentUuid
        // are always removed.
        val rolesToRemove = ArrayList<MasterDataItem>()
        for (role in masterDataRoles) {
            var hasParent = false
            for (function in masterDataFunctions) {
                val parentUuid = role.parentUuid
                if (parentUuid.isNullOrEmpty()) {
                    continue
                }
                if (function.uuid.isNullOrEmpty()) {
                    continue
                }
                if (!role.parentUuid!!.contains(function.uuid)) {
                    continue
                }
                hasParent = true
                break
            }
            if (!hasParent) {
                rolesToRemove.add(role)
            }
        }
        // Removal happens after the loop so the list is not changed while it is being iterated.
        // The role text is then rebuilt from what is left.
        masterDataRoles.removeAll(rolesToRemove)
        roleSelection.set(Utils.getNames(masterDataRoles))
    }

    /**
     * Joins skill names with ", ". For example, ["Java", "SQL"] gives "Java, SQL", and an empty
     * list gives "".
     */
    private fun joinSkillNames(itemsList: List<SkillModelDetail>): String {
        val txt = StringBuilder()
        for (i in 0 until itemsList.size) {
            if (i == 0) {
                txt.append(itemsList[i].name)
            } else {
                txt.append(", " + itemsList[i].name)
            }
        }
        return txt.toString()
    }

    /**
     * Loads a resume linked to the email token passed to the constructor. It uses
     * loadingVisibility rather than progressVisibility. On success, prefillFromResume runs with
     * the email-token source, which fills only empty fields and locks the email if it fills it.
     */
    private fun fetchResumeByEmailToken(token: String) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showToast(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        loadingVisibility.set(View.VISIBLE)
        val application = MSApplication().from(context)
        val disposable = application.getApiService().getResumeByEmailToken(token)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                fetchedResume = response
                prefillFromResume(SessionStore.emailTokenSource())
                loadingVisibility.set(View.GONE)
            }, {
                loadingVisibility.set(View.GONE)
            })
        disposables?.add(disposable)
    }

    /**
     * "INR" (case-sensitive) shows the lakh/thousand inputs and hides the plain amount. Any other
     * currency does the reverse. Only a reset clears the old values, and for INR the reset also
     * clears salaryValue.
     */
    private fun updateSalaryFields(currency: String?, reset: Boolean) {
        if (currency.equals("INR", false)) {
            inrSalaryVisibility.set(View.VISIBLE)
            otherSalaryVisibility.set(View.GONE)
            if (reset) {
                salaryValue.set("")
                salaryLakhs.set("")
                salaryThousands.set("")
            }
        } else {
            inrSalaryVisibility.set(View.GONE)
            otherSalaryVisibility.set(View.VISIBLE)
            if (reset) {
                salaryLakhs.set("")
                salaryThousands.set("")
            }
        }
    }

    /**
     * Routes each child-screen result by request code: 1000 master-data pickers, 10001 experience,
     * 1005 OTP, 433 Google sign-in, 1002 skills, 1009 resume upload, and the Truecaller helper's
     * own code. Progress is hidden first for every result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        progressVisibility.set(View.GONE)
        var monthsText = ""
        if (requestCode == 1000) {
            if (data == null) {
                return
            }
            // Under code 1000, the masterDataType extra picks the branch, and each branch reads
            // its payload from the "result" extra.
            when (data.getStringExtra("masterDataType")) {
                "FUNCTION" -> {
                    // A new function list replaces the old one. Roles are shown only when at least
                    // one function is selected, and roles without a selected parent are then
                    // dropped.
                    masterDataFunctions = Utils.parseMasterDataList(data.getStringExtra("result")!!)
                    functionSelection.set(Utils.getNames(masterDataFunctions))
                    if (masterDataFunctions.size == 0) {
                        rolesVisibility.set(View.GONE)
                    } else {
                        rolesVisibility.set(View.VISIBLE)
                    }
                    filterRolesByFunctions()
                }
                "NATIONALITY" -> {
                    // The ISO code comes from the nested country when present, and from the flat
                    // countryIsoCode otherwise. The country uuid comes only from the nested
                    // country. An empty list clears names, uuids, text and the country uuid.
                    val list = Utils.parseMasterDataList(data.getStringExtra("result")!!)
                    if (list.size > 0) {
                        selectedNationalityIso = if (!list[0].country?.isoCode.isNullOrEmpty()) {
                            list[0].country?.isoCode
                        } else {
                            list[0].countryIsoCode
                        }
                        nationalityNames = Utils.getNames(list)
                        nationalityText.set(nationalityNames)
                        nationalityUuids = Utils.getUuids(list)
                        var countryUuid: String? = null
                        if (!list[0].country?.uuid.isNullOrEmpty()) {
                            val country = list[0].country
                            if (country != null) {
                                countryUuid = country.uuid
                            }
                        }
                        nationalityCountryUuid = countryUuid
                    } else {
                        nationalityNames = ""
                        nationalityUuids = ""
                        nationalityText.set("")
                        nationalityCountryUuid = null
                    }
                    // Re-evaluated after every nationality change, because the work-auth question
                    // depends on both countries.
                    updateWorkAuthorization()
                }
                "LOCATION" -> {
                    // Location names are rebuilt even for an empty list. Any name containing
                    // "other" (any case) shows the other-location input, and that input is always
                    // cleared.
                    val list = Utils.parseMasterDataList(data.getStringExtra("result")!!)
                    if (list.size > 0) {
                        selectedLocationIso = if (!list[0].country?.isoCode.isNullOrEmpty()) {
                            list[0].country?.isoCode
                        } else {
                            list[0].countryIsoCode
                        }
                        locationName = if (!list[0].country?.name.isNullOrEmpty()) {
                            list[0].country?.name
                        } else {
                            list[0].countryName
                        }
                        var countryUuid: String? = null
                        if (!list[0].country?.uuid.isNullOrEmpty()) {
                            val country = list[0].country
                            if (country != null) {
                                countryUuid = country.uuid
                            }
                        }
                        locationCountryUuid = countryUuid
                    } else {
                        locationCountryUuid = null
                    }
                    locationNames = Utils.getNames(list)
                    locationText.set(locationNames)
                    if (!locationNames.isNullOrEmpty()) {
                        if (locationNames!!.contains("other", true)) {
                            otherLocationVisibility.set(View.VISIBLE)
                        } else {
                            otherLocationVisibility.set(View.GONE)
                        }
                    } else {
                        otherLocationVisibility.set(View.GONE)
                    }
                    otherLocation.set("")
                    // The names are saved to the userLocationSignUp preference only when
                    // non-empty.
                    if (!locationNames.isNullOrEmpty()) {
                        MonsterPreferences.getInstance(context).putString("userLocationSignUp", locationNames!!)
                    }
                    locationUuids.set(Utils.getUuids(list))
                    // Changing the location clears any visa selection before the work-auth rule
                    // runs again.
                    visaUuids = ""
                    visaSelection.set("")
                    updateWorkAuthorization()
                }
                "3" -> {
                    // Lakh and thousand pickers return plain ints, and a missing extra becomes 0.
                    val result = data.getIntExtra("result", 0)
                    salaryLakhs.set(result.toString())
                }
                "4" -> {
                    val result = data.getIntExtra("result", 0)
                    salaryThousands.set(result.toString())
                }
                "5" -> {
                    // The picked country arrives as JSON. For ISO SG and prefix 65, countryCode
                    // becomes "SG  +65" with two spaces. A missing ISO code keeps the previous
                    // selectedCountryIso.
                    val country = Gson().fromJson(data.getStringExtra("result"), SiteCountry::class.java)
                    val callPrefix = country?.call_prefix
                    val selectedCountry = Gson().fromJson(data.getStringExtra("result"), SiteCountry::class.java)
                    var isoCode: String? = null
                    if (selectedCountry != null) {
                        isoCode = selectedCountry.iso_code
                    }
                    countryCode.set("$isoCode  +$callPrefix")
                    selectedCountryIso = isoCode ?: selectedCountryIso
                    AnalyticsTrackingUtils.getInstance(context).trackGaEvent("registration_screen", "country_code",
                        Utils.getCountryLabel(isoCode))
                    // The maximum mobile length is recomputed for the new code, and any mobile
                    // error is cleared.
                    mobileMaxLength.set(Utils.getMobileMaxLength(countryCode.get().toString()))
                    mobileError.set("")
                }
                "7" -> {
                    // A picked currency switches the salary inputs and clears the old amounts.
                    val currency = data.getStringExtra("result")
                    currencyCode.set(currency)
                    updateSalaryFields(currency, true)
                }
                "ROLE" -> {
                    masterDataRoles = Utils.parseMasterDataList(data.getStringExtra("result")!!)
                    roleSelection.set(Utils.getNames(masterDataRoles))
                }
                "VISA_TYPE" -> {
                    val list = Utils.parseMasterDataList(data.getStringExtra("result")!!)
                    visaSelection.set(Utils.getNames(list))
                    visaUuids = Utils.getUuids(list)
                    AnalyticsTrackingUtils.getInstance(context).trackGaEvent("registration_screen", "work_visa",
                        Utils.getNames(list))
                }
                "INDUSTRY" -> {
                    masterDataIndustries = Utils.parseMasterDataList(data.getStringExtra("result")!!)
                    industrySelection.set(Utils.getNames(masterDataIndustries))
                }
            }
        } else if (requestCode == 10001) {
            if (data == null) {
                return
            }
            // A fresher clears both experience values and the layoff row.
            if (data.getBooleanExtra("isFresher", false)) {
                fresherFlag = true
                yearsExp = null
                monthsExp = null
                experienceText.set("Fresher")
                nextButtonText.set(context.getString(R.string.next_verification))
                covidLayoffVisibility.set(View.GONE)
            } else {
                // Each value is read only when its key exists in the extras. Otherwise it stays
                // null, which differs from an explicit 0.
                yearsExp = if (data.extras != null) {
                    if (data.extras!!.containsKey("years")) data.extras!!.getInt("years", 0) else null
                } else {
                    null
                }
                monthsExp = if (data.extras != null) {
                    if (data.extras!!.containsKey("months")) data.getIntExtra("months", 0) else null
                } else {
                    null
                }
                // A value below 2 is singular, so 1 gives "1 year" and 0 gives "0 year". For
                // example, 3 years and 1 month becomes "3 years 1 month".
                val yearsText = if (yearsExp == null) {
                    ""
                } else {
                    if (yearsExp!! < 2) "$yearsExp year" else "$yearsExp years"
                }
                if (monthsExp != null) {
                    monthsText = if (monthsExp!! < 2) "$monthsExp month" else "$monthsExp months"
                }
                // Zero or missing values for both years and months count as fresher. Otherwise the
                // layoff row is shown only when the covidFlagMobile site property is "true" (any
                // case).
                if ((yearsExp == 0 || yearsExp == null) && (monthsExp == 0 || monthsExp == null)) {
                    nextButtonText.set(context.getString(R.string.next_verification))
                    covidLayoffVisibility.set(View.GONE)
                    fresherFlag = true
                } else {
                    nextButtonText.set(context.getString(R.string.next_verification))
                    val covidFlag = Utils.getSiteProp("covidFlagMobile")?.value
                    if (covidFlag.equals("true", true)) {
                        covidLayoffVisibility.set(View.VISIBLE)
                    }
                    fresherFlag = false
                }
                // trim removes the space left when one part is empty, so 2 years with no months
                // gives "2 years".
                experienceText.set("$yearsText $monthsText".trim())
            }
        } else if (requestCode == 1005) {
            // A cancelled OTP screen does nothing. 1010 skips OTP registration and moves on to
            // the resume step. Any other code is read as an OTP result.
            if (resultCode != Activity.RESULT_CANCELED) {
                if (resultCode != 1010) {
                    handleOtpResult(data)
                } else {
                    ScreenTracker.setPreviousScreenName("OTP_SCREEN")
                    if (!SessionStore.isEmailTokenFlow()) {
                        fetchResume()
                    } else {
                        openProfileBuilding()
                    }
                }
            }
        } else if (requestCode == 433) {
            // For Google, the token, display name and email must all be present before socialLogin
            // is tried. The sign-in time stored here is what onSubmit's one-hour check reads. An
            // error message from any login type is shown as a toast.
            var result: LoginResult? = null
            if (data != null) {
                result = SocialLoginIntent.getLoginResult(data)
            }
            if (result != null) {
                if (result.loginType.toString() == "GOOGLE") {
                    if (result.token != null && result.displayName != null && result.email != null) {
                        accessTokenSocial = result.token
                        socialProvider = "google"
                        MonsterPreferences.getInstance(context).putLong("google_auth_time", System.currentTimeMillis())
                        socialLogin(result.displayName, result.email, null)
                        AnalyticsTrackingUtils.getInstance(context).trackAppsFlyerEvent(context,
                            "af_google_social_success", AppsFlyerEvents.googleSocial())
                    } else {
                        AnalyticsTrackingUtils.getInstance(context).trackAppsFlyerEvent(context,
                            "af_google_social_failure", AppsFlyerEvents.googleSocial())
                    }
                }
                if (result.errorMessage != null) {
                    Utils.showToast(context, result.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                }
            }
        } else if (requestCode == 1002) {
            // An empty "data" extra resets the skill list to empty instead of parsing it. A
            // missing extra leaves the skills unchanged.
            if (data != null && data.extras != null) {
                if (data.extras!!.containsKey("data")) {
                    val skillsData = data.extras!!.getString("data", "")
                    if (!skillsData.isNullOrEmpty()) {
                        skillModel = Gson().fromJson(skillsData, SkillModel::class.java)
                    } else {
                        skillModel.listSkills = ArrayList()
                    }
                    skillsText.set(joinSkillNames(skillModel.listSkills))
                }
            }
        } else if (requestCode == 1009 && resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            // The upload result JSON is read in two shapes. A payload with a resumeId wins and
            // returns early. Otherwise the resume id is cleared and a bucket-plus-path resume is
            // used.
            if (data.extras!!.containsKey("data")) {
                val dataJson = data.extras!!.getString("data", "")
                if (!dataJson.isNullOrEmpty()) {
                    val resumeParserRes = Gson().fromJson(dataJson, ResumeParserRes::class.java)
                    var postResponse = ResumeParserPostIndianRollerRes()
                    // A body that does not parse as the payload shape falls back to a null
                    // payload.
                    try {
                        postResponse = Gson().fromJson(dataJson, ResumeParserPostIndianRollerRes::class.java)
                    } catch (e: Exception) {
                        postResponse.payload = null
                    }
                    if (postResponse.payload != null && !postResponse.payload!!.resumeId.isNullOrEmpty()) {
                        resumeName.set(postResponse.payload!!.resumeName)
                        resumeId.set(postResponse.payload!!.resumeId)
                        uploadResumeVisibility.set(View.GONE)
                        uploadedResumeVisibility.set(View.VISIBLE)
                        // The size is formatted to one decimal, so 1.25 MB shows as about "1.3MB".
                        val size = String.format("%.1f", SessionStore.ResumeInfo.resumeSizeInMb())
                        resumeSize.set(size + "MB")
                        setChanged()
                        notifyObservers(RegistrationActivity.ResumeUploadState.RESUME_UPLOAD_SUCCESS)
                        var isoCode: String? = null
                        val site = Utils.getSite(context)
                        if (site != null) {
                            val defaultCountryDetails = site.default_country_details
                            if (defaultCountryDetails != null) {
                                isoCode = defaultCountryDetails.iso_code
                            }
                        }
                        // Only IN default sites fetch the parsed resume, 1500 ms later. The fetch
                        // is skipped if onDestroy has nulled disposables in the meantime.
                        if (isoCode.toString().startsWith("IN", true)) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (disposables != null) {
                                    fetchParsedResume(postResponse.payload!!.resumeId!!)
                                }
                            }, 1500L)
                        }
                        return
                    }
                    parsedResume = null
                    resumeId.set("")
                    if (resumeParserRes.resume != null) {
                        if (!resumeParserRes.resume!!.bucket.isNullOrEmpty()
                            && !resumeParserRes.resume!!.path.isNullOrEmpty()) {
                            resumePathData = resumeParserRes.resume
                            val path = resumeParserRes.resume!!.path!!
                            // The file name is the text after the last "/", so "a/b/cv.pdf"
                            // becomes "cv.pdf".
                            val fileName = path.substring(resumeParserRes.resume!!.path!!.lastIndexOf("/") + 1)
                            resumeName.set(fileName)
                            uploadResumeVisibility.set(View.GONE)
                            uploadedResumeVisibility.set(View.VISIBLE)
                            val size = String.format("%.1f", SessionStore.ResumeInfo.resumeSizeInMb())
                            resumeSize.set(size + "MB")
                            setChanged()
                            notifyObservers(RegistrationActivity.ResumeUploadState.RESUME_UPLOAD_SUCCESS)
                        }
                    }
                }
            }
        } else if (requestCode == TruecallerHelper().getRequestCode()) {
            // Results for the Truecaller request code are passed to the SDK, which answers through
            // the callback registered in initTruecaller.
            val sdk = TruecallerHelper().getSdk()
            if (sdk != null) {
                sdk.onActivityResultObtained(context as BaseLocaleActivity, requestCode, resultCode, data)
            }
        }
    }

    fun onFieldClick(view: View) {
    }

    /**
     * Maps the checked radio button to its label and uuid from string resources and clears the
     * gender error. Unknown ids are ignored.
     */
    fun onGenderChanged(radioGroup: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbFemale) {
            genderSelectedId.set(R.id.rbFemale)
            genderText.set(context.getString(R.string.female_key))
            genderUuid.set(context.getString(R.string.gender_female_uuid))
            genderError.set("")
        } else if (checkedId == R.id.rbMale) {
            genderSelectedId.set(R.id.rbMale)
            genderText.set(context.getString(R.string.male_key))
            genderUuid.set(context.getString(R.string.gender_male_uuid))
            genderError.set("")
        } else if (checkedId == R.id.rbOthers) {
            genderSelectedId.set(R.id.rbOthers)
            genderText.set(context.getString(R.string.other_key))
            genderUuid.set(context.getString(R.string.gender_notspecify_uuid))
            genderError.set("")
        }
    }

    fun onCountryCodeClick(view: View) {
        // Opens the number-selection picker with type 5, which matches the "5" branch handled
        // under request code 1000.
        NumberSelectionActivity.start(context, 5, "")
    }

    /**
     * Clears both the resume id and the path, so the next registration sends neither and
     * isResumeAdded comes out false.
     */
    fun onRemoveResumeClick(view: View) {
        uploadedResumeVisibility.set(View.GONE)
        uploadResumeVisibility.set(View.VISIBLE)
        resumeId.set("")
        resumePathData = null
        resumeName.set("")
        val eventProperties = HashMap<String, Any?>()
        eventProperties[TrackingConstants.Keys.eventName] = TrackingConstants.Values.resumeUpload
        eventProperties[TrackingConstants.Keys.platform] = TrackingConstants.Keys.android
    }

    /**
     * Runs only when the email field loses focus. A valid address that changed since the last
     * check is sent to the server once, because lastCheckedEmail is updated before the call. Empty
     * or malformed input shows the matching error and records a validation event.
     */
    fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (Utils.isValidEmail(email.get().toString())) {
                if (currentEmail != lastCheckedEmail) {
                    lastCheckedEmail = currentEmail
                    checkEmailExists()
                }
            } else if (email.get().isNullOrEmpty()) {
                setChanged()
                notifyObservers(R.id.etEmail)
                emailError.set(context.getString(R.string.error_email))
                trackValidationEvent("clickAndSubmit", context.getString(R.string.email_id_key),
                    context.getString(R.string.please_enter_email_key))
            } else {
                setChanged()
                notifyObservers(R.id.etEmail)
                emailError.set(context.getString(R.string.please_enter_valid_email))
                trackValidationEvent("clickAndSubmit", context.getString(R.string.email_id_key),
                    context.getString(R.string.please_enter_valid_email_key))
            }
        }
    }

    fun onMobileEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The server check runs only for a number valid for the current country code that
            // differs from the last number checked.
            if (Utils.isValidMobile(mobileNumber.get().toString(), countryCode.get().toString().replaceBefore("+", ""))
                && !currentMobile.equals(lastCheckedMobile, false)) {
                lastCheckedMobile = currentMobile
                checkMobileExists()
            }
        } else {
            // Any editor action other than Done hides the keyboard.
            Utils.hideKeyboard(context)
        }
        return false
    }

    fun onGoogleSignUpClick(view: View) {
        // Signs out of Google before launching the sign-in intent. The result returns under
        // request code 433.
        SocialLogin.signOut(context, SocialLogin.Provider.GOOGLE)
        (context as BaseLocaleActivity).startActivityForResult(
            SocialLogin.getSignInIntent(context, SocialLogin.Provider.GOOGLE), 433)
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "click"
        eventDataModel.socialPlatformName = context.getString(R.string.google)
        eventDataModel.source = "REGISTER_SECTION"
        val analytics = AnalyticsTrackingUtils.getInstance(context)
        analytics.trackScreenEvent(context, "REGISTER_PERSONAL", eventDataModel, "REGISTER_PERSONAL_SCREEN",
            ScreenTracker.getPreviousScreenName())
        analytics.trackEvent("RegisterVia", AnalyticsKeys.registerViaProperties("REGISTER_PERSONAL_SCREEN", "google"))
        val eventProperties = HashMap<String, Any?>()
        eventProperties[TrackingConstants.Keys.registrationSource] = TrackingConstants.Keys.google
        eventProperties[TrackingConstants.Keys.platform] = TrackingConstants.Keys.android
    }

    fun onOptionClick(view: View) {
    }

    fun onPrivacyPolicyClick() {
        AnalyticsTrackingUtils.getInstance(context).trackGaEvent("registration_screen", "t&c", "privacy_policy")
        WebViewActivity.openUrlWithTitleAndFlag(context, "<host-address>/trex/android/en/privacy-statement",
            context.resources.getString(R.string.privacy_policy), true)
    }

    /**
     * Toggles the promotions choice and keeps the checkbox icon in step with it before recording
     * the click.
     */
    fun onReceivePromotionsClick(view: View) {
        receivePromotions.set(!receivePromotions.get()!!)
        val eventDataModel = EventDataModel()
        if (receivePromotions.get()!!) {
            promotionsIcon.set(R.drawable.ic_group)
            eventDataModel.recievePromotions = true
        } else {
            promotionsIcon.set(R.drawable.ic_checkbox_inactive)
            eventDataModel.recievePromotions = false
        }
        eventDataModel.eventValue = "click"
        eventDataModel.source = "REGISTER_SECTION"
        AnalyticsTrackingUtils.getInstance(context).trackScreenEvent(context, "REGISTER_PERSONAL", eventDataModel,
            "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
    }

    /**
     * The Next button uses the same path as any other submit.
     */
    fun onNextClick(view: View) {
        onSubmit()
    }

    fun onTermsClick() {
        AnalyticsTrackingUtils.getInstance(context).trackGaEvent("registration_screen", "t&c", "t&c")
        WebViewActivity.openUrlWithTitleAndFlag(context, "<host-address>/trex/android/en/terms-of-use",
            context.resources.getString(R.string.term_conditions), true)
    }

    /**
     * Clears the email error and availability indicator on every edit and records the text for the
     * focus-loss duplicate check.
     */
    fun onEmailTextChanged(s: Editable) {
        emailError.set("")
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        currentEmail = email.get().toString()
        emailAvailableVisibility.set(View.GONE)
    }

    /**
     * Asks the server for a resume matching the saved user email and, when one is stored, the
     * LinkedIn URL. Success stores it in fetchedResume. Both success and failure then open profile
     * building.
     */
    fun fetchResume() {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showToast(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val jsonObject = JsonObject()
        // Reads the email saved by the register success handler, not the form field.
        jsonObject.addProperty("email", Utils.getUserEmail(context))
        val linkedInUrl = Utils.getLinkedInUrl(context)
        if (linkedInUrl != null && linkedInUrl.length > 0) {
            jsonObject.addProperty("linkedin_url", linkedInUrl)
        }
        val application = MSApplication().from(context)
        val disposable = application.getApiService().fetchResume(jsonObject)
            .subscribeOn(application.subscribeScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.set(View.GONE)
                fetchedResume = response
                openProfileBuilding()
            }, {
                progressVisibility.set(View.GONE)
                openProfileBuilding()
            })
        disposables?.add(disposable)
    }

    fun onFullNameTextChanged(s: Editable) {
        nameError.set("")
        nameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onLocationTextChanged(s: Editable) {
        locationError.set("")
        locationBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Clears the mobile error and records the number for the Done-key duplicate check.
     */
    fun onMobileTextChanged(s: Editable) {
        mobileError.set("")
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        currentMobile = mobileNumber.get().toString()
    }

    fun onPasswordTextChanged(s: Editable) {
        passwordError.set("")
        passwordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onUploadResumeClick(view: View) {
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "click"
        eventDataModel.chooseFile = true
        eventDataModel.source = "REGISTER_SECTION"
        AnalyticsTrackingUtils.getInstance(context).trackScreenEvent(context, "REGISTER_PERSONAL", eventDataModel,
            "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
        // The upload screen returns under request code 1009 with the registration upload type.
        UploadResumeActivity.launch(context as BaseLocaleActivity, 1009, SessionStore.UploadTypes.registration())
        val eventProperties = HashMap<String, Any?>()
        eventProperties[TrackingConstants.Keys.eventName] = TrackingConstants.Values.resumeUpload
        eventProperties[TrackingConstants.Keys.platform] = TrackingConstants.Keys.android
    }

    /**
     * Marks navigate_to_applied and plays the login sound on a new background thread.
     */
    fun onLoginSuccess() {
        MonsterPreferences.getInstance(context).putBoolean("navigate_to_applied", true)
        Thread {
            MediaPlayer.create(context, R.raw.login_sound).start()
        }.start()
    }

    /**
     * Opens profile building with no verification data and the final flag set to true. The
     * post-registration path in register instead passes verification data and false.
     */
    fun openProfileBuilding() {
        ProfileBuildingActivity2.startProfileBuilding(context as Activity, parsedResume, fetchedResume, resumeId.get(), false,
            masterDataFunctions, yearsExp, monthsExp, null, true)
    }

    /**
     * After dispose, the field is set to null. Later subscriptions are then not tracked, and the
     * delayed parsed-resume fetch is skipped.
     */
    fun onDestroy() {
        disposeAll()
        disposables = null
    }

    /**
     * Shows a full-screen, dimmed dialog that cannot be cancelled, so the OK button is the only
     * way to close it. isFetched hides the extra layout and shows the fetch icon. Otherwise the
     * layout stays visible with the parse icon. Both cases use the same message.
     */
    fun showResumeFetchDialog(isFetched: Boolean) {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.DialogSlideAnim)
        bottomSheetDialog.setCancelable(false)
        val window = bottomSheetDialog.window!!
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.75f
        window.attributes = attributes
        window.setBackgroundDrawableResource(android.R.color.transparent)
        bottomSheetDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bottomSheetDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val view = (context as Activity).layoutInflater.inflate(R.layout.resume_fetch_msg_dialog, null)
        bottomSheetDialog.setContentView(view)
        val btnOkay = view.findViewById<View>(R.id.btnOKey) as Button
        val tvNotNow = view.findViewById<View>(R.id.tvNotNow) as TextView
        val ivIcon = view.findViewById<View>(R.id.ivIcon) as ImageView
        val relativeLayout = view.findViewById<View>(R.id.relativeLayout) as RelativeLayout
        val tvMsg = view.findViewById<View>(R.id.tvMsg) as TextView
        if (isFetched) {
            relativeLayout.visibility = View.GONE
            tvMsg.text = context.getString(R.string.resume_fetch_msg)
            ivIcon.setImageResource(R.drawable.resume_fetch)
        } else {
            relativeLayout.visibility = View.VISIBLE
            tvMsg.text = context.getString(R.string.resume_fetch_msg)
            ivIcon.setImageResource(R.drawable.resume_parse)
        }
        btnOkay.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * A non-empty code is used as given and the maximum length is recomputed. An empty code falls
     * back to the site default in the form "ISO  +prefix" with two spaces, or to "" when there is
     * no site.
     */
    fun setCountryCode(code: String?) {
        if (!code.isNullOrEmpty()) {
            countryCode.set(code)
            mobileMaxLength.set(Utils.getMobileMaxLength(countryCode.get().toString()))
        } else {
            val site = Utils.getSite(context)
            if (site != null) {
                AnalyticsTrackingUtils.getInstance(context).trackGaEvent("registration_screen", "country_code",
                    Utils.getCountryLabel(site.default_country_details.iso_code))
                countryCode.set(site.default_country_details.iso_code + "  +" + site.default_country_details.call_prefix)
            } else {
                countryCode.set("")
            }
        }
    }

    /**
     * Registers the Truecaller OAuth callback. A success is validated only when its state matches
     * TruecallerHelper.oAuthState(). Any other state is logged and dropped, and failures are
     * ignored.
     */
    fun initTruecaller() {
        TruecallerHelper().init(context, object : TcOAuthCallback {
            override fun onFailure(tcOAuthError: TcOAuthError) {
            }

            override fun onSuccess(tcOAuthData: TcOAuthData) {
                if (tcOAuthData.state == TruecallerHelper.oAuthState()) {
                    val authorizationCode = tcOAuthData.authorizationCode
                    Log.e("truecaller", "auth code")
                    validateTruecallerUser(authorizationCode)
                } else {
                    Log.e("truecaller", "Request forgery detected")
                }
            }
        })
    }

    fun onWhatsappCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        whatsappOptedIn.set(isChecked)
    }

    /**
     * Fills empty form fields from a resume. The email-token source reads fetchedResume and locks
     * the email if it fills it. Any other source reads parsedResume and sets email editability
     * from the email-token flow. An empty source also shows the fetched dialog. Only empty name,
     * LinkedIn, email, mobile and gender fields are overwritten.
     */
    @SuppressLint("SuspiciousIndentation")
    fun prefillFromResume(from: String) {
        if (from == SessionStore.emailTokenSource()) {
            if (fetchedResume?.payload != null) {
                if (fullName.get().isNullOrEmpty()) {
                    fullName.set(fetchedResume?.payload!!.fullName)
                }
                if (linkedInViewModel?.linkedIn?.get().isNullOrEmpty()) {
                    linkedInViewModel?.linkedIn?.set(fetchedResume?.payload!!.linkedInUrl?.url)
                }
                if (email.get().isNullOrEmpty()) {
                    email.set(fetchedResume?.payload!!.email)
                    emailEditable.set(false)
                }
                if (fetchedResume?.payload!!.mobileNumber != null) {
                    if (mobileNumber.get().isNullOrEmpty()) {
                        val mobileCountryCode = if (fetchedResume?.payload!!.mobileNumber?.countryCode != null) {
                            fetchedResume?.payload!!.mobileNumber?.countryCode
                        } else {
                            null
                        }
                        // The mobile is cleaned of spaces, dashes and parentheses, then the first
                        // occurrence of the country code and every "+" are removed. For example,
                        // "+91 (98765) 432-10" with code "91" becomes "9876543210".
                        val resumeMobile = fetchedResume?.payload!!.mobileNumber?.mobileNumber!!
                        val cleanedMobile = resumeMobile.replace(" ", "").replace("-", "").replace("(", "")
                            .replace(")", "").trim().replaceFirst(mobileCountryCode.toString(), "").replace("+", "")
                        mobileNumber.set(cleanedMobile)
                    }
                }
                if (fetchedResume?.payload!!.additionalPersonalDetail != null) {
                    if (fetchedResume?.payload!!.additionalPersonalDetail.gender != null) {
                        // Gender is matched by exact comparison with the localized label strings.
                        // A name matching none of them leaves gender unset.
                        if (genderText.get().isNullOrEmpty()) {
                            val resumeGender = fetchedResume?.payload!!.additionalPersonalDetail.gender?.name
                            if (resumeGender == context.getString(R.string.male_key)) {
                                genderSelectedId.set(R.id.rbMale)
                                genderText.set(context.getString(R.string.male_key))
                                genderUuid.set(context.getString(R.string.gender_male_uuid))
                                genderError.set("")
                            } else if (resumeGender == context.getString(R.string.female_key)) {
                                genderSelectedId.set(R.id.rbFemale)
                                genderText.set(context.getString(R.string.female_key))
                                genderUuid.set(context.getString(R.string.gender_female_uuid))
                                genderError.set("")
                            } else if (resumeGender == context.getString(R.string.other_key)) {
                                genderSelectedId.set(R.id.rbOthers)
                                genderText.set(context.getString(R.string.other_key))
                                genderUuid.set(context.getString(R.string.gender_notspecify_uuid))
                                genderError.set("")
                            }
                        }
                    }
                }
            }
        } else {
            if (parsedResume?.payload != null) {
                if (from.isEmpty()) {
                    showResumeFetchDialog(true)
                }
                if (fullName.get().isNullOrEmpty()) {
                    fullName.set(parsedResume?.payload!!.fullName)
                }
                if (linkedInViewModel?.linkedIn?.get().isNullOrEmpty()) {
                    linkedInViewModel?.linkedIn?.set(parsedResume?.payload!!.linkedInUrl?.url)
                }
                if (email.get().isNullOrEmpty()) {
                    email.set(parsedResume?.payload!!.email)
                }
                // Email editability is decided by the flow alone: locked in the email-token flow,
                // editable otherwise.
                emailEditable.set(true)
                if (SessionStore.isEmailTokenFlow()) {
                    emailEditable.set(false)
                } else {
                    emailEditable.set(true)
                }
                if (parsedResume?.payload!!.mobileNumber != null) {
                    if (mobileNumber.get().isNullOrEmpty()) {
                        val mobileCountryCode = if (parsedResume?.payload!!.mobileNumber?.countryCode != null) {
                            parsedResume?.payload!!.mobileNumber?.countryCode
                        } else {
                            null
                        }
                        val resumeMobile = parsedResume?.payload!!.mobileNumber?.mobileNumber!!
                        val cleanedMobile = resumeMobile.replace(" ", "").replace("-", "").replace("(", "")
                            .replace(")", "").trim().replaceFirst(mobileCountryCode.toString(), "").replace("+", "")
                        mobileNumber.set(cleanedMobile)
                    }
                }
                if (parsedResume?.payload!!.additionalPersonalDetail != null) {
                    if (parsedResume?.payload!!.additionalPersonalDetail.gender != null) {
                        if (genderText.get().isNullOrEmpty()) {
                            val resumeGender = parsedResume?.payload!!.additionalPersonalDetail.gender?.name
                            if (resumeGender == context.getString(R.string.male_key)) {
                                genderSelectedId.set(R.id.rbMale)
                                genderText.set(context.getString(R.string.male_key))
                                genderUuid.set(context.getString(R.string.gender_male_uuid))
                                genderError.set("")
                            } else if (resumeGender == context.getString(R.string.female_key)) {
                                genderSelectedId.set(R.id.rbFemale)
                                genderText.set(context.getString(R.string.female_key))
                                genderUuid.set(context.getString(R.string.gender_female_uuid))
                                genderError.set("")
                            } else if (resumeGender == context.getString(R.string.other_key)) {
                                genderSelectedId.set(R.id.rbOthers)
                                genderText.set(context.getString(R.string.other_key))
                                genderUuid.set(context.getString(R.string.gender_notspecify_uuid))
                                genderError.set("")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates the form first. A Google registration whose sign-in is at least an hour old is
     * first refreshed with a silent sign-in. Every other case registers immediately with the
     * stored OTP values.
     */
    fun onSubmit() {
        val eventProperties = HashMap<String, Any?>()
        eventProperties[TrackingConstants.Keys.email] = email.get()
        eventProperties[TrackingConstants.Keys.mobile] = mobileNumber.get()
        if (validateFields()) {
            if (!accessTokenSocial.isNullOrEmpty() && socialProvider == "google") {
                // Whole hours are counted with integer division. For example, 3,599,999 ms gives 0
                // and registers, while 3,600,000 ms gives 1 and re-authenticates. A missing stored
                // time reads as 0, so it always re-authenticates.
                val authTime = MonsterPreferences.getInstance(context).getLong("google_auth_time", 0L)
                val currentTimeMillis = System.currentTimeMillis()
                // Re-authenticate silently when the Google token is at least an hour old
                if ((currentTimeMillis - authTime!!) / 1000 / 3600 >= 1) {
                    // The flag lets socialLogin's 401 branch continue registration once the silent
                    // sign-in returns through request code 433.
                    pendingGoogleReauth = true
                    (context as BaseLocaleActivity).startActivityForResult(
                        SocialLogin.getSignInIntent(context, SocialLogin.Provider.GOOGLE_SILENT), 433)
                } else {
                    startRegistration(otpRequestId, otpCode, otpClaimType)
                }
            } else {
                startRegistration(otpRequestId, otpCode, otpClaimType)
            }
        }
    }
}
