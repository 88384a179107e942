/*
 * Drives the OTP screen used to reset a password or to log in. It holds data-binding fields that
 * the layout reads and writes, requests OTPs from the API, and reports results to the hosting
 * screen through java.util.Observable notifications. A countdown starts in init and again after
 * each successful send, and it gates resending. When the countdown finishes, the resend label
 * switches to the SMS text, and onResendClicked can then call requestOtp, which may first fetch a
 * Play Integrity token before sendOtp. Submitting validates the OTP and passwords and posts
 * PasswordState values to observers; resetPassword then exchanges the username, otpId, OTP and
 * password for an OAuth token. Requests are RxJava subscriptions held in one CompositeDisposable,
 * and release disposes them and stops the timer.
 */
package app.login

import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.login.SendOtpReq
import com.valnenia.seeker.views.model.login.SendOtpRes
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isPasswordLongEnough
import com.valnenia.seeker.views.utils.isValidEmail
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.login.MobileNumberActivity
import com.valnenia.seeker.views.view.login.OtpVerifyActivity
import app.config2.AppConfig
import app.config2.SessionStore
import app.startup.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.Observable
import java.util.UUID
import java.util.regex.Pattern

/**
 * otpId is mutable because each successful send, and updateOtpId, replace it, and the reset and
 * login calls send whichever id is current. fromType 2 shows the change-phone control, and
 * fromType 1 lets onPhoneChanged start a login.
 */
