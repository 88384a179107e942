/*
 * Lets the user set their gender, either as a standalone pending action or as an APOP step, with
 * the form logic in GenderDetailViewModel. The Starter overloads write intent extras, setupViews
 * reads them into fields, and those fields are passed to the view model. The isFromApop flag
 * chooses between the APOP header, which shows the ahead text and a progress bar, and a plain
 * title. It also decides whether back presses work or whether up must finish and suspend APOP
 * handling. The view model is disposed when the activity is destroyed.
 */
package com.valnenia.seeker.views.view.home.pendingActions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.databinding.RadioFormBinding
import app.nationality.GenderDetailViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent

class UpdateGenderActivity : ThemedActivity() {
    private lateinit var binding: RadioFormBinding
    private lateinit var viewModel: GenderDetailViewModel
    private var currentWeightage = 0
    private var totalWeightage = 0
    private var isFromApop = false
    /**
     * Defaults to an empty string when no "type" extra is sent.
     */
    private var type = ""

    companion object Starter {

        /**
         * The short form sends only the type, so the weightages stay 0 and isFromApop stays false,
         * which gives the plain, non-APOP layout.
         */
        fun start(currentActivity: Activity, type: String) {
            val i = Intent(currentActivity, UpdateGenderActivity::class.java)
            i.putExtra("type", type)
            currentActivity.startActivity(i)
        }

        /**
         * This full form is used for APOP; its keys must match the ones setupViews reads.
         */
        fun start(
            currentActivity: ThemedActivity,
            type: String?,
            currentWeightage: Int,
            totalWeigtage: Int,
            isFromApop: Boolean
        ) {
            val i = Intent(currentActivity, UpdateGenderActivity::class.java)
            i.putExtra("type", type)
            i.putExtra("current_weightage", currentWeightage)
            i.putExtra("total_weightage", totalWeigtage)
            i.putExtra("is_from_apop", isFromApop)
            currentActivity.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /**
     * To initialize all the view resources
     */
    private fun setupViews() {
        // A missing extras bundle skips the whole block, and every field keeps its default.
        val extra: Bundle? = intent.extras
        extra?.let {
            it.getBundle(SessionStore.WorkExperienceKeys.PREFILL_FIELDS.getVal())
            if (it.containsKey("type")) {
                // Reading with a default of "" keeps type non-null even when the stored value is
                // null.
                type = it.getString("type", "")
            }
            if (it.containsKey("current_weightage")) {
                currentWeightage = it.getInt("current_weightage", 0)
            }
            if (it.containsKey("total_weightage")) {
                totalWeightage = it.getInt("total_weightage", 0)
            }
            if (it.containsKey("is_from_apop")) {
                isFromApop = it.getBoolean("is_from_apop", false)
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gender)
        // Built after the extras are parsed so the view model gets the resolved type, flag and
        // weightages.
        viewModel = GenderDetailViewModel(
            this,
            type,
            isFromApop,
            currentWeightage,
            totalWeightage
        )
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.mStateHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, supportActionBar, isFromApop)
        // In APOP mode the ahead text is filled with currentWeightage as text, so 25 passes "25",
        // and the progress bar is set from the total and current weightage.
        if (isFromApop) {
            binding.mStateHolder.tvTitle.text =
                resources.getString(R.string.update_your_profile)
            binding.mToolbar.tvAeadValue.text =
                resources.getString(R.string._8_ahead, "$currentWeightage")
            setupSeekBarPercent(
                isFromApop,
                binding.mToolbar.pbWeightage,
                totalWeightage,
                currentWeightage,
                binding.mToolbar.tvProgress
            )
        } else {
            binding.mStateHolder.tvTitle.text =
                resources.getString(R.string.pending_gender_title)
        }
    }

    /**
     * This method will be triggered on back press
     */
    override fun onBackPressed() {
        // Back is ignored in APOP mode, so only the toolbar up arrow can leave the screen.
        if (!isFromApop) {
            super.onBackPressed()
        }
    }

    /**
     * This method will be triggered on item click in action toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishes the screen and suspends APOP handling rather than calling
                // onBackPressed, which is a no-op in this mode.
                if (isFromApop) {
                    finish()
                    APOPHandler.instance.suspendHandling()
                } else {
                    onBackPressed()
                }
                return true;
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("GENDER_PENDING_SCREEN")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the view model on every destroy; it was created in onCreate, so it is always
        // initialized here.
        viewModel.dispose()
    }

}
