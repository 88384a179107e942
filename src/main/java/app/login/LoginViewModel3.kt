/*
 * Drives a login screen that accepts either an email or a phone number, validates it and requests
 * a one-time password from the API. The constructor seeds the input field and country code from
 * the passed value or from site defaults. onTextChanged switches the bindings between email and
 * phone mode as the user types, and the isPhoneSelected flag it sets decides which branch
 * onSubmitClick takes. Email submissions go straight to requestOtp, while phone submissions first
 * pass through sendWithIntegrityToken, which may attach a Play Integrity token and nonce.
 * requestOtp keeps its subscription in the shared CompositeDisposable, so the host must forward
 * onActivityResult for country picks and call onCleared when the screen ends.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.AppConfig
import app.config2.SessionStore.AlertStatus
import app.startup.Logger
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.login.SendOtpReq
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getMobileNumberLength
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isNumeric3
import com.valnenia.seeker.views.utils.isValidEmail
import com.valnenia.seeker.views.utils.isValidMobileNumber
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.login.MobileNumberActivity
import com.valnenia.seeker.views.view.login.OtpVerifyActivity
import com.valnenia.seeker.views.view.splash.SplashActivity
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.Gson
import java.util.Observable
import java.util.UUID
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The context is cast to MobileNumberActivity in init and in the OTP success path, so it must be
 * that activity. fromType 1 selects the login analytics event names and sets loginStatus.
 * isOfChangeType 1 returns the result to the caller instead of opening OtpVerifyActivity.
 */
