/*
 * Shows a job alert form in add, replace or edit mode and hands the form's logic to
 * JobAlertFormModel. The companion launchers turn a JobAlertInfo into JSON and pass it as the
 * "data" extra, along with "listSize" and "title". onCreate reads those extras back, inflates the
 * binding and builds the view model. It then wires two channels: a java.util.Observer callback
 * that scrolls to a field, and validState observation that tints the save button. The view model
 * must exist before configureTitle, observeLoadingState and the first validState write, because
 * each of them uses it. Activity results go on to the view model, and onDestroy clears it.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert

import activitybase.ThemedActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.addScreenName
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.scrollToView
import com.valnenia.seeker.views.utils.setBackArrowIcon
import app.databinding.EditFormBinding6
import java.util.Observable
import java.util.Observer
import app.jobalert.JobAlertFormModel
import com.google.gson.Gson
import androidx.appcompat.content.res.AppCompatResources
/**
 * Screen showing the job alert form, used to create, edit or replace a job alert.
 */
class CreateJobAlertActivity : ThemedActivity(), Observer {

    /**
     * Assigned in loadJobAlertInfo during onCreate; reading either field before then throws.
     */
    private lateinit var mBinding: EditFormBinding6
    private lateinit var viewModel: JobAlertFormModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadJobAlertInfo()
        // Runs after the form is built, whatever the mode.
        AnalyticsTrackingUtils.getInstance(this).setScreenName("CREATE_JOB_ALERT_SCREEN")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadJobAlertInfo() {
        // These defaults are used when an extra is absent. An empty jobAlertType falls through to
        // the edit branch of configureTitle.
        var jobAlertInfo: JobAlertInfo? = null
        var isJdFlow: Int = 0
        var jobAlertType = ""
        var searchJobAlert = false
        val extras = intent?.extras
        if (extras != null) {
            if (extras.containsKey("data")) {
                // Reads the JSON written by start or startForEdit.
                jobAlertInfo =
                    Gson().fromJson(extras.getString("data"), JobAlertInfo::class.java)
            }

            if (extras.containsKey("listSize")) {
                isJdFlow = extras.getInt("listSize", 0)
            }

            if (extras.containsKey("title")) {
                jobAlertType = extras.getString("title", "")
            }

            if (extras.containsKey("isActivityResult")) {
                // Of the two launchers, only startForEdit puts this key, so a screen opened with
                // start gets false here.
                searchJobAlert = extras.getBoolean("isActivityResult", false)
            }
        }
        // The content view must be set first, because the toolbar passed to setSupportActionBar
        // comes from this binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_job_alerts)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        viewModel =
            JobAlertFormModel(this, jobAlertInfo, isJdFlow, jobAlertType, searchJobAlert)
        mBinding.setViewModel(viewModel)
        val siteData = getSiteData(this)
        siteData?.let {
            // The country field is shown only when the site's default ISO code is "IN", in any
            // letter case. Otherwise its visibility stays as the view model set it.
            if (siteData.default_country_details.iso_code.equals("IN", true)) {
                viewModel.countryFieldVisibility.set(View.VISIBLE)
            }
        }
        // Registers this activity with the view model as a java.util.Observable, so update
        // receives the view ids it reports.
        viewModel.let {
            observeViewModel(it)
        }
        configureTitle(jobAlertType)
        observeLoadingState()
        // Sets the first validity from the keywords text: null or empty gives false, and that
        // reaches updateLoadingState through the observer.
        if (viewModel.getKeywordsText().get().isNullOrEmpty()) {
            viewModel.validState.setValue(false)
        } else {
            viewModel.validState.setValue(true)
        }
    }

    private fun observeLoadingState() {
        // Each validState value goes to updateLoadingState, which treats it as the save-enabled
        // flag.
        viewModel.validState.observe(this) {
            updateLoadingState(it)
        }
    }

