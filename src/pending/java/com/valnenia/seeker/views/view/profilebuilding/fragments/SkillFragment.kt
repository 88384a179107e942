/*
 * Fragment that lets the user pick skills during profile building, using a chips input, a row of
 * suggested skill chips and a block of previously saved skills. onCreateView reads its arguments,
 * takes the shared ProfileBuildingModel from the host activity, builds a SkillsViewModel around
 * its skillModel, wires the chips input listeners, seeds the selected chips, requests suggestions
 * and finally registers itself as an Observer of the view model. The view model answers through
 * update with either a MasterDataItemRes, which becomes the filterable chip list, or a
 * SuggestedTagsModel, which becomes tappable suggestion chips. Selecting a chip, or tapping a
 * suggestion that the chips input accepts, triggers a new suggestion fetch. The host calls
 * markPending or markNotPending; only markPending leads, after a 400 ms delay, to a skill-count
 * check followed by a save or a ProgressEvent.
 */
package com.valnenia.seeker.views.view.profilebuilding.fragments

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
import databinding.FragmentSkillBinding
import adapter.BlockChipAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.model.userProfileReq.SkillSection
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.BaseFragment
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity
import com.tylersuehr.chips.ChipsInputLayout
import viewmodel.SkillsViewModel
import constants.Keys
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import org.greenrobot.eventbus.EventBus








/**
 * Implements Observer for view model results and ChipsInputLayout.d_2, whose C callback fires when
 * the selected chips change.
 */
class SkillFragment : BaseFragment(), Observer, ChipsInputLayout.d_2 {
    lateinit var mBinding: FragmentSkillBinding
    private lateinit var viewModel: SkillsViewModel
    private lateinit var profileBuildingModel: ProfileBuildingModel
    private var dataLoaded = false
    /**
     * One-shot flag: scheduleDeferredLoad clears it before posting, so each markPending call
     * schedules at most one delayed check.
     */
    private var pendingLoad = false
    private var isFromApop = false
    /**
     * Both weightage values keep 0 unless the matching argument key is present, and they are used
     * only for the APOP progress views and the view model.
     */
    private var currentWeightage = 0
    private var totalWeightage = 0
    /**
     * Previously saved skills, parsed from the "data" argument JSON; null when that argument is
     * absent, which hides the block chips and skips tag marking in update.
     */
    private var skillSection: SkillSection? = null
    private lateinit var blockChipAdapter: BlockChipAdapter
    /**
     * Stays "" unless the host is SkillsActivity, and is passed to the view model unchanged.
     */
    private var profileSource: String? = ""


    /**
     * Does nothing unless pendingLoad is set, so markNotPending, which clears the flag first,
     * never reaches the delayed block.
     */
    private fun scheduleDeferredLoad() {
        if (pendingLoad) {
            pendingLoad = false
            // The 400 ms delay runs on the main thread after the typed text has been passed to the
            // chips input, so the count check runs later than that call.
            Handler(Looper.getMainLooper()).postDelayed({
                if (validateSkillCount()) {
                    // With a valid count, saving happens only when the context is a
                    // SkillsActivity; under any other host a valid count triggers nothing here.
                    if (appContext is SkillsActivity) (appContext as SkillsActivity).activityViewModel.saveSkills()
                } else {
                    // An invalid count (0 or above 50) posts ProgressEvent(1) after
                    // validateSkillCount has already shown its toast.
                    EventBus.getDefault().post(ProgressEvent(1))
                }
            }, 400)
        }
    }

    /**
     * If the user has typed something in the skill input field but hasn't tapped
     * the chip, add it as a chip before scheduling the deferred load.
     */
    private fun saveTypedSkill() {
        mBinding.chipsInput.editTextData?.let { typed: String? ->
            if (typed != null && typed.isNotEmpty()) {
                val skillModelDetail = SkillModelDetail(typed)
                mBinding.chipsInput.c0(skillModelDetail)
            }
        }

        // Runs whether or not any text was typed, so an empty input still reaches the pending
        // check.
        scheduleDeferredLoad()
    }

    /**
     * Sets the flag before saveTypedSkill so its scheduleDeferredLoad call sees it and posts the
     * delayed validation.
     */
    fun markPending() {
        pendingLoad = true
        saveTypedSkill()
    }

