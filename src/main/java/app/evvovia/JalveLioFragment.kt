/*
 * Shows a job-preference form bound to a JobPreferenceViewModel, working on the profile model
 * owned by whichever host activity contains it. onCreateView reads weightage arguments, takes the
 * host's model, strips stray commas from its stored function, pi, location and role strings, then
 * builds and binds the view model from that cleaned data. It also writes a one-line profile
 * summary into the model's pt field and registers as an observer, so update can copy lists from an
 * emitted Profile back into the shared model. The view model exists from onCreateView until
 * onDestroyView clears it.
 */
package app.evvovia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.databinding.RegistrationFormBinding
import activitybase.BaseFragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import com.valnenia.seeker.views.view.home.profile.modules.jobpreference.JobPreferenceActivity2
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import employment2.JobPreferenceViewModel
import java.util.Observable
import java.util.Observer

class JalveLioFragment : BaseFragment(), Observer {

    private lateinit var mBinding: RegistrationFormBinding
    lateinit var viewModel: JobPreferenceViewModel
    /**
     * Replaced in onCreateView by the host activity's model, so edits land in the object the host
     * already holds; any other host keeps this fresh default.
     */
    private var profileBuildingModel: ProfileBuildingModel? = ProfileBuildingModel()
    private var currentWeightage = 0
    private var totalWeightage = 0
    private var isFromApop = false

    private fun registerObserver(o: Observable) {
        o.addObserver(this)
    }

    /**
     * These getters, like every use of viewModel, throw if read before onCreateView assigns the
     * lateinit field.
     */
    val jalveLioModel: JalveLioModel?
        get() = viewModel.dataValue

    val selectedFunctions: ObservableField<String>
        get() = viewModel.functionsText

    val selectedLocations: ObservableField<String>
        get() = viewModel.locationsText

    val selectedRoles: ObservableField<String>
        get() = viewModel.rolesText

    val selectedPi: ObservableField<String>
        get() = viewModel.industriesText

