/*
 * Drives the login screen: it holds the data-bound input fields and visibility flags, and reports
 * validation state to the activity by calling setChanged and then notifyObservers from
 * java.util.Observable. A password login runs as an RxJava call, from onLoginClick to
 * loginWithPassword. The returned OAuth token is persisted to preferences and NativeChannelHelper,
 * and the app then moves to the home screen. Google sign-in starts in onGoogleLoginClick with
 * request code 433 and comes back through onActivityResult into performLogin, which hands the
 * token to SocialLoginPresenter with a LoginCallback. onActivityResult must be forwarded by the
 * host activity, and onCleared must run last to cancel pending requests.
 */
package app.login

import com.google.gson.Gson
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import app.calratro.NativeChannelHelper
import app.login2.SocialLoginListener
import app.login2.SocialLoginPresenter
import app.startup.AnalyticsTracker
import app.startup.Logger
import activitybase.BaseActivity
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.AppsFlyerEvents
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.RemoteConfigUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getMobileNumberLength
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getSiteProp
import com.valnenia.seeker.views.utils.getUuidFromToken
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isNumeric3
import com.valnenia.seeker.views.utils.isValidEmail
import com.valnenia.seeker.views.utils.isValidMobileNumber
import com.valnenia.seeker.views.utils.saveUserEmail
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.validateSession
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.login.LoginActivity
import com.valnenia.seeker.views.view.login.MobileNumberActivity
import com.valnenia.seeker.views.view.register.RegistrationActivity
import com.valnenia.seeker.views.view.register.RegistrationActivityV2
import com.valnenia.seeker.views.view.splash.SplashActivity
import com.valnenia.seeker.views.viewmodel.common.sociallogin.SocialLogin
import com.valnenia.seeker.views.viewmodel.common.sociallogin.getLoginResult
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.net.URLEncoder
import java.util.HashMap
import java.util.Observable

/**
 * The context must be a LoginActivity, because the init block casts it. userNameEmail pre-fills
 * the form with either an email or a "<country code>-<number>" string.
 */
class LoginViewModel2(private val context: Context, userNameEmail: String) : Observable() {

    val userName = ObservableField("")
    val password = ObservableField("")
    val countryCode = ObservableField("+91")
    val socialLoginVisibility = ObservableInt(View.GONE)
    val numberHintVisibility = ObservableInt(View.GONE)
    /**
     * Set by onUserNameTextChanged. It decides whether loginId joins the country code and the
     * number with a dash.
     */
    private var isPhoneLogin = false
    /**
     * The email and password error flags make sure each NORMAL state is sent only once, on the
     * first edit after an error.
     */
    private var emailError = false
    private var passwordError = false
    /**
     * Created lazily by performLogin and reused for later social logins, then detached in
     * onCleared.
     */
    private var authRequest: SocialLoginPresenter? = null
    val progressVisibility = ObservableInt(View.GONE)
    private var selectedCountry: Country? = null
    /**
     * Holds 256 while the input is treated as an email. In phone mode it takes the length that
     * getMobileNumberLength returns for the current country code.
     */
    val maxInputLength = ObservableField(256)

