/*
 * Shows the user's known languages, first from JSON passed in the launching intent and then from a
 * fresh profile fetch each time the screen resumes. onCreate registers with EventBus, then
 * getIntentData parses the list and inflates the layout, then setupRecyclerView wraps that list in
 * an adapter. fetchLanguages shows the container view while the "languages" section loads and
 * hides it on success or error. ProgressEvent messages from the bus toggle the same view, and
 * onDestroy unregisters from the bus and releases the disposable container.
 */
package com.valnenia.seeker.views.view.home.profile.seemore.languageknown

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import app.databinding.RecyclerLayoutBinding
import app.profile.languages.LanguageKnownAdapter
import app.profile4.ProfileFetcher
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.userProfileReq.LanguagesProfile
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import com.google.gson.reflect.TypeToken
import pg.ProfileCallback
import app.config2.SessionStore.WorkExperienceKeys

class LanguageSMActivity : ThemedActivity() {

    private lateinit var mBinding: RecyclerLayoutBinding
    private lateinit var adapter: LanguageKnownAdapter
    /**
     * Starts hidden and is handed to the adapter, which shares this observable value.
     */
    private val loaderVisibility = ObservableInt(View.GONE)
    /**
     * Nullable so release can drop it; once it is null, disposeRequest skips it.
     */
    private var disposable: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()
    private lateinit var languageList: MutableList<LanguagesProfile>
    /**
     * Built on the first fetch and reused, so each resume only swaps the listener on the same
     * fetcher.
     */
    private var profileRequest: ProfileFetcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so the bus holds no reference after the activity
        // is gone.
        EventBus.getDefault().register(this)
        // Must run before setupRecyclerView, which reads the mBinding and languageList that are
        // assigned here.
        getIntentData()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so changes made on other screens are reloaded.
        fetchLanguages()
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
            // Both the list and the binding are assigned only when this bundle is present.
            it.getBundle(WorkExperienceKeys.keysHolder.languagesBundleKey())?.let { languageBundle ->
                languageList = mutableListOf()
                // The TypeToken keeps the generic element type, so Gson builds LanguagesProfile
                // objects instead of plain maps.
                val type = object : TypeToken<MutableList<LanguagesProfile>>() {}.type
                languageList.addAll(Gson().fromJson<Any>(languageBundle.getString(WorkExperienceKeys.keysHolder.languagesJsonKey()), type) as MutableList<LanguagesProfile>)
                // The layout is set only after the JSON is parsed, inside the same block.
                mBinding = DataBindingUtil.setContentView(this!!, R.layout.activity_language_sm)
                setSupportActionBar(mBinding.included.toolbar)
                val actionBar = supportActionBar
                actionBar?.setDisplayHomeAsUpEnabled(true)
                setBackArrowIcon(this@LanguageSMActivity, actionBar)
                mBinding.included.toolbarTitle.text=resources.getString(R.string.language_known)
            }
        }
    }

    fun fetchLanguages() {
        profileRequest = profileRequest ?: ProfileFetcher(this)
        // The container serves as the loading indicator for the request.
        mBinding.container.visibility = View.VISIBLE

        profileRequest!!.setListener(object : ProfileCallback {
            override fun onSuccess(response: Profile) {
                try {
                    mBinding.container.visibility = View.GONE
                    // A null section, a null list and an empty list all lead to an empty update,
                    // which clears the rows.
                    if (response.languageSection != null && !response.languageSection!!.languages.isNullOrEmpty())
                        adapter.updateLanguages(response.languageSection!!.languages)
                    else
                        adapter.updateLanguages(ArrayList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(throwable: Throwable?) {
                mBinding.container.visibility = View.GONE
                handleApiError(this@LanguageSMActivity, throwable)
            }
        }).fetchProfile("languages")
    }

    private fun setupRecyclerView() {
        // The adapter starts with the intent's list, so rows appear before the fetch returns.
        adapter = LanguageKnownAdapter(this, languageList, loaderVisibility, "", true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    @Subscribe
    fun messageEvent(event: ProgressEvent) {
        // Type 0 hides the container and 1 shows it; any other value leaves it unchanged.
        when (event.type) {
            0 -> mBinding.container.visibility = View.GONE
            1 -> mBinding.container.visibility = View.VISIBLE
        }
    }

    private fun disposeRequest() {
        disposable?.let {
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
        // Marks HomeActivity as in the foreground before closing, whether the user taps the
        // toolbar arrow or the system back.
        adapter.notifyDataSetChanged()
        HomeActivity.isForeground = true
        finish()
    }
}
