/*
 * Runs mobile number verification by one-time code. setupViews parses an optional
 * UpdateVerifyMobileModel from the "data" extra, binds a VerifyMobileViewModel, asks it to request
 * SMS consent and routes code completion to verifyOtp. Between onStart and onStop an
 * SmsRetrieverReceiver is registered that can launch a consent screen for result. That result goes
 * back to the view model through onActivityResult. The view model also notifies this activity as
 * an Observer, where FOCUS_PIN_VIEW brings up the keyboard after a delay, and onDestroy calls
 * onCleared on it.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import activitybase.ThemedActivity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.VerifyMobileViewModel
import app.databinding.OtpVerifyBinding
import app.startup.SmsRetrieverReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifyMobileModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.showKeyboard
import java.util.Observable
import java.util.Observer

class VerifyMobileNumberActivity : ThemedActivity(),Observer {

    private lateinit var binding : OtpVerifyBinding

    private lateinit var viewModel: VerifyMobileViewModel

    private lateinit var smsReceiver: SmsRetrieverReceiver

    /**
     * Tags the consent screen launched from the receiver, so its result comes back with this code.
     */
    private val requestCode = 200

    /**
     * Set in setupViews from the intent, false when the extra is absent, and passed to the view
     * model.
     */
    private var isFromVerifyMobileScreen = false

    companion object {

        /**
         * The context must be a ThemedActivity, because after launching it is cast and finished,
         * which drops the caller from the back stack. A null model leaves out the "data" extra.
         */
        fun startWithModel(context: Context, model: UpdateVerifyMobileModel?, isFromVerifyMobileScreen:Boolean) {
            val intent = Intent(context, VerifyMobileNumberActivity::class.java)
            if (null != model) intent.putExtra("data", Gson().toJson(model))
            intent.putExtra("is_from_verify_mobile_screen",isFromVerifyMobileScreen)
            context.startActivity(intent)
            (context as ThemedActivity).finish()
        }

        fun start(context: Context, data: String?) {
            val intent = Intent(context, VerifyMobileNumberActivity::class.java)
            if (null != data) intent.putExtra("data", data)
            context.startActivity(intent)
        }

        /**
         * Sends the part after '+' in the view model's country code, e.g. "+91" splits into "" and
         * "91" and sends "91", together with the current text of inputSecondary. A country code
         * without '+' has no second element and throws.
         */
        private fun submitOtp(activity: VerifyMobileNumberActivity, otp: String) {
            val viewModel = activity.viewModel
            val countryCode = viewModel.countryCode.get().toString().split("+")[1]
            viewModel.verifyOtp(countryCode, activity.binding.inputSecondary.text.toString())
        }

        /**
         * Shows the keyboard for otpView. It is reached only through update's delayed post.
         */
        private fun focusOtpView(activity: VerifyMobileNumberActivity) {
            val otpEdt = activity.binding.otpView
            showKeyboard(otpEdt)
        }

    }

    private fun setupViews() {
        // Missing extras or a missing key leave the flag false.
        isFromVerifyMobileScreen = if (intent?.extras != null && intent.extras!!.containsKey("is_from_verify_mobile_screen")) intent.extras!!.getBoolean("is_from_verify_mobile_screen") else false
        val data: String? = if (intent?.extras != null && intent.extras!!.containsKey("data")) intent.extras!!.getString(
            "data"
        ) else {
            ""
        }
        // Unlike the other review screens there is no default here, so with no data the empty
        // input makes Gson return null and the view model receives a null model.
        val model = Gson().fromJson(data, UpdateVerifyMobileModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile_number)
        viewModel = VerifyMobileViewModel(this, model,isFromVerifyMobileScreen)
        binding.setModel(viewModel)
        observeViewModel(viewModel)
        ScreenTracker.trackScreen("USER_ENGAGEMENT_VERIFY_MOBILE_SCREEN")
        AnalyticsTrackingUtils.TrackerProvider.getInstance(this)
            .trackLoginScreen("USER_ENGAGEMENT_VERIFY_MOBILE_SCREEN")
        // Starts the consent request once per setupViews. SMS_RETRIEVED broadcasts are picked up
        // by the receiver registered in onStart.
        viewModel.requestSmsConsent()

        // submitOtp lives in the companion object, so the activity is passed in explicitly.
        binding.otpView.setOtpCompletionListener { otp ->
            submitOtp(
                this@VerifyMobileNumberActivity,
                otp
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is lateinit, so this relies on setupViews having run in onCreate.
        viewModel.onCleared()
    }

    private fun registerSmsReceiver() {
        // A new receiver is created on each onStart, replacing the one unregistered in the
        // previous onStop.
        smsReceiver = SmsRetrieverReceiver()
        smsReceiver.setListener(object : SmsRetrieverReceiver.SmsListener {
            override fun onTimeout() {}

            override fun onConsentRequired(intent: Intent) {
                // Opens the consent screen; its result returns through onActivityResult with
                // requestCode 200.
                startActivityForResult(
                    intent,
                    requestCode
                )
            }

        })

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver. It is
        // exported because Google Play services sends the broadcast from outside the app.
        ContextCompat.registerReceiver(
            this,
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            Context.RECEIVER_EXPORTED
        )
    }

    override fun onStart() {
        super.onStart()
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is active only between onStart
        // and onStop.
        unregisterReceiver(smsReceiver)
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, whatever its requestCode, goes to the view model before super runs.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Events the view model sends through update. FOCUS_PIN_VIEW is the only one.
     */
    enum class ViewEvent {
        FOCUS_PIN_VIEW;
    }

    override fun update(observable: Observable?, data: Any?) {
        // Notifications from other observables, or with data that is not a ViewEvent, are ignored.
        if (observable is VerifyMobileViewModel && data is ViewEvent ) {
            when (data) {
                // The focus and keyboard request runs 500 ms later on the main thread, not at
                // once.
                ViewEvent.FOCUS_PIN_VIEW -> Handler(Looper.getMainLooper()).postDelayed({
                    focusOtpView(
                        this
                    )
                }, 500)
                else -> Unit
            }
        }
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen.
    }
}
