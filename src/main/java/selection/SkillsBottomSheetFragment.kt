/*
 * Shows a bottom sheet where the user picks skills, keeping chosen skills in two lists at once:
 * this sheet's skillSection.skills and the host activity's skillModel.listSkills. onCreateView
 * seeds both lists from skillsReq, builds a SkillPickerViewModel from the host's profile model,
 * draws the chosen-skill chip row and subscribes to the view model. The view model reports back
 * through update: MasterDataItemRes fills the rv1 result list and SuggestedTagsModel fills the cg
 * chip group. Picking a result or a suggested chip appends to both lists, redraws the rv2 row and
 * requests more suggested tags. Removing a chip deletes the same position from both lists. Several
 * paths cast the context to ProfileBuildingActivity2.
 */
package selection

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.model.userProfileReq.Skill
import com.valnenia.seeker.views.model.userProfileReq.SkillSection
import com.valnenia.seeker.views.model.userProfileReq.Skills
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity
import com.tylersuehr.chips.ChipsInputLayout
import com.google.gson.Gson
import app.evvovia.SkillSelectionListener
import app.profile3.BaseSheetFragment
import app.startup.OnSelectionItemSelectedListener
import app.databinding.ChipsLayoutBinding
import ei.SkillChipAdapter3
import employment2.SkillPickerViewModel
import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so the view model can push results into update. The chips-input
 * callback is left empty.
 */
class SkillsBottomSheetFragment : BaseSheetFragment(), Observer, ChipsInputLayout.OnChipsInputSelectedItemsChangedListener {

    /**
     * Set only through init. onCreate uses its isInitialized state to tell whether the sheet was
     * built through newInstance.
     */
    lateinit var skillsReq: List<SkillsReq>

    lateinit var mBinding: ChipsLayoutBinding
    private var isViewCreated = false
    private lateinit var viewModel: SkillPickerViewModel
    private lateinit var profileBuildingModel: com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
    /**
     * Changes only when the host is SkillsActivity, which supplies its type. It is passed
     * unchanged to the view model.
     */
    private var source = ""
    private var isFromApop = false
    /**
     * currentWeightage and totalWeightage come from the arguments bundle when present, otherwise
     * stay 0, and are only handed to the view model.
     */
    private var currentWeightage = 0
    private var totalWeightage = 0
    private lateinit var blockChipAdapter: SkillChipAdapter3
    lateinit var onSelectionItemSelected: OnSelectionItemSelectedListener
    /**
     * Passed to both the view model and SkillSelectionAdapter. It is used only by this sheet's own
     * callbacks.
     */
    private var requestCode = 0
    private lateinit var itemSkillAdapter: SkillSelectionAdapter

    /**
     * Starts as an empty section and is replaced by the JSON under the "data" argument when that
     * key exists. Every use goes through ?. calls.
     */
    var skillSection: SkillSection? = SkillSection()

    /**
     * Must run before the sheet is shown, because onCreateView reads all three values. newInstance
     * calls it right after construction.
     */
    fun init(
        onSelectionItemSelected: OnSelectionItemSelectedListener,
        requestCode: Int, skillsReq: List<SkillsReq>
    ) {
        this.onSelectionItemSelected = onSelectionItemSelected
        this.requestCode = requestCode
        this.skillsReq = skillsReq
    }

