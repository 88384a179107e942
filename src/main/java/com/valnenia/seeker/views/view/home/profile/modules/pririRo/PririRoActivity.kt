/*
 * Shows an edit screen for one award or achievement entry. initViews copies an optional
 * JSON-encoded Awards record from the launch extras into the observable AwardsAchivement model. It
 * then inflates the data-binding layout, sets the toolbar with a back arrow and a fixed title, and
 * binds a PririRoViewModel built from that model. The toolbar home button just runs the normal
 * back behaviour.
 */
package com.valnenia.seeker.views.view.home.profile.modules.pririRo

import com.google.gson.Gson
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.databinding.AchievementEditBinding
import activitybase.ThemedActivity
import pririro.PririRoViewModel
import app.config2.SessionStore as Constants
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.awards.AwardsAchivement
import com.valnenia.seeker.views.model.userProfileReq.Awards
import com.valnenia.seeker.views.utils.setBackArrowIcon

class PririRoActivity : ThemedActivity() {
    private lateinit var viewModel: PririRoViewModel
    private lateinit var mBinding: AchievementEditBinding
    /**
     * Starts with empty text fields and 0L as the first argument. With no awards bundle in the
     * extras, these defaults reach the view model unchanged.
     */
    private var awards = AwardsAchivement(0L, ObservableField(""), ObservableField(""), ObservableField(""),
            ObservableField(""), ObservableField(""), ObservableField(""))

    private fun initViews() {
        //intent data handling
        intent.extras?.let {
            val bundleKey = Constants.IntentData.awardsBundleKey
            val bundle = it.getBundle(bundleKey)
            bundle?.let { data ->
                //get awards
                val bundleJsonKey = Constants.IntentData.awardsJsonKey
                // The record is a JSON string stored under awardsJsonKey inside the bundle stored
                // under awardsBundleKey, so both keys must match what the launching screen put in
                // the intent.
                val userAwards = Gson().fromJson(data.getString(bundleJsonKey), Awards::class.java)
                //set values
                awards.title.set(userAwards.title)
                awards.description.set(userAwards.description)
                awards.date.set(userAwards.date)
                // id and isAutoUpdated are assigned directly, while the text fields go through
                // set(...) on their observables.
                awards.id = userAwards.id
                awards.isAutoUpdated = userAwards.isAutoUpdated
            }
        }
        //init binding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_awards_achievement)
        //set toolbar
        setSupportActionBar(mBinding.footerInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.footerInclude.title.text = resources.getString(R.string.awards_and_achievement)
        //set vm to binding
        viewModel = PririRoViewModel(this, awards)
        mBinding.setAchievement(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //init views
        initViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // This class does not override onBackPressed, so the home button and the back key
            // close the screen the same way.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
