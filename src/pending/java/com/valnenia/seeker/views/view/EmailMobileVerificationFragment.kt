/*
 * Runs the OTP step that verifies either an email address or a mobile number inside a host
 * activity. onViewCreated reads the host's VerificationData and builds a VerificationViewModel. It
 * then sets the title, sizes the OTP boxes and asks the view model to request an OTP. As a
 * java.util.Observer of that view model, the fragment handles its events in update: it reports
 * completion to the host's VerificationListener, restyles or toggles the verify button, or starts
 * a second OTP round for email. Between onStart and onStop an SMS consent receiver is registered,
 * and the result of its consent intent passes the SMS text back to the view model.
 */
package com.valnenia.seeker.views.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.login.EmailMobileVerificationActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import databinding.EmailMobileVerificationBinding
import java.util.Observable
import java.util.Observer
import sms.SmsConsentHelper
import viewmodel.VerificationViewModel

/***
 * Purpose: This is the email mobile verification screen. Mobile number of email id verification
 * will be handled using this class.
 *
 * **/
class EmailMobileVerificationFragment(var isEmailVerification: Boolean = false) : BaseFragment(),
    Observer {

    private lateinit var binding: EmailMobileVerificationBinding
    private lateinit var verificationViewModel: VerificationViewModel

    /**
     * The same code launches the SMS consent activity and identifies its result in
     * onActivityResult.
     */
    private val smsRequestCode: Int = 200

    private var smsRetrieverHelper: SmsConsentHelper? = null

    private var data: VerificationData? = null
    private var isSignUp: Boolean = false
    private var isRegisterClaim: Boolean = false
    private var updateProfile: Boolean = false
    private var addMobileNumber: Boolean = false
    private var minLength: Int = 0
    private var maxLength: Int = 0
    /**
     * These defaults remain whenever VerificationData is absent or does not set them. In email
     * verification, countryCode and phoneNumber keep them.
     */
    private var countryCode: String? = ""
    private var isoCode: String? = ""
    private var phoneNumber: String? = ""
    private var email: String? = ""
    private var verificationType: String? = ""

    /**
     * Assigned in onAttach from the host activity, so the host must implement
     * VerificationListener. If the cast fails, the exception is caught and this property stays
     * uninitialized.
     */
    lateinit var verficationListener: VerificationListener
    private var profileModel: ProfileBuildingModel = ProfileBuildingModel()

    interface VerificationListener {
        fun onVerificationCompleted(status: String)
    }

    private fun setupVerification() {
        if (activity is MandatoryDetailsActivity) {
            profileModel = (activity as MandatoryDetailsActivity).getProfileBuildingModel()
        }
        data = profileModel?.verificationData

        data?.let {
            isSignUp = it.isSignUp
            isRegisterClaim = it.isRegisterClam
            addMobileNumber = it.addMobileNumber
            // For a mobile check, the number comes from countryCode and phoneOrEmail when a new
            // number is being added. Otherwise it comes from the nested mobileNumber object.
            if (it.isEmail) isEmailVerification = true else {
                isEmailVerification = false
                if (addMobileNumber) {
                    countryCode = it.countryCode
                    phoneNumber = it.phoneOrEmail
                } else {
                    countryCode = it.mobileNumber?.countryCode
                    phoneNumber = it.mobileNumber?.mobileNumber
                }
            }
            isoCode = it.isoCode
            verificationType = it.type
            email = it.email
        }

        verificationViewModel = VerificationViewModel(
            mContext,
            isEmailVerification,
            countryCode!!,
            isoCode!!,
            phoneNumber!!,
            isSignUp,
            isRegisterClaim,
            verificationType,
            updateProfile,
            minLength,
            maxLength,
            email!!,
            addMobileNumber,
        )
        binding.setViewModel(verificationViewModel)

        // The first matching flag picks the title: updateProfile wins over email, and email wins
        // over adding a mobile number. If none match, the plain verify-mobile title is used.
        if (updateProfile) {
            verificationViewModel.title()
                .set(resources.getString(R.string.update_your_profile))
        } else if (isEmailVerification) {
            verificationViewModel.title()
                .set(resources.getString(R.string.verify_email))
        } else if (addMobileNumber) {
            verificationViewModel.title()
                .set(resources.getString(R.string.pa_add_mobile_number))
        } else {
            verificationViewModel.title()
                .set(resources.getString(R.string.verify_mobile_number))
        }

        // The boxes are sized before the OTP is requested. The completion listener then submits
        // the whole code once every box is filled, and observation of the view model begins last.
        updateOtpBoxSize()
        verificationViewModel.requestOtp()

        binding.otpView.setOtpCompletionListener {
            submitOtp(it)
        }
        observeViewModel(verificationViewModel)
    }

    private fun submitOtp(it: String) {
        verificationViewModel.verifyOtp(it)
    }


    private fun registerSmsReceiver() {
        smsRetrieverHelper = SmsConsentHelper()
        smsRetrieverHelper!!.setListener(object : SmsConsentHelper.SmsConsentListener {
            // The helper passes over an intent, and launching it for a result asks the user to
            // allow sharing the SMS. The answer returns through onActivityResult with
            // smsRequestCode. A failure does nothing here.
            override fun onSuccess(appIntent: Intent) {
                startActivityForResult(
                    appIntent,
                    smsRequestCode
                ) //pass user consent
            }

            override fun onFailure() {
            }
        })
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery of SMS_RETRIEVED_ACTION broadcasts
        // to senders that hold that permission.
        mContext!!.registerReceiver(smsRetrieverHelper, filter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun updateOtpBoxSize() {
        // Each box is square. Its side is the screen width minus twice spacing_large and six times
        // _12sdp, split across six boxes. For example, a width of 1080 px with spacing_large 48 px
        // and _12sdp 36 px gives (1080 − (96 + 216)) / 6 = 128 px. Integer division drops any
        // remainder.
        var pinViewSize =
            (ViewUtils.getScreenWidth() - ((resources
                .getDimension(R.dimen.spacing_large)
                .toInt() * 2) + (resources
                .getDimension(R.dimen._12sdp).toInt() * 6))) / 6

        binding.otpView.setItemHeight(pinViewSize)
        binding.otpView.setItemWidth(pinViewSize)
    }

    private fun observeViewModel(observable: Observable) {
        observable?.addObserver(this)
    }

    /**
     * Called on the OTP_EMAIL event to run a second OTP round for the email. It switches to email
     * mode, copies email into phoneNumber and sets a new title. It then resizes the boxes,
     * requests a fresh OTP and replaces the completion listener.
     */
    private fun showEmailOtp() {
        isEmailVerification = true
        phoneNumber = email
        if (updateProfile) {
            verificationViewModel.title()
                .set(resources.getString(R.string.update_your_profile))
        } else {
            verificationViewModel.title()
                .set(resources.getString(R.string.mns_enter_otp))
        }

        updateOtpBoxSize()
        verificationViewModel.requestOtp()

        binding.otpView.setOtpCompletionListener {
            submitEmailOtp(it)
        }
    }

    private fun submitEmailOtp(it: String) {
        verificationViewModel.verifyOtp(it)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the consent result is handled here: a cancelled result or missing data is dropped,
        // and other request codes go to the superclass.
        if (requestCode == smsRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).toString()
                verificationViewModel.onSmsReceived(message)

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            verficationListener = activity as VerificationListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EmailMobileVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The view model is created in onViewCreated, which may never have run, so release is
        // called only once it exists.
        if (::verificationViewModel.isInitialized) verificationViewModel.release()
        super.onDestroy()
    }

    override fun onResume() {
        ScreenTracker.trackScreen("OTP_SCREEN")
        super.onResume()
    }

    /**
     * Paired with onStop: each start registers a newly created helper, and each stop unregisters
     * the current one.
     */
    override fun onStart() {
        super.onStart()
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        mContext!!.unregisterReceiver(smsRetrieverHelper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVerification()
    }

    override fun update(observable: Observable?, arg: Any?) {
        // Two kinds of event arrive. VerificationEvent drives the flow, and ButtonVisibilityEvent
        // shows or hides the verify button. Any other observable or argument is ignored.
        // OTP_VERIFIED and OTP_CLAIM both report "completed" to the host, and OTP_RECEIVED
        // restyles the verify button with the theme's accentButtonTheme drawable.
        if (observable is VerificationViewModel && arg is EmailMobileVerificationActivity.VerificationEvent) {
            if (arg == EmailMobileVerificationActivity.VerificationEvent.OTP_VERIFIED) {
                verficationListener.onVerificationCompleted("completed")
            } else if (arg == EmailMobileVerificationActivity.VerificationEvent.OTP_RECEIVED) {
                binding.btnVerify.background =
                    ViewUtils.getDrawableFromAttr(
                        mContext!! as AppCompatActivity,
                        R.attr.accentButtonTheme
                    )
            } else if (arg == EmailMobileVerificationActivity.VerificationEvent.OTP_CLAIM) {
                val intent = Intent()
                verficationListener.onVerificationCompleted("completed")
            } else if (arg == EmailMobileVerificationActivity.VerificationEvent.OTP_EMAIL) {
                showEmailOtp()
            }
        } else if (observable is VerificationViewModel && arg is EmailMobileVerificationActivity.ButtonVisibilityEvent) {
            if (arg == EmailMobileVerificationActivity.ButtonVisibilityEvent.BTN_VERIFY_VIS) {
                binding.btnVerify.visibility = View.VISIBLE
            } else if (arg == EmailMobileVerificationActivity.ButtonVisibilityEvent.BTN_VERIFY_GONE) {
                binding.btnVerify.visibility = View.GONE
            }
        }
    }
}
