/*
 * Runs a one-time-code verification screen: it reads a JSON VerificationData from the fragment
 * arguments, builds an OtpViewModel3 from it, binds the layout and sizes the code boxes to the
 * screen. Each completed code is passed to the view model, which this fragment observes as a
 * java.util.Observable and answers in update by notifying the host activity through
 * IntentListener, toggling the verify button or switching to email entry. An SMS Retriever
 * receiver is registered in onStart and unregistered in onStop, and its consent intents come back
 * through onActivityResult. The view model is created in onCreateView, so it exists before
 * onViewCreated attaches the observer.
 */
package app.evvovia

import com.google.gson.Gson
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
import app.config2.SessionStore
import app.databinding.BaseLayoutBinding
import app.login.OtpViewModel3
import app.startup.SmsRetrieverReceiver
import activitybase.BaseFragment
import callbacks.IntentListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.getScreenWidth
import com.valnenia.seeker.views.utils.getThemeDrawable
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import java.util.Observable
import java.util.Observer

class OtpFragment : BaseFragment(), Observer {

    private lateinit var viewModel: OtpViewModel3
    private lateinit var binding: BaseLayoutBinding

    private var isEmail: Boolean = false
    private var isSignUp: Boolean = false
    private var isRegisterClaim: Boolean = false
    private var countryCode: String? = ""
    private var isoCode: String? = ""
    private var phoneOrEmail: String? = ""
    private var type: String? = ""
    private var email: String? = ""

    /**
     * Request code used when launching the SMS consent intent; it is handed on to the view model
     * together with the result.
     */
    private val requestCode: Int = 200
    private var smsReceiver: SmsRetrieverReceiver? = null
    private var isUpdateProfile: Boolean = false
    /**
     * Progress values passed to setupSeekBarPercent and to the "ahead" label when the
     * profile-update layout is shown.
     */
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0

    private lateinit var callback: IntentListener

    /**
     * Events sent by the view model through notifyObservers and dispatched in update.
     */
    enum class OtpEvent {
        OTP_VERIFIED,
        OTP_RECEIVED,
        OTP_CLAIM,
        OTP_EMAIL
    }

    /**
     * Separate event type so that update can tell button visibility changes apart from
     * verification outcomes.
     */
    enum class ButtonVisibilityEvent {
        BTN_VERIFY_VIS,
        BTN_VERIFY_GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val analyticsTrackingUtils = AnalyticsTrackingUtils.getInstance(mContext)
        analyticsTrackingUtils.trackLoginScreen("OTP_SCREEN")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating here and calling setupViews before returning means viewModel is set by the
        // time onViewCreated calls observeViewModel.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_verification, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        val gson = Gson()
        // Gson returns null for a null JSON string, so missing arguments leave data null and every
        // field keeps its default.
        val data = gson.fromJson(
            arguments?.getString("verificationData"),
            VerificationData::class.java
        )

        if (data != null) {
            isSignUp = data.isSignUp
            isEmail = data.isEmail
            isRegisterClaim = data.isRegisterClam
            countryCode = data.countryCode
            isoCode = data.isoCode
            phoneOrEmail = data.phoneOrEmail
            type = data.type
            email = data.email
        }

        // Fields that are still null here make the !! operators throw a NullPointerException, so
        // the arguments must supply them.
        viewModel = OtpViewModel3(
            mContext, isEmail, countryCode!!, isoCode!!, phoneOrEmail!!, isSignUp, isRegisterClaim,
            type, isUpdateProfile, currentWeightage, totalWeightage, email!!
        )
        binding.setViewModel(viewModel)

        // Both branches set the heading text; only the profile-update branch also fills the
        // progress bar and its label.
        if (isUpdateProfile) {
            viewModel.inputText.set(resources.getString(R.string.update_your_profile))
            binding.apopView!!.tvAeadValue.text = resources.getString(R.string._8_ahead, "" + currentWeightage)
            setupSeekBarPercent(
                isUpdateProfile,
                binding.apopView!!.progressBar,
                totalWeightage,
                currentWeightage,
                binding.apopView!!.tvProgress
            )
        } else {
            viewModel.inputText.set(resources.getString(R.string.mns_enter_otp))
        }

        setOtpItemSize()

        // Listening is started before the completion listener is set, so an SMS code can reach the
        // view model without any typing.
        viewModel.startSmsRetriever()

        binding.otpText.setOtpCompletionListener { otp ->
            onOtpCompleted(otp)
        }
    }