    private val errorVisibility = ObservableInt(View.GONE)
    /**
     * Nullable because onCleared sets it to null after disposing it.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    val userNameBackground = BackgroundObservable()
    val passwordBackground = BackgroundObservable()
    val countryBackground = BackgroundObservable()
    val alphaValue = ObservableField(0f)
    val numberError = ObservableField<String>("")
    val passwordErrorText = ObservableField<String>("")
    val whatsAppVisibility = ObservableInt(View.VISIBLE)

    init {
        RemoteConfigUtils().fetch(context)
        setNextArrowRotation(context, alphaValue)
        if (userNameEmail.isNotEmpty()) {
            if (userNameEmail.isValidEmail()) {
                userName.set(userNameEmail)
            } else {
                // Mobile logins arrive as "<country code>-<number>"
                try {
                    // For example, "+44-12345" splits into "+44" and "12345". Input without a dash
                    // has no second element, and the exception is caught, leaving the fields
                    // unchanged.
                    val number = userNameEmail.split("-".toRegex()).toTypedArray()[0]
                    val userMobile =
                        userNameEmail.split("-".toRegex()).toTypedArray()[1]
                    userName.set(userMobile)
                    countryCode.set(number)
                    maxInputLength.set(countryCode.get().toString().getMobileNumberLength())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        resetBackgrounds()
        // Runs the text-change logic once so that isPhoneLogin, the hint and maxInputLength match
        // the pre-filled value. The !! holds because userName starts as "" and is only ever set to
        // non-null strings.
        onUserNameTextChanged(userName.get()!!, 0, 0, 0)
        (context as LoginActivity).moveCursorToEnd()
        // When site data exists, its default call prefix replaces the country code. maxInputLength
        // is recomputed only if no username was pre-filled.
        val site = context.getSiteData()
        if (site != null) {
            val countryNumber = site.default_country_details.call_prefix
            countryCode.set("+$countryNumber")
            if (userName.get().toString().isEmpty()) {
                maxInputLength.set(countryCode.get().toString().getMobileNumberLength())
            }
        }
        // Social login is enabled through the site configuration
        val enableSocialLogin = getSiteProp("enable_social_login2")
        // The nullable equals with ignoreCase returns false for a missing property, so social
        // login stays hidden unless the value is "true" in any letter case.
        if (enableSocialLogin?.value.equals("true", true)) {
            socialLoginVisibility.set(View.VISIBLE)
        } else {
            socialLoginVisibility.set(View.GONE)
        }
        //session token validation
        if (SessionStore.accessToken.isEmpty()) context.validateSession()

        // The button is shown only when the WhatsApp app is installed and the preference, which
        // defaults to false, is explicitly true. The comparison with == true also handles a null
        // result.
        if (isWhatsAppInstalled() && MonsterPreferences.getInstance(context).getPreference("IS_WHATSAPP_VISIBLE", false) == true) {
            whatsAppVisibility.set(View.VISIBLE)
        } else {
            whatsAppVisibility.set(View.GONE)
        }
    }

    /**
     * Called after both the password and the social success paths have navigated home. It sets the
     * "navigate_to_applied" flag and plays the login sound on a separate thread.
     */
    private fun markNavigatedAndPlay() {
        MonsterPreferences.getInstance(context).putBoolean("navigate_to_applied", true)
        Thread {
            val mediaPlayer = MediaPlayer.create(context, R.raw.login_sound)
            mediaPlayer.start()
        }.start()
    }


