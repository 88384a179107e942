/*
 * Runs one number/e-mail entry screen in three modes chosen by intent extras. replaceFlag 1 means
 * changing an existing number or e-mail. Otherwise, requestType 1 means login via OTP, and any
 * other value means forgot password. initView reads the extras, creates LoginViewModel3 with them,
 * and sets the toolbar title, button text and tracked screen for the chosen mode. onResume records
 * the same mode name with ScreenTracker, and activity results and onDestroy are forwarded to the
 * view model.
 */
package com.valnenia.seeker.views.view.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.MobileNumberBinding
import app.login.LoginViewModel3
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer

class MobileNumberActivity : ThemedActivity(), Observer {

    private lateinit var viewModel: LoginViewModel3

    private lateinit var binding: MobileNumberBinding

    enum class NumberState {
        EMAIL_NORMAL
    }
    // 1 = login via OTP, otherwise forgot password
    private var requestType = 1
    // 1 = change the existing number/e-mail
    private var replaceFlag =  1


    /**
     * replaceFlag is checked before requestType, so with replaceFlag 1 the change-number title
     * applies whatever requestType is. For example, replaceFlag 0 with requestType 2 gives the
     * forgot-password title and a Next button.
     */
    private fun initView() {
        var user = ""
        if (intent != null && intent.extras != null) {
            replaceFlag = intent.extras!!.getInt("isReplace", 1)
            user = intent.extras!!.getString("username", "")
            requestType = intent.extras!!.getInt("type", 1)

        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_number)
        viewModel = LoginViewModel3(this,  replaceFlag, user, requestType)
        binding.setViewModel(viewModel)
        // The header binding is nullable, so !! is needed to reach its toolbar.
        setSupportActionBar(binding.header!!.toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, actionBar)

        // Starts from the forgot-password title and switches to the OTP title only for requestType
        // 1.
        var title =  resources.getString(R.string.forgot_your_password)

        if (requestType == 1) {
            title = resources.getString(R.string.title_login_via_otp)
        }

        binding.header!!.toolbarTitle.text =
            if (replaceFlag == 1)
                resources.getString(R.string.mns_change_number_title)
            else
                title
        // The button reads Update in replace mode and Next otherwise.
        binding.buttonNext.text = if (replaceFlag == 1)
            resources.getString(R.string.mns_update)
        else
            resources.getString(R.string.next)
        observeViewModel(viewModel)
        // The screen name follows the same precedence as the title: replace first, then OTP, then
        // forgot password.
        if (replaceFlag == 1)
            AnalyticsTrackingUtils.getInstance(this).trackScreen("CHANGE_NUMBER_EMAIL_SCREEN")
        else if (requestType == 1)
            AnalyticsTrackingUtils.getInstance(this).trackScreen("LOGIN_VIA_OTP_SCREEN")
        else
            AnalyticsTrackingUtils.getInstance(this).trackScreen("FORGOT_PASSWORD_SCREEN")
    }



    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }



    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Starts the non-replace flow with isReplace 0, so type alone decides between OTP login
         * and forgot password.
         */
        fun start(activity: Context, type: Int, number: String) {
            val starter = Intent(activity, MobileNumberActivity::class.java)
            starter.putExtra("isReplace", 0)
            starter.putExtra("type", type)
            starter.putExtra("username", number)
            activity.startActivity(starter)
        }

        /**
         * Starts the replace flow with request code 101, and the caller receives the outcome in
         * its own onActivityResult.
         */
        fun startForResult(activity: AppCompatActivity, number: String, type: Int) {
            val starter = Intent(activity, MobileNumberActivity::class.java)
            starter.putExtra("isReplace", 1)
            starter.putExtra("type", type)
            starter.putExtra("username",number)
            activity.startActivityForResult(starter,101)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets the previous screen name again on each resume so later tracking reports this mode,
     * using the same order of checks as initView.
     */
    override fun onResume() {
        super.onResume()
        if (replaceFlag == 1)
            ScreenTracker.setPreviousScreenName("CHANGE_NUMBER_EMAIL_SCREEN")
        else if (requestType == 1)
            ScreenTracker.setPreviousScreenName("LOGIN_VIA_OTP_SCREEN")
        else
            ScreenTracker.setPreviousScreenName("FORGOT_PASSWORD_SCREEN")
    }

    /**
     * Places the cursor after the last character of editNumber; the !! assumes the text is
     * non-null.
     */
    fun moveCursorToEnd() {
        binding.editNumber.setSelection(binding.editNumber.text!!.length)
    }



    override fun update(observable: Observable?, data: Any?) {
        if (observable is LoginViewModel3) {
            if (data is NumberState) {
            }
        }
    }
}
