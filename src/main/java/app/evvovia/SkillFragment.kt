/*
 * Runs a skill picker screen. It reads weightage values, an origin flag and a JSON skill section
 * from the fragment arguments, takes the profile model from its host activity, and passes both to
 * a SkillPickerViewModel that it binds to the layout. Typing in the chips input asks the view
 * model for suggestions. Changing the selection saves the chips and asks for suggested tags based
 * on the first selected skill. Results come back through the Observer callback: master data
 * becomes the filterable chip list, and suggested tags become clickable chips that add a skill and
 * fetch new tags. Callers start a submit with markPending, which adds any typed text as a chip
 * and, after a delay, either saves through a SkillsActivity host or posts a progress event.
 */
package app.evvovia

import ei.SkillChipAdapter3
import app.config2.SessionStore
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import activitybase.BaseFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.model.userProfileReq.SkillSection
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.setupSeekBarPercent
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity
import com.tylersuehr.chips.ChipsInputLayout
import app.databinding.TagsFormBinding
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import com.google.gson.Gson

import employment2.SkillPickerViewModel

/**
 * Serves both as the Observer of the view model, receiving results in update, and as the selection
 * listener of the chips input, receiving onSelectedItemsChanged.
 */
class SkillFragment : BaseFragment(), Observer, ChipsInputLayout.OnChipsInputSelectedItemsChangedListener {

    private lateinit var viewModel: SkillPickerViewModel
    /**
     * Set from the "current_weightage" and "total_weightage" arguments and kept at 0 when a key is
     * missing; both are passed to the view model and used for the progress header.
     */
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0
    /**
     * Set from "is_from_apop"; when true, onCreateView fills the header text and seek bar.
     */
    private var isFromApop: Boolean = false

    /**
     * Parsed with Gson from the "data" argument and null when that key is absent; it drives the
     * existing-skills list and the tag flag on master data items.
     */
    private var skillSection: SkillSection? = null
    private lateinit var blockChipAdapter: SkillChipAdapter3
    lateinit var mBinding: TagsFormBinding

    private var source = ""
    /**
     * Set by markPending or clearPending and consumed by schedulePost, which resets it before
     * posting, so each markPending call posts one delayed submit.
     */
    private var pendingPost = false
    private var viewCreated = false


