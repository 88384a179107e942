package com.valnenia.seeker.views.view.verifyemail

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.ScrollableBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setToolbarIcon
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import verification.VerifyEmailViewModel

class VerifyEmailActivity : ThemedActivity() {

    private lateinit var binding: ScrollableBinding
    private lateinit var viewModel: VerifyEmailViewModel
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0
    private var isFromApop = false

    companion object

    /**
     * Sets up the content of the activity based on the data passed in the Intent.
     * It initializes the UI elements, sets the toolbar, and configures the ViewModel
     * based on whether the screen is an APOP screen or not.
     */
    private fun setupContent() {
        // Retrieve the Intent and its extras to get necessary data
        val launchActivity: Intent? = intent
        val bundle = launchActivity?.extras

        // Initialize variables with default values
        var mobile: String? = ""
        var otpId: String? = ""

        if (launchActivity != null && bundle != null) {
            // Retrieve the email, type, weightage, and APOP flag from the Intent
            if (bundle.containsKey("email")) {
                mobile = bundle.getString("email")
            }
            if (bundle.containsKey("type")) {
                otpId = bundle.getString("type")
            }
            if (bundle.containsKey("current_weightage")) {
                // Both weightages stay 0 when the extras are absent. The APOP progress text and
                // seek bar then show 0.
                currentWeightage = bundle.getInt("current_weightage", 0)
            }
            if (bundle.containsKey("total_weightage")) {
                totalWeightage = bundle.getInt("total_weightage", 0)
            }
            if (bundle.containsKey("is_from_apop")) {
                isFromApop = bundle.getBoolean("is_from_apop", false)
            }
        }

        // Initialize the data binding for this activity
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_email)

        // Set the custom toolbar as the ActionBar for this activity
        setSupportActionBar(binding.toolbarBinding.toolbar)

        // Enable the back arrow in the toolbar
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarIcon(this, actionBar, isFromApop)

        // If it is an APOP screen, update the toolbar and seek bar with relevant information
        if (isFromApop) {
            binding.toolbarBinding.toolbarTitle.text = resources.getString(R.string.update_your_profile)
            // The weightage goes into the string resource as text, not as a number argument.
            binding.toolbar.tvAeadValue.text = resources.getString(R.string._8_ahead, "$currentWeightage")
            setupSeekBarPercent(
                isFromApop,
                binding.toolbar.progressBar,
                totalWeightage,
                currentWeightage,
                binding.toolbar.tvProgress
            )
        } else {
            binding.toolbarBinding.toolbarTitle.text = resources.getString(R.string.verify)
        }

        // Initialize the ViewModel for this activity
        viewModel = VerifyEmailViewModel(this, mobile, otpId, isFromApop, currentWeightage)
        binding.setData(viewModel)

        // AnalyticsTrackingUtils screen tracking
        val tracker: AnalyticsTrackingUtils = AnalyticsTrackingUtils.getTracker(this)
        // This runs once per creation. The ScreenTracker call in onResume runs again on every
        // return to the screen.
        tracker.trackLoginScreen("VERIFY_EMAIL_SCREEN")
    }

    /**
     * Overrides the onBackPressed method to prevent the back action if the screen is part of APOP.
     * If it's not an APOP screen, it falls back to the default behavior.
     */
    override fun onBackPressed() {
        // In the APOP flow the system back action is ignored. The toolbar's up button is the only
        // exit there, through finish().
        if (!isFromApop) {
            super.onBackPressed()
        }
    }

    /**
     * Called when the activity is first created.
     * Sets up the content and initializes the email loading and verification processes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
        viewModel.loadEmail()
        viewModel.verifyEmail(false)
    }

    /**
     * Handles option menu item selection.
     * Specifically handles the back button action (home button).
     * If it's an APOP screen, finishes the activity, otherwise falls back to default behavior.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (isFromApop) {
                // finish() is called directly because onBackPressed does nothing while isFromApop
                // is true.
                finish()
            } else {
                onBackPressed()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called when the activity is resumed.
     * Tracks the screen for analytics purposes.
     */
    override fun onResume() {
        super.onResume()
        // Class Name: VerifyEmailActivity
        ScreenTracker.trackScreen("VERIFY_EMAIL_SCREEN")
    }
}
