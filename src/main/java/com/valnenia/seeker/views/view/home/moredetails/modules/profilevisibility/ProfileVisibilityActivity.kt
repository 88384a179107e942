/*
 * Shows the profile visibility screen. initBinding sets up a back-arrow toolbar, creates
 * ProfileVisibilityViewModel and binds it as the layout's viewModel. It then registers the
 * activity as an Observer of that view model. update has an empty body and no load is started
 * here, so whatever the screen shows comes from the view model through the layout bindings. The
 * screen name is logged on creation and tracked on each resume.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityProfileVisibilityBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.setBackArrowIcon
import dl.ProfileVisibilityViewModel
import java.util.Observable
import java.util.Observer
import activitybase.ThemedActivity

class ProfileVisibilityActivity : ThemedActivity(), Observer {

    private lateinit var binding: ActivityProfileVisibilityBinding
    private lateinit var viewModel: ProfileVisibilityViewModel

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_visibility)
        setSupportActionBar(binding.includedToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.includedToolbar.toolbarTitle.text = resources.getString(R.string.profile_visibility)
        viewModel = ProfileVisibilityViewModel(this)
        binding.viewModel = viewModel
        observeModel(viewModel)
    }

    /**
     * Accepts any Observable; in this class it is only called with the view model.
     */
    private fun observeModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        val tracker = TrackerProvider.getInstance(this)
        tracker.logScreenEvent("PROFILE_VISIBILITY_SCREEN")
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
        ScreenTracker.trackScreen("PROFILE_VISIBILITY_SCREEN")
    }

    /**
     * Notifications from the view model are received and discarded, so the observer registration
     * leaves the screen unchanged.
     */
    override fun update(observable: Observable?, data: Any?) {}
}