    /**
     * Still passes typed text to the chips input, but because the flag is cleared first no delayed
     * validation or save follows.
     */
    fun markNotPending() {
        pendingLoad = false
        saveTypedSkill()
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * Builds the saved-skills block from skillSection and passes each skill's text to the chips
     * input data source; with no saved skills the block is hidden and nothing else runs.
     */
    private fun setupSkillChips() {

        // Only show if data exists
        if (skillSection == null || skillSection!!.skills.isNullOrEmpty()) {
            mBinding.blockChipsLayout.visibility = View.GONE
            return
        }

        mBinding.blockChipsLayout.visibility = View.VISIBLE
        // Initialize the adapter
        blockChipAdapter = BlockChipAdapter(
            appContext,
            ArrayList(),
            viewModel,
            viewModel.counter,
            null
        )


        // The adapter starts with an empty list; its items are replaced with skillSection's skills
        // below once the RecyclerView is wired.
        val layoutManager = FlexboxLayoutManager(appContext)
        layoutManager.h3(0)
        layoutManager.j3(0)

        mBinding.rvBlockChips.layoutManager = layoutManager
        mBinding.rvBlockChips.adapter = blockChipAdapter

        // Set the data
        blockChipAdapter.items = skillSection!!.skills

        // Gathers the text of every saved skill that has one; entries whose skill or text is null
        // are skipped, so three saved skills with one missing text give a list of two.
        val seen = ArrayList<String>()

        for (edu in skillSection!!.skills!!) {
            edu.skill?.text?.let { degree ->
                if (degree != null) {
                    seen.add(degree)
                }

            }
        }

        mBinding.chipsInput.chipDataSource.h(seen)
    }

    /**
     * Style a suggested chip (un-selected)
     */
    private fun styleSuggestedChip(selected: Boolean, chip: Chip) {

        // Background and non-selected stroke use the same suggested-background colour, while the
        // accent colour from the theme attribute marks the checked and selected states.
        val nonselectedbackgroundColor = ContextCompat.getColor(
            appContext,
            R.color.skill_suggested_bg
        )
        val nonselectedstrokeColor = ContextCompat.getColor(
            appContext,
            R.color.skill_suggested_bg
        )
        val selectedstrokeColor = ViewUtils.getColorFromAttr(
            appContext as AppCompatActivity,
            R.attr.buttonAccentNormalColor
        )
        // Each state row pairs by index with the same position in each colour array, so all four
        // arrays must keep exactly six entries.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected)
        )
        val backgroundColors = intArrayOf(
            nonselectedbackgroundColor,
            nonselectedbackgroundColor, nonselectedbackgroundColor, selectedstrokeColor,
            nonselectedbackgroundColor, selectedstrokeColor
        )
        val strokeColors = intArrayOf(
            nonselectedstrokeColor, nonselectedstrokeColor,
            nonselectedstrokeColor, selectedstrokeColor,
            nonselectedstrokeColor, selectedstrokeColor
        )
        val rippleColors = intArrayOf(
            selectedstrokeColor,
            selectedstrokeColor, selectedstrokeColor, selectedstrokeColor,
            selectedstrokeColor, selectedstrokeColor
        )
        val checkedIcon = intArrayOf(
            selectedstrokeColor,
            selectedstrokeColor, selectedstrokeColor, selectedstrokeColor,
            selectedstrokeColor, selectedstrokeColor
        )
        val backgroundList = ColorStateList(states, backgroundColors)
        val strokeColorsList = ColorStateList(states, strokeColors)
        val rippleColorsList = ColorStateList(states, rippleColors)
        val checkedIconList = ColorStateList(states, checkedIcon)

        // Set font
        chip.typeface = Typeface.createFromAsset(
            appContext.assets,
            "fonts/roboto_regular.ttf"
        )

        // The chip is always reset to unchecked and unselected, whatever value is passed in
        // selected.
        chip.isChecked = false
        chip.isSelected = false
        chip.chipBackgroundColor = backgroundList
        chip.chipStrokeColor = strokeColorsList
        // A 50 dp radius, converted to pixels for the current density, gives the chip fully
        // rounded ends.
        chip.chipCornerRadius = ViewUtils.dpToPx(
            50,
            appContext
        ).toFloat()
        chip.setTextColor(
            ViewUtils.getColorFromAttr(
                appContext as AppCompatActivity,
                R.attr.textColorDark
            )
        )
    }

    /**
     * Returns true only for 1 to 50 selected skills; 0 and 51 each show a failure toast and return
     * false.
     */
    fun validateSkillCount(): Boolean {

        var allowSubmit = true


        // The count comes from the shared ProfileBuildingModel, not from the chips view, so it
        // reflects whatever the model currently holds.
        val skillCount = profileBuildingModel.skillModel?.listSkills?.size!!
        if (skillCount == 0) {
            allowSubmit = false

            ViewUtils.showToast(
                appContext,
                getString(R.string.please_select_at_least_one_skill),
                false,
                Keys.ToastType.FAIL
            )
        }
        // Checked independently of the zero case, so at most one toast is shown, because a count
        // cannot be both 0 and above 50.
        if (skillCount > 50) {
            allowSubmit = false
            ViewUtils.showToast(
                appContext,
                getString(R.string.max_50_skills_can_be_added),
                false,
                Keys.ToastType.FAIL
            )
        }
        return allowSubmit
    }


