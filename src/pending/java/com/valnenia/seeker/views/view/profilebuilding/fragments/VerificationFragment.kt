/*
 * Runs a one-time-code verification screen. The arguments carry a JSON-encoded VerificationData,
 * which seeds an OtpViewModel; the layout binding shows that view model, and this fragment
 * observes it through java.util.Observer. Entered codes flow from the otpView completion listener
 * into the view model. The view model reports back through update with OtpEvent or
 * ButtonVisibilityEvent values, which the fragment turns into result Intents for the host activity
 * or into view changes. While the fragment is started, an SmsConsentHelper receiver listens for
 * SMS Retriever broadcasts and launches a consent activity whose result goes back to the view
 * model.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import bc.FragmentVerificationBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import eh.OtpViewModel
import java.util.Observable
import java.util.Observer
import lc.SmsConsentHelper
import qe.OnVerificationCallbackReceived
import xb.Keys

/**
 * Doubles as an Observer so it can receive events from an OtpViewModel; the two enums at the end
 * define the event values it reacts to.
 */
class VerificationFragment : BaseFragment(), Observer {

    /**
     * These flags and the strings below start false or empty and are overwritten from the
     * verificationData argument; if that argument is absent, the view model is built with these
     * defaults.
     */
    private var isEmail = false
    private var isSignUp = false
    private var isRegisterClaim = false
    private var smsConsentHelper: SmsConsentHelper? = null

    /**
     * Selects the progress-header branch in initViewModel and switchToEmailVerification. There,
     * progress fills the ahead text and, with maxProgress, goes to ViewUtils.updateProgressView.
     */
    private var isUpdateProfile = false
    private var progress = 0
    private var maxProgress = 0

    /**
     * Assigned in onAttach from the host activity; it receives the result Intent on OTP_VERIFIED
     * and OTP_CLAIM.
     */
    private lateinit var mCallback: OnVerificationCallbackReceived
    private lateinit var viewModel: OtpViewModel

    private lateinit var binding: FragmentVerificationBinding

    private var countryCode: String = ""
    private var isoCode: String = ""
    private var phoneOrEmail: String = ""
    private var type: String = ""
    private var email: String = ""


    /**
     * Reads the argument, builds the view model, sets the title, sizes the code boxes, calls
     * sendOtp and wires code completion to onOtpEntered. It writes into binding, so it must run
     * after inflation in onCreateView.
     */
    private fun initViewModel() {
        val gsonObj = Gson()
        // Gson returns null for a null JSON string, so a missing argument skips the let block
        // below instead of throwing here.
        val verificationData = gsonObj.fromJson(arguments?.getString("verificationData")
            , VerificationData::class.java)

        verificationData?.let {
            isSignUp = it.isSignUp
            isEmail = it.isEmail
            isRegisterClaim = it.isRegisterClam
            countryCode = it.countryCode
            isoCode = it.isoCode
            phoneOrEmail = it.phoneOrEmail
            type = it.type
            email = it.email
        }

        // Initialize ViewModel with all parameters
        viewModel = OtpViewModel(
            context = appContext,
            isEmail = isEmail,
            countryCode = countryCode,
            isoCode = isoCode,
            phoneOrEmail = phoneOrEmail,
            isSignUp = isSignUp,
            isRegisterClaim = isRegisterClaim,
            type = type,
            isUpdateProfile = isUpdateProfile,
            progress = progress,
            maxProgress = maxProgress,
            email = email
        )

        // Set the ViewModel to binding
        binding.viewModel = viewModel

        if (isUpdateProfile) {
            viewModel.titleLiveData.value = resources.getString(R.string.update_your_profile)
            binding.apopView.tvAhead.text = resources.getString(R.string._8_ahead, progress.toString())
            ViewUtils.updateProgressView(isUpdateProfile, binding.apopView.pbWeightage, maxProgress,
                progress, binding.apopView.tvProgress)
        } else {
            viewModel.titleLiveData.value = resources.getString(R.string.mns_enter_otp)
        }

        // Setup OTP view dimensions
        setupOtpItemSize()

        // Start OTP process
        viewModel.sendOtp()

        // Set up OTP completion listener
        binding.otpView.setOtpCompletionListener { otp ->
            viewModel.onOtpEntered(otp)
        }
    }

    /**
     * Tags the consent activity launch; onActivityResult passes the returned request code on to
     * the view model without comparing it to this value.
     */
    private val requestCode = 200

