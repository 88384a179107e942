/*
 * Shows a recruiter message opened from a notification. The companion start method stores a
 * NotificationsRes as JSON under "data", and initView decodes it, or keeps null when the extra is
 * absent. initView then sets up the toolbar, builds and binds a RecruiterMessageViewModel, logs
 * analytics, and finally calls loadMessage. loadMessage asks the view model to send the apply
 * reply only when a network connection exists. As on the apply screen, a refresh event with both
 * flags set sends a fresh event and closes the activity.
 */
package com.valnenia.seeker.views.view.recruiterAction

import activitybase.ThemedActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.config2.SessionStore
import app.databinding.ApplyReplyRecruiterActivityBinding
import app.recruiter2.RecruiterMessageViewModel
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

class ApplyReplyRecruiterActivity : ThemedActivity(), Observer {

    private lateinit var viewModel: RecruiterMessageViewModel
    private lateinit var binding: ApplyReplyRecruiterActivityBinding

    companion object {
        fun start(context: Context, notificationsRes: NotificationsRes?) {
            val intent = Intent(context, ApplyReplyRecruiterActivity::class.java)
            intent.putExtra("data", Gson().toJson(notificationsRes))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Registered before the layout is set up and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        // Stays null when there is no intent extra or no "data" key, and the view model is then
        // built with null.
        var resModel: NotificationsRes? = null
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("data")) {
                resModel = Gson().fromJson(intent.extras!!.getString("data"),
                        NotificationsRes::class.java)
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_reply_recruiter)
        // The toolBar binding is nullable here, and !! makes the include required in the layout.
        setSupportActionBar(binding.toolBar!!.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        Utils.setBackArrowIcon(this, supportActionBar)
        binding.toolBar!!.toolbarTitle.text = getString(R.string.recruiter_message)
        viewModel = RecruiterMessageViewModel(this, resModel)

        // Lets links in the reply text respond to taps instead of showing as plain text.
        binding.tvApplyRecruiterReply.movementMethod = LinkMovementMethod.getInstance()


        // The binding and the observer are in place before loadMessage starts the request at the
        // end of initView.
        binding.model = viewModel
        observeViewModel(viewModel)

        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen("RECRUITER_MESSAGE_SCREEN")
        // Besides the screen log, sends a Pageviewed event with the properties built for this
        // screen name.
        AnalyticsTrackingUtils.getInstance(this).trackEvent("Pageviewed",
                TrackingConstants.pageViewedProperties("RECRUITER_MESSAGE_SCREEN"), false)
        loadMessage()
    }

    /**
     * Called only from initView, so an offline start shows a failure toast and sends no request,
     * and nothing in this class tries again.
     */
    private fun loadMessage() {
        if (Utils.isNetworkConnected(this)) {
            viewModel.sendApplyReply()
        } else {
            val message = resources.getString(R.string.pls_check_your_internet_connection)
            Utils.showToastMessage(this, message, true, SessionStore.AlertStatus.FAIL)
        }
    }

    private fun observeViewModel(viewModel: RecruiterMessageViewModel) {
        viewModel.addObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myCartUpSkillCall(event: RefreshUpSkillMyCartEvent) {
        // Same rule as on the apply screen: both flags must be set before the refresh is passed on
        // and the screen closes.
        if (event.isRefresh && event.isClearProfilePendingScreen) {
            val rEvent = RefreshUpSkillMyCartEvent(true)
            EventBus.getDefault().post(rEvent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Unlike the apply screen, the up arrow here goes back without hiding the keyboard.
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
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen is counted again.
        ScreenTracker.trackScreen("RECRUITER_MESSAGE_SCREEN")
    }
}
