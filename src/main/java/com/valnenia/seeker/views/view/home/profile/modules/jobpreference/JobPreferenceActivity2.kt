/*
 * Hosts a job-preference form: the launching Intent's extras supply the type, the profile
 * weightages and whether the screen came from the APOP flow, and these values feed both a
 * JobPreferenceViewModel bound to the layout and a JalveLioFragment placed in the container.
 * Tapping the action button validates the fragment and passes its model and selections to
 * savePreferences on the view model. The activity observes the view model and finishes when a
 * ProfileBuildingViewModel2 reports API_SUCCESS_JOB_PREFS. In the APOP flow, back is blocked, and
 * the toolbar home button both finishes the screen and suspends APOP handling.
 */
package com.valnenia.seeker.views.view.home.profile.modules.jobpreference

import com.google.gson.Gson
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.fragment.app.Fragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.userProfileReq.JobPreference
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.replaceFragment
import com.valnenia.seeker.views.utils.setToolbarIcon
import java.util.Observable
import java.util.Observer
import employment2.ProfileBuildingViewModel2
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.evvovia.JalveLioFragment
import app.databinding.FrameButtonBinding
import app.priretec.JobPreferenceViewModel

class JobPreferenceActivity2 : ThemedActivity(), Observer {
    /**
     * Starts with one empty education entry and one employment entry whose till field is
     * "Present". getProfileBuildingModel hands it out, and the code shown never replaces it.
     */
    private var profileBuildingModel: ProfileBuildingModel = ProfileBuildingModel(
        mutableListOf(EducationModel()),
        mutableListOf(EmploymentModel(till = ObservableField("Present"))),
        SkillModel(ArrayList()),
        JalveLioModel()
    )
    /**
     * Both weightages stay 0 unless the extras carry them, and they are then passed to the view
     * model and the fragment.
     */
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0
    /**
     * Assigned in initViews during onCreate. onSubmitClick and onActivityResult read it, so they
     * depend on onCreate having run first.
     */
    private lateinit var fragment: Fragment
    private lateinit var binding: FrameButtonBinding
    private var isFromApop: Boolean = false
    private lateinit var viewModel: JobPreferenceViewModel


    companion object {
        /**
         * Sends all four extras, so the weightage and APOP values reach both the view model and
         * the fragment.
         */
        fun start(context: ThemedActivity, type: String?, currentWeightage: Int, totalWeightage: Int, isFromAPOP: Boolean) {
            val intent = Intent(context, JobPreferenceActivity2::class.java)
            intent.putExtra("type", type)
            intent.putExtra("current_weightage", currentWeightage)
            intent.putExtra("total_weightage", totalWeightage)
            intent.putExtra("is_from_apop", isFromAPOP)
            context.startActivity(intent)
        }

        /**
         * Sends only type, so initViews leaves the weightages at 0 and isFromApop false, which
         * gives the normal title and back behaviour.
         */
        fun startForResult(context: ThemedActivity, requestCode: Int, type: String?) {
            val intent = Intent(context, JobPreferenceActivity2::class.java)
            intent.putExtra("type", type)
            context.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Falls back to an empty string when there is no intent, no extras or no type key.
        var type = ""

        if (intent != null) {
            if (intent.extras != null && intent.extras!!.containsKey("type")) {
                type = intent.extras!!.getString("type", "")
            }
        }
        val jobPreference = intent.extras?.let {
            it.getBundle(SessionStore.WorkExperienceKeys.holder.getBundleKey())?.let { bundle ->
                Gson().fromJson(
                    bundle.getString(SessionStore.WorkExperienceKeys.holder.getJsonKey()), JobPreference::class.java
                ) as JobPreference
            }
        }

        // Each value is read only when its key is present; otherwise the field keeps its default.
        intent.extras?.apply {
            if (this.containsKey("current_weightage"))
                currentWeightage = this.getInt("current_weightage", 0)
            if (this.containsKey("total_weightage"))
                totalWeightage = this.getInt("total_weightage", 0)
            if (this.containsKey("is_from_apop"))
                isFromApop = this.getBoolean("is_from_apop", false)
        }

        // The binding has to exist before the toolbar, title, view model binding and click
        // listener can be set up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_preference2)
        setSupportActionBar(binding.emptyState.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setToolbarIcon(this, supportActionBar, isFromApop)

        if (isFromApop) {
            binding.emptyState.toolbarTitle.text = resources.getString(R.string.update_your_profile)
        } else {
            binding.emptyState.toolbarTitle.text = resources.getString(R.string.job_Preference)
        }
        AnalyticsTrackingUtils.getInstance(this).apply {
            trackLoginScreen("JOB_PREFERENCES_SCREEN")
        }
        viewModel = JobPreferenceViewModel(this, isFromApop, currentWeightage, totalWeightage)
        viewModel.type = type
        binding.setViewModel(viewModel)

        // Carries the same three values given to the view model, so the fragment sees the same
        // APOP state and weightages.
        val bundle = Bundle()
        bundle.putBoolean("is_from_apop", isFromApop)
        bundle.putInt("current_weightage", currentWeightage)
        bundle.putInt("total_weightage", totalWeightage)

        // replace container by fragment
        fragment = JalveLioFragment()
        fragment.arguments = bundle
        replaceFragment(fragment, true, this, R.id.container)

        binding.actionButton.setOnClickListener { onSubmitClick(this, it) }

        observeViewModel(viewModel)
    }

    /**
     * Does nothing unless the fragment reports valid inputs and has a non-null jalveLioModel. A
     * successful save comes back later through update.
     */
    private fun onSubmitClick(activity: JobPreferenceActivity2, view: View) {
        if (activity.fragment is JalveLioFragment) {
            if ((activity.fragment as JalveLioFragment).validateInputs()) {
                if ((activity.fragment as JalveLioFragment).jalveLioModel != null) {
                    viewModel.savePreferences(
                        (activity.fragment as JalveLioFragment).jalveLioModel!!,
                        (activity.fragment as JalveLioFragment).selectedPi,
                        (activity.fragment as JalveLioFragment).selectedFunctions,
                        (activity.fragment as JalveLioFragment).selectedRoles,
                        (activity.fragment as JalveLioFragment).selectedLocations
                    )
                }
            }
        }
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * Reacts only when the notifier is a ProfileBuildingViewModel2 and the event is
     * API_SUCCESS_JOB_PREFS; every other observable or event is ignored.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is ProfileBuildingViewModel2) {
            when (data) {
                is ProfileBuildingViewModel2.ProfileApiEvent -> {
                    when (data) {
                        ProfileBuildingViewModel2.ProfileApiEvent.API_SUCCESS_JOB_PREFS -> {
                            finish()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("JOB_PREFERENCES_SCREEN")
    }

    fun getProfileBuildingModel(): ProfileBuildingModel {
        return profileBuildingModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes results to the fragment before the default handling, so the fragment holding the
        // form receives them.
        fragment.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // In the APOP flow the system back press is swallowed, so the screen can be left only
        // through the toolbar home path.
        if (isFromApop) return
        super.onBackPressed()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The APOP path finishes the screen and then suspends APOP handling. The other
                // path calls onBackPressed, which reaches super because isFromApop is false.
                if (isFromApop) {
                    finish()
                    APOPHandler.instance.suspendHandling()
                } else {
                    onBackPressed()
                }
                return true
            }
        }
        // Any other menu item gets the default handling.
        return super.onOptionsItemSelected(item)
    }
}
