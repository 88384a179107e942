/*
 * Shows a salary review screen. It reads an optional JSON string from the launching intent, turns
 * it into an UpdateVerifySalaryModel, and binds a SalaryVerifyViewModel built from that model to
 * the layout. setupBinding runs once from onCreate. It also registers the activity as an Observer
 * of the view model and logs the screen view to both trackers under one screen name. Back presses
 * do nothing here.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import activitybase.ThemedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.dashboard.cards.MobileVerifier
import app.dashboard.cards.SalaryVerifyViewModel
import app.databinding.BaseDialogBinding2
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifySalaryModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import java.util.Observable
import java.util.Observer

class VerifyCurrentSalaryActivity : ThemedActivity(), Observer {
    private val payload: String = "{\"type\":\"Intrusive\",\"text\":\"VERIFY_CURRENT_SALARY\",\"data\":[{\"id\":182823295,\"designation\":{\"id\":\"6d9a3deb-544e-11e9-a89e-70106fbef856\",\"text\":\"3DCompositor\"},\"company\":{\"id\":null,\"text\":\"ExampleCorp\"},\"salary\":{\"currency\":\"USD\",\"absoluteValue\":0.00,\"salaryMode\":{\"id\":\"7cad9bf9-222e-11e9-9330-1418775c7275\",\"text\":\"Annually\"},\"confidential\":null},\"startDate\":\"2019-05-02\",\"endDate\":null,\"offeredSalary\":{\"currency\":null,\"absoluteValue\":null,\"salaryMode\":null,\"confidential\":null},\"newCompany\":null,\"offeredDesignation\":null,\"title\":null,\"noticePeriod\":{\"days\":15,\"serving\":false,\"lastWorkingDay\":null},\"kiwiEmploymentId\":63110086,\"experience\":{\"years\":2,\"months\":6,\"days\":6}}]}"

    private lateinit var binding: BaseDialogBinding2

    private lateinit var viewModel: SalaryVerifyViewModel

    companion object {

        /**
         * Launches the screen. A null data string leaves out the "data" extra, so setupBinding
         * then works from an empty string.
         */
        fun start(context: Context, data: String?) {
            val intent = Intent(context, VerifyCurrentSalaryActivity::class.java)
            if (null != data) intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    private fun setupBinding() {
        // An intent with no extras, or with extras but no "data" key, yields an empty string
        // instead of null.
        val data: String? = if (intent?.extras != null && intent.extras!!.containsKey("data")) intent.extras!!.getString(
            "data"
        ) else {
            ""
        }
        // Gson returns null for empty input, so a launch without data gets a default
        // UpdateVerifySalaryModel. Malformed JSON throws from this call.
        val model = Gson().fromJson(data, UpdateVerifySalaryModel::class.java) ?: UpdateVerifySalaryModel()
        // binding is lateinit and is assigned only here, so setContentView must run before the
        // view model is attached to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_current_salary)
        viewModel = SalaryVerifyViewModel(this, model)
        binding.setViewModel(viewModel)
        // After this, every notification the view model sends reaches update on this activity.
        observeViewModel(viewModel)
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
