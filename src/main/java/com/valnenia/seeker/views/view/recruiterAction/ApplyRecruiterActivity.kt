/*
 * Shows the screen for answering a recruiter, built from a reply model that the companion start
 * method turns into JSON in the intent and initView turns back into an object. initView sets the
 * layout, registers with EventBus, and builds a RecruiterApplyViewModel that it binds to the
 * layout and observes. A deeplink launch also marks an upload as pending on that view model.
 * Results from other activities reach the view model only when they succeed, and a refresh event
 * carrying both flags closes the screen after sending a fresh refresh event.
 */
package com.valnenia.seeker.views.view.recruiterAction

import activitybase.ThemedActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.BaseLinearBinding
import app.recruiter2.RecruiterApplyViewModel
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

class ApplyRecruiterActivity : ThemedActivity(), Observer {

    private lateinit var viewModel: RecruiterApplyViewModel
    private lateinit var binding: BaseLinearBinding
    /**
     * Starts as an empty model and is replaced by the one decoded from the intent extra.
     */
    private var replyModel = RecruiterApplyReplyResModel()

    companion object {
        // Writes the model with Gson under the same key that initView looks for, so the two key
        // strings must stay equal.
        fun start(context: Context, replyModel: RecruiterApplyReplyResModel?) {
            val intent = Intent(context, ApplyRecruiterActivity::class.java)
            intent.putExtra("recruiter_apply_reply_data", Gson().toJson(replyModel))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_recruiter)
        // This registration is undone in onDestroy, so myCartUpSkillCall receives events only
        // while the activity exists.
        EventBus.getDefault().register(this)
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("recruiter_apply_reply_data")) {
                // The key must match the one written by start.
                val data = Gson().fromJson(intent.extras!!.getString("recruiter_apply_reply_data"),
                        RecruiterApplyReplyResModel::class.java)
                replyModel = data as RecruiterApplyReplyResModel
                // The view model is built, bound and observed only when the reply extra is
                // present.
                viewModel = RecruiterApplyViewModel(this, replyModel)
                binding.setModel(viewModel)
                observeViewModel(viewModel)

                // A launch that carries is_from_deeplink set to true marks an upload as pending on
                // the view model; a missing key counts as false.
                if (intent.extras!!.containsKey("is_from_deeplink") &&
                        intent.extras!!.getBoolean("is_from_deeplink")) {
                    viewModel.isUploadPending = true
                }
            }
        }
        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        Utils.setBackArrowIcon(this, supportActionBar)
        binding.includedLayout.toolbarTitle.text = getString(R.string.recruiter_message)
        // Logs the screen to analytics once per creation, while onResume logs it on every return.
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("APPLY_SCREEN")
    }

    private fun observeViewModel(viewModel: RecruiterApplyViewModel) {
        viewModel.addObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myCartUpSkillCall(event: RefreshUpSkillMyCartEvent) {
        // Only an event with both isRefresh and isClearProfilePendingScreen set closes this
        // screen. It first sends a new event built with true, so the refresh still reaches the
        // other subscribers.
        if (event.isRefresh && event.isClearProfilePendingScreen) {
            val rEvent = RefreshUpSkillMyCartEvent(true)
            EventBus.getDefault().post(rEvent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow hides the keyboard, then acts like the back button.
        return if (item.itemId == android.R.id.home) {
            Utils.hideKeyboard(this)
            this.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        TODO("not implemented")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("APPLY_SCREEN")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results never reach the view model; only RESULT_OK is passed on with
        // its request code and data.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }
}
