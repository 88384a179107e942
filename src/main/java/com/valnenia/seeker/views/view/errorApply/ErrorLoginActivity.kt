/*
 * Collects a user's name, email and mobile number for a job application and hands them back to the
 * calling screen. onCreate parses a PayloadJobApply from the "data" extra, binds the layout to a
 * ContactFormViewModel and registers this activity as the model's Observer. The model then drives
 * the screen through FormEvent values passed to update. MOBILE_VALIDATION adjusts the phone
 * field's top margin. DONE_CLICK packs the form fields into a RedirectUserDetailModel, returns
 * them with the payload and job id as RESULT_OK, and finishes. Starter.start opens the screen for
 * a result with request code 10015.
 */
package com.valnenia.seeker.views.view.errorApply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import activitybase.ThemedActivity
import app.databinding.FormBinding9
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.PayloadJobApply
import com.valnenia.seeker.views.model.errorApply.RedirectUserDetailModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.adjustLayoutTopMargin
import com.valnenia.seeker.views.utils.setBackArrowIcon
import search.forms.ContactFormViewModel
import search.forms.ContactFormViewModel.FormEvent
import java.util.Observable
import java.util.Observer

class ErrorLoginActivity : ThemedActivity(), Observer {

    private lateinit var mBinding: FormBinding9
    private lateinit var viewModel: ContactFormViewModel
    private lateinit var payload: PayloadJobApply

    private fun initViews() {
        // payload is assigned only when the "data" extra is present, and the view model below is
        // built from it, so callers must supply that extra as Starter does.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("data")) {
            payload =
                Gson().fromJson(intent.extras!!.getString("data"), PayloadJobApply::class.java)
        }
        // The layout must be bound before the toolbar and model are wired, because every later
        // step reaches views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_error_login)
        setSupportActionBar(mBinding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.toolbar.toolbarTitle.text = "Contact Details"
        viewModel = ContactFormViewModel(this, payload)
        mBinding.setModel(viewModel)
        observeViewModel(viewModel)
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results reach the view model; cancelled or failed results are dropped
        // here.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        ScreenTracker.trackScreen("NON_LOGIN_APPLY_SCREEN")
        AnalyticsTrackingUtils.getTrackerProvider(this)
            .trackScreen("NON_LOGIN_APPLY_SCREEN")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    /**
     * Events are compared by identity, which works because FormEvent values are enum singletons.
     * Notifications from any other Observable are ignored.
     */
    override fun update(observable: Observable?, obj: Any?) {
        if (observable is ContactFormViewModel) {
            if (obj === FormEvent.MOBILE_VALIDATION) {
                adjustLayoutTopMargin(this, true, mBinding.phoneLayout)
            }
            if (obj === FormEvent.DONE_CLICK) {
                val model = RedirectUserDetailModel()
                model.name = viewModel.name2.get()
                model.email = viewModel.email.get()
                // Strips the dial prefix. For example, "+91" becomes "91". A code without "+" is
                // kept whole, and a null code stays null.
                model.mobileNumber.countryCode =
                    viewModel.countryCode.get()?.substringAfter("+")
                model.mobileNumber.mobileNumber = viewModel.mobile.get()
                val result = Intent()
                result.putExtra("result", Gson().toJson(model))
                result.putExtra("data", Gson().toJson(payload))
                // Falls back to -1L when the payload has no result or no job, so the receiver can
                // tell that no job id was given.
                result.putExtra(
                    "jobId",
                    if (payload.result != null && payload.result!!.job != null) payload.result!!.job!!.jobId!!
                    else -1L
                )
                result.putExtra("type", "apply_error_login_type")
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }


    /**
     * Only an AppCompatActivity can receive the result. For any other context, start builds the
     * intent but launches nothing.
     */
    companion object Starter {
        fun start(context: Context, payload: PayloadJobApply) {
            val starter = Intent(context, ErrorLoginActivity::class.java)
            starter.putExtra("data", Gson().toJson(payload))
            if (context is AppCompatActivity) {
                context.startActivityForResult(starter, 10015)
            }
        }
    }

}