class OtpViewModel(
    private val context: Context,
    private val username: String,
    private val fromType: Int,
    private var otpId: String
) : Observable() {
    val phoneNumber = ObservableField<String>(username)
    val otpField = ObservableField<String>("")
    val newPasswordField = ObservableField<String>("")
    val confirmPasswordField = ObservableField<String>("")
    val changePhoneVisibility = ObservableInt(if (fromType == 2) View.VISIBLE else View.GONE)
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * Holds either the "(N)" seconds countdown or the resend-via-SMS string. onResendClicked
     * compares against that string, so the label text itself decides whether a resend is allowed.
     */
    val resendLabel = ObservableField<String>("")
    val sentMessage = ObservableField<String>("")
    /**
     * Nullable because release sets it to null. After that, the ?.add calls drop new subscriptions
     * instead of tracking them.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var resendTimer: CountDownTimer? = null
    /**
     * Set when an error state is posted for a field. The next text change in that field posts the
     * matching NORMAL state once and then clears the flag.
     */
    private var newPasswordNormalPending = false
    private var confirmPasswordNormalPending = false

    /**
     * An empty username leaves sentMessage empty. The timer starts right away, so resending is
     * blocked for the first countdown.
     */
    init {
        if (username.isNotEmpty()) {
            if (isValidEmail(username)) {
                sentMessage.set(context.getString(R.string.sent_an_otp_msg_email))
            } else {
                sentMessage.set(context.getString(R.string.sent_an_otp_msg))
            }
        }
        startResendTimer()
    }

    /**
     * setChanged must come before notifyObservers; otherwise java.util.Observable skips the
     * notification.
     */
    private fun notifyResult(response: OAuthTokenRes) {
        setChanged()
        notifyObservers(response)
    }

    fun onIdle() {}

    /**
     * Reads the number from phoneNumber at call time. For a non-email value, dashes are removed,
     * so "555-123-4567" is sent as "5551234567". The token and nonce are attached only when a
     * token is present.
     */
    private fun sendOtp(username: String, integrityToken: String?, nonce: String?) {
        if (!isNetworkConnected(context)) {
            progressVisibility.set(View.GONE)
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        var username1 = phoneNumber.get().toString()
        progressVisibility.set(View.VISIBLE)
        val sendOtpReq = SendOtpReq()
        sendOtpReq.username = if (!isValidEmail(username1)) username1.replace("-", "") else username1
        if (integrityToken != null) {
            sendOtpReq.integrityToken = integrityToken
            sendOtpReq.nonce = nonce
        }
        val application = MSApplication().getAppFrom(context)
        // Work runs on the application scheduler and results arrive on the main thread, so binding
        // fields and toasts are updated there.
        val disposable = application.getApiService()
                .sendOtp(sendOtpReq)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: SendOtpRes ->
                    progressVisibility.set(View.GONE)
                    otpField.set("")
                    Logger.error("Response", response.toString())
                    showToastMessage(
                        context, context.getString(R.string.otp_sent_successfully),
                        true, SessionStore.AlertStatus.SUCCESS
                    )
                    // Restarting the countdown puts the label back to "(N)", which blocks another
                    // resend until it finishes.
                    startResendTimer()
                    // Later resetPassword and requestPasswordLogin calls use the id of the OTP
                    // just sent.
                    otpId = response.id!!
                }) { throwable ->
                    progressVisibility.set(View.GONE)
                    handleApiError(context, throwable)
                }
        disposables?.add(disposable)
    }

    private fun cancelResendTimer() {
        if (resendTimer != null) {
            resendTimer!!.cancel()
        }
    }

    /**
     * Ticks every 1000 ms over HEARTBEAT_FREQUENCY. The label shows whole seconds by integer
     * division, so 29850 ms displays "(29)".
     */
    private fun startResendTimer() {
        try {
            resendTimer = object : CountDownTimer(HEARTBEAT_FREQUENCY, 1000) {
                override fun onFinish() {
                    resendLabel.set(context.getString(R.string.resend_otp_via_sms))
                    cancelResendTimer()
                }

                override fun onTick(l: Long) {
                    resendLabel.set("(" + l / 1000 + ")")
                }
            }
            resendTimer!!.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Creates a manager per call and passes the nonce through unchanged. The caller attaches
     * listeners to the returned Task.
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
     * Does nothing while the countdown label is showing.
     */
    fun onResendClicked(view: View) {
        if (resendLabel.get().equals(context.getString(R.string.resend_otp_via_sms), ignoreCase = true)) {
            requestOtp(phoneNumber.get().toString())
        }
    }

    private fun requestOtp(username: String) {
        try {
            // The integrity token flow is skipped on the QA and RFS environments
            val linkSplit_one = AppConfig.getApiBaseUrl().substringBefore(".")
            // Integrity mode needs both a non-matching host prefix and the stored flag being true.
            // A missing flag defaults to false.
            val isProd = if (linkSplit_one == "https://qa1" || linkSplit_one == "http://rfs") {
                false
            } else {

                (MonsterPreferences.getInstance(context).getBoolean("ANDROID_INTEGRITY_TOKEN_FLOW",
                    false) == true)
            }
            if (isProd) {
                // The nonce combines a random UUID, "*", and the dash-free username. It is
                // Base64-encoded with NO_WRAP so it has no line breaks.
                val nonceString = UUID.randomUUID().toString() + "*" + username.replace("-", "")
                val nonce = Base64.encodeToString(nonceString.toByteArray(), Base64.NO_WRAP)
                progressVisibility.set(View.VISIBLE)
                // The spinner is shown before the token request and hidden by sendOtp. If the
                // token fails, the OTP is still requested, just without a token.
                requestIntegrityToken(nonce).addOnSuccessListener { response -> sendOtp(username, response.token(), nonce) }
                    ?.addOnFailureListener { e ->
                        if (e.message != null) {
                            Log.e("Integrity Exception", e.message!!)
                        }
                        sendOtp(username, null, null)
                    }
            } else {
                sendOtp(username, null, null)
            }
        } catch (e: Exception) {
            progressVisibility.set(View.GONE)
            e.printStackTrace()
        }
    }

    /**
     * All checks run, so one click can post several error states. The mismatch check runs only
     * when both passwords pass the length check.
     */
    fun onSubmitClicked(view: View) {
        var isSuccess = true
        var arePasswordsValid = true
        // The OTP must be exactly 6 characters; this check does not test whether they are digits.
        if (otpField.get().toString().length != 6) {
            isSuccess = false
            showToastResource(context, R.string.error_invalid_otp, true, SessionStore.AlertStatus.FAIL)
        }
        if (!isPasswordLongEnough(newPasswordField.get().toString())) {
            setChanged()
            notifyObservers(OtpVerifyActivity.PasswordState.NEW_PASSWORD_ERROR)
            newPasswordNormalPending = true
            isSuccess = false
            arePasswordsValid = false
        }
        if (!isPasswordLongEnough(confirmPasswordField.get().toString())) {
            setChanged()
            notifyObservers(OtpVerifyActivity.PasswordState.CONFIRM_PASSWORD_ERROR)
            confirmPasswordNormalPending = true
            isSuccess = false
            arePasswordsValid = false
        }
        if (arePasswordsValid && !newPasswordField.get().toString().equals(confirmPasswordField.get().toString())) {
            setChanged()
            notifyObservers(OtpVerifyActivity.PasswordState.BOTH_ERROR)
            newPasswordNormalPending = true
            confirmPasswordNormalPending = true
            isSuccess = false
        }
        // Analytics are recorded, and the reset request made, only when every check above passed.
        if (isSuccess) {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("forgot_password_screen", "reset_my_password", "")
            this.resetPassword(otpField.get().toString(), newPasswordField.get().toString())
        }
    }

    /**
     * Sends the grant values "password" and "all" with the cleaned username, the current otpId,
     * the OTP and the new password. On success the token goes to observers first, then
     * navigateAfterLogin runs.
     */
    private fun resetPassword(otp: String, password: String) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val isEmailUsername = isValidEmail(phoneNumber.get().toString())
        val username = if (isEmailUsername) phoneNumber.get().toString() else phoneNumber.get().toString().replace("-", "")
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().requestPasswordReset("password", "all", username, otpId, otp, password)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: OAuthTokenRes ->
                    progressVisibility.set(View.GONE)
                    // Email users get an extra screen event before the login event; phone users
                    // get only the login event.
                    AnalyticsTrackingUtils.getInstance(context).apply {
                        if (isEmailUsername) {
                            navigateTo("VerifyEmail", TrackingConstants.buildScreenEvent("OTP_VERIFY_SCREEN", true))
                            trackLogin(TrackingConstants.buildLoginMap(username, "", ""))
                        } else {
                        trackLogin(TrackingConstants.buildLoginMap(username, "", ""))
                    }
                        Logger.debug("Response", "OAuth token received")
                    }
                    val eventMap = HashMap<String, String>()
                    eventMap.put(AnalyticsKeys.keys.loginTypeKey, AnalyticsKeys.keys.passwordLoginValue)
                    eventMap.put(AnalyticsKeys.keys.resultKey, AnalyticsKeys.keys.successValue)
                    // The hosting screen receives the OAuthTokenRes through update() before the
                    // navigation flag is stored.
                    notifyResult(response)
                    navigateAfterLogin()
                }) { throwable ->
                    progressVisibility.set(View.GONE)
                    handleApiError(context, throwable)
                }
        disposables?.add(disposable)
    }
    // ===================== NAVIGATION =====================
    private fun navigateAfterLogin() {
        // Stores the navigation flag, then plays the login sound on a separate thread.
        MonsterPreferences.getInstance(context)
            .putBoolean("navigate_to_applied", true)
        Thread { playLoginSound() }.start()
    }

    private fun playLoginSound() {
        val player = MediaPlayer.create(
            context,
            R.raw.login_sound
        )
        player.start()
    }


    fun onChangePhoneClicked(view: View) {
        val mobileNumber = phoneNumber.get().toString()
        AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent("forgot_password_screen", "change", "")
        // context must be an OtpVerifyActivity, or the cast throws ClassCastException.
        MobileNumberActivity.startForResult(context as OtpVerifyActivity, mobileNumber, fromType)
    }

    fun startSmsRetriever() {
        val client = SmsRetriever.getClient(context)
        // Passing null as the sender means a consent prompt may come from any sender's message.
        val task = client.startSmsUserConsent(null)
        // Both outcomes are ignored
        task.addOnSuccessListener {
        }.addOnFailureListener {
        }
    }


    /**
     * Only the first change after an error posts NEW_PASSWORD_NORMAL; later keystrokes do nothing
     * until another error is posted.
     */
    fun onNewPasswordTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (newPasswordNormalPending) {
            setChanged()
            notifyObservers(OtpVerifyActivity.PasswordState.NEW_PASSWORD_NORMAL)
            newPasswordNormalPending = false
        }
    }

    /**
     * Mirrors onNewPasswordTextChanged for the confirm field, using confirmPasswordNormalPending.
     */
    fun onConfirmPasswordTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (confirmPasswordNormalPending) {
            setChanged()
            notifyObservers(OtpVerifyActivity.PasswordState.CONFIRM_PASSWORD_NORMAL)
            confirmPasswordNormalPending = false
        }
    }

    /**
     * Finds the first run of six digits anywhere in the message. "Your code is 482913." sets
     * "482913", and "1234567" yields "123456". With no match, otpField keeps its value.
     */
    fun extractOtpFromMessage(message: String) {
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
            otpField.set(matcher.group(0))
        }
    }

    fun setPhoneNumber(number: String) {
        phoneNumber.set(number)
    }

    /**
     * Lets the screen replace the id, for example after the number is changed elsewhere, so later
     * calls send the new id.
     */
    fun updateOtpId(newOtpId: String) {
        otpId = newOtpId
    }

    /**
     * Acts only for fromType 1 and a non-empty value, which is passed on as the password argument.
     */
    fun onPhoneChanged(phone: String?) {
        if (!phone.isNullOrEmpty() && fromType == 1) {
            requestPasswordLogin(phone)
        }
    }

    /**
     * Unlike resetPassword, this calls requestOAuthToken without an OTP, sending username, otpId
     * and password. The success path then splits analytics by email or mobile before notifying
     * observers and navigating.
     */
    private fun requestPasswordLogin(password: String) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val isEmailUsername = isValidEmail(phoneNumber.get().toString())
        val username: String = if (isEmailUsername) {
            phoneNumber.get().toString()
        } else {
            phoneNumber.get().toString().replace("-", "")
        }
        val application = MSApplication().getAppFrom(context)
        val disposable = application.getApiService().requestOAuthToken("password", "all", username, otpId, password)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: OAuthTokenRes ->
                    progressVisibility.set(View.GONE)
                    Logger.debug("this", "in email")
                    val eventMap = HashMap<String, String>()
                    // The login type recorded in eventMap depends on whether the username is an
                    // email or a mobile number.
                    if (isEmailUsername) {
                        AnalyticsTrackingUtils.getInstance(context)
                            .apply {
                                navigateTo("VerifyEmail", TrackingConstants.buildScreenEvent("OTP_VERIFY_SCREEN", true))
                                trackLogin(TrackingConstants.buildLoginMap(username, "", ""))
                        }
                        eventMap.put(AnalyticsKeys.keys.loginTypeKey, AnalyticsKeys.keys.emailValue)
                        Logger.debug("this", "in email")
                    } else {
                        AnalyticsTrackingUtils
                                .getInstance(context)
                                .trackLogin(TrackingConstants.buildLoginMap(username, "", ""))
                        eventMap.put(AnalyticsKeys.keys.loginTypeKey, AnalyticsKeys.keys.mobileLoginValue)
                        Logger.debug("this", "in mobile")
                    }
                    Logger.debug("Response", "OAuth token received")
                    eventMap.put(AnalyticsKeys.keys.resultKey, AnalyticsKeys.keys.successValue)
                    notifyResult(response)
                    navigateAfterLogin()
                }) { throwable ->
                    progressVisibility.set(View.GONE)
                    handleApiError(context, throwable)
                }
        disposables?.add(disposable)
    }

    /**
     * Disposing cancels pending subscriptions, so their success or error handlers no longer run.
     */
    private fun disposeRequests() {
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
    }

    /**
     * Call this when the screen goes away. It stops in-flight requests and the countdown so
     * nothing updates fields afterwards.
     */
    fun release() {
        disposeRequests()
        disposables = null
        cancelResendTimer()
    }

    companion object {
        /**
         * Length of the resend countdown in milliseconds, which is 30 seconds.
         */
        private const val HEARTBEAT_FREQUENCY = 30000L
    }
}
