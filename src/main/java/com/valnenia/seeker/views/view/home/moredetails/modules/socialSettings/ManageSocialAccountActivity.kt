/*
 * Shows the screen for managing linked social accounts, with the loading and account logic
 * delegated to SocialAccountViewModel. Setup inflates the layout through data binding, then builds
 * the view model around this activity and the binding, and registers the activity as a
 * java.util.Observer of it. It logs an analytics event and asks the view model to load the
 * profile. Successful activity results are passed to the view model, and the view model is
 * released when the screen is destroyed.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.socialSettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.DialogBinding2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import socialaccount.SocialAccountViewModel
import java.util.Observable
import java.util.Observer

class ManageSocialAccountActivity : ThemedActivity(), Observer {
    private lateinit var binding: DialogBinding2
    private lateinit var viewModel: SocialAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * This method initializes and setups various view resources
     */
    private fun initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_social_account)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)

        binding.toolbar.tvTitle.text = this.resources.getString(R.string.manage_social_accounts)

        // The view model takes the binding, so it has to be built after setContentView; assigning
        // binding.item then exposes it to the layout's binding expressions.
        viewModel = SocialAccountViewModel(this, binding)
        binding.item = viewModel
        // Registers this activity on the view model's observer list, so the view model's
        // notifications arrive in update.
        observe(viewModel)
        AnalyticsTrackingUtils.trackerProvider(this).trackLoginScreen("MANAGE_SOCIAL_ACCOUNTS_SCREEN")

        // Loading starts last, once the toolbar, the binding and the observer registration are all
        // in place.
        viewModel.loadProfile()

    }

    /**
     * Observes the given observables
     */
    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results reach the view model; cancelled or failed results go only to the
        // base class.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called on every destroy; the view model was assigned in onCreate, so the lateinit field
        // is set by this point.
        viewModel.release()
    }

    override fun update(o: Observable?, arg: Any?) {
        TODO("not implemented")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves exactly like the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, while the analytics event in initViews fires once
        // per creation.
        ScreenTracker.trackScreen("MANAGE_SOCIAL_ACCOUNTS_SCREEN")
    }

}
