/*
 * Drives the personal-details step of account registration, backing an email, password, country
 * code and mobile form through data-binding observables and turning that input into a register
 * call. Text and focus callbacks clear errors and, on blur or Done, ask the server whether the
 * email or mobile already exists, opening a login or number-claim dialog when it does. Google and
 * Truecaller sign-ins feed a social token into loginWithPassword, which logs existing users in
 * and, on a 401, prefills the form for registration instead. validateAndRegister checks the form
 * and may refresh the Google sign-in; startRegistration then optionally fetches a Play Integrity
 * token before registerUser posts the request, stores the returned token and moves on to
 * verification or the resume screens. Network work is RxJava, subscribed on the app scheduler and
 * observed on the main thread, with each subscription added to one CompositeDisposable.
 */
package app.jalterel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity
import com.valnenia.seeker.views.model.ValidateUserResponse
import com.valnenia.seeker.views.model.common.ErrorRes
import com.valnenia.seeker.views.model.common.ErrorResLogin
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.login.EmailMobileExistenceRes
import com.valnenia.seeker.views.model.login.EmailReq
import com.valnenia.seeker.views.model.login.MobileNumber
import com.valnenia.seeker.views.model.login.MobileNumberReq
import com.valnenia.seeker.views.model.login.OAuthTokenRegisterRes
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.login.RegisterReq
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.model.splash.sitedata.SiteProp
import com.valnenia.seeker.views.utils.AnalyticsConstants
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getCountryName
import com.valnenia.seeker.views.utils.getLinkedInUrl
import com.valnenia.seeker.views.utils.getMobileNumberLength
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getSiteProp
import com.valnenia.seeker.views.utils.getUserEmail
import com.valnenia.seeker.views.utils.getUuidFromToken
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.handleSessionExpired
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isValidMobileNumber
import com.valnenia.seeker.views.utils.matchesEmailRegex
import com.valnenia.seeker.views.utils.saveUserEmail
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.login.MobileNumberActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.view.profilebuilding.ResumeRegisterActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import com.valnenia.seeker.views.view.register.RegistrationActivityV2
import com.valnenia.seeker.views.view.splash.SplashActivity
import com.valnenia.seeker.views.viewmodel.common.sociallogin.LoginResult
import com.valnenia.seeker.views.viewmodel.common.sociallogin.SocialLogin
import com.valnenia.seeker.views.viewmodel.common.sociallogin.parseLoginResult
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.startup.AnalyticsTracker
import app.startup.DialogActionListener
import app.startup.DialogActionListener2
import app.startup.Logger
import app.startup.TruecallerHelper
import retrofit2.HttpException
import app.config2.AppConfig
import app.config2.SessionStore
import app.binding.BackgroundObservable
import app.calratro.NativeChannelHelper
import java.util.HashMap
import java.util.UUID

/**
 * Holds form state for one registration screen. The constructor arguments carry any social sign-in
 * result or email token the screen was opened with, and the social token and provider are later
 * replaced by Google or Truecaller sign-ins. The context must be the hosting BaseActivity, because
 * several methods cast it to BaseActivity or Activity to start activities.
 */
