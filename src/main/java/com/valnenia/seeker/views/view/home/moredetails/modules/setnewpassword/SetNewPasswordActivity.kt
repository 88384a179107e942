/*
 * Shows the set-new-password screen. onCreate inflates the layout with data binding, attaches a
 * ViewObservable as its data and sets up a toolbar with an up arrow and title. The activity holds
 * no other state and handles nothing beyond toolbar navigation.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.setnewpassword

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.ActivitySetNewPasswordBinding
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.setBackArrowIcon
import viewcontrol.ViewObservable

class SetNewPasswordActivity : ThemedActivity() {
    private lateinit var binding: ActivitySetNewPasswordBinding
    private lateinit var viewModel: ViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()
    }

    /**
     * Binds the layout to the view model and sets up the toolbar
     */
    private fun setUpViews() {
        // The binding must exist before the view model is attached and the toolbar is read from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_new_password)
        viewModel = ViewObservable(this)
        binding.data = viewModel

        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.includedLayout.title.text = resources.getString(R.string.set_your_new_password)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like back and the click is consumed; other items go to the
        // superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
