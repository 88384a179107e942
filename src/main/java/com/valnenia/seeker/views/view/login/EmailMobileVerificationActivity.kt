/*
 * Runs the OTP entry screen that verifies an email address or mobile number, and returns the
 * outcome to the screen that started it. onCreate calls initialize, which reads the intent extras
 * and a JSON-encoded VerificationData, builds an OtpVerificationViewModel and subscribes to it
 * through java.util.Observer. The view model then sends OtpEvent and ButtonEvent values to
 * update(), which either changes the UI or ends the activity with a result intent. An SMS receiver
 * lives from onStart to onStop, and consent results that come back with RESULT_OK are passed on to
 * the view model.
 */
package com.valnenia.seeker.views.view.login

import activitybase.ThemedActivity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.getScreenWidth
import com.valnenia.seeker.views.utils.getThemeDrawable
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import app.config2.SessionStore
import app.databinding.OtpVerificationBinding
import com.google.gson.Gson
import app.login.OtpVerificationViewModel
import app.startup.SmsRetrieverReceiver
import java.util.Observable
import java.util.Observer

class EmailMobileVerificationActivity : ThemedActivity(), Observer {
    private var isEmailOtp = false
    private var jobId:Long = 0L
    private var isSignUp: Boolean = false
    private var addMobile: Boolean = false
    private var isRegisterClaim: Boolean = false
    private var countryCode: String? = ""
    private var phoneOrEmail: String? = ""
    private var verificationType: String? = ""
    private var type: String = ""
    /**
     * Request code used when launching the SMS consent intent. onActivityResult does not compare
     * it and forwards whatever code arrives.
     */
    private val requestCode: Int = 200
    private var smsReceiver: SmsRetrieverReceiver? = null
    private var verificationData: com.valnenia.seeker.views.view.profilebuilding.VerificationData? = null
    private var isoCode: String? = ""
    private var updateProfile: Boolean = false
    private var progress: Int = 0
    private var weightage: Int = 0
    private lateinit var verificationViewModel: OtpVerificationViewModel
    private lateinit var binding: OtpVerificationBinding
    private var email:String? = ""
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        //Analytics
        AnalyticsTrackingUtils.getInstance(this).trackScreen("OTP_SCREEN")

    }

    /**
     * Runs on OTP_EMAIL to switch the screen into email mode. It uses email as the target and
     * repeats the heading, cell sizing, SMS consent start and completion hookup that initialize
     * performs.
     */
    private fun setupOtpScreen() {
        isEmailOtp = true
        this.phoneOrEmail = email
        if (updateProfile) {
            verificationViewModel.verifyText.set(resources.getString(R.string.update_your_profile))
            binding.toolbarInclude.tvAeadValue.text = resources.getString(R.string._8_ahead, progress.toString())
            setupSeekBarPercent(updateProfile,binding.toolbarInclude.progressBar,weightage,progress,binding.toolbarInclude.tvProgress)
        } else {
            verificationViewModel.verifyText.set(resources.getString(R.string.mns_enter_otp))
        }
        adjustOtpItemSize()
        verificationViewModel.startSmsConsent()
        binding.otpView.setOtpCompletionListener {
            verificationViewModel.submitOtp(it);
        };
    }

    /**
     * Must run before any other member touches binding or verificationViewModel, because both are
     * lateinit and are only assigned here.
     */
    private fun initialize() {
        binding = DataBindingUtil.setContentView<OtpVerificationBinding>(
            this,
            R.layout.activity_email_mobile_verification
        )
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            if (extras != null) {
                isEmailOtp = extras.getBoolean("otpIsEmail", false)
                addMobile = extras.getBoolean("addMobile", false)
                // type and jobId change only when their keys are present. Whatever they hold is
                // echoed back in the result intents that update() builds.
                if (intent != null && extras.containsKey("type")) {
                    type = extras.getString("type", "")
                }
                if (intent != null && extras.containsKey("jobId")) {
                    jobId = extras.getLong("jobId", 0L)
                }
                // Gson returns null for a null JSON string, so a missing "verificationData" extra
                // leaves verificationData null. The fields below then keep their empty-string
                // defaults.
                verificationData = Gson().fromJson(
                    intent.extras!!.getString("verificationData"),
                    VerificationData::class.java
                )
            }
            verificationData?.let {
                isSignUp = it.isSignUp
                isRegisterClaim = it.isRegisterClam
                countryCode = it.countryCode
                isoCode = it.isoCode
                phoneOrEmail = it.phoneOrEmail
                verificationType = it.type
                email = it.email
            }
        }
        // The !! casts need VerificationData to supply non-null countryCode, isoCode, phoneOrEmail
        // and email. A null in any of them throws here, before the screen is usable.
        verificationViewModel = OtpVerificationViewModel(
            this, isEmailOtp, countryCode!!, isoCode!!, phoneOrEmail!!, isSignUp,
            isRegisterClaim, verificationType, updateProfile, progress, weightage,email!!,addMobile
        )
        binding.setViewModel(verificationViewModel)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this,supportActionBar,updateProfile)
        binding.resendText.setPadding(resources.getDimension(R.dimen.spacing_large).toInt(),0,0,0)
        // The heading is picked in priority order: profile update, then email, then add-mobile,
        // then mobile verification. For example, if both isEmailOtp and addMobile are true, the
        // heading reads verify_email.
        if (updateProfile) {
            verificationViewModel.verifyText.set(resources.getString(R.string.update_your_profile))
            binding.toolbarInclude.tvAeadValue.text = resources.getString(R.string._8_ahead, progress.toString())
            setupSeekBarPercent(updateProfile,binding.toolbarInclude.progressBar,weightage,progress,binding.toolbarInclude.tvProgress)
        } else if (isEmailOtp) {
            verificationViewModel.verifyText.set(resources.getString(R.string.verify_email))
        } else if(addMobile){
            verificationViewModel.verifyText.set(resources.getString(R.string.pa_add_mobile_number))
        }
        else {
            verificationViewModel.verifyText.set(resources.getString(R.string.verify_mobile_number))
        }
        adjustOtpItemSize()
        verificationViewModel.startSmsConsent()
        // When all digits have been typed, the view calls this listener with the complete code,
        // which is then submitted.
        binding.otpView.setOtpCompletionListener {
            verificationViewModel.submitOtp(it);
        };
        // Without this subscription update() would never be called and no verification result
        // could be returned.
        observeViewModel(verificationViewModel)
    }

    /**
     * A fresh receiver is created on each onStart. It is exported but restricted to senders
     * holding SmsRetriever.SEND_PERMISSION, so only the SMS retriever service can deliver
     * SMS_RETRIEVED_ACTION. A consent request launches the system intent with requestCode, and a
     * timeout is ignored.
     */
    private fun registerSmsReceiver() {
        smsReceiver = SmsRetrieverReceiver()
        smsReceiver!!.setListener(object : SmsRetrieverReceiver.SmsListener {
            override fun onConsentRequired(intent: Intent) {
                startActivityForResult(intent, requestCode)
            }

            override fun onTimeout() {
            }
        })
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(
            this,
            smsReceiver,
            filter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Sizes six square OTP cells to fill the screen width. For example, with a width of 1080px,
     * spacing_large of 24px (48 for both margins) and _12sdp of 30px (180 for six gaps), each cell
     * is (1080 - 228) / 6 = 142px.
     */
    private fun adjustOtpItemSize() {
        val margins = resources.getDimension(R.dimen.spacing_large).toInt() * 2
        val itemSpace =
            resources.getDimension(com.valnenia.seeker.views.R.dimen._12sdp).toInt() * 6
        val itemDimen = (getScreenWidth() - (margins + itemSpace)) / 6

        binding.otpView.setItemHeight(itemDimen)
        binding.otpView.setItemWidth(itemDimen)
    }


    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Only RESULT_OK results reach the view model, so a declined or cancelled consent is dropped.
     * The superclass still sees every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            verificationViewModel.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Ignores any payload other than OtpEvent or ButtonEvent from the view model. OTP_VERIFIED and
     * OTP_CLAIM both finish the activity with RESULT_OK. OTP_CLAIM also returns the OTP id, the
     * entered code, a claim marker and the number, so the caller can finish a claim flow.
     */
    override fun update(
        observable: Observable?,
        o: Any?
    ) {
        if (observable is OtpVerificationViewModel && o is OtpEvent) {
            if (o == OtpEvent.OTP_VERIFIED) {
                val intent = Intent()
                intent.putExtra("type",type)
                intent.putExtra("jobId",jobId)
                setResult(RESULT_OK,intent)
                finish()
            } else if (o == OtpEvent.OTP_RECEIVED) {
                // Switches the continue button to the themed accent drawable once a code has
                // arrived.
                binding.continueButton.background = getThemeDrawable(this, R.attr.accentButtonTheme)
            } else if (o == OtpEvent.OTP_CLAIM) {
                val intent = Intent()
                intent.putExtra(
                    SessionStore.OtpKeys.ID.value,
                    verificationViewModel.otpResponse?.id
                )
                intent.putExtra("OTP_ENTER", verificationViewModel.otp)
                intent.putExtra("OTP_CLAM_TYPE", "OTP_CLAM_TYPE")
                intent.putExtra("No", verificationViewModel.emailOrPhoneNo)
                intent.putExtra("type",type)
                intent.putExtra("jobId",jobId)
                setResult(RESULT_OK, intent)
                finish()
            } else if (o == OtpEvent.OTP_EMAIL) {
               setupOtpScreen()
            }
        } else if (observable is OtpVerificationViewModel && o is ButtonEvent) {
            if (o == ButtonEvent.BTN_VERIFY_VIS) {
                binding.continueButton.visibility = View.VISIBLE
            } else if (o == ButtonEvent.BTN_VERIFY_GONE) {
                binding.continueButton.visibility = View.GONE
            }
        }
    }

    /**
     * Up navigation always consumes the event. In profile-update mode it finishes directly and
     * suspends APOPHandler; otherwise it behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if(updateProfile) {
                finish()
                APOPHandler.suspendHandling()
            }else
                onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        AnalyticsUtils.sendAnalyticsScreen("OTP_SCREEN")
        super.onResume()
    }

    override fun onDestroy() {
        // Clears view model state when the screen is destroyed. This is safe only because
        // initialize in onCreate has already assigned the lateinit field.
        verificationViewModel.reset()
        super.onDestroy()
    }

    /**
     * Screen-level outcomes that update() reacts to when the view model notifies its observers.
     */
    enum class OtpEvent {
        OTP_VERIFIED,
        OTP_RECEIVED,
        OTP_CLAIM,
        OTP_EMAIL
    }

    /**
     * Tells update() whether to show or hide the continue button.
     */
    enum class ButtonEvent {
        BTN_VERIFY_VIS,
        BTN_VERIFY_GONE
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unregister call in onStop, so SMS broadcasts are received only while the
        // activity is started.
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Removes the receiver created by the most recent onStart, which keeps each start and stop
        // cycle balanced.
        unregisterReceiver(smsReceiver)
    }

}
