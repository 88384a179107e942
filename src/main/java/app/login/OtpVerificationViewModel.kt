/*
 * Runs a one-time-password verification screen for either an email address or a mobile number. It
 * exposes data-binding observables for texts and visibilities, sends OTP and verification requests
 * through the app's API service, and reports results to observers as java.util.Observable events.
 * Unless a mobile number is being added, construction picks the mode and at once requests an OTP
 * and starts a 30-second resend countdown. For mobile numbers, requestOtp may first get a Play
 * Integrity token; sendOtpRequest then picks the endpoint and stores the OtpResponse, whose id
 * verifyOtp later sends as otpId. Picker results, SMS consent results and the country code 92 rule
 * move the screen between number entry, OTP entry and email verification, and reset disposes
 * subscriptions and stops the timer.
 */
package app.login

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
import app.startup.Logger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.gson.Gson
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
import com.valnenia.seeker.views.view.login.EmailMobileVerificationActivity
import java.util.ArrayList
import java.util.Observable
import java.util.UUID
import java.util.regex.Pattern
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Observers must be registered before calling the outcome methods, since every result is delivered
 * through setChanged and notifyObservers with an OtpEvent or ButtonEvent value. In email mode the
 * email parameter replaces emailOrPhoneNo. With addMobile the screen starts in number entry and
 * sends no OTP until a number is confirmed. isRegisterClam makes submitOtp hand the code to
 * observers instead of verifying it here.
 */
