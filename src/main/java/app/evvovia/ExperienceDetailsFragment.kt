/*
 * Shows the professional-details form of profile building and validates it. onCreate reads the
 * fresher and student flags from the arguments. onViewCreated then takes the profile model from
 * the host activity, builds ExperienceFormViewModel from those flags and the model's professional
 * details, and shows the form rows that match. The site's default country decides whether
 * nationality is asked for. The host calls validateInputs before accepting the form, and activity
 * results are forwarded to the view model.
 */
package app.evvovia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import activitybase.BaseFragment
import app.callbacks.ExpCallback
import app.databinding.FragmentProfessionalDetailsBinding
import app.jalterel.ExperienceFormViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2

class ExperienceDetailsFragment : BaseFragment() {
    /**
     * Set only in setupViews; calling validateInputs or onActivityResult before the view is
     * created touches an uninitialized lateinit and throws.
     */
    lateinit var viewModel: ExperienceFormViewModel
    private lateinit var binding: FragmentProfessionalDetailsBinding
    private var isFresher: Boolean = false
    private var isStudent: Boolean = false
    /**
     * True when the site country is neither IN nor SG; passed on to populateFromModel.
     */
    private var needsVisa = false
    private var profileBuildingModel: ProfileBuildingModel = ProfileBuildingModel()
    private lateinit var callBackForExp: ExpCallback


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View { //init the binding
        binding = FragmentProfessionalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadProfileModel()
        setupViews()

    }

    private fun loadProfileModel() {
        // With any other host the default, empty ProfileBuildingModel is kept.
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel

        }
    }

    fun setupViews() {
        viewModel = ExperienceFormViewModel(
            mContext, isFresher, isStudent, profileBuildingModel.profDetails
        )
        binding.setViewModel(viewModel)
        // A student who is not a fresher matches none of these branches, so the rows keep their
        // layout defaults.
        if (isFresher && !isStudent) {
            binding.noticeRow.visibility = View.VISIBLE
            binding.preferenceRow.visibility = View.GONE
            binding.locationRow.visibility = View.GONE
            binding.companyLabel.setText("Not a Fresher?")
        } else if (isFresher && isStudent) {
            binding.preferenceRow.visibility = View.VISIBLE
            binding.noticeRow.visibility = View.GONE
            binding.locationRow.visibility = View.GONE
            binding.companyLabel.text = "Not a Student?"

        } else if (!isFresher && !isStudent) {
            binding.preferenceRow.visibility = View.GONE
            binding.noticeRow.visibility = View.GONE
            binding.locationRow.visibility = View.VISIBLE
            binding.companyLabel.text = "Not an Experienced?"
        }
        // Case-insensitive match; for example a site country of "sg" hides the tip. Site data and
        // its default country details must be present here.
        if (!getSiteData(mContext)?.default_country_details!!.iso_code.equals("IN", true) &&
            !getSiteData(mContext)?.default_country_details!!.iso_code.equals("SG", true)
        ) {
            viewModel.experienceTipVisibility.set(View.VISIBLE)
            needsVisa = true
        } else {
            viewModel.experienceTipVisibility.set(View.GONE)
            needsVisa = false
        }


        binding.pinLabel.setOnClickListener {

            try {
                // If the host is not a ProfileBuildingActivity2, the cast fails, is caught, and the
                // tap does nothing.
                callBackForExp = context as ExpCallback
                // Reports the current fresher flag to the host; the cast needs the context to
                // implement ExpCallback.
                callBackForExp.onExperienceTypeChange(isFresher)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }

        // Must follow the country check, which sets needsVisa.
        viewModel.populateFromModel(needsVisa)
    }

    /**
     * Returns false at the first failing check, so each call marks only one problem; earlier error
     * texts are not cleared here.
     */
    fun validateInputs(): Boolean {
        if (!isFresher && !isStudent) {

            // Experienced users need both years and months; the shared message goes on years while
            // months gets a single space.
            if (viewModel.yearsField.get().isNullOrEmpty()) {
                viewModel.yearsErrorText.set(mContext.getString(R.string.total_experience_is_required))
                viewModel.monthsErrorText.set(" ")
                return false

            } else if (viewModel.monthsField.get().isNullOrEmpty()) {
                viewModel.yearsErrorText.set(mContext.getString(R.string.total_experience_is_required))
                viewModel.monthsErrorText.set(" ")
                return false

            }
        }

        if (!isFresher) {

            if (!viewModel.yearsField.get().isNullOrEmpty() && !viewModel.monthsField.get()
                    .isNullOrEmpty()
            ) {
                // Any non-fresher, student or not, is rejected when both fields read "0" followed
                // by their suffix, i.e. zero total experience.
                if (viewModel.yearsField.get() == "0" + viewModel.yearsSuffix
                    && viewModel.monthsField.get() == "0" + viewModel.monthsSuffix
                ) {
                    viewModel.yearsErrorText.set(mContext.getString(R.string.total_experience_is_required))
                    viewModel.monthsErrorText.set(" ")
                    return false
                }
            }
        }

        if (viewModel.locationField.get().isNullOrEmpty()) {
            viewModel.locationInput.set(mContext.getString(R.string.current_location_is_required))
            return false
        }
        // The free-text city is required only while its row is visible.
        if (viewModel.otherLocationVisibility.get() == View.VISIBLE) {
            if (viewModel.otherLocationText.get().isNullOrEmpty()) {
                viewModel.otherLocationInput.set(mContext.getString(R.string.enter_your_currrent_city))
                return false
            }
        }
        // Nationality is required only when the visa tip is visible, which setupViews ties to the
        // site country.
        if (viewModel.experienceTipVisibility.get() == View.VISIBLE) {
            if (viewModel.nationalityField.get().isNullOrEmpty()) {
                viewModel.nationalityInput.set(mContext.getString(R.string.your_nationality_is_required))
                return false
            }
        }
        if (viewModel.workAuthVisibility.get() == View.VISIBLE) {
            if (viewModel.workVisaField.get().isNullOrEmpty()) {
                viewModel.workVisaErrorText.set(mContext.getString(R.string.please_enter_visa_type))
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as false, which selects the experienced layout and validation.
        arguments?.let {
            isFresher = it.getBoolean("isFresher")
            isStudent = it.getBoolean("isStudent")
        }
    }
}
