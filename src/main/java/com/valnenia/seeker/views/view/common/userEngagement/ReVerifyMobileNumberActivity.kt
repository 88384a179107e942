/*
 * Shows a screen for re-verifying the user's mobile number. onCreate reads an optional JSON string
 * extra keyed "data" and parses it with Gson into an UpdateVerifyMobileModel, then hands that
 * model to a MobileVerifier bound to the layout. The activity also subscribes to that view model
 * as a java.util.Observer, logs the screen to two tracking utilities, and calls reset on the view
 * model when destroyed.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import activitybase.ThemedActivity
import com.google.gson.Gson
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.MobileVerifier
import app.databinding.ButtonTextBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifyMobileModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import java.util.Observer

class ReVerifyMobileNumberActivity : ThemedActivity(), Observer {
    private lateinit var binding: ButtonTextBinding
    private lateinit var viewModel: MobileVerifier

    companion object ReVerifyMobileNumberLauncher {
        /**
         * Passes the caller's JSON text through unchanged; a null argument leaves the extra out,
         * and setupScreen then falls back to an empty string.
         */
        fun start(context: Context, data: String?) {
            val intent = Intent(context, ReVerifyMobileNumberActivity::class.java).apply {
                data?.let { putExtra("data", it) }
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    private fun setupScreen() {
        val jsonObject = intent?.extras?.takeIf { it.containsKey("data") }?.getString("data") ?: ""
        val model = Gson().fromJson(jsonObject, UpdateVerifyMobileModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_verify_mobile_number)
        viewModel = MobileVerifier(this, model)
        binding.setModel(viewModel)
        registerObserver(viewModel)
        ScreenTracker.logScreen("USER_ENGAGEMENT_REVIEW_MOBILE_NUMBER_SCREEN")
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("USER_ENGAGEMENT_REVIEW_MOBILE_NUMBER_SCREEN")
    }

    /**
     * The body is empty and does not call super, so pressing back does not close this screen.
     */
    override fun onBackPressed() {

    }

    private fun registerObserver(observable: java.util.Observable) {
        // Adds this activity to the view model's observer list, so the view model's
        // notifyObservers calls reach update.
        observable.addObserver(this)
    }

    override fun update(o: java.util.Observable?, arg: Any?) {
        if (o is MobileVerifier) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.reset()
    }
}