    companion object {
        fun newInstance(
            onSelectionItemSelected: OnSelectionItemSelectedListener,
            requestCode: Int, skillsReq: List<SkillsReq>
        ) = SkillsBottomSheetFragment().apply {
            init(onSelectionItemSelected, requestCode, skillsReq)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system re-creates (rotation, process restore) never went through
        // newInstance: with no skills and no listener to report to, it closes before its view is
        // made.
        if (!::skillsReq.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each key is read only if present, so a missing key keeps the field's default instead of
        // being reset.
        arguments?.let {
            if (it.containsKey("current_weightage")) currentWeightage =
                it.getInt("current_weightage", 0)
            if (it.containsKey("total_weightage")) totalWeightage =
                it.getInt("total_weightage", 0)
            if (it.containsKey("is_from_apop")) isFromApop = it.getBoolean("is_from_apop", false)
            if (it.containsKey("data")) {
                skillSection = Gson().fromJson(it.getString("data", ""), SkillSection::class.java)
            }
        }

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_skills_fragment,
            container, false
        )

        // The host must be SkillsActivity, ProfileBuildingActivity2 or HomeActivity. Otherwise
        // profileBuildingModel is never assigned and reading it for the view model throws. For
        // HomeActivity, getProfileBuilding() must return non-null.
        val profileActivity = activity
        if (profileActivity is SkillsActivity) {
            profileBuildingModel = profileActivity.profileModel
            source = profileActivity.type
        }
        if (profileActivity is ProfileBuildingActivity2)
            profileBuildingModel = (profileActivity).profileModel

        if (profileActivity is HomeActivity)
            profileBuildingModel = profileActivity.getProfileBuilding()!!

        // The host's skillModel must be non-null because of the !!. The listener and request code
        // from init go straight into the view model.
        viewModel = SkillPickerViewModel(
            requireContext(),
            profileBuildingModel.skillModel!!,
            source,
            isFromApop,
            currentWeightage,
            totalWeightage,
            onSelectionItemSelected,
            requestCode
        )

        mBinding.setViewModel(viewModel)
        // Starts with an empty, hidden suggestion area. It stays hidden until a SuggestedTagsModel
        // with at least one new tag arrives.
        mBinding.cg.removeAllViews()
        mBinding.ll1.visibility = View.GONE
        isViewCreated = true

        // A non-empty skillsReq replaces both lists, dropping any skills parsed from the "data"
        // argument. For example, two requests leave both lists holding exactly those two skills in
        // the same order, so later removals by index hit the same skill in each. An empty
        // skillsReq keeps whatever both lists already held.
        if (skillsReq.isNotEmpty()) {
            skillSection?.skills?.clear()
            profileBuildingModel.skillModel?.listSkills?.clear()
            for (i in skillsReq.indices) {
                skillSection?.skills?.add(
                    Skills(
                        0L, Skill(
                            skillsReq[i].skill.id,
                            skillsReq[i].skill.text
                        )
                    )
                )
                profileBuildingModel.skillModel?.listSkills?.add(SkillModelDetail(skillsReq[i].skill.text))
            }
        }

        // Must run after the seeding above so the chip row shows the seeded skills. The view model
        // is observed only after all views exist.
        setupBlockChips()
        observeViewModel(viewModel)
        return mBinding.root
    }

    /**
     * Acts only on chips whose tag is an AutoSuggestItem with a non-null name. The new skill's id
     * comes from SkillModelDetail.getStringId. The skill is appended to skillSection and the
     * host's listSkills, so both lists grow together.
     */
    private val chipClickListener = View.OnClickListener { v ->
        if (v is Chip && (v).getTag() != null) {
            val tagObject = v.getTag()

            if (tagObject is AutoSuggestItem) {
                val item = tagObject
                val skillItemModel = SkillModelDetail(item.name!!)
                skillSection?.skills?.add(
                    Skills(
                        0L, Skill(
                            skillItemModel.getStringId(),
                            skillItemModel.name
                        )
                    )
                )
                // blockChipAdapter is assigned only in setupBlockChips when skills existed at
                // creation, or in the rv1 selection callback. One of those must have run before
                // this line.
                blockChipAdapter.replaceSkills(skillSection?.skills)
                // Asks for tags related to the clicked name. The answer comes back through update
                // as a SuggestedTagsModel.
                viewModel.fetchSuggestedTags(item.name!!, mutableListOf(skillItemModel))

                // This path needs the context to be ProfileBuildingActivity2; any other context
                // fails the cast.
                (context as ProfileBuildingActivity2).profileModel.skillModel?.listSkills?.add(
                    skillItemModel
                )
            }
        }
    }

    private fun observeViewModel(viewModel: SkillPickerViewModel) {
        viewModel.addObserver(this)
    }

    override fun onSelectedItemsChanged() {}

    /**
     * Ignores notifications from any other observable and any payload type other than the two
     * handled here.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is SkillPickerViewModel) {
            if (data is MasterDataItemRes) {
                val list = ArrayList<SkillModelDetail>()
                val itemSkills = ArrayList<SkillItem>()
                var prevSkills: List<SkillModelDetail>?
                prevSkills = (context as ProfileBuildingActivity2).profileModel.skillModel?.listSkills

                data.data.forEach { item ->
                    if (prevSkills?.contains(SkillModelDetail(item.name)) == false) {
                        val skillModelDetail = SkillModelDetail(item.name)
                        skillModelDetail.setId(item.uuid)
                        skillModelDetail.category = item.category
                        itemSkills.add(
                            SkillItem(
                                item.uuid,
                                item.name
                            )
                        )


                        // Flags a result as tagged when its uuid equals the id of a skill already
                        // in skillSection, so rv1 can show it as chosen.
                        if (skillSection?.skills?.isNotEmpty() == true) {
                            skillSection?.skills?.forEach {
                                if (item.uuid == it.skill?.id)
                                    skillModelDetail.tag = true
                            }
                        }
                        list.add(skillModelDetail)
                    }
                }
                // Builds a new rv1 adapter for each result set instead of updating the old one.
                setupItemSkills(itemSkills, list)

            } else if (data is SuggestedTagsModel) {
                // Every tag update first empties cg and hides ll1. A null or empty tag list
                // therefore leaves the suggestion area hidden.
                mBinding.cg.removeAllViews()
                mBinding.ll1.visibility = View.GONE
                if (data.data == null || data.data.size == 0)
                    return
                else {
                    if (mBinding.cg.childCount > 0) {
                        mBinding.cg.removeAllViews()
                        mBinding.ll1.visibility = View.GONE
                        profileBuildingModel.skillModel?.listSuggestions?.clear()
                    }
                    var prevSkills: List<SkillModelDetail>?
                    prevSkills = (context as ProfileBuildingActivity2).profileModel.skillModel?.listSkills
                    // Each tag whose name is not already in the host's listSkills becomes a chip.
                    // ll1 becomes visible as soon as one chip is added, and each added name is
                    // appended to listSuggestions.
                    for (i in 0 until data.data.size) {
                        if (prevSkills?.contains(SkillModelDetail(data.data.get(i).name)) == false) {
                            mBinding.ll1.visibility = View.VISIBLE
                            val chip =
                                LayoutInflater.from(requireContext())
                                    .inflate(R.layout.item_suggested_chips, null) as Chip
                            chip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                            val name = data.data[i].name
                            chip.text = name
                            // Requires listSkills on profileBuildingModel to be non-null and the
                            // tag name to be non-null.
                            val isSelected: Boolean = profileBuildingModel.skillModel?.listSkills?.contains(SkillModelDetail(name!!))!!
                            // Order matters: the text colour, stroke colour and background colour
                            // set after this call replace those applied inside styleSuggestedChip.
                            styleSuggestedChip(isSelected, chip)
                            chip.setTextColor(
                                (requireContext() as AppCompatActivity).resolveThemeAttr(R.attr.textColorDarkBlack))
                            chip.isClickable = true
                            chip.setChipStrokeColor(
                                resources
                                    .getColorStateList(
                                        R.color.grey_d2d1d6,
                                        null
                                    )
                            )
                            chip.setChipBackgroundColor(
                                resources
                                    .getColorStateList(
                                        R.color.white,
                                        null
                                    )
                            )

                            chip.chipStrokeWidth = 2f

                            chip.isCheckable = true
                            // chipClickListener reads this tag and reacts only when it is an
                            // AutoSuggestItem.
                            chip.tag = data.data[i]
                            mBinding.cg.addView(chip)
                            profileBuildingModel.skillModel?.listSuggestions?.add(name!!)

                            chip.setOnClickListener(chipClickListener)
                        }
                    }
                }
            }
        }
    }

    /**
     * The cast to MutableList works because update always passes an ArrayList.
     */
    private fun setupItemSkills(
        itemSkills: List<SkillItem>,
        list: MutableList<SkillModelDetail>
    ) {
        itemSkillAdapter = SkillSelectionAdapter(requireContext(),
            itemSkills as MutableList<SkillItem>,
            list,

            object : OnSelectionItemSelectedListener {
                override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // After a pick, clears the search box, hides rl4 and refreshes suggestions
                    // with the now-empty query.
                    mBinding.et.text?.clear()
                    mBinding.rl4.visibility = View.GONE
                    viewModel.fetchSuggestions(mBinding.et.text.toString())
                    // Reads the picked skill from the "Skill_name", "Skill_id" and
                    // "skillModelDetail" extras. The name and id go to skillSection, and the name
                    // alone goes to the host's listSkills.
                    val skillName = data?.getStringExtra("Skill_name")
                    val skillItemModel = SkillModelDetail(skillName)

                    (context as ProfileBuildingActivity2).profileModel.skillModel?.listSkills?.add(
                        skillItemModel
                    )

                    skillSection?.skills?.add(
                        Skills(
                            0L, Skill(
                                data?.getStringExtra("Skill_id"),
                                data?.getStringExtra("Skill_name")
                            )
                        )
                    )
                    // Also forwards the result to this fragment's own onActivityResult.
                    onActivityResult(requestCode, resultCode, data)
                    mBinding.cvFooter.visibility = View.VISIBLE
                    // Each pick creates a new chip adapter, replacing the previous one. Its remove
                    // callback deletes pos from both lists without size checks, so pos must be
                    // valid in each.
                    blockChipAdapter = SkillChipAdapter3(requireContext(),
                        ArrayList(),
                        viewModel,
                        viewModel.errorVisibility!!,
                        object : SkillSelectionListener {
                            override fun onSkillChanged(pos: Int?, skill: Skills?) {
                                if (pos != null) {
                                    skillSection?.skills?.removeAt(pos)

                                    (context as ProfileBuildingActivity2).profileModel.skillModel?.listSkills?.removeAt(pos)
                                }

                                val layoutManager = FlexboxLayoutManager(requireContext())
                                layoutManager.setFlexDirection(FlexDirection.ROW)
                                layoutManager.setFlexWrap(FlexWrap.NOWRAP)
                                mBinding.rv2.layoutManager = layoutManager
                                mBinding.rv2.adapter = blockChipAdapter
                                blockChipAdapter.replaceSkills(skillSection?.skills)
                            }
                        }
                    )

                    val layoutManager = FlexboxLayoutManager(requireContext())
                    layoutManager.setFlexDirection(FlexDirection.ROW)
                    layoutManager.setFlexWrap(FlexWrap.NOWRAP)

                    mBinding.rv2.layoutManager = layoutManager
                    mBinding.rv2.adapter = blockChipAdapter

                    // The detail parsed from the JSON extra is the single seed passed to
                    // fetchSuggestedTags below. Suggested tags are requested only when a name
                    // extra exists.
                    val skillModelDetail = Gson().fromJson( data?.getStringExtra("skillModelDetail") , SkillModelDetail::class.java)
                    blockChipAdapter.replaceSkills(skillSection?.skills)

                    data?.getStringExtra("Skill_name")?.let {
                        viewModel.fetchSuggestedTags(
                            it, mutableListOf(
                                skillModelDetail
                            )
                        )


                    }
                }
            }, requestCode
        )
        // Results are shown as a vertical list. Nested scrolling is enabled so the list scrolls
        // inside the sheet.
        mBinding.rv1.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rv1.isNestedScrollingEnabled = true
        mBinding.rv1.adapter = itemSkillAdapter

    }