    /**
     * Callback when the actual input data for chips changes
     */
    private fun onChipTextChanged(text: CharSequence) {
        viewModel.onSearchTextChanged(text)
    }

    /**
     * Callback when the selected chips change.
     */
    override fun C() {
        // Copies the chips input selection into the view model, then refetches suggestions seeded
        // by the name of the SkillModelDetail that dk.n_2.M returns for the model's skill list.
        viewModel.selectedSkills = mBinding.chipsInput.selectedChips
        var skillModelDetail: SkillModelDetail? = null
        if (!profileBuildingModel.skillModel?.listSkills.isNullOrEmpty()) {
            skillModelDetail =
                profileBuildingModel.skillModel?.listSkills?.let { dk.n_2.M(it) as SkillModelDetail }
        }
        // Falls back to an empty seed when the list is empty or the chosen skill has a null or
        // empty name.
        var txt = ""
        if (skillModelDetail != null) {
            if (skillModelDetail.name != null && skillModelDetail.name!!.isNotEmpty()) {
                txt = skillModelDetail.name!!
            }
        }

        viewModel.fetchSuggestedSkills(txt, profileBuildingModel.skillModel?.listSkills)
    }

    /**
     * Observer of viewModel will get data in this callback
     */
    override fun update(o: Observable?, arg: Any?) {
        // Ignores notifications from any other Observable, and any argument type other than the
        // two handled here.
        if (o is SkillsViewModel) {
            if (arg is MasterDataItemRes) {
                val data = arg.data
                val chipList: MutableList<SkillModelDetail> = ArrayList()
                var chip: SkillModelDetail
                for (i in data.indices) {
                    // Master-data entries without a name are dropped, so a response of three items
                    // with one null name yields two filterable chips.
                    if (data[i].name == null) {
                        continue
                    }
                    chip = SkillModelDetail(data[i].name)
                    chip.setId(data[i].uuid)
                    chip.category = data[i].category
                    // Sets tag to true on a chip whose uuid matches the id of a saved skill in
                    // skillSection.
                    if (skillSection!=null && !skillSection!!.skills.isNullOrEmpty()) {
                        for (skill in skillSection!!.skills!!) {
                            if (data[i].uuid == skill.skill?.id) {
                                chip.tag = true
                            }
                        }
                    }
                    chipList.add(chip)
                }
                // The filterable list is set from dk.n_2.b0 applied to the built chip list, not
                // from chipList itself.
                mBinding.chipsInput.setFilterableChipList(dk.n_2.b0(chipList))
            } else if (arg is SuggestedTagsModel) {
                // Create Chips
                mBinding.suggestedChipGroup.removeAllViews()
                mBinding.suggestedSkillsLayout.visibility = View.GONE
                // Returning here leaves the group empty and the layout hidden, so an empty
                // suggestion result clears any earlier suggestions from view.
                if (arg.data.isNullOrEmpty() || arg.data.size == 0) {
                    return
                }
                if (mBinding.suggestedChipGroup.childCount > 0) {
                    mBinding.suggestedChipGroup.removeAllViews()
                    mBinding.suggestedSkillsLayout.visibility = View.GONE
                    profileBuildingModel.skillModel?.listSuggestions?.clear()
                }
                // The layout becomes visible on the first item, so it only shows when at least one
                // suggestion exists.
                for (i in 0 until arg.data.size) {
                    mBinding.suggestedSkillsLayout.visibility = View.VISIBLE
                    val chip: Chip = LayoutInflater.from(appContext).inflate(
                        R.layout.item_suggested_chips, null
                    ) as Chip
                    chip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                    val txt = (arg.data[i] as AutoSuggestItem).name
                    chip.text = txt
                    //here it will check if the suggested skill is already selected
                    val selected =
                        profileBuildingModel.skillModel?.listSkills?.contains(
                            SkillModelDetail(txt!!)
                        )!!
                    // The selected value comes from listSkills.contains on a new SkillModelDetail,
                    // so it depends on how SkillModelDetail defines equality.
                    styleSuggestedChip(
                        selected,
                        chip
                    )
                    // Applied after styleSuggestedChip, so this colour replaces the text colour
                    // that method sets.
                    chip.setTextColor(
                        ViewUtils.getColorFromAttr(
                            appContext as AppCompatActivity,
                            R.attr.textColorDarkBlack
                        )
                    )
                    chip.isClickable = true
                    chip.isCheckable = true
                    // The tag holds the AutoSuggestItem itself, which chipClickListener reads back
                    // to build the skill to add.
                    chip.tag = arg.data[i]
                    mBinding.suggestedChipGroup.addView(chip)

                    // The name is appended to the model's suggestion list for every chip shown.
                    profileBuildingModel.skillModel?.listSuggestions?.add(txt!!)
                    // Add click listener
                    chip.setOnClickListener(chipClickListener)
                }
            }
        }
    }

