/*
 * Runs the screen where the user enters a one-time code into six boxes and, once the code is
 * accepted, stores the returned login token and opens the home screen. onCreate hands all setup to
 * readIntentExtras, which builds an OtpViewModel from the launch extras, binds it to the layout
 * and subscribes this activity as its Observer. The view model then reports back through update(),
 * sending either an OAuthTokenRes on success or a PasswordState that sets field errors. An SMS
 * retriever receiver is registered in onStart and removed in onStop, and any SMS consent result
 * returns through onActivityResult to fill in the code.
 */
package com.valnenia.seeker.views.view.login

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.databinding.ActivityOtpVerifyBinding
import app.calratro.NativeChannelHelper
import com.google.gson.Gson
import app.login.OtpViewModel
import app.startup.SmsRetrieverReceiver
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getScreenWidth
import com.valnenia.seeker.views.utils.getUuidFromToken
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Observable
import java.util.Observer

class OtpVerifyActivity : ThemedActivity(), Observer {

    private var username: String = ""
    /**
     * Defaults to 1 and also falls back to 1 when the launch extra is absent; it is passed to the
     * view model as fromType.
     */
    private var type: Int = 1
    private var otpId: String = ""
    /**
     * Stays null until onStart creates a new receiver, and onStart replaces it on every start.
     */
    private var smsReceiver: SmsRetrieverReceiver? = null

    private lateinit var binding: ActivityOtpVerifyBinding
    private lateinit var viewModel: OtpViewModel
    /**
     * Tags the SMS consent activity so onActivityResult can tell its result apart from request
     * code 101.
     */
    private val smsRequestCode = 200

    /**
     * The view model sends these through update(), and applyPasswordState maps each value to
     * exactly one error setter.
     */
    enum class PasswordState {
        BOTH_ERROR,
        BOTH_NORMAL,
        NEW_PASSWORD_ERROR,
        NEW_PASSWORD_NORMAL,
        CONFIRM_PASSWORD_ERROR,
        CONFIRM_PASSWORD_NORMAL
    }

    //<editor-fold desc="Private Helper methods">
    private fun updatePasswordError(error: Boolean, confirm: Boolean) {

        // confirm chooses the field and error chooses set or clear, so each call touches only one
        // of the two password fields.
        if (confirm) {
            if (error) {
                binding.tilConfirmPassword.error =
                    resources.getString(R.string.error_invalid_password)
            } else {
                binding.tilConfirmPassword.error = null
            }
        } else {
            if (error) {
                binding.tilNewPassword.error =
                    resources.getString(R.string.error_invalid_password)
            } else {
                binding.tilNewPassword.error = null
            }
        }
    }

    private fun updateBothPasswordsError(error: Boolean) {
        // Both fields get the same both-passwords message, or both are cleared together.
        if (error) {
            binding.tilNewPassword.error =
                resources.getString(R.string.error_invalid_both_passwords)
            binding.tilConfirmPassword.error =
                resources.getString(R.string.error_invalid_both_passwords)
        } else {
            binding.tilNewPassword.error = null
            binding.tilConfirmPassword.error = null
        }
    }

    private fun applyPasswordState(state: PasswordState) {
        when (state) {
            PasswordState.BOTH_ERROR -> updateBothPasswordsError(true)
            PasswordState.BOTH_NORMAL -> updateBothPasswordsError(false)
            PasswordState.NEW_PASSWORD_ERROR -> updatePasswordError(true, false)
            PasswordState.NEW_PASSWORD_NORMAL -> updatePasswordError(false, false)
            PasswordState.CONFIRM_PASSWORD_ERROR -> updatePasswordError(true, true)
            PasswordState.CONFIRM_PASSWORD_NORMAL -> updatePasswordError(false, true)
        }
    }
    //</editor-fold>

    override fun update(o: Observable?, arg: Any?) {
        if (o is OtpViewModel) {
            // A token result means verification succeeded: the token is saved under several
            // preference keys before navigating away.
            if (arg != null && arg is OAuthTokenRes) {
                // The whole response is kept as JSON, and the next steps also store single fields
                // under their own keys.
                val tokenString = Gson().toJson(arg)
                MonsterPreferences.getInstance(this).storeString(
                    "user_token_data",
                    tokenString
                )
                // Saving auth data
                arg.apply {
                    // A null access_token is passed on as an empty string, and the other fields
                    // are passed unchanged.
                    NativeChannelHelper.saveAuthData(
                        access_token ?: "",
                        token_type,
                        expires_in,
                        scope,
                        jti
                    )
                }
                MonsterPreferences.getInstance(this).storeString(
                    "user_token_value",
                    arg.access_token ?: ""
                )
                // The stored uuid is taken from the access token itself, not from a separate
                // response field.
                MonsterPreferences.getInstance(this).storeString(
                    "user_uuid",
                    getUuidFromToken(arg.access_token)
                )
                MonsterPreferences.getInstance(this)
                    .storeString("user_expire_time", "${arg.expires_in}")
                val app = MSApplication().getAppFrom(this)
                // The application's API service is cleared after the new token is saved and before
                // the home screen opens.
                app.clearApiService()
                HomeActivity.startActivityWithDefaults(this, true, true)
            } else if (arg is PasswordState) {
                applyPasswordState(arg)
            }
        }
    }

