/*
 * Shows a work-permit update screen, built from a JSON-encoded UpdateWorkPermitModel passed in the
 * intent and bound to a WorkPermitViewModel. setupScreen parses the model, or builds one with an
 * empty location and nationality, then binds the layout and logs analytics. onCreate then sets the
 * message text. Every activity result is handed to the view model whatever its result code, unlike
 * the work-experience screen, which forwards only RESULT_OK.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.google.gson.Gson
import activitybase.ThemedActivity
import app.dashboard.cards.WorkPermitViewModel
import app.databinding.BaseMessageBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateWorkPermitModel
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateWorkPermitRes
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.userProfileReq.CurrentLocation
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.toSpanned

class UpdateWorkPermitActivity : ThemedActivity() {

    private lateinit var binding: BaseMessageBinding
    private lateinit var viewModel: WorkPermitViewModel

    private var permitText = ObservableField<String>("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupScreen()

        // Must come after setupScreen, because binding is a lateinit assigned there.
        binding.messageText.text = resources.getString(R.string.work_permit_msg).toSpanned()
    }

    /**
     * Not calling super means the back button never closes this screen.
     */
    override fun onBackPressed() {
        // Do Nothing
    }

    private fun setupScreen() {
        // Without a "data" extra, an empty string is parsed instead, which gives an empty model.
        val dataJson = if (intent?.extras?.containsKey("data") == true) {
            intent?.extras?.getString("data")
        } else ""

        val data: UpdateWorkPermitModel =
            Gson().fromJson(dataJson, UpdateWorkPermitModel::class.java)
                ?: UpdateWorkPermitModel(UpdateWorkPermitRes(CurrentLocation(extraInfo = null), Nationality()))

        binding = DataBindingUtil.setContentView<BaseMessageBinding>(
            this,
            R.layout.activity_update_work_permit
        )
        viewModel = WorkPermitViewModel(
            this, data
        )
        binding.viewModel = viewModel

        val screenName = "USER_ENGAGMENT_WORK_PERMIT_SCREEN"
        AnalyticsUtils.trackScreen(screenName)
        AnalyticsTrackingUtils.getInstance(this)
            .trackLoginScreen(screenName)
        AnalyticsTrackingUtils.getInstance(this)
            .trackEvent(
                "UpdateWorkPermitOnAppRelaunch",
                TrackingConstants.EventBuilder.screenEventParams(screenName)
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result code, including cancellation, reaches the view model before the base class
        // handles the result.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object Launcher {
        /**
         * data is the JSON form of UpdateWorkPermitModel. A null value leaves out the extra, so
         * setupScreen builds the fallback model.
         */
        fun start(context: Context, data: String?) {
            val starter = Intent(context, UpdateWorkPermitActivity::class.java)
            if (data != null)
                starter.putExtra("data", data)
            context.startActivity(starter)
        }
    }
}