    private fun resetBackgrounds() {
        userNameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        passwordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        countryBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Once a CompositeDisposable is disposed, RxJava disposes anything added to it immediately.
     * This is why it is only disposed from onCleared.
     */
    private fun disposeRequests() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    // The entered email or "<country code>-<number>", or empty when the input is invalid
    private val loginId: String
        get() {
            // Returns "" unless the input is a valid email or a valid mobile number for the
            // country code. For example, "+91" with "9876543210" in phone mode gives
            // "+91-9876543210", and an email is returned as typed.
            var id = ""
            if (userName.get().toString().isValidEmail() || userName.get().toString()
                    .isValidMobileNumber(countryCode.get().toString())
            ) {
                id = if (isPhoneLogin) {
                    countryCode.get().toString() + "-" + userName.get()
                } else {
                    userName.get().toString()
                }
            }
            return id
        }

    /**
     * id is the social provider's token. Each call installs a fresh LoginCallback that captures
     * the user details, so that a 401 can pass them on to registration.
     */
    private fun performLogin(id: String, loginType: String, name: String, email: String, mobile: String? = null) {
        if (authRequest == null) {
            authRequest = SocialLoginPresenter(context)
        }
        if (authRequest != null) {
            authRequest!!
                    .setListener(LoginCallback(email, this, loginType, id, name, mobile))
                    .loginWithSocial(id, loginType)
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     */
    private fun isWhatsAppInstalled(): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Mobile usernames are sent as the country code and number joined with no separator. For
     * example, "+91" and "9876543210" become "+919876543210", unlike loginId's dashed form.
     */
    private fun loginWithPassword() {
        val isEmail = userName.get().toString().isValidEmail()
        var username = userName.get().toString()
        if (!isEmail) {
            username = countryCode.get().toString() + userName.get().toString()
        }
        // If there is no connection, it shows a toast and returns before the spinner is shown.
        if (!context.isNetworkConnected()) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }

        progressVisibility.set(View.VISIBLE)

        // An OAuth password-grant request. It runs on the application's scheduler and is observed
        // on the main thread, so the consumers can update observables and start activities.
        val application = MSApplication().getAppFrom(context)
        val observable = application
                .getApiService()
                .login(
                        grant_type = "password",
                        scope = "all",
                        username = username,
                        password = password.get().toString())
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
        // On success it hides the spinner and stores the whole token response as JSON, plus the
        // access token, UUID and expiry, under separate preference keys. It also passes the token
        // parts to NativeChannelHelper before dropping the cached API service.
        val tokenConsumer = Consumer<OAuthTokenRes> { t ->
            progressVisibility.set(View.GONE)
            val data = Gson().toJson(t)
            //SAVE EMAIL ADDRESS INTO PREFS FOR GETTING SPECIFIC USER DETAILS
            saveUserEmail(username, context)
            Log.e("decoder12", getUuidFromToken(t.access_token))
            MonsterPreferences.getInstance(context).storeString("user_token_data", data)
            //initialize preference
            val prefs = MonsterPreferences.getInstance(context)
            //store access token
            prefs.storeString("user_token_value", t.access_token.orEmpty())
            NativeChannelHelper.saveAuthData(t.access_token.orEmpty(), t.token_type, t.expires_in, t.scope, t.jti)
            MonsterPreferences.getInstance(context).storeString("user_uuid", getUuidFromToken(t.access_token))
            MonsterPreferences.getInstance(context).storeString("user_expire_time", t.expires_in.toString())

            //Clear the api service after login
            MSApplication().getAppFrom(context).clearApiService()
            //SEND LOGIN EVENT TO ANALYTICS
            val analyticsKeys = com.valnenia.seeker.views.utils.AnalyticsKeys.AnalyticsKeys
            // Both branches send the same login event. The username goes into the email slot of
            // the login details for email logins and into the mobile slot otherwise.
            if (isEmail) {
                AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackLogin(TrackingConstants.eventKeys.buildLoginEvent(username, "", ""))
                AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEvent("Login", TrackingConstants.eventKeys.buildLoginDetails(username, "", SplashActivity.installReferrer, "LOGIN_SCREEN"))
            } else {
                AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackLogin(TrackingConstants.eventKeys.buildLoginEvent(username, "", ""))
                AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEvent("Login", TrackingConstants.eventKeys.buildLoginDetails("", username, SplashActivity.installReferrer, "LOGIN_SCREEN"))
            }
            AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackFirebaseSelectContent("login_screen", "login_cta", "")
            AnalyticsTracker.getInstance(context).logLogin("login_cta")

            // Email logins open the home screen with startHomeActivity, while mobile logins use
            // startActivityWithDefaults.
            if (isEmail) {
                val eventAttributes = HashMap<String, String>()
                eventAttributes[analyticsKeys.emailKey] = username
                eventAttributes[analyticsKeys.userIdKey] = username

                Logger.verbose("USERNAME :", username)
                HomeActivity.startHomeActivity(context, true)
            } else {
                HomeActivity.startActivityWithDefaults(context, true, true)
            }
            val afLoginEventMap = HashMap<String, String?>()
            afLoginEventMap[analyticsKeys.loginTypeKey] = analyticsKeys.emailValue //EMAIL

            afLoginEventMap[analyticsKeys.sourceKey] = analyticsKeys.sourceValue
            // The af_login event is tagged "email" for both email and mobile password logins.
            AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackEventWithMap(context, "af_login", AppsFlyerEvents.loginEvent("email"))

            markNavigatedAndPlay()
        }
        // On failure it hides the spinner, clears any Google sign-in state and passes the error to
        // handleApiError.
        val loginErrorConsumer = Consumer<Throwable> { t ->
            progressVisibility.set(View.GONE)
            SocialLogin.clearLogin(context, SocialLogin.LoginType.GOOGLE)
            context.handleApiError(t)
        }
        // The subscription is tracked so that onCleared can cancel a login that is still in
        // flight.
        val subscribe = observable.subscribe(tokenConsumer, loginErrorConsumer)
        disposables?.add(subscribe)
    }

    /**
     * The host activity must forward its results here. Request 433 carries the Google sign-in
     * result and request 1000 carries the country selection.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Social sign-in result
            433 -> {
                val loginResult = data?.getLoginResult()

                if (loginResult != null) {
                    // if token is not null then only call login api
                    if (loginResult.loginType.toString() == "GOOGLE" && loginResult.token != null
                            && loginResult.displayName != null && loginResult.email != null) {
                        // Records when the Google authentication happened, in epoch milliseconds.
                        MonsterPreferences.getInstance(context).putLong("google_auth_time", System.currentTimeMillis())
                        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackEventWithMap(context, "af_login", AppsFlyerEvents.loginEvent("google"))
                        performLogin(loginResult.token, "google", loginResult.displayName, loginResult.email)
                    }
                    if (loginResult.errorMessage != null) {
                        showToastMessage(context, loginResult.errorMessage!!, true, SessionStore.AlertStatus.FAIL)
                    }
                }
            }
            // Country code selection result
            1000 -> {
                // Only results whose type is "5" are accepted. This is the same type that
                // onCountryCodeClick passes to the selector.
                if (data != null && data.getStringExtra("masterDataType") == "5") {
                    val country = Gson().fromJson(data.getStringExtra("result"), Country::class.java)
                    selectedCountry = country
                    // The new prefix also resets maxInputLength, because the allowed mobile length
                    // depends on the country.
                    countryCode.set("+" + country?.call_prefix)
                    maxInputLength.set(countryCode.get().toString().getMobileNumberLength())
                }
            }
        }
    }

    fun onCountryCodeClick(view: View) {
        NumberSelectionActivity.start(context, 5, "")
    }

    /**
     * Triggers a login only when a key event is present and it is Enter or IME_ACTION_DONE.
     * Returning false leaves the event to the default editor handling.
     */
    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)) {
            onLoginClick(null)
        }
        return false
    }

    /**
     * Logs three analytics events, then opens MobileNumberActivity in mode 2 with loginId, which
     * is "" when the input is invalid.
     */
    fun onForgotPasswordClick(view: View) {
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "click"

        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEventTrack(context, "FORGOT_PASSWORD", eventDataModel, "LOGIN_SCREEN", AnalyticsUtils.getPreviousScreenName())
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackFirebaseSelectContent("login_screen", "forgot_password", "")
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEvent("ForgotPassword", TrackingConstants.eventKeys.buildScreenDetails("LOGIN_SCREEN"))
        MobileNumberActivity.start(context, 2, loginId)
    }

    /**
     * The identifier is validated first, and the password is checked only if the identifier is
     * valid, so at most one error state is sent. setChanged must come before notifyObservers, or
     * observers are not called.
     */
    fun onLoginClick(view: View?) {
        // MOBILE , EMAIL VALIDAION
        var isValid = true
        if (!userName.get().toString().isValidEmail() && !userName.get().toString()
                        .isValidMobileNumber(countryCode.get().toString())) {
            emailError = true
            setChanged()
            notifyObservers(LoginActivity.UpdateState.EMAIL_NUMBER_ERROR)
            isValid = false
        } else if (password.get().isNullOrEmpty()) {
            setChanged()
            notifyObservers(LoginActivity.UpdateState.PASSWORD_ERROR)
            passwordError = true
            isValid = false
        }
        if (!isValid) {
            return
        }
        // The login is attempted only when online. Otherwise a toast is shown and no analytics
        // event is sent.
        if (context.isNetworkConnected()) {
            val eventDataModel = EventDataModel()
            eventDataModel.eventValue = "clickAndSubmit"

            AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEventTrack(context, "LOGIN", eventDataModel, "LOGIN_SCREEN", AnalyticsUtils.getPreviousScreenName())
            loginWithPassword()
        } else {
            showToastMessage(context, context.getString(R.string.pls_check_your_internet_connection), true, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Clears any earlier Google sign-in before building the sign-in intent. The context must be a
     * BaseActivity, and the result returns to onActivityResult with request 433.
     */
    fun onGoogleLoginClick(view: View) {
        SocialLogin.clearLogin(context, SocialLogin.LoginType.GOOGLE)

        val intent = SocialLogin.getSignInIntent(context, SocialLogin.LoginType.GOOGLE)
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "click"
        eventDataModel.socialPlatformName = "google"
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEventTrack(context, "SOCIAL_LOGIN", eventDataModel, "LOGIN_SCREEN", AnalyticsUtils.getPreviousScreenName())

        (context as BaseActivity).startActivityForResult(intent, 433)
        val eventAttributes = HashMap<String, String>()
        val analyticsKeys = com.valnenia.seeker.views.utils.AnalyticsKeys.AnalyticsKeys
        eventAttributes[analyticsKeys.socialTypeKey] = analyticsKeys.googleValue
        eventAttributes[analyticsKeys.sourceKey] = analyticsKeys.sourceValue
    }

    /**
     * Logs the OTP analytics events and opens MobileNumberActivity in mode 1 with the current
     * loginId.
     */
    fun onLoginWithOtpClick(view: View) {
        val eventDataModel = EventDataModel()
        eventDataModel.eventValue = "click"
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEventTrack(context, "LOGIN_WITH_OTP", eventDataModel, "LOGIN_SCREEN", AnalyticsUtils.getPreviousScreenName())
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackFirebaseSelectContent("login_screen", "login_via_otp", "")
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEvent("LoginViaOtp", TrackingConstants.eventKeys.buildScreenDetails("LOGIN_SCREEN"))
        AnalyticsTracker.getInstance(context).logLogin("login_via_otp")
        MobileNumberActivity.start(context as LoginActivity, 1, loginId)
    }

    /**
     * Does nothing unless WhatsApp is installed. The message text starts as "login to ", and a
     * display name is appended for each known site context. A null or unknown context leaves the
     * text unchanged.
     */
    fun onWhatsAppClick(view: View) {
        if (isWhatsAppInstalled()) {
            val pm = context.packageManager
            val sendIntent = Intent(Intent.ACTION_VIEW)
            val siteContext = SessionStore.site?.context
            var text = "login to "
            if (siteContext != null) {
                when (siteContext) {
                    "rexmonster" -> {
                        text += "jobfinder India"
                    }
                    "monstergulf" -> {
                        text += "jobfinder Gulf"
                    }
                    "monsterhongkong" -> {
                        text += "jobfinder Hongkong"
                    }
                    "monsterthailand" -> {
                        text += "careerhub Thailand"
                    }
                    "monsterphilippines" -> {
                        text += "jobfinder Philippines"
                    }
                    "monstervietnam" -> {
                        text += "careerhub Vietnam"
                    }
                    "monsterindonesia" -> {
                        text += "jobfinder Indonesia"
                    }
                    "monstersingapore" -> {
                        text += "jobfinder Singapore"
                    }
                    "monstermalaysia" -> {
                        text += "jobfinder Malaysia"
                    }
                }
            }

            val analyticsKeys = com.valnenia.seeker.views.utils.AnalyticsKeys.AnalyticsKeys
            val eventAttributes = HashMap<String, String>()
            eventAttributes[analyticsKeys.socialTypeKey] = analyticsKeys.whatsappValue //WHATSAPP
            eventAttributes[analyticsKeys.sourceKey] = analyticsKeys.sourceValue

            try {
                // URLEncoder uses form encoding, so "login to X" becomes "login+to+X". Any
                // exception while building or starting the intent is printed and swallowed.
                val url = "https://api.whatsapp.com/send?phone=+910000000000&text=" + URLEncoder.encode(text, "UTF-8")

                sendIntent.setPackage("com.whatsapp")
                sendIntent.data = Uri.parse(url)
                // Restricted to the WhatsApp package, and started only if some activity resolves
                // the intent.
                if (sendIntent.resolveActivity(pm) != null) {
                    context.startActivity(sendIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each edit clears the password error text and restores the normal background. PASSWORD_NORMAL
     * is sent only once after an error.
     */
    fun onPasswordTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        passwordErrorText.set("")
        if (passwordError) {
            setChanged()
            notifyObservers(LoginActivity.UpdateState.PASSWORD_NORMAL)
            passwordError = false
        }
        passwordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }


    /**
     * Sends the register-click analytics events, opens RegistrationActivityV2 and sets
     * "LOGIN_SCREEN" as the current analytics screen.
     */
    fun onRegisterClick(view: View) {
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).sendEvent("LoginRegisterClicked", TrackingConstants.eventKeys.buildScreenDetails("LOGIN_SCREEN"))
        AnalyticsTrackingUtils.TrackerProvider.getInstance(context).trackFirebaseSelectContent("login_screen", "register", "")
        val intent = Intent(context, RegistrationActivityV2::class.java)

        context.startActivity(intent)

        AnalyticsUtils.setCurrentScreen("LOGIN_SCREEN")

        // Analytics
        val eventAttributes = HashMap<String, String>()
        val analyticsKeys = com.valnenia.seeker.views.utils.AnalyticsKeys.AnalyticsKeys
        eventAttributes[analyticsKeys.registerKey] = AnalyticsKeys.ScreenNames.registerScreen
        eventAttributes[analyticsKeys.sourceKey] = analyticsKeys.sourceValue

    }

    /**
     * Input of 4 or more characters that passes isNumeric3 switches to phone mode, which shows the
     * number hint and limits the length by country. Anything else is treated as email with a limit
     * of 256. For example, "98" stays in email mode while "9876" switches to phone mode.
     */
    fun onUserNameTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        numberError.set("")
        s.toString().let {
            if (it.length >= 4) {
                if (it.isNumeric3()) {
                    isPhoneLogin = true
                    numberHintVisibility.set(View.VISIBLE)

                    maxInputLength.set(countryCode.get().toString().getMobileNumberLength())

                } else {
                    numberHintVisibility.set(View.GONE)
                    isPhoneLogin = false
                    maxInputLength.set(256)

                }
            } else {
                isPhoneLogin = false
                numberHintVisibility.set(View.GONE)
                maxInputLength.set(256)
            }
        }

        // Sends EMAIL_NUMBER_NORMAL once on the first edit after a validation error.
        if (emailError) {
            setChanged()
            notifyObservers(LoginActivity.UpdateState.EMAIL_NUMBER_NORMAL)
            emailError = false
        }
        userNameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }


    /**
     * Cancels the pending requests, detaches the social presenter and drops the disposable
     * container. Call it once, when the screen is torn down.
     */
    fun onCleared() {
        disposeRequests()
        authRequest?.detach()
        disposables = null
    }

    /**
     * Captures the details of one social login attempt, so that a 401 response can forward them to
     * registration.
     */
    private class LoginCallback(
            private val email: String,
            private val viewModel: LoginViewModel2,
            private val loginType: String,
            private val token: String,
            private val displayName: String,
            private val mobile: String?

    ) : SocialLoginListener() {

        /**
         * Persists the token the same way the password path does, under the same preference keys
         * and through NativeChannelHelper. It always navigates with startHomeActivity and uses
         * loginType in the analytics events.
         */
        override fun onSuccess(oAuthTokenRes: OAuthTokenRes) {
            //SAVE EMAIL ADDRESS INTO PREFS FOR GETTING SPECIFIC USER DETAILS
            saveUserEmail(email, viewModel.context)
            val data = Gson().toJson(oAuthTokenRes)

            MonsterPreferences.getInstance(viewModel.context).storeString("user_token_data", data)
            //initialize preference
            val prefs = MonsterPreferences.getInstance(viewModel.context)
            //store access token
            prefs.storeString("user_token_value", oAuthTokenRes.access_token.orEmpty())
            NativeChannelHelper.saveAuthData(oAuthTokenRes.access_token.orEmpty(), oAuthTokenRes.token_type, oAuthTokenRes.expires_in, oAuthTokenRes.scope, oAuthTokenRes.jti)
            MonsterPreferences.getInstance(viewModel.context).storeString("user_uuid", getUuidFromToken(oAuthTokenRes.access_token))
            MonsterPreferences.getInstance(viewModel.context).storeString("user_expire_time", oAuthTokenRes.expires_in.toString())

            val analyticsKeys = com.valnenia.seeker.views.utils.AnalyticsKeys.AnalyticsKeys
            val eventAttributes = HashMap<String, String?>()
            // Only "google" and "truecaller" set a login-type attribute. Any other type leaves it
            // unset.
            if (loginType == "google") {
                eventAttributes[analyticsKeys.loginTypeKey] = analyticsKeys.googleValue //GOOGLE
            } else if (loginType == "truecaller") {
                eventAttributes[analyticsKeys.loginTypeKey] = analyticsKeys.truecallerValue //TRUECALLER
            }
            eventAttributes[analyticsKeys.sourceKey] = analyticsKeys.sourceValue

            val trackParam = HashMap<String, String>()
            trackParam[analyticsKeys.emailKey] = email
            trackParam[analyticsKeys.userIdKey] = email

            //Clear the api service after login
            MSApplication().getAppFrom(viewModel.context).clearApiService()
            // Navigation and the login sound happen before the analytics calls below.
            HomeActivity.startHomeActivity(viewModel.context, true)
            viewModel.markNavigatedAndPlay()
            // Analytics

            AnalyticsTrackingUtils.TrackerProvider.getInstance(viewModel.context).trackLogin(TrackingConstants.eventKeys.buildLoginEvent(email, "", loginType))
            AnalyticsTrackingUtils.TrackerProvider.getInstance(viewModel.context).sendEvent("Login", TrackingConstants.eventKeys.buildSocialLoginDetails(email, "", loginType,
                    SplashActivity.installReferrer, "LOGIN_SCREEN"))
            AnalyticsTrackingUtils.TrackerProvider.getInstance(viewModel.context).trackFirebaseSelectContent("login_screen", "social", loginType)
            AnalyticsTracker.getInstance(viewModel.context).logLogin(loginType)
        }


        /**
         * Maps the presenter's progress state onto the view model's spinner visibility.
         */
        override fun showProgress(shown: Boolean) {
            if (shown) {
                viewModel.progressVisibility.set(View.VISIBLE)
            } else {
                viewModel.progressVisibility.set(View.GONE)
            }
        }

        /**
         * Only HTTP errors are acted on. A 401 means no account matches the social identity, so
         * registration opens pre-filled with the captured token, type, name, email and mobile, and
         * the login screen finishes. Any other HTTP status goes to handleApiError and clears the
         * Google sign-in.
         */
        override fun onError(throwable: Throwable) {
            if (throwable is HttpException) {
                val code = throwable.response()?.code()
                if (code != null && code == 401) {
                    // OPEN REGISTER ACTIVITY
                    viewModel.context.startActivity(Intent(viewModel.context, RegistrationActivity::class.java)
                            .putExtra(SessionStore.tokenKey, token)
                            .putExtra(SessionStore.loginTypeKey, loginType)
                            .putExtra(SessionStore.nameKey, displayName)
                            .putExtra(SessionStore.emailKey, email)
                            .putExtra(SessionStore.mobileKey, mobile))
                    if (viewModel.context is LoginActivity) {
                        (viewModel.context as LoginActivity).finish()
                    }

                } else {
                    viewModel.context.handleApiError(throwable)
                    SocialLogin.clearLogin(viewModel.context, SocialLogin.LoginType.GOOGLE)
                }
            }
        }
    }

    companion object {
        private val TAG = LoginViewModel2::class.java.simpleName
    }
}
