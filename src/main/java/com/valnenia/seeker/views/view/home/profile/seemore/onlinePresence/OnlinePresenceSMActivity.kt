/*
 * Lists the user's online presences, taking the initial rows from JSON in the launching intent and
 * requesting the "social_presence" profile section on every resume. onCreate registers with
 * EventBus, getIntentData parses the list and inflates the layout, and setupRecyclerView then
 * builds the adapter over that list. The rootLayout view is shown while the request runs and
 * hidden when it succeeds or fails. ProgressEvent messages can also show or hide it, and onDestroy
 * unregisters from the bus and releases the disposable container.
 */
package com.valnenia.seeker.views.view.home.profile.seemore.onlinePresence

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import app.adapter.presence.OnlinePresenceAdapter
import app.databinding.ListWithToolbarBinding
import app.profile4.ProfileFetcher
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import com.google.gson.reflect.TypeToken
import pg.ProfileCallback
import app.config2.SessionStore.WorkExperienceKeys

class OnlinePresenceSMActivity : ThemedActivity() {
    private lateinit var mBinding: ListWithToolbarBinding
    private lateinit var adapter: OnlinePresenceAdapter
    /**
     * Hidden at start; the adapter receives this same observable.
     */
    private val loaderVisibility = ObservableInt(View.GONE)
    /**
     * Set to null by release, after which disposeRequest does nothing.
     */
    private var disposable: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()
    private lateinit var onlinePresenceList: MutableList<Presences>
    /**
     * Created lazily and kept for the activity's lifetime.
     */
    private var profileRequest: ProfileFetcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Order matters: setupRecyclerView reads the list and binding that this call assigns.
        getIntentData()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on each resume, including the first one right after onCreate.
        fetchOnlinePresence()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        release()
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

    private fun getIntentData() {
        intent.extras?.let {
            // The list and the binding are assigned only when the bundle under this key exists.
            it.getBundle(WorkExperienceKeys.keysHolder.presencesBundleKey())?.let { onlinePresenceBundle ->
                onlinePresenceList = mutableListOf()
                // Gson needs the captured generic type to produce Presences elements.
                val type = object : TypeToken<MutableList<Presences>>() {}.type
                onlinePresenceList.addAll(Gson().fromJson<Any>(onlinePresenceBundle.getString(WorkExperienceKeys.keysHolder.presencesJsonKey()), type) as MutableList<Presences>)
                mBinding = DataBindingUtil.setContentView(this!!, R.layout.activity_online_presence_sm)
                setSupportActionBar(mBinding.toolbarBinding.toolbar)
                val actionBar = supportActionBar
                actionBar?.setDisplayHomeAsUpEnabled(true)
                setBackArrowIcon(this@OnlinePresenceSMActivity, actionBar)
                mBinding.toolbarBinding.toolbarTitle.text=resources.getString(R.string.online_presence)
            }
        }
    }

    fun fetchOnlinePresence() {
        profileRequest = profileRequest ?: ProfileFetcher(this)
        // rootLayout stands in as the progress indicator during the fetch.
        mBinding.rootLayout.visibility = View.VISIBLE

        // Setting a new listener on the shared fetcher replaces the one from the previous resume.
        profileRequest!!.setListener(object : ProfileCallback {
            override fun onSuccess(response: Profile) {
                try {
                    mBinding.rootLayout.visibility = View.GONE

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(throwable: Throwable?) {
                mBinding.rootLayout.visibility = View.GONE
                // The throwable may be null and is passed on as is.
                handleApiError(this@OnlinePresenceSMActivity, throwable)
            }
        }).fetchProfile("social_presence")
    }

    private fun setupRecyclerView() {
        // The tag string and the loader observable are passed to the adapter together with the
        // parsed list.
        adapter = OnlinePresenceAdapter(this, onlinePresenceList, "onlinePresenceSM", loaderVisibility)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    @Subscribe
    fun messageEvent(event: ProgressEvent) {
        // Only types 0 and 1 change visibility; other types are ignored.
        when (event.type) {
            0 -> mBinding.rootLayout.visibility = View.GONE
            1 -> mBinding.rootLayout.visibility = View.VISIBLE
        }
    }

    private fun disposeRequest() {
        disposable?.let {
            // Disposes only a container that has not already been disposed.
            if (!it.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    fun release() {
        disposeRequest()
        disposable = null
    }

    override fun onBackPressed() {
        // Sets HomeActivity.isForeground before finishing, on both the toolbar arrow and the
        // system back.
        adapter.notifyDataSetChanged()
        HomeActivity.isForeground = true
        finish()
    }
}
