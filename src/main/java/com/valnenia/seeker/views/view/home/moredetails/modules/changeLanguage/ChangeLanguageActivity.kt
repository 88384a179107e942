/*
 * Screen listing the available languages in a RecyclerView through ChangeLanguageAdapter, which
 * also receives a flag read from the launching intent. onCreate registers on EventBus, builds the
 * binding and view model, and only then builds the list, because setupLanguageList reads both
 * viewModel and mBinding. Notifications from the view model that carry a List refresh the adapter.
 * ProgressEvent values toggle the view model's progress visibility on the main thread. onDestroy
 * unregisters from EventBus and releases the view model.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.changeLanguage

import activitybase.ThemedActivity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBinding
import app.language.settings.LanguageListModel
import changelanguage.ChangeLanguageAdapter
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeLanguageActivity : ThemedActivity(), Observer {



    private var isActive: Boolean = true
    private lateinit var viewModel: LanguageListModel
    private lateinit var mBinding: RecyclerBinding
    private lateinit var adapter: ChangeLanguageAdapter
    /**
     * Stays false when the extra is missing, because Bundle.getBoolean returns false for an absent
     * key.
     */
    private var fromSettings: Boolean = false


    private fun setupBinding() {
        // With no extras at all, nothing is read and fromSettings keeps its default.
        intent?.extras?.let {
            fromSettings = it.getBoolean("is_from_settings")
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_language) as RecyclerBinding
        setSupportActionBar(mBinding.emptyState.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.emptyState.toolbarTitle.text = resources.getString(R.string.change_language)
        // Only left padding is set; the dimension is truncated to whole pixels by toInt().
        mBinding.emptyState.toolbarTitle.setPadding(resources.getDimension(R.dimen.spacing_large).toInt(), 0, 0, 0)
        viewModel = LanguageListModel(this)
        mBinding.setViewModel(viewModel)
        observeViewModel(viewModel)

        AnalyticsTrackingUtils.getInstance(this).trackScreenView("CHANGE_LANGUAGE_SCREEN")


    }



    private fun setupLanguageList() {
        // The list is handed to the adapter once; update() never supplies a new list and only
        // calls notifyDataSetChanged.
        val languageLists = viewModel.getLanguages()
        adapter = ChangeLanguageAdapter(this, languageLists, fromSettings)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }


    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this);
        setupBinding()
        setupLanguageList()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        // The view model is released after unregistering, so no EventBus delivery can reach it
        // once it has been released.
        viewModel.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("CHANGE_LANGUAGE_SCREEN")
    }

    companion object Launcher {
        /**
         * Needs an Activity to call startActivityForResult; the result returns to the caller's
         * onActivityResult with request code 1005.
         */
        fun start(context: ThemedActivity, intExtra: Int, isFromSettings: Boolean) {
            val intent = Intent(context, ChangeLanguageActivity::class.java)
            intent.putExtra("type", intExtra)
            intent.putExtra("is_from_settings", isFromSettings)
            context.startActivityForResult(intent, 1005)
        }
    }


    /**
     * MAIN thread mode keeps the visibility changes on the UI thread whichever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showProgress(event: ProgressEvent) {
        // 0 hides the progress view and 1 shows it; any other type leaves it unchanged.
        when (event.type) {
            0 -> {
                viewModel.visibility.set(View.GONE)
            }
            1 -> {
                viewModel.visibility.set(View.VISIBLE)
            }
        }
    }

    override fun update(observableModel: Observable?, data: Any?) {
        if (observableModel is LanguageListModel) {
            // Any List triggers a full refresh; its contents are not inspected here.
            if (data is List<*>) {
                adapter.notifyDataSetChanged()
            }
        }
    }

}