    private lateinit var profileBuildingModel: ProfileBuildingModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each key is read only when present, so missing keys leave the field defaults; the !!
        // only unwraps the nullable arguments receiver.
        if (arguments != null) {
            if (arguments?.containsKey("current_weightage") == true) {
                currentWeightage = arguments?.getInt("current_weightage", 0)!!
            }
            if (arguments?.containsKey("total_weightage") == true) {
                totalWeightage = arguments?.getInt("total_weightage", 0)!!
            }
            if (arguments?.containsKey("is_from_apop") == true) {
                isFromApop = arguments?.getBoolean("is_from_apop", false)!!
            }
            if (arguments?.containsKey("data") == true) {
                skillSection = Gson().fromJson(
                    arguments?.getString("data", "")!!,
                    SkillSection::class.java
                )
            }
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_skill, container, false)
        // The host must be a SkillsActivity or ProfileBuildingActivity2, otherwise
        // profileBuildingModel is never initialised and the next access throws. source is set only
        // by SkillsActivity and stays "" under ProfileBuildingActivity2.
        if (activity is SkillsActivity) {
            profileBuildingModel = (activity as SkillsActivity).profileModel
            source = (activity as SkillsActivity).type
        }
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
        }

        // With currentWeightage 8 the header shows 8 formatted into the _8_ahead string, and the
        // seek bar is set from totalWeightage and currentWeightage.
        if (isFromApop) {
            mBinding.apopView.tvAeadValue.text =
                requireContext().getString(R.string._8_ahead, "" + currentWeightage)
            setupSeekBarPercent(
                isFromApop,
                mBinding.apopView.progressBar,
                totalWeightage,
                currentWeightage,
                mBinding.apopView.tvProgress
            )
        }
        // Must come after profileBuildingModel is assigned, since it reads skillModel, and the !!
        // throws when skillModel is null.
        viewModel = SkillPickerViewModel(
            mContext,
            profileBuildingModel!!.skillModel!!,
            source,
            isFromApop,
            currentWeightage,
            totalWeightage
        )
        mBinding.setViewModel(viewModel)


        mBinding.chipsInput.setOnChipsInputTextChangedListener({ text ->
            onTextChanged(text)
        })

        // Starts with an empty suggestion group and a hidden top section until suggested tags
        // arrive in update.
        mBinding.chipGroup.removeAllViews()
        mBinding.layoutTop.visibility = View.GONE
        try {
            // The empty list is set before this fragment registers as the selection listener; the
            // saved skills below are set after registration.
            mBinding.chipsInput.setSelectedChipList(ArrayList<SkillModelDetail>())
            mBinding.chipsInput
                .setOnChipsInputSelectedItemsChangedListener(this)
            mBinding.chipsInput.setOnErrorMessagesListener(viewModel.chipsListener)



            // Restores skills already held in the model; toMutableList hands the chips input a new
            // list instead of the model's own list.
            if (profileBuildingModel!!.skillModel != null && !profileBuildingModel!!.skillModel!!
                    .listSkills.isNullOrEmpty()
            )
                mBinding.chipsInput.setSelectedChipList(
                    profileBuildingModel!!.skillModel!!
                        .listSkills
                        .toMutableList()
                )


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Suggested tags are seeded from the first saved skill's name, or from an empty query when
        // there is none.
        val firstSkill =
            if (!profileBuildingModel!!.skillModel?.listSkills.isNullOrEmpty())
                profileBuildingModel!!.skillModel?.listSkills?.first()
            else null
        viewModel.fetchSuggestedTags(
            if (firstSkill != null && !firstSkill.name.isNullOrEmpty())
                firstSkill.name
            else "", profileBuildingModel!!.skillModel?.listSkills
        )
        viewCreated = true
        // Runs after the view model exists because the adapter built there needs
        // viewModel.errorVisibility.
        showExistingSkills()

        // update is only called after this registration, so view model results are handled from
        // here on.
        observeViewModel(viewModel)

        return mBinding.root
    }

    /**
     * One listener is shared by every suggestion chip; the clicked chip's tag identifies the item.
     */
    private val chipClickListener = View.OnClickListener { v -> onSuggestionClicked(v) }

    /**
     * Turns text still in the edit field into a chip so it is part of the submit; schedulePost
     * runs even when no text was typed.
     */
    private fun addTypedSkill() {
        try {
            val typedText = mBinding.chipsInput.editTextData
            if (!typedText.isNullOrEmpty()) {
                val chip = SkillModelDetail(typedText)
                mBinding.chipsInput.addSelectedChip(chip)
            }
            schedulePost()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both calls run addTypedSkill, but only markPending leaves the flag set, so clearPending adds
     * typed text without scheduling a submit.
     */
    fun markPending() { setPending(true) }
    fun clearPending() { setPending(false) }

    private fun setPending(value: Boolean) {
        pendingPost = value
        addTypedSkill()
    }

    // Validates and submits the selected skills after a short delay
    private fun schedulePost() {
        if (pendingPost) {
            pendingPost = false
            // Runs submitOrNotify 400 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({ submitOrNotify() }, 400)
        }
    }

    /**
     * A valid count saves only when the context is a SkillsActivity and otherwise does nothing; an
     * invalid count posts ProgressEvent(1) on the default EventBus.
     */
    private fun submitOrNotify() {
        if (validateSkillCount()) {
            if (mContext is SkillsActivity) {
                (mContext as SkillsActivity).viewModel.saveSkills()
            }
        } else {
            EventBus.getDefault().post(ProgressEvent(1))
        }
    }

    /**
     * The chip tag is the AutoSuggestItem stored in update; tags are refetched using the clicked
     * name only when addSelectedChip reports the chip was added.
     */
    private fun onSuggestionClicked(v: View) {
        try {
            if (v is Chip) {
                if (v.tag != null && v.tag is AutoSuggestItem) {
                    val item = v.tag as AutoSuggestItem
                    val skill = item.name
                    val chip = SkillModelDetail(skill!!)

                    val isSelected = mBinding.chipsInput.addSelectedChip(chip)
                    if (isSelected) {
                        viewModel.fetchSuggestedTags(
                            item.name!!, profileBuildingModel!!.skillModel?.listSkills
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onTextChanged(text: CharSequence) {
        viewModel.fetchSuggestions(text.toString())
    }

    /**
     * Counts the model's listSkills, not the chips view. A size of 0 or anything above 50 shows a
     * failure toast and returns false; for example, 50 passes and 51 fails.
     */
    fun validateSkillCount(): Boolean {
        var result = true
        val size = profileBuildingModel!!.skillModel?.listSkills?.size

        if (size == 0) {
            result = false
            showToastMessage(
                mContext, getString(R.string.please_select_at_least_one_skill),
                false, SessionStore.AlertStatus.FAIL
            )
        }
        if (size!! > 50) {
            result = false
            showToastMessage(
                mContext, getString(R.string.max_50_skills_can_be_added),
                false, SessionStore.AlertStatus.FAIL
            )
        }

        return result
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * When skillSection has skills, it shows them in a single non-wrapping flexbox row and passes
     * their text to the chips data source through setAlreadyAddedTitles; otherwise the bottom
     * section is hidden.
     */
    private fun showExistingSkills() {
        try {
            if (skillSection != null && !skillSection!!.skills.isNullOrEmpty()) {
                mBinding.layoutBottom.visibility = View.VISIBLE
                blockChipAdapter = SkillChipAdapter3(
                    mContext,
                    ArrayList(),
                    viewModel,
                    viewModel.errorVisibility!!,
                    null
                )
                val flexboxLayoutManager = FlexboxLayoutManager(mContext)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.flexWrap = FlexWrap.NOWRAP
                mBinding.recyclerView.layoutManager = flexboxLayoutManager
                mBinding.recyclerView.adapter = blockChipAdapter
                // filterNotNull drops null entries from the section before they reach the adapter.
                blockChipAdapter.replaceSkills(skillSection!!.skills.filterNotNull())

                val skillList = ArrayList<String>()
                if (skillSection != null && !skillSection!!.skills
                        .isNullOrEmpty()
                ) {
                    // Skills without text are skipped, so the list passed to setAlreadyAddedTitles
                    // only holds non-null titles.
                    for (skill in skillSection!!.skills!!) {
                        if (skill?.skill?.text != null) {
                            skillList.add(skill?.skill?.text!!)
                        }
                    }
                }
                mBinding.chipsInput.chipDataSource.setAlreadyAddedTitles(skillList)
            } else {
                mBinding.layoutBottom.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the chips first, then reads the model's listSkills to choose the first skill that
     * seeds new suggested tags.
     */
    override fun onSelectedItemsChanged() {
        try {
            viewModel.saveSelectedChips(mBinding.chipsInput.selectedChips)
            val firstSkill =
                if (!profileBuildingModel!!.skillModel?.listSkills.isNullOrEmpty())
                    profileBuildingModel!!.skillModel?.listSkills?.first()
                else null
            viewModel.fetchSuggestedTags(
                if (firstSkill != null && !firstSkill.name.isNullOrEmpty())
                    firstSkill.name
                else "", profileBuildingModel!!.skillModel?.listSkills
            )


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches on the result type; results from other observables, or of other types, are
     * ignored.
     */
    override fun update(observable: Observable?, result: Any?) {
        if (observable is SkillPickerViewModel) {
            if (result is MasterDataItemRes) {
                try {
                    // Master data items without a name are skipped. Each kept item carries its
                    // uuid as id and its category, and is flagged with tag = true when its uuid
                    // equals the id of any skill in skillSection.
                    val list = ArrayList<SkillModelDetail>()
                    for (masterDataModel in result.data) {
                        if (masterDataModel.name != null) {
                            val skillModelDetail =
                                SkillModelDetail(masterDataModel.name!!)
                            skillModelDetail.setId(masterDataModel.uuid)
                            skillModelDetail.category = masterDataModel.category

                            if (skillSection != null && !skillSection!!.skills
                                    .isNullOrEmpty()
                            ) {
                                for (skill in skillSection!!.skills!!) {
                                    if (masterDataModel.uuid == skill?.skill
                                            ?.id
                                    ) {
                                        skillModelDetail.tag = true
                                    }
                                }
                            }
                            list.add(skillModelDetail)
                        }
                    }

                    mBinding.chipsInput.setFilterableChipList(list.toMutableList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (result is SuggestedTagsModel) {
                // The group is cleared and hidden before rebuilding, so chips from an earlier
                // response don't pile up and an empty response leaves it hidden.
                mBinding.chipGroup.removeAllViews()
                mBinding.layoutTop.visibility = View.GONE

                if (result.data != null && result.data.size != 0) {
                    if (mBinding.chipGroup.childCount > 0) {
                        mBinding.chipGroup.removeAllViews()
                        mBinding.layoutTop.visibility = View.GONE
                        if (profileBuildingModel != null && profileBuildingModel!!.skillModel != null && profileBuildingModel!!.skillModel!!
                                .listSuggestions != null
                        ) {
                            profileBuildingModel!!.skillModel!!.listSuggestions
                                ?.clear()
                        }
                    }

                    // One chip is inflated per suggestion; the top section becomes visible as soon
                    // as the first chip is built.
                    val limit = result.data.size
                    for (i in 0 until limit) {
                        mBinding.layoutTop.visibility = View.VISIBLE

                        val chip =
                            LayoutInflater.from(mContext).inflate(R.layout.item_suggested_chips, null) as Chip

                        chip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                        val suggestion = result.data[i].name
                        chip.text = suggestion
                        // Checks membership with a new SkillModelDetail built from the name, so
                        // the result depends on SkillModelDetail equality.
                        val isSelected =
                            profileBuildingModel!!.skillModel?.listSkills
                                ?.contains(SkillModelDetail(suggestion!!))
                        styleChip(isSelected!!, chip)
                        chip.setTextColor(
                            resolveThemeAttr(
                                mContext as AppCompatActivity,
                                R.attr.textColorDarkBlack
                            )
                        )
                        chip.isClickable = true
                        chip.isCheckable = true
                        // Stores the whole suggestion item so onSuggestionClicked can recover its
                        // name, and the name is also appended to the model's listSuggestions.
                        chip.tag = result.data[i]
                        mBinding.chipGroup.addView(chip)
                        profileBuildingModel!!.skillModel?.listSuggestions
                            ?.add(suggestion!!)
                        chip.setOnClickListener(chipClickListener)
                    }
                }
            }
        }
    }

    /**
     * Builds background and stroke ColorStateLists whose rows pair one state with one color: the
     * checked and selected rows get the theme accent and the others get skill_suggested_bg. It
     * then clears the chip's checked and selected flags and sets the font, a 50 dp corner radius
     * and the dark text color.
     */
    private fun styleChip(
        isSelected: Boolean,
        chip: Chip
    ) {
        val enabledBg =
            ContextCompat.getColor(mContext, R.color.skill_suggested_bg)
        val enabledStroke = ContextCompat.getColor(
            mContext,
            R.color.skill_suggested_bg
        )
        val accent = resolveThemeAttr(
            mContext as AppCompatActivity,
            R.attr.buttonAccentNormalColor
        )

        val nonSelectedBg = enabledBg
        val nonSelectedStroke = enabledStroke

        val selectedBg = accent
        val selectedStroke = accent

        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        val bgColors = intArrayOf(
            nonSelectedBg,
            nonSelectedBg,
            nonSelectedBg,
            selectedBg,
            nonSelectedBg,
            selectedBg
        )

        val strokeColors = intArrayOf(
            nonSelectedStroke,
            nonSelectedStroke,
            nonSelectedStroke,
            selectedStroke,
            nonSelectedStroke,
            selectedStroke
        )

        val accentBgColors = intArrayOf(accent, accent, accent, accent, accent, accent)
        val accentStrokeColors = intArrayOf(accent, accent, accent, accent, accent, accent)

        val bgList = ColorStateList(colorStates, bgColors)
        val strokeList = ColorStateList(colorStates, strokeColors)
        ColorStateList(colorStates, accentBgColors)
        ColorStateList(colorStates, accentStrokeColors)

        chip.typeface = Typeface.createFromAsset(mContext.assets, "fonts/notosans_regular.ttf")
        chip.isChecked = false
        chip.isSelected = false
        chip.chipBackgroundColor = bgList
        chip.chipStrokeColor = strokeList
        chip.chipCornerRadius = dpToPx(50, mContext).toFloat()
        chip.setTextColor(resolveThemeAttr(mContext as AppCompatActivity, R.attr.textColorDark))
    }
}
