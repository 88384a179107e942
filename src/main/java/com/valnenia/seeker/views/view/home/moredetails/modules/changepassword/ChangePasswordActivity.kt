/*
 * Hosts the change-password form. initViews builds the data-bound layout and toolbar, creates a
 * ChangePasswordViewModel bound to the layout and registers this activity as its observer. It also
 * sets input filters on three fields and records the screen with analytics and the screen tracker.
 * The screen is tracked again on every resume, and the view model is disposed when the activity is
 * destroyed.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.changepassword

import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.binding.EmojiInputFilter
import app.databinding.FormBinding3
import changepassword.viewmodel.ChangePasswordViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer

class ChangePasswordActivity : ThemedActivity(), Observer {

    private lateinit var binding: FormBinding3
    private lateinit var viewModel: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)

        setSupportActionBar(binding.mStateHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)

        binding.mStateHolder.title.text = resources.getString(R.string.changePasswordTitle)

        viewModel = ChangePasswordViewModel(this)
        // The layout reaches the view model only through this binding; the form's actions run
        // there.
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("CHANGE_PASSWORD_SCREEN")

        // Each of the three fields rejects emoji input and is capped at 20 characters; assigning
        // filters replaces any filters set in the layout.
        binding.mFieldPhone.filters = arrayOf<InputFilter>(EmojiInputFilter(), InputFilter.LengthFilter(20))
        binding.mFieldEmail.filters = arrayOf<InputFilter>(EmojiInputFilter(), InputFilter.LengthFilter(20))
        binding.mFieldName.filters = arrayOf<InputFilter>(EmojiInputFilter(), InputFilter.LengthFilter(20))

        ScreenTracker.track("CHANGE_PASSWORD_SCREEN")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from another screen.
        ScreenTracker.track("CHANGE_PASSWORD_SCREEN")
    }


    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun update(observable: Observable?, o: Any?) {
        if (observable is ChangePasswordViewModel) {
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model's resources together with the activity.
        viewModel.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Hides the soft keyboard first so it does not stay open over the previous screen.
                hideKeyboard(this)
                onBackPressed()
                return true
            }

            else ->
                return super.onOptionsItemSelected(item)
        }
    }

}
