/*
 * Shows the seeker's basic-details form and checks it before the host moves on. onViewCreated runs
 * setupViews first, which may swap in the host MandatoryDetailsActivity's ProfileBuildingModel. It
 * then builds the FormValidator and a BasicDetailsViewModel from profileModel.getProfDetails(),
 * and binds both to the layout. validateForm reads the view model's observable values and
 * visibility flags, writes at most one error back into it, and returns whether the form may be
 * submitted. Activity results go straight to the view model, so it must already exist when one
 * arrives.
 */
package com.valnenia.seeker.views.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import activitybase.BaseActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.bottomsheets.BottomsheetLinkedinKnowMore
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.ViewUtils
import databinding.BasicDetailsBinding
import profile.BasicDetailsViewModel
import tooltip.showTooltip
import viewmodel.FormValidator

/***
 * *This is the screen where seeker enters basic details.
 */
class BasicDetailsFragment(private val showLinkedInHint :Boolean =false) : BaseFragment() {

    private lateinit var binding: BasicDetailsBinding
    lateinit var viewModel: BasicDetailsViewModel
    var validator : FormValidator? = null
    /**
     * Starts as an empty model. setupViews replaces it with the host's shared model, but only when
     * the host is MandatoryDetailsActivity.
     */
    private var profileModel: ProfileBuildingModel = ProfileBuildingModel()

    private fun setupViews() {
        // The LinkedIn hint is visible only when the host is MandatoryDetailsActivity and the
        // constructor flag showLinkedInHint is true. Every other case hides it.
        if (activity is MandatoryDetailsActivity) {
            profileModel = (activity as MandatoryDetailsActivity).getProfileBuildingModel()
            if (showLinkedInHint){
                binding.linkedInHint.visibility = View.VISIBLE
            }else{
                binding.linkedInHint.visibility = View.GONE
            }
        }else{
            binding.linkedInHint.visibility = View.GONE
        }

        binding.linkedInUrlLayout.knowMoreLinkedIn.setOnClickListener {
            openLinkedInKnowMore(it)
        }
    }

    private fun openLinkedInKnowMore(view: View?) {
        var bottomsheet = BottomsheetLinkedinKnowMore()
        bottomsheet.show((requireContext() as BaseActivity).supportFragmentManager, "bottomsheet")
    }
    private fun showLinkedInTooltip(view: View?) {
        var view :ImageView = binding.linkedInUrlLayout.tooltipLinkedIn
        view.showTooltip(validator!!.tooltipText())
    }

    /**
     * validateForm and onActivityResult read viewModel directly, so callers can check here that
     * onViewCreated has already assigned it.
     */
    fun isViewModelInitialized(): Boolean {
        return ::viewModel.isInitialized
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BasicDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before the view model is built, because the profileModel it may
        // replace supplies getProfDetails() below.
        setupViews()
        validator = FormValidator(requireContext())
        binding.linkedInUrlLayout.setValidator(validator)
        viewModel = BasicDetailsViewModel(mContext, profileModel.getProfDetails())
        binding.setViewModel(viewModel)
        val countryDetails = ViewUtils.getSite(mContext)?.default_country_details!!
        // The international details section is hidden only when the site's default country ISO
        // code equals "IN", ignoring case. For example "in" also hides it, and any other code
        // shows it.
        if (countryDetails.getIso_code().equals("IN", ignoreCase = true)) {
            binding.internationalDetailsLayout.visibility = View.GONE
        } else {
            binding.internationalDetailsLayout.visibility = View.VISIBLE
        }
        binding.linkedInUrlLayout.tooltipLinkedIn.setOnClickListener {
            showLinkedInTooltip(it)
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only that one error message is set.
     * Hidden fields are not required.
     */
    fun validateForm(): Boolean {
        if (viewModel.experienceYears().get().isNullOrEmpty()) {
            viewModel.experienceError().set(mContext.getString(R.string.total_experience_is_required))
            return false
        }
        // Years and months share experienceError, so a missing value in either one shows the same
        // total-experience message.
        if (viewModel.experienceMonths().get().isNullOrEmpty()) {
            viewModel.experienceError().set(mContext.getString(R.string.total_experience_is_required))
            return false
        }
        if (viewModel.currentLocation().get().isNullOrEmpty()) {
            viewModel.currentLocationError().set(mContext.getString(R.string.current_location_is_required))
            return false
        }
        if (viewModel.currentCityVisibility().get() == View.VISIBLE && viewModel.currentCity().get().isNullOrEmpty()) {
                viewModel.currentCityError().set(mContext.getString(R.string.enter_your_currrent_city))
                return false
        }
        if (viewModel.nationalityVisibility().get() == View.VISIBLE && viewModel.nationality().get().isNullOrEmpty()) {
            viewModel.nationalityError().set(mContext.getString(R.string.your_nationality_is_required))
            return false
        }
        if (viewModel.visaTypeVisibility().get() == View.VISIBLE && viewModel.visaType().get().isNullOrEmpty()) {
            viewModel.visaTypeError().set(mContext.getString(R.string.please_enter_visa_type))
            return false
        }
        if (viewModel.genderVisibility().get() == View.VISIBLE && viewModel.gender().get().isNullOrEmpty()) {
            viewModel.genderError().set(mContext.getString(R.string.gender_is_required))
            return false
        }
        // The LinkedIn URL is optional: the URL check and showUrlError run only when its text has
        // at least one character.
        if (validator?.linkedInUrl()?.get().toString().length>0){
            if (validator?.isValidUrl(validator?.linkedInUrl()?.get().toString()) == false){
                validator?.showUrlError()
                return false
            }
        }

        return true
    }
}
