/*
 * Shows the professional details screen by binding its layout to a SeekerTypeViewModel, adding a
 * toolbar with a back arrow and title, and setting the view model's flag each time the screen
 * resumes.
 */
package com.valnenia.seeker.views.view.profilebuilding

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.showBackarrow
import activitybase.ThemedActivity
import app.databinding.DetailBinding2
import employment2.SeekerTypeViewModel

class ProfessionalActivity : ThemedActivity() {
    private lateinit var binding: DetailBinding2
    private lateinit var viewModel: SeekerTypeViewModel

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_professional)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showBackarrow(this, supportActionBar)
        binding.toolbar.toolbarTitle.text = resources.getString(R.string.professional_details)
        // Created after the toolbar setup and before onResume, which needs it to exist.
        viewModel = SeekerTypeViewModel(this)
        binding.setViewModel(viewModel)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one just after onCreate, so the flag is true
        // whenever the screen is visible.
        viewModel.flag.set(true)
    }
}
