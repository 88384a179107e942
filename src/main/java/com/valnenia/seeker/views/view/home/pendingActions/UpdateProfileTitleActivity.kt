/*
 * Hosts a data-bound single-text form backed by ProfileTitleViewModel and follows the same flow as
 * the nationality screen. A Launcher start method packs extras, and initialize reads them into
 * fields, builds the view model and toolbar, and limits the input field. In the APOP flow the
 * title changes and a progress header shows the weightages. System back is also ignored there, and
 * the up button finishes the screen and calls APOPHandler.suspendHandling.
 */
package com.valnenia.seeker.views.view.home.pendingActions

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.binding.EmojiInputFilter
import app.databinding.FormBaseBinding
import app.nationality.ProfileTitleViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent

class UpdateProfileTitleActivity : ThemedActivity() {
    private lateinit var activityUpdateProfileTitleBinding: FormBaseBinding
    private lateinit var viewModel: ProfileTitleViewModel
    private var type = ""
    private var isFromApop = false
    private var currentWeightage = 0
    /**
     * Fields keep these defaults when the extras are missing, and they must be set before the view
     * model is constructed, since it takes them as arguments.
     */
    private var totalWeightage = 0

    //initializing this activity
    private fun initialize() {
        // Each key is read only when present, so a launch through the one-argument start leaves
        // the weightages at 0 and isFromApop false.
        if (intent != null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey("current_weightage")) {
                currentWeightage = extras.getInt("current_weightage", 0)
            }
            if (extras != null && extras.containsKey("total_weightage")) {
                totalWeightage = extras.getInt("total_weightage", 0)
            }
            if (extras != null && extras.containsKey("is_from_apop")) {
                isFromApop = extras.getBoolean("is_from_apop", false)
            }
            if (extras != null && extras.containsKey("type")) {
                // A null type passed to start is stored as a null extra, and getString with a
                // default then yields the empty default, so this field is never null.
                type = extras.getString("type", "")
            }
        }
        activityUpdateProfileTitleBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_profile_title)
        // Argument order differs from the nationality view model, with type passed last here.
        viewModel = ProfileTitleViewModel(this, isFromApop, currentWeightage, totalWeightage, type)
        activityUpdateProfileTitleBinding.setViewModel(viewModel)
        setSupportActionBar(activityUpdateProfileTitleBinding.progressInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, isFromApop)
        if (isFromApop) {
            activityUpdateProfileTitleBinding.progressInclude.titleText.text = resources.getString(R.string.update_your_profile)
            // currentWeightage is turned into text by concatenation to fill the string's format
            // argument, for example 40 gives "40".
            activityUpdateProfileTitleBinding.apopView.tvAeadValue.text = resources.getString(R.string._8_ahead, "" + currentWeightage)
            setupSeekBarPercent(isFromApop, activityUpdateProfileTitleBinding.apopView.pbWeightage, totalWeightage, currentWeightage, activityUpdateProfileTitleBinding.apopView.tvProgress)
        } else {
            activityUpdateProfileTitleBinding.progressInclude.titleText.text = resources.getString(R.string.profile_title)
        }
        // Assigning the array replaces any filters the layout set, so these two are the only ones,
        // and text pasted beyond 250 characters is cut to fit.
        activityUpdateProfileTitleBinding.inputEditText.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(250))
        AnalyticsTrackingUtils.forContext(this).trackScreen("PROFILE_TITLE_PENDING_SCREEN")
    }

    companion object Launcher {
        /**
         * Starts the non-APOP flow, sending only type, so the weightages stay 0 and no progress
         * header is filled in.
         */
        fun start(context: ThemedActivity, type: String?) {
            val intent = Intent(context, UpdateProfileTitleActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        fun start(context: ThemedActivity, type: String?, currentWeightage: Int,
                               totalWeightage: Int, isFromApop: Boolean) {
            val intent = Intent(context, UpdateProfileTitleActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", currentWeightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", isFromApop)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Because onBackPressed does nothing in the APOP flow, up must call finish directly,
            // and suspendHandling runs right after finish is requested.
            if (isFromApop) {
                finish()
                APOPHandler.suspendHandling()
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // System back is ignored while isFromApop is true, so only the up button closes the screen
        // then.
        if (!isFromApop)
            super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Repeats on each resume, while the AnalyticsTrackingUtils call in initialize runs only
        // once per creation.
        ScreenTracker.trackScreen("PROFILE_TITLE_PENDING_SCREEN")
    }

}
