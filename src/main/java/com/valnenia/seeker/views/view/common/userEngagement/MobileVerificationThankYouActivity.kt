/*
 * Shows the thank-you screen after a mobile number check, reading the number with its code and the
 * calling screen's name from intent extras. setupScreen() binds the layout, builds a
 * MobileUpdateViewModel from both values, registers the activity as its Observer and logs the
 * screen. start() launches this screen and then finishes the caller, and back presses are ignored.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.dashboard.cards.MobileUpdateViewModel
import app.databinding.TwoTextBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so that view model notifications reach update() once
 * observeViewModel() registers it.
 */
class MobileVerificationThankYouActivity : ThemedActivity(), Observer {

    // Data-members

    private lateinit var binding: TwoTextBinding
    private lateinit var viewModel: MobileUpdateViewModel

    // Activity life-cycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    override fun onBackPressed() {
        // Back navigation is blocked on this screen.
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    // Custom methods

    private fun setupScreen() {
        val bundle = intent?.extras
        // start() leaves out an empty number, so an empty number and a missing extra both arrive
        // here as an empty string.
        val mobileNumberWithCode = if (bundle != null && bundle.containsKey("mobile_number_with_code")) bundle.getString("mobile_number_with_code") else ""
        // start() writes fromScreenName even when it is null, so the key is present and
        // getString() returns null instead of the fallback.
        val fromScreen = if (bundle != null && bundle.containsKey("fromScreenName")) bundle.getString("fromScreenName") else ""

        binding = DataBindingUtil.setContentView(this@MobileVerificationThankYouActivity, R.layout.activity_mobile_varification_thank_you)
        viewModel = MobileUpdateViewModel(this@MobileVerificationThankYouActivity, mobileNumberWithCode, fromScreen)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        AnalyticsUtils.trackScreen("REVERIFY_THANK_YOU_SCREEN")
        AnalyticsTrackingUtils.getInstance(this@MobileVerificationThankYouActivity).trackLoginScreen("REVERIFY_THANK_YOU_SCREEN")
    }

    private fun observeViewModel(observable: Observable) {
        // update() runs only after the view model calls setChanged() and notifyObservers().
        observable.addObserver(this)
    }

    override fun update(observable: Observable?, arg: Any?) {
        val parentTab = (observable is MobileUpdateViewModel)
    }

    companion object {
        fun start(context: Context, data: String?, fromScreenName: String?) {
            val mobileNumberVerificationThankYouActivity = Intent(context, MobileVerificationThankYouActivity::class.java)
            if (data != null && data.isNotEmpty()) {
                mobileNumberVerificationThankYouActivity.putExtra("mobile_number_with_code", data)
            }
            mobileNumberVerificationThankYouActivity.putExtra("fromScreenName", fromScreenName)
            // context must be a ThemedActivity, or the cast that follows throws after the new
            // screen has already started.
            context.startActivity(mobileNumberVerificationThankYouActivity)
            (context as ThemedActivity).finish()
        }
    }
}