    private fun readIntentExtras() {
        // If extras are missing, username and otpId stay empty and type stays 1.
        if (intent != null && intent.extras != null) {
            username = intent.extras!!.getString("username", "")
            otpId = intent.extras!!.getString("otpId", "")
            type = intent.extras!!.getInt("type", 1)
        }

        // The layout must be set here, before the toolbar and OTP view are touched below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verify)
        viewModel = OtpViewModel(
            context = this,
            username = username,
            fromType = type,
            otpId = otpId
        )
        binding.setViewModel(viewModel)

        // Uses a non-null assertion, so a layout without toolbarLayout throws here.
        setSupportActionBar(binding.toolbarLayout!!.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.toolbarLayout!!.toolbarTitle.text = resources.getString(R.string.mns_enter_otp)

        setOtpItemSize()

        // onIdle runs before startSmsRetriever, and both run before the completion listener and
        // the observer are attached.
        viewModel.onIdle()
        viewModel.startSmsRetriever()

        // Fires once all boxes are filled and passes the full entered code to the view model.
        binding.otpView.setOtpCompletionListener {
            viewModel.onPhoneChanged(it)
        }

        observeViewModel(viewModel)

        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("OTP_VERIFY_SCREEN")
    }

    private fun registerSmsReceiver() {
        // A timeout is ignored, and a consent request opens the system consent screen under
        // smsRequestCode.
        smsReceiver = SmsRetrieverReceiver().apply {
            setListener(object : SmsRetrieverReceiver.SmsListener {
                override fun onTimeout() {
                    // Nothing to do
                }

                override fun onConsentRequired(consentIntent: Intent) {
                    this@OtpVerifyActivity.startActivityForResult(
                        consentIntent,
                        smsRequestCode
                    )
                }
            })
        }
        // With SEND_PERMISSION, only senders holding the SMS retriever permission can reach this
        // exported receiver.
        ContextCompat.registerReceiver(
            this,
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    //<editor-fold desc="Private Methods">
    // Splits the screen width left after margins and spacing into six equal OTP boxes
    private fun setOtpItemSize() {
        // For example, with a screen 1080 px wide, spacing_large 24 px and _12sdp 30 px: (1080 −
        // (48 + 180)) / 6 = 852 / 6 = 142 px per box, and integer division drops any remainder.
        val size = (getScreenWidth() - (resources.getDimension(R.dimen.spacing_large)
            .toInt() * 2 + resources.getDimension(R.dimen._12sdp)
            .toInt() * 6)) / 6
        binding.otpView.itemHeight = size
        binding.otpView.itemWidth = size
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }
    //</editor-fold>

    //<editor-fold desc="Activity Lifecycle methods">
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result for request code 101 replaces the phone number and otp id in the view model;
        // missing keys become empty strings.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            data?.extras?.apply {
                username = getString("username", "")
                viewModel.setPhoneNumber(username)
                val incomingOtpId = getString("otpId", "")
                viewModel.updateOtpId(incomingOtpId)
            }
        } else if (requestCode == smsRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // The string template turns a null message into the text "null" before it is
                // parsed.
                viewModel.extractOtpFromMessage("$message")
            }
        } else {
            // Results for any other request code go to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is lateinit and is assigned during onCreate, so this depends on onCreate
        // having completed.
        viewModel.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.track("OTP_VERIFY_SCREEN")
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the receiver is only active while the screen is
        // visible.
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsReceiver)
    }
    //</editor-fold>

    companion object {
        /**
         * Writes the same three extra keys that readIntentExtras reads back.
         */
        fun start(
            context: Context,
            username: String,
            otpId: String,
            type: Int,
        ) {
            val starter = Intent(context, OtpVerifyActivity::class.java).apply {
                putExtra("username", username)
                putExtra("type", type)
                putExtra("otpId", otpId)
            }
            context.startActivity(starter)
        }
    }
}