class OtpVerificationViewModel(val context: Context, var isEmail: Boolean, var countryCode: String,
                               var isoCode: String,
                               var emailOrPhoneNo: String, private var isSignUp: Boolean,
                               private var isRegisterClam: Boolean, var type: String?,val isFromAPOP: Boolean,
                               val currentWeightage: Int, val totalWeightage: Int,private val email:String,private var addMobile:Boolean) : Observable() {


    /**
     * Text of the main button; it follows actionText at start and is switched to a verify label
     * once an OTP is sent for a newly entered number or for the email.
     */
    var verifyText = ObservableField("")

    var mobileLayoutVisibility = ObservableInt(View.VISIBLE)
    var skipVisibility = ObservableInt(View.GONE)
    /**
     * Set VISIBLE before each network or Integrity call, and set GONE in every success, error and
     * offline path, and in onActivityResult.
     */
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * Every request subscription is added here so disposeRequests can cancel it. It becomes null
     * after reset.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    var verifyEnabled = ObservableBoolean(false)
    val otpText = ObservableField("")
    val resendText = ObservableField("")
    /**
     * Kept from the last successful send; its id is sent as otpId by verifyOtp, so it is null if
     * no send has succeeded yet.
     */
    var otpResponse: OtpResponse? = null
    var resendTimer: CountDownTimer? = null
    /**
     * Set only by submitOtp, so observers of OTP_CLAIM can read the entered code.
     */
    var otp: String? = null
    var headerText = ObservableField("")
    val maskedContact = ObservableField("")
    var titleVisibility = ObservableInt(View.GONE)
    /**
     * VISIBLE while a number is being entered (addMobile start, change number) and GONE once an
     * OTP has been requested for it.
     */
    val otpLayoutVisibility = ObservableInt(View.GONE)
    val resendVisibility = ObservableInt(View.VISIBLE)
    val mobileInputVisibility = ObservableInt(View.VISIBLE)
    val changeNumberVisibility = ObservableInt(View.VISIBLE)
    val titleText = ObservableField("")
    val changeNumberText = ObservableField(context.getString(R.string.change_number))
    val descriptionText = ObservableField<Spanned>()
    val errorText = ObservableField("")
    var mobileInputBackground = BackgroundObservable()
    var countryBackground = BackgroundObservable()
    /**
     * Starts at 10 and is recomputed from countryCodeText whenever a country code is shown.
     */
    var mobileMaxLength = ObservableField(10)
    var mobileNumber = ObservableField("")
    /** The screen's header ("Enter OTP", "Update your profile"), which OtpActivity sets. */
    val screenTitle = ObservableField("")
    var actionText = ObservableField("")
    var alpha = ObservableField(0f)
    /**
     * Shown as iso code, two spaces, "+" and call prefix, for example "GB  +44". Several checks
     * take the part after "+" from this text.
     */
    var countryCodeText = ObservableField("")

    init {
        // APOP mode adds a title and a description built from currentWeightage.
        if(isFromAPOP){
            if (isEmail) titleText.set(context.getString(R.string.verify_email)) else titleText.set(context.getString(R.string.mns_enter_otp))
            titleVisibility.set(View.VISIBLE)
            val string = context.resources.getString(R.string.fill_details_to_reach_ahead, "" + currentWeightage)
            val finalString = String.format(string)
            descriptionText.set(finalString.toSpanned())
        } else {
            titleVisibility.set(View.GONE)
        }
        // Runs before countryCode is filled from site data, so an empty code makes this show the
        // site default directly, while the next block stores the same default prefix for the
        // requests.
        updateCountryCodeText(countryCode)
        if(countryCode.isEmpty()){
            getSiteData(context)?.run {
                countryCode = default_country_details.call_prefix.toString()
            }
        }

        mobileInputBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        countryBackground.setBackgroundRes(R.drawable.left_corner_rounded_grey_bg)
        if(isSignUp){
            if(isRegisterClam){
                skipVisibility.set(View.GONE)
            } else {
                skipVisibility.set(View.GONE)
            }
        } else {
            skipVisibility.set(View.GONE)
        }

        if (isEmail) {
            // Email mode verifies the separate email parameter, whatever emailOrPhoneNo held.
            emailOrPhoneNo = email
            titleText.set(context.getString(R.string.email_id))
            actionText.set(context.getString(R.string.verify_email))
            changeNumberVisibility.set(View.GONE)
            headerText.set(context.getString(R.string.send_otp_to_your_email_id,email))
            maskedContact.set(emailOrPhoneNo.toString())
        } else {
            if(addMobile){
                // The number typed on the screen before is the one offered to verify.
                mobileNumber.set(emailOrPhoneNo)
                headerText.set(context.getString(R.string.add_mobile_header_msg))
                titleText.set(context.getString(R.string.mobile_number))
                changeNumberText.set(context.getString(R.string.mobile_number))
                actionText.set(context.getString(R.string.pa_add_mobile_number))
                otpLayoutVisibility.set(View.VISIBLE)
                mobileLayoutVisibility.set(View.GONE)
                resendVisibility.set(View.GONE)
                mobileInputVisibility.set(View.VISIBLE)
                changeNumberVisibility.set(View.GONE)
            }else {
                headerText.set(context.getString(R.string.sent_an_otp_msg))
                titleText.set(context.getString(R.string.mobile_number))
                changeNumberText.set(context.getString(R.string.change_number))
                actionText.set(context.getString(R.string.verify_mobile_number))
                changeNumberVisibility.set(View.VISIBLE)
                // Keeps all but the last two characters, so "7700900123" with code 44 shows "+44
                // 77009001XX". The number must have at least two characters or substring throws.
                maskedContact.set("+$countryCode ${emailOrPhoneNo.substring(0, emailOrPhoneNo.length - 2)}XX")
            }

        }
        // The button reads verifyText: it names the action that this mode starts with.
        verifyText.set(actionText.get())

        // Fills the alpha observable through setNextArrowRotation.
        setNextArrowRotation(context, alpha)
        // In add-mobile mode nothing is sent until verifyMobileNumber accepts a typed number.
        if(!addMobile) {
            requestOtp(false)
            startResendTimer()
        }
    }
    /**
     * Creates an IntegrityManager for each call. The returned Play Integrity task completes on its
     * own listeners, not on the Rx schedulers.
     */
    private fun requestIntegrityToken(nonce: String): Task<IntegrityTokenResponse> {
        val integrityManager = IntegrityManagerFactory.create(context)
        return integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
    }
    /**
     * Sends the OTP with an Integrity token only for mobile numbers, and only when the API host
     * does not start with the two listed prefixes and the ANDROID_INTEGRITY_TOKEN_FLOW preference
     * is true. Every other path sends without a token. The catch covers only exceptions thrown
     * while starting the work, not those from the asynchronous listeners.
     */
    private fun requestOtp(isResend: Boolean) {
        try {
            // QA and RFS environments never request an integrity token
            if (!(AppConfig.apiBaseUrl.substringBefore(".")
                    .equals("https://qa1") || AppConfig.apiBaseUrl.substringBefore(".")
                    .equals("http://rfs"))) {
                if (MonsterPreferences.getPreferences(context)
                        .getBoolean("ANDROID_INTEGRITY_TOKEN_FLOW", false) == true
                ) {
                    if (isEmail) {
                        sendOtpRequest(isResend, null, null)
                    } else {
                        // With countryCode "44" and number "7700900123", mobile is
                        // "+44-7700900123", and the nonce becomes a random UUID, "*", then
                        // "+447700900123". It is Base64 encoded without line breaks and passed
                        // both to Integrity and to the server.
                        val mobile = "+$countryCode" + "-" + emailOrPhoneNo
                        val nonce = UUID.randomUUID().toString() + "*" + mobile.replace("-", "")
                        val nonceData = nonce.toByteArray()
                        val encodedNonce: String = Base64.encodeToString(nonceData, Base64.NO_WRAP)
                        progressVisibility.set(View.VISIBLE)
                        val task = requestIntegrityToken(encodedNonce)
                        task.addOnSuccessListener { response ->
                            val token = response.token()
                            sendOtpRequest(isResend, token, encodedNonce)
                        }
                        // If the token fails, the OTP is still requested, only without token and
                        // nonce, so the user is not blocked.
                        task.addOnFailureListener { exception ->
                            exception.message?.let {
                                Log.e("Integrity Exception", it)
                            }
                            sendOtpRequest(isResend, null, null)
                        }
                    }
                } else {
                    sendOtpRequest(isResend, null, null)
                }

            } else {
                sendOtpRequest(isResend, null, null)
            }
        } catch (e: Exception) {
            progressVisibility.set(View.GONE)
            e.printStackTrace()
        }
    }
    /**
     * Picks the endpoint in this order: email, then anonymous register-claim mobile, then the
     * normal mobile endpoint, which alone gets engagement headers. An email request therefore wins
     * even when isRegisterClam is true.
     */
    private fun sendOtpRequest(isResend: Boolean, token: String?, encodedNonce: String?) {
        // Hides any progress and returns, so no request or subscription is made while offline.
        if (!isNetworkConnected(context)) {
            progressVisibility.set(View.GONE)
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        Log.e("isRegisterClam", isRegisterClam.toString())
        Log.e("emailorPhoneNumber", emailOrPhoneNo)
        Log.e("isemail", isEmail.toString())
        progressVisibility.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(context)
        val apiService = application.getApiService()
        val observable = when {
            isEmail -> {
                Log.e(
                    "req-verif",
                    Gson().toJson(EmailReq(emailOrPhoneNo))
                        .toString()
                )
                apiService.sendEmailOtp(EmailReq(emailOrPhoneNo))
            }
            isRegisterClam -> apiService.sendAnonymousOtpV2(
                MobileNumber(
                    countryCode,
                    emailOrPhoneNo,
                    token,
                    encodedNonce
                )
            )
            else -> apiService.sendMobileOtpV2(
                MobileNumber(
                    countryCode,
                    emailOrPhoneNo,
                    token,
                    encodedNonce
                ), getEngagementHeaders(context, false)
            )
        }
        // Subscribes on the application's scheduler and observes on the main thread, so the
        // observable fields, toasts and observer events below run on the UI thread.
        val disposable = observable
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                val json = Gson().toJson(it)
                Logger.error("Response sendOtp", json)
                // A new code invalidates what was typed for the previous one.
                otpText.set("")
                if (isResend) {
                    showToastMessage(context, context.getString(R.string.otp_sent_successfully), true, SessionStore.AlertStatus.SUCCESS)

                    if (isEmail) AnalyticsTrackingUtils.getInstance(context).trackEvent(
                        "ResendOTP",
                        TrackingConstants.EventBuilder.otpEventProperties(emailOrPhoneNo, "", "OTP_SCREEN")
                    ) else AnalyticsTrackingUtils.getInstance(context).trackEvent(
                        "ResendOTP",
                        TrackingConstants.EventBuilder.otpEventProperties("", emailOrPhoneNo, "OTP_SCREEN")
                    )


                    // The countdown restarts only after a successful resend. The first countdown
                    // is started by the caller, next to requestOtp(false).
                    startResendTimer()
                } else {
                    if (isEmail) AnalyticsTrackingUtils.getInstance(context).trackEvent(
                        "SendOTP",
                        TrackingConstants.EventBuilder.otpEventProperties(emailOrPhoneNo, "", "OTP_SCREEN")
                    ) else AnalyticsTrackingUtils.getInstance(context).trackEvent(
                        "SendOTP",
                        TrackingConstants.EventBuilder.otpEventProperties("", emailOrPhoneNo, "OTP_SCREEN")
                    )

                }
                // Stored before observers are told, so OTP_RECEIVED handlers already see the new
                // response and verifyOtp can use its id.
                otpResponse = it
                // java.util.Observable delivers notifyObservers only after setChanged, so each
                // event below is paired with this call.
                setChanged()
                notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_RECEIVED)
            }, {
                progressVisibility.set(View.GONE)
                handleApiError(context, it)
            })

        disposables?.add(disposable)
    }

    /**
     * Sends field-level tracking with the single VERIFY_MOBILE entry for the stored profile id,
     * which is read as a string with default "" and converted by parseLongSafe.
     */
    private fun sendVerifyMobileStatus() {
        val fieldList: MutableList<String> = ArrayList()
        fieldList.add("VERIFY_MOBILE")

        if (fieldList.size > 0) {
            val profileId= MonsterPreferences.getPreferences(context).getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context).sendFieldLevelTracking(context, parseLongSafe(profileId),
                fieldList
            )
        }
    }

    /**
     * Disposing a CompositeDisposable cancels every subscription in it, so responses still in
     * flight no longer reach this object.
     */
    private fun disposeRequests() {
        disposables?.run {
            if (!isDisposed()) dispose()
        }
    }

    /**
     * Builds both request objects but fills only the one for the current mode. The email or mobile
     * value comes from emailOrPhoneNo, and otpId comes from the last send.
     */
    private fun verifyOtp(otpCode: String) {
        hideKeyboard(context)
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val request = EmailValidateReq()
        val mobileValidateReq = MobileValidateReq()
        if (isEmail) {
            request.email = EmailReq(emailOrPhoneNo)
            request.otp = otpCode
            request.otpId = otpResponse?.id
        } else {
            mobileValidateReq.mobileNumber = MobileNumber(countryCode, emailOrPhoneNo)
            mobileValidateReq.otp = otpCode
            mobileValidateReq.otpId = otpResponse?.id
        }
        val application = MSApplication().getAppFrom(context)
        val apiService = application.getApiService()
        val disposable =
            (if (isEmail) apiService.validateEmailDetail(request) else apiService.validateMobileDetailWithHeaders(
                mobileValidateReq,getEngagementHeaders(context, false))).subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    progressVisibility.set(View.GONE)
                    if(!isSignUp)
                        sendVerifyMobileStatus()


                    // Sets three static HomeActivity flags to true on every successful
                    // verification, before observers are notified.
                    com.valnenia.seeker.views.view.home.HomeActivity.busy = true
                    com.valnenia.seeker.views.view.home.HomeActivity.locationChanged = true
                    com.valnenia.seeker.views.view.home.HomeActivity.darkMode = true
                    if (isFromAPOP){
                        // Passes the sum of the two weightages, for example 60 + 10 = 70.
                        APOPHandler.openNextActivity(context,totalWeightage + currentWeightage,true)
                    }
                    setChanged()
                    // Observers get OTP_VERIFIED after the APOP hand-off has started.
                    notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_VERIFIED)
                    if (isEmail) {
                        AnalyticsTrackingUtils.getInstance(context).trackEvent("VerifyEmail", TrackingConstants.EventBuilder.verifyEventProperties("OTP_SCREEN"))

                    } else {
                        AnalyticsTrackingUtils.getInstance(context).trackEvent("VerifyMobileNumber", TrackingConstants.EventBuilder.verifyEventProperties("OTP_SCREEN"))
                        AnalyticsTrackingUtils.getInstance(context).trackMmpEvent("MMP_Verify_Mobile_Number", "OTP_SCREEN")
                    }
                    // Toasts only during sign-up. Other flows get only the event and tracking.
                    if(isSignUp && isEmail) showToastMessage(context, context.getString(R.string.email_verified), true, SessionStore.AlertStatus.SUCCESS)
                    else if(isSignUp) showToastMessage(context, context.getString(R.string.mobile_number_verified), true, SessionStore.AlertStatus.SUCCESS)
            }, {
                progressVisibility.set(View.GONE)
                handleApiError(context, it)
            })

        disposables?.add(disposable)

    }

    /**
     * The pattern matches six consecutive digits anywhere, because the empty alternative lets it
     * start at any position. "Code 123456 expires" gives "123456", while "12345678" gives its
     * first six digits "123456". With no match, otpText is left unchanged.
     */
    fun extractOtp(message: String) {

        val pattern = Pattern.compile("(|^)\\d{6}")
            val matcher = pattern.matcher(message)

            if (matcher.find()) {
                otpText.set(matcher.group(0))
            }

    }

    /**
     * Always hides progress first, whatever the request code.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        progressVisibility.set(View.GONE)
        when (requestCode) {
            200 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    // A missing extra becomes the string "null", which holds no digits, so no OTP
                    // is filled in.
                    extractOtp(message.toString())
                }
            }
            1000 -> {
                if (data == null) {
                    return
                }
                val code = data.getStringExtra("masterDataType")
                // Only masterDataType "5" is handled; other types and a null result do nothing
                // beyond hiding progress.
                when (code) {
                    "5" -> {
                        // The picker updates countryCodeText and the countryCode property, which
                        // isValidMobileNumber and the OTP requests use.
                        val countryCodesText: Int? = Gson().fromJson(data.getStringExtra("result"), Country::class.java)?.call_prefix
                        countryCodesText?.let { countryCode = it.toString() }
                        val countryCodeTxt: String? = Gson().fromJson(data.getStringExtra("result"), Country::class.java)?.iso_code
                        // The text is rebuilt from the picked country in the same "iso  +prefix"
                        // form that updateCountryCodeText uses, and the max length is derived from
                        // it.
                        countryCodeText.set("$countryCodeTxt  +$countryCodesText")
                        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                            "registration_screen", "country_code", getCountryName(countryCodeTxt)
                        )
                        mobileMaxLength.set(getMobileNumberLength(countryCodeText.get().toString()))
                        // Prefix 92 blocks mobile entry, hides the mobile layout and turns the
                        // action into email verification. onVerifyClick then checks the same value
                        // and switches to email.
                        if (countryCodesText == 92) {
                            errorText.set(context.resources.getString(R.string.country_code_error))
                            mobileLayoutVisibility.set(View.GONE)
                            actionText.set(context.getString(R.string.verify_email))
                            setChanged()
                            notifyObservers(EmailMobileVerificationActivity.ButtonEvent.BTN_VERIFY_VIS)
                        } else {
                            // Any other prefix returns to number entry. The verify button is
                            // hidden through BTN_VERIFY_GONE, except in the register-claim flow.
                            resendVisibility.set(View.GONE)
                            mobileInputVisibility.set(View.GONE)
                            mobileLayoutVisibility.set(View.VISIBLE)
                            if (!isRegisterClam) {
                                setChanged()
                                notifyObservers(EmailMobileVerificationActivity.ButtonEvent.BTN_VERIFY_GONE)
                            }
                            errorText.set("")
                            mobileInputBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
                        }
                    }
                }
            }
        }
    }
    /**
     * Starts SMS User Consent with a null sender, so a message from any sender can be offered.
     * Both listeners are empty, so a failure to start is not reported.
     */
    fun startSmsConsent() {
        val smsRetriever = SmsRetriever.getClient(context)
        val task: com.google.android.gms.tasks.Task<Void> = smsRetriever.startSmsUserConsent(null)
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }

    /**
     * Switches back to number entry and hides resend, the OTP input and this link. The number is
     * only changed once onSendMobileOtpClick or verifyMobileNumber accepts it.
     */
    fun onChangeNumberClick(view: View) {
        Log.e("in change","in change")
        otpLayoutVisibility.set(View.VISIBLE)
        mobileLayoutVisibility.set(View.VISIBLE)
        resendVisibility.set(View.GONE)
        mobileInputVisibility.set(View.GONE)
        changeNumberVisibility.set(View.GONE)
        headerText.set(context.getString(R.string.update_number_msg))

    }

    /**
     * Opens the number picker with type 5; its result is handled in onActivityResult under
     * masterDataType "5".
     */
    fun onCountryCodeClick(view: View) {
        NumberSelectionActivity.start(context, 5, "")

    }

    /**
     * A null or empty code is ignored. In the register-claim flow the code is only stored and
     * announced with OTP_CLAIM, and no verify request is made here.
     */
    fun submitOtp(otpValue: String?) {
        if (!otpValue.isNullOrEmpty()) {
            otp = otpValue
            if(isRegisterClam){
                setChanged()
                notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_CLAIM)
                Log.e("otp","in reg claim")
            } else{
                verifyOtp(otpValue)
            }

        }
    }
    /**
     * Acts only after the countdown's onFinish has set the resend label (compared ignoring case).
     * During the countdown resendText holds "(n)", so a tap does nothing.
     */
    fun onResendClick(view: View) {
        if (resendText.get()?.equals(context.getString(R.string.resend_otp_via_sms),true)==true) {
            if (isSignUp)
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "registration_screen", "enter_otp", "resend_otp"
                ) else AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "forgot_password_screen", "enter_otp", "resend_otp")
            requestOtp(true)
        }
    }

    /**
     * Skipping sends the same OTP_VERIFIED event as a real verification, so observers cannot tell
     * them apart. Only sign-up adds the skip tracking.
     */
    fun onSkipClick(view: View) {
        if (isSignUp) {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "registration_screen", "enter_otp", "skip"
            )
            AnalyticsTrackingUtils.getInstance(context).trackEvent("OTPSkip", TrackingConstants.EventBuilder.skipEventProperties("OTP_SCREEN"))

        }
        hideKeyboard(context)
        setChanged()
        notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_VERIFIED)
    }

    /**
     * The Editable argument is not read. The check uses the part after "+" in countryCodeText, so
     * "GB  +92" shows the error.
     */
    fun onCountryCodeTextChanged(s: Editable) {
        if (countryCodeText.get()?.substringAfter("+").equals("92")) {
            errorText.set(context.resources.getString(R.string.country_code_error))
        } else {
            errorText.set("")
        }
        mobileInputBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Checks run in order: empty number, prefix 92, then isValidMobileNumber with "+" removed from
     * countryCode. Only a number that passes all three is stored and sent.
     */
    fun onSendMobileOtpClick(view: View) {
        if (mobileNumber.get().isNullOrEmpty()) {
            errorText.set(context.getString(R.string.please_enter_mobile_no))
        } else {
            if (countryCodeText.get()?.substringAfter("+").equals("92")) {
                errorText.set(context.resources.getString(R.string.country_code_error))
            } else {
                if (isValidMobileNumber(mobileNumber.get().toString(), countryCode.replace("+", ""))) {
                    // emailOrPhoneNo must be updated before requestOtp, which reads it for the
                    // request and the nonce.
                    updateMobileNumber(mobileNumber.get()!!)
                    // Cancels the running countdown first, so two timers do not both write
                    // resendText.
                    cancelTimer()
                    requestOtp(false)
                    startResendTimer()
                    otpLayoutVisibility.set(View.GONE)
                    resendVisibility.set(View.VISIBLE)
                    mobileInputVisibility.set(View.VISIBLE)
                    changeNumberVisibility.set(View.VISIBLE)
                    if (isEmail) headerText.set(context.getString(R.string.send_otp_to_your_email_id, email))
                    else headerText.set(context.getString(R.string.sent_an_otp_msg))

                } else {
                    errorText.set(context.getString(R.string.please_enter_valid_phone_no))
                }

            }
        }
    }

    fun onVerifyClick(view: View) {
        // Country code 92 switches verification to the email address
        if (countryCodeText.get()?.substringAfter("+").equals("92")) {
            switchToEmailVerification()
        } else {
            // In add-mobile mode the button first confirms the typed number; only after
            // verifyMobileNumber changes actionText does a tap submit the OTP.
            if(actionText.get()?.equals(context.getString(R.string.pa_add_mobile_number),false)==true){
                verifyMobileNumber()
            } else {
                if (otpText.get().isNullOrEmpty()) {
                    showToastMessage(context, context.getString(R.string.please_enter_otp_to_verify), false, SessionStore.AlertStatus.FAIL)
                } else {
                    submitOtp(otpText.get())
                }
            }
        }
    }

    fun reset() {
        // After reset, disposables is null, so later requests still run but their subscriptions
        // are no longer passed to disposables?.add.
        disposeRequests()
        disposables = null
        cancelTimer()
    }

    /**
     * Sets isEmail to true before the branch below, so it verifies the email parameter.
     * emailOrPhoneNo is copied from maskedContact, and later requests go to the email endpoints.
     */
    private fun switchToEmailVerification() {
        maskedContact.set(email)
        isEmail=true
        titleText.set(context.getString(R.string.email_id))
        actionText.set(context.getString(R.string.verify_email))
        changeNumberVisibility.set(View.GONE)
        updateCountryCodeText(countryCode)
        if(countryCode.isEmpty()){
            getSiteData(context)?.run {
                countryCode = default_country_details.call_prefix.toString()
            }
        }

        mobileInputBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        countryBackground.setBackgroundRes(R.drawable.left_corner_rounded_grey_bg)
        if(isSignUp){
            if(isRegisterClam){
                skipVisibility.set(View.GONE)
            } else {
                skipVisibility.set(View.GONE)
            }
        } else {
            skipVisibility.set(View.GONE)
        }

        if (isEmail) {
            headerText.set(context.getString(R.string.send_otp_to_your_email_id,email))
            emailOrPhoneNo = maskedContact.get()!!
            verifyText.set(context.getString(R.string.verify_email))
        } else {
            verifyText.set(context.getString(R.string.verify_mobile_number))
            headerText.set(context.getString(R.string.sent_an_otp_msg))

             maskedContact.set("+$countryCode ${emailOrPhoneNo.substring(0, emailOrPhoneNo.length - 2)}XX")
        }


        setNextArrowRotation(context, alpha)

        // Requests an email OTP at once and restarts the countdown. Observers then get OTP_EMAIL.
        requestOtp(false)
       startResendTimer()
        otpLayoutVisibility.set(View.GONE)
        resendVisibility.set(View.VISIBLE)
        setChanged()
        notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_EMAIL)
    }

    /**
     * Cancels only the timer held in resendTimer; the resend label keeps its last value.
     */
    fun cancelTimer() {
        resendTimer?.cancel()
    }

    /**
     * A non-empty code is shown with isoCode and sets the max length. An empty or null code shows
     * the site default and sends a tracking event, without changing mobileMaxLength. With no site
     * data the text is "".
     */
    fun updateCountryCodeText(countryCode: String?){
        if (countryCode!=null && countryCode.isNotEmpty()) {
            countryCodeText.set("$isoCode  +$countryCode")
            mobileMaxLength.set(getMobileNumberLength(countryCodeText.get().toString()))
        } else {
            val site = getSiteData(context)
            if (site != null) {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "registration_screen", "country_code", getCountryName(site.default_country_details.iso_code)
                )
                countryCodeText.set("${site.default_country_details.iso_code}  +${site.default_country_details.call_prefix}")
            } else {
                countryCodeText.set("")
            }
        }
    }

    /**
     * Counts 30 seconds in 1-second ticks, showing whole seconds left; 12,400 ms left shows
     * "(12)". When finished it shows the resend label that onResendClick looks for. Exceptions
     * while creating the timer are ignored.
     */
    fun startResendTimer() {
        try {
            resendTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    resendText.set("(" + millisUntilFinished / 1000 + ")")
                }

                override fun onFinish() {
                    resendText.set(context.getString(R.string.resend_otp_via_sms))
                    cancelTimer()
                }

            }.start()
        } catch (ignored: Exception) {

        }

    }
    /**
     * The masked prefix comes from the part after "+" in countryCodeText; countryCode is used only
     * if that text is null. "GB  +44" with "7700900123" gives "+44 77009001XX".
     */
    fun updateMobileNumber(value: String) {
        emailOrPhoneNo = value
        maskedContact?.set("+${countryCodeText.get()?.substringAfter("+") ?: countryCode} ${emailOrPhoneNo.substring(0, emailOrPhoneNo.length - 2)}XX")
    }
    /**
     * Same checks and sending as onSendMobileOtpClick. It also leaves add-mobile mode by setting
     * addMobile to false and setting both actionText and verifyText to the verify-mobile label, so
     * the next onVerifyClick submits the OTP.
     */
    fun verifyMobileNumber() {
        if (mobileNumber.get().isNullOrEmpty()) {
            errorText.set(context.getString(R.string.please_enter_mobile_no))
        } else {
            if (countryCodeText.get()?.substringAfter("+").equals("92")) {
                errorText.set(context.resources.getString(R.string.country_code_error))
            } else {
                if (isValidMobileNumber(mobileNumber.get().toString(), countryCode.replace("+", ""))) {
                    updateMobileNumber(mobileNumber.get()!!)
                    cancelTimer()
                    requestOtp(false)
                    startResendTimer()
                    otpLayoutVisibility.set(View.GONE)
                    resendVisibility.set(View.VISIBLE)
                    mobileInputVisibility.set(View.VISIBLE)
                    changeNumberVisibility.set(View.VISIBLE)
                    actionText.set(context.getString(R.string.verify_mobile_number))
                    addMobile=false
                    verifyText.set(context.getString(R.string.verify_mobile_number))
                    if (isEmail) headerText.set(context.getString(R.string.send_otp_to_your_email_id, email))
                    else headerText.set(context.getString(R.string.sent_an_otp_msg))
                } else {
                    errorText.set(context.getString(R.string.please_enter_valid_phone_no))
                }

            }
        }
    }
}
