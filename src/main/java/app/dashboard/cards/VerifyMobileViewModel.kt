/*
 * Drives the verify-mobile screen through two states, shown by formVisibility and
 * otpSectionVisibility: the number form and the code entry. sendOtp asks the server for a code,
 * keeps its otpId, switches to code entry, starts the resend countdown and tells observers to
 * focus the PIN view. verifyOtp then sends the code with that otpId and, on success, marks the
 * number verified and opens the thank-you screen. onActivityResult fills the code from a consented
 * SMS or the prefix from the country picker, and onCleared must be called to stop the countdown
 * and the pending requests.
 */
package app.dashboard.cards

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifyMobileModel
import com.valnenia.seeker.views.model.login.MobileNumber
import com.valnenia.seeker.views.model.login.MobileValidateReq
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.utils.getEngagementHeaders
import com.valnenia.seeker.views.utils.getMobileNumberLength
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.isValidMobileNumber
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.userEngagement.MobileVerificationThankYouActivity
import com.valnenia.seeker.views.view.common.userEngagement.VerifyMobileNumberActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable
import java.util.regex.Pattern

/**
 * Backs the verify-mobile card: the card's number gets an OTP at once; the number can be changed
 * first (the form), and the code, typed or read from the SMS through the consent screen, is
 * validated with the server. The resend link opens once the 30 second timer has run out.
 */
