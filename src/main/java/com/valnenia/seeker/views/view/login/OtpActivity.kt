/*
 * Runs the screen where the user enters a six-digit one-time code sent to an email address or
 * phone number. The companion launchers pack the launch options into intent extras. onCreate reads
 * them back into fields, builds an OtpVerificationViewModel from them and subscribes to it as a
 * java.util.Observer. Between onStart and onStop an SMS Retriever receiver is registered, and the
 * consent screen it requests returns its result to the view model. The view model reports outcomes
 * through update, which either enables the submit button or sets a result and finishes.
 */
package com.valnenia.seeker.views.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.getScreenWidth
import com.valnenia.seeker.views.utils.getThemeDrawable
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import app.config2.SessionStore
import app.databinding.OtpVerificationBinding2
import app.startup.SmsRetrieverReceiver
import app.login.OtpVerificationViewModel
import java.util.Observable
import java.util.Observer

class OtpActivity : ThemedActivity(), Observer {

    /**
     * Request code for the SMS consent screen. onActivityResult does not check it, and hands it on
     * to the view model.
     */
    private val requestCode = 200
    private lateinit var binding: OtpVerificationBinding2
    private lateinit var viewModel: OtpVerificationViewModel
    private var isSignUp = false
    private var isEmail = false
    private var registerClaim: Boolean = false
    private var countryCode = ""
    private var mobileOrEmail = ""
    private var type = ""
    private var addMobile = false
    private var fromApop: Boolean = false
    /**
     * Both weightage fields stay 0 unless the activity was launched through start, which is the
     * only launcher that puts these extras.
     */
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0


    // CAPTURE OTP
    private var smsReceiver: SmsRetrieverReceiver? = null

