/*
 * Hosts a data-bound two-field form whose logic lives in NoticePeriodViewModel, which is created
 * with this activity. initialize builds the binding, attaches the view model and sets the toolbar,
 * title and screen tracking. The screen reads no intent extras and has no APOP mode, so back and
 * up always behave normally.
 */
package com.valnenia.seeker.views.view.home.pendingActions

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.TwoFieldBinding
import app.nationality.NoticePeriodViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon

class UpdateNoticePeriodActivity : ThemedActivity() {

    private lateinit var activityUpdateNoticePeriodBinding: TwoFieldBinding
    private lateinit var viewModel: NoticePeriodViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    //initializing this activity
    private fun initialize() {
        activityUpdateNoticePeriodBinding = DataBindingUtil.setContentView(this, R.layout.activity_notice_period)
        viewModel = NoticePeriodViewModel(this)
        activityUpdateNoticePeriodBinding.setModel(viewModel)
        // The binding has to exist before its toolbar can become the action bar and before the
        // title text can be set.
        setSupportActionBar(activityUpdateNoticePeriodBinding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        activityUpdateNoticePeriodBinding.toolbar.titleText.text = resources.getString(R.string.pending_notice_title)
        // Logged once per creation, while onResume logs the same screen name again through
        // ScreenTracker on every resume.
        AnalyticsTrackingUtils.forContext(this).trackScreen("NOTICE_PEROID_PENDING_SCREEN")
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("NOTICE_PEROID_PENDING_SCREEN")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is routed to the default back handling, since this class does not override
            // onBackPressed.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