    private fun configureTitle(jobAlertType: String) {
        // Matches ignore case. add and replace hide the lookup; any other value, including "",
        // gives edit mode with the lookup visible. Replace mode records EDIT_JOB_ALERT_SCREEN.
        if (jobAlertType.equals("job_alert_add", ignoreCase = true)) {
            mBinding.titleText.setText(resources.getString(R.string.create_job_alert))
            mBinding.saveButton.setText(resources.getString(R.string.create_job_alert))
            viewModel.lookupVisibility.set(View.GONE)
            addScreenName("CREATE_JOB_ALERT_SCREEN", MSApplication.screenNames)
        } else if (jobAlertType.equals("job_alert_replace", ignoreCase = true)) {
            mBinding.titleText.setText(resources.getString(R.string.replace_job_alert_title))
            mBinding.saveButton.setText(resources.getString(R.string.replace))
            viewModel.lookupVisibility.set(View.GONE)
            addScreenName("EDIT_JOB_ALERT_SCREEN", MSApplication.screenNames)
        } else {
            mBinding.titleText.setText(resources.getString(R.string.edit_job_alert_title))
            mBinding.saveButton.setText(resources.getString(R.string.save_job_alert))
            viewModel.lookupVisibility.set(View.VISIBLE)
            addScreenName("EDIT_JOB_ALERT_SCREEN", MSApplication.screenNames)
        }
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    override fun onResume() {
        // Tracks the same screen name in every mode.
        ScreenTracker.trackScreen("CREATE_JOB_ALERT_SCREEN")
        hideKeyboard(this)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model only after the activity's own teardown.
        viewModel.onCleared()
    }

    // Scroll to the field whose view id the view model reports
    override fun update(o: Observable?, any: Any?) {
        // Acts only on Int arguments from JobAlertFormModel. Each one is taken as the view id of
        // an edit text inside nestedScroll.
        if (o is JobAlertFormModel && any is Int) {
            val et = findViewById<AppCompatEditText>(any)
            val scrollView: NestedScrollView = mBinding.nestedScroll
            scrollToView(scrollView, et)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on, whatever the request code, so the view model decides what to
        // handle.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateLoadingState(loading: Boolean) {
        // true gives the accent tint and false the border colour, and saveEnabled follows the same
        // flag. For example, empty keywords give grey with saving off.
        if (loading) {
            mBinding.saveButton.backgroundTintList = AppCompatResources.getColorStateList(
                this,
                R.color.colorAccent
            )
        } else {
            mBinding.saveButton.backgroundTintList = AppCompatResources.getColorStateList(
                this,
                R.color.border_color
            )
        }
        viewModel.saveEnabled = loading
    }

    companion object {
        /**
         * Changes the given object in place and keeps only the first five keywords; seven keywords
         * become the first five. A null object or a list of five or fewer is left alone.
         */
        private fun trimKeywords(jobAlertInfo: JobAlertInfo?) {
            if (jobAlertInfo != null) {
                val keywords: List<String>? = jobAlertInfo.keywords
                if (keywords != null && keywords.isNotEmpty()) {
                    if (keywords.size > 5) {
                        jobAlertInfo.keywords = keywords.subList(0, 5)
                    }
                }
            }
        }

        /**
         * Starts the screen for result, with request code 103 when isActivityResult is set, else 102.
         */
        fun start(
            context: Context, jobAlertInfo: JobAlertInfo?,
            isJdFlow: Int, jobAlertType: String, isActivityResult: Boolean = false
        ) {
            // Unlike startForEdit, this launcher neither trims keywords nor sets the
            // isActivityResult extra.
            val intent = Intent(context, CreateJobAlertActivity::class.java)
            if (jobAlertInfo != null) {
                val jobAlertData: String = Gson().toJson(jobAlertInfo)
                intent.putExtra("data", jobAlertData)
            }
            intent.putExtra("listSize", isJdFlow)
            intent.putExtra(
                "title",
                jobAlertType
            )
            // context must be an Activity, or the cast throws; the result arrives in that
            // activity's onActivityResult.
            if (!isActivityResult)
                (context as Activity).startActivityForResult(intent, 102)
            else
                (context as Activity).startActivityForResult(intent, 103)
        }

        fun startForEdit(
            context: Context, jobAlertInfo: JobAlertInfo?,
            isJdFlow: Int, jobAlertType: String
        ) {
            val intent = Intent(context, CreateJobAlertActivity::class.java)
            // Trims before serializing, so the JSON holds at most five keywords.
            trimKeywords(jobAlertInfo)
            if (jobAlertInfo != null) {
                val jobAlertData: String = Gson().toJson(jobAlertInfo)
                intent.putExtra("data", jobAlertData)
            }
            intent.putExtra("listSize", isJdFlow)
            intent.putExtra(
                "title",
                jobAlertType
            )
            // Always true here, so onCreate passes searchJobAlert = true to the view model, while
            // the request code stays 102.
            intent.putExtra("isActivityResult", true)
            (context as Activity).startActivityForResult(intent, 102)
        }
    }
}