    /**
     * With no chosen skills, it hides the footer and returns before blockChipAdapter is assigned.
     */
    private fun setupBlockChips() {
        if (skillSection?.skills.isNullOrEmpty()) {
            mBinding.cvFooter.visibility = View.GONE
            return
        }
        mBinding.cvFooter.visibility = View.VISIBLE
        blockChipAdapter = SkillChipAdapter3(requireContext(),
            ArrayList(),
            viewModel,
            viewModel.errorVisibility!!,
            object : SkillSelectionListener {
                override fun onSkillChanged(pos: Int?, skill: Skills?) {
                    if (pos != null) {
                        // Each list is trimmed only when pos is inside its own size, so lists of
                        // different length do not throw. For example, pos 2 with three skills and
                        // two listSkills entries removes only from skillSection. The host's
                        // listSkills must be non-null.
                        if (pos < skillSection?.skills?.size!!)
                            skillSection?.skills?.removeAt(pos)

                        (context as ProfileBuildingActivity2).profileModel.skillModel?.listSkills!!.let {
                            if (pos < it.size)
                                (context as ProfileBuildingActivity2).profileModel.skillModel?.listSkills?.removeAt(pos)
                        }
                    }

                    // Re-attaches a fresh layout manager and the same adapter before refreshing it
                    // with the updated skills.
                    val layoutManager = FlexboxLayoutManager(requireContext())
                    layoutManager.setFlexDirection(FlexDirection.ROW)
                    layoutManager.setFlexWrap(FlexWrap.NOWRAP)
                    mBinding.rv2.layoutManager = layoutManager
                    mBinding.rv2.adapter = blockChipAdapter
                    blockChipAdapter.replaceSkills(skillSection?.skills)
                }
            }

        )

        // FlexboxLayoutManager in ROW direction with NOWRAP keeps all chosen-skill chips on one
        // line.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setFlexWrap(FlexWrap.NOWRAP)
        mBinding.rv2.layoutManager = layoutManager
        mBinding.rv2.adapter = blockChipAdapter

        blockChipAdapter.replaceSkills(skillSection?.skills)

        val selectedSkills: MutableList<String> = ArrayList<String>()
        if (skillSection !== null) if (!skillSection?.skills.isNullOrEmpty()) {
            for (i in skillSection?.skills!!) {
                if (i.skill?.text != null) selectedSkills.add(i.skill?.text!!)
            }
        }
    }

