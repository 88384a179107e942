/*
 * Shows the pending key-skill screen. It inflates the layout through data binding, binds a
 * LoadingViewModel built around this activity, and sets up a toolbar with a back arrow and a fixed
 * title. The up arrow acts like the system back button.
 */
package com.valnenia.seeker.views.view.home.pendingActions

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.ToolbarBaseBinding2
import app.nationality.LoadingViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.setBackArrowIcon

class UpdateKeySkillActivity:ThemedActivity() {

    private lateinit var binding:ToolbarBaseBinding2
    private lateinit var viewModel: LoadingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews(){
        binding = DataBindingUtil.setContentView(this,R.layout.activity_update_skill)
        // The view model receives the activity and is exposed to the layout through setData; it is
        // created after setContentView so the binding already exists.
        viewModel = LoadingViewModel(this)
        binding.setData(viewModel)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.toolbar.tvTitle.text = resources.getString(R.string.pending_keyskill_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is routed to onBackPressed, so it behaves like the system back
            // button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
