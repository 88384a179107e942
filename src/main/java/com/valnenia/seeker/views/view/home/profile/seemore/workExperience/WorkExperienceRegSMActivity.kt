/*
 * Shows the work-experience entries passed in the launching intent as JSON, in a vertical list
 * backed by WorkExperienceRegAdapter. There is no network fetch here: the list is parsed once in
 * onCreate and handed to the adapter. ProgressEvent posts show or hide the containerLayout loader
 * while the activity is registered on EventBus, from onCreate until onDestroy. Back and the
 * toolbar up button both redraw the list, call HomeActivity.setForeground(true) and finish.
 */
package com.valnenia.seeker.views.view.home.profile.seemore.workExperience

import activitybase.ThemedActivity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import app.config2.SessionStore
import app.databinding.LayoutRecyclerBinding
import ej.WorkExperienceRegAdapter
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WorkExperienceRegSMActivity : ThemedActivity() {

    private lateinit var binding: LayoutRecyclerBinding
    private lateinit var adapter: WorkExperienceRegAdapter
    /**
     * Starts empty, so setupRecyclerView has a list to use even when the intent brings none.
     */
    private var workExperienceList: MutableList<EmploymentModel> = mutableListOf()
    /**
     * Passed to the adapter as one shared observable value, which starts as GONE.
     */
    private val progressVisibility = ObservableInt(View.GONE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, so ProgressEvent posts reach messageEvent while the
        // screen exists.
        EventBus.getDefault().register(this)
        // Must run before setupRecyclerView, which reads binding and workExperienceList. Without
        // the employments bundle the list stays empty.
        readIntentExtras()
        setupRecyclerView()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        clearSubscriptions()
    }

    /**
     * read bundle data from intent extras
     */
    private fun readIntentExtras() {
        val extras: Bundle? = intent.extras
        if (extras != null) {
            val editBundle : Bundle? = extras.getBundle(SessionStore.WorkExperienceKeys.employmentsBundleKey)
            if(editBundle != null) {
                workExperienceList = mutableListOf()
                // The TypeToken subclass keeps the List<EmploymentModel> element type at runtime,
                // so Gson builds EmploymentModel objects rather than maps.
                val listType = object : TypeToken<List<EmploymentModel>>() {}.type
                val workExperienceFromJson: List<EmploymentModel> =
                    Gson().fromJson(editBundle.getString(SessionStore.WorkExperienceKeys.employmentsJsonKey), listType) as MutableList<EmploymentModel>
                workExperienceList.addAll(workExperienceFromJson)
            }
        }

        // The layout is inflated whether or not the bundle was found, so binding is always set
        // before setupRecyclerView reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_experience_sm)
        setSupportActionBar(binding.emptyState.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.emptyState.toolbarTitle.text = resources.getString(R.string.work_experience)
    }

    /**
     * set LinearLayoutManager and adapter for RecyclerView
     */
    private fun setupRecyclerView() {
        // The adapter keeps this list object; the empty string and progressVisibility are passed
        // through as given.
        adapter = WorkExperienceRegAdapter(this, workExperienceList,progressVisibility,"")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * dispose all subscriptions and clear the object
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Disposes the composite, then nulls it, so a repeat call does nothing.
     */
    fun clearSubscriptions() {
        disposeSubscriptions()
        disposables = null
    }

    private fun disposeSubscriptions() {
        disposables?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    /**
     * subscribe to ProgressEvent
     * to show and hide the loader view for this screen.
     *
     * @param progressEvent
     */
    @Subscribe
    fun messageEvent(progressEvent: ProgressEvent) {
        // 0 hides the loader and 1 shows it; any other type leaves it unchanged.
        when (progressEvent.type) {
            0 -> binding.containerLayout.visibility = View.GONE
            1 -> binding.containerLayout.visibility = View.VISIBLE
        }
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

    override fun onBackPressed() {
        // Redraws the list before closing; finish replaces the default back behaviour.
        adapter.notifyDataSetChanged()
        HomeActivity.setForeground(true)
        finish()
    }
}