class LoginViewModel3(
    private val context: Context,
    private val isOfChangeType: Int,
    number : String,
    private val fromType: Int
) : Observable() {
    /**
     * Set only through setIsPhoneSelectedViewVisibility, which onTextChanged calls; onSubmitClick
     * reads it to pick email or phone validation.
     */
    private var isPhoneSelected = false
    /**
     * Holds the OTP request subscription. onCleared sets it to null, and the integrity callbacks
     * check for that before sending a request.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Passed to fireEvent as its isFieldClick flag, so click-and-submit events are sent only when
     * fromType is 1.
     */
    private var loginStatus = fromType == 1
    /**
     * Filled from the JSON returned by the country picker; only its call prefix is read.
     */
    private var selectedCountry: Country? = null

    /**
     * Holds whatever the user typed: an email, or phone digits without the country prefix.
     */
    val email = ObservableField("")
    val phoneCodeLayoutVisibility = ObservableInt(View.GONE)
    val countryCode = ObservableField("")
    val progressBarVisibility = ObservableInt(View.GONE)
    /**
     * 256 is the limit used in email mode. In phone mode it is replaced by getMobileNumberLength
     * for the current country code.
     */
    val countryMaxNumberLength = ObservableField(256)
    val ivNextBackground = ObservableField(0f)

    val iEmailLayoutBg: BackgroundObservable = BackgroundObservable()
    val iPhoneLayoutBg: BackgroundObservable = BackgroundObservable()
    /**
     * Set to a localized error string when validation fails, and cleared on every text change and
     * on a successful submit.
     */
    val errorMessage : ObservableField<String> = ObservableField("")

    private fun setIsPhoneSelectedViewVisibility(visibility: Int) {
        isPhoneSelected = visibility == View.VISIBLE
    }

    private fun initializeBackground() {
        iEmailLayoutBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        iPhoneLayoutBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    init {
        initializeBackground()
        setNextArrowRotation(context, ivNextBackground)

        if (!number.isEmpty()) {
            if (number.isValidEmail()) {
                email.set(number)
            } else {
                // A value with a dash is read as prefix-number, so "+44-7700900123" gives
                // callPrefix "+44" and mobileNumber "7700900123". A value without a dash makes
                // items[1] throw. The catch then leaves the field empty and the country code
                // unset.
                try {
                    var items = number.split("-".toRegex())
                    var callPrefix = items[0]
                    var mobileNumber = items[1]
                    email.set(mobileNumber)
                    countryCode.set(callPrefix)
                    countryMaxNumberLength.set(
                        getMobileNumberLength("${countryCode.get()}")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            /*******
             * setting default country code
             * *******/
            var site = getSiteData(context)
            // Without site data the country code stays empty, and onTextChanged tries the default
            // again once numeric input appears.
            if (site != null) {
                countryCode.set("+" + site.default_country_details.call_prefix)
                countryMaxNumberLength.set(
                    getMobileNumberLength("${countryCode.get()}")
                )
            }
        }
        // Runs mode detection once on the seeded text, so a prefilled phone number opens in phone
        // mode with the code layout shown.
        onTextChanged(email.get() as CharSequence,0,0,0)
        (context as MobileNumberActivity).moveCursorToEnd()
    }

    /**
     * Does nothing when disposable is null or already disposed.
     */
    private fun disposeRequest() {
        disposable.apply {
            this?.let {
                if(!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }

    /**
     * Sends nothing unless isFieldClick is true. An empty message marks a successful submit and
     * adds no validation error. The error entry is added only if validationErrorMessages is
     * non-null.
     */
    private fun fireEvent(isFieldClick: Boolean, fieldName: String, message: String) {
        if (isFieldClick) {
            var eventDataModel = EventDataModel()
            eventDataModel.eventValue = "clickAndSubmit"
            if (message.isNotEmpty()) {
                val errorMessage = ErrorMessagesModel()
                errorMessage.field = fieldName
                errorMessage.message = message
                eventDataModel.validationErrorMessages?.add(errorMessage)
            }
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                context,
                "LOGIN_WITH_OTP",
                eventDataModel,
                "LOGIN_VIA_OTP_SCREEN",
                ScreenTracker.getPreviousScreenName()
            )
        }
    }

    /**
     * Only s is used; the other parameters match a text-changed binding signature.
     */
    fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        /*******
         * This function will check input text is numeric or not
         * If numeric then flag will be make true for phone number
         * DESC:- Required: to show and hide flag of phone
         * *******/
        val input = s.toString()
        // Input shorter than four characters always counts as email mode, so "123" hides the code
        // layout and keeps the 256 limit. "1234" switches to phone mode if isNumeric3 accepts it.
        if (input.length >= 4) {
            if (input.isNumeric3()) {
                // Falls back to the site default prefix only when no code is set yet, so a seeded
                // or picked code is kept.
                if ("${countryCode.get()}".trim().isEmpty()) {
                    /*******
                     * setting default country code
                     * *******/
                    var site = getSiteData(context)
                    if (site != null) {
                        countryCode.set("+" + site.default_country_details.call_prefix)
                        countryMaxNumberLength.set(
                            getMobileNumberLength("${countryCode.get()}")
                        )
                    }
                }
                phoneCodeLayoutVisibility.set(View.VISIBLE)
                setIsPhoneSelectedViewVisibility(View.VISIBLE)
                // Recomputed on every numeric change because the country code may have changed
                // since the last one, through the picker or the default above.
                countryMaxNumberLength.set(
                    getMobileNumberLength("${countryCode.get()}")
                )
            } else {
                phoneCodeLayoutVisibility.set(View.GONE)
                setIsPhoneSelectedViewVisibility(View.GONE)
                countryMaxNumberLength.set(256)
            }
        } else {
            phoneCodeLayoutVisibility.set(View.GONE)
            setIsPhoneSelectedViewVisibility(View.GONE)
            countryMaxNumberLength.set(256)
        }
        // Any edit clears a previous validation error and resets the field background.
        errorMessage.set("")
        iEmailLayoutBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * State changes only for request code 1000 with RESULT_OK and masterDataType "5"; every other
     * result is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let { data ->
                        when (data.getStringExtra("masterDataType")) {
                            "5" -> {
                                /****
                                 * Country type
                                 * ****/
                                selectedCountry = Gson().fromJson(
                                    data.getStringExtra("result"),
                                    Country::class.java
                                )
                                // A new prefix also recomputes the length limit that the field
                                // uses in phone mode.
                                countryCode.set("+" + selectedCountry?.call_prefix)
                                countryMaxNumberLength.set(
                                    getMobileNumberLength("${countryCode.get()}")
                                )
                            }
                            else -> {
                                /***
                                 * Default case
                                 * ***/
                            }
                        }
                    }
                }
            }
        }
    }

    fun onCountryClick(view: View) {
        // Opens the picker with type 5, the value onActivityResult matches as masterDataType "5".
        NumberSelectionActivity.start(context, 5, "")
    }

    fun onSubmitClick(view: View) {
        // The branch follows the mode last set by onTextChanged rather than re-checking the text
        // here.
        if (!isPhoneSelected) {
          //To Check Email or Phone number valid or not
            if ("${email.get()}".isEmpty()) {
                errorMessage.set(context.getString(R.string.error_email_mobile))
                fireEvent(loginStatus, context.getString(R.string.email_phone_number_key),context.getString(R.string.error_email_mobile_key))
            } else if (!"${email.get()}".isValidEmail()) {
                errorMessage.set(context.getString(R.string.please_enter_valid_email))
                fireEvent(loginStatus, context.getString(R.string.email_phone_number_key),context.getString(R.string.please_enter_valid_email_key))
            } else {
                // A valid email skips the integrity step and goes straight to requestOtp with no
                // token or nonce.
                errorMessage.set("")
                fireEvent(loginStatus, "","")

                if(fromType == 1)
                {

                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEvent(
                            "NextLoginViaOtp",
                            TrackingConstants.eventBuilder.createEvent(
                                "LOGIN_SCREEN",
                                "${email.get()}",
                                SplashActivity.installReferrer))
                }
                else
                {
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEvent(
                            "NextForgotPassword",
                            TrackingConstants.eventBuilder.createEvent(
                                "LOGIN_SCREEN",
                                "${email.get()}",
                                SplashActivity.installReferrer
                            )
                        )
                }
               requestOtp("${email.get()}", null, null)
            }
        } else {
            // The number is checked against the chosen country code. On success it is joined as
            // code-dash-number, e.g. "+44-7700900123", the same form init splits.
            if ("${email.get()}".isValidMobileNumber("${countryCode.get()}")) {
                var process = "${countryCode.get()}-${email.get()}"
                // This only starts the request; its result arrives later through callbacks, after
                // the analytics calls below have run.
                sendWithIntegrityToken(process)
                fireEvent(loginStatus, "","")

                if(fromType == 1)
                {

                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEvent(
                            "NextLoginViaOtp",
                            TrackingConstants.eventBuilder.createEventWithValue(
                                "LOGIN_SCREEN",
                                "${countryCode.get()}-${email.get()}"
                            )
                        )
                }
                else
                {
                    AnalyticsTrackingUtils.getInstance(context)
                        .trackEvent(
                            "NextForgotPassword",
                            TrackingConstants.eventBuilder.createEventWithValue(
                                "LOGIN_SCREEN",
                                "${countryCode.get()}-${email.get()}"
                            )
                        )
                }
                errorMessage.set("")
            } else {
                errorMessage.set(context.getString(R.string.error_invalid_phone))
                fireEvent(loginStatus, context.getString(R.string.email_phone_number_key),context.getString(R.string.error_invalid_phone_key))
            }
        }
    }

    private fun sendWithIntegrityToken(username:String){
        try{
            // Integrity is skipped when the API base URL, up to its first dot, equals either of
            // the two listed values. Otherwise it runs only if the ANDROID_INTEGRITY_TOKEN_FLOW
            // preference is true.
            if(!(AppConfig.apiBaseUrl.substringBefore(".")== "https://qa1" ||  AppConfig.apiBaseUrl.substringBefore(".")== "http://rfs")) {
                if (MonsterPreferences.getInstance(context)
                        .getBoolean("ANDROID_INTEGRITY_TOKEN_FLOW", false) == true
                ) {
                    val uuid = UUID.randomUUID().toString()
                    // The nonce is a random UUID, an asterisk and the username with dashes
                    // removed, Base64-encoded without line breaks. For example, "+44-7700900123"
                    // contributes "+447700900123", and the UUID makes each nonce differ.
                    val myByteArray: ByteArray = (uuid + "*" + username.replace("-", "")).toByteArray()
                    val nonce = Base64.encodeToString(myByteArray, Base64.NO_WRAP)
                    progressBarVisibility.set(View.VISIBLE)
                    val requestHash: Task<IntegrityTokenResponse> = buildIntegrityTask(nonce)
                    // Either outcome still requests the OTP: success passes the token and nonce,
                    // while failure logs the error and sends without them. The null check stops
                    // any request after onCleared.
                    requestHash.addOnSuccessListener { integrityTokenResponse ->
                        if (disposable != null) requestOtp(username, integrityTokenResponse.token(), nonce)
                    }.addOnFailureListener { ex ->
                        ex.message?.let {
                            Log.e("Integrity Exception", it)
                        }
                        if (disposable != null) requestOtp(username, null, null)
                    }
                } else {
                    requestOtp(username, null, null)
                }
            }
            else {
                requestOtp(username, null, null)
            }

        }catch (e:Exception){
            // An exception while building the integrity request hides the spinner and sends no
            // OTP.
            progressBarVisibility.set(View.GONE)
            e.printStackTrace()
        }

    }

    /**
     * Creates a new integrity manager on each call and returns the pending task; the caller
     * attaches the listeners.
     */
    private fun buildIntegrityTask(nonce: String): Task<IntegrityTokenResponse>{
        return IntegrityManagerFactory.create(context)
            .requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setNonce(nonce)
                    .build()
            )
    }

    /**
     * Without a network connection the method only hides the spinner and shows a failure toast; no
     * request is sent.
     */
    private fun requestOtp(username: String, integrityToken:String?, nonce:String?){
        if (context.isNetworkConnected()) {
            progressBarVisibility.set(View.VISIBLE)
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "forgot_password_screen", "next", ""
            )

            val sendOtpReq = SendOtpReq()
            val countryNumber = username
            // Dashes are stripped from phone values, so "+44-7700900123" is sent as
            // "+447700900123"; emails are sent unchanged.
            sendOtpReq.username =
                if (countryNumber.isValidEmail()) countryNumber else countryNumber.replace("-", "")
            // The token and nonce are attached together, and only when a token was obtained.
            if(integrityToken!=null){
                sendOtpReq.integrityToken = integrityToken
                sendOtpReq.nonce = nonce
            }
            Logger.error(
                "Request",
                Gson().toJson(sendOtpReq)
            )
            val application = MSApplication().getAppFrom(context)
            // Network work runs on the application's scheduler, and results come back on the main
            // thread so the callbacks can update bindings and the activity.
            val subscription = application.apiService().sendOtp(sendOtpReq)
                    .subscribeOn(application.scheduler())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { response ->
                            progressBarVisibility.set(View.GONE)
                            Logger.error("Response", response.toString())
                            // The username is rebuilt from the current fields rather than taken
                            // from the request parameter, in code-dash-number form for phones.
                            if (isOfChangeType == 1) {
                                var username = "${email.get()}"
                                if (!username.isValidEmail()) {
                                    username = "${countryCode.get()}-${email.get()}"
                                }
                                var data = Intent()
                                data.putExtra("username", username)
                                data.putExtra("otpId", response.id)
                                (context as MobileNumberActivity).setResult(
                                    Activity.RESULT_OK, data
                                )
                                (context as MobileNumberActivity).finish()
                            } else {
                                // The response id must be present here, since !! throws on null.
                                OtpVerifyActivity.start(
                                    context,
                                    username, response.id!!, fromType
                                )
                                (context as MobileNumberActivity).finish()
                            }
                        },
                        { error ->
                            try {
                                progressBarVisibility.set(View.GONE)
                                // Errors go to handleApiError, and any exception it throws is
                                // caught inside this error callback.
                                context.handleApiError(error)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        })
            // Adding the subscription to the shared container lets onCleared cancel an in-flight
            // request.
            disposable?.add(subscription)
        } else {
            progressBarVisibility.set(View.GONE)
            context.showToastMessage(
                context.getString(R.string.pls_check_your_internet_connection),
                true, AlertStatus.FAIL
            )
        }
    }

    /**
     * Disposing and then nulling the container also stops the integrity listeners from starting a
     * new request, since they check for null.
     */
    fun onCleared() {
        disposeRequest()
        disposable = null
    }
}