    /**
     * Listener for clicked chips in view
     */
    private val chipClickListener = View.OnClickListener { view: View? ->
        if (view is Chip) {
            // Taps on chips whose tag is not an AutoSuggestItem are ignored.
            if (view.tag != null && view.tag is AutoSuggestItem) {
                val skillModelDetail = SkillModelDetail((view.tag as AutoSuggestItem).name!!)
                // Suggestions are refetched, seeded by the tapped name, only when c0 returns true
                // for the new SkillModelDetail.
                if (mBinding.chipsInput.c0(skillModelDetail)) {
                    viewModel.fetchSuggestedSkills(
                        (view.tag as AutoSuggestItem).name!!,
                        profileBuildingModel.skillModel?.listSkills
                    )
                }
            }
        }
    }

    /**
     * The order matters here: profileBuildingModel must be assigned from the host before the view
     * model is built from its skillModel, and observer registration comes last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Each value is read only when its key exists, so missing keys keep the field defaults of
        // 0, false and null.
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
            // The JSON string is parsed straight into SkillSection; a missing key leaves
            // skillSection null.
            if (arguments?.containsKey("data") == true) {
                val data = arguments?.getString("data", "")!!
                val gson = Gson()
                skillSection = gson.fromJson(data, SkillSection::class.java)
            }
        }

        mBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_skill, container, false)
        // The host must be SkillsActivity or ProfileBuildingActivity2. Otherwise
        // profileBuildingModel stays uninitialised and its first use below throws. profileSource
        // is set only for SkillsActivity.
        if (activity is SkillsActivity) {
            profileBuildingModel = (activity as SkillsActivity).profileBuildingModel
            profileSource = (activity as SkillsActivity).profileSource
        }
        if (activity is ProfileBuildingActivity2) {
            profileBuildingModel = (activity as ProfileBuildingActivity2).profileModel
        }

        // Set APOP labels using resource strings
        if (isFromApop) {
            // The weightage labels and progress bar are filled only in the APOP flow; otherwise
            // the APOP views keep their layout defaults.
            mBinding.apopView.tvAhead.text = resources.getString(
                R.string._8_ahead, currentWeightage.toString() + ""
            )
            ViewUtils.setWeightageProgress(
                isFromApop,
                mBinding.apopView.pbWeightage,
                totalWeightage,
                currentWeightage,
                mBinding.apopView.tvProgress
            )
        }


        /*
         * Initialize view model
         */
        viewModel = SkillsViewModel(
            appContext,
            profileBuildingModel.skillModel!!,
            profileSource,
            isFromApop,
            currentWeightage,
            totalWeightage
        )
        mBinding.viewModel = viewModel
        mBinding.chipsInput.setOnChipsInputTextChangedListener { text: CharSequence ->
            onChipTextChanged(
                text
            )
        }
        mBinding.suggestedChipGroup.removeAllViews()
        mBinding.suggestedSkillsLayout.visibility = View.GONE
        // Starts from an empty selection, which the saved skill list replaces below when it is
        // non-empty.
        mBinding.chipsInput.setSelectedChipList(ArrayList())

        //Register for selected chips changed callback
        mBinding.chipsInput.setOnChipsInputSelectedItemsChangedListener(this)
        //Register for error messages callback
        mBinding.chipsInput.setOnErrorMessagesListener(viewModel.errorMessagesListener)
        //Set default data using mSelectedChips list
        if (profileBuildingModel.skillModel != null && !profileBuildingModel.skillModel?.listSkills.isNullOrEmpty()) {
            // The selection is seeded from dk.n_2.b0 applied to the model's skill list.
            mBinding.chipsInput.setSelectedChipList(dk.n_2.b0(profileBuildingModel.skillModel!!.listSkills))
        }
        // Uses the same seed logic as C so the first suggestion request matches the one made after
        // later selection changes.
        var skillModelDetail: SkillModelDetail? = null
        if (!profileBuildingModel.skillModel?.listSkills.isNullOrEmpty()) {
            skillModelDetail =
                profileBuildingModel.skillModel?.listSkills?.let { dk.n_2.M(it) as SkillModelDetail }
        }

        var txt = ""
        if (skillModelDetail?.name != null && skillModelDetail.name!!.isNotEmpty()) {
            txt = skillModelDetail.name!!
        }
        viewModel.fetchSuggestedSkills(txt, profileBuildingModel.skillModel?.listSkills)
        dataLoaded = true
        setupSkillChips()
        // The fragment observes the view model only from here on, so update receives just the
        // notifications sent after this call.
        observeViewModel(viewModel)
        return mBinding.root
    }
}
