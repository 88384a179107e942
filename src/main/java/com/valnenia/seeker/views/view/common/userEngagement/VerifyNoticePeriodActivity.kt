/*
 * Shows a notice period review screen, built the same way as the salary one. The optional "data"
 * extra is parsed into an UpdateVerifyNoticePeriodModel, wrapped in an
 * UpdateVerifyNoticePeriodViewModel and bound to the layout. setupBinding runs once from onCreate.
 * It also registers the activity as an Observer of the view model and logs the screen view to both
 * trackers. Back presses do nothing here.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import activitybase.ThemedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.MobileVerifier
import app.dashboard.cards.UpdateVerifyNoticePeriodViewModel
import app.databinding.ButtonPanelBinding2
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifyNoticePeriodModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import java.util.Observable
import java.util.Observer

class VerifyNoticePeriodActivity : ThemedActivity(), Observer {
    private val payload: String = "{\"type\":\"Intrusive\",\"text\":\"VERIFY_NOTICE_PERIOD\",\"data\":[{\"id\":202248656,\"designation\":{\"id\":\"6d98af75-544e-11e9-a89e-70106fbef856\",\"text\":\"3DAnimator\"},\"company\":{\"id\":\"ef9fe8aa-4e3b-4778-9ba2-0120b1b1c054\",\"text\":\"SampleStudio\"},\"salary\":{\"currency\":\"INR\",\"absoluteValue\":2.5,\"salaryMode\":{\"id\":\"7cad9bf9-222e-11e9-9330-1418775c7275\",\"text\":\"Annually\"},\"confidential\":false},\"startDate\":\"2021-06-01\",\"endDate\":null,\"offeredSalary\":{\"currency\":\"INR\",\"absoluteValue\":3.5,\"salaryMode\":null,\"confidential\":null},\"newCompany\":null,\"offeredDesignation\":null,\"title\":null,\"noticePeriod\":{\"days\":45,\"serving\":false,\"lastWorkingDay\":null},\"kiwiEmploymentId\":101915753,\"experience\":{\"years\":0,\"months\":9,\"days\":1}}]},{\"type\":\"Intrusive\",\"text\":\"VERIFY_CURRENT_LOCATION\",\"data\":{\"id\":\"0e52b9b8-edec-44d8-96a8-9e45711b0678\",\"text\":\"Abohar\",\"otherText\":null,\"extraInfo\":{\"countryIsoCode\":\"IN\",\"countryName\":\"India\",\"countryUuId\":\"11e2b871-1b9e-48c0-a7a5-1174672ae846\"}}}"
    private lateinit var binding: ButtonPanelBinding2
    private lateinit var viewModel: UpdateVerifyNoticePeriodViewModel

    companion object {

        /**
         * A null data string leaves out the extra, and the screen then starts from a default
         * model.
         */
        fun start(context: Context, data: String?) {
            val intent = Intent(context, VerifyNoticePeriodActivity::class.java)
            if (null != data) intent.putExtra("data", data)
            context.startActivity(intent)
        }

    }

    private fun setupBinding() {

        // No extras, or extras without a "data" key, give an empty string instead of null.
        val data: String? = if (intent?.extras != null && intent.extras!!.containsKey("data")) intent.extras!!.getString(
            "data"
        ) else {
            ""
        }
        // Empty input makes Gson return null, which is replaced here by a default
        // UpdateVerifyNoticePeriodModel.
        val model = try {
            Gson().fromJson(data, UpdateVerifyNoticePeriodModel::class.java) ?: UpdateVerifyNoticePeriodModel()
        } catch (ex: Exception) {
            // No fallback model when parsing fails.
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_notice_period)
        // The try expression has type Any because the catch branch yields Unit, hence the cast
        // back to the model type.
        viewModel = UpdateVerifyNoticePeriodViewModel(this, model as UpdateVerifyNoticePeriodModel)
        binding.setViewModel(viewModel)
        // From here, every notification the view model sends reaches update.
        observeViewModel(viewModel)
        // Both trackers receive the same screen name string.
        ScreenTracker.trackScreen("USER_ENGAGEMENT_REVIEW_CURRENT_SALARY_SCREEN")
        AnalyticsTrackingUtils.TrackerProvider.getInstance(this)
            .trackLoginScreen("USER_ENGAGEMENT_REVIEW_CURRENT_SALARY_SCREEN")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
    }

    private fun observeViewModel(observable: Observable) {

        observable.addObserver(this)
    }

    override fun update(observable: Observable?, data: Any?) {
        if (observable is MobileVerifier) {

        }
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen.
    }
}
