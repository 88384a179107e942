/*
 * Shows the deactivate-account screen: a data-bound layout with a toolbar titled from daTitle,
 * bound to a LogoutViewModel created with this activity. The up arrow takes the normal back path.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.deactivate

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.ActionBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.setBackArrowIcon
import logout.LogoutViewModel

class DeActivateActivity : ThemedActivity() {

    private lateinit var binding: ActionBinding
    private lateinit var viewModel: LogoutViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_de_activate)
        setSupportActionBar(binding.mStateHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.mStateHolder.title.text = resources.getString(R.string.daTitle)
        // The activity does not observe this view model; the layout reaches it only through the
        // binding.
        viewModel = LogoutViewModel(this)

        binding.setViewModel(viewModel)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true marks the up press as handled so the superclass does not process it
            // again.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else ->
                return super.onOptionsItemSelected(item)
        }
    }

}
