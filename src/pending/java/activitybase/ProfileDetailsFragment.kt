/*
 * Fragment for the basic profile form. It inflates the form binding, attaches a work-experience
 * view model as presenter and a LinkedIn URL view model to the nested layout, and hides sections
 * depending on the host and the country. Hosts call validate, which checks the fields in a fixed
 * order, writes one message into the view model and returns false at the first failure. Because
 * viewModel is set only in onViewCreated, validate and onActivityResult need the view to exist
 * first, and hasViewModel lets callers check this.
 */
package activitybase

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.balloon.listeners.TooltipUtils
import app.databinding.BasicDetailsBinding
import app.otpverify.LinkedInUrlViewModel
import app.profile.WorkExperienceViewModel
import app.report.ConfirmationBottomSheetFragment
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.view.MandatoryDetailsActivity

class ProfileDetailsFragment(private val showLinkedIn: Boolean = false) : BaseFragment() {
    private var profileBuildingModel: ProfileBuildingModel = ProfileBuildingModel()
    private lateinit var binding: BasicDetailsBinding
    lateinit var viewModel: WorkExperienceViewModel
    var formModel: LinkedInUrlViewModel? = null
        private set


    /**
     * Inside MandatoryDetailsActivity the fragment shares that activity's profile model and shows
     * the LinkedIn section only when showLinkedIn is true; any other host hides it.
     */
    private fun setupBindings() {
        when (activity) {
            is MandatoryDetailsActivity -> {
                profileBuildingModel = (activity as MandatoryDetailsActivity).profileBuildingModel
                binding.rootLayout.visibility = if(showLinkedIn) View.VISIBLE else View.GONE
            }
            else -> {
                binding.rootLayout.visibility = View.GONE
            }
        }

        binding.linkedInUrlLayout.linkedInInfo.setOnClickListener {
            // Requires the context to be a ThemedActivity, otherwise the cast throws.
            ConfirmationBottomSheetFragment().show((requireContext() as ThemedActivity).supportFragmentManager, "bottomsheet")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the view model is built below, so the presenter reads the host's profile
        // details rather than those of a fresh model.
        setupBindings()
        formModel = LinkedInUrlViewModel(requireContext(), TrackingConstants.EventGroup.getFlow())
        binding.linkedInUrlLayout.viewModel = formModel
        viewModel = WorkExperienceViewModel(mContext, profileBuildingModel.profDetails)
        binding.presenter = viewModel

        val siteData = getSiteData(mContext)
        // Throws if the site data or its default country is missing; an ISO code of "IN", in any
        // letter case, hides the address section.
        val isIndia = siteData?.default_country_details!!.iso_code.equals("IN", true)
        binding.sectionAddressLayout.visibility = if (isIndia) View.GONE else View.VISIBLE

            // for tooltip
        binding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener {
            // formModel is assigned above, before this listener can fire, so the non-null
            // assertion holds once the view exists.
            TooltipUtils.showTooltip(
                binding.linkedInUrlLayout.tooltipLinkedIn,
                formModel!!.createTooltip()
            )
        }


    }

    fun hasViewModel(): Boolean = this::viewModel.isInitialized


    fun validate(): Boolean {

        // Check full name
        val fullName = viewModel.fullName.get()?.trim()
        // Because the name is trimmed, a name of only spaces counts as missing.
        if (fullName.isNullOrEmpty()) {
            viewModel.jobCityErrorText.set(mContext.getString(R.string.full_name_is_required))
            return false
        }

        // Check work experience
        if (viewModel.yearsText.get().isNullOrEmpty() || viewModel.monthsText.get().isNullOrEmpty()) {
            viewModel.jobCityText.set(mContext.getString(R.string.total_experience_is_required))
            return false
        }

        // Check location
        if (viewModel.currentLocationText.get().isNullOrEmpty()) {
            viewModel.jobTitleText.set(mContext.getString(R.string.current_location_is_required))
            return false
        }

        // Check "Other" city if visible
        if (viewModel.otherVisibility.get() == View.VISIBLE && viewModel.otherText.get().isNullOrEmpty()) {
            viewModel.otherErrorText.set(mContext.getString(R.string.enter_your_currrent_city))
            return false
        }

        // Check nationality if visible
        if (viewModel.nationalityVisibility.get() == View.VISIBLE && viewModel.nationalityText.get().isNullOrEmpty()) {
            viewModel.monthsErrorText.set(mContext.getString(R.string.your_nationality_is_required))
            return false
        }

        // Check auth if visible
        if (viewModel.authVisibility.get() == View.VISIBLE && viewModel.visaText.get().isNullOrEmpty()) {
            viewModel.otherPlaceholder.set(mContext.getString(R.string.please_enter_visa_type))
            return false
        }

        // Check gender if visible
        if (viewModel.countryVisibility.get() == View.VISIBLE && viewModel.genderUuid.get().isNullOrEmpty()) {
            viewModel.genderValue.set(mContext.getString(R.string.gender_is_required))
            return false
        }
        val activityLinkedInUrl = formModel?.linkedInUrl?.get()

        if (activityLinkedInUrl.toString().isNotEmpty()){
            // When formModel is null the elvis operator yields true, so the URL counts as valid.
            if (!(formModel?.isValidLinkedInUrl(formModel?.linkedInUrl?.get().toString())?:true)) {
            formModel?.showUrlError()
               return false
            }
        }
        // The untrimmed full name is copied into the work-experience record only after every check
        // has passed.
        viewModel.workExperience.setFullName(viewModel.fullName.get().toString())
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go straight to the view model, which must already exist.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BasicDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }
}
