/*
 * Runs one-time-password verification for an email address or a mobile number. Once the view
 * exists, loadVerificationData takes its settings from the host's ProfileBuildingModel, builds an
 * OtpVerifyViewModel from them, binds it and subscribes this fragment as a java.util.Observer. The
 * view model then pushes OtpEvent and ButtonEvent values into update. Those values show or hide
 * the verify button, move to the email code step, or report completion to the host through
 * VerificationListener. An SMS retriever receiver is registered from onStart to onStop, and its
 * consent result is handed to the view model to pull out the code.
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
import androidx.core.content.ContextCompat
import activitybase.BaseFragment
import app.databinding.EmailMobileVerificationBinding
import app.otpverify.OtpVerifyViewModel
import app.startup.SmsRetrieverReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.Utils
import com.valnenia.seeker.views.view.login.EmailMobileVerificationActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import java.util.Observable
import java.util.Observer

class VerificationFragment : BaseFragment(), Observer {
    /**
     * Replaced by the host's model when the host is a MandatoryDetailsActivity. If its
     * verificationData is null, every copied field keeps its default.
     */
    private var profileBuildingModel: ProfileBuildingModel = ProfileBuildingModel()
    private var countryCode = ""
    private var phoneOrEmail = ""
    private var type = ""
    /**
     * Request code for the SMS consent screen, matched again in onActivityResult.
     */
    private val REQ_USER_CONSENT = 200
    private var isoCode = ""
    private var isSignUp = false
    private var isRegisterClaim = false
    private var addMobileNumber = false
    private var isEmail = false
    private var email = ""
    private var isUpdateProfile = false
    private var verificationType = 0
    private var verificationSource = 0
    private var verificationData: VerificationData? = null
    private var smsReceiver: SmsRetrieverReceiver? = null
    private lateinit var verificationViewModel: OtpVerifyViewModel
    /**
     * Assigned in onAttach when the host activity implements the interface. update calls it with
     * the text "completed".
     */
    lateinit var verificationListener: VerificationListener

    private lateinit var binding: EmailMobileVerificationBinding


    interface VerificationListener {
        fun onCompleted(otp: String)
    }

    companion object {

        /**
         * The flag set here is overwritten by loadVerificationData whenever verification data is
         * present.
         */
        fun newInstance(isEmail: Boolean = false) =
            VerificationFragment().apply {
                this.setIsEmail(isEmail)
            }
    }

    /**
     * The view model must exist before the title is set, the retriever is started and the observer
     * is added, since all three use it.
     */
    private fun loadVerificationData() {
        if (activity is MandatoryDetailsActivity) {
            val mandatoryDetailsActivity = activity as MandatoryDetailsActivity
            profileBuildingModel = mandatoryDetailsActivity.getProfileBuildingModel()
        }
        verificationData = profileBuildingModel.verificationData
        verificationData?.let {
            isSignUp = it.isSignUp
            isRegisterClaim = it.isRegisterClam
            addMobileNumber = it.addMobileNumber
            if (it.isEmail) {
                setIsEmail(true)
            } else {
                setIsEmail(false)
                // When adding a number, the country code and digits come straight from the data.
                // Otherwise they come from the nested mobile-number model, each only when
                // non-null, so a missing part keeps its earlier value.
                if (addMobileNumber) {
                    countryCode = it.countryCode
                    phoneOrEmail = it.phoneOrEmail
                } else {
                    val mobileNumberModel = it.mobileNumber
                    mobileNumberModel?.countryCode?.let { countryCode = it }
                    mobileNumberModel?.mobileNumber?.let { phoneOrEmail = it }
                }
            }
            isoCode = it.isoCode
            type = it.type
            email = it.email
        }
        // The fields are passed as they stand now. Reassigning them later, as showOtpStep does
        // with isEmail and phoneOrEmail, does not change the arguments already given.
        verificationViewModel = OtpVerifyViewModel(mContext, isEmail, countryCode, isoCode,
            phoneOrEmail, isSignUp, isRegisterClaim, type, isUpdateProfile,
            verificationType, verificationSource, email, addMobileNumber,
            verificationData?.isFromPushNotification ?: false)
        binding.setEmailViewModel(verificationViewModel)

        // Title precedence: profile update first, then email, then adding a mobile number, and
        // otherwise mobile verification.
        if (isUpdateProfile) {
            verificationViewModel.title.set(resources.getString(R.string.update_your_profile))
        } else if (isEmail) {
            verificationViewModel.title.set(resources.getString(R.string.verify_email))
        } else if (addMobileNumber) {
            verificationViewModel.title.set(resources.getString(R.string.pa_add_mobile_number))
        } else {
            verificationViewModel.title.set(resources.getString(R.string.verify_mobile_number))
        }

        updateOtpItemSize()
        verificationViewModel.startSmsRetriever()
        // Filling every box submits the code straight to the view model.
        binding.otpView.setOtpCompletionListener { otp: String ->
            verificationViewModel.submitOtp(otp)

        }
        observeViewModel(verificationViewModel)
    }

    /**
     * A new receiver is created on each start. Only broadcasts from holders of
     * SmsRetriever.SEND_PERMISSION are accepted. The consent intent is started for a result, so
     * the user's choice comes back to this fragment's onActivityResult.
     */
    private fun registerSmsReceiver() {
        smsReceiver = SmsRetrieverReceiver()
        smsReceiver!!.setListener(object : SmsRetrieverReceiver.SmsListener {
            override fun onConsentRequired(consentIntent: Intent) {
                startActivityForResult(consentIntent, REQ_USER_CONSENT)
            }

            override fun onTimeout() {
            }
        })

        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(
            mContext,
            smsReceiver,
            filter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set title
        loadVerificationData()
    }

    private fun updateOtpItemSize() {
        // Sizes six square boxes to fit the screen width. For example, with a 1080 px screen,
        // spacing_large at 48 px and _12sdp at 36 px, dimens is 96 + 216 = 312, so each box is
        // (1080 - 312) / 6 = 128 px. Each dimension is truncated before summing, and the division
        // drops any remainder.
        val dimens = resources.getDimension(R.dimen.spacing_large).toInt() * 2 + resources.getDimension(R.dimen._12sdp).toInt() * 6
        val itemWidth = (Utils.getScreenWidth() - dimens) / 6
        binding.otpView.setItemHeight(itemWidth)
        binding.otpView.setItemWidth(itemWidth)
    }

    fun setIsEmail(isEmail: Boolean) {
        this.isEmail = isEmail
    }

    /**
     * After this, every notification from the view model arrives in update.
     */
    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Switches to entering an emailed code: the title changes unless the profile is being updated,
     * the boxes are resized, the retriever is restarted and the completion listener is installed
     * again.
     */
    private fun showOtpStep() {
        isEmail = true
        phoneOrEmail = email
        if (isUpdateProfile) {
            verificationViewModel.title.set(resources.getString(R.string.update_your_profile))
        } else {
            verificationViewModel.title.set(resources.getString(R.string.mns_enter_otp))
        }
        updateOtpItemSize()
        verificationViewModel.startSmsRetriever()
        binding.otpView.setOtpCompletionListener { otp: String ->
            verificationViewModel.submitOtp(
                otp
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            verificationListener = activity as VerificationListener
        } catch (e: ClassCastException) {

        }
    }

    /**
     * Only the consent request is handled here. If the user declines or no data comes back,
     * nothing happens, and other request codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // the whole SMS text; the view model extracts the OTP from it
                val message =
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).toString()
                // If the message extra is missing, calling toString on the null value passes the
                // text "null".
                verificationViewModel.extractOtp(message)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // fragment is started.
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        mContext.unregisterReceiver(smsReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EmailMobileVerificationBinding.inflate(inflater, container, false)


        return binding.root
    }

    /**
     * Notifications from any other Observable are ignored. OTP_VERIFIED and OTP_CLAIM both report
     * "completed" to the host. OTP_RECEIVED restyles the verify button with the accent theme
     * drawable, which requires mContext to be an AppCompatActivity, and OTP_EMAIL moves to the
     * email code step. ButtonEvent values only change the verify button's visibility.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (observable is OtpVerifyViewModel) {
            if (o is EmailMobileVerificationActivity.OtpEvent) {
                val event: Any = o
                if (event == EmailMobileVerificationActivity.OtpEvent.OTP_VERIFIED) {
                    verificationListener.onCompleted("completed")
                } else if(event == EmailMobileVerificationActivity.OtpEvent.OTP_RECEIVED) {
                    binding.verifyButton.background =
                        Utils.getThemeDrawable(mContext as AppCompatActivity, R.attr.accentButtonTheme)
                } else if (event == EmailMobileVerificationActivity.OtpEvent.OTP_CLAIM) {
                    val newIntent = Intent()
                    verificationListener.onCompleted("completed")
                }

                else if (event == EmailMobileVerificationActivity.OtpEvent.OTP_EMAIL) {
                    showOtpStep()
                }
            }
            else if (o is EmailMobileVerificationActivity.ButtonEvent) {
                if (o == EmailMobileVerificationActivity.ButtonEvent.BTN_VERIFY_VIS) {
                    binding.verifyButton.visibility = View.VISIBLE
                }
                if (o == EmailMobileVerificationActivity.ButtonEvent.BTN_VERIFY_GONE) {
                    binding.verifyButton.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        // The view model is created in onViewCreated, so this check covers a view destroyed before
        // it was built.
        if (this::verificationViewModel.isInitialized) {
            verificationViewModel.reset()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Every resume, not only the first, records this screen name before calling super.
        ScreenTracker.trackScreen("OTP_SCREEN")
        super.onResume()
    }

}
