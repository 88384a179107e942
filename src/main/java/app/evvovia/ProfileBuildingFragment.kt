/*
 * Shows a details form whose gender choice is a row of chips built from the view model's
 * masterDataItems. After onCreateView inflates the binding, onViewCreated takes the profile model
 * from a ProfileBuildingActivity2 host, builds the view model, draws the chips and loads work
 * experience, then observes genderLabel. A loaded label is matched to a chip and clicked, so it
 * takes the same path as a user tap: flags reset, chips redrawn, gender stored. validateInputs
 * stops at the first failing field.
 */
package app.evvovia

import android.content.res.ColorStateList
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.userProfileReq.Gender
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import activitybase.BaseFragment
import app.databinding.BasicDetailsBinding2
import app.jalterel.WorkExperienceViewModel
import ui.notice.NoticePeriodChipModel

class ProfileBuildingFragment : BaseFragment() {
private lateinit var binding: BasicDetailsBinding2
lateinit var viewModel: WorkExperienceViewModel
private var profileModel: ProfileBuildingModel = ProfileBuildingModel()
private fun setUpViews() {
if (activity is ProfileBuildingActivity2) {
profileModel = (activity as ProfileBuildingActivity2).profileModel
viewModel = WorkExperienceViewModel(
mContext, profileModel.profDetails
)
binding.setModel(viewModel)
}
renderChips()
viewModel.loadWorkExperience()
}
private fun observeNoticePeriod() {
viewModel.genderLabel.observe(viewLifecycleOwner) { value: String ->
selectChipByText(value)
}
}
/**
 * Acts only on chips whose tag is a NoticePeriodChipModel, which renderChips always sets.
 */
private fun onChipClicked(view: View) {
if (view is Chip) {
if (view.tag != null && view.tag is NoticePeriodChipModel) {
val tapped = view.tag as NoticePeriodChipModel
// Selection follows label text, not identity: tapping "Female" among "Male" and "Female" leaves
// only Female true, but two items sharing a label would both be selected.
for (item in viewModel.masterDataItems) {
item.isSelected = item.text == tapped.text
}
// Styling is applied only when chips are created, so they are rebuilt to show the new flags.
renderChips()
viewModel.workExperienceModel.additionalPersonalDetail?.gender=Gender(id = tapped.id, text = tapped.text)
// A choice hides any earlier gender error.
viewModel.genderErrorVisibility.set(View.GONE)
}
}
}
private val chipClickListener = View.OnClickListener { view ->
onChipClicked(
view
)
}
/**
 * Selected chips get an accent stroke and text on the suggested-skill background; the rest get a
 * grey stroke and dark text on white.
 */
private fun styleChip(isSelected: Boolean, chip: Chip) {
if (isSelected) {
chip.chipStrokeColor = ColorStateList.valueOf(
ContextCompat.getColor(
mContext,
R.color.colorAccent
)
)
chip.chipBackgroundColor = ColorStateList.valueOf(
ContextCompat.getColor(
mContext,
R.color.skill_suggested_bg
)
)
chip.setTextColor(resolveThemeAttr(mContext as AppCompatActivity, com.language.R.attr.colorAccent))
} else {
chip.chipStrokeColor = ColorStateList.valueOf(
ContextCompat.getColor(
mContext,
R.color.button_bg_grey
)
)
chip.chipBackgroundColor = ColorStateList.valueOf(
ContextCompat.getColor(
mContext,
R.color.white
)
)
chip.setTextColor(
resolveThemeAttr(
mContext as AppCompatActivity,
R.attr.textColorDark
)
)
}
}
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)
setUpViews()
observeNoticePeriod()
}
fun renderChips() {
// A null or empty list returns early and leaves any existing chips in place.
if (viewModel.masterDataItems.isNullOrEmpty()) return

if (binding.chipGroup.childCount > 0) {
// Clearing first keeps each redraw from appending a second set of chips.
binding.chipGroup.removeAllViews()
}
for (i in 0 until viewModel.masterDataItems.size) {
val chip = LayoutInflater.from(context)
.inflate(R.layout.item_notice_period, null) as Chip
chip.text = viewModel.masterDataItems[i].text
chip.isClickable = true
chip.isCheckable = true
Log.e(
"chip",
viewModel.masterDataItems[i].text + viewModel.masterDataItems[i].isSelected
)
styleChip(viewModel.masterDataItems[i].isSelected, chip)
// The tag carries the item so a click can read its id and text.
chip.tag = viewModel.masterDataItems[i]
chip.setOnClickListener(chipClickListener)
binding.chipGroup.addView(chip)
}
}
// Clicks the first chip whose label matches the given text, ignoring case
fun selectChipByText(text: String) {
val count = binding.chipGroup.childCount
for (index in 0 until count) {
val child = binding.chipGroup.getChildAt(index) as Chip
if (child.text.toString().lowercase() == text.lowercase())
{
// The click redraws every chip, so the loop returns at once instead of reading children from the
// stale count.
child.performClick()
return
}
}
}
fun validateInputs(): Boolean
{
// Checks run in order, so if both name and location are empty, only fullNameError is set.
when {
// Only this field is trimmed; whitespace alone fails here but counts as filled elsewhere.
viewModel.experienceLevelText.get()?.trim().isNullOrEmpty() ->
{
viewModel.fullNameError.set(mContext.getString(R.string.full_name_is_required))
return false
}
viewModel.experienceSummary.get().isNullOrEmpty()->
{
viewModel.totalExperienceError.set(mContext.getString(R.string.total_experience_is_required))
return false
}
viewModel.currentLocationText.get().isNullOrEmpty() ->
{
viewModel.locationError.set(mContext.getString(R.string.current_location_is_required))
return false
}
}
// Hidden fields are never required.
if (viewModel.nationalityVisibility.get() == View.VISIBLE) {
if (viewModel.nationalityTextField.get().isNullOrEmpty()) {
viewModel.nationalityError.set(mContext.getString(R.string.your_nationality_is_required))
return false
}
}
if (viewModel.visaQuestionVisibility.get() == View.VISIBLE) {
if (viewModel.workVisaType.get().isNullOrEmpty()) {
viewModel.visaTypeError.set(mContext.getString(R.string.please_enter_visa_type))
return false
}
}
if (viewModel.genderVisibility.get() == View.VISIBLE) {
val gen=viewModel.workExperienceModel.additionalPersonalDetail?.gender
if(gen==null){
viewModel.genderError.set(mContext.getString(R.string.gender_is_required))
viewModel.genderErrorVisibility.set(View.VISIBLE)
return false
}
}
// The stored name is the untrimmed text.
viewModel.workExperienceModel.fullName = viewModel.experienceLevelText.get().toString()
return true
}
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
// Activity results are passed straight to the view model.
viewModel.onActivityResult(requestCode,resultCode,data)
}
override fun onCreateView(
inflater: LayoutInflater,
container: ViewGroup?,
savedInstanceState: Bundle?
): View? {
binding= BasicDetailsBinding2.inflate(inflater,container,false)
return binding.root
}
}
