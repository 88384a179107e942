/*
 * Drives an OTP screen that verifies an email address or a mobile number, or first collects a new
 * mobile number. It exposes data-bound observables for the layout and reports outcomes to
 * registered observers as EmailMobileVerificationActivity.OtpEvent values. Construction sets
 * labels and visibilities and, unless a number is still to be added, sends the first OTP at once
 * and starts a 30-second resend countdown. A send goes through sendOtp, which for most mobile
 * sends may first fetch a Play Integrity token, then through sendOtpRequest, whose stored response
 * lets verifyOtp return the OTP id with the typed code. The fields emailOrPhone, countryCode,
 * isEmail and addMobile are shared by every flow and change as the user switches number or
 * channel, so each request reads whatever they hold when it is built.
 */
package app.otpverify

import android.content.Context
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
import app.config.*
import app.config2.AppConfig
import app.config2.SessionStore
import app.startup.Logger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.login.*
import com.valnenia.seeker.views.utils.*
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.login.EmailMobileVerificationActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Extends java.util.Observable, so every notifyObservers call must be preceded by setChanged or
 * observers are not notified. Network calls run on the app scheduler, deliver on the main thread
 * and are collected in one CompositeDisposable.
 */
class OtpVerifyViewModel(
    private val context: Context,
    isEmail: Boolean,
    countryCode: String,
    isoCode: String,
    emailOrPhoneNo: String,
    isSignUp: Boolean,
    isRegisterClam: Boolean,
    type: String?,
    isFromAPOP: Boolean,
    currentWeightage: Int,
    totalWeightage: Int,
    email: String,
    addMobile: Boolean,
    isFromPushNotification: Boolean,
) : java.util.Observable() {

    /**
     * Constructor values are copied into these fields in init; the var ones are reassigned later
     * when the user changes number, country code or channel.
     */
    private var isEmail: Boolean
    private var countryCode: String
    private var isoCode: String
    /**
     * For mobile flows this holds the bare number without country code; once email mode is active
     * it holds the email address. Every request, the masked display and the analytics events read
     * it.
     */
    private var emailOrPhone: String
    private var isSignUp: Boolean
    private var isRegisterClaim: Boolean
    private var type: String?
    private val isFromApop: Boolean
    private val currentWeightage: Int
    private val totalWeightage: Int
    private val email: String
    private var addMobile: Boolean
    private var isFromMMP: Boolean

    // ── Data-bound observables ──
    private val title: ObservableField<String> = ObservableField("")
    private val countryCodeVisibility = ObservableInt(View.VISIBLE)
    private val sendOtpVisibility = ObservableInt(View.GONE)
    private val progressVisibility = ObservableInt(View.GONE)

    /**
     * Nullable so that reset can drop it; every add uses ?. and is skipped once it is null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private val loading = ObservableBoolean(false)
    private val otpInput = ObservableField("")
    private val resendText = ObservableField("")
    private val message = ObservableField("")
    private val maskedContact = ObservableField("")
    private val headerVisibility = ObservableInt(View.GONE)
    private val mobileInputVisibility = ObservableInt(View.GONE)
    private val timerVisibility = ObservableInt(View.VISIBLE)
    private val resendVisibility = ObservableInt(View.VISIBLE)
    private val changeNumberButtonVisibility = ObservableInt(View.VISIBLE)
    private val inputLabel = ObservableField("")
    private val changeNumberText = ObservableField(context.getString(R.string.change_number))
    private val infoText = ObservableField<Spanned>()
    private val errorMessage = ObservableField("")

    /**
     * Response of the most recent successful send; its id goes back as otpId when verifying, and
     * it stays null until a send succeeds.
     */
    private var otpResponse: OtpResponse? = null
    private var resendTimer: CountDownTimer? = null

    /**
     * Last non-empty code passed to submitOtp.
     */
    private var otpCode: String? = null
    private val inputBackground = BackgroundObservable()
    private val countryBackground = BackgroundObservable()

    /**
     * Upper bound for the number field; stays 10 until applyCountryCode derives a length from a
     * non-empty country code.
     */
    private val maxInputLength = ObservableField(10)

    private val mobileNumberInput = ObservableField("")

    private val buttonLabel = ObservableField("")
    private val dimAlpha = ObservableField(0F)
    /**
     * Display text in the form iso code, two spaces, plus sign and prefix, for example "AB  +12";
     * the handlers recover the prefix with substringAfter("+").
     */
    private val countryCodeText = ObservableField("")

    init {
        this@OtpVerifyViewModel.isEmail = isEmail
        this@OtpVerifyViewModel.countryCode = countryCode
        this@OtpVerifyViewModel.isoCode = isoCode
        this@OtpVerifyViewModel.emailOrPhone = emailOrPhoneNo
        this@OtpVerifyViewModel.isSignUp = isSignUp
        this@OtpVerifyViewModel.isRegisterClaim = isRegisterClam
        this@OtpVerifyViewModel.type = type
        this@OtpVerifyViewModel.isFromApop = isFromAPOP
        this@OtpVerifyViewModel.currentWeightage = currentWeightage
        this@OtpVerifyViewModel.totalWeightage = totalWeightage
        this@OtpVerifyViewModel.email = email
        this@OtpVerifyViewModel.addMobile = addMobile
        this@OtpVerifyViewModel.isFromMMP = isFromPushNotification

        // Profile-completion flow only: shows the header and an info line built from the current
        // weightage passed to the string resource.
        if (this@OtpVerifyViewModel.isFromApop) {
            if (this@OtpVerifyViewModel.isEmail)
                inputLabel.set(context.getString(R.string.verify_email))
            else
                inputLabel.set(context.getString(R.string.mns_enter_otp))

            headerVisibility.set(View.VISIBLE)
            val temptext: String = context.resources.getString(R.string.fill_details_to_reach_ahead, "$currentWeightage")
            val result = String.format(temptext)
            infoText.set(result.toSpanned())
        } else {
            headerVisibility.set(View.GONE)
        }

        // Runs before the empty check below, so an empty argument makes the display fall back to
        // the site default ISO code and prefix, while the countryCode field itself is filled from
        // the same site data just after.
        applyCountryCode(this@OtpVerifyViewModel.countryCode)

        if (this@OtpVerifyViewModel.countryCode.isEmpty()) {
            val siteData = getSiteData(context)
            if (siteData != null) {
                this@OtpVerifyViewModel.countryCode = siteData.default_country_details.call_prefix.toString()
            }
        }
        inputBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        countryBackground.setBackgroundRes(R.drawable.left_corner_rounded_grey_bg)
        if (this@OtpVerifyViewModel.isSignUp) {
            if (this@OtpVerifyViewModel.isRegisterClaim) {
                sendOtpVisibility.set(View.GONE)
            } else {
                sendOtpVisibility.set(View.GONE)
            }
        } else {
            sendOtpVisibility.set(View.GONE)
        }

        // Email mode replaces emailOrPhone with the separate email argument and shows the address
        // unmasked.
        if (this@OtpVerifyViewModel.isEmail) {
            emailOrPhone = email
            inputLabel.set(context.getString(R.string.email_id))
            buttonLabel.set(context.getString(R.string.verify_email))
            changeNumberButtonVisibility.set(View.GONE)
            message.set(context.getString(R.string.send_otp_to_your_email_id, email))
            maskedContact.set(emailOrPhone)
        } else {
            // Add-mobile mode shows the number input and hides the timer; no OTP is sent until
            // submitMobileNumber runs.
            if(addMobile) {
                message.set(context.getString(R.string.add_mobile_header_msg))
                inputLabel.set(context.getString(R.string.mobile_number))
                changeNumberText.set(context.getString(R.string.mobile_number))
                buttonLabel.set(context.getString(R.string.pa_add_mobile_number))
                mobileInputVisibility.set(View.VISIBLE)
                countryCodeVisibility.set(View.GONE)
                timerVisibility.set(View.GONE)
                resendVisibility.set(View.VISIBLE)
                changeNumberButtonVisibility.set(View.GONE)

            } else {
                message.set(context.getString(R.string.sent_an_otp_msg))
                inputLabel.set(context.getString(R.string.mobile_number))
                changeNumberText.set(context.getString(R.string.change_number))
                buttonLabel.set(context.getString(R.string.verify_mobile_number))
                changeNumberButtonVisibility.set(View.VISIBLE)
                // Masks the last two characters: code 12 and number 9876543210 give "+12
                // 98765432XX". A number of two characters or fewer leaves maskedContact empty.
                if (emailOrPhone.isNotEmpty() && emailOrPhone.length > 2) {
                    val cc = this@OtpVerifyViewModel.countryCode
                    val shownDigits = emailOrPhone.substring(0, emailOrPhone.length - 2)
                    maskedContact.set("+$cc $shownDigits" + "XX")
                }
            }

        }

        setNextArrowRotation(context, dimAlpha)

        // Sending here means the first OTP goes out as soon as the view model is built, with the
        // resend countdown started alongside it.
        if (!addMobile) {
            sendOtp(false)
            startResendTimer()
        }
    }

    /**
     * Returns the Play Integrity task for a token bound to the given nonce; the caller attaches
     * its own success and failure listeners.
     */
    private fun requestIntegrityToken(nonce: String) =
        IntegrityManagerFactory.create(context)
            .requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setNonce(nonce)
                    .build()
            )

    /**
     * Builds the full number, preferring a freshly typed one over emailOrPhone. Only when the
     * preference flag is on and the API base URL prefix matches neither listed value is an
     * integrity token requested first. Unless an exception is thrown, sendOtpRequest then runs
     * once: with token and nonce on success, or with nulls on failure or when the step is skipped.
     */
    private fun requestIntegrityThenSend(resend: Boolean) {
        try {
            val phone = if (mobileNumberInput.get().isNullOrEmpty())
                "+$countryCode$emailOrPhone"
            else
                "+$countryCode${mobileNumberInput.get()}"
            // substringBefore(".") keeps everything up to the first dot, i.e. the scheme plus the
            // first host label, which is what the skip check compares.
            val baseUrl = AppConfig.apiBaseUrl.substringBefore(".")
            val shouldSkip = baseUrl == "https://qa1" || baseUrl == "http://rfs"
            if (!shouldSkip && MonsterPreferences.getInstance(context).getBoolean("ANDROID_INTEGRITY_TOKEN_FLOW", false) == true) {
                // Nonce is Base64 of a random UUID, an asterisk and the number with dashes
                // removed, so each request gets a fresh value tied to that number; NO_WRAP keeps
                // it on one line.
                val nonce = Base64.encodeToString(
                    (UUID.randomUUID().toString() + "*" + phone.replace("-", "")).toByteArray(),
                    Base64.NO_WRAP
                )
                progressVisibility.set(View.VISIBLE)
                requestIntegrityToken(nonce)
                    .addOnSuccessListener { response -> sendOtpRequest(resend, response.token(), nonce) }
                    .addOnFailureListener { it ->
                        it.message?.let { it1 -> // logs the failure reason
                            Log.e("Integrity Exception", it1)
                        }
                        // A failed token request still sends the OTP, only without integrity
                        // fields.
                        sendOtpRequest(
                            resend, null, null)
                    }
            } else {
                // Normal flow without an integrity token
                sendOtpRequest(resend, null, null)
            }
        } catch (e: Exception) {
            // Hides the spinner in case it was already shown before the exception.
            progressVisibility.set(View.GONE)
            e.printStackTrace()
        }
    }

    /**
     * Sends field-level tracking with the single entry VERIFY_MOBILE for the profile id read from
     * preferences, defaulting to an empty string; verifyOtp calls this only outside sign-up.
     */
    private fun sendVerifyMobile() {
        val mmpFields: ArrayList<String> = ArrayList<String>()
        mmpFields.add("VERIFY_MOBILE")

        if (mmpFields.size > 0) {
            val profilePreferences: MonsterPreferences = MonsterPreferences.getInstance(context)
            val userID: String? = profilePreferences.getStringWithDefault("profile-id", "")
            AnalyticsTrackingUtils.getInstance(context)
                .sendFieldLevelTracking(
                    context,
                    stringToLong(userID),
                    mmpFields
                )
        }
    }

    // ── Public getters ──

    fun getEmailOrPhone(): String = emailOrPhone

    /**
     * Takes the first run of six digits anywhere in the message, e.g. "Your code is 482913." sets
     * 482913; text without six consecutive digits leaves otpInput unchanged.
     */
    fun extractOtp(message: String) {
        val otpPattern = Pattern.compile("(|^)\\d{6}")
        val matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            otpInput.set(matcher.group(0))
        }
    }


    fun getErrorMessage() = errorMessage

    fun getTitle() = title

    fun getMessage() = message

    fun getOtpInput() = otpInput

    fun getMobileInputVisibility() = mobileInputVisibility

    // ── Button handlers ──

    /** Reset UI to email/OTP verification mode. */
    private fun switchToEmailVerification() {
        // Email mode is set before the later isEmail check, so the email branch below runs and
        // emailOrPhone becomes the address taken back from maskedContact.
        maskedContact.set(email)
        isEmail = true
        inputLabel.set(context.getString(R.string.email_id))
        buttonLabel.set(context.getString(R.string.verify_email))
        changeNumberButtonVisibility.set(View.GONE)

        // Repeats the country-code and background setup from init so the screen state matches a
        // fresh start in email mode.
        applyCountryCode(countryCode)
        if (countryCode.isEmpty()) {
            val siteData = getSiteData(context)
            if (siteData != null) {
                countryCode = siteData.default_country_details.call_prefix.toString()
            }
        }

        inputBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        countryBackground.setBackgroundRes(R.drawable.left_corner_rounded_grey_bg)
        if (isSignUp) {
            if (isRegisterClaim) {
                sendOtpVisibility.set(View.GONE)
            } else {
                sendOtpVisibility.set(View.GONE)
            }
        } else {
            sendOtpVisibility.set(View.GONE)
        }

        if (isEmail) {
            message.set(context.getString(R.string.send_otp_to_your_email_id, email))
            emailOrPhone = maskedContact.get()!!
            title.set(context.getString(R.string.verify_email))
        } else {
            title.set(context.getString(R.string.verify_mobile_number))
            message.set(context.getString(R.string.sent_an_otp_msg))
            val cc = countryCode
            val shownDigits = emailOrPhone.substring(0, emailOrPhone.length - 2)
            maskedContact.set("+$cc $shownDigits" + "XX")
        }

        setNextArrowRotation(context, dimAlpha)
        // Sends the email OTP immediately and restarts the countdown; observers then receive
        // OTP_EMAIL.
        sendOtp(false)
        startResendTimer()
        mobileInputVisibility.set(View.GONE)
        timerVisibility.set(View.VISIBLE)

        setChanged()
        notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_EMAIL)
    }

    fun getDimAlpha() = dimAlpha

    fun getInputBackground() = inputBackground

    fun getMobileNumberInput() = mobileNumberInput

    fun getMaxInputLength() = maxInputLength

    fun getTimerVisibility() = timerVisibility

    fun getProgressVisibility() = progressVisibility

    fun getResendText() = resendText

    fun getInfoText() = infoText

    fun getInputLabel() = inputLabel

    fun getTotalWeightage() = totalWeightage

    fun getCountryCodeVisibility() = countryCodeVisibility

    fun getButtonLabel() = buttonLabel

    fun getResendVisibility() = resendVisibility

    fun isEmail() = isEmail

    fun isFromApop() = isFromApop

    /**
     * Switches to number entry: shows the inputs and hides timer, resend and this button; the new
     * number is submitted later through onSendClicked or onVerifyClicked.
     */
    fun onChangeNumberClicked(view: View) {
        Log.e("in change", "in change")
        mobileInputVisibility.set(View.VISIBLE)
        countryCodeVisibility.set(View.VISIBLE)
        timerVisibility.set(View.GONE)
        resendVisibility.set(View.GONE)
        changeNumberButtonVisibility.set(View.GONE)
        if (isEmail) {
            message.set(context.getString(R.string.update_number_msg))
        } else {
            message.set(context.getString(R.string.update_number_msg))
        }
    }

    fun onSelectCountryClicked(view: View) {
        // Starts the country selection screen; this method itself does not change countryCode or
        // countryCodeText.
        NumberSelectionActivity.start(context, 5, "")
    }

    /**
     * Empty or null codes are ignored. In register-claim mode verification is left to observers
     * through OTP_CLAIM; otherwise verifyOtp checks the code with the server.
     */
    fun submitOtp(otp: String?) {
        if (!otp.isNullOrEmpty()) {
            otpCode = otp
            if (isRegisterClaim) {
                setChanged()
                notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_CLAIM)
                Log.e("otp", "in reg claim")
            } else verifyOtp(otp)
        }
    }

    /**
     * Acts only once resendText equals the resend label, which the timer sets in onFinish; during
     * the countdown the text reads "(n)" and taps do nothing. Sign-up and other flows log
     * different analytics screens before resending.
     */
    fun onResendClicked(view: View) {
        if (resendText.get().equals(context.getString(R.string.resend_otp_via_sms), ignoreCase = true)) {
            if (isSignUp) {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "registration_screen",
                    "enter_otp",
                    "resend_otp"
                )
            } else {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "forgot_password_screen",
                    "enter_otp",
                    "resend_otp"
                )
            }
            sendOtp(true)
        }
    }

    /**
     * Re-checks the country text on every edit: a prefix starting with 92 sets an error, any other
     * clears it. The Editable argument is not read; countryCodeText is.
     */
    fun onCountryCodeChanged(s: Editable) {
        val countryCode = countryCodeText.get()?.substringAfter("+")
        if (countryCode?.startsWith("92") == true) {
            errorMessage.set(context.resources.getString(R.string.country_code_error))
        } else {
            errorMessage.set("")
        }

        inputBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Validates the typed number, then masks it, restarts the countdown and sends a new OTP. The
     * 92 check reads countryCodeText, while isValidMobileNumber gets the stored countryCode field
     * with plus signs removed.
     */
    fun onSendClicked(view: View) {
        if (mobileNumberInput.get().isNullOrEmpty()) {
            errorMessage.set(context.getString(R.string.please_enter_mobile_no))
            return
        }

        val countryCode = countryCodeText.get()?.substringAfter("+")
        if (countryCode?.startsWith("92") == true) {
            errorMessage.set(context.resources.getString(R.string.country_code_error))
        } else {
            if (!isValidMobileNumber(
                    mobileNumberInput.get().toString(),
                    this@OtpVerifyViewModel.countryCode.replace("+", "")
                )
            ) {
                errorMessage.set(context.getString(R.string.please_enter_valid_phone_no))
            } else {
                // Must run before sendOtp because it updates emailOrPhone and countryCode, which
                // the request reads.
                updateMaskedNumber(mobileNumberInput.get()!!)
                cancelTimer()
                sendOtp(false)
                startResendTimer()
                mobileInputVisibility.set(View.GONE)
                timerVisibility.set(View.VISIBLE)
                resendVisibility.set(View.VISIBLE)
                changeNumberButtonVisibility.set(View.VISIBLE)
                if (isEmail) {
                    message.set(context.getString(R.string.send_otp_to_your_email_id, email))
                } else {
                    message.set(context.getString(R.string.sent_an_otp_msg))
                }
            }
        }
    }

    /**
     * Three outcomes: a prefix starting with 92 switches to email verification, an add-mobile
     * button label submits the typed number, otherwise the typed OTP is checked.
     */
    fun onVerifyClicked(view: View) {
        // Country code 92 switches to email verification
        val countryCode = countryCodeText.get()?.substringAfter("+")
        if (countryCode?.startsWith("92") == true) {
            switchToEmailVerification()
            return
        }

        // The current mode is read from the button text, compared with startsWith against the
        // localized add-mobile label.
        if (buttonLabel.get()?.startsWith(context.getString(R.string.pa_add_mobile_number)) == true) {
            submitMobileNumber()
        } else {
            val otp: String? = otpInput.get()
            if (!otp.isNullOrEmpty()) {
                submitOtp(otp)
            } else {
                showToastMessage(
                    context,
                    context.getString(R.string.please_enter_otp_to_verify),
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }
        }
    }

    /**
     * Disposes pending requests, then drops the container so requests started afterwards are not
     * tracked, and stops the countdown.
     */
    fun reset() {
        cancelRequests()
        disposables = null
        cancelTimer()
    }
    /**
     * Saves the number with saveContact against authBaseUrl and, on success, reports OTP_VERIFIED
     * directly without sending or checking any OTP.
     */
    fun sendOtpNonIndia() {
        progressVisibility.set(View.VISIBLE)
        val requestParams = JsonObject()
        requestParams.addProperty("mobileNumber", mobileNumberInput.get())
        // The country code goes up as the digits after the plus, so "AB  +12" sends "12".
        val code = countryCodeText.get()?.substringAfter("+")
        requestParams.addProperty("countryCode", code)
        val app = MSApplication().getAppFrom(context)

        val disposable = app.getApiService(authBaseUrl)
            .saveContact(requestParams)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    progressVisibility.set(View.GONE)
                    setChanged()
                    notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_VERIFIED)
                },
                { error ->
                    progressVisibility.set(View.GONE)
                    handleApiError(context, error)
                })
        disposables?.add(disposable)
    }

    /**
     * Email and register-claim sends skip the integrity step; other mobile sends go through
     * requestIntegrityThenSend. The flag marks a resend, which changes the toast, analytics event
     * and timer handling in sendOtpRequest.
     */
    fun sendOtp(send: Boolean) {

        if(isEmail || isRegisterClaim) sendOtpRequest(send, null, null)
        else requestIntegrityThenSend(send)

    }

    /**
     * Stops with a toast when offline. Otherwise picks one of three endpoints: email OTP,
     * anonymous mobile OTP for register claim, or an encrypted request for other mobile sends.
     */
    fun sendOtpRequest(send: Boolean, integrityToken: String?, nonce: String?) {
        val isConnected: Boolean = isNetworkConnected(context)
        if (!isConnected) {
            progressVisibility.set(View.GONE)
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        Log.e("isRegisterClam", isRegisterClaim.toString())
        Log.e("emailorPhoneNumber", emailOrPhone)
        Log.e("isemail", isEmail.toString())
        progressVisibility.set(View.VISIBLE)
        val app = MSApplication().getAppFrom(context)

        val request: Observable<OtpResponse> =
            if (isEmail) {
                Log.e("req-verif", Gson().toJson(EmailReq(emailOrPhone)).toString())
                app.getApiService()
                    .sendEmailOtp(EmailReq(emailOrPhone))
            } else if (isRegisterClaim){
                app.getApiService().sendAnonymousOtp(MobileNumber(countryCode,emailOrPhone))
            }
            else {

                val req = SendOtpReq()
                if (integrityToken != null) {
                    req.integrityToken = integrityToken
                    req.nonce = nonce
                }

                val username = if (mobileNumberInput.get().isNullOrEmpty())
                    "+$countryCode$emailOrPhone"
                else
                    "+$countryCode${mobileNumberInput.get()}"
                req.username = username
                // Timestamp is the current time in milliseconds plus 5000, i.e. five seconds
                // ahead.
                req.timestamp = System.currentTimeMillis() + 5000

                val reqEnc = SendOtpReqEnc()

                // The request is serialized to JSON and encrypted with the key and IV resolved for
                // the current build type; only the encrypted string is sent.
                reqEnc.payload = encryptRequest(
                    req,
                    resolveConfig(currentBuildType).key,
                    resolveConfig(currentBuildType).iv
                )

                app.getApiService().sendOtpEncrypted(reqEnc)
            }

        val disposable: Disposable = request.subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    progressVisibility.set(View.GONE)
                    Logger.error("Response sendOtp", Gson().toJson(response))
                    // Clears any previously typed code so a stale one is not submitted against the
                    // new OTP.
                    otpInput.set("")
                    if (send) {
                        showToastMessage(
                            context,
                            context.getString(R.string.otp_sent_successfully),
                            true,
                            SessionStore.AlertStatus.SUCCESS
                        )

                        if (isEmail) {
                            AnalyticsTrackingUtils.getInstance(context).sendEvent("ResendOTP",
                                EventBuilder.buildEventMap(getEmailOrPhone(), "", "OTP_SCREEN"))
                        } else {
                            AnalyticsTrackingUtils.getInstance(context).sendEvent("ResendOTP",
                                EventBuilder.buildEventMap("", getEmailOrPhone(), "OTP_SCREEN"))
                        }

                        // Only a resend restarts the countdown here; for a first send the caller
                        // has already started it.
                        startResendTimer()
                    } else {
                        if (isEmail) {
                            AnalyticsTrackingUtils.getInstance(context).sendEvent("SendOTP",
                                EventBuilder.buildEventMap(getEmailOrPhone(), "", "OTP_SCREEN"))
                        } else {
                            AnalyticsTrackingUtils.getInstance(context).sendEvent("SendOTP",
                                EventBuilder.buildEventMap("", getEmailOrPhone(), "OTP_SCREEN"))
                        }
                    }
                    // Stored before notifying, so observers and a later verifyOtp see the new OTP
                    // id.
                    setOtpResponse(response)
                    setChanged()
                    notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_RECEIVED)

                },
                { error ->
                    progressVisibility.set(View.GONE)
                    handleApiError(context, error)
                })
        disposables?.add(disposable)
    }

    /**
     * Same checks as onSendClicked. When the default ISO code does not end with IN the number is
     * saved directly through sendOtpNonIndia; otherwise an OTP is sent and the screen leaves
     * add-mobile mode, and the new button label sends the next onVerifyClicked to the OTP branch.
     */
    fun submitMobileNumber() {
        if (mobileNumberInput.get().isNullOrEmpty()) {
            errorMessage.set(context.getString(R.string.please_enter_mobile_no))
            return
        }

        val base_code = countryCodeText.get()?.substringAfter("+")
        if (base_code?.startsWith("92") == true) {
            errorMessage.set(context.resources.getString(R.string.country_code_error))
        } else {
            if (!isValidMobileNumber(
                    mobileNumberInput.get().toString(),
                    countryCode.replace("+", "")
                )
            ) {
                errorMessage.set(context.getString(R.string.please_enter_valid_phone_no))
            } else {
                if (!getDefaultCountryIsoCode(context).endsWith("IN")) {
                    sendOtpNonIndia()
                } else {
                    updateMaskedNumber(mobileNumberInput.get()!!)
                    cancelTimer()
                    sendOtp(false)
                    startResendTimer()
                    mobileInputVisibility.set(View.GONE)
                    timerVisibility.set(View.VISIBLE)
                    resendVisibility.set(View.VISIBLE)
                    changeNumberButtonVisibility.set(View.VISIBLE)
                    buttonLabel.set(context.getString(R.string.verify_mobile_number))
                    addMobile = false
                    title.set(context.getString(R.string.verify_mobile_number))
                    if (isEmail) {
                        message.set(context.getString(R.string.send_otp_to_your_email_id, email))
                    } else {
                        message.set(context.getString(R.string.sent_an_otp_msg))
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard, stops when offline, then validates the code against the email or mobile
     * endpoint; otpId comes from the last successful send and is null if none succeeded.
     */
    private fun verifyOtp(otpCode: String) {
        hideKeyboard(context)
        if (!isNetworkConnected(context)) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        progressVisibility.set(View.VISIBLE)

        // Both request objects are built, but only the one matching isEmail is filled and sent.
        val emailReq = EmailValidateReq()
        val mobileReq = MobileValidateReq()

        if (isEmail) {
            emailReq.email = EmailReq(this@OtpVerifyViewModel.emailOrPhone)
            emailReq.otp = otpCode
            emailReq.otpId = otpResponse?.id
        } else {
            mobileReq.mobileNumber =
                MobileNumber(this@OtpVerifyViewModel.countryCode, this@OtpVerifyViewModel.emailOrPhone)
            mobileReq.otp = otpCode
            mobileReq.otpId = otpResponse?.id
        }

        val app = MSApplication().getAppFrom(context)
        val apiObservable: Observable<*> = if (isEmail)
            app.getApiService().validateEmailDetail(emailReq)
        else
            app.getApiService().validateMobileDetailWithHeaders(mobileReq, getEngagementHeaders(context, false))

        val disposable: Disposable = apiObservable
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    progressVisibility.set(View.GONE)
                    HomeActivity.setBusy(true)

                    if (!isSignUp) {
                        sendVerifyMobile()
                    }

                    HomeActivity.setBusy(true)
                    HomeActivity.setLocationChanged(true)
                    HomeActivity.setDarkMode(true)


                    // The profile-completion flow moves on with total plus current weightage, e.g.
                    // 40 and 10 pass 50.
                    if (isFromApop) {

                        APOPHandler
                            .openNextActivity(
                                context,
                                totalWeightage + currentWeightage,
                                true
                            )

                        AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                            FieldKeys.instance.profileFieldKey(),
                            AnalyticsKeys.instance.apopKey(),
                            AnalyticsKeys.instance.apopFlow()
                        )
                    } else {
                        AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                            FieldKeys.instance.profileFieldKey(),
                            AnalyticsKeys.instance.otpKey(),
                            AnalyticsKeys.instance.otpFlow()
                        )
                    }
                    // Notified before the analytics and pending-item cleanup below, so observers
                    // react first.
                    setChanged()
                    notifyObservers(EmailMobileVerificationActivity.OtpEvent.OTP_VERIFIED)

                    if (isEmail) {
                        AnalyticsTrackingUtils.getInstance(context).sendEvent(
                            "VerifyEmail",
                            EventBuilder.buildScreenMap("OTP_SCREEN")
                        )
                        removeAutomatedPendingItem(context, "EMAIL_VERIFICATION")
                    } else {
                        AnalyticsTrackingUtils.getInstance(context).sendEvent(
                            "VerifyMobileNumber",
                            EventBuilder.buildScreenMap("OTP_SCREEN")
                        )
                        AnalyticsTrackingUtils.getInstance(context).trackSimpleEvent(
                            "MMP_Verify_Mobile_Number",
                            "OTP_SCREEN"
                        )
                        removeAutomatedPendingItem(context, "MOBILE_VERIFICATION")
                    }

                            // Success toasts appear only during sign-up.
                            if (isSignUp && isEmail) {
                                showToastMessage(
                                    context,
                                    context.getString(R.string.email_verified),
                                    true,
                                    SessionStore.AlertStatus.SUCCESS
                                )
                            } else if (isSignUp) {
                                showToastMessage(
                                    context,
                                    context.getString(R.string.mobile_number_verified),
                                    true,
                                    SessionStore.AlertStatus.SUCCESS
                                )
                            }
                },
                { error ->
                    progressVisibility.set(View.GONE)
                    handleApiError(context, error)
                })
        disposables?.add(disposable)
    }

    fun getCountryCodeText(): ObservableField<String> = countryCodeText

    fun cancelTimer() {
        resendTimer?.cancel()
    }

    /**
     * Cancels any running timer first so only one countdown writes resendText. Over 30 seconds
     * with one-second ticks the text shows whole seconds left by integer division, e.g. 12500 ms
     * shows "(12)", and finally becomes the resend label that onResendClicked checks for.
     */
    fun startResendTimer() {
        cancelTimer()
        try {
            val millisInFuture: Long = 30000
            val countDownInterval: Long = 1000
            resendTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    resendText.set("(" + millisUntilFinished / 1000 + ")")
                }

                override fun onFinish() {
                    resendText.set(context.getString(R.string.resend_otp_via_sms))
                    cancelTimer()
                }
            }
            resendTimer!!.start()
        } catch (e: Exception) {
            //no-op
        }
    }

    fun getHeaderVisibility() = headerVisibility

    fun getChangeNumberText() = changeNumberText

    fun getChangeNumberButtonVisibility() = changeNumberButtonVisibility

    fun getContext(): Context = context

    fun getCountryBackground() = countryBackground

    /**
     * Stores the new number and takes the prefix from countryCodeText: "AB  +12" with 9876543210
     * gives "+12 98765432XX". Text without a plus yields the whole text as the code, since
     * substringAfter returns the original string when the delimiter is missing; countryCode is
     * kept only when the field holds null.
     */
    fun updateMaskedNumber(number: String) {
        emailOrPhone = number
        val code = countryCodeText.get()?.substringAfter("+") ?: countryCode
        countryCode = code
        val truncated = emailOrPhone.substring(0, emailOrPhone.length - 2)
        maskedContact.set("+$code $truncated" + "XX")
    }

    fun getCurrentWeightage() = currentWeightage

    fun getMaskedContact() = maskedContact

    /**
     * Once disposed, the composite cannot be reused: RxJava disposes anything added to it
     * afterwards at once.
     */
    fun cancelRequests() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    /**
     * A non-empty code sets the display text with the stored isoCode and derives the input length
     * from it. An empty code shows the site default ISO code and prefix and logs it, leaving
     * maxInputLength unchanged; without site data the text is cleared.
     */
    fun applyCountryCode(countryCode: String?) {
        if (!countryCode.isNullOrEmpty()) {
            countryCodeText.set("$isoCode  +$countryCode")
            maxInputLength.set(getMobileNumberLength(countryCodeText.get().toString()))
        } else {
            val siteData = getSiteData(context)
            if (siteData != null) {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "registration_screen", "country_code",
                    getCountryName(siteData.default_country_details.iso_code)
                )
                countryCodeText.set(
                    siteData.default_country_details.iso_code + "  +" + siteData.default_country_details.call_prefix
                )
            } else {
                countryCodeText.set("")
            }
        }
    }

    /**
     * AES in CBC mode with PKCS5 padding; the key must be 16, 24 or 32 bytes and the IV 16 bytes,
     * or init throws. Strings become bytes in the platform default charset, UTF-8 on Android, and
     * the ciphertext is Base64 without line breaks.
     */
    fun encryptAes(data: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        val secretKey = SecretKeySpec(key.toByteArray(), "AES")
        val ivSpec = IvParameterSpec(iv.toByteArray())

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)

        val encrypted = cipher.doFinal(data.toByteArray())

        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /**
     * Gson turns the field names of SendOtpReq into JSON keys, and the whole JSON text is
     * encrypted as one string.
     */
    fun encryptRequest(request: SendOtpReq, key: String, iv: String): String {
        val json = Gson().toJson(request)
        return encryptAes(json, key, iv)
    }


    /**
     * Also called from the send success handler, which replaces any earlier response.
     */
    fun setOtpResponse(otpResponse: OtpResponse?) {
        this.otpResponse = otpResponse
    }

    /**
     * Starts the SMS User Consent flow with no sender filter, so a message from any number can be
     * offered; the success and failure listeners do nothing.
     */
    fun startSmsRetriever() {
        val client = SmsRetriever.getClient(context)
        client.startSmsUserConsent(null)
            .addOnSuccessListener { unused: Void? -> }
            .addOnFailureListener { e: Exception? -> }
    }
}
