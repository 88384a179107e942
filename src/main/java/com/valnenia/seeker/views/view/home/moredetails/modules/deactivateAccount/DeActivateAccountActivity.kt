/*
 * Shows a list of deactivation reasons and records the one the user picks in
 * DeactivateAccountViewModel. onCreate registers with EventBus and then builds the binding.
 * Building the binding creates the view model, subscribes this activity to it as a
 * java.util.Observer and starts the reason fetch. Fetched reasons come back through update, which
 * fills the adapter. A DeActivateAccountEvent delivered on the main thread refreshes its row and
 * passes its item to the view model. onDestroy unregisters from EventBus and clears the view
 * model's disposables.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.deactivateAccount

import activitybase.ThemedActivity
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ButtonRecyclerBinding
import deactivateadapter.DeActivateAccountAdapter
import account.deactivation.DeactivateAccountViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.DeActivateAccountEvent
import com.valnenia.seeker.views.model.common.masterdata.DeActiveAccountResModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.utils.setBackArrowIcon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Observable
import java.util.Observer

class DeActivateAccountActivity : ThemedActivity(), Observer {
    companion object {
        private const val SCREEN_VIEW = "DEACTIVATE_ACCOUNT_SCREEN"
    }
    private lateinit var binding: ButtonRecyclerBinding
    private lateinit var viewModel: DeactivateAccountViewModel
    private lateinit var daAdapter: DeActivateAccountAdapter

    private fun setUpBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_de_activate_account)
        setSupportActionBar(binding.emptyState.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.emptyState.toolbarTitle.text = resources.getString(R.string.deactivate_account)
        // The view model must exist before observe and setUpRecyclerView run, because
        // setUpRecyclerView calls viewModel.fetchReasons(). Moving this line later would touch an
        // uninitialized lateinit.
        viewModel = DeactivateAccountViewModel(this)
        binding.setViewModel(viewModel)
        // The observer is added before fetchReasons is triggered, so any result the view model
        // notifies can reach update.
        observe(viewModel)
        setUpRecyclerView()
        AnalyticsTrackingUtils.getInstance(this).trackLoginScreen(DeActivateAccountActivity.SCREEN_VIEW)
        AnalyticsTrackingUtils.getInstance(this).trackPageView(
            "Pageviewed",
            EventBuilder.buildScreenEvent(DeActivateAccountActivity.SCREEN_VIEW)
        )		
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setUpRecyclerView() {
        // The adapter starts with an empty list, and rows appear only when update hands it data.
        daAdapter = DeActivateAccountAdapter(this, ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = daAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        viewModel.fetchReasons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here pairs with the unregister in onDestroy, so events reach this activity
        // only while it exists.
        EventBus.getDefault().register(this)
        setUpBinding()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.clearDisposables()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(DeActivateAccountActivity.SCREEN_VIEW)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectDeActivateEvent(event: DeActivateAccountEvent) {
        hideKeyboard(this)
        // A null position leaves both the rows and the selected reason unchanged. The keyboard has
        // already been hidden by then.
        when (val position = event.position) {
            null -> {}
            else -> {
                daAdapter.notifyItemChanged(position)
                viewModel.setSelectedReason(event.item)
            }
        }
    }

    override fun update(observable: Observable?, o: Any?) {
        // Notifications from any other observable, or with any other payload type, are ignored. An
        // empty data list keeps the current rows.
        if (observable is DeactivateAccountViewModel && o is DeActiveAccountResModel) {
            if (o.data.isNotEmpty()) {
                daAdapter.updateItems(o.data)
            }
        }

    }
}