    /**
     * Checks role, then location text, then employment goals, and sets an error only on the first
     * empty one's query field before returning false. A null dataValue counts as an empty role.
     */
    fun validateInputs(): Boolean {
        if (viewModel.dataValue?.role?.get().isNullOrEmpty())
            viewModel.roleQuery.set(getString(R.string.please_select_preferred_role))
        else if (viewModel.dataValue?.locationsText?.get().isNullOrEmpty())
            viewModel.locationQuery.set(getString(R.string.please_select_location_error))
        else if (viewModel.dataValue?.employmentGoals?.get().isNullOrEmpty())
            viewModel.goalQuery.set(getString(R.string.error_employment_goal))
        else
            return true
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the view model consume results from screens it launched.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Each value is read only when its key is present; otherwise it keeps its default of 0 or
        // false.
        arguments?.let {
            if (it.containsKey("current_weightage")) {
                currentWeightage = it.getInt("current_weightage", 0)
            }

            if (it.containsKey("total_weightage")) {
                totalWeightage = it.getInt("total_weightage", 0)
            }
            if (it.containsKey("is_from_apop")) {
                isFromApop = it.getBoolean("is_from_apop", false)
            }
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_prefs, container, false)

        if (activity is ProfileBuildingActivity2) profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
        if (activity is JobPreferenceActivity2) profileBuildingModel = (activity as JobPreferenceActivity2).getProfileBuildingModel()

        //for function
        if (profileBuildingModel?.jalveLioModel?.function?.get().isNullOrEmpty().not()) {
            // trim() runs before trim(',') so trailing spaces don't shield a comma, e.g. " 12,34,
            // " becomes "12,34"; inner commas stay.
            profileBuildingModel?.jalveLioModel?.function?.set(profileBuildingModel?.jalveLioModel?.function?.get().toString().trim().trim(','))
        }

//for Pi id
        if (profileBuildingModel?.jalveLioModel?.pi?.get().isNullOrEmpty().not()) {
            profileBuildingModel?.jalveLioModel?.pi?.set(profileBuildingModel?.jalveLioModel?.pi?.get().toString().trim().trim(','))
        }

//for location id
        if (profileBuildingModel?.jalveLioModel?.locationsText?.get().isNullOrEmpty().not()) {
            profileBuildingModel?.jalveLioModel?.locationsText?.set(profileBuildingModel?.jalveLioModel?.locationsText?.get().toString().trim().trim(','))
        }

//for role id
        if (profileBuildingModel?.jalveLioModel?.role?.get().isNullOrEmpty().not()) {
            profileBuildingModel?.jalveLioModel?.role?.set(profileBuildingModel?.jalveLioModel?.role?.get().toString().trim().trim(','))
        }

        // The header text and progress bar are filled only when the fragment was opened with
        // is_from_apop true.
        if (isFromApop) {
            // currentWeightage is turned into a string before being formatted into the resource
            // text.
            mBinding.mIncludedHeader.tvAeadValue.text = requireContext().getString(R.string._8_ahead, "" + currentWeightage)
            setupSeekBarPercent(
                isFromApop,
                mBinding.mIncludedHeader.progressBar,
                totalWeightage,
                currentWeightage,
                mBinding.mIncludedHeader.tvProgress
            )
        }
        // Receives the jalveLioModel already rewritten above. It is null when the host model is
        // null.
        viewModel = JobPreferenceViewModel(mContext, profileBuildingModel?.jalveLioModel, isFromApop, currentWeightage)
        mBinding.setViewModel(viewModel)

        // Stays empty if anything in the try block throws, such as get(0) on an empty list, and
        // that empty value is still written to pt.
        var pt = ""

        // One-line profile summary built from the first education or employment entry
        try {
            val userLocation =
                MonsterPreferences.getInstance(mContext)!!.getStringWithDefault("userLocationSignUp", "")!!
            val isFresher = MonsterPreferences.getInstance(mContext)!!.getBoolean("isFresher", false)!!
            if (isFresher) {
                // A null education list yields a null entry here, which falls through to the
                // location-only summary.
                val educationModel = profileBuildingModel?.educationModel?.get(0)
                // Qualification and institute are added only when the institute name's visibility
                // is VISIBLE, e.g. "Fresher with B.Tech from X living in Pune".
                if (educationModel?.isVisibleInstituteName != null && educationModel.isVisibleInstituteName.get() == View.VISIBLE) {
                    val highestQualification = educationModel.highestQualification.get()
                    val instituteName = educationModel.instituteName.get()
                    pt =
                        "Fresher with $highestQualification from $instituteName living in $userLocation"
                } else {
                    pt = "Fresher living in $userLocation"
                }
            } else {
                // A null employment entry makes every field below null, and they are still
                // interpolated into the summary.
                val employmentModel = profileBuildingModel?.employmentModel?.get(0)
                val jobTitle = employmentModel?.jobTitle?.get()
                val company = employmentModel?.company?.get()
                val yearsInt = employmentModel?.yearsInt?.get()
                val monthsint = employmentModel?.monthsint?.get()
                pt =
                    "$jobTitle at $company having $yearsInt yrs. $monthsint months work experience currently living in $userLocation"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        profileBuildingModel?.jalveLioModel?.pt?.set(pt)
        // Must follow the view model's creation in this call; each new view registers on its own
        // new view model.
        registerObserver(viewModel)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, pairing with the view model created in each onCreateView.
        viewModel.clear()
    }

    override fun update(observable: Observable?, arg: Any?) {

        // Only Profile notifications from the view model are handled; any other argument is
        // ignored.
        if (observable is JobPreferenceViewModel && arg is Profile) {
            // The !! operators throw if the Profile lacks a job preference section or preference,
            // leaving later lists unchanged.
            profileBuildingModel?.jalveLioModel?.listIndustries = viewModel.toIndustryRequests(arg.jobPreferenceSection!!.jobPreference!!.industries)
            profileBuildingModel?.jalveLioModel?.listFunctions = viewModel.toFunctionRequests(arg.jobPreferenceSection!!.jobPreference!!.functions)
            profileBuildingModel?.jalveLioModel?.listRoles = viewModel.toRoleRequests(arg.jobPreferenceSection!!.jobPreference!!.roles)
            profileBuildingModel?.jalveLioModel?.listLocation = viewModel.toLocationRequests(arg.jobPreferenceSection!!.jobPreference!!.locations)
        }

    }
}
