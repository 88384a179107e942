/*
 * Shows a screen for replying to a recruiter, built around a RecruiterApplyReplyResModel that
 * arrives as JSON in the launching intent. start() writes the model and a deeplink flag under the
 * keys that setupViews reads back. setupViews rebuilds the model and passes both values to
 * RecruiterReplyViewModel, which is bound into the layout. The activity is registered on the
 * default EventBus from onCreate until onDestroy, so a matching refresh event can close it.
 * Successful activity results are forwarded to the view model, and the screen is tracked at
 * creation and on every resume.
 */
package com.valnenia.seeker.views.view.recruiterAction

import com.google.gson.Gson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.RefreshUpSkillMyCartEvent
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setBackArrowIcon
import app.recruiter2.RecruiterReplyViewModel
import org.greenrobot.eventbus.ThreadMode
import activitybase.ThemedActivity
import app.databinding.AbstractLinearFieldsBinding
import java.util.Observable
import java.util.Observer

class ReplyRecruiterActivity : ThemedActivity(), Observer {

    private lateinit var mBinding: AbstractLinearFieldsBinding
    private lateinit var viewModel: RecruiterReplyViewModel
    private var fromDeeplink: Boolean = false
    /**
     * A default instance keeps the field usable when the intent carries no reply extra.
     */
    private var replyData = RecruiterApplyReplyResModel()

    companion object {
        fun start(
            context: Context,
            replyData: RecruiterApplyReplyResModel?,
            fromDeeplink: Boolean = false
        ) {
            val intent = Intent(context, ReplyRecruiterActivity::class.java)
            // The model travels as a JSON string under the same key that setupViews checks and
            // parses.
            intent.putExtra("recruiter_apply_reply_data", Gson().toJson(replyData))
            intent.putExtra("is_from_deeplink", fromDeeplink)
            context.startActivity(intent)
        }
    }

    private fun setupViews() {
        EventBus.getDefault().register(this)
        val args = intent?.extras
        if (args != null && args.containsKey("recruiter_apply_reply_data")) {
            val json = intent.extras?.getString("recruiter_apply_reply_data")?:""
            replyData = Gson().fromJson(json, RecruiterApplyReplyResModel::class.java)
        }
        // If the extra is absent, the screen is treated as not opened from a deeplink.
        fromDeeplink = intent.extras?.getBoolean("is_from_deeplink")?:false
        // The binding must exist before the toolbar and the view model are wired to it below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reply_recruiter)
        setSupportActionBar(mBinding.included.toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, ab)
        mBinding.included.toolbarTitle.text = getString(R.string.recruiter_message)
        // Both replyData and fromDeeplink must already be read from the intent, because the view
        // model receives them only here.
        viewModel = RecruiterReplyViewModel(this,replyData,fromDeeplink)
        mBinding.setViewModel(viewModel)
        registerObserver(viewModel)

        AnalyticsTrackingUtils.forContext(this).trackScreen("REPLY_SCREEN")

        // Let the focused text field scroll instead of its parent
        mBinding.editText.setOnTouchListener{ v, event ->
            if (mBinding.editText.hasFocus()) {
                // While the field has focus, the parent is told not to intercept touches, so drags
                // scroll the field's own text.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        // On a scroll action, interception is handed back to the parent and the
                        // event is consumed.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            // Returning false lets the EditText still handle the touch itself, for example cursor
            // placement.
            false
        }
    }

    private fun registerObserver(observable: Observable) = observable.addObserver(this)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myCartUpSkillCall(event: RefreshUpSkillMyCartEvent) {
        // Both flags are required; an event with isRefresh true but isClearProfilePendingScreen
        // false is ignored.
        if (event.isRefresh && event.isClearProfilePendingScreen) {
            val refreshUpSkillMyCartEvent = RefreshUpSkillMyCartEvent(true)
            // A new event built with true is posted so that other subscribers also receive it
            // before this screen closes.
            EventBus.getDefault().post(refreshUpSkillMyCartEvent)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Only RESULT_OK results reach the view model; any other result code is ignored.
            Activity.RESULT_OK ->
                viewModel.onUploadResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The keyboard is hidden first so it does not stay open after the screen goes back.
            hideKeyboard()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, whereas the analytics call in setupViews runs once per
        // creation.
        ScreenTracker.trackScreen("REPLY_SCREEN")
    }

    override fun update(observable: Observable?, arg: Any?) {
        TODO("not implemented")
    }
}
