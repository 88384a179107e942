/*
 * Shows a bottom sheet where the user picks skills from a search list, from suggestion chips, or
 * keeps ones already chosen, which appear as a row of chips. create() must run first so the
 * listener, the limit and the preset skills exist before onCreateView, which reads them to build
 * SkillsViewModel. onCreateView also seeds skillSection and the host's listSkills from skillsReq,
 * renders the chosen chips and registers the fragment as an Observer. update() then reacts to
 * view-model notifications, rebuilding the pick list on MasterDataItemRes and the suggestion chips
 * on SuggestedTagsModel. Picks append to both skillSection.skills and listSkills, and removals
 * delete one index from each, so the two lists stay matched by position.
 */
package com.valnenia.seeker.views.view.common.masterdataselection

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ChipsLayoutBinding
import cd.BlockChipAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.model.userProfileReq.Skill
import com.valnenia.seeker.views.model.userProfileReq.SkillSection
import com.valnenia.seeker.views.model.userProfileReq.Skills
import com.valnenia.seeker.views.resumebuilder.bottomsheet.BaseBottomsheetResumeBuilder
import com.valnenia.seeker.views.utils.ViewUtils
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity
import com.tylersuehr.chips.ChipsInputLayout
import java.util.Observable
import java.util.Observer
import jh.SkillsViewModel
import lc.OnItemSelectedListener
import pc.ItemSkillAdapter
import se.ChipRemoveListener

/**
 *  SkillsBottomSheetFragment.
 *  Manages the selection and display of skills through a bottom sheet UI.
 *  Also handles skill suggestions and initialization of the selected skill chips.
 */
class SkillsBottomSheetFragment : BaseBottomsheetResumeBuilder(), Observer, ChipsInputLayout.OnChipsInputSelectedItemsChangedListener {
    /* Binding */
    lateinit var mBinding: ChipsLayoutBinding

    /*Viewmodel*/
    private lateinit var viewModel: SkillsViewModel

    /**
     * Comes from the host activity in onCreateView. The host must be a SkillsActivity,
     * ProfileBuildingActivity, ProfileBuildingActivity2 or HomeActivity, or this stays unset and
     * its first read throws UninitializedPropertyAccessException. Its skillModel.listSkills is the
     * name list that every add here keeps aligned with skillSection.skills.
     */
    private lateinit var profileBuildingModel: ProfileBuildingModel
    private var initialized = false

    /**
     * These three come only from fragment arguments and are handed unchanged to SkillsViewModel; a
     * missing key leaves false or 0.
     */
    private var isFromApop = false
    private var currentWeightage: Int = 0
    private var totalWeightage: Int = 0

    /**
     * Internal so SkillsBottomSheetFragmentChipRemovalListener can reattach and refresh it. It is
     * created by renderSelectedSkills when skills exist at open time, or by each pick from the
     * search list, so code that can run before either of those checks isInitialized first.
     */
    internal lateinit var blockChipAdapter: BlockChipAdapter
    private lateinit var itemSkillAdapter: ItemSkillAdapter

    /**
     * Set only through initialize; onCreateView reads it unguarded when building SkillsViewModel,
     * so initialize must run before the view is created.
     */
    lateinit var onSelectionItemSelected: OnItemSelectedListener
    /**
     * Stays 0 unless initialize sets it; passed to both SkillsViewModel and ItemSkillAdapter.
     */
    private var selectionLimit: Int = 0
    lateinit var skillsReq: List<SkillsReq>
    /**
     * Replaced only when the host is a SkillsActivity; other hosts pass the initial value on to
     * SkillsViewModel.
     */
    private var sourceKey: String = ""

    /**
     * Holds the chosen skills shown as chips. Position k here matches position k of
     * profileBuildingModel.skillModel.listSkills, which is why additions append to both and
     * removals delete the same index from both. Readable from outside so the removal listener can
     * edit its list, but only this class reassigns it.
     */
    var skillSection: SkillSection? = SkillSection()
        private set