    /**
     * Creates a fresh helper on each call, so every onStart gets a new receiver instance. The
     * consent intent it yields is launched for a result, and timeouts do nothing.
     */
    private fun registerSmsReceiver() {
        smsConsentHelper = SmsConsentHelper()
        smsConsentHelper!!.registerForConsent(object : SmsConsentHelper.ConsentListener {
            override fun onConsentIntent(intent: Intent) {
                startActivityForResult(intent, requestCode)
            }

            override fun onTimeout() {
            }
        })

        // Register the SMS broadcast receiver
        activity?.registerReceiver(smsConsentHelper,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
    }

    private fun setupOtpItemSize() {
        val otpMargin =
            resources.getDimension(R.dimen.spacing_large).toInt() * 2
        val otpSpacing =
            resources.getDimension(R.dimen._12sdp).toInt() * 6
        val otpItem: Int

        // Six equally sized boxes across the screen width
        otpItem = (ViewUtils.getScreenWidth() - (otpMargin + otpSpacing)) / 6
        // Height equals width, so each box is square.
        binding.otpView.itemHeight = otpItem
        binding.otpView.itemWidth = otpItem
    }

    override fun onAttach(context: Context) {
        try {
            // The host activity is cast to OnVerificationCallbackReceived; when the cast fails,
            // the exception is caught and mCallback stays unassigned.
            mCallback = activity as OnVerificationCallbackReceived
        } catch (e: ClassCastException) {
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance(appContext).trackEvent("OTP_SCREEN")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created before initViewModel because that method writes into binding and
        // its child views.
        binding = FragmentVerificationBinding.inflate(inflater, container, false)
        initViewModel()
        return binding.root
    }


    override fun onDestroy() {
        // This covers a fragment destroyed before onCreateView ran, where viewModel was never
        // assigned and reading it would throw.
        if (::viewModel.isInitialized) {
            viewModel.release()
        }

        super.onDestroy()
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on initViewModel having run in onCreateView, since reading the lateinit viewModel
        // earlier would throw.
        observeViewModel(viewModel)
    }

    /**
     * Registering here and unregistering in onStop keep the receiver active only between start and
     * stop.
     */
    override fun onStart() {
        super.onStart()
        // Register for SMS consent
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Unregister the SMS receiver
        activity?.unregisterReceiver(smsConsentHelper)
    }

    // Handle the result from SMS consent dialog
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result is forwarded; a cancelled consent dialog is dropped without
        // telling the view model.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onSmsActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        ScreenTracker.trackScreen("OTP_SCREEN")
        super.onResume()
    }

    // Observable callback method
    override fun update(o: Observable?, arg: Any?) {
        // Only events from an OtpViewModel with an OtpEvent or ButtonVisibilityEvent argument are
        // handled; anything else is ignored.
        if (o is OtpViewModel && arg is OtpEvent) {
            when (arg) {
                OtpEvent.OTP_VERIFIED -> {
                    // A verified code yields an empty Intent, while OTP_CLAIM below packs the
                    // response id, the entered code, a claim-type marker and the number.
                    mCallback.onVerificationResult(Intent())
                }
                OtpEvent.OTP_RECEIVED -> {
                    // Switches the button to the accent theme drawable and sets enableVerify once
                    // a code arrives.
                    binding.btnVerify.background = ViewUtils.getThemeDrawable(appContext as AppCompatActivity, R.attr.accentButtonTheme)
                    viewModel.enableVerify.value = true
                }
                OtpEvent.OTP_CLAIM ->{
                    val resIntent = Intent()
                    resIntent.putExtra(Keys.ResponseKeys.getIdKey(), viewModel.otpResponse?.id)
                    resIntent.putExtra("OTP_ENTER", viewModel.enteredOtp)
                    resIntent.putExtra("OTP_CLAM_TYPE", "OTP_CLAM_TYPE")
                    resIntent.putExtra("No",viewModel.number)
                    mCallback.onVerificationResult(resIntent)
                }

                OtpEvent.OTP_EMAIL -> {
                    switchToEmailVerification()
                }
            }
        }
        else if (o is OtpViewModel && arg is ButtonVisibilityEvent) {
            when (arg) {
                ButtonVisibilityEvent.BTN_VERIFY_VIS -> {
                    binding.btnVerify.visibility= View.VISIBLE
                }
                ButtonVisibilityEvent.BTN_VERIFY_GONE -> {
                    binding.btnVerify.visibility= View.GONE
                }
            }
        }
    }

    /**
     * Points the fields at the stored email, then repeats the initViewModel setup on the existing
     * view model: title, box sizing, sendOtp and the completion listener are all set again.
     */
    private fun switchToEmailVerification() {
        isEmail = true
        phoneOrEmail = email

        if (isUpdateProfile) {
            viewModel.titleLiveData.value = resources.getString(R.string.update_your_profile)
            binding.apopView.tvAhead.text = resources.getString(R.string._8_ahead, progress.toString())
            ViewUtils.updateProgressView(
                isUpdateProfile, binding.apopView.pbWeightage, maxProgress,
                progress, binding.apopView.tvProgress
            )
        } else {
            viewModel.titleLiveData.value = resources.getString(R.string.mns_enter_otp)
        }

        // Setup OTP view dimensions
        setupOtpItemSize()

        // Start OTP process
        viewModel.sendOtp()

        // Set up OTP completion listener
        binding.otpView.setOtpCompletionListener { otp ->
            viewModel.onOtpEntered(otp)
        }

    }

    /**
     * Values the view model passes to update; each one maps to one branch there.
     */
    enum class OtpEvent {
        OTP_VERIFIED,
        OTP_RECEIVED,
        OTP_CLAIM,
        OTP_EMAIL
    }
    /**
     * Toggle btnVerify between VISIBLE and GONE in update.
     */
    enum class ButtonVisibilityEvent {
        BTN_VERIFY_VIS,
        BTN_VERIFY_GONE,
    }

}