    private fun registerSmsReceiver() {
        smsReceiver = SmsRetrieverReceiver()
        smsReceiver!!.setListener(object : SmsRetrieverReceiver.SmsListener {
            override fun onTimeout() {
                // Nothing to do when the retriever times out
            }

            override fun onConsentRequired(intent: Intent) {
                // The result returns through onActivityResult with this request code.
                startActivityForResult(intent, requestCode)
            }
        })

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // Requiring SmsRetriever.SEND_PERMISSION limits which senders can deliver the broadcast to
        // this exported receiver.
        ContextCompat.registerReceiver(
            mContext,
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Makes six square boxes whose size depends on the screen width.
     */
    private fun setOtpItemSize() {
        val otpLayoutPadding = resources.getDimension(R.dimen.spacing_large).toInt()
        val itemWidth = resources.getDimension(R.dimen._12sdp).toInt()

        // 6 Views are there. and otpLayoutPadding: both side padding, itemWidth = single view width.
        val itemSize = (getScreenWidth() - (otpLayoutPadding * 2 + itemWidth * 6)) / 6
        binding.otpText.setItemHeight(itemSize)
        binding.otpText.setItemWidth(itemSize)
    }

    private fun onOtpCompleted(otp: String) {
        viewModel.onOtpEntered(otp)
    }

    private fun onEmailOtpCompleted(otp: String) {
        viewModel.onOtpEntered(otp)
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * Reuses the current screen for a second code sent by email: it switches the mode flags to
     * email, sets the heading again and points the completion listener at the email handler.
     */
    private fun showEmailVerification(){
        isEmail = true
        phoneOrEmail = email
        if (isUpdateProfile) {
            viewModel.inputText.set(resources.getString(R.string.update_your_profile))
            binding.apopView!!.tvAeadValue.text = resources.getString(R.string._8_ahead, "" + currentWeightage)
            setupSeekBarPercent(
                isUpdateProfile,
                binding.apopView!!.progressBar,
                totalWeightage,
                currentWeightage,
                binding.apopView!!.tvProgress
            )
        } else {
            viewModel.inputText.set(resources.getString(R.string.mns_enter_otp))
        }

        setOtpItemSize()
        viewModel.startSmsRetriever()
        binding.otpText.setOtpCompletionListener { otp ->
            onEmailOtpCompleted(otp)
        }
    }

    override fun onResume() {
        ScreenTracker.trackScreen("OTP_SCREEN")
        super.onResume()
    }

    /**
     * Each start creates and registers a new receiver, and onStop unregisters it, so the two must
     * stay paired.
     */
    override fun onStart() {
        super.onStart()
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        // The receiver is registered on mContext but unregistered through the activity, so the two
        // must refer to the same registration context.
        activity?.unregisterReceiver(smsReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
    }

    override fun onDestroyView() {
        // The check skips teardown when onCreateView never ran, because reading an uninitialized
        // lateinit property throws.
        if (::viewModel.isInitialized) {
            viewModel.onCleared()
        }
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed consent results are dropped, so the view model only sees RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Events that do not come from an OtpViewModel3, or that are neither OtpEvent nor
     * ButtonVisibilityEvent, are ignored.
     */
    override fun update(observable: Observable?, eventType: Any?) {
        if (observable is OtpViewModel3) {
            if (eventType is OtpEvent) {
                when (eventType) {
                    // The host activity receives an empty Intent as the success signal.
                    OtpEvent.OTP_VERIFIED -> callback.onIntentResult(Intent())

                    OtpEvent.OTP_RECEIVED -> {
                        binding.actionButton.background = getThemeDrawable(
                            mContext as AppCompatActivity,
                            R.attr.accentButtonTheme
                        )
                        // Switches the accent-style button into its loading state.
                        viewModel.loading.set(true)
                    }

                    OtpEvent.OTP_CLAIM -> {
                        val analyticsTrackingUtils = AnalyticsTrackingUtils.getInstance(
                            mContext
                        )

                        val eventItem =
                            AnalyticsHelper.createEventItem(
                                AnalyticsHelper.EventGroup.eventCategory(),
                                AnalyticsHelper.EventGroup.eventAction()
                            )
                        analyticsTrackingUtils.logEvent(
                            "Registration Form Filled",
                            eventItem
                        )

                        // Packs the OTP id, the entered code, a fixed marker and the phone number
                        // or email into the result for the host activity.
                        val data =
                            Intent().apply {
                                putExtra(SessionStore.OtpKeys.otpIdKey(), viewModel.otpResponse?.id)
                                putExtra("OTP_ENTER", viewModel.enteredOtp)
                                putExtra("OTP_CLAM_TYPE", "OTP_CLAM_TYPE")
                                putExtra("No", viewModel.emailOrPhoneNo)
                            }
                        callback.onIntentResult(data)
                    }

                    OtpEvent.OTP_EMAIL -> {
                        showEmailVerification()
                    }
                }
            } else if (eventType is ButtonVisibilityEvent) {
                when (eventType) {
                    ButtonVisibilityEvent.BTN_VERIFY_VIS -> {
                        binding.actionButton.visibility = View.VISIBLE
                    }

                    ButtonVisibilityEvent.BTN_VERIFY_GONE -> {
                        binding.actionButton.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        try {
            // The host activity has to implement IntentListener, because update calls callback for
            // verified and claimed results.
            callback = activity as IntentListener
        } catch (e: ClassCastException) {
            // Host activity does not implement the callback
        }

        super.onAttach(context)
    }
}
