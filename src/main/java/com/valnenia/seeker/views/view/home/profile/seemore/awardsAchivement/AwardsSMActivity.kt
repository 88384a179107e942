/*
 * Shows a list of awards in a recycler. onCreate registers for ProgressEvent on the default
 * EventBus, decodes the awards passed as a JSON string inside a nested intent bundle, inflates the
 * layout and hands that list to an AwardsAdapter. Each onResume then refetches the profile's
 * "awards" section through one ProfileFetcher and replaces the adapter's items with the result.
 * The rootLayout view's visibility is shared between the fetch callbacks and ProgressEvent
 * handling: it is shown while a fetch runs and hidden when it ends. Leaving via back or the
 * toolbar's up arrow marks the home profile as updated before finishing.
 */
package com.valnenia.seeker.views.view.home.profile.seemore.awardsAchivement

import activitybase.ThemedActivity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import awards.AwardsAdapter
import pg.ProfileCallback
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.userProfileReq.Awards
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import app.config2.SessionStore
import app.databinding.RecyclerLayoutBindingBase
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import app.profile4.ProfileFetcher
import com.google.gson.reflect.TypeToken
class AwardsSMActivity : ThemedActivity() {

    private lateinit var mBinding: RecyclerLayoutBindingBase
    private lateinit var adapter: AwardsAdapter
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Filled from the intent in setupViewFromIntent; setupRecycler reads it, so that method has to
     * run first.
     */
    private lateinit var awardsList: MutableList<Awards>

    /**
     * Starts as GONE and is only handed to the adapter; nothing in this class changes it
     * afterwards.
     */
    private val progressVisibility = ObservableInt(View.GONE)
    /**
     * Created on the first loadProfile and reused on every later resume.
     */
    private var profileApi: ProfileFetcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        // Order matters: setupViewFromIntent initializes mBinding and awardsList, and
        // setupRecycler dereferences both.
        setupViewFromIntent()
        setupRecycler()
    }

    private fun setupViewFromIntent() {
        // Without extras the method returns before the content view or the list is set up.
        val extras = intent.extras ?: return

        val bundle = extras.getBundle(SessionStore.WorkExperienceKeys.awardsBundleKey())

        if (bundle != null) {
            awardsList = ArrayList()

            // The TypeToken carries the generic element type, so Gson builds Awards objects
            // instead of generic maps.
            val typeToken = object : TypeToken<MutableList<Awards>>() {}.type
            val newList = Gson().fromJson<Any>(
                bundle.getString(SessionStore.WorkExperienceKeys.awardsKey()),
                typeToken
            ) as MutableList<Awards>

            // The parsed items are copied into the ArrayList created above, and that list is what
            // the adapter receives.
            awardsList.addAll(newList)

            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_awards_sm)
            setSupportActionBar(mBinding.toolbarBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setBackArrowIcon(supportActionBar)
            mBinding.toolbarBinding.toolbarTitle.text =
                resources.getString(R.string.awards_and_achievement)
        }
    }

    private fun setupRecycler() {
        adapter = AwardsAdapter(this, awardsList, "awardsSM", progressVisibility)
        mBinding.recyclerView.layoutManager = (LinearLayoutManager(this))
        mBinding.recyclerView.adapter = (adapter)
    }

    private fun disposeRequests() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)

        disposeAll()
    }

    /**
     * Only type 0 (hide) and type 1 (show) change rootLayout; any other type leaves it as it is.
     */
    @Subscribe
    fun messageEvent(event: ProgressEvent) {
        when (event.type) {
            0 -> {
                mBinding.rootLayout.visibility = View.GONE
            }
            1 -> {
                mBinding.rootLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        adapter.notifyDataSetChanged()
        // Tells HomeActivity the profile changed. The activity then finishes without calling
        // super, so default back handling does not run.
        HomeActivity.setProfileUpdated(true)

        finish()
    }

    override fun onResume() {
        super.onResume()

        loadProfile()
    }

    /**
     * Leaves disposables null, so on a second call the null check in disposeRequests skips it.
     */
    fun disposeAll() {
        disposeRequests()
        disposables = null

    }

    /**
     * Runs on every resume, so coming back to this screen reloads the section; each call gives the
     * shared fetcher a new listener before fetching.
     */
    fun loadProfile() {
        if (profileApi == null) {
            profileApi = ProfileFetcher(this)
        }

        if (profileApi != null) {
            // Shown for the length of the request; both callbacks hide it again.
            mBinding.rootLayout.visibility = View.VISIBLE
            // Fetch Data
            profileApi!!.setListener(object : ProfileCallback {
                override fun onError(throwable: Throwable?) {
                    mBinding.rootLayout.visibility = View.GONE
                    this@AwardsSMActivity.handleApiError(throwable)
                }

                override fun onSuccess(response: Profile) {
                    try {
                        mBinding.rootLayout.visibility = View.GONE

                        // A missing section and an empty list both clear the adapter. For example,
                        // awardSection null or awards = [] gives updateItems(empty list), while
                        // two awards replace the items with those two.
                        when {
                            response.awardSection != null && !response.awardSection!!.awards.isNullOrEmpty() ->
                                adapter.updateItems(response.awardSection!!.awards)
                            else -> adapter.updateItems(arrayListOf())
                        }
                    } catch (t: Exception) {
                        // Failures while updating are only printed; rootLayout was already hidden
                        // above, so the screen does not stay in its loading state.
                        t.printStackTrace()
                    }
                }
            })
                .fetchProfile("awards")
        }
    }
}