    override fun C() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system re-creates (rotation, process restore) never went through
        // create(): with no skills and no listener to report to, it closes before its view is
        // made.
        if (!::skillsReq.isInitialized) dismiss()
    }

    /**
     * onCreateView of SkillsBottomSheetFragment.
     * Initializes the UI and the [viewModel].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Arguments are read first because SkillsViewModel's constructor needs the weightage and
        // flag values; each key is read only if present.
        this.arguments?.let {
            if (it.containsKey("current_weightage")) {
                currentWeightage = it.getInt("current_weightage", 0)
            }
            if (it.containsKey("total_weightage")) {
                totalWeightage = it.getInt("total_weightage", 0)
            }
            if (it.containsKey("is_from_apop")) {
                isFromApop = it.getBoolean("is_from_apop")
            }
            // The JSON under data replaces the default SkillSection, and may itself be overwritten
            // below when skillsReq is not empty.
            if (it.containsKey("data")) {
                skillSection =
                    Gson().fromJson<SkillSection>(it.getString("data", ""), SkillSection::class.java)
            }
        }

        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_skills_fragment,
            container,
            false
        )

        // Only SkillsActivity also provides sourceKey; an unmatched host leaves
        // profileBuildingModel unset.
        when (activity) {
            is SkillsActivity -> {
                profileBuildingModel = (activity as SkillsActivity).getProfileBuildingModel()
                sourceKey = (activity as SkillsActivity).getSourceKey()
            }
            is ProfileBuildingActivity -> {
                profileBuildingModel = (activity as ProfileBuildingActivity).getProfileBuildingModel()
            }
            is ProfileBuildingActivity2 -> {
                profileBuildingModel = (activity as ProfileBuildingActivity2).getProfileBuildingModel()
            }
            is HomeActivity -> {
                profileBuildingModel = (activity as HomeActivity).getProfileBuildingModel()
            }
        }
        // skillModel must be non-null here, or the !! throws NullPointerException before any view
        // is returned.
        viewModel = SkillsViewModel(
            requireContext(),
            profileBuildingModel.skillModel!!,
            sourceKey,
            isFromApop,
            currentWeightage,
            totalWeightage,
            onSelectionItemSelected,
            selectionLimit
        )

        mBinding.setViewModel(viewModel)
        mBinding.layoutSuggestionChips.removeAllViews()
        // hides suggestions layout while initializing
        mBinding.layoutSuggestion.visibility = View.GONE
        initialized = true

        // Caller-supplied skills replace both the argument-derived skillSection and the host's
        // listSkills, built in the same order so indexes align. For skillsReq of A then B, skills
        // becomes [Skills(0, Skill(idA, A)), Skills(0, Skill(idB, B))] and listSkills becomes
        // [SkillModelDetail(A), SkillModelDetail(B)]. An empty skillsReq leaves both as they were.
        if (skillsReq.isNotEmpty()) {
            skillSection?.skills?.clear()
            profileBuildingModel.skillModel?.listSkills?.clear()
            for (i in 0 until skillsReq.size) {
                skillSection?.skills?.add(Skills(0, Skill(skillsReq.get(i).skill.id, skillsReq.get(i).skill.text)))
                profileBuildingModel.skillModel?.listSkills?.add(
                    SkillModelDetail(
                        skillsReq[i].skill.text
                    )
                )
            }
        }

        // Runs after seeding so the chips reflect skillsReq, and creates blockChipAdapter when at
        // least one skill exists.
        renderSelectedSkills()

        // Registration comes last, after viewModel is assigned; only notifications sent after this
        // point reach update().
        observe(viewModel)

        return mBinding.root
    }

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    /**
     * Observes for updates in the [viewModel] and processes the updated data.
     */
    @SuppressLint("SetTextI18n")
    override fun update(observable: Observable?, data: Any?) {

        // Only SkillsViewModel notifications are handled; the payload type picks the branch, and
        // any other payload is ignored.
        if (observable is SkillsViewModel) {
            if (data is MasterDataItemRes) {
                // Both lists gain one entry per unselected item in the same order, so
                // ItemSkillAdapter can pair them by position.
                val skillModelDetailsFiltered = arrayListOf<SkillModelDetail>()
                val skillModelDetailsList = arrayListOf<SkillItem>()
                val autoSuggestionPK: MutableList<SkillModelDetail>? =
                    profileBuildingModel.skillModel?.listSkills
                for (item in data.data) {
                    // An item is listed only when its name is not already in listSkills, compared
                    // by SkillModelDetail equality against a fresh instance. If listSkills is
                    // null, contains yields null, null == false is false, and every item is
                    // skipped, leaving an empty list.
                    if (autoSuggestionPK?.contains(SkillModelDetail(item.name)) == false) {
                        val skillModelDetails = SkillModelDetail(item.name)
                        skillModelDetails.id = item.uuid
                        skillModelDetails.category = item.category

                        skillModelDetailsList.add(SkillItem(item.uuid, item.name))
                        // tag marks items whose uuid equals the id of any entry already in
                        // skillSection.skills; items with no match are left untouched by this
                        // loop.
                        if (skillSection != null && skillSection?.skills?.isNotEmpty() == true) {
                            for (skillCode in skillSection?.skills!!) {
                                if (item.uuid == skillCode.skill?.id) {
                                    skillModelDetails.tag = true
                                }
                            }
                        }

                        skillModelDetailsFiltered.add(skillModelDetails)
                    }

                }
                // Every MasterDataItemRes builds a fresh adapter, so the list shows only the
                // latest result.
                setupItemSkillList(skillModelDetailsList, skillModelDetailsFiltered)
            } else if (data is SuggestedTagsModel) {
                mBinding.layoutSuggestionChips.removeAllViews()
                //initial default number of suggestions keep hidden
                mBinding.layoutSuggestion.visibility = View.GONE
                if (data.data != null && data.data.size != 0) {
                    if (mBinding.layoutSuggestionChips.childCount > 0) {
                        mBinding.layoutSuggestionChips.removeAllViews()
                        // clears the previously shown suggestions
                        mBinding.layoutSuggestion.visibility = View.GONE
                        profileBuildingModel.skillModel?.listSuggestions?.clear()
                    }

                    val autoSuggestionPK: MutableList<SkillModelDetail>? =
                        profileBuildingModel.skillModel?.listSkills
                    for (i in data.data.indices) {
                        // Same filter as the search list: already-chosen names get no chip, and a
                        // null listSkills yields no chips at all.
                        if (autoSuggestionPK?.contains(SkillModelDetail(data.data[i].name)) == false) {
                            mBinding.layoutSuggestion.visibility = View.VISIBLE
                            // Inflated without a parent, so the layout's root must be a Chip for
                            // this cast to succeed.
                            var chip = LayoutInflater.from(requireContext()).inflate(
                                R.layout.item_suggested_chips,
                                null
                            ) as Chip
                            chip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                            chip.text = data.data[i].name

                            styleChip(
                                profileBuildingModel.skillModel?.listSkills
                                    ?.contains(SkillModelDetail(data.data[i].name!!))!!,
                                chip
                            )

                            // Called after styleChip, so this colour replaces the text colour
                            // styleChip applied.
                            chip.setTextColor(
                                ViewUtils.getColorFromAttr(
                                    requireContext() as AppCompatActivity,
                                    R.attr.textColorDarkBlack
                                )
                            )
                            chip.isClickable = true

                            // On API 23 and above, these fixed colours and the 2f stroke width
                            // replace the state lists styleChip set; below that, styleChip's lists
                            // remain.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                chip.chipStrokeColor =
                                    resources.getColorStateList(R.color.grey_d2d1d6, null)
                                chip.chipBackgroundColor =
                                    resources.getColorStateList(R.color.white, null)
                                chip.chipStrokeWidth = 2f
                            }
                            chip.isCheckable = true
                            // chipClickListener reads this back with as? AutoSuggestItem; a tag of
                            // any other type makes the click do nothing.
                            chip.tag = data.data[i]

                            mBinding.layoutSuggestionChips.addView(chip)
                            // listSuggestions records the name of each chip actually shown, in
                            // display order.
                            profileBuildingModel.skillModel?.listSuggestions?.add(data.data[i].name!!)
                            // A click records the skill but leaves the chip in place; the next
                            // SuggestedTagsModel omits it because its name is then in listSkills.
                            chip.setOnClickListener(chipClickListener)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the suggested-chip styling (font, background, border,
     * corner radius and text color) to [chip].
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun styleChip(
        isSuggested: Boolean,
        chip: Chip
    ) {
        val bgColor = if (isSuggested) {
            ContextCompat.getColor(requireContext(), R.color.skill_suggested_bg)
        } else {
            ContextCompat.getColor(requireContext(), R.color.skill_suggested_bg)
        }
        val boarderColor = if (isSuggested) {
            ContextCompat.getColor(requireContext(), R.color.skill_suggested_bg)
        } else {
            ContextCompat.getColor(requireContext(), R.color.skill_suggested_bg)
        }
        val textColor = ViewUtils.getColorFromAttr(
            requireContext() as AppCompatActivity,
            R.attr.buttonAccentNormalColor
        )
        val grayTextColor = ViewUtils.getColorFromAttr(
            requireContext() as AppCompatActivity,
            R.attr.buttonAccentNormalColor
        )
        // The font asset is loaded anew for each styled chip.
        chip.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/roboto_regular.ttf")
        // Check and selection state are reset before the state lists are applied.
        chip.isChecked = false
        chip.isSelected = false
        // ColorStateList uses the colour of the first state set the chip's state matches, so the
        // order of these six entries decides which colour wins.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        // Each colour array is read by position against states: entries 4 and 6, for checked and
        // selected, use buttonAccentNormalColor, and the rest use the base colour.
        val backgroundColors = intArrayOf(
            bgColor,
            bgColor,
            bgColor,
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.buttonAccentNormalColor
            ),
            bgColor,
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.buttonAccentNormalColor
            )
        )

        val boarderColors = intArrayOf(
            boarderColor,
            boarderColor,
            boarderColor,
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.buttonAccentNormalColor
            ),
            boarderColor,
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.buttonAccentNormalColor
            )
        )

        val textColors = intArrayOf(
            textColor,
            textColor,
            textColor,
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.buttonAccentNormalColor
            ),
            textColor,
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.buttonAccentNormalColor
            )
        )

        val closeIconColors = intArrayOf(
            grayTextColor,
            grayTextColor,
            grayTextColor,
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.buttonAccentNormalColor
            ),
            grayTextColor,
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.buttonAccentNormalColor
            )
        )

        val myList = ColorStateList(states, backgroundColors)
        val boarderList = ColorStateList(states, boarderColors)
        val textList = ColorStateList(states, textColors)
        val closeIconList = ColorStateList(states, closeIconColors)

        // chipCornerRadius takes pixels, so 50dp is converted for the current density.
        chip.chipBackgroundColor = myList
        chip.chipStrokeColor = boarderList
        chip.chipCornerRadius = ViewUtils.dpToPx(50, requireContext())
        // Text gets a single colour from textColorDark, which update() then replaces for
        // suggestion chips.
        chip.setTextColor(
            ViewUtils.getColorFromAttr(
                requireContext() as AppCompatActivity,
                R.attr.textColorDark
            )
        )
    }

    /**
     * Initializes the BottomSheetFragment with a callback, a skill selection limit
     * and the already selected skills.
     */
    fun initialize(
        onSelectionItemSelected: OnItemSelectedListener,
        selectionLimit: Int,
        skillsReq: List<SkillsReq>
    ) {
        // Values live only in fields, not in arguments, so they exist for this instance alone;
        // onCreateView reads all three, so this must run before the sheet is shown.
        this.onSelectionItemSelected = onSelectionItemSelected
        this.selectionLimit = selectionLimit
        this.skillsReq = skillsReq
    }

    companion object SkillsBottomSheetCompanion {
        /**
         * Creates the sheet and calls initialize in one step, giving onCreateView the listener,
         * limit and preset skills it needs.
         */
        fun create(
            onSelectionItemSelected: OnItemSelectedListener,
            selectionLimit: Int,
            skillsReq: List<SkillsReq>
        ): SkillsBottomSheetFragment {
            val fragment = SkillsBottomSheetFragment()
            fragment.initialize(onSelectionItemSelected, selectionLimit, skillsReq)
            return fragment
        }
    }

    /**
     * Handles a tap on a suggestion chip: the skill is appended to skillSection.skills and
     * listSkills, the chosen chips are refreshed, and the view model is told through addSkill.
     */
    private val chipClickListener: View.OnClickListener = View.OnClickListener {
        if (it is Chip) {
            val textView = it.tag as? AutoSuggestItem
            if (textView != null) {
                // Built from the suggestion's name alone; no other field of the suggestion is
                // copied into it.
                val skillModelDetails = SkillModelDetail(textView.name!!)
                skillSection?.skills?.add(
                    Skills(
                        0,
                        Skill(
                            skillModelDetails.id,
                            skillModelDetails.name
                        )
                    )
                )
                // When neither renderSelectedSkills nor a list pick has created blockChipAdapter
                // yet, renderSelectedSkills creates it and shows the selection.
                if (::blockChipAdapter.isInitialized) {
                    blockChipAdapter.setSkills(skillSection?.skills)
                } else {
                    renderSelectedSkills()
                }
                viewModel.addSkill(textView.name!!, arrayOf(skillModelDetails).toMutableList())
                // Appended after skillSection.skills so both lists grow by one at the same
                // position.
                profileBuildingModel.skillModel?.listSkills?.add(skillModelDetails)
            }
        }
    }


    /**
     * Sets up the list of skills that can be selected.
     */
    private fun setupItemSkillList(
        skillModelDetailsList: MutableList<SkillItem>,
        skillModelDetailsFiltered: MutableList<SkillModelDetail>
    ) {
        // Replaces any earlier adapter. Its callback runs when the user picks a result and
        // receives the pick as the Intent extras Skill_name, Skill_id and skillModelDetail.
        itemSkillAdapter = ItemSkillAdapter(
            requireContext(),
            skillModelDetailsList,
            skillModelDetailsFiltered,
            object : OnItemSelectedListener {
                override fun onItemSelected(
                    resultCode: Int,
                    requestCode: Int,
                    data: Intent?
                ) {
                    mBinding.txt.text?.clear()
                    mBinding.llSearch.visibility = View.GONE
                    viewModel.searchSkills(mBinding.txt.text.toString())
                    // A missing Skill_name extra gives a detail with a null name. The name is
                    // still added to listSkills and skillSection together, so indexes stay
                    // aligned.
                    val skillModelDetails = SkillModelDetail(data?.getStringExtra("Skill_name"))
                    profileBuildingModel.skillModel?.listSkills?.add(skillModelDetails)

                    skillSection?.skills?.add(
                        Skills(
                            0,
                            Skill(
                                data?.getStringExtra("Skill_id"),
                                data?.getStringExtra("Skill_name")
                            )
                        )
                    )

                    onActivityResult(resultCode, requestCode, data)
                    mBinding.layoutSelection.visibility = View.VISIBLE
                    // Each pick builds a new adapter that replaces the one from
                    // renderSelectedSkills or an earlier pick. Its removal callback is inline: it
                    // deletes index integer from skillSection.skills and from this fragment's
                    // listSkills, then reattaches the adapter to a new flexbox manager and
                    // refreshes it.
                    blockChipAdapter = BlockChipAdapter(
                        requireContext(),
                        arrayListOf<SkillModelDetail>(),
                        viewModel,
                        viewModel.getSelectedCount(),
                        object : ChipRemoveListener {
                            override fun onChipRemoved(integer: Int?, skills: Skills?) {
                                if (integer != null) {
                                    skillSection?.skills?.removeAt(integer)
                                    profileBuildingModel.skillModel?.listSkills?.removeAt(integer)
                                }

                                val chipsLayoutManager = FlexboxLayoutManager(requireContext())
                                chipsLayoutManager.h3(FlexDirection.ROW)
                                chipsLayoutManager.j3(0)
                                mBinding.rvSelection.layoutManager = chipsLayoutManager
                                mBinding.rvSelection.adapter = blockChipAdapter
                                blockChipAdapter.setSkills(skillSection?.skills)
                            }
                        }
                    )

                    // The adapter is attached to a new flexbox layout manager before setSkills
                    // gives it the updated list.
                    val chipsLayoutManager1 = FlexboxLayoutManager(requireContext())
                    chipsLayoutManager1.h3(FlexDirection.ROW)
                    chipsLayoutManager1.j3(0)
                    mBinding.rvSelection.layoutManager = chipsLayoutManager1
                    mBinding.rvSelection.adapter = blockChipAdapter

                    val gson = Gson()
                    // The skillModelDetail extra is JSON for a SkillModelDetail; the parsed object
                    // is what addSkill receives.
                    val skillModelDetail = gson.fromJson(
                        data?.getStringExtra("skillModelDetail"),
                        SkillModelDetail::class.java
                    )
                    blockChipAdapter.setSkills(skillSection?.skills)
                    // addSkill runs only when the pick carried a Skill_name.
                    data?.getStringExtra("Skill_name")?.let { skillName ->
                        viewModel.addSkill(
                            skillName, arrayOf(skillModelDetail).toMutableList()
                        )
                    }
                }
            }, selectionLimit
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.setNestedScrollingEnabled(true)
        mBinding.recyclerView.adapter = itemSkillAdapter

    }

    /**
     * Shows the already selected skills as chips, or hides the selection layout when there are none.
     */
    private fun renderSelectedSkills() {
        // Called at open time and, when no adapter exists yet, from a suggestion-chip tap.
        if (skillSection != null && skillSection?.skills?.isNotEmpty() == true) {
            mBinding.layoutSelection.visibility = View.VISIBLE
            // Removals from this adapter go through SkillsBottomSheetFragmentChipRemovalListener,
            // which edits the host activity's model with bounds checks instead of using this
            // fragment's field.
            blockChipAdapter = BlockChipAdapter(
                requireContext(),
                arrayListOf<SkillModelDetail>(),
                viewModel,
                viewModel.getSelectedCount(),
                SkillsBottomSheetFragmentChipRemovalListener(this)
            )
            val chipsLayoutManager1 = FlexboxLayoutManager(requireContext())
            chipsLayoutManager1.h3(FlexDirection.ROW)
            chipsLayoutManager1.j3(0)
            mBinding.rvSelection.layoutManager = chipsLayoutManager1
            mBinding.rvSelection.adapter = blockChipAdapter
            // setSkills runs after the adapter is attached, so the chips render into the flexbox
            // layout.
            blockChipAdapter.setSkills(skillSection?.skills)

            val skillCodeList = arrayListOf<String>()
            for (code in skillSection?.skills!!) {
                if (code.skill?.text != null) {
                    skillCodeList.add(code.skill?.text!!)
                }
            }
        } else {
            // With no chosen skills the selection row is hidden, and blockChipAdapter is left as
            // it was, possibly uninitialised.
            mBinding.layoutSelection.visibility = View.GONE
        }
    }


}
