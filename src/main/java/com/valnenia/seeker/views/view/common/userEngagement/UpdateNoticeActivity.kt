/*
 * Shows a notice-period screen built from a JSON model and a profile id passed as extras. start()
 * serializes the model with Gson, launches the screen and finishes the calling activity. initData
 * parses the JSON and binds a NoticePeriodViewModel to the layout. It registers the screen as the
 * view model's observer and logs a screen-tracking event. Back presses do nothing, and update
 * ignores every notification.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FormInputBinding2
import app.dashboard.cards.NoticePeriodViewModel
import activitybase.ThemedActivity
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifyNoticePeriodModel
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifySalaryModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import java.util.Observable
import java.util.Observer

class UpdateNoticeActivity : ThemedActivity(), Observer {

    private lateinit var viewModel: NoticePeriodViewModel
    private lateinit var binding: FormInputBinding2

    private fun initData() {
        val json = if (intent?.extras != null && intent.extras!!.containsKey("data")) intent.extras!!.getString(
            "data") else ""
        // When "data" is absent, json is empty and Gson returns null, so the view model may
        // receive a null model.
        val data = Gson().fromJson(json, UpdateVerifySalaryModel::class.java)

        // Without a "profileId" extra, the id defaults to 0.
        val profileId: Long = if (intent?.extras != null && intent.extras!!.containsKey("profileId")) intent.extras!!.getLong(
            "profileId") else 0
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_notice)
        viewModel = NoticePeriodViewModel(this, data, profileId)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        // The same screen name goes to both tracking utilities.
        ScreenTracker.trackScreen("USER_ENGAGEMENT_VERIFY_MOBILE_SCREEN")
        AnalyticsTrackingUtils.getInstance(this)
            .trackLoginScreen("USER_ENGAGEMENT_VERIFY_MOBILE_SCREEN")
    }


    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released after the superclass teardown.
        viewModel.release()
    }

    /**
     * Notifications from the view model are received but not acted on.
     */
    override fun update(o: Observable?, arg: Any?) {
    }

    companion object {
        /**
         * The context must be a ThemedActivity, because it is cast and finished after the launch;
         * any other context type throws.
         */
        fun start(context: Context, data: UpdateVerifyNoticePeriodModel?, profileId: Long?) {
            val i = Intent(context, UpdateNoticeActivity::class.java)
            // A null model leaves out the "data" extra, which leads to the null-model path in
            // initData.
            data?.let { i.putExtra("data", Gson().toJson(it)) }
            i.putExtra("profileId", profileId)
            context.startActivity(i)

            (context as ThemedActivity).finish()
        }
    }
}
