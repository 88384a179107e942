/*
 * Shows the bottom_sheet layout through data binding as a screen of its own.
 */
package com.valnenia.seeker.views.view.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.valnenia.seeker.views.R
import activitybase.ThemedActivity
import app.databinding.ListBinding

class CountryCodeSelectionActivity : ThemedActivity() {

    private lateinit var binding: ListBinding

    private fun setupBinding() {
        // The layout is bound to ListBinding, with no view model or adapter attached.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.bottom_sheet
        )

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
    }
}
