/*
 * Shows the user's employments in a vertical list backed by WorkExperienceAdapter. The list is
 * first filled from a JSON array in the launching intent, and onResume then refetches the
 * employment section from the profile. onCreate parses the bundle, inflates the layout and builds
 * the adapter, and fetchEmployments later replaces the adapter's items with the server's list. The
 * containerLayout loader is shown during a fetch and hidden on success or error, and ProgressEvent
 * posts toggle it too while the activity is registered on EventBus.
 */
package com.valnenia.seeker.views.view.home.profile.seemore.workExperience

import activitybase.ThemedActivity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import pg.ProfileCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.userProfileReq.Employments
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import app.config2.SessionStore
import app.databinding.LayoutRecyclerBinding
import ej.WorkExperienceAdapter
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.profile4.ProfileFetcher

class WorkExperienceSMActivity : ThemedActivity() {

    private lateinit var binding: LayoutRecyclerBinding
    private lateinit var adapter: WorkExperienceAdapter
    /**
     * Starts empty, so the adapter has a list even when the intent brings none; later fetches go
     * through adapter.refreshItems, not through this field.
     */
    private var workExperienceList: MutableList<Employments> = mutableListOf()
    private val progressVisibility = ObservableInt(View.GONE)
    /**
     * Created on the first fetchEmployments call and reused by every later resume.
     */
    private var fetcher : ProfileFetcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Must run before setupRecyclerView, which reads binding and workExperienceList. Without
        // the employments bundle the list starts empty and onResume fetches it.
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
                // The TypeToken subclass keeps the List<Employments> element type at runtime, so
                // Gson builds Employments objects rather than maps.
                val listType = object : TypeToken<List<Employments>>() {}.type
                val workExperienceFromJson: List<Employments> =
                    Gson().fromJson(editBundle.getString(SessionStore.WorkExperienceKeys.employmentsJsonKey), listType) as MutableList<Employments>
                workExperienceList.addAll(workExperienceFromJson)
            }
        }

        // The layout is inflated whether or not the bundle was found, so binding is always set
        // before setupRecyclerView and fetchEmployments use it.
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
        adapter = WorkExperienceAdapter(this, workExperienceList,progressVisibility,"")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * dispose all subscriptions and clear the object
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Disposes the composite, then nulls it, so a second call does nothing.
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
        // Redraws the list, then finishes in place of the default back handling.
        adapter.notifyDataSetChanged()
        HomeActivity.setForeground(true)
        finish()
    }

    override fun onResume() {
        // Runs on first show and on every return, so the list is refetched each time the screen
        // comes to the front.
        super.onResume()
        //fetch employment section here
        fetchEmployments()
    }


    /**
     * Common method to fetch  Employment section
     */
    fun fetchEmployments(){
        // Each call replaces the fetcher's listener with a new callback and then requests the
        // "employments" section.
        if (fetcher == null) {
            fetcher = ProfileFetcher(this)
        }
        fetcher?.let {
            // The loader stays visible until onSuccess or onError hides it.
            binding.containerLayout.visibility = View.VISIBLE
            it.setListener(object :ProfileCallback{
                override fun onSuccess(response: Profile) {
                    // Any exception while hiding the loader or refreshing items is printed and
                    // swallowed, so the screen stays open.
                    try {
                        binding.containerLayout.visibility = View.GONE
                        val employmentList = response.employmentDetailSection?.employments
                        // A null section, a null list and an empty list all end as an empty list.
                        // For example, employmentDetailSection == null gives
                        // refreshItems(arrayListOf()), which clears the entries from the intent.
                        if(employmentList!= null && employmentList.isNotEmpty()) {
                            adapter.refreshItems(employmentList)
                        }else{
                            adapter.refreshItems(arrayListOf())
                        }
                    }catch (exception : Exception){
                        exception.printStackTrace()
                    }
                }

                // On failure the current items stay; only the loader is hidden before
                // handleApiError gets the error.
                override fun onError(error: Throwable?) {
                    binding.containerLayout.visibility = View.GONE

                    handleApiError(this@WorkExperienceSMActivity,error)
                }
            }).fetchProfile("employments")
        }
    }
}
