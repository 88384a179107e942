/*
 * Shows the subscription management screen. setupBinding inflates the layout, points the toolbar
 * at it and makes the close icon finish the activity. It then builds ManageSubscriptionViewModel
 * from both the activity and the binding and attaches it to the layout. The view model shows its
 * default option first and fetches saved preferences only when a network is present; otherwise a
 * failure toast appears and nothing is fetched. The screen name is logged once on creation and
 * tracked again on every resume.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.manageSubscription

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.config2.SessionStore
import app.databinding.SettingsBinding3
import app.subscription.ManageSubscriptionViewModel
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage

class ManageSubscriptionActivity : ThemedActivity() {

    private lateinit var binding: SettingsBinding3
    private lateinit var viewModel: ManageSubscriptionViewModel

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_subscription)
        setSupportActionBar(binding.toolbar)
        binding.titleText.text = resources.getString(R.string.manageSubscriptionTitle)
        binding.iconImage.setOnClickListener {
            finish()
        }
        // showDefaultOption runs before the network check, so the default option is set up even
        // when the device is offline and no preferences get loaded.
        viewModel = ManageSubscriptionViewModel(this, binding)
        viewModel.showDefaultOption()
        binding.setViewModel(viewModel)

        if (isNetworkConnected(this)) {
            viewModel.loadPreferences()
        } else {
            showToastMessage(this, resources.getString(R.string.pls_check_your_internet_connection), true, SessionStore.AlertStatus.FAIL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()

        val tracker = TrackerProvider.getInstance(this)
        tracker.logScreenEvent("MANAGE_SUBSCRIPTION_SCREEN")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("MANAGE_SUBSCRIPTION_SCREEN")
    }
}
