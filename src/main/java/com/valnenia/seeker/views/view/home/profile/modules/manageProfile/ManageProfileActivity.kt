/*
 * Lists the user's profiles. The cached profile JSON in AppPreferences is parsed, its
 * manage-profile section is filtered by country, and the resulting list is handed to both
 * DetailViewModel and ProfileAdapter for the RecyclerView. The activity stays registered on the
 * default EventBus for its whole lifetime. ManageProfileLoader events posted there make the view
 * model load or clear profiles on the main thread.
 */
package com.valnenia.seeker.views.view.home.profile.modules.manageProfile

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import activitybase.ThemedActivity
import app.databinding.ToolbarListBinding2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.manageProfiles.ManageProfileLoader
import com.valnenia.seeker.views.model.userProfileReq.ManageProfileSection
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.model.userProfileReq.Profiles
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.filterProfilesByCountry
import com.valnenia.seeker.views.utils.getGson
import com.valnenia.seeker.views.utils.setBackArrowIcon
import org.greenrobot.eventbus.ThreadMode
import profile.DetailViewModel
import profile.ProfileAdapter

class ManageProfileActivity : ThemedActivity() {

    lateinit var mBinding: ToolbarListBinding2
    private lateinit var viewModel: DetailViewModel
    private lateinit var profileListingAdapter: ProfileAdapter
    private var profileSection: ManageProfileSection? = null

    private fun loadProfileSection() {
        val appPreferences = AppPreferences.getInstance(this)
        // An absent key gives the empty default, which leaves profileSection null.
        val profileData = appPreferences.getStringWithDefault("user_profile_data", "")
        if (!profileData.isNullOrEmpty()){
            val profile = getGson().fromJson(profileData, Profile::class.java)
            profileSection = filterProfilesByCountry(this, profile?.manageProfileSection)
        }
    }
    private fun setUpView() {
        loadProfileSection()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manage_profile)
        // Replacing a null or empty section with an empty list means the !! on profiles below
        // cannot throw.
        if (profileSection == null || profileSection?.profiles.isNullOrEmpty()){
            profileSection = ManageProfileSection(arrayListOf<Profiles>())
        }
        // The view model and the adapter receive the same list reference taken from
        // profileSection.
        viewModel = DetailViewModel(this, profileSection?.profiles!!)
        mBinding.setViewModel(viewModel)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)

        mBinding.titleText.text = this.resources.getString(R.string.manage_profiles)

        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        profileListingAdapter = ProfileAdapter(this, profileSection?.profiles!!, false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = profileListingAdapter
    }

    /**
     * EventBus finds this method by its annotation and its ManageProfileLoader parameter type;
     * ThreadMode.MAIN delivers the event on the UI thread, so the view model can be called
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: ManageProfileLoader) {
        // Type 0 reloads and type 1 clears; any other value is ignored.
        when (event.type) {
            0 -> {
                viewModel.loadProfiles()
            }

            1 -> {
                viewModel.clearProfiles()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before setUpView and is undone in onDestroy, so events are received
        // only while the activity exists.
        EventBus.getDefault().register(this)
        setUpView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
