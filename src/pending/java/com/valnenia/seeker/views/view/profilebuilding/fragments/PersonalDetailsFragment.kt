/*
 * Collects the personal details step inside ProfileBuildingActivity2, whose shared profileModel
 * supplies the profDetails given to a PersonalDetailsViewModel bound to the layout. A chip row is
 * built from the view model's noticePeriodChips list. Tapping a chip marks its matching model
 * selected, redraws the row and stores that chip model's id and text as the gender on the user
 * profile. Text from chipTextData is matched to a chip and replayed as a click, so loaded data
 * takes the same path as a tap. validate checks required fields in a fixed order and copies the
 * full name into the profile only on success.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import bc.FragmentPersonalDetailsBinding
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profile.NoticePeriodChipModel
import com.valnenia.seeker.views.model.userProfileReq.Gender
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import mh.PersonalDetailsViewModel
import java.util.Locale

class PersonalDetailsFragment : BaseFragment() {
    private lateinit var binding: FragmentPersonalDetailsBinding
    /**
     * Starts as a blank model and is replaced in initData by the hosting activity's shared model,
     * so edits land in that activity's profDetails.
     */
    private var profileBuildingModel = ProfileBuildingModel()
    /**
     * Created in initData and must exist before observeText, renderChips or validate run.
     */
    lateinit var viewModel: PersonalDetailsViewModel


    private fun initData() {

        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
            viewModel = PersonalDetailsViewModel(
                appContext,
                profileBuildingModel.profDetails
            )
            binding.viewModel = viewModel
        }

        // Drawn before loadData, so the row shows whatever chips the view model holds at this
        // point.
        renderChips()
        viewModel.loadData()
    }

    private fun observeText() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is not
        // added twice when the view is recreated.
        viewModel.chipTextData.observe(viewLifecycleOwner, Observer {
            selectChipByText(it)
        })
    }

    /**
     * Shared by every chip that renderChips creates; the model to act on comes from the tapped
     * chip's tag.
     */
    private val chipClickListener = View.OnClickListener {
        onChipClicked(it)
    }

    private fun onChipClicked(v: View) {
        // Views whose tag is not a NoticePeriodChipModel are ignored, so only chips built by
        // renderChips act.
        if (v is Chip && v.tag != null && v.tag is NoticePeriodChipModel) {
            val noticePeriodModel: NoticePeriodChipModel = v.getTag() as NoticePeriodChipModel
            viewModel.noticePeriodChips?.let {
                // Selection goes by text: every model whose text equals the tapped one becomes
                // selected and all others are cleared.
                for (noticePeriodChipModel in it) {
                    noticePeriodChipModel.selected =
                        noticePeriodChipModel.text == noticePeriodModel!!.text
                }
            }
            // Rebuilds the whole row so each chip's style matches the updated selected flags.
            renderChips()
            val additionalPersonalDetail = viewModel.userProfile.additionalPersonalDetail
            // Skipped when additionalPersonalDetail is null; then no gender is stored and validate
            // still reports it missing while the gender field is visible.
            additionalPersonalDetail?.gender =
                Gender(noticePeriodModel.id, noticePeriodModel.text)
            viewModel.genderErrorVisibility.value = View.GONE
        }
    }

    private fun styleChip(selected: Boolean, chip: Chip) {
        // Selected chips get an accent stroke, the suggested-skill background and accent text.
        // Others get a grey stroke, a white background and the theme's dark text colour.
        if (selected) {
            chip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    appContext,
                    R.color.colorAccent
                )
            )
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    appContext,
                    R.color.skill_suggested_bg
                )
            )
            // appContext is cast to AppCompatActivity for the theme lookup, so it must be an
            // activity here or the cast throws.
            chip.setTextColor(
                ViewUtils.resolveThemeColor(
                    appContext as AppCompatActivity,
                    R.attr.colorAccent
                )
            )
        } else {
            chip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    appContext,
                    R.color.button_bg_grey
                )
            )
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    appContext,
                    R.color.white
                )
            )
            chip.setTextColor(
                ViewUtils.resolveThemeColor(
                    appContext as AppCompatActivity,
                    R.attr.textColorDark
                )
            )
        }


    }

    fun renderChips() {
        // Returns early on a null or empty list and leaves any chips already in the group
        // untouched.
        if (viewModel.noticePeriodChips == null||viewModel.noticePeriodChips?.isEmpty()!!) {
            return
        }
        // Clears the group first so each call replaces the row instead of appending a second copy.
        if(binding.noticePeriodChipGroup.childCount>0){
            binding.noticePeriodChipGroup.removeAllViews()
        }
        // Example: three models with only the second selected give three chips in list order, and
        // only the second is styled as selected.
        for (i in 0..viewModel.noticePeriodChips?.size!!-1) {
            val chip = LayoutInflater.from(context)
                .inflate(R.layout.item_notice_period, null) as Chip
            chip.text = viewModel.noticePeriodChips?.get(i)?.text
            chip.isClickable = true
            chip.isCheckable = true
            Log.e("chip", viewModel.noticePeriodChips?.get(i)?.text+viewModel.noticePeriodChips?.get(i)?.selected)
               styleChip(viewModel.noticePeriodChips[i].selected, chip)
            // The tag carries the model itself, which onChipClicked reads back.
            chip.tag = viewModel.noticePeriodChips?.get(i)
            chip.setOnClickListener(chipClickListener)
            binding.noticePeriodChipGroup.addView(chip)


        }
    }

    /**
     * Every result is forwarded to the view model; super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonalDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData creates the view model, so it has to run before observeText.
        initData()
        observeText()

    }


    fun selectChipByText(text: String) {
        val childCount: Int = binding.noticePeriodChipGroup.childCount
        for (i in 0 until childCount) {
            val chip: Chip = binding.noticePeriodChipGroup.getChildAt(i) as Chip
            // Compares case-insensitively under the root locale, so the text "abc" matches a chip
            // labelled "ABC".
            if (chip.text.toString().lowercase(Locale.ROOT) == text.lowercase(Locale.ROOT)) {
                chip.performClick() // Programmatically click chip

                // The click has just made onChipClicked rebuild the group, so the loop stops at
                // the first match instead of walking the replaced children.
                break
            }
        }
    }

    /**
     * Checks stop at the first missing value, so each call sets at most one error; nationality,
     * visa and gender are required only while their fields are visible.
     */
    fun validate(): Boolean {
        if (viewModel.fullName.value.isNullOrEmpty()) {
            viewModel.fullNameError.value = appContext.getString(R.string.full_name_is_required)
            return false
        }
        if (viewModel.totalExperience.value.isNullOrEmpty()) {
            viewModel.totalExperienceError.value = appContext.getString(R.string.total_experience_is_required)
            return false
        }
        if (viewModel.currentLocation.value.isNullOrEmpty()) {
            viewModel.currentLocationError.value = appContext.getString(R.string.current_location_is_required)
            return false
        }

        //Validate Nationality only if visible
        if (viewModel.nationalityVisible.value == View.VISIBLE && viewModel.nationality.value.isNullOrEmpty()) {
            viewModel.nationalityError.value = appContext.getString(R.string.your_nationality_is_required)
            return false
        }

        //Validate Visa only if visible
        if (viewModel.visaVisible.value == View.VISIBLE) {
            if (viewModel.visaType.value.isNullOrEmpty()) {
                viewModel.visaError.value = appContext.getString(R.string.please_enter_visa_type)
                return false
            }
        }

        //validate gender only if visible
        if(viewModel.genderVisible.value==View.VISIBLE&&viewModel.userProfile.additionalPersonalDetail?.gender==null){
            viewModel.genderError.value = appContext.getString(R.string.gender_is_required)
            viewModel.genderErrorVisibility.value = View.VISIBLE
            return false
        }

        // Runs only when every check passed, and the first check has already ruled out a null
        // name.
        viewModel.userProfile.fullName = viewModel.fullName.value.toString()
        return true
    }


}