class RegisterPersonalViewModel(
    private val context: Context,
    private var accessTokenSocial: String?,
    private var socialProvider: String?,
    private var socialName: String?,
    private var socialEmail: String?,
    private var socialMobile: String?,
    private var emailToken: String?
) {

    /**
     * handleIntent fills these three from the OTP claim flow and they are passed to
     * startRegistration. The register failure handler resets all three to null, so a retry does
     * not resend a spent OTP.
     */
    private var otpEnter: String? = null
    private var claimData: String? = null
    private var otpClaimType: String? = null
    /**
     * Resume data from either the parser or the email-token check. It is handed to
     * ResumeRegisterActivity and read by prefillFromResume, and it stays null when neither call
     * succeeded.
     */
    private var resumeParseResult: ResumeParserGetIndianRollerRes? = null
    /**
     * Set when validateAndRegister launches a silent Google sign-in. The 401 branch of
     * loginWithPassword clears it and resumes registration, so registration continues after the
     * refreshed token arrives.
     */
    private var pendingGoogleSignIn: Boolean = false

    val countryCodeBackground: BackgroundObservable = BackgroundObservable()
    val countryCode: ObservableField<String> = ObservableField("")
    val countryCodeError: ObservableField<String> = ObservableField("")
    val mobileBackground: BackgroundObservable = BackgroundObservable()
    val mobileNumber: ObservableField<String> = ObservableField("")
    val mobileEnabled = ObservableBoolean(true)
    val emailBackground: BackgroundObservable = BackgroundObservable()
    val email: ObservableField<String> = ObservableField("")
    val emailError: ObservableField<String> = ObservableField("")
    val password: ObservableField<String> = ObservableField("")
    val passwordBackground: BackgroundObservable = BackgroundObservable()
    val passwordError: ObservableField<String> = ObservableField("")
    /**
     * Switch image for WhatsApp opt-in, kept in step with whatsappOptedIn by init and
     * onWhatsappToggle.
     */
    val toggleIcon: BackgroundObservable = BackgroundObservable()
    val loadingVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Shown only after a successful email check whose answer is not EXISTS. onEmailTextChanged
     * hides it again on every edit.
     */
    val emailExistsVisibility: ObservableInt = ObservableInt(View.GONE)
    /**
     * Starts visible. A social name or email, or a 401 from a social login, hides it; a non-401
     * HTTP failure of the social login shows it again.
     */
    val socialErrorVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    val passwordErrorVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    val whatsappOptedIn: ObservableBoolean = ObservableBoolean(true)
    /**
     * Maximum mobile length for the chosen country, recomputed with getMobileNumberLength when a
     * country is picked, when setupCountryCode gets a non-empty code, or when prefillCountryCode
     * fills the field.
     */
    val countryCodeMaxLength: ObservableField<Int> = ObservableField(10)
    /**
     * Carries the view id of the field that should take focus after a validation error or after
     * the change-number choice in the claim dialog.
     */
    val focusField = MutableLiveData<Int>()
    val socialLoginVisibility = ObservableInt(View.GONE)

    private val disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * ISO code of the selected country, taken from site defaults or a country pick. registerUser
     * and the claim dialog read it with !!, so it must be set before either runs.
     */
    private var countryIsoCode: String? = ""

    /**
     * emailInput and mobileNumberCache mirror the fields on each edit. The two lastChecked values
     * hold the last input sent to the existence check, so blurring or pressing Done again on an
     * unchanged value makes no second call.
     */
    private var emailInput: String = ""
    private var mobileNumberCache: String = ""
    private var lastCheckedMobile: String = ""
    private var lastCheckedEmail: String = ""

    init {
        // Backgrounds are reset first; the WhatsApp block below then overwrites the switch image
        // set here.
        resetBackgrounds()
        // countryCode is still empty here, so this takes the site-default branch. It writes the
        // iso code, two spaces and the plus-prefixed call prefix, or an empty string when no site
        // data exists.
        setupCountryCode(countryCode.get())
        // When setupCountryCode has already filled the field, this only records countryIsoCode. It
        // writes the field itself only when no code was set above.
        prefillCountryCode()

        // check enable_social_login2 at init time
        val engage: SiteProp? = getSiteProp("enable_social_login2")
        // Social buttons appear only when the site property reads true in any letter case. A
        // missing property gives a null value, which does not equal true, so the buttons stay
        // hidden.
        if (engage?.value.equals("true", ignoreCase = true)) {
            socialLoginVisibility.set(View.VISIBLE)
        } else {
            socialLoginVisibility.set(View.GONE)
        }

        if (!socialName.isNullOrEmpty()) {
            socialErrorVisibility.set(View.GONE)
        }

        // A social email fills the email field and sets mobileEnabled to false. The social mobile
        // check runs after it, so a social mobile number sets mobileEnabled back to true.
        if (!socialEmail.isNullOrEmpty()) {
            socialErrorVisibility.set(View.GONE)
            email.set(socialEmail)
            mobileEnabled.set(false)
        }

        if (!socialMobile.isNullOrEmpty()) {
            mobileNumber.set(socialMobile)
            mobileEnabled.set(true)
        }

        // Sites whose context is one of the seven listed names start with WhatsApp opt-in off.
        // Every other site, including a missing site or context, starts with it on.
        val site: Site? = SessionStore.getSite()
        val context_name: String? = site?.context
        if (context_name != null && setOf(
                "monstersingapore",
                "monsterhongkong",
                "monstermalaysia",
                "monsterindonesia",
                "monsterthailand",
                "monsterphilippines",
                "monstervietnam"
            ).contains(context_name)
        ) {
            whatsappOptedIn.set(false)
            toggleIcon.setBackgroundRes(R.drawable.ic_switch_off)
        } else {
            whatsappOptedIn.set(true)
            toggleIcon.setBackgroundRes(R.drawable.ic_switch_on)
        }

        // Registers the Truecaller callback up front, so a login later started by
        // onTruecallerClick has somewhere to deliver its result.
        initTruecallerSdk()

        // An email token given at construction is verified so the form can be prefilled from
        // resume data. It also marks the session as the Truecaller flow, which later sends the
        // resume step straight to the resume screen instead of the parser.
        if (!emailToken.isNullOrEmpty()) {
            verifyEmailToken(emailToken!!)
            SessionStore.setTruecallerFlow(true)
        }
    }


    /**
     * Reads a request-1005 result that did not carry code 1010. When the OTP_CLAM_TYPE extra
     * equals its own key, it takes the claim id, OTP and number and retries registration with
     * them. Any other intent, or none at all, continues to the resume step: through the parser
     * normally, or straight to the resume screen in the Truecaller flow. A non-null intent also
     * records the claim step.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            // The registration-flow flag is set only when an intent is present.
            MSApplication.setRegistrationFlow(true)
            if (intent.getStringExtra("OTP_CLAM_TYPE") != null && intent.getStringExtra("OTP_CLAM_TYPE").equals(
                    "OTP_CLAM_TYPE", ignoreCase = true
                )
            ) {
                // A failure while reading extras or starting registration is only printed, and the
                // user stays on this screen.
                try {
                    claimData = intent.getStringExtra(SessionStore.OtpKeys.getClaimTypeKey())
                    otpEnter = intent.getStringExtra("OTP_ENTER")
                    otpClaimType = intent.getStringExtra("OTP_CLAM_TYPE")
                    mobileNumber.set(intent.getStringExtra("No"))
                    startRegistration(claimData, otpEnter, otpClaimType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (!SessionStore.isTruecallerFlow()) {
                    callResumeParserApi()
                } else {
                    openResumeRegisterScreen()
                }
                val profileParams = TrackingConstants.EventBuilder.buildClaim(AnalyticsConstants.Keys.claimStep())
                TrackerProvider.getInstance(context).pushProfile(profileParams)
            }
        } else {
            if (!SessionStore.isTruecallerFlow()) {
                callResumeParserApi()
            } else {
                openResumeRegisterScreen()
            }
        }
    }

    /**
     * Each email edit clears the error and the exists marker and snapshots the text for the
     * duplicate check in onEmailFocusChange.
     */
    fun onEmailTextChanged(s: Editable) {
        emailError.set("")
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        emailInput = email.get().toString()
        emailExistsVisibility.set(View.GONE)
    }

    /**
     * Clears only the shared error line under the country code and mobile row, and snapshots the
     * text for onMobileEditorAction.
     */
    fun onMobileTextChanged(s: Editable) {
        countryCodeError.set("")
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        mobileNumberCache = mobileNumber.get().toString()
    }

    fun onPasswordTextChanged(s: Editable) {
        passwordError.set("")
        passwordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Flips the opt-in flag and swaps the switch image to match. registerUser sends whatever value
     * the flag holds at submit time.
     */
    fun onWhatsappToggle(v: View) {
        whatsappOptedIn.set(!whatsappOptedIn.get())
        if (whatsappOptedIn.get()) {
            toggleIcon.setBackgroundRes(R.drawable.ic_switch_on)
        } else {
            toggleIcon.setBackgroundRes(R.drawable.ic_switch_off)
        }
    }

    /**
     * Opens number selection with type 5. onActivityResult treats a result whose masterDataType is
     * 5 as the picked country.
     */
    fun onCountryCodeClick(view: View) {
        NumberSelectionActivity.start(context, 5, "")
    }

    /**
     * Validates the email when it loses focus. A value matching the email pattern triggers the
     * server existence check, but only when it differs from the last address checked. Otherwise an
     * empty field gets the required error and any other value gets the invalid-format error; each
     * of these moves focus back, tracks the error and paints the error background.
     */
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (matchesEmailRegex(email.get().toString())) {
                if (emailInput != lastCheckedEmail) {
                    lastCheckedEmail = emailInput
                    checkEmailExists()
                }
            } else if (email.get().isNullOrEmpty()) {
                focusField.setValue(R.id.etEmail)
                emailError.set(context.getString(R.string.this_field_is_required))
                trackValidationError("clickAndSubmit", context.getString(R.string.email_id_key), context.getString(
                    R.string.please_enter_email_key))
                emailBackground.setBackgroundRes(R.drawable.base_edittext_error_bg)
            } else {
                focusField.setValue(R.id.etEmail)
                emailError.set(context.getString(R.string.please_enter_valid_email))
                trackValidationError("clickAndSubmit", context.getString(R.string.email_id_key), context.getString(
                    R.string.please_enter_valid_email_key))
                emailBackground.setBackgroundRes(R.drawable.base_edittext_error_bg)
            }
        }
    }

    /**
     * On the keyboard's Done action, checks the number against the country prefix and asks the
     * server whether it exists, once per distinct number. Any other action just hides the
     * keyboard. Returning false leaves the event to the default editor handling.
     */
    fun onMobileEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // replaceBefore drops everything before the first plus, so a code such as IN  +91 is
            // passed as +91. A code without a plus passes unchanged.
            if (isValidMobileNumber(mobileNumber.get().toString(), countryCode.get().toString().replaceBefore("+", ""))
                && !mobileNumberCache.equals(lastCheckedMobile, ignoreCase = false)
            ) {
                lastCheckedMobile = mobileNumberCache
                checkMobileExists()
            }
        } else {
            hideKeyboard(context)
        }
        return false
    }

    /**
     * Signs out of any earlier Google session, then starts the Google login under request code
     * 433. onActivityResult turns that result into a token login. The click is tracked before any
     * result arrives.
     */
    fun onGoogleClick(view: View) {
        SocialLogin.logout(context, SocialLogin.LoginType.GOOGLE)
        (context as BaseActivity).startActivityForResult(SocialLogin.getLoginIntent(context, SocialLogin.LoginType.GOOGLE), 433)
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "click"
        eventDataModel.socialPlatformName = context.getString(R.string.google)
        eventDataModel.source = "REGISTER_SECTION"
        TrackerProvider.getInstance(context).sendEventTrack(context, "REGISTER_PERSONAL", eventDataModel, "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
        TrackerProvider.getInstance(context).trackEventWithDefaults("RegisterVia", TrackingConstants.EventBuilder.buildRegisterVia("REGISTER_PERSONAL_SCREEN", "google"))
        val map = HashMap<String, String?>()
        map[AnalyticsConstants.Keys.socialPlatform()] = AnalyticsConstants.Keys.google()
        map[AnalyticsConstants.Keys.medium()] = AnalyticsConstants.Keys.app()
    }

    fun onTruecallerClick(view: View) {
        // Starts Truecaller login only when the helper reports it usable and the
        // IS_TRUECALLER_ENABLED preference, which defaults to true, is set. The result comes back
        // through the callback from initTruecallerSdk, not through onActivityResult.
        if (TruecallerHelper().isUsable() == true &&
            MonsterPreferences.getInstance(context).getBoolean("IS_TRUECALLER_ENABLED", true) == true
        ) {
            TruecallerHelper().startLogin(context as BaseActivity, "REGISTER_PERSONAL_SCREEN")
            val map = HashMap<String, String?>()
            map[AnalyticsConstants.Keys.socialPlatform()] = AnalyticsConstants.Keys.truecaller()
            map[AnalyticsConstants.Keys.medium()] = AnalyticsConstants.Keys.app()
            HashMap<String, String>()
            map[AnalyticsConstants.Keys.platform()] = AnalyticsConstants.Values.sdkName()
        }
    }

    fun onLoginClick(view: View) {
        // When hosted inside RegistrationActivityV2, the move to login is signalled over the
        // native channel and this activity is closed. Any other host opens the login route in a
        // new FlutterLaunchActivity.
        if (context is RegistrationActivityV2) {
            NativeChannelHelper.notifyFlutter("ntfMoveToLoginScreenFromRegistration")
            context.finish()
        } else {
            FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
        }
    }

    fun onNextClick(view: View) {
        validateAndRegister()
    }

    /**
     * Entry point for submit; nothing happens unless validateForm passes. With a Google token, a
     * sign-in older than an hour is refreshed first, and registration resumes later from
     * loginWithPassword. Otherwise startRegistration runs at once with any OTP values from the
     * claim flow.
     */
    fun validateAndRegister() {
        val map = HashMap<String, String?>()
        map[AnalyticsConstants.Keys.email()] = email.get()
        map[AnalyticsConstants.Keys.mobile()] = mobileNumber.get()
        if (validateForm()) {
            if (!accessTokenSocial.isNullOrEmpty() && socialProvider == "google") {
                val lastAuthTime = MonsterPreferences.getInstance(context).getLong("google_auth_time", 0L)
                val currentTimeMillis = System.currentTimeMillis()
                // Google sign-in older than an hour is refreshed silently before registering
                if ((currentTimeMillis - lastAuthTime!!) / 1000 / 3600 >= 1) {
                    pendingGoogleSignIn = true
                    (context as BaseActivity).startActivityForResult(SocialLogin.getLoginIntent(context, SocialLogin.LoginType.GOOGLE_SILENT), 433)
                } else {
                    startRegistration(claimData, otpEnter, otpClaimType)
                }
            } else {
                startRegistration(claimData, otpEnter, otpClaimType)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches activity results by request code. A result passes this check only with
        // RESULT_OK, or for request 1005 with the custom code 1010. Anything else, such as a
        // cancelled Google login, is ignored, and the loading indicator is left as it is.
        if (resultCode == Activity.RESULT_OK || (requestCode == 1005 && resultCode == 1010)) {
            loadingVisibility.set(View.GONE)
            if (requestCode == 433) {
                var result: LoginResult? = null
                if (data != null) {
                    result = parseLoginResult(data)
                }
                if (result != null) {
                    // A Google result needs token, display name and email all present. The token
                    // and provider then replace any earlier social sign-in, the sign-in time is
                    // stored for validateAndRegister's one-hour check, and loginWithPassword tries
                    // to log in with the token.
                    if (result.loginType.toString() == "GOOGLE") {
                        if (result.token != null && result.displayName != null && result.email != null) {
                            accessTokenSocial = result.token
                            socialProvider = "google"
                            MonsterPreferences.getInstance(context).putLong("google_auth_time", System.currentTimeMillis())
                            loginWithPassword(result.displayName, result.email)
                            TrackerProvider.getInstance(context).trackEventWithMap(context, "af_google_social_success", AppsFlyerEvents.googleSocial())
                        } else {
                            TrackerProvider.getInstance(context).trackEventWithMap(context, "af_google_social_failure", AppsFlyerEvents.googleSocial())
                        }
                    }
                    // An error message in the login result is shown whether or not the result was
                    // a complete Google sign-in.
                    if (result.errorMessage != null) {
                        showToastMessage(context, result.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                    }
                }
            } else if (requestCode == 1000) {
                if (data == null) {
                    return
                }
                // Type 5 is the country pick started by onCountryCodeClick. The JSON result is
                // read as a Country, and the field is rebuilt as iso code, two spaces, plus and
                // call prefix; for example, iso IN and prefix 91 give IN  +91. A null iso code
                // keeps the previous countryIsoCode.
                if (data.getStringExtra("masterDataType") == "5") {
                    val country = Gson().fromJson(data.getStringExtra("result"), Country::class.java)
                    val callPrefix = country?.call_prefix
                    val isoCode = country?.iso_code
                    countryIsoCode = isoCode ?: countryIsoCode
                    countryCode.set("$isoCode  +$callPrefix")
                    TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "country_code", getCountryName(isoCode))
                    countryCodeMaxLength.set(getMobileNumberLength(countryCode.get().toString()))
                    countryCodeError.set("")
                }
            } else if (requestCode == 1005) {
                // Code 1010 moves on to the resume step without registering here. Any other
                // accepted result is read by handleIntent for OTP claim data.
                if (resultCode == 1010) {
                    ScreenTracker.track("OTP_SCREEN")
                    if (!SessionStore.isTruecallerFlow()) {
                        callResumeParserApi()
                    } else {
                        openResumeRegisterScreen()
                    }
                } else {
                    handleIntent(data)
                }
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure: email present, email well
     * formed, password of at least six characters when no social token is held, country code
     * present, mobile present, mobile valid for the prefix. Each failure sets an error, points
     * focusField at its field and tracks it. Returns true only when every check passes.
     */
    private fun validateForm(): Boolean {
        val emailStr = email.get()
        if (emailStr.isNullOrEmpty()) {
            focusField.setValue(R.id.etEmail)
            emailError.set(context.getString(R.string.this_field_is_required))
            trackValidationError("clickAndSubmit", context.getString(R.string.email_id_key), context.getString(
                R.string.please_enter_email_key))
            emailBackground.setBackgroundRes(R.drawable.base_edittext_error_bg)
            return false
        } else if (!matchesEmailRegex(email.get().toString())) {
            focusField.setValue(R.id.etEmail)
            emailError.set(context.getString(R.string.please_enter_valid_email))
            trackValidationError("clickAndSubmit", context.getString(R.string.email_id_key), context.getString(
                R.string.please_enter_valid_email_key))
            emailBackground.setBackgroundRes(R.drawable.base_edittext_error_bg)
            return false
        }

        // Social registrations send no password, so the length rule applies only without a social
        // token. A five-character password fails and a six-character one passes.
        if (accessTokenSocial.isNullOrEmpty()) {
            val pass = password.get()
            if (pass.isNullOrEmpty() || pass.length < 6) {
                focusField.setValue(R.id.etPassword)
                trackValidationError("clickAndSubmit", context.getString(R.string.password_key), context.getString(
                    R.string.please_enter_valid_password_6_key))
                if (password.get()!!.length < 6) {
                    passwordError.set(context.getString(R.string.error_invalid_password))
                } else {
                    passwordError.set(context.getString(R.string.password_is_required))
                }
                return false
            }
        }

        // Country code and mobile errors share countryCodeError, the single error line of the
        // mobile row.
        val code = countryCode.get()
        if (code.isNullOrEmpty()) {
            focusField.setValue(R.id.etMobile)
            trackValidationError("clickAndSubmit", context.getString(R.string.country_code_key), context.getString(
                R.string.please_enter_country_code_key))
            countryCodeError.set(context.getString(R.string.please_enter_country_code))
            return false
        }

        val number = mobileNumber.get()
        if (number.isNullOrEmpty()) {
            focusField.setValue(R.id.etMobile)
            trackValidationError("clickAndSubmit", context.getString(R.string.mobile_number_key), context.getString(
                R.string.please_enter_mobile_no_key))
            countryCodeError.set(context.getString(R.string.mobile_number_is_required))
            return false
        }

        if (!isValidMobileNumber(mobileNumber.get().toString(), countryCode.get().toString().replaceBefore("+", ""))) {
            countryCodeError.set(context.getString(R.string.please_enter_valid_phone_no))
            focusField.setValue(R.id.etMobile)
            trackValidationError("clickAndSubmit", context.getString(R.string.mobile_number_key), context.getString(
                R.string.please_enter_valid_phone_no_key))
            return false
        }
        return true
    }

    private fun startRegistration(claimData: String?, otpEnter: String?, otpClaimType: String?) {
        // Gatekeeper before the register call. Without a network it shows a toast and stops. When
        // the base URL matches one of the two listed test hosts, registration runs straight away.
        // Elsewhere, if the ANDROID_INTEGRITY_TOKEN_FLOW_REG preference is true, a Play Integrity
        // token is requested first; registration runs whether that request succeeds or fails,
        // carrying the token and nonce only on success.
        if (!isNetworkConnected(context)) {
            showToastMessage(context, context.getString(R.string.pls_check_your_internet_connection), true, SessionStore.AlertStatus.FAIL)
            return
        }
        // Sends the submit event with no validation messages, since trackValidationError skips the
        // message for an empty text.
        trackValidationError("clickAndSubmit", "", "")
        AnalyticsTracker.getInstance(context).logSignUp("register")
        try {
            // Test servers skip the Play Integrity check
            if (AppConfig.getApiBaseUrl().substringBefore(".") == "https://qa1" ||
                AppConfig.getApiBaseUrl().substringBefore(".") == "http://rfs") {
                registerUser(claimData, otpEnter, otpClaimType, null, null)
            } else {
                val isAndroidIntegrationToken = MonsterPreferences.getInstance(context).getBoolean("ANDROID_INTEGRITY_TOKEN_FLOW_REG", false)
                if (isAndroidIntegrationToken == true) {
                    // The nonce is a NO_WRAP Base64 string of a random UUID, an asterisk and the
                    // email. The same string goes to the integrity request and, on success, into
                    // registerUser as the nonce.
                    val uuid = UUID.randomUUID()
                    val userEmail = email.get().toString()
                    val generatedInt = Base64.encodeToString("$uuid*$userEmail".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                    // Loading shows while the integrity token is fetched; registerUser sets it
                    // again and its handlers hide it.
                    loadingVisibility.set(View.VISIBLE)
                    val integrityTokenResponse = requestIntegrityToken(generatedInt)
                    integrityTokenResponse.addOnSuccessListener { response ->
                        registerUser(claimData, otpEnter, otpClaimType, response.token(), generatedInt)
                    }.addOnFailureListener { e ->
                        e.message?.let { Log.e("Integrity Exception", it) }
                        registerUser(claimData, otpEnter, otpClaimType, null, null)
                    }
                } else {
                    registerUser(claimData, otpEnter, otpClaimType, null, null)
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the work land here. Failures of the
            // asynchronous calls go to their own handlers.
            loadingVisibility.set(View.GONE)
            e.printStackTrace()
        }
    }

    /**
     * Builds and posts the register request, then finishes sign-up. The body carries the email,
     * the mobile with its call prefix, any OTP claim id and OTP, either the social token and
     * provider or the password, the optional integrity token and nonce, and the WhatsApp flag. On
     * success the returned token is stored as a login would store it and the flow branches to the
     * resume step or a verification screen. On failure the OTP state is cleared and the error is
     * shown.
     */
    private fun registerUser(claimData: String?, otpEnter: String?, otpClaimType: String?, integrityToken: String?, nonce: String?) {
        loadingVisibility.set(View.VISIBLE)

        val registerReq = RegisterReq()
        registerReq.email = email.get()
        // substringAfter keeps the text after the first plus, so IN  +91 gives 91. If there is no
        // plus, the whole text is sent.
        val mobileNumberReq = MobileNumber(
            countryCode = countryCode.get()?.substringAfter("+"),
            mobileNumber = mobileNumber.get(),
            otpId = claimData,
            otp = otpEnter
        )
        registerReq.mobileNumber = mobileNumberReq
        if (!accessTokenSocial.isNullOrEmpty()) {
            registerReq.socialAccessToken = accessTokenSocial
            registerReq.socialProvider = socialProvider
        } else {
            registerReq.password = password.get()
        }

        if (nonce != null) {
            registerReq.nonce = nonce
        }
        if (integrityToken != null) {
            registerReq.integrityToken = integrityToken
        }
        registerReq.whatsappOptedIn = whatsappOptedIn.get()
        registerReq.source_name = "four_step_registration"

        // The request is serialised to a JSON string and placed under the single key details of a
        // map, so the register object travels as an encoded string inside the outer body rather
        // than as a nested object.
        val request = Gson().toJson(registerReq)
        val registerNewReq = HashMap<String, String>()
        registerNewReq["details"] = request
        val details = Gson().toJson(registerNewReq)
        Logger.error("Request", details)

        val appObj = MSApplication().getAppFrom(context)
        // Subscribed on the app scheduler and observed on the main thread, so both handlers below
        // may update observables and start activities directly.
        val disposable = appObj.getApiService().register(registerNewReq)
            .subscribeOn(appObj.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: OAuthTokenRegisterRes ->
                    MonsterPreferences.getInstance(context).putBoolean("navigate_to_applied", true)
                    loadingVisibility.set(View.GONE)
                    saveUserEmail(email.get(), context)

                    val eventParams = HashMap<String, String?>()
                    if (!accessTokenSocial.isNullOrEmpty()) {
                        registerReq.socialAccessToken = accessTokenSocial
                        registerReq.socialProvider = socialProvider
                        TrackerProvider.getInstance(context).trackEventWithMap(context, "af_registration_initiated", AppsFlyerEvents.registrationInitiated(socialProvider!!, registerReq))
                        eventParams[AnalyticsConstants.Keys.registrationMethod()] = socialProvider
                    } else {
                        TrackerProvider.getInstance(context).trackEventWithMap(context, "af_registration_initiated", AppsFlyerEvents.registrationInitiated("af_fourStep", registerReq))
                        eventParams[AnalyticsConstants.Keys.registrationMethod()] = AnalyticsConstants.Keys.email()
                    }
                    TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "next", "page_1_personal")
                    eventParams[AnalyticsConstants.Keys.email()] = email.get()
                    eventParams[AnalyticsConstants.Keys.medium()] = AnalyticsConstants.Keys.app()
                    val userParams = HashMap<String, String?>()
                    userParams[AnalyticsConstants.Keys.userId()] = email.get()
                    userParams[AnalyticsConstants.Keys.identity()] = email.get()
                    val userEmail = email.get()
                    if (userEmail != null) {
                        TrackerProvider.getInstance(context).trackLogin(TrackingConstants.EventBuilder.buildSocialLogin(userEmail, "", ""))
                    }

                    // Token storage follows the same order as loginWithPassword: JSON of the token
                    // object, the raw access token in preferences and SessionStore, the native
                    // channel copy, the uuid derived from the token, and the expiry, with the API
                    // service cleared only after all of them.
                    val oAuthTokenRes = OAuthTokenRes(res.accessToken)
                    oAuthTokenRes.expires_in = res.expires
                    // ✅ Store token expiry
                    MonsterPreferences.getInstance(context).storeString("user_expire_time", res.expires.toString())
                    val userTokenData: String = Gson().toJson(oAuthTokenRes)
                    MonsterPreferences.getInstance(context).storeString("user_token_data", userTokenData)
                    MonsterPreferences.getInstance(context).storeString("user_token_value", res.accessToken ?: "")
                    SessionStore.setAccessToken(res.accessToken ?: "")

                    NativeChannelHelper.saveAuthData(
                        oAuthTokenRes.access_token ?: "",
                        oAuthTokenRes.token_type,
                        oAuthTokenRes.expires_in,
                        oAuthTokenRes.scope,
                        oAuthTokenRes.jti
                    )
                    MonsterPreferences.getInstance(context).storeString("user_uuid", getUuidFromToken(oAuthTokenRes.access_token))

                    MSApplication().getAppFrom(context).clearApiService()

                    TrackerProvider.getInstance(context).trackEventWithDefaults("RegisteredUser", TrackingConstants.EventBuilder.buildRegistered(registerReq, false, "None", SplashActivity.installReferrer, "REGISTER_PERSONAL_SCREEN"))
                    AnalyticsTracker.getInstance(context).logAppRegister(registerReq)

                    // Registrations that came back through the OTP claim path are pushed as OTP
                    // verified and go straight to the resume step, with no verification screen.
                    if (otpClaimType != null && otpClaimType.equals("OTP_CLAM_TYPE", ignoreCase = true)) {
                        if (!SessionStore.isTruecallerFlow()) {
                            callResumeParserApi()
                        } else {
                            openResumeRegisterScreen()
                        }
                        TrackerProvider.getInstance(context).trackEventWithDefaults(
                            "Registration Form Filled",
                            TrackingConstants.EventBuilder.buildRegistration(
                                TrackingConstants.FormValues.otpFormSource(),
                                TrackingConstants.FormValues.formMedium()
                            )
                        )
                        TrackerProvider.getInstance(context).pushProfile(TrackingConstants.EventBuilder.buildClaim(AnalyticsConstants.Keys.otpVerifiedStep()))
                        TrackerProvider.getInstance(context).pushProfile(TrackingConstants.EventBuilder.buildClaim(AnalyticsConstants.Keys.registrationStep()))
                        TrackerProvider.getInstance(context).trackEventWithMap(context, "af_registration_verification_completed", AppsFlyerEvents.verificationCompleted())
                    } else {
                        // When the chosen prefix equals SessionStore.PhoneCodes.getCode(),
                        // verification is by email, with the email as the contact. Any other
                        // prefix verifies the mobile number together with its call prefix. The !!
                        // reads throw if the code, iso code, mobile or email is missing.
                        val country_code = countryCode.get()?.substringAfter("+")!!
                        val verificationData: VerificationData
                        if (country_code == SessionStore.PhoneCodes.getCode()) {
                            verificationData = VerificationData(true, "", countryIsoCode!!, email.get()!!, true, false, "", email.get()!!, null)
                        } else {
                            verificationData = VerificationData(false, countryCode.get()?.substringAfter("+")!!, countryIsoCode!!, mobileNumber.get()!!, true, false, "", email.get()!!, null)
                        }
                        // A Truecaller registration skips the verification screen and goes to the
                        // resume step instead.
                        if (socialProvider == "truecaller") {
                            if (!SessionStore.isTruecallerFlow()) {
                                callResumeParserApi()
                            } else {
                                openResumeRegisterScreen()
                            }
                        } else {
                            ProfileBuildingActivity2.startVerificationFlow(context as Activity, false, verificationData)
                        }
                        TrackerProvider.getInstance(context).trackEventWithMap(context, "af_registration_lead_generated", AppsFlyerEvents.leadGenerated())
                        TrackerProvider.getInstance(context).trackEventWithDefaults(
                            "Registration Form Filled",
                            TrackingConstants.EventBuilder.buildRegistration(
                                TrackingConstants.FormValues.formSource(),
                                TrackingConstants.FormValues.formMedium(),
                                whatsappOptedIn = whatsappOptedIn.get(),
                                socialProvider = "No"
                            )
                        )
                        TrackerProvider.getInstance(context).pushProfile(TrackingConstants.EventBuilder.buildClaim(AnalyticsConstants.Keys.registrationStep()))
                        TrackerProvider.getInstance(context).trackCustomEvent(AnalyticsConstants.Events.registrationComplete(), AnalyticsConstants.Keys.contentType(), AnalyticsConstants.Keys.contentId())
                    }
                },
                { e: Throwable ->
                    loadingVisibility.set(View.GONE)
                    // The OTP values are cleared so the next submit, which passes these fields to
                    // startRegistration, starts without a claim.
                    this.otpEnter = null
                    this.claimData = null
                    this.otpClaimType = null
                    showRegisterError(context, e)
                    if (!accessTokenSocial.isNullOrEmpty()) {
                        TrackerProvider.getInstance(context).trackEventWithMap(context, "af_registration_failure", AppsFlyerEvents.registrationFailure(socialProvider!!))
                    } else {
                        TrackerProvider.getInstance(context).trackEventWithMap(context, "af_registration_failure", AppsFlyerEvents.registrationFailure("af_fourStep"))
                    }
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Turns a register failure into UI. Only HttpException responses not consumed by
     * handleSessionExpired are read; other errors show nothing. The body is parsed as ErrorRes:
     * MOBILE_NUMBER_EXISTS opens the claim dialog, EMAIL_OR_MOBILE_EXISTS opens the email dialog,
     * and any other code with a message shows that message after 500 ms. With no code, a message
     * is shown at once; otherwise the body is parsed again as ErrorResLogin for its
     * error_description. Any exception while parsing ends in the generic server error toast.
     */
    private fun showRegisterError(context: Context, e: Throwable) {
        try {
            if (e is HttpException && !handleSessionExpired(context, e)) {
                val errorBody = e.response()?.errorBody()?.string()
                val errorObj = Gson().fromJson(errorBody, ErrorRes::class.java)
                if (!errorObj?.errorCode.isNullOrEmpty()) {
                    if (errorObj.errorCode.equals("MOBILE_NUMBER_EXISTS", ignoreCase = true)) {
                        showMobileClaimDialog()
                    } else if (errorObj.errorCode.equals("EMAIL_OR_MOBILE_EXISTS", ignoreCase = true)) {
                        showEmailExistsDialog()
                    } else if (!errorObj.errorMessage.isNullOrEmpty()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showToastMessage(context, errorObj.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                        }, 500L)
                    }
                } else if (!errorObj?.errorMessage.isNullOrEmpty()) {
                    showToastMessage(context, errorObj.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                } else {
                    val errorObjLogin = Gson().fromJson(errorBody, ErrorResLogin::class.java)
                    errorObjLogin?.error_description?.let {
                        showToastMessage(context, it, true, SessionStore.AlertStatus.FAIL)
                        Logger.error("Error", it)
                    }
                }
            }
        } catch (e2: Exception) {
            showToastMessage(context, context.getString(R.string.server_error), true, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Sets the navigate_to_applied flag and plays the login sound from a new thread, so the caller
     * does not wait for MediaPlayer creation.
     */
    fun playLoginSound() {
        MonsterPreferences.getInstance(context).putBoolean("navigate_to_applied", true)
        Thread { MediaPlayer.create(context, R.raw.login_sound).start() }.start()
    }

    /**
     * Asks the Play Integrity API for a token bound to the given nonce. The returned Task
     * completes asynchronously, and startRegistration attaches its listeners.
     */
    private fun requestIntegrityToken(integrityNonce: String): Task<IntegrityTokenResponse> {
        val integrityManager: IntegrityManager = IntegrityManagerFactory.create(context)
        return integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(integrityNonce).build())
    }

    fun callResumeParserApi() {
        // Sends the stored user email, plus the LinkedIn URL when one is present, to the resume
        // parser. Success keeps the response for the next screen; failure still opens the resume
        // screen, just without parsed data. Without a network it shows a toast and opens nothing.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        loadingVisibility.set(View.VISIBLE)
        val reqParams = JsonObject()
        reqParams.addProperty("email", getUserEmail(context))
        val linkedInUrl = getLinkedInUrl(context)
        if (!linkedInUrl.isNullOrEmpty()) {
            reqParams.addProperty("linkedin_url", linkedInUrl)
        }

        val appObj = MSApplication().getAppFrom(context)
        val disposable = appObj.getApiService().resumeParse(reqParams)
            .subscribeOn(appObj.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: ResumeParserGetIndianRollerRes? ->
                    loadingVisibility.set(View.GONE)
                    // A null response is stored as it is, so the resume screen then gets no parsed
                    // data.
                    resumeParseResult = res
                    openResumeRegisterScreen()
                },
                { error: Throwable ->
                    loadingVisibility.set(View.GONE)
                    openResumeRegisterScreen()
                }
            )
        disposables?.add(disposable)
    }

    private fun openResumeRegisterScreen() {
        ResumeRegisterActivity.start(context as Activity, resumeParseResult, false)
    }

    private fun verifyEmailToken(emailToken: String) {
        // Verifies the email token passed in at construction. On success it keeps the returned
        // resume data and prefills the form from it; a failure only hides the loading indicator.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        loadingVisibility.set(View.VISIBLE)
        Logger.error("Request email token", Gson().toJson(emailToken))

        val appObj = MSApplication().getAppFrom(context)
        val disposable = appObj.getApiService().verifyEmailToken(emailToken)
            .subscribeOn(appObj.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: ResumeParserGetIndianRollerRes? ->
                    resumeParseResult = res
                    prefillFromResume()
                    loadingVisibility.set(View.GONE)
                },
                { error: Throwable ->
                    loadingVisibility.set(View.GONE)
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Reads the site from the session, falling back to getSiteData. When a site exists,
     * countryIsoCode is refreshed from its default country. The field, its tracking event and its
     * max length are set only while the field is empty, with one space between iso code and
     * prefix, for example IN +91.
     */
    private fun prefillCountryCode() {
        var site = SessionStore.getSite()
        if (site == null) site = getSiteData(context)

        if (site != null) countryIsoCode = site.default_country_details.iso_code.toString()
        if (site != null && countryCode.get().toString().isEmpty()) {
            val callPrefix = "+${site.default_country_details.call_prefix}"
            countryIsoCode = site.default_country_details.iso_code.toString()
            countryCode.set("$countryIsoCode $callPrefix")
            TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "country_code", getCountryName(site.default_country_details.iso_code))
            countryCodeMaxLength.set(getMobileNumberLength(countryCode.get().toString()))
        }
    }

    /**
     * A non-empty code is taken as it is and its max length computed. Otherwise the site default
     * fills the field as iso code, two spaces and prefix, and a missing site leaves the field
     * empty.
     */
    fun setupCountryCode(code: String?) {
        if (!code.isNullOrEmpty()) {
            countryCode.set(code)
            countryCodeMaxLength.set(getMobileNumberLength(countryCode.get().toString()))
        } else {
            var site = SessionStore.getSite()
            if (site == null) site = getSiteData(context)
            if (site != null) {
                TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "country_code", getCountryName(site.default_country_details.iso_code))
                countryCode.set("${site.default_country_details.iso_code}  +${site.default_country_details.call_prefix}")
            } else {
                countryCode.set("")
            }
        }
    }

    /**
     * Registers the Truecaller OAuth callback. A success counts only when its state matches
     * TruecallerHelper.getState(), and then its authorization code goes to
     * loginWithTruecallerToken. A mismatch is logged and dropped, and failures are ignored.
     */
    fun initTruecallerSdk() {
        TruecallerHelper().init(context, object : TcOAuthCallback {
            override fun onSuccess(authData: TcOAuthData) {
                if (authData.state == TruecallerHelper.getState()) {
                    val authorizationCode = authData.authorizationCode
                    Log.e("truecaller", "auth code received")
                    loginWithTruecallerToken(authorizationCode)
                } else {
                    Log.e("truecaller", "Request forgery detected")
                }
            }

            override fun onFailure(error: TcOAuthError) {
            }
        })
    }

    /**
     * Exchanges the Truecaller authorization code through validateUser, naming the provider with
     * the helper's version. USER_EXISTS takes the returned access token as the social token, plays
     * the login sound and logs in through loginWithPassword with the profile's full name, email
     * and cell number. USER_NOT_EXISTS only prefills email and mobile so the user can register.
     * Any other status does nothing, and errors go to handleApiError.
     */
    private fun loginWithTruecallerToken(token: String) {
        loadingVisibility.set(View.VISIBLE)
        val reqParams = JsonObject()
        reqParams.addProperty("socialProvider", "truecaller ${TruecallerHelper.getVersion()}")
        reqParams.addProperty("socialAccessToken", token)
        Logger.error("Request", Gson().toJson(reqParams))

        val appObj = MSApplication().getAppFrom(context)
        val disposable = appObj.getApiService().validateUser(reqParams)
            .subscribeOn(appObj.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: ValidateUserResponse ->
                    loadingVisibility.set(View.GONE)
                    if (res.validationStatus == "USER_EXISTS") {
                        accessTokenSocial = res.accessToken
                        socialProvider = "truecaller"
                        playLoginSound()
                        loginWithPassword(
                            "${res.userSocialBean.firstName} ${res.userSocialBean.lastName}",
                            res.userSocialBean.email,
                            res.userSocialBean.cellNumber
                        )
                    } else if (res.validationStatus == "USER_NOT_EXISTS") {
                        email.set(res.userSocialBean?.email)
                        mobileNumber.set(res.userSocialBean?.cellNumber)
                    }
                },
                { e: Throwable ->
                    loadingVisibility.set(View.GONE)
                    handleApiError(context, e)
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Requests an OAuth token with the password grant and scope all, sending the social token and
     * provider. Success means the account already exists: tokens are stored, home opens, and login
     * and registration events are tracked. A 401 means no account, so the form is prefilled for
     * registration and, if a Google refresh was pending, registration resumes. Any other HTTP
     * error clears the email, shows the social error and signs out of Google; non-HTTP errors only
     * hide the loading indicator.
     */
    private fun loginWithPassword(name: String?, email: String?, mobileNumber: String? = null) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        loadingVisibility.set(View.VISIBLE)

        val appObj = MSApplication().getAppFrom(context)
        val disposable = appObj.getApiService().requestToken("password", "all", accessTokenSocial.toString(), socialProvider.toString())
            .subscribeOn(appObj.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: OAuthTokenRes ->
                    loadingVisibility.set(View.GONE)
                    // Stores the token in preferences, SessionStore and the native channel,
                    // together with the uuid derived by getUuidFromToken and the expiry, all
                    // before the API service is cleared and home opens.
                    val userTokenData: String = Gson().toJson(res)
                    Logger.debug("Response : ", userTokenData)
                    MonsterPreferences.getInstance(context).storeString("user_token_data", userTokenData)
                    MonsterPreferences.getInstance(context).storeString("user_token_value", res.access_token ?: "")
                    SessionStore.setAccessToken(res.access_token ?: "")

                    NativeChannelHelper.saveAuthData(
                        res.access_token ?: "",
                        res.token_type,
                        res.expires_in,
                        res.scope,
                        res.jti
                    )
                    MonsterPreferences.getInstance(context).storeString("user_uuid", getUuidFromToken(res.access_token ?: ""))
                    TrackerProvider.getInstance(context).trackEventWithMap(context, "af_login", AppsFlyerEvents.loginEvent(AnalyticsConstants.Keys.truecaller(), "registration_screen"))
                    MonsterPreferences.getInstance(context).storeString("user_uuid", getUuidFromToken(res.access_token))
                    MonsterPreferences.getInstance(context).storeString("user_expire_time", res.expires_in.toString())

                    MSApplication().getAppFrom(context).clearApiService()
                    ScreenTracker.track("REGISTER_PERSONAL_SCREEN")

                    HomeActivity.openHome(context, true)

                    TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "social", socialProvider.toString())
                    AnalyticsTracker.getInstance(context).logSignUp(socialProvider.toString())

                    val loginParams = TrackingConstants.EventBuilder.buildLogin(email!!, "", socialProvider.toString(), SplashActivity.installReferrer, "REGISTER_PERSONAL_SCREEN")
                    TrackerProvider.getInstance(context).trackEventWithDefaults("Login", loginParams)

                    val identityParams = HashMap<String, String?>()
                    identityParams[AnalyticsConstants.Keys.userId()] = email
                    identityParams[AnalyticsConstants.Keys.identity()] = email
                    val hashMap = HashMap<String, String?>()
                    // The login method is recorded only for google or truecaller; any other
                    // provider leaves it unset.
                    if (socialProvider == "google") {
                        hashMap[AnalyticsConstants.Keys.loginMethod()] = AnalyticsConstants.Keys.google()
                    } else if (socialProvider == "truecaller") {
                        hashMap[AnalyticsConstants.Keys.loginMethod()] = AnalyticsConstants.Keys.truecaller()
                    }
                    hashMap[AnalyticsConstants.Keys.medium()] = AnalyticsConstants.Keys.app()

                    TrackerProvider.getInstance(context).trackLogin(TrackingConstants.EventBuilder.buildSocialLogin(email, "", socialProvider!!))
                    val params = TrackingConstants.EventBuilder.buildRegistration(
                        TrackingConstants.FormValues.formSource(),
                        TrackingConstants.FormValues.formMedium(),
                        whatsappOptedIn = whatsappOptedIn.get(),
                        socialProvider = socialProvider
                    )
                    TrackerProvider.getInstance(context).trackEventWithDefaults("Registration Form Filled", params)

                    playLoginSound()
                },
                { e: Throwable ->
                    loadingVisibility.set(View.GONE)
                    if (e is HttpException) {
                        if (e.response()?.code() != 401) {
                            this.email.set("")
                            socialErrorVisibility.set(View.VISIBLE)
                            mobileEnabled.set(true)

                            handleApiError(context, e)
                            SocialLogin.logout(context, SocialLogin.LoginType.GOOGLE)
                        } else {
                            // The 401 branch treats the social identity as new. The email goes
                            // into the form, the social buttons hide, and the password hint shows
                            // only when no email came back.
                            this.email.set(email)
                            socialLoginVisibility.set(View.GONE)

                            if (!email.isNullOrEmpty()) {
                                passwordErrorVisibility.set(View.GONE)
                            } else {
                                passwordErrorVisibility.set(View.VISIBLE)
                            }
                            socialErrorVisibility.set(View.GONE)
                            loadingVisibility.set(View.GONE)

                            // A social mobile number is copied in only when the token, email and
                            // mobile are all present. A non-Truecaller sign-in with an email sets
                            // mobileEnabled to false, while Truecaller leaves it as it was.
                            if (!accessTokenSocial.isNullOrEmpty() && !email.isNullOrEmpty() && !mobileNumber.isNullOrEmpty()) {
                                this.mobileNumber.set(mobileNumber)
                            }
                            if (!accessTokenSocial.isNullOrEmpty() && !email.isNullOrEmpty() && socialProvider != "truecaller") {
                                mobileEnabled.set(false)
                            }
                            // Registration was waiting for a refreshed Google sign-in
                            if (pendingGoogleSignIn) {
                                pendingGoogleSignIn = false
                                startRegistration(claimData, otpEnter, otpClaimType)
                            }
                        }
                    }
                }
            )
        disposables?.add(disposable)
    }

    /**
     * Fills only empty fields from the parsed resume data; a field the user has already typed into
     * is never overwritten. Filling the email also sets mobileEnabled to false.
     */
    fun prefillFromResume() {
        resumeParseResult?.let { res ->
            res.payload?.let { payload ->
                if (email.get().isNullOrEmpty()) {
                    email.set(payload.email)
                    mobileEnabled.set(false)
                }
                payload.mobileNumber?.let { mn ->
                    if (mobileNumber.get().isNullOrEmpty()) {
                        val cc = mn.countryCode
                        val raw = mn.mobileNumber!!
                        // The raw number loses spaces, dashes and brackets, then a leading plus,
                        // then the country code digits, then any remaining plus. For example, raw
                        // +44 (20) 7946-0000 with code +44 becomes +442079460000, then
                        // 442079460000, then 2079460000.
                        val normalized = raw
                            .replace(" ", "")
                            .replace("-", "")
                            .replace("(", "")
                            .replace(")", "")
                            .trim()
                            .removePrefix("+")
                            .removePrefix(cc?.toString()?.removePrefix("+") ?: "")
                            .replace("+", "")
                        mobileNumber.set(normalized)
                    }
                }
            }
        }
    }

    /**
     * Sends the register-section event with the given action. A field and message pair is added
     * only when errorMessage is non-empty, and only if the event's message list already exists.
     */
    private fun trackValidationError(action: String, errorField: String, errorMessage: String) {
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = action
        eventDataModel.source = "REGISTER_SECTION"
        if (errorMessage.isNotEmpty()) {
            val validationErrorMessages = ErrorMessagesModel()
            validationErrorMessages.field = errorField
            validationErrorMessages.message = errorMessage
            eventDataModel.validationErrorMessages?.add(validationErrorMessages)
        }
        TrackerProvider.getInstance(context).sendEventTrack(context, "REGISTER_PERSONAL", eventDataModel, "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
    }

    // ---------------- Email/Mobile Check ----------------
    private fun checkEmailExists() {
        // Asks the server whether the email is registered. A successful answer first shows the
        // exists marker; an EXISTS answer, compared ignoring case, hides it again and opens the
        // email dialog. Errors are silent apart from hiding the loading indicator.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        loadingVisibility.set(View.VISIBLE)

        val reqParams = EmailReq(email.get().toString())
        val details = Gson().toJson(reqParams)
        Logger.error("Request", details)

        val appObj = MSApplication().getAppFrom(context)
        val disposable = appObj.getApiService().checkEmail(reqParams)
            .subscribeOn(appObj.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: EmailMobileExistenceRes ->
                    loadingVisibility.set(View.GONE)
                    emailExistsVisibility.set(View.VISIBLE)
                    val logStr = Gson().toJson(res)
                    Logger.error("Response", logStr)
                    if (res.message.equals("EXISTS", ignoreCase = true)) {
                        emailExistsVisibility.set(View.GONE)
                        showEmailExistsDialog()
                    }
                },
                { error: Throwable ->
                    loadingVisibility.set(View.GONE)
                }
            )
        disposables?.add(disposable)
    }

    private fun checkMobileExists() {
        // Asks the server whether the call prefix and mobile number are registered. An EXISTS
        // answer opens the claim dialog, and errors are silent apart from hiding the loading
        // indicator.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        loadingVisibility.set(View.VISIBLE)

        val reqParams = MobileNumberReq(
            countryCode.get()?.substringAfter("+"),
            mobileNumber.get()
        )
        val details = Gson().toJson(reqParams)
        Logger.error("Request", details)

        val appObj = MSApplication().getAppFrom(context)
        val disposable = appObj.getApiService().checkMobile(reqParams)
            .subscribeOn(appObj.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: EmailMobileExistenceRes ->
                    loadingVisibility.set(View.GONE)
                    val logStr = Gson().toJson(res)
                    Logger.error("Response", logStr)
                    if (res.message.equals("EXISTS", ignoreCase = true)) {
                        showMobileClaimDialog()
                    }
                },
                { error: Throwable ->
                    loadingVisibility.set(View.GONE)
                }
            )
        disposables?.add(disposable)
    }

    private fun showEmailExistsDialog() {
        // Offers two ways out for an email that is already registered. The positive button tracks
        // the choice, opens the login route and finishes this activity. The negative button tracks
        // the choice and opens MobileNumberActivity with mode 2 and the current email.
        DialogHelper.showEmailAlertDialog(
            context,
            context.getString(R.string.the_email_id_is_already_registered_with_us_please_register_using_a_different_email_id),
            context.getString(R.string.or),
            context.getString(R.string.forgot_password),
            context.getString(R.string.login_using_same_email_id),
            false,
            object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()

                    val eventDataModel = EventDataModel()
                    eventDataModel.eventValue = "click"
                    eventDataModel.loginWithSameEmailId = true
                    eventDataModel.source = "REGISTER_SECTION"
                    TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "already_registered_popup", "login")
                    TrackerProvider.getInstance(context).sendEventTrack(context, "REGISTER_PERSONAL", eventDataModel, "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
                    FlutterLaunchActivity.start(context, "ntfMoveToLoginScreen")
                    (context as Activity).finish()
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    dialog.dismiss()

                    val eventDataModel = EventDataModel()
                    eventDataModel.eventValue = "click"
                    eventDataModel.forgotPassword = true
                    eventDataModel.source = "REGISTER_SECTION"
                    TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "already_registered_popup", "forgot_password")
                    TrackerProvider.getInstance(context).sendEventTrack(context, "REGISTER_PERSONAL", eventDataModel, "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
                    MobileNumberActivity.start(context, 2, email.get().toString())
                }
            }
        )
    }

    private fun showMobileClaimDialog() {
        // Warns that the number belongs to another account. The positive button starts the
        // verification flow for this mobile with the claim flag set, reading the prefix, iso code,
        // number and email with !!. The negative button sends focus back to the mobile field so
        // the user can change the number.
        val message = "${mobileNumber.get()} ${context.getString(R.string.claim_mobile_number_msg)}"
        DialogHelper.showDialogWithMessage(
            context,
            context.getString(R.string.this_number_belongs_to_another_account_please_claim_this_number_via_otp),
            message,
            context.getString(R.string.change_number),
            context.getString(R.string.claim_number),
            false,
            object : DialogActionListener {
                override fun onPositiveClicked(dialog: Dialog) {
                    dialog.dismiss()
                    val eventDataModel = EventDataModel()
                    eventDataModel.eventValue = "click"
                    eventDataModel.claimNumber = true
                    eventDataModel.source = "REGISTER_SECTION"
                    TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "claim_number_popup", "claim_number")
                    TrackerProvider.getInstance(context).sendEventTrack(context, "REGISTER_PERSONAL", eventDataModel, "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())

                    val code = countryCode.get()?.substringAfter("+")!!
                    val isoCode = countryIsoCode!!
                    val number = mobileNumber.get()!!
                    val userEmail = email.get()!!

                    ProfileBuildingActivity2.startVerificationFlow(
                        context as Activity,
                        false,
                        VerificationData(
                            false,
                            code,
                            isoCode,
                            number,
                            true,
                            true,
                            "",
                            userEmail,
                            null
                        ),
                        false
                    )
                }

                override fun onNegativeClicked(dialog: Dialog) {
                    dialog.dismiss()

                    val eventDataModel = EventDataModel()
                    eventDataModel.eventValue = "click"
                    eventDataModel.changeNumber = true
                    eventDataModel.source = "REGISTER_SECTION"
                    TrackerProvider.getInstance(context).sendEventWithAllParams("registration_screen", "claim_number_popup", "change_number")
                    TrackerProvider.getInstance(context).sendEventTrack(context, "REGISTER_PERSONAL", eventDataModel, "REGISTER_PERSONAL_SCREEN", ScreenTracker.getPreviousScreenName())
                    focusField.setValue(R.id.etMobile)
                }

                override fun onIconBound(dialog: Dialog, ivTooltip: AppCompatImageView) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Puts every input back on the normal selector background and the switch on its off image;
     * init then sets the switch according to the site.
     */
    private fun resetBackgrounds() {
        countryCodeBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        passwordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        toggleIcon.setBackgroundRes(R.drawable.ic_switch_off)
    }

}
