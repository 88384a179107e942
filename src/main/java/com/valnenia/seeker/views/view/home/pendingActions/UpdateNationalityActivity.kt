/*
 * Hosts a data-bound form whose behaviour lives in NationalityViewModel. A Launcher start method
 * packs values into the intent, and initialize reads them back into fields, hands them to the view
 * model and sets up the toolbar. Activity results are forwarded to the view model. When
 * is_from_apop is true, a progress header shows the weightages, the up button finishes the screen
 * and calls APOPHandler.suspendHandling, and system back is ignored.
 */
package com.valnenia.seeker.views.view.home.pendingActions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.config2.SessionStore.WorkExperienceKeys
import app.databinding.NestedScrollButtonBinding
import app.nationality.NationalityViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent

class UpdateNationalityActivity : ThemedActivity() {
    private lateinit var activityNationailtyBinding: NestedScrollButtonBinding
    private lateinit var viewModel: NationalityViewModel
    /**
     * These defaults stay in place when the matching extra is absent, which is every key but type
     * when the one-argument start was used.
     */
    private var type = ""
    private var isFromApop = false
    private var currentWeightage = 0
    private var totalWeightage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        // Extras are read before the view model is built because it receives these values as
        // constructor arguments and never reads the intent itself.
        val bundle = intent.extras
        bundle?.apply {
            getBundle(WorkExperienceKeys.Bundle.value)
            if (containsKey("type")) {
                // getString with a default also returns the default when the extra is present but
                // null, so a null type from the second start never makes this field null.
                type = getString("type", "")
            }
            if (containsKey("current_weightage")) {
                currentWeightage = getInt("current_weightage", 0)
            }
            if (containsKey("total_weightage")) {
                totalWeightage = getInt("total_weightage", 0)
            }
            if (containsKey("is_from_apop")) {
                isFromApop = getBoolean("is_from_apop", false)
            }
        }
        activityNationailtyBinding = DataBindingUtil.setContentView(this, R.layout.activity_nationailty)
        viewModel = NationalityViewModel(this, type, isFromApop, currentWeightage, totalWeightage)
        activityNationailtyBinding.setData(viewModel)
        // The toolbar sits in the included layout, so the binding must exist before it can be
        // registered as the action bar.
        setSupportActionBar(activityNationailtyBinding.includedLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, isFromApop)
        if (isFromApop) {
            activityNationailtyBinding.includedLayout.titleText.text = resources.getString(R.string.update_your_profile)
            // The current weightage is turned into text by concatenation to fill the format
            // argument, for example 15 becomes "15".
            activityNationailtyBinding.apopView.tvAeadValue.text =
                    resources.getString(R.string._8_ahead, "" + currentWeightage)
            setupSeekBarPercent(isFromApop, activityNationailtyBinding.apopView.pbWeightage,
                    totalWeightage, currentWeightage, activityNationailtyBinding.apopView.tvProgress)
        } else {
            activityNationailtyBinding.includedLayout.titleText.text = resources.getString(R.string.pending_nationality_title)
        }
        AnalyticsTrackingUtils.forContext(this)
                .trackScreen("NATIONALITY_PENDING_SCREEN")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // In the APOP flow onBackPressed does nothing, so up has to finish the screen itself
            // and then calls APOPHandler.suspendHandling; otherwise it falls through to normal
            // back handling.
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
        // System back is ignored while isFromApop is true, so leaving the screen then happens only
        // through the up button.
        if (!isFromApop)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees each result before the base class does.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, unlike the one-time AnalyticsTrackingUtils call in initialize,
        // so returning from another screen records the screen again.
        ScreenTracker.trackScreen("NATIONALITY_PENDING_SCREEN")
    }

    companion object Launcher {

        /**
         * Starts the non-APOP flow: only type is sent, so both weightages stay 0 and isFromApop
         * stays false.
         */
        fun start(context: Activity, type: String) {
            val intent = Intent(context, UpdateNationalityActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        fun start(context: ThemedActivity, type: String?, currentWeightage: Int,
                               totalWeightage: Int, isFromApop: Boolean) {
            val intent = Intent(context, UpdateNationalityActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", currentWeightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", isFromApop)
            context.startActivity(intent)
        }
    }
}
