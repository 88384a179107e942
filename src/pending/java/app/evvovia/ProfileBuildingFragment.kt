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
binding.model= viewModel
}
// viewModel is only assigned when the host is ProfileBuildingActivity2, so these calls need that
// host.
renderChips()
viewModel.loadWorkExperience()
}
private fun observeNoticePeriod() {
// Registered after setUpViews, so the chips exist when a value arrives and selectChipByText can
// find a match.
viewModel.selectedGenderName.observe(viewLifecycleOwner) { value: String ->
selectChipByText(value)
}
}
private fun onChipClicked(view: View) {
if (view is Chip) {
if (view.tag != null && view.tag is NoticePeriodChipModel) {
val tapped = view.tag as NoticePeriodChipModel
for (item in viewModel.genderChips) {
// Matching by text leaves exactly the tapped label selected and clears every other chip.
item.isSelected = item.text == tapped.text
}
// Rebuilding the chips is what reapplies the selected and unselected styles.
renderChips()
viewModel.profileRequest.additionalPersonalDetail?.gender=Gender(id = tapped.itemId,name = tapped.text)
// 8 is View.GONE, so a choice hides any earlier gender error.
viewModel.genderErrorVisibility.g(8)
}
}
}
private val chipClickListener = View.OnClickListener { view ->
onChipClicked(
view
)
}
private fun styleChip(isSelected: Boolean, chip: Chip) {
if (isSelected) {
chip.chipStrokeColor = ColorStateList.valueOf(
ContextCompat.getColor(
mContext,
com.tylersuehr.chips.R.color.colorAccent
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
com.just.agentweb.R.color.white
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
// An empty or null list returns early and leaves the current chips in place.
if (viewModel.genderChips.isNullOrEmpty()) return

// Clearing first keeps repeated renders from adding duplicate chips.
if (binding.chipGroup.childCount > 0) {
binding.chipGroup.removeAllViews()
}
for (i in 0 until viewModel.genderChips.size) {
val chip = LayoutInflater.from(context)
.inflate(R.layout.item_notice_period, null) as Chip
chip.text = viewModel.genderChips[i].text
chip.isClickable = true
chip.isCheckable = true
Log.e(
"chip",
viewModel.genderChips[i].text + viewModel.genderChips[i].isSelected
)
styleChip(viewModel.genderChips[i].isSelected, chip)
// onChipClicked reads this tag back to learn which item was tapped.
chip.tag = viewModel.genderChips[i]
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
// Clicking goes through chipClickListener, so selection, styling and the stored gender update just
// as a tap would.
child.performClick()
return
}
}
}
fun validateInputs(): Boolean
{
// Checks run in order and only the first failure shows an error. Only the full name is trimmed, so
// a blank name fails.
when {
viewModel.fullName.f()?.trim().isNullOrEmpty() ->
{
viewModel.fullNameError.g(mContext.getString(R.string.full_name_is_required))
return false
}
viewModel.totalExperience.f().isNullOrEmpty()->
{
viewModel.totalExperienceError.g(mContext.getString(R.string.total_experience_is_required))
return false
}
viewModel.currentLocation.f().isNullOrEmpty() ->
{
viewModel.currentLocationError.g(mContext.getString(R.string.current_location_is_required))
return false
}
}
// 0 is View.VISIBLE, so hidden fields are never required.
if (viewModel.nationalityVisibility.f() == 0) {
if (viewModel.nationality.f().isNullOrEmpty()) {
viewModel.nationalityError.g(mContext.getString(R.string.your_nationality_is_required))
return false
}
}
if (viewModel.visaTypeVisibility.f() == 0) {
if (viewModel.visaType.f().isNullOrEmpty()) {
viewModel.visaTypeError.g(mContext.getString(R.string.please_enter_visa_type))
return false
}
}
if (viewModel.genderVisibility.f() == 0) {
val gen=viewModel.profileRequest.additionalPersonalDetail?.gender
if(gen==null){
viewModel.genderError.g(mContext.getString(R.string.gender_is_required))
viewModel.genderErrorVisibility.g(View.VISIBLE)
return false
}
}
// The name is copied into the request only after every check passes.
viewModel.profileRequest.fullName = viewModel.fullName.f().toString()
return true
}
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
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