class VerifyMobileViewModel(
    private val activity: Activity,
    private val model: UpdateVerifyMobileModel?,
    private val isFromVerifyMobileScreen: Boolean
) : Observable() {

    val countryCode = ObservableField("")
    val mobileNumber = ObservableField("")
    val otp = ObservableField("")
    val headerText = ObservableField("")
    val linkText = ObservableField("")
    val linkTextColor = ObservableField(ContextCompat.getColor(activity, android.R.color.darker_gray))
    val linkEnabled = ObservableBoolean(false)
    val submitEnabled = ObservableBoolean(true)
    val mobileError = ObservableField("")
    val formVisibility = ObservableInt(View.GONE)
    val otpSectionVisibility = ObservableInt(View.GONE)
    val messageVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)
    val progress = ObservableField(0)
    val arrowRotation = ObservableField(0f)
    val background = BackgroundObservable()
    /**
     * Maximum digits for the number field, recomputed from the country code each time the code is
     * set.
     */
    val maxLength = ObservableField(10)

    /**
     * Id returned with the last sent code; verifyOtp sends it back, and onActionClick clears it.
     */
    private var otpId: String? = null
    private var resendTimer: CountDownTimer? = null
    private var disposables: CompositeDisposable? = CompositeDisposable()

    init {
        setNextArrowRotation(activity, arrowRotation)
        background.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        val data = model?.data
        val code = data?.countryCode ?: ""
        // The prefix is kept with a leading plus: "91" becomes "+91", while "+91" and "" stay as
        // they are.
        countryCode.set(if (code.startsWith("+") || code.isEmpty()) code else "+$code")
        mobileNumber.set(data?.mobileNumber ?: "")
        maxLength.set(getMobileNumberLength(countryCode.get()))
        // Without a number, or when the number is to be changed, the form opens first.
        if (mobileNumber.get().isNullOrEmpty() || countryCode.get().isNullOrEmpty() || isFromVerifyMobileScreen) {
            formVisibility.set(View.VISIBLE)
        } else {
            // With both parts present and no change of number asked for, the code is requested
            // straight away, without a submit click.
            sendOtp(false)
        }
    }

    fun requestSmsConsent() {
        // A null sender lets a code SMS from any number qualify; onActivityResult reads the
        // consented message text under request 200.
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
    }

    private fun sendOtp(isResend: Boolean) {
        // Offline, only a toast appears: the progress bar is never shown and the current state is
        // kept.
        if (!isNetworkConnected(activity)) {
            showToastResource(activity, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val app = MSApplication().getAppFrom(activity)
        // The server gets the prefix without the plus, e.g. "+91" is sent as "91".
        val number = MobileNumber(countryCode.get()?.removePrefix("+"), mobileNumber.get())
        val disposable = app.getApiService().sendMobileOtp(number, getEngagementHeaders(activity, false))
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                progressVisibility.set(View.GONE)
                otpId = response.id
                otp.set("")
                // The header joins prefix and number with a space, e.g. "+91 9876543210".
                headerText.set("${countryCode.get()} ${mobileNumber.get()}")
                formVisibility.set(View.GONE)
                otpSectionVisibility.set(View.VISIBLE)
                messageVisibility.set(View.VISIBLE)
                // A first send stays silent; only a resend confirms with a toast.
                if (isResend) {
                    showToastMessage(activity, activity.getString(R.string.otp_sent_successfully), true, SessionStore.AlertStatus.SUCCESS)
                }
                startResendTimer()
                // java.util.Observable notifies only after setChanged, so without it the focus
                // event would be dropped.
                setChanged()
                notifyObservers(VerifyMobileNumberActivity.ViewEvent.FOCUS_PIN_VIEW)
            }) { error ->
                progressVisibility.set(View.GONE)
                handleApiError(activity, error)
            }
        disposables?.add(disposable)
    }

    private fun startResendTimer() {
        // Cancelling first keeps a single countdown even when a resend succeeds before the
        // previous one has ended.
        resendTimer?.cancel()
        linkEnabled.set(false)
        linkTextColor.set(ContextCompat.getColor(activity, android.R.color.darker_gray))
        resendTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(remaining: Long) {
                // Shows whole seconds left, e.g. 12500 ms remaining gives "(12)".
                linkText.set("(" + remaining / 1000 + ")")
                // Elapsed share in percent: 30000 ms is 100, so each 300 ms is one point; 15000 ms
                // remaining gives 50.
                progress.set(((30000L - remaining) / 300).toInt())
            }

            override fun onFinish() {
                // Set to 100 here because the ticks fall about a second apart, so the last one can
                // show less, e.g. 1000 ms remaining gives 96.
                progress.set(100)
                linkText.set(activity.getString(R.string.resend_otp_via_sms))
                linkTextColor.set(ContextCompat.getColor(activity, android.R.color.holo_blue_dark))
                linkEnabled.set(true)
            }
        }.start()
    }

    /** countryCode is the prefix without "+"; the code is the one in otp. */
    fun verifyOtp(countryCode: String, mobile: String) {
        // An empty code stops before the network check, so the toast asks for the code even when
        // offline.
        if (otp.get().isNullOrEmpty()) {
            showToastMessage(activity, activity.getString(R.string.please_enter_otp_to_verify), false, SessionStore.AlertStatus.FAIL)
            return
        }
        if (!isNetworkConnected(activity)) {
            showToastResource(activity, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val request = MobileValidateReq()
        request.mobileNumber = MobileNumber(countryCode, mobile)
        request.otp = otp.get()
        // The id from the last successful send; it is null after onActionClick or when no code was
        // sent in this session.
        request.otpId = otpId
        val app = MSApplication().getAppFrom(activity)
        val disposable = app.getApiService().validateMobileDetailWithHeaders(request, getEngagementHeaders(activity, false))
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                // Stopping the countdown keeps the resend link from enabling after the number is
                // verified.
                resendTimer?.cancel()
                SessionStore.setMobileVerified(true)
                HomeActivity.setBusy(true)
                if (DashboardCardManager.lastActionFailed == null) {
                    DashboardCardManager.lastActionFailed = false
                }
                // The thank-you screen gets the number with the plus put back, e.g. "91" and
                // "9876543210" give "+919876543210"; this screen is not finished here.
                MobileVerificationThankYouActivity.start(activity, "+$countryCode$mobile", "fromVerifyMobile")
            }) { error ->
                progressVisibility.set(View.GONE)
                handleApiError(activity, error)
            }
        disposables?.add(disposable)
    }

    /** The submit button sends the code, or the number while the form is open; the link resends. */
    fun onVerifyClick(view: View) {
        // R.id.hintText is the resend link: it resends only once the countdown has enabled it and
        // otherwise does nothing.
        if (view.id == R.id.hintText) {
            if (linkEnabled.get()) sendOtp(true)
            return
        }
        if (formVisibility.get() == View.VISIBLE) {
            // Emptiness is checked before format so each case gets its own message;
            // onMobileTextChanged clears the message on the next edit.
            if (mobileNumber.get().isNullOrEmpty()) {
                mobileError.set(activity.getString(R.string.please_enter_mobile_no))
            } else if (!isValidMobileNumber(mobileNumber.get(), countryCode.get())) {
                mobileError.set(activity.getString(R.string.please_enter_valid_phone_no))
            } else {
                sendOtp(false)
            }
        } else {
            // Null fields become empty strings, and the plus is stripped to match what verifyOtp
            // expects.
            verifyOtp(countryCode.get()?.removePrefix("+") ?: "", mobileNumber.get() ?: "")
        }
    }

    /** Changing the number reopens the form; the code sent to the old number no longer counts. */
    fun onActionClick(view: View) {
        resendTimer?.cancel()
        otpId = null
        otp.set("")
        formVisibility.set(View.VISIBLE)
        // Hiding the code section returns to the form state, which onVerifyClick reads to choose
        // sending a code over verifying one.
        otpSectionVisibility.set(View.GONE)
        messageVisibility.set(View.GONE)
    }

    fun onCountryCodeClick(view: View) {
        // Type 5 is what onActivityResult checks as masterDataType "5" for results under request
        // 1000.
        NumberSelectionActivity.start(activity, 5, "")
    }

    fun onMobileTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        mobileError.set("")
        // Resets the field background together with the error text.
        background.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == 200) {
            // Takes the first run of six digits, e.g. "Code 48291376" gives "482913"; a missing
            // message becomes the text "null", matches nothing and leaves otp unchanged.
            val matcher = Pattern.compile("\\d{6}").matcher("${data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)}")
            if (matcher.find()) otp.set(matcher.group(0))
        } else if (requestCode == 1000 && data.getStringExtra("masterDataType") == "5") {
            // The picker returns the country as JSON under "result"; a missing result or a country
            // without call_prefix leaves code and length as they were.
            val country = Gson().fromJson(data.getStringExtra("result"), Country::class.java)
            if (country?.call_prefix != null) {
                countryCode.set("+${country.call_prefix}")
                maxLength.set(getMobileNumberLength(countryCode.get()))
            }
        }
    }

    fun onCleared() {
        // Without cancelling, the countdown would keep writing to the fields after the screen is
        // gone; disposing keeps pending replies from reaching them.
        resendTimer?.cancel()
        disposables?.dispose()
        disposables = null
    }
}
