/*
 * Shows a work-experience update screen, built from a JSON-encoded UpdateExperienceModel passed in
 * the intent and bound to a WorkExperienceViewModel. setupScreen parses the model, binds the
 * layout, logs analytics and sets the title text. Only results with RESULT_OK are passed on to the
 * view model, and the view model is released when the activity is destroyed.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import activitybase.ThemedActivity
import app.dashboard.cards.WorkExperienceViewModel
import app.databinding.EditFormBinding3
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateExperienceModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.toSpanned

class UpdateWorkExperienceActivity : ThemedActivity() {

    private lateinit var binding: EditFormBinding3
    private lateinit var viewModel: WorkExperienceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is assigned in setupScreen during onCreate, so it is initialised here.
        viewModel.release()
    }

    /**
     * Not calling super means the back button never closes this screen.
     */
    override fun onBackPressed() {
        // Do Nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results never reach the view model.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setupScreen() {
        // Without a "data" extra, an empty string is parsed instead, which gives an empty model.
        val dataJson = if (intent?.extras?.containsKey("data") == true) {
            intent?.extras?.getString("data")
        } else ""

        // Gson returns null for an empty or null string, so the elvis fallback supplies a default
        // model.
        val data: UpdateExperienceModel =
            Gson().fromJson(dataJson, UpdateExperienceModel::class.java) ?: UpdateExperienceModel()

        binding = DataBindingUtil.setContentView<EditFormBinding3>(
            this,
            R.layout.activity_update_work_experience
        )

        viewModel = WorkExperienceViewModel(
            this, data
        )

        binding.setViewModel(viewModel)
        val screenName = "USER_ENGAGMENT_WORK_EXPERIENCE_SCREEN"
        AnalyticsUtils.trackScreen(screenName)
        AnalyticsTrackingUtils.getInstance(this)
            .trackLoginScreen(screenName)
        AnalyticsTrackingUtils.getInstance(this)
            .trackEvent(
                "UpdateWorkExperienceOnAppRelaunch",
                TrackingConstants.EventBuilder.screenEventParams(screenName)
            )

        // The resource string is passed through toSpanned before being shown as the title.
        binding.titleText.text = resources.getString(R.string.update_work_experience_msg).toSpanned()
    }

    companion object Launcher {
        /**
         * data is the JSON form of UpdateExperienceModel. When it is null the extra is left out,
         * and setupScreen uses a default model.
         */
        fun start(context: Context, data: String?) {
            val starter = Intent(context, UpdateWorkExperienceActivity::class.java)
            if (data != null)
                starter.putExtra("data", data)
            context.startActivity(starter)
        }
    }
}
