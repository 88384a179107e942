/*
 * A profile-building fragment edits job preferences and checks that a role, locations and
 * employment goals have been chosen. When the host is ProfileBuildingActivity2 or
 * JobPreferenceActivity2, it takes the host's ProfileBuildingModel, tidies that model's saved
 * selections and builds JobPrefsViewModel3 around the model's jalveLioModel before binding it to
 * the layout. It also builds a one-line summary into pt, using education or employment data
 * depending on a saved fresher flag. The view model is watched through java.util.Observer, and a
 * delivered Profile refreshes the selection lists.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import databinding.JobPrefsBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.PrefsHelper
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.home.profile.modules.jobpreference.JobPreferenceActivity2
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable
import java.util.Observer
import viewmodel.JobPrefsViewModel3

class JalveLioFragment : BaseFragment(), Observer {

    /**
     * Assigned only in onCreateView, so the getters, isValid, onActivityResult and onDestroy throw
     * if they run before the view is created.
     */
    lateinit var viewModel: JobPrefsViewModel3
    private var binding: JobPrefsBinding? = null
    /**
     * This standalone instance is kept only when the host is neither ProfileBuildingActivity2 nor
     * JobPreferenceActivity2; otherwise the host's model replaces it.
     */
    private var profileBuildingModel: ProfileBuildingModel? = ProfileBuildingModel()

    /**
     * These three values come from the fragment arguments; a missing key leaves the initial 0 or
     * false in place.
     */
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0
    private var isFromApop: Boolean = false

    /**
     * These accessors only delegate to viewModel, so they carry the same onCreateView
     * precondition.
     */
    fun getJalveLioModel(): JalveLioModel? {
        return viewModel.jalveLioModel
    }

    fun getFunctionError(): ObservableField<String> {
        return viewModel.functionErrorMessage
    }

    fun getRoleError(): ObservableField<String> {
        return viewModel.roleErrorMessage
    }

    fun getLocationError(): ObservableField<String> {
        return viewModel.locationErrorMessage
    }

    fun getEmploymentGoalError(): ObservableField<String> {
        return viewModel.employmentGoalErrorMessage
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Every result is forwarded without filtering, so matching on the request code is left to
     * handleActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The checks run in a fixed order and stop at the first empty value, setting only that error;
     * for example, with a role chosen and no locations, only locationError is set and the goals
     * are not checked. A null jalveLioModel counts as empty and yields the role error.
     */
    fun isValid(): Boolean {
        if (viewModel.jalveLioModel?.role?.get().isNullOrEmpty()) {
            viewModel.roleError.set(getString(R.string.please_select_preferred_role))
            return false
        } else

            if (viewModel.jalveLioModel?.locationsText?.get().isNullOrEmpty()) {
                viewModel.locationError.set(getString(R.string.please_select_location_error))
                return false
            } else

                if (viewModel.jalveLioModel?.employmentGoals?.get().isNullOrEmpty()) {
                    viewModel.employmentGoalError.set(getString(R.string.error_employment_goal))
                    return false
                } else

                    return true

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        arguments?.let {
            if (it.containsKey("current_weightage")) {
                currentWeightage = it?.getInt("current_weightage", 0)
            }

            if (it.containsKey("total_weightage")) {
                totalWeightage = it?.getInt("total_weightage", 0)
            }

            if (it.containsKey("is_from_apop")) {
                isFromApop = it?.getBoolean("is_from_apop", false)
            }
        }

        // The layout is inflated before the header and view model are set, because both write into
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_prefs, container, false)

        var pt = ""

        val activity = activity
        // The shared model must be picked before the view model is built, because it receives this
        // model's jalveLioModel.
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = activity.profileBuildingModel
        }


        if (activity is JobPreferenceActivity2) {
            profileBuildingModel = activity.profileBuildingModel
        }


        // Strip surrounding whitespace and a trailing comma from the saved selections
        if (!profileBuildingModel?.jalveLioModel?.function?.get().isNullOrEmpty()) {
            val value = profileBuildingModel?.jalveLioModel?.function?.get()
            profileBuildingModel?.jalveLioModel?.function?.set(value.toString().trim().toString().trimEnd(','))
        }

        if (!profileBuildingModel?.jalveLioModel?.pi?.get().isNullOrEmpty()) {
            val value = profileBuildingModel?.jalveLioModel?.pi?.get()
            profileBuildingModel?.jalveLioModel?.pi?.set(value.toString().trim().toString().trimEnd(','))
        }

        if (!profileBuildingModel?.jalveLioModel?.locationsText?.get().isNullOrEmpty()) {
            val value = profileBuildingModel?.jalveLioModel?.locationsText?.get()
            profileBuildingModel?.jalveLioModel?.locationsText?.set(value.toString().trim().toString().trimEnd(','))
        }

        if (!profileBuildingModel?.jalveLioModel?.role?.get().isNullOrEmpty()) {
            val value = profileBuildingModel?.jalveLioModel?.role?.get()
            profileBuildingModel?.jalveLioModel?.role?.set(value.toString().trim().toString().trimEnd(','))
        }

        // The progress header is filled only for the flow flagged by is_from_apop, using the
        // weightage values read from the arguments.
        if (isFromApop) {
            binding!!.apopView.tvAhead.text = resources.getString(R.string._8_ahead, "" + currentWeightage)
            ViewUtils.updateWeightageProgress(isFromApop, binding!!.apopView.pbWeightage, totalWeightage, currentWeightage, binding!!.apopView.tvProgress)

        }

        // The view model is built after the host model has been chosen and cleaned, so it starts
        // from the tidied selections.
        viewModel = JobPrefsViewModel3(appContext, profileBuildingModel?.jalveLioModel, isFromApop, currentWeightage)
        binding!!.viewModel = viewModel

        // Any exception here, such as get(0) on an empty education or employment list, is only
        // printed, and pt stays empty.
        try {
            val locationSignUp = PrefsHelper.getInstance(appContext).getString("userLocationSignUp", "")!!
            val isFresher = PrefsHelper.getInstance(appContext).getBoolean("isFresher", false)!!
            pt = if (isFresher) {
                val profileBuildingSummaryModel = profileBuildingModel?.educationModel?.get(0)

                // The institute sentence is used only when isVisibleInstituteName is exactly 0;
                // any other value, including null, gives the plain fresher text.
                if (profileBuildingSummaryModel?.isVisibleInstituteName?.get() == 0) {
                    "Fresher with " + profileBuildingSummaryModel?.highestQualification?.get() + " from " + profileBuildingSummaryModel.instituteName.get() + " living in " + locationSignUp
                } else {
                    "Fresher living in $locationSignUp"
                }
            } else {
                val employmentSummaryModel = profileBuildingModel?.employmentModel?.get(0)
                // With jobTitle "Analyst", company "Lab", 2 years, 3 months and location "Pune",
                // this yields "Analyst at Lab having 2 yrs. 3 months work experience currently
                // living in Pune".
                employmentSummaryModel?.jobTitle?.get() + " at " + employmentSummaryModel?.company?.get() + " having " + employmentSummaryModel?.yearsInt?.get() + " yrs. " + employmentSummaryModel?.monthsint?.get() + " months work experience currently living in $locationSignUp"
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The summary is stored even when empty, which replaces any earlier pt value.
        profileBuildingModel?.jalveLioModel?.pt?.set(pt)



        // Registration happens once per onCreateView, on the view model created just above.
        observe(viewModel)


        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released when the fragment is destroyed, not when its view is
        // destroyed.
        viewModel.release()
    }

    override fun update(observable: Observable?, arg: Any?) {


        // Notifications from other observables, or with any argument other than a Profile, are
        // ignored.
        if (observable is JobPrefsViewModel3) {
            if (arg is Profile) {

                val profile = (arg as Profile)


                // Refresh the selection lists from the profile delivered by the view model
                profileBuildingModel?.jalveLioModel?.apply {
                    // The double-bang operators throw if the profile has no job preference section
                    // or no job preference.
                    val jobPreference = profile.jobPreferenceSection!!.jobPreference!!

                    listIndustries = viewModel.mapIndustries(jobPreference.industries)
                    listFunctions = viewModel.mapFunctions(jobPreference.functions)
                    listRoles = viewModel.mapRoles(jobPreference.roles)
                    listLocation = viewModel.mapLocations(jobPreference.locations)
                }
            }
        }
    }

}
