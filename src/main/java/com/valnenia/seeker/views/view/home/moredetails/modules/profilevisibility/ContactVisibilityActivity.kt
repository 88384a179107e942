/*
 * Lets the user pick one contact visibility option from a list that ContactVisibilityViewModel
 * supplies. The activity registers itself as an Observer of that view model and, when connected,
 * asks it to load the saved stage. When the view model notifies with a non-empty
 * MasterDataItemRes, update rebuilds the radio group and pre-checks the option whose uuid matches
 * the ProfileVisibilityModel stored in preferences under "profileVisData". Tapping an option puts
 * its uuid and name into the view model's selectedModel, checks only that option and saves it if a
 * network is available. The screen name is logged on creation and tracked on each resume.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import app.config2.SessionStore
import app.databinding.SettingsFormBinding2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.profilevisibility.ProfileVisibilityModel
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackerProvider
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import dl.ContactVisibilityViewModel
import com.google.gson.Gson
import java.util.Observable
import java.util.Observer
import activitybase.ThemedActivity

class ContactVisibilityActivity : ThemedActivity(), Observer {

    private lateinit var binding: SettingsFormBinding2
    private lateinit var viewModel: ContactVisibilityViewModel

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_visibility)
        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.includedLayout.toolbarTitle.text = resources.getString(R.string.contact_visibility_title)
        viewModel = ContactVisibilityViewModel(this)
        binding.setViewModel(viewModel)
        // Registration comes before loadSavedStage, so a result that the view model delivers from
        // that call reaches update.
        observeModel(viewModel)
        if (isNetworkConnected(this)) {
            viewModel.loadSavedStage()
        } else {
            showToastMessage(this, resources.getString(R.string.pls_check_your_internet_connection), true, SessionStore.AlertStatus.FAIL)
        }
    }

    private fun observeModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        val tracker = TrackerProvider.getInstance(this)
        tracker.logScreenEvent("CONTACT_VISIBILITY_SCREEN")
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

    override fun update(observable: Observable?, data: Any?) {
        // Notifications from any other observable, with any other payload, or with an empty list
        // are ignored, and the current options stay as they are.
        if (observable is ContactVisibilityViewModel) {
            if (data is MasterDataItemRes && data.data.isNotEmpty()) {
                // The saved selection decides which option starts checked
                val selectedStage = Gson().fromJson(AppPreferences.getInstance(this).getPreferenceString("profileVisData", ""), ProfileVisibilityModel::class.java)
                binding.optionGroup.orientation = LinearLayout.VERTICAL
                // Clearing first means a repeated notification replaces the options instead of
                // appending a second copy of each.
                if (binding.optionGroup.childCount > 0) {
                    binding.optionGroup.removeAllViews()
                }

                for (stage in data.data) {
                    // Inflated with no parent, so each button gets explicit params below: full
                    // width, wrapped height, weight 1.
                    val rdbtn = LayoutInflater.from(this)
                            .inflate(R.layout.career_interest_radio_btn, null) as RadioButton
                    rdbtn.text = stage.name
                    // Only the option whose uuid equals the saved id starts checked; if none
                    // match, every button starts unchecked.
                    rdbtn.isChecked = stage.uuid == selectedStage.id
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    rdbtn.layoutParams = params
                    // The tag carries the whole MasterDataItem, so the click listener can read its
                    // uuid and name straight from the tapped view.
                    rdbtn.tag = stage
                    rdbtn.setOnClickListener(itemClickListener)
                    binding.optionGroup.addView(rdbtn)
                }
            }
        }
    }

    private val itemClickListener: View.OnClickListener = View.OnClickListener {
        if (it?.tag is MasterDataItem) {
            // A new ProfileVisibilityModel replaces the previous selection on every tap instead of
            // editing it.
            viewModel.selectedModel = ProfileVisibilityModel()
            viewModel.selectedModel?.id = (it.tag as MasterDataItem).uuid
            val txt = (it.tag as MasterDataItem).name
            viewModel.selectedModel?.text = txt
            // Buttons are matched by text, so with options A, B and C, tapping B leaves A and C
            // unchecked and B checked; options sharing a name would all stay checked.
            for (i in 0..binding.optionGroup.childCount) {
                val child = binding.optionGroup.getChildAt(i)
                if (child is RadioButton) {
                    child.isChecked = child.text == txt
                }
            }
            // The tapped view is then checked directly, independent of the text comparison above.
            if (it is RadioButton) {
                it.isChecked = true
            }
            if (it is AppCompatRadioButton) {
                it.isChecked = true
            }
            // The new choice is already shown and held in selectedModel before this check, so when
            // offline the screen shows it even though nothing is saved.
            if (isNetworkConnected(this)) {
                viewModel.saveJobSearchStage()
            } else {
                showToastMessage(this, resources.getString(R.string.pls_check_your_internet_connection), true, SessionStore.AlertStatus.FAIL)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("CONTACT_VISIBILITY_SCREEN")
    }
}
