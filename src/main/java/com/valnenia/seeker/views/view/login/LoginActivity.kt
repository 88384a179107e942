/*
 * Runs the login form screen. onCreate builds the data-bound layout, creates LoginViewModel2 with
 * the username from the launching intent, and registers itself as a java.util.Observer on it. The
 * view model pushes UpdateState values through update, which show or clear the email/phone and
 * password error messages. Showing an error also sends an analytics event. eventData is one shared
 * EventDataModel reused by the landing event in onResume and by every validation event, so its
 * fields keep whatever was last written. Activity results go to the view model first and then, for
 * the helper's request code, to its SDK object.
 */
package com.valnenia.seeker.views.view.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.binding.EmojiInputFilter
import app.databinding.FormFieldsBinding
import app.login.LoginViewModel2
import app.startup.TruecallerHelper
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer

class LoginActivity : ThemedActivity(), Observer {

    /**
     * Values the view model passes as the data argument of update; each one maps to exactly one
     * branch there.
     */
    enum class UpdateState {
        EMAIL_NUMBER_ERROR,
        EMAIL_NUMBER_NORMAL,
        PASSWORD_ERROR,
        PASSWORD_NORMAL
    }

    private lateinit var viewModel: LoginViewModel2
    /**
     * Shared by onResume and trackValidationError; eventValue and source are overwritten before
     * each send, and the error list is cleared after each validation event.
     */
    private var eventData = EventDataModel()


    private lateinit var binding: FormFieldsBinding

    /**
     * When show is true, logs a validation event built from resource keys, then puts the visible
     * message on the view model's numberError. When false, it sets numberError to an empty string
     * so the field shows no error.
     */
    private fun showEmailNumberError(show: Boolean) {
        if (show) {
            val field = resources.getString(R.string.email_phone_number_key)
            val errorKey = resources.getString(R.string.error_invalid_email_phone_key)
            trackValidationError("clickAndSubmit", field, errorKey)
            viewModel.numberError.set(resources.getString(R.string.error_invalid_email_phone))
        } else {
            eventData.validationErrorMessages?.add(ErrorMessagesModel())
            viewModel.numberError.set("")
        }
    }


    /**
     * Follows the same pattern as the email/phone case, but the message is also written directly
     * into labelFive, whose visibility this method toggles as well.
     */
    private fun showPasswordError(show: Boolean) {
        if (show) {
            val field = resources.getString(R.string.password_key)
            val errorKey = resources.getString(R.string.error_empty_password_key)
            trackValidationError("clickAndSubmit", field, errorKey)
            viewModel.passwordErrorText.set(resources.getString(R.string.error_empty_password))
            binding.labelFive.text = resources.getString(R.string.error_empty_password)
            binding.labelFive.visibility = View.VISIBLE
        } else {
            eventData.validationErrorMessages?.add(ErrorMessagesModel())
            viewModel.passwordErrorText.set("")
            binding.labelFive.visibility = View.GONE
        }
    }

    /**
     * Adds one error entry, then sends the LOGIN event with the previous screen name from
     * ScreenTracker. After onResume has run, that name is LOGIN_SCREEN unless other code has
     * changed it since. The list is cleared afterwards so the next event does not carry this
     * error.
     */
    private fun trackValidationError(eventValue: String, field: String, errorKey: String) {
        eventData.eventValue = eventValue
        var errorMessagesModel = ErrorMessagesModel()
        errorMessagesModel.field = field
        errorMessagesModel.message = errorKey
        eventData.validationErrorMessages?.add(errorMessagesModel)
        eventData.source = "LOGIN_SECTION"
        AnalyticsTrackingUtils.getInstance(this).trackEvent(this, "LOGIN", eventData, "LOGIN_SCREEN", ScreenTracker.getPreviousScreenName())
        eventData.validationErrorMessages?.clear()
    }

    /**
     * Puts the cursor after the last character of editOne; the !! assumes the text is non-null.
     */
    fun moveCursorToEnd() {
        binding.editOne.setSelection(binding.editOne.text!!.length)
    }

    /**
     * Must run before anything touches binding or viewModel, since both are lateinit and are
     * assigned only here.
     */
    private fun initView() {
        var user = ""
        // A missing intent, missing extras or missing "username" key all leave user as "", which
        // is what the view model then receives.
        if (intent != null && intent.extras != null) {
            user = intent.extras!!.getString("username", "")
        }

        // This call both inflates the layout and returns the binding used for every view access
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewModel = LoginViewModel2(this,  user)
        binding.setModel(viewModel)
        setSupportActionBar(binding.toolbar.toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, actionBar)
        binding.toolbar.toolbarTitle.text = resources.getString(R.string.login)
        // Logs show_password only if the password field's end icon is visible when the screen is
        // created.
        if (binding.inputLayoutTwo.isEndIconVisible){
            AnalyticsTrackingUtils.getInstance(this).logEvent("login_screen", "show_password", "")
        }
        // Both edit fields hand IME actions to the view model, and its return value tells the
        // framework whether the action was consumed.
        binding.editOne.setOnEditorActionListener { v, actionId, event -> viewModel.onEditorAction(v, actionId, event) }
        binding.editTwo.setOnEditorActionListener { v, actionId, event -> viewModel.onEditorAction(v, actionId, event) }
        observeViewModel(viewModel)
        // Assigning filters replaces any filters the layout set on editTwo, leaving only the emoji
        // filter.
        binding.editTwo.filters = arrayOf<InputFilter>(EmojiInputFilter())
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    /**
     * The view model sees every result. The SDK is called only when the request code matches and
     * an SDK instance is returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TruecallerHelper().getRequestCode()) {
            val TcSdk =  TruecallerHelper().getSdk()
            if (TcSdk != null) {
                TcSdk.onActivityResultObtained(this, requestCode, resultCode, data)
            }
        }
    }

    companion object {
        /**
         * The username travels as the "username" extra that initView reads back.
         */
        fun start(activity: Context, userName: String) {
            val starter = Intent(activity, LoginActivity::class.java)
            starter.putExtra("username", userName)
            activity.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        // Tracked once per creation, after initView has built the screen.
        AnalyticsTrackingUtils.getInstance(this).trackScreen("LOGIN_SCREEN")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow acts like the back button; returning true marks the item as
            // handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Runs on every resume, so the landing event is sent again each time the user returns here. It
     * also makes LOGIN_SCREEN the previous screen name that later events report.
     */
    override fun onResume() {
        super.onResume()
        ScreenTracker.setPreviousScreenName("LOGIN_SCREEN")
        eventData.eventValue = "landing"
        eventData.source = "LOGIN_SECTION"
        AnalyticsTrackingUtils.getInstance(this).trackEvent(this, "LOGIN", eventData, "LOGIN_SCREEN", ScreenTracker.getPreviousScreenName())
    }



    /**
     * Ignores notifications from any other Observable and any data that is not an UpdateState. For
     * example, PASSWORD_ERROR calls showPasswordError(true), which shows the message in labelFive.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is LoginViewModel2) {
            if (data is UpdateState) {
                when (data) {
                    UpdateState.EMAIL_NUMBER_NORMAL -> showEmailNumberError(false)
                    UpdateState.EMAIL_NUMBER_ERROR -> showEmailNumberError(true)
                    UpdateState.PASSWORD_NORMAL -> showPasswordError(false)
                    UpdateState.PASSWORD_ERROR -> showPasswordError(true)
                }
            }
        }
    }
}
