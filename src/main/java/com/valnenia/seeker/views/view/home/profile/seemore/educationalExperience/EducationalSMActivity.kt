/*
 * Shows a list of a user's education entries on its own screen. onCreate reads a JSON list from a
 * nested bundle in the launching intent, drops entries with no filled fields, sets the layout and
 * toolbar, and hands the list to an EducationExperienceAdapter. Every onResume then asks
 * ProfileFetcher for the "educations" section and replaces the adapter's items with the filtered
 * result. mBinding.container is made visible while that request runs. ProgressEvent posts on the
 * default EventBus also toggle the container while the activity is registered, from onCreate until
 * onDestroy.
 */
package com.valnenia.seeker.views.view.home.profile.seemore.educationalExperience

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.ThemedActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import app.config2.SessionStore.WorkExperienceKeys
import app.databinding.AbstractRelativeRecyclerBinding
import app.education3.EducationExperienceAdapter
import app.profile4.ProfileFetcher
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.userProfileReq.Educations
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.google.gson.reflect.TypeToken
import pg.ProfileCallback
import io.reactivex.disposables.CompositeDisposable
class EducationalSMActivity : ThemedActivity() {
    private lateinit var mBinding: AbstractRelativeRecyclerBinding
    private lateinit var adapter: EducationExperienceAdapter
    private lateinit var educationalList: MutableList<Educations>
    /**
     * Starts as GONE and is handed to the adapter, so both share one observable value that
     * notifies bound views whenever it is set.
     */
    private val progressVisibility = ObservableInt(View.GONE)
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Created on the first fetch and reused on every later resume.
     */
    private var profilePresenter: ProfileFetcher? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow arrives as android.R.id.home and is handled as a back press; any
        // other item gets the default handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // readIntentExtras must run first because it assigns both mBinding and educationalList,
        // which setupRecyclerView reads. If the intent lacks the educations bundle, neither
        // lateinit is set and setupRecyclerView throws.
        readIntentExtras()
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate, so the bus stops delivering ProgressEvent to
        // this activity.
        EventBus.getDefault().unregister(this)
        release()
    }

    private fun readIntentExtras() {
        val extra = intent.extras
        if (extra != null) {
            val keys = WorkExperienceKeys.keys
            // The list arrives as a JSON string inside a bundle nested in the extras, under keys
            // taken from WorkExperienceKeys.keys.
            val bundle = extra.getBundle(keys.educationsBundleKey)
            bundle?.let {
                educationalList = mutableListOf()
                val type = object : TypeToken<MutableList<Educations>>() {}.type
                // Gson builds the list from the generic type token. The unchecked cast assumes the
                // string under educationsKey holds a JSON array of Educations.
                var educationsFromBundle = Gson().fromJson<Any>(it.getString(keys.educationsKey), type) as MutableList<Educations>
                educationsFromBundle = removeEmptyEntries(educationsFromBundle)
                educationalList.addAll(educationsFromBundle);
                // The layout and toolbar are set only inside this branch, so they exist only when
                // the bundle was present.
                mBinding = DataBindingUtil.setContentView(
                    this, R.layout.activity_educational_sm
                )
                setSupportActionBar(mBinding.included.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                setBackArrowIcon(this, supportActionBar)
                mBinding.included.toolbarTitle.text = resources.getString(R.string.educational_experience)
            }
        }
    }

    // Drops education entries in which none of the fields is filled in.
    private fun removeEmptyEntries(elements: MutableList<Educations>): MutableList<Educations> {
        // Removing through the iterator lets the list shrink while it is walked. The list passed
        // in is changed in place and the same instance is returned. For example, three entries
        // where only the middle one has every field null or empty leave two entries.
        var iterator = elements.iterator()
        while (iterator.hasNext()){
            var education = iterator.next()
            // The four String fields count as empty when null or "". Every other field counts as
            // empty only when it is null.
            if((education.yearOfPassing.isNullOrEmpty() && education.educationType == null &&
                            education.medium == null &&
                            education.board ==null
                            && education.gradingSystem.isNullOrEmpty()
                            && education.highestQualification == null
                            && education.college == null
                            && education.marks.isNullOrEmpty()
                            && education.percentageRange.isNullOrEmpty()) && education.specialization == null && education.percentage == null){
                iterator.remove()
            }
        }
        return elements
    }

    private fun setupRecyclerView() {
        // The adapter gets the same educationalList instance, the tag as given and the shared
        // progressVisibility. Later refreshes go through replaceItems rather than through
        // educationalList.
        adapter = EducationExperienceAdapter(
            this@EducationalSMActivity,
            educationalList,
            "EDUCATION_SM",
            progressVisibility
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    private fun disposeRequests() {
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    @Subscribe
    fun messageEvent(event: ProgressEvent) {
        // Type 1 shows the container and 0 hides it; any other type leaves it unchanged.
        when (event.type) {
            1 -> mBinding.container.visibility =
                View.VISIBLE
            0 -> mBinding.container.visibility =
                View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so coming back to this
        // screen fetches the section again.
        fetchEducations()
    }

    fun fetchEducations() {
        if (profilePresenter == null) {
            profilePresenter = ProfileFetcher(this)
        }
        profilePresenter?.apply {
            mBinding.container.visibility = View.VISIBLE
            // A fresh callback that captures this activity is passed to setListener on every
            // fetch.
            setListener(object : ProfileCallback {
                override fun onSuccess(result: Profile) {
                    try {
                        mBinding.container.visibility = View.GONE
                        // A missing section, a missing list and an empty list all clear the
                        // adapter; only a non-empty list is filtered and shown.
                        if (result.educationDetailSection != null && result.educationDetailSection?.educations != null && !result.educationDetailSection?.educations?.isEmpty()!!) {
                            // toMutableList copies the list first, so removeEmptyEntries drops
                            // rows from the copy and leaves the Profile's own list untouched.
                            val resultList = removeEmptyEntries(result.educationDetailSection?.educations!!.toMutableList())
                            adapter.replaceItems(resultList)
                        } else adapter.replaceItems(mutableListOf())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(handledError: Throwable?) {
                    // The container is hidden before the error is handled, so a failed request
                    // does not leave it showing.
                    mBinding.container.visibility = View.GONE
                    handleApiError(this@EducationalSMActivity, handledError)
                }

            }).fetchProfile("educations")
        }
    }

    /**
     * Once the field is null, disposeRequests does nothing on any later call.
     */
    fun release() {
        disposeRequests()
        disposables = null
    }
}
