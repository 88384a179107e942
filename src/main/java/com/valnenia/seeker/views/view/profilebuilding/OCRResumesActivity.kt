/*
 * Shows the resume upload screen: it inflates the layout, binds an ExperienceCheckViewModel built
 * with this activity, and sets up the toolbar with a back arrow and the upload title.
 */
package com.valnenia.seeker.views.view.profilebuilding

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.showBackarrow
import activitybase.ThemedActivity
import app.databinding.ImageButtonBinding
import employment2.ExperienceCheckViewModel

class OCRResumesActivity : ThemedActivity() {

    private lateinit var activityOcrResumeBinding: ImageButtonBinding
    private lateinit var viewModel: ExperienceCheckViewModel

    private fun setupBinding() {
        // The binding must exist before the view model is attached and before the toolbar is taken
        // from its included layout.
        activityOcrResumeBinding = DataBindingUtil.setContentView(this, R.layout.activity_ocr_resume)
        viewModel = ExperienceCheckViewModel(this)
        activityOcrResumeBinding.setViewModel(viewModel)

        setSupportActionBar(activityOcrResumeBinding.footerInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showBackarrow(this, supportActionBar)
        activityOcrResumeBinding.footerInclude.toolbarTitle.text = resources.getString(R.string.upload_resume)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's home arrow behaves like the system back button.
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

}