    /**
     * Three launchers share the same extra keys, and setupViews reads back those keys.
     * startForResult and startFromContext omit the weightage and is_from_apop extras, so those
     * screens run with 0, 0 and false.
     */
    companion object {
        fun start(
            context: ThemedActivity,
            isEmail: Boolean,
            countryCode: String,
            phoneOrEmail: String,
            isSignUp: Boolean,
            registerClaim: Boolean,
            type: String?,
            addMobile: Boolean,
            currentWeightage: Int,
            totalWeightage: Int,
            fromApop: Boolean,
        ) {
            // Inside run the Intent is the receiver, so each putExtra and the startActivity call
            // all use this same intent.
            Intent(context, OtpActivity::class.java).run {
                putExtra("type", type)
                putExtra("otpIsEmail", isEmail)
                putExtra("otpCountryCode", countryCode)
                putExtra("otpMobileOrEmail", phoneOrEmail)
                putExtra("otpIsSignUp", isSignUp)
                putExtra("otpRegisterClam", registerClaim)
                putExtra("addMobile", addMobile)
                putExtra("current_weightage", currentWeightage)
                putExtra("total_weightage", totalWeightage)
                putExtra("is_from_apop", fromApop)
                context.startActivity(this)
            }
        }

        fun startForResult(
            context: Activity,
            isEmail: Boolean,
            countryCode: String,
            phoneOrEmail: String,
            isSignUp: Boolean,
            registerClaim: Boolean,
            type: String,
            addMobile: Boolean
        ) {
            val intent = Intent(context, OtpActivity::class.java).apply {
                putExtra("otpIsEmail", isEmail)
                putExtra("otpCountryCode", countryCode)
                putExtra("otpMobileOrEmail", phoneOrEmail)
                putExtra("otpIsSignUp", isSignUp)
                putExtra("otpRegisterClam", registerClaim)
                putExtra("type", type)
                putExtra("addMobile", addMobile)
            }
            // The caller receives the result set in update under request code 1005.
            context.startActivityForResult(intent, 1005)
        }

        fun startFromContext(
            context: Context,
            isEmail: Boolean,
            countryCode: String,
            phoneOrEmail: String,
            isSignUp: Boolean,
            registerClaim: Boolean,
            type: String,
            addMobile: Boolean
        ) {
            val intent = Intent(context, OtpActivity::class.java).apply {
                putExtra("otpIsEmail", isEmail)
                putExtra("otpCountryCode", countryCode)
                putExtra("otpMobileOrEmail", phoneOrEmail)
                putExtra("otpIsSignUp", isSignUp)
                putExtra("otpRegisterClam", registerClaim)
                putExtra("type", type)
                putExtra("addMobile", addMobile)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Must run from onCreate before anything touches binding or viewModel, because both are
     * lateinit. onDestroy and update rely on it having run.
     */
    private fun setupViews() {
        // DATA BINDING
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)

        // SETUP FROM ARGUMENTS
        if (intent != null && intent.extras != null) {
            intent.extras?.let { extras ->
                // EXTRA FOR COMING FROM SIGN UP FLOW
                isSignUp = extras.getBoolean("otpIsSignUp", false)
                isEmail = extras.getBoolean("otpIsEmail", false)
                // EXTRA FOR IDENTIFYING EMAIL OR MOBILE
                isEmail = extras.getBoolean("otpIsEmail", false)
                addMobile = extras.getBoolean("addMobile", false)
                // EXTRA FOR COMING FROM REGISTER CLAM
                registerClaim = extras.getBoolean("otpRegisterClam", false)
                // When a key is missing or its value is null, Bundle.getString returns the given
                // default. For example, start called with type = null leaves type as "".
                countryCode = extras.getString("otpCountryCode", "")
                mobileOrEmail = extras.getString("otpMobileOrEmail", "")
                type = extras.getString("type", "")
                // The containsKey guards leave the field at its initial value when the key is
                // absent, which matches the getInt/getBoolean defaults anyway.
                if (extras.containsKey("current_weightage")) {
                    currentWeightage = extras.getInt("current_weightage", 0)
                }
                if (extras.containsKey("total_weightage")) {
                    totalWeightage = extras.getInt("total_weightage", 0)
                }
                if (extras.containsKey("is_from_apop")) {
                    fromApop = extras.getBoolean("is_from_apop", false)
                }
            }
        }
        // VIEW MODEL SETUP
        viewModel = OtpVerificationViewModel(
            this,
            isEmail,
            countryCode,
            "",
            mobileOrEmail,
            isSignUp,
            registerClaim,
            type,
            fromApop,
            currentWeightage,
            totalWeightage,
            if (isEmail) mobileOrEmail else "",
            addMobile
        )
        binding.setViewModel(viewModel)

        // SETUP TOOLBAR
        setSupportActionBar(binding.toolbar)
        // The up arrow shows outside sign-up, and in sign-up only for a register claim. This
        // matches the cases in which onBackPressed lets the user leave.
        if (isSignUp) {
            if (registerClaim) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                setToolbarIcon(this, supportActionBar, fromApop)
            }
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setToolbarIcon(this, supportActionBar, fromApop)
        }

        // SETUP LEFT PADDING
        binding.otpView.setPadding(resources.getDimension(R.dimen.spacing_large).toInt(), 0, 0, 0)

        // In the APOP flow a progress header appears. The label shows currentWeightage, and the
        // seek bar is filled from totalWeightage and currentWeightage.
        if (fromApop) {
            viewModel.screenTitle.set(resources.getString(R.string.update_your_profile))
            binding.progressBinding.tvAeadValue.text =
                resources.getString(R.string._8_ahead, "$currentWeightage")
            setupSeekBarPercent(
                fromApop,
                binding.progressBinding.progressBar,
                totalWeightage,
                currentWeightage,
                binding.progressBinding.tvProgress
            )
        } else {
            viewModel.screenTitle.set(resources.getString(R.string.mns_enter_otp))
        }

        // Called after the content view is bound, because it writes sizes into binding.otpView.
        setOtpItemSize()

        // START LISTENING FOR SMS
        viewModel.startSmsConsent()

        // RETRIEVE OTP CODE
        binding.otpView.setOtpCompletionListener {
            // The listener fires once all slots are filled, and it submits the entered code to the
            // view model.
            viewModel.submitOtp(it)
        }

        // SETUP LISTENERS
        observeViewModel(viewModel)
    }

    /**
     * A new receiver is created on each onStart and kept in smsReceiver, so that onStop
     * unregisters the same instance. SEND_PERMISSION limits which senders can deliver the
     * broadcast. It is registered as exported because the broadcast comes from outside the app.
     */
    private fun registerSmsReceiver() {
        smsReceiver = SmsRetrieverReceiver()
        smsReceiver?.setListener(object : SmsRetrieverReceiver.SmsListener {
            override fun onTimeout() {}

            // Opens the system consent screen. Its result comes back through onActivityResult with
            // request code 200.
            override fun onConsentRequired(intent: Intent) {
                this@OtpActivity
                    .startActivityForResult(intent, requestCode)
            }
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(
            this,
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Splits the screen width into six square slots after removing two side paddings and six gaps.
     * For example, width 1080, spacing_large 48 and _12sdp 36 give 1080 - (96 + 216) = 768, and
     * 768 / 6 = 128 px per slot. Integer division drops any remainder.
     */
    private fun setOtpItemSize() {
        val otpViewSize =
            getScreenWidth() - ((resources.getDimension(R.dimen.spacing_large).toInt() * 2) + (resources
                .getDimension(R.dimen._12sdp).toInt() * 6))
        val viewSize = otpViewSize / 6
        binding.otpView.setItemHeight(viewSize)
        binding.otpView.setItemWidth(viewSize)
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Only RESULT_OK results reach the view model, so a declined consent or a cancelled child
     * screen is ignored. The superclass call happens in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, intent)
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Back does nothing in a sign-up that is not a register claim, or in a non-sign-up screen
     * opened from APOP. Every other case leaves the screen normally.
     */
    override fun onBackPressed() {
        if (isSignUp) {
            if (registerClaim) {
                super.onBackPressed()
            }
        } else {
            if (!fromApop) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Tracking runs after setupViews, once the screen is built.
        TrackerProvider.getInstance(this).trackLoginScreen("OTP_SCREEN")
    }

    override fun onDestroy() {
        // Stops the view model's timer so it does not keep running after the activity is gone.
        viewModel.cancelTimer()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // From APOP, onBackPressed would ignore the press. Up therefore finishes the screen
            // directly and suspends APOP handling.
            if (fromApop) {
                finish()
                APOPHandler.suspendHandling()
            } else {
                onBackPressed()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        ScreenTracker.trackScreen("OTP_SCREEN")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // ENABLE SMS RECEIVER
        registerSmsReceiver()
    }

    /**
     * Undoes the registration made in onStart, so the receiver is only active while the screen is
     * started.
     */
    override fun onStop() {
        super.onStop()
        // DISABLE SMS RECEIVER
        unregisterReceiver(smsReceiver)
    }

    /**
     * Only OtpEvent values sent by the OtpVerificationViewModel are acted on. Any other
     * notification is ignored.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (observable is OtpVerificationViewModel && o is EmailMobileVerificationActivity.OtpEvent) {
            if (o == EmailMobileVerificationActivity.OtpEvent.OTP_VERIFIED) {
                // A verified code ends the screen with RESULT_OK and no extras.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else if (o == EmailMobileVerificationActivity.OtpEvent.OTP_RECEIVED) {
                // When a code arrives, the submit button gets the accent background and
                // verification is enabled.
                binding.submitButton
                    .background = this.getThemeDrawable(R.attr.accentButtonTheme)
                viewModel.verifyEnabled.set(true)
            } else if (o == EmailMobileVerificationActivity.OtpEvent.OTP_CLAIM) {
                // For a claim, the caller gets the OTP id from the view model's response (null
                // when there is no response), the entered code and a marker extra.
                val intent = Intent()
                intent.putExtra(SessionStore.OtpKeys.otpIdKey(), viewModel.otpResponse?.id)
                intent.putExtra("OTP_ENTER", viewModel.otp)
                intent.putExtra("OTP_CLAM_TYPE", "OTP_CLAM_TYPE")
                //Analytics
                TrackerProvider.getInstance(this).trackSimpleEvent("MMP_Verify_Mobile_Number", "OTP_SCREEN")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    enum class OtpStatus {
        OTP_VERIFIED,
        OTP_RECEIVED,
        OTP_CLAIM
    }

}
