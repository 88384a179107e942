/*
 * Opens the create-profile screen. The launching intent's country and site data go to
 * NewProfileViewModel, which is bound to the layout and observed by the activity through
 * java.util.Observer. Any notification from the view model shows a confirmation dialog that cannot
 * be cancelled by touch. Confirming calls createEmptyProfile on the view model, and cancelling
 * records an analytics event and only closes the dialog. Activity results are forwarded to the
 * view model, and release is called on it when the activity is destroyed.
 */
package com.valnenia.seeker.views.view.home.profile.modules.manageProfile

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.ToolbarScreenBinding
import app.startup.DialogActionListener2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.setBackArrowIcon
import profile.NewProfileViewModel
import java.util.Observable
import java.util.Observer

class CreateProfileActivity : ThemedActivity(), Observer {

    lateinit var mBinding: ToolbarScreenBinding
    private lateinit var viewModel: NewProfileViewModel
    private lateinit var location: String
    private lateinit var siteData: String

    private fun setUpView() {
        if (intent?.extras != null){
            // Calling toString on the nullable result turns a missing key into the text "null"
            // rather than null.
            location = intent.extras!!.getString("result_country").toString()
            siteData = intent.extras!!.getString("result_country_data").toString()
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manage_create_profile)
        viewModel = NewProfileViewModel(this, location, siteData)
        mBinding.setViewModel(viewModel)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.titleView.text = this.resources.getString(R.string.create_new_profile)
        // Registration happens after the view model exists, because the notifications it sends are
        // what trigger the dialog.
        observeViewModel(viewModel)
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    private fun showDiscardDialog() {
        DialogHelper.showConfirmationDialog(
            context = this, title = "", msg = getString(R.string.dialog_freshprofile_title),
            textPositive = getString(R.string.cta_create), textNegative = getString(R.string.cancel),
            cancelable = false, dialogInterface = object : DialogActionListener2 {
                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()
                    viewModel.createEmptyProfile()
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    // Only the cancel path is tracked, and the event is sent before the dialog is
                    // dismissed.
                    AnalyticsTrackingUtils.TrackerProvider.getTracker(this@CreateProfileActivity).trackEvent(
                        "PopUpCreateProfileCancel ", TrackingConstants.EventBuilder.build()
                    )
                    dialog.dismiss()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, configuration changes included, so the next onCreate builds a
        // fresh view model.
        viewModel.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // The argument is ignored: every notification from a NewProfileViewModel shows the dialog,
        // and notifications from other Observables are dropped.
        if (o is NewProfileViewModel) {
            showDiscardDialog()
        }
    }

}
