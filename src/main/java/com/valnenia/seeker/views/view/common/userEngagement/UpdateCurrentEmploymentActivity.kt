/*
 * Shows a form asking the user to update their current employment. The optional "data" extra is
 * parsed into an UpdateCurrentEmploymentModel, which seeds a CurrentEmploymentController bound to
 * the layout as its view model. After setup, onCreate fills the title from a formatted string
 * resource, and every activity result is passed to the controller before the base class sees it.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import activitybase.ThemedActivity
import com.google.gson.Gson
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.dashboard.cards.CurrentEmploymentController
import app.databinding.BaseFormBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateCurrentEmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.toSpanned

class UpdateCurrentEmploymentActivity : ThemedActivity() {

    private lateinit var mBinding: BaseFormBinding
    private lateinit var viewModel: CurrentEmploymentController
    private var observableText: ObservableField<String> = ObservableField("")

    companion object UpdateCurrentEmploymentLauncher {
        fun start(context: Context, data: String?) {
            val intent = Intent(context, UpdateCurrentEmploymentActivity::class.java).apply {
                data?.let { putExtra("data", it) }
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupScreen must run first because it assigns the lateinit mBinding; touching titleText
        // earlier would throw UninitializedPropertyAccessException.
        setupScreen()
        mBinding.titleText.text =
            resources.getString(R.string.update_current_employment_msg, "68%").toSpanned()
    }

    private fun setupScreen() {
        val jsonObj = intent?.extras?.takeIf { it.containsKey("data") }?.getString("data") ?: ""
        // Falls back to a default model both when Gson yields null and when the text is not valid
        // JSON, so the controller always receives a non-null model.
        val jsonObject = try {
            Gson().fromJson(jsonObj, UpdateCurrentEmploymentModel::class.java) ?: UpdateCurrentEmploymentModel()
        } catch (e: Exception) {
            UpdateCurrentEmploymentModel()
        }
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_update_current_employeement)
        viewModel = CurrentEmploymentController(this, jsonObject)
        mBinding.setViewModel(viewModel)

        ScreenTracker.logScreen("USER_ENGAGMENT_EMPLOYMENT_SCREEN")
        AnalyticsTrackingUtils.getInstance(this)
            .trackLoginScreen("USER_ENGAGMENT_EMPLOYMENT_SCREEN")
        // Besides the screen view, this records a separate named event whose payload is built from
        // the same screen tag.
        AnalyticsTrackingUtils.getInstance(this)
            .trackEvent(
                "UpdateCurrentDesignationOnAppRelaunch",
                TrackingConstants.getEventObject("USER_ENGAGMENT_EMPLOYMENT_SCREEN")
            )

    }

    /**
     * The body is empty and does not call super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The controller sees the result before super handles it.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

}
