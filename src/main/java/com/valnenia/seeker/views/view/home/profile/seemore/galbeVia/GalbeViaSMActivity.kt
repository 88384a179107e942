/*
 * Shows a list of GalbeVia entries on its own screen, titled with the it_skills string. onCreate
 * decodes a JSON list from a nested intent bundle, sets the layout and toolbar, and hands the list
 * to a GalbeViaAdapter. Each onResume requests the "it_skills" profile section and replaces the
 * adapter items with it, keeping every entry as returned with no filtering. mBinding.rootLayout is
 * made visible while a request runs. ProgressEvent posts on the default EventBus also toggle it.
 */
package com.valnenia.seeker.views.view.home.profile.seemore.galbeVia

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
import app.databinding.RecyclerListBinding2
import app.telvidex.GalbeViaAdapter
import app.profile4.ProfileFetcher
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.userProfileReq.GalbeVia
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.google.gson.reflect.TypeToken
import pg.ProfileCallback
import io.reactivex.disposables.CompositeDisposable
class GalbeViaSMActivity : ThemedActivity() {
    private lateinit var mBinding: RecyclerListBinding2
    private lateinit var adapter: GalbeViaAdapter
    private lateinit var telviDexList: MutableList<GalbeVia>
    private val progressVisibility = ObservableInt(View.GONE)
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Created on the first fetch and reused on every later resume.
     */
    private var profilePresenter: ProfileFetcher? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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
        readIntentExtras()
        // Must run after readIntentExtras, which sets both the content view and telviDexList.
        // Without the IT skills bundle neither lateinit is set, and this call throws.
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onCreate, so no further ProgressEvent reaches this
        // activity.
        EventBus.getDefault().unregister(this)
        release()
    }

    private fun readIntentExtras() {
        val extra = intent.extras
        if (extra != null) {
            val keys = WorkExperienceKeys.keys
            // The list arrives as a JSON string inside a bundle nested in the extras, under keys
            // taken from WorkExperienceKeys.keys.
            val bundle = extra.getBundle(keys.galbeViaBundleKey)
            bundle?.let {
                telviDexList = mutableListOf()
                val type = object : TypeToken<MutableList<GalbeVia>>() {}.type
                // The unchecked cast assumes the string under galbeViaKey holds a JSON array
                // matching the GalbeVia type token. Entries are kept exactly as decoded, empty
                // ones included.
                val galbeViaListFromBundle = Gson().fromJson<Any>(it.getString(keys.galbeViaKey), type) as MutableList<GalbeVia>

                telviDexList.addAll(galbeViaListFromBundle);

                // The content view and toolbar are set only when the bundle is present. Here the
                // toolbar comes from the includedFooter binding.
                mBinding = DataBindingUtil.setContentView(
                    this, R.layout.activity_it_skills_sm
                )
                setSupportActionBar(mBinding.includedFooter.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                setBackArrowIcon(this, supportActionBar)
                mBinding.includedFooter.toolbarTitle.text = resources.getString(R.string.it_skills)
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets the same telviDexList instance, the tag "TELVIDEX_SM" and an empty
        // string, all as given. Later refreshes go through replaceItems.
        adapter = GalbeViaAdapter(
            this@GalbeViaSMActivity,
            telviDexList,
            "TELVIDEX_SM",
            ""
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
        // Type 1 shows rootLayout and 0 hides it; any other value is ignored.
        when (event.type) {
            1 -> mBinding.rootLayout.visibility =
                View.VISIBLE
            0 -> mBinding.rootLayout.visibility =
                View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, including the first one, so the list is reloaded each
        // time the screen comes back.
        fetchGalbeVia()
    }

    fun fetchGalbeVia() {
        if (profilePresenter == null) {
            profilePresenter = ProfileFetcher(this)
        }

        profilePresenter?.apply {
            // rootLayout stays visible until one of the two callbacks hides it.
            mBinding.rootLayout.visibility = View.VISIBLE
            setListener(object : ProfileCallback {
                override fun onSuccess(result: Profile) {
                    try {
                        mBinding.rootLayout.visibility = View.GONE
                        // A null section, a null list and an empty list all lead to an empty
                        // adapter. A non-empty list is passed on as is, with no copy and no
                        // filtering.
                        if (result.telviDexSection != null && result.telviDexSection?.galbeVia != null && !result.telviDexSection?.galbeVia?.isEmpty()!!) {
                            adapter.replaceItems(result.telviDexSection!!.galbeVia!!)
                        } else adapter.replaceItems(mutableListOf())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(handledError: Throwable?) {
                    mBinding.rootLayout.visibility = View.GONE
                    // handleApiError receives the throwable, which may be null, after rootLayout
                    // has been hidden.
                    handleApiError(this@GalbeViaSMActivity, handledError)
                }

            }).fetchProfile("it_skills")
        }
    }

    /**
     * Disposes the composite once and then drops the reference, so any later call does nothing.
     */
    fun release() {
        disposeRequests()
        disposables = null
    }
}
