/*
 * Collects the professional details step for a fresher, a student or an experienced candidate,
 * chosen by the isFresher and isStudent arguments read in onCreate. Once the view exists, the
 * shared profile model of the host ProfileBuildingActivity2 is fetched. A
 * ProfessionalDetailsViewModel is then built from the flags and that model's profDetails, and
 * bound to the layout. setupViews shows the layout for the current case and uses the site's
 * default country to decide whether nationality is asked. It also routes taps on the experience
 * view to the host's ExperienceCallback. validate checks only the fields the current case needs.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bc.FragmentProfessionalDetailsBinding
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import kh.ExperienceCallback
import mh.ProfessionalDetailsViewModel

class ProfessionalDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentProfessionalDetailsBinding

    /**
     * Both flags default to false when the arguments or keys are absent, which selects the
     * experienced layout.
     */
    private var isFresher = false
    private var isStudent = false
    /**
     * Set in setupViews from the site's country and then copied to viewModel.overseas.
     */
    private var isOverseas = false
    private lateinit var callBackForExp: ExperienceCallback
    lateinit var viewModel: ProfessionalDetailsViewModel
    /**
     * Replaced by the activity's shared model when hosted by ProfileBuildingActivity2; otherwise
     * this blank model's profDetails seeds the view model.
     */
    private var profileBuildingModel = ProfileBuildingModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFresher = it.getBoolean("isFresher")
            isStudent = it.getBoolean("isStudent")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfessionalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is loaded first because setupViews passes its profDetails to the new view
        // model.
        loadProfileModel()
        setupViews()
    }

    private fun loadProfileModel() {
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
        }
    }

    fun setupViews() {
        // Each call builds a new view model, so calling setupViews again discards the values held
        // by the previous one.
        viewModel = ProfessionalDetailsViewModel(
            appContext,
            isFresher,
            isStudent,
            profileBuildingModel.profDetails
        )
        binding.viewModel = viewModel

        // A student who is not a fresher matches no branch, so the three layouts keep the
        // visibility they were inflated with.
        if (isFresher && !isStudent) {
            binding.fresherLayout.visibility = View.VISIBLE
            binding.studentLayout.visibility = View.GONE
            binding.experiencedLayout.visibility = View.GONE
            binding.toggleText.text = "Not a Fresher?"
        } else if (isFresher && isStudent) {
            binding.studentLayout.visibility = View.VISIBLE
            binding.fresherLayout.visibility = View.GONE
            binding.experiencedLayout.visibility = View.GONE
            binding.toggleText.text = "Not a Student?"
        } else if (!isFresher && !isStudent) {
            binding.studentLayout.visibility = View.GONE
            binding.fresherLayout.visibility = View.GONE
            binding.experiencedLayout.visibility = View.VISIBLE
            binding.toggleText.text = "Not an Experienced?"
        }

        //Show nationality only if site is neither IN nor SG
        if (ViewUtils.getSite(appContext)?.default_country_details!!.iso_code.equals(
                "IN",
                ignoreCase = true
            ) || ViewUtils.getSite(appContext)?.default_country_details!!.iso_code.equals(
                "SG",
                ignoreCase = true
            )
        ) {
            // The comparison ignores case, so "in" or "Sg" also match. Any other code, such as
            // "AE", makes nationality visible and sets isOverseas true.
            viewModel.nationalityVisible.value = View.GONE
            isOverseas = false
        } else {
            viewModel.nationalityVisible.value = View.VISIBLE
            isOverseas = true
        }

        //Make experience clickable
        binding.experienceView.setOnClickListener {
            onExperienceClicked()
        }

        // Assigned after the site check so the view model receives the computed value.
        viewModel.overseas = isOverseas
    }

    private fun onExperienceClicked() {
        try {
            // If context is not a ProfileBuildingActivity2, the cast fails, the trace is printed,
            // and the click does nothing.
            callBackForExp = context as ExperienceCallback
            // Reports the current isFresher value to the host through the callback.
            callBackForExp.onExperienceTypeChange(isFresher)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }


    /**
     * Each check returns false at its first failure, so one error is set per call.
     */
    fun validate(): Boolean {
        // Only the experienced case requires both years and months. experienceDetailError is set
        // to a single space, a non-empty value separate from the main message.
        if (!isFresher && !isStudent) {
            if (viewModel.years.value.isNullOrEmpty()) {
                viewModel.experienceError.value =
                    appContext.getString(R.string.total_experience_is_required)
                viewModel.experienceDetailError.value = " "
                return false
            } else if (viewModel.months.value.isNullOrEmpty()) {
                viewModel.experienceError.value =
                    appContext.getString(R.string.total_experience_is_required)
                viewModel.experienceDetailError.value = " "
                return false
            }
        }
        if (!isFresher) {
            // Applies to every non-fresher, including a student who is not a fresher. Years and
            // months that both equal the defaults prefixed with "0" count as unset. Example: with
            // defaultYears 0 and defaultMonths 0, years "00" and months "00" fail.
            if (!viewModel.years.value.isNullOrEmpty() && !viewModel.months.value.isNullOrEmpty()) {
                if (viewModel.years.value == ("0" + viewModel.defaultYears) &&
                    viewModel.months.value == ("0" + viewModel.defaultMonths)
                ) {
                    viewModel.experienceError.value =
                        appContext.getString(R.string.total_experience_is_required)
                    viewModel.experienceDetailError.value = " "
                    return false
                }
            }
        }
        // Location is required in every case, whatever the flags.
        if (viewModel.currentLocation.value.isNullOrEmpty()) {
            viewModel.locationError.value =
                appContext.getString(R.string.current_location_is_required)
            return false
        }

        //Validate city only if visible
        if (viewModel.cityVisible.value == View.VISIBLE && viewModel.city.value.isNullOrEmpty()) {
            viewModel.cityError.value = appContext.getString(R.string.enter_your_currrent_city)
            return false
        }

        //Validate Nationality only if visible
        if (viewModel.nationalityVisible.value == View.VISIBLE && viewModel.nationality.value.isNullOrEmpty()) {
            viewModel.nationalityError.value =
                appContext.getString(R.string.your_nationality_is_required)
            return false
        }

        //Validate Visa only if visible
        if (viewModel.visaVisible.value == View.VISIBLE) {
            if (viewModel.visaType.value.isNullOrEmpty()) {
                viewModel.visaTypeError.value =
                    appContext.getString(R.string.please_enter_visa_type)
                return false
            }
        }

        return true
    }
}
