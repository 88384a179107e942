/*
 * Shows a preferred-location screen for a model passed in as a JSON string. initData parses that
 * string into an UpdatePrefLocModel and binds it through a PreferredLocationViewModel. It logs a
 * screen view and a custom event, registers the screen as observer and then asks the view model to
 * show its confirmation. Activity results are handed to the view model. When it notifies with a
 * Spanned, update puts that text in the title. Back presses are ignored.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import androidx.databinding.DataBindingUtil
import app.databinding.InputSheetBinding
import app.dashboard.cards.PreferredLocationViewModel
import activitybase.ThemedActivity
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdatePrefLocModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.ScreenTracker
import java.util.Observable
import java.util.Observer

class UpdatePrefLocationActivity : ThemedActivity(), Observer {
    private lateinit var viewModel: PreferredLocationViewModel
    private lateinit var mBinding: InputSheetBinding

    private fun initData() {
        val json = if (intent?.extras != null && intent.extras!!.containsKey("data")) intent.extras!!.getString(
            "data") else ""
        // Gson gives null for the empty string used when "data" is missing, so an empty model stands
        // in.
        val model = Gson().fromJson(json, UpdatePrefLocModel::class.java) ?: UpdatePrefLocModel()

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_pref_loc)
        viewModel = PreferredLocationViewModel(this, model)
        mBinding.setItem(viewModel)
        ScreenTracker.trackScreen("USER_ENGAGEMENT_PREFERRED_LOCATION_SCREEN")
        AnalyticsTrackingUtils.getInstance(this)
            .trackLoginScreen("USER_ENGAGEMENT_PREFERRED_LOCATION_SCREEN")
        // Besides the screen view, a named event is logged with a payload built from the screen
        // name.
        AnalyticsTrackingUtils.getInstance(this).trackEventModel(
            "UpdatePrefLocationOnAppRelaunch",
            EventBuilder.build("USER_ENGAGEMENT_PREFERRED_LOCATION_SCREEN"))
        // Observation starts before showConfirmation, so any Spanned the view model sends from
        // that call reaches update.
        observeViewModel(viewModel)
        viewModel.showConfirmation()
    }


    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees each result before the superclass does.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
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

    override fun update(o: Observable?, arg: Any?) {
        // Only Spanned values from the preferred-location view model change the title; other
        // notifications are ignored.
        if (o is PreferredLocationViewModel && arg is Spanned) {
            mBinding.titleText.text = arg
        }
    }

    companion object {
        /**
         * The caller passes the JSON string unchanged. A null string leaves out "data", so
         * initData uses an empty model. Unlike UpdateNoticeActivity.start, the calling screen is
         * not finished.
         */
        fun start(context: Context, data: String?) {
            val i = Intent(context, UpdatePrefLocationActivity::class.java)
            data?.let { i.putExtra("data", it) }
            context.startActivity(i)
        }
    }
}
