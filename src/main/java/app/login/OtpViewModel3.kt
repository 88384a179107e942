/*
 * Drives an OTP verification screen for either an email address or a mobile number. It exposes
 * data-binding observables to the layout and posts OtpFragment events to java.util.Observable
 * observers. Construction fills the labels, the country code and the masked contact, then at once
 * requests an OTP through requestOtp and starts a 30-second resend countdown. For mobile numbers,
 * requestOtp can first fetch a Play Integrity token before sendOtp calls the API; the OtpResponse
 * that sendOtp stores supplies the otpId that verifyOtp sends back with the typed or SMS-extracted
 * code. Editing the number and falling back to email when +92 is chosen both repeat this
 * send-then-countdown sequence, and onCleared disposes the shared CompositeDisposable and the
 * timer.
 */
package app.login

import com.google.gson.Gson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spanned
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.AppConfig
import app.config2.SessionStore
import app.evvovia.OtpFragment
import app.startup.Logger
import callbacks.IntentListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.login.EmailReq
import com.valnenia.seeker.views.model.login.EmailValidateReq
import com.valnenia.seeker.views.model.login.MobileNumber
import com.valnenia.seeker.views.model.login.MobileValidateReq
import com.valnenia.seeker.views.model.login.OtpResponse
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getCountryName
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.getMobileNumberLength
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isValidMobileNumber
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Observable
import java.util.UUID
import java.util.regex.Pattern
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.reactivex.Observable as Observable2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/** State and actions of the OTP verification screen for an email address or a mobile number. */
class OtpViewModel3(
    val context: Context,
    isEmail: Boolean,
    private var countryCode: String,
    private val isoCode: String,
    emailOrPhoneNo: String,
    private val isSignUp: Boolean,
    private val isRegisterClaim: Boolean,
    private val type: String?,
    val isFromApop: Boolean,
    val currentWeightage: Int,
    val totalWeightage: Int,
    private val email: String
) : Observable() {

    /**
     * Only this class can change it: switchToEmail sets it to true, after which sendOtp and
     * verifyOtp take their email branches.
     */
    var isEmail: Boolean = isEmail
        private set
    /**
     * Target of sendOtp and verifyOtp. updateMobileNumber replaces it with a new number and
     * switchToEmail replaces it with the email address.
     */
    var emailOrPhoneNo: String = emailOrPhoneNo
        private set

    /**
     * Set by each successful sendOtp. Its id becomes the otpId in verifyOtp, so verifying before
     * any send has succeeded sends a null otpId.
     */
    var otpResponse: OtpResponse? = null
    /**
     * Last non-empty code passed to onOtpEntered. In the claim flow this class does not verify it;
     * observers notified with OTP_CLAIM read it from here.
     */
    var enteredOtp: String? = null
        private set

    val inputText = ObservableField("")
    val mobileInputVisibility = ObservableInt(View.VISIBLE)
    private val otpSectionVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)

    /**
     * Nullable so that onCleared can drop it. After that, the ?. calls in sendOtp and verifyOtp no
     * longer track new subscriptions.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val loading = ObservableBoolean(false)
    /**
     * Bound OTP input. It is cleared after each successful send and filled by extractOtp from an
     * SMS.
     */
    val otp = ObservableField("")
    /**
     * Shows the countdown as "(n)" while the timer runs and the resend string when it ends.
     * onResendClicked compares against that string to decide whether a resend is allowed.
     */
    val resendText = ObservableField("")
    val subtitle = ObservableField("")
    val maskedContact = ObservableField("")

    private var resendTimer: CountDownTimer? = null

    val apopTextVisibility = ObservableInt(View.GONE)
    val editVisibility = ObservableInt(View.GONE)
    val otpVisibility = ObservableInt(View.VISIBLE)
    val mobileSectionVisibility = ObservableInt(View.VISIBLE)
    val label = ObservableField("")
    val instructions = ObservableField<Spanned>()
    val errorMessage = ObservableField("")
    val mobileBackground = BackgroundObservable()
    val countryBackground = BackgroundObservable()
    /**
     * Default allowed digit count, used until updateCountryCode or a country selection derives it
     * from countryCodeText.
     */
    val maxLength = ObservableField(10)
    val mobileNumber = ObservableField("")
    val verifyText = ObservableField("")
    val alpha = ObservableField(0f)
    val countryCodeText = ObservableField("")

    /**
     * Assigned from the context at the end of initViewModel, so the context must implement
     * IntentListener or the cast throws.
     */
    private lateinit var callback: IntentListener

    init {
        initViewModel()
    }

    private fun initViewModel() {
        if (isFromApop) {
            if (isEmail) {
                label.set(context.getString(R.string.verify_email))
            } else {
                label.set(context.getString(R.string.mns_enter_otp))
            }
            apopTextVisibility.set(View.VISIBLE)
            // currentWeightage is inserted as text, e.g. 20 becomes "20" in the
            // fill_details_to_reach_ahead string.
            val formatString = context.resources.getString(R.string.fill_details_to_reach_ahead, "" + currentWeightage)
            val extraText = String.format(formatString)
            instructions.set(extraText.toSpanned())
        } else {
            apopTextVisibility.set(View.GONE)
        }
        if (isEmail) {
            label.set(context.getString(R.string.email_id))
            verifyText.set(context.getString(R.string.verify_email))
            mobileSectionVisibility.set(View.GONE)
        } else {
            label.set(context.getString(R.string.mobile_number))
            verifyText.set(context.getString(R.string.verify_mobile_number))
            mobileSectionVisibility.set(View.VISIBLE)
        }
        // This runs before the site-data fallback below. With an empty countryCode it shows the
        // site default in countryCodeText without updating maxLength, and only then does
        // countryCode itself receive that default call prefix.
        updateCountryCode(countryCode)
        if (countryCode.length == 0) {
            val siteData = getSiteData(context)
            if (siteData != null) {
                countryCode = "${siteData.default_country_details.call_prefix}"
            }
        }
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        countryBackground.setBackgroundRes(R.drawable.left_corner_rounded_grey_bg)
        if (isSignUp) {
            if (isRegisterClaim) {
                otpSectionVisibility.set(View.GONE)
            } else {
                otpSectionVisibility.set(View.GONE)
            }
        } else {
            otpSectionVisibility.set(View.GONE)
        }
        if (isEmail) {
            subtitle.set(context.getString(R.string.send_otp_to_your_email))
            maskedContact.set("${this.emailOrPhoneNo}")
        } else {
            subtitle.set(context.getString(R.string.sent_an_otp_msg))
            // Masking replaces the last two digits with XX: countryCode "44" and number
            // "7911123456" give "+44 79111234XX". Numbers shorter than two characters leave
            // maskedContact empty.
            if (emailOrPhoneNo.length >= 2) {
                val maskedNumber = "+${countryCode} ${emailOrPhoneNo.substring(0, emailOrPhoneNo.length - 2)}XX"
                maskedContact.set(maskedNumber)
            }
        }
        setNextArrowRotation(context, alpha)
        // The send happens during construction, so an OTP is requested as soon as the view model
        // exists. The countdown starts at the same time, not when the send succeeds.
        requestOtp(false)
        startResendTimer()
        callback = context as IntentListener
    }

    private fun requestOtp(isResend: Boolean) {
        try {
            // Only the part of the base URL before the first dot is compared. For the two listed
            // prefixes the integrity step is skipped and the OTP is sent without a token.
            val baseUrl = AppConfig.getApiBaseUrl().substringBefore(".")
            if ((baseUrl == "https://qa1") || (baseUrl == "http://rfs")) {
                sendOtp(isResend, null, null)
            } else {
                // The integrity flow is switched on by this stored flag and applies only to mobile
                // numbers; email OTPs never carry a token.
                val isSafetyNet = MonsterPreferences.getInstance(context).getBoolean("ANDROID_INTEGRITY_TOKEN_FLOW", false)
                if (isSafetyNet == true) {
                    if (isEmail) {
                        sendOtp(isResend, null, null)
                    } else {
                        // Nonce: random UUID and the dash-free mobile number, Base64 encoded without line wraps
                        val base64Server = Base64.encodeToString(
                            "${UUID.randomUUID()}*${"+${countryCode}-${emailOrPhoneNo}".replace("-", "")}".toByteArray(Charsets.UTF_8),
                            Base64.NO_WRAP
                        )
                        // Progress is shown before the asynchronous token request. sendOtp hides
                        // it when its call finishes or when there is no network.
                        progressVisibility.set(View.VISIBLE)
                        // Both listeners end in sendOtp, so a failed token request still sends the
                        // OTP, only without token and nonce.
                        requestIntegrityToken(base64Server)
                            .addOnSuccessListener { response -> sendOtp(isResend, response.token(), base64Server) }
                            .addOnFailureListener { e ->
                                e.message?.let { Log.e("Integrity Exception", it) }
                                sendOtp(isResend, null, null)
                            }
                    }
                } else {
                    sendOtp(isResend, null, null)
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously land here, and in that case no OTP is sent.
            progressVisibility.set(View.GONE)
            e.printStackTrace()
        }
    }

    /**
     * Sends a VERIFY_MOBILE field-level tracking event for the profile id stored under profile-id,
     * converted with parseLongSafe. verifyOtp calls it after any successful non-sign-up
     * verification, email included.
     */
    private fun requestMobileVerification() {
        val trackIds = ArrayList<String>()
        trackIds.add("VERIFY_MOBILE")
        if (trackIds.size > 0) {
            val profileId = MonsterPreferences.getInstance(context).getString("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(context, parseLongSafe(profileId), trackIds)
        }
    }

    /**
     * Switches from mobile to email verification. With isEmail set to true, the email branch below
     * copies the constructor's email into emailOrPhoneNo, so the following requestOtp sends an
     * email OTP. OTP_EMAIL then tells observers that the channel changed.
     */
    private fun switchToEmail() {
        maskedContact.set(email)
        isEmail = true
        label.set(context.getString(R.string.email_id))
        verifyText.set(context.getString(R.string.verify_email))
        mobileSectionVisibility.set(View.GONE)
        updateCountryCode(countryCode)
        if (countryCode.length == 0) {
            val siteData = getSiteData(context)
            if (siteData != null) {
                countryCode = "${siteData.default_country_details.call_prefix}"
            }
        }
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        countryBackground.setBackgroundRes(R.drawable.left_corner_rounded_grey_bg)
        if (isSignUp) {
            if (isRegisterClaim) {
                otpSectionVisibility.set(View.GONE)
            } else {
                otpSectionVisibility.set(View.GONE)
            }
        } else {
            otpSectionVisibility.set(View.GONE)
        }
        if (isEmail) {
            subtitle.set(context.getString(R.string.send_otp_to_your_email))
            emailOrPhoneNo = maskedContact.get()!!
        } else {
            subtitle.set(context.getString(R.string.sent_an_otp_msg))
            val maskedNumber = "+${countryCode} ${emailOrPhoneNo.substring(0, emailOrPhoneNo.length - 2)}XX"
            maskedContact.set(maskedNumber)
        }
        setNextArrowRotation(context, alpha)
        requestOtp(false)
        startResendTimer()
        callback = context as IntentListener
        editVisibility.set(View.GONE)
        otpVisibility.set(View.VISIBLE)
        setChanged()
        notifyObservers(OtpFragment.OtpEvent.OTP_EMAIL)
    }

    private fun clearDisposables() {
        // An already disposed container is skipped through takeIf. The container itself is not
        // replaced.
        disposables?.takeIf { !it.isDisposed() }?.dispose()
    }

    /**
     * The network check comes first, so when offline the keyboard is hidden and a toast is shown
     * without any request.
     */
    private fun verifyOtp(otpCode: String) {
        hideKeyboard(context)
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        // Both request objects are built, but only the one matching isEmail is filled and sent.
        val emailReq = EmailValidateReq()
        val mobileReq = MobileValidateReq()
        if (isEmail) {
            emailReq.email = EmailReq(emailOrPhoneNo)
            emailReq.otp = otpCode
            emailReq.otpId = otpResponse?.id
        } else {
            mobileReq.mobileNumber = MobileNumber(countryCode, emailOrPhoneNo)
            mobileReq.otp = otpCode
            mobileReq.otpId = otpResponse?.id
        }
        val app = MSApplication().getAppFrom(context)
        val api = app.getApiService()
        // Email validation sends no engagement headers. Mobile validation sends those from
        // getEngagementHeaders(false).
        val call = if (isEmail) api.validateEmailDetail(emailReq)
        else api.validateMobileDetailWithHeaders(mobileReq, context.getEngagementHeaders(false))

        val subscription = call.subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.set(View.GONE)
                // Outside sign-up, a VERIFY_MOBILE tracking event is sent whichever channel was
                // verified.
                if (!isSignUp) {
                    requestMobileVerification()
                }
                HomeActivity.setBusy(true)
                HomeActivity.setLocationChanged(true)
                HomeActivity.setDarkMode(true)
                // APOP flows move on with totalWeightage plus currentWeightage, e.g. 40 + 20
                // passes 60.
                if (isFromApop) {
                    APOPHandler.openNextActivity(context, totalWeightage + currentWeightage, true)
                }
                // Observers receive OTP_VERIFIED before the session flags below are set.
                setChanged()
                notifyObservers(OtpFragment.OtpEvent.OTP_VERIFIED)
                if (isEmail) {
                    SessionStore.setEmailVerified(true)
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEvent("VerifyEmail", TrackingConstants.screenProperties("OTP_SCREEN"))
                } else {
                    SessionStore.setMobileVerified(true)
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEvent("VerifyMobileNumber", TrackingConstants.screenProperties("OTP_SCREEN"))
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackMmpEvent("MMP_Verify_Mobile_Number", "OTP_SCREEN")
                }
                // Success toasts appear only during sign-up. The email check must come first
                // because the second branch catches every other sign-up case.
                if (isSignUp && isEmail) {
                    showToastMessage(context, context.getString(R.string.email_verified), true, SessionStore.AlertStatus.SUCCESS)
                } else if (isSignUp) {
                    showToastMessage(context, context.getString(R.string.mobile_number_verified), true, SessionStore.AlertStatus.SUCCESS)
                }
                AnalyticsTrackingUtils.getInstance(context)
                    .trackAppsFlyerEvent(context, "af_registration_verification_completed", AppsFlyerEvents.registrationVerificationParams())
                AnalyticsTrackingUtils.getInstance(context).trackEvent(
                    "Registration Form Filled",
                    TrackingConstants.registrationProperties(
                        TrackingConstants.EventGroup.registrationSource(),
                        TrackingConstants.EventGroup.registrationFormType()
                    )
                )
            }) { error ->
                progressVisibility.set(View.GONE)
                // On failure the progress bar is hidden and the error is handed to handleApiError.
                // No session flag or tracking event changes.
                handleApiError(context, error)
            }
        disposables?.add(subscription)
    }

    /**
     * Builds a Play Integrity token request bound to the given nonce. The integrity manager
     * completes the returned Task asynchronously.
     */
    private fun requestIntegrityToken(nonce: String): Task<IntegrityTokenResponse> {
        val manager = IntegrityManagerFactory.create(context)
        val request = IntegrityTokenRequest.builder().setNonce(nonce).build()
        return manager.requestIntegrityToken(request)
    }

    /**
     * Public so that the integrity listeners in requestOtp can call it. Token and nonce are null
     * unless that flow succeeded, and only mobile requests carry them.
     */
    fun sendOtp(isResend: Boolean, integrityToken: String?, nonce: String?) {
        if (!isNetworkConnected(context)) {
            progressVisibility.set(View.GONE)
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        Log.e("isRegisterClam", isRegisterClaim.toString())
        Log.e("emailorPhoneNumber", emailOrPhoneNo)
        Log.e("isemail", isEmail.toString())
        progressVisibility.set(View.VISIBLE)
        val app = MSApplication().getAppFrom(context)
        val api = app.getApiService()
        val call: Observable2<OtpResponse> = if (isEmail) {
            Log.e("req-verif", Gson().toJson(EmailReq(emailOrPhoneNo)).toString())
            api.sendEmailOtp(EmailReq(emailOrPhoneNo))
        } else {
            Log.e("req-verif", Gson().toJson(MobileNumber(countryCode, emailOrPhoneNo)).toString())
            // Claim registrations use a separate endpoint that sends no engagement headers.
            if (isRegisterClaim) {
                api.sendClaimMobileOtp(MobileNumber(countryCode, emailOrPhoneNo, integrityToken, nonce))
            } else {
                api.sendMobileOtp(MobileNumber(countryCode, emailOrPhoneNo, integrityToken, nonce), context.getEngagementHeaders(false))
            }
        }
        val subscription = call.subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.set(View.GONE)
                Logger.error("Response sendOtp", Gson().toJson(response))
                // The OTP field is cleared on every successful send, so any code typed earlier is
                // discarded.
                otp.set("")
                if (isResend) {
                    showToastMessage(context, context.getString(R.string.otp_sent_successfully), true, SessionStore.AlertStatus.SUCCESS)
                    // The contact goes into the first otpProperties argument for email and into
                    // the second for mobile.
                    if (isEmail) {
                        AnalyticsTrackingUtils.getInstance(context)
                            .trackEvent("ResendOTP", TrackingConstants.otpProperties(emailOrPhoneNo, "", "OTP_SCREEN"))
                    } else {
                        AnalyticsTrackingUtils.getInstance(context)
                            .trackEvent("ResendOTP", TrackingConstants.otpProperties("", emailOrPhoneNo, "OTP_SCREEN"))
                    }
                    // Only a resend restarts the countdown here. First sends rely on their callers
                    // running startResendTimer right after requestOtp.
                    startResendTimer()
                } else {
                    if (isEmail) {
                        AnalyticsTrackingUtils.getInstance(context)
                            .trackEvent("SendOTP", TrackingConstants.otpProperties(emailOrPhoneNo, "", "OTP_SCREEN"))
                    } else {
                        AnalyticsTrackingUtils.getInstance(context)
                            .trackEvent("SendOTP", TrackingConstants.otpProperties("", emailOrPhoneNo, "OTP_SCREEN"))
                    }
                }
                // Stored before observers hear OTP_RECEIVED, so they can read otpResponse in their
                // handler.
                otpResponse = response
                setChanged()
                notifyObservers(OtpFragment.OtpEvent.OTP_RECEIVED)
            }) { error ->
                progressVisibility.set(View.GONE)
                // Errors leave any otpResponse from an earlier send in place.
                handleApiError(context, error)
            }
        disposables?.add(subscription)
    }

    /**
     * Shows "<isoCode>  +<code>", e.g. isoCode "GB" and code "44" give "GB  +44". Other methods
     * recover the code with substringAfter("+"), so the plus sign must stay. A null or empty code
     * falls back to the site default and logs a GA country_code event, leaving maxLength
     * unchanged; without site data the text is blanked.
     */
    fun updateCountryCode(code: String?) {
        if (code != null && code.length != 0) {
            countryCodeText.set("$isoCode  +$code")
            maxLength.set(getMobileNumberLength("${countryCodeText.get()}"))
        } else {
            val siteData = getSiteData(context)
            if (siteData != null) {
                AnalyticsTrackingUtils.getInstance(context).trackGaEvent(
                    "registration_screen", "country_code",
                    getCountryName(siteData.default_country_details.iso_code)
                )
                countryCodeText.set("${siteData.default_country_details.iso_code}  +${siteData.default_country_details.call_prefix}")
            } else {
                countryCodeText.set("")
            }
        }
    }

    /**
     * Starts SMS User Consent with a null sender, so a message from any sender can be offered.
     * onActivityResult reads the message text from the consent result under request code 200.
     */
    fun startSmsRetriever() {
        SmsRetriever.getClient(context)
            .startSmsUserConsent(null)
            .addOnSuccessListener { }
            .addOnFailureListener { }
    }

    /**
     * Does nothing when no timer was started.
     */
    fun cancelTimer() {
        resendTimer?.cancel()
    }

    /**
     * Counts down 30 s in 1 s ticks. A tick with 29500 ms left shows "(29)" because of integer
     * division. Each call creates a new timer, and resendTimer keeps only the newest.
     */
    fun startResendTimer() {
        try {
            resendTimer = object : CountDownTimer(30000L, 1000L) {
                override fun onFinish() {
                    resendText.set(context.getString(R.string.resend_otp_via_sms))
                    cancelTimer()
                }

                override fun onTick(remaining: Long) {
                    resendText.set("(" + remaining / 1000 + ")")
                }
            }
            resendTimer?.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Takes the calling code from countryCodeText after the "+", e.g. "GB  +44" gives "44".
     * countryCode is used only when that text is null, and countryCode itself is not changed.
     */
    fun updateMobileNumber(number: String) {
        emailOrPhoneNo = number
        val population = if (countryCodeText.get() != null) countryCodeText.get()?.substringAfter("+") else countryCode
        val maskedNumber = "+${population} ${emailOrPhoneNo.substring(0, emailOrPhoneNo.length - 2)}XX"
        maskedContact.set(maskedNumber)
    }

    /**
     * Takes the first run of six consecutive digits anywhere in the message, e.g. "Code 482913
     * expires" gives "482913". A message without such a run leaves the field as it is.
     */
    fun extractOtp(smsMessage: String) {
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(smsMessage)
        if (matcher.find()) {
            otp.set(matcher.group(0))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Progress is hidden for every result, before the request code is examined.
        progressVisibility.set(View.GONE)
        // Any result other than Activity.RESULT_OK, or a null intent, leaves the OTP field
        // unchanged.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                extractOtp("${data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")}")
            }
        } else if (requestCode == 1000) {
            // A null intent ends the country branch without changes.
            if (data == null) return
            // Type "5" matches the value that onCountryCodeClicked passes to
            // NumberSelectionActivity.start.
            if (data.getStringExtra("masterDataType") == "5") {
                val country = Gson().fromJson(data.getStringExtra("result"), Country::class.java)
                val callPrefix = country?.call_prefix
                val isoCodeName = country?.iso_code
                countryCodeText.set("$isoCodeName  +$callPrefix")
                // When the chosen country has no call prefix, countryCode keeps its old value
                // while countryCodeText still changes.
                if (callPrefix != null) countryCode = "$callPrefix"
                AnalyticsTrackingUtils.getInstance(context).trackGaEvent("registration_screen", "country_code", getCountryName(isoCodeName))
                maxLength.set(getMobileNumberLength("${countryCodeText.get()}"))
                // Mobile verification is refused for the +92 country code
                if (callPrefix != null && callPrefix == 92) {
                    errorMessage.set(context.resources.getString(R.string.country_code_error))
                    mobileInputVisibility.set(View.GONE)
                    // The button text switches to email verification. onVerifyClicked then calls
                    // switchToEmail because countryCodeText ends in +92.
                    verifyText.set(context.getString(R.string.verify_email))
                    if (!isRegisterClaim) {
                        setChanged()
                        notifyObservers(OtpFragment.ButtonVisibilityEvent.BTN_VERIFY_VIS)
                    }
                } else {
                    // Any other country hides the OTP entry and shows the number input again, so a
                    // new number must be submitted through onMobileSubmit.
                    otpVisibility.set(View.GONE)
                    mobileInputVisibility.set(View.VISIBLE)
                    if (!isRegisterClaim) {
                        setChanged()
                        notifyObservers(OtpFragment.ButtonVisibilityEvent.BTN_VERIFY_GONE)
                    }
                    errorMessage.set("")
                    mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
                }
            }
        }
    }

    /**
     * Enters edit mode. onMobileSubmit restores the OTP and mobile sections once a valid number is
     * given.
     */
    fun onChangeClicked(view: View) {
        Log.e("in change", "in change")
        editVisibility.set(View.VISIBLE)
        otpVisibility.set(View.GONE)
        mobileSectionVisibility.set(View.GONE)
    }

    fun onCountryCodeClicked(view: View) {
        NumberSelectionActivity.start(context, 5, "")
    }

    /**
     * Null or empty input is ignored. Claim registrations only store the code and notify
     * OTP_CLAIM; all other flows verify it here.
     */
    fun onOtpEntered(otpText: String?) {
        if (otpText != null && otpText.length != 0) {
            enteredOtp = otpText
            if (isRegisterClaim) {
                setChanged()
                notifyObservers(OtpFragment.OtpEvent.OTP_CLAIM)
                Log.e("otp", "in reg claim")
            } else {
                verifyOtp(otpText)
            }
        }
    }

    fun onResendClicked(view: View) {
        // A resend is allowed only after the countdown ends and resendText holds the resend
        // string, compared ignoring case. Taps while "(n)" is shown do nothing.
        if (resendText.get().equals(context.getString(R.string.resend_otp_via_sms), true)) {
            if (isSignUp) {
                AnalyticsTrackingUtils.getInstance(context).trackGaEvent("registration_screen", "enter_otp", "resend_otp")
            } else {
                AnalyticsTrackingUtils.getInstance(context).trackGaEvent("forgot_password_screen", "enter_otp", "resend_otp")
            }
            requestOtp(true)
        }
    }

    /**
     * Reads the code from countryCodeText rather than the passed Editable, and resets the mobile
     * field background in both cases.
     */
    fun onCountryCodeTextChanged(text: Editable) {
        val code = countryCodeText.get()?.substringAfter("+")
        if (code.equals("92")) {
            errorMessage.set(context.resources.getString(R.string.country_code_error))
        } else {
            errorMessage.set("")
        }
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Checks run in order: empty number, +92 code, then format. Each failure sets errorMessage and
     * stops before any request.
     */
    fun onMobileSubmit(view: View) {
        if (mobileNumber.get().isNullOrEmpty()) {
            errorMessage.set(context.getString(R.string.please_enter_mobile_no))
            return
        }
        val code = countryCodeText.get()?.substringAfter("+")
        if (code.equals("92")) {
            errorMessage.set(context.resources.getString(R.string.country_code_error))
            return
        }
        // Validation uses the countryCode field with anything before a "+" removed, so "44" passes
        // through unchanged.
        if (!isValidMobileNumber("${mobileNumber.get()}", countryCode.replaceBefore("+", ""))) {
            errorMessage.set(context.getString(R.string.please_enter_valid_phone_no))
        } else {
            // A valid number is masked and the running countdown is cancelled so it stops updating
            // resendText. Then a fresh OTP request and countdown begin.
            updateMobileNumber(mobileNumber.get()!!)
            cancelTimer()
            requestOtp(false)
            startResendTimer()
            editVisibility.set(View.GONE)
            otpVisibility.set(View.VISIBLE)
            mobileSectionVisibility.set(View.VISIBLE)
        }
    }

    /**
     * A +92 code redirects to email verification instead of checking the OTP field.
     */
    fun onVerifyClicked(view: View) {
        val code = countryCodeText.get()?.substringAfter("+")
        if (code.equals("92")) {
            switchToEmail()
            return
        }
        if (otp.get().isNullOrEmpty()) {
            val toastMsg = context.getString(R.string.please_enter_otp_to_verify)
            showToastMessage(context, toastMsg, false, SessionStore.AlertStatus.FAIL)
        } else {
            onOtpEntered(otp.get())
        }
    }

    /**
     * Disposes pending API calls first, then nulls the container, then stops the countdown so the
     * current timer no longer updates resendText.
     */
    fun onCleared() {
        clearDisposables()
        disposables = null
        cancelTimer()
    }
}