    /**
     * ColorStateList uses the first state set that matches, and a view is always either enabled or
     * disabled. So only the first two entries apply: background and stroke are skill_suggested_bg
     * whether or not the chip is checked or selected.
     */
    private fun styleSuggestedChip(checked: Boolean, chip: Chip) {
        val plainBlue = ContextCompat.getColor(requireContext(), R.color.skill_suggested_bg)
        val acitiveBlue = ContextCompat.getColor(requireContext(), R.color.skill_suggested_bg)
        val textColor = (requireContext() as AppCompatActivity).resolveThemeAttr(R.attr.buttonAccentNormalColor)

        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),  // Enabled
            intArrayOf(-android.R.attr.state_enabled),  // Disabled
            intArrayOf(-android.R.attr.state_checked),  // Unchecked
            intArrayOf(android.R.attr.state_checked),  // Checked
            intArrayOf(-android.R.attr.state_selected),  // Unselected
            intArrayOf(android.R.attr.state_selected)  // Selected
        )
        val bgColors = intArrayOf(plainBlue, plainBlue, plainBlue, textColor, plainBlue, textColor)
        val strokeColors = intArrayOf(acitiveBlue, acitiveBlue, acitiveBlue, textColor, acitiveBlue, textColor)
        val tintColors = intArrayOf(textColor, textColor, textColor, textColor, textColor, textColor)
        val rippleColors = intArrayOf(textColor, textColor, textColor, textColor, textColor, textColor)

        val bgList = ColorStateList(states, bgColors)
        val strokeList = ColorStateList(states, strokeColors)
        val tintList = ColorStateList(states, tintColors)
        val rippleList = ColorStateList(states, rippleColors)

        // Loads the typeface from assets again on each call, once for each suggested chip.
        val tf: Typeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/notosans_regular.ttf")
        chip.setTypeface(tf)
        chip.isChecked = false
        chip.isSelected = false
        chip.chipBackgroundColor = bgList
        chip.chipStrokeColor = strokeList
        // A 50dp corner radius, converted to pixels by dpToPx, gives the chip fully rounded ends.
        chip.chipCornerRadius = (dpToPx(50, requireContext())).toFloat()
        chip.setTextColor((requireContext() as AppCompatActivity ).resolveThemeAttr(R.attr.textColorDark))
    }
}
