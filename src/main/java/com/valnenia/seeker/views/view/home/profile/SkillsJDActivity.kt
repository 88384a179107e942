/*
 * Lets the user pick skills as chips, seeded from a JSON SkillModel passed in the launching
 * Intent, with suggestion chips and an autocomplete list supplied by a SkillsViewModel. onCreate
 * registers on EventBus and calls initFromIntent, which reads the extras, inflates the layout,
 * builds the view model around the same SkillModel and suggestion list, seeds the chips and then
 * subscribes to the view model as a java.util.Observer. The view model reports back through
 * update(), and the payload type picks the branch: master data fills the autocomplete list,
 * suggested tags rebuild the tappable suggestion row, and SkillAction.ADD_SKILL commits typed text
 * and starts the delayed save check. A failed count check posts ProgressEvent(1), which
 * updateProgress receives to hide the add control again.
 */
package com.valnenia.seeker.views.view.home.profile

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

import activitybase.ThemedActivity
import app.config2.SessionStore as Constants
import app.databinding.ChipsSearchBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import app.profile2.SkillsViewModel

import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProgressEvent
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.dpToPx
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastMessage
import com.tylersuehr.chips.ChipsInputLayout
import io.flutter.embedding.android.FlutterActivity

import java.util.Observable
import java.util.Observer

import org.greenrobot.eventbus.ThreadMode

class SkillsJDActivity : ThemedActivity(), Observer, ChipsInputLayout.OnChipsInputSelectedItemsChangedListener {

    private lateinit var binding: ChipsSearchBinding
    lateinit var viewModel: SkillsViewModel
    /**
     * Set from the "isActivityResult" extra, which launchFromActivity adds when it starts this
     * screen for a result.
     */
    private var activityResult: Boolean = false
    /**
     * Screen mode from the "type" extra. When it equals Constants.SkillScreenType.jdType(),
     * updateSelectedSkill preselects stored suggestions and saveSkills receives true; otherwise
     * suggestions are searched from the last skill.
     */
    private var type = ""

    /**
     * Suggested skill names shared with the view model
     */
    private var suggestions: MutableList<String> = ArrayList()

    /**
     * Starts with one blank education entry, one employment entry whose till is "Present" and a
     * SkillModel over an empty list. initFromIntent replaces only skillModel, and only when a
     * non-empty "data" extra arrives. The setter is private, so outside code can read the model
     * but not swap it.
     */
    var profileModel: ProfileBuildingModel = ProfileBuildingModel(
            educationModel = mutableListOf(EducationModel()),
            employmentModel = mutableListOf(EmploymentModel(till = ObservableField("Present"))),
            skillModel = SkillModel(
                    arrayListOf()),
            jalveLioModel = JalveLioModel(
            )
    )
        private set

    /**
     * Must run after super.onCreate and before anything touches binding or viewModel, since both
     * lateinit fields are first assigned here. Missing extras leave activityResult false, type
     * empty and the default skill model in place.
     */
    private fun initFromIntent() {
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("isActivityResult")) {
                activityResult =
                        intent.extras!!.getBoolean("isActivityResult", false)
            }

            if (intent.extras!!.containsKey("type")) {
                type = intent.extras!!.getString("type", "")
            }

            if (intent.extras!!.containsKey("data")) {
                val skillJson = intent.extras!!.getString("data", "")
                // An empty JSON string keeps the default model. A parsed model also replaces the
                // contents of suggestions with its listSuggestions, clearing first so nothing from
                // before survives.
                if (skillJson.length > 0) {
                    profileModel.skillModel =
                            Gson().fromJson(skillJson, SkillModel::class.java)
                    if (profileModel.skillModel != null) {

                        suggestions.clear()
                        profileModel.skillModel?.listSuggestions?.let { suggestions.addAll(it) }
                    }
                }
            }
        }
        // The layout is inflated only after the extras are read, so the view model below is built
        // with the final type and skill model.
        binding = DataBindingUtil.setContentView<ChipsSearchBinding>(
                this, R.layout.activity_skills_jd)
        binding.button.text = getString(R.string.save)

        // The view model receives the very SkillModel held by profileModel and the same
        // suggestions list object, not new ones.
        viewModel = SkillsViewModel(
                this,
                profileModel.skillModel!!,
                type,
                suggestions)
        binding.setViewModel(viewModel)


        setSupportActionBar(binding.toolbarBinding.toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.toolbarBinding.toolbarTitle.text =
                resources.getString(R.string.skills)
        // Each text change in the chips field is forwarded to the view model's search.
        binding.chipsInput.setOnChipsInputTextChangedListener { viewModel.onSearchTextChanged(it) }
        // Clears any suggestion chips and hides their container until update() delivers suggested
        // tags.
        binding.chipGroup.removeAllViews()
        binding.rootLayout.visibility = View.GONE
        try {
            // The selected list is reset to empty first, then filled from listSkills only when
            // that list has entries. Any exception from the chips library is printed rather than
            // stopping creation.
            binding.chipsInput.setSelectedChipList(ArrayList())
            binding.chipsInput.setOnChipsInputSelectedItemsChangedListener(this)
            binding.chipsInput.setOnErrorMessagesListener(errorListener)
            if (profileModel.skillModel != null && profileModel.skillModel?.listSkills != null && profileModel.skillModel?.listSkills?.isNotEmpty()!!)
                binding.chipsInput.setSelectedChipList((profileModel.skillModel!!.listSkills).toMutableList())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The observer is attached only after this call, so update() sees only payloads delivered
        // after addViewModelObserver below.
        updateSelectedSkill()

        addViewModelObserver(viewModel)

    }

    /**
     * Both message callbacks show the text as a failure toast. The callback taking an Chip item is
     * left empty.
     */
    private val errorListener = object : ChipsInputLayout.OnErrorMessagesListener {
        override fun onChipAlreadySelected(msg: String) {
            showToastMessage(this@SkillsJDActivity, msg, false, Constants.AlertStatus.FAIL)
        }

        override fun onChipSelected(item: com.tylersuehr.chips.Chip) {
            // Do nothing
        }

        override fun onChipAlreadyAdded(msg: String) {
            showToastMessage(this@SkillsJDActivity, msg, false, Constants.AlertStatus.FAIL)
        }
    }

    /**
     * Chooses between two ways of seeding the screen by type. In JD mode every stored suggestion
     * name becomes a selected chip, each added in its own try so one failure does not stop the
     * rest. Otherwise no chips are added and a suggestion search starts from the last stored
     * skill.
     */
    private fun updateSelectedSkill() {
        val isFromJDActivity: Boolean = type == Constants.SkillScreenType.jdType()

        if (isFromJDActivity) {
            if (profileModel.skillModel != null &&
                    profileModel.skillModel?.listSuggestions != null) {
                for (i in 0 until profileModel.skillModel?.listSuggestions!!.size) {
                    val skill = profileModel.skillModel?.listSuggestions!![i]
                    val suggestedSkill = SkillModelDetail(skill)
                    try {
                        binding.chipsInput.addSelectedChip(suggestedSkill)
                        if (binding.chipGroup.childCount == 0) {
                            binding.rootLayout.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        } else {
            // For listSkills [Java, Kotlin] the search text is "Kotlin". An empty or null list, or
            // a last skill with no name, gives "", so the !! below never sees null.
            val skill: SkillModelDetail? = if (!profileModel.skillModel?.listSkills.isNullOrEmpty())
                profileModel.skillModel?.listSkills?.let { it.last() } else null
            val skillTxt: String? = if (skill?.name.isNullOrEmpty()) "" else skill?.name
            viewModel.searchSuggestions(skillTxt!!, profileModel.skillModel?.listSkills)
        }
    }

    /**
     * Once added, the activity's update() is called with whatever the view model notifies its
     * observers with.
     */
    private fun addViewModelObserver(observable: Observable) {
        observable.addObserver(this)
    }

    companion object Launcher {
        /**
         * Skills are serialized into "data" only when listSkills has at least one entry, so a
         * model with suggestions but no skills is not passed on. With forResult the screen starts
         * under request code 1002 and carries isActivityResult true.
         */
        fun launchFromActivity(context: FlutterActivity, forResult: Boolean, skillModel: SkillModel?, type: String) {
            val intent = Intent(context, SkillsJDActivity::class.java)
            if (skillModel != null && skillModel.listSkills != null &&
                    skillModel.listSkills!!.isNotEmpty()) {
                intent.putExtra("data", Gson().toJson(skillModel))
            }
            intent.putExtra("type", type)
            if (forResult) {
                intent.putExtra("isActivityResult", true)
                context.startActivityForResult(intent, 1002)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Serializes the model whenever it is non-null and has at least one skill or suggestion. A
         * model with both lists null or empty, or a null model, starts the screen with the type
         * alone, and initFromIntent then keeps its default skill model.
         */
        fun launchFromBase(context: ThemedActivity, model: SkillModel?, type: String) {
            val intent = Intent(context, SkillsJDActivity::class.java)

            if (model != null && (model.listSkills == null || model.listSkills!!.isEmpty()) &&
                    (model.listSuggestions == null || model.listSuggestions!!.isEmpty())) {
                intent.putExtra("type", type)
                context.startActivity(intent)
                return
            } else if (model != null) {
                intent.putExtra("data", Gson().toJson(model))
            }
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Only notifications from a SkillsViewModel are handled; other payload types fall through with
     * no effect.
     */
    override fun update(observable: Observable?, data: Any?) {

        if (observable is SkillsViewModel) {
            if (data is MasterDataItemRes) {

                val list = ArrayList<SkillModelDetail>()

                // Entries without a name are skipped. The rest keep their uuid as id and their
                // category, and the whole list replaces the chips field's filterable
                // (autocomplete) list.
                for (tagData in data.data) {

                    if (tagData.name != null) {
                        val item = SkillModelDetail(
                                name = tagData.name as String)
                        item.setId(tagData.uuid)
                        item.category = tagData.category
                        list.add(item)
                    }
                }

                try {
                    binding.chipsInput.setFilterableChipList(
                            (list).toMutableList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data is SuggestedTagsModel) {

                // The suggestion row is cleared and hidden on every delivery, so a null or empty
                // tag list leaves it hidden.
                binding.chipGroup.removeAllViews()
                binding.rootLayout.visibility = View.GONE
                if (data.data == null || data.data?.size == 0) {
                    return
                }

                if (binding.chipGroup.childCount > 0) {
                    binding.chipGroup.removeAllViews()
                    binding.rootLayout.visibility = View.GONE
                    profileModel.skillModel?.listSuggestions?.clear()
                }
                // The container becomes visible as soon as one chip is built. Each item is
                // expected to be an AutoSuggestItem: its name is shown and appended to
                // listSuggestions, and the item itself is stored as the chip's tag for
                // chipClickListener.
                for (i in 0 until data.data!!.size) {
                    binding.rootLayout.visibility = View.VISIBLE
                    val chip: Chip = LayoutInflater.from(this)
                            .inflate(R.layout.item_suggested_chips, null) as Chip
                    chip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                    val skillName: String? = (data.data!![i] as AutoSuggestItem).name
                    chip.text = skillName
                    // Membership is tested with a fresh SkillModelDetail carrying only the name,
                    // so the result depends on how SkillModelDetail defines equality.
                    val isSuggestedSkillPresent: Boolean = profileModel.skillModel?.listSkills?.contains(SkillModelDetail(
                            name = skillName!!))!!

                    styleSuggestionChip(isSuggestedSkillPresent, chip)

                    chip.isClickable = true
                    chip.isCheckable = true
                    chip.tag = data.data!![i]

                    binding.chipGroup.addView(chip)
                    profileModel.skillModel?.listSuggestions?.add(skillName!!)

                    chip.setOnClickListener(chipClickListener)

                }
            }
            // A plain if rather than else-if. It matches only when the payload is
            // SkillAction.ADD_SKILL, which first shows the add control and then commits the typed
            // text.
            if (data is SkillAction && data == SkillAction.ADD_SKILL) {
                viewModel.addVisibility?.set(View.VISIBLE)
                addTypedSkill()
            }
        }
    }

    /**
     * ColorStateList uses the first row whose states all match, so any enabled chip takes the
     * first row's colour and a disabled one the second, whether or not it is checked or selected.
     * The chip is also reset to unchecked and unselected, and given the bundled font, a 50 dp
     * corner radius and the theme's dark text colour.
     */
    private fun styleSuggestionChip(isChecked: Boolean, chip: Chip) {

        val currentSelectedBg = ContextCompat.getColor(this,
                R.color.skill_suggested_bg)
        val currentSelectedText = ContextCompat.getColor(this,
                R.color.skill_suggested_bg)
        val defaultBg = resolveThemeAttr(this, R.attr.buttonAccentNormalColor)

        val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled), // enabled
                intArrayOf(-android.R.attr.state_enabled), // disabled
                intArrayOf(-android.R.attr.state_checked), // unchecked
                intArrayOf(android.R.attr.state_checked),  // checked
                intArrayOf(-android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected)
        )

        val backgroundColor = intArrayOf(
                currentSelectedBg,
                currentSelectedBg,
                currentSelectedBg,
                defaultBg,
                currentSelectedBg,
                defaultBg
        )
        val textColor = intArrayOf(
                currentSelectedText,
                currentSelectedText,
                currentSelectedText,
                defaultBg,
                currentSelectedText,
                defaultBg
        )

        val stroke = intArrayOf(
                defaultBg,
                defaultBg,
                defaultBg,
                defaultBg,
                defaultBg,
                defaultBg
        )
        val strokeRipple = intArrayOf(
                defaultBg,
                defaultBg,
                defaultBg,
                defaultBg,
                defaultBg,
                defaultBg
        )

        val backgroundList = ColorStateList(states, backgroundColor)
        val textList = ColorStateList(states, textColor)
        val strokeList = ColorStateList(states, stroke)
        val strokeRippleList = ColorStateList(states, strokeRipple)

        chip.setTypeface(Typeface.createFromAsset(assets, "fonts/notosans_regular.ttf"))
        chip.isChecked = false
        chip.isSelected = false
        chip.setChipBackgroundColor(backgroundList)
        chip.setChipStrokeColor(textList)
        chip.setChipCornerRadius(dpToPx(50, this).toFloat())
        chip.setTextColor(resolveThemeAttr(this, R.attr.textColorDark))
    }

    /**
     * Taps on suggestion chips add the skill as a selected chip. An AutoSuggestItem tag, as set in
     * update(), also refreshes suggestions from that name when the chips field accepts the chip; a
     * String tag only adds the chip. Exceptions are printed and swallowed.
     */
    private val chipClickListener = View.OnClickListener { view ->

        try {

            if (view is Chip && view.getTag() != null && view.getTag() is AutoSuggestItem) {
                val tag: Any? = view.getTag()
                val skill: AutoSuggestItem = tag as AutoSuggestItem
                val newSkill = SkillModelDetail(skill.name!!)
                val isSuccess: Boolean = binding.chipsInput.addSelectedChip(newSkill)
                if (isSuccess) {
                    val skillTxt: String = skill.name!!
                    viewModel.searchSuggestions(skillTxt,
                            profileModel.skillModel?.listSkills)
                }
            } else if (view is Chip && view.getTag() != null) {
                val tag: Any? = view.getTag()
                val skill: String = tag as String
                val newSkill = SkillModelDetail(skill)

                binding.chipsInput.addSelectedChip(newSkill)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Delivered on the main thread. Type 1 is the value scheduleSkillCheck posts when the count
     * check fails, and it hides the add control that ADD_SKILL showed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProgress(progressEvent: ProgressEvent) {
        if (progressEvent.type == 1) {
            viewModel.addVisibility?.set(View.GONE)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before initFromIntent and is undone in onDestroy, which also releases
        // the view model.
        EventBus.getDefault().register(this)
        initFromIntent()
        AnalyticsTrackingUtils.getInstance(this).logScreenView(
                "SKILL_SCREEN"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewModel.release()
    }

    /**
     * The toolbar's up arrow behaves like the back button; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(
                "SKILL_SCREEN"

        )

    }

    /**
     * Called by the chips field when its selection changes. The selected chips go to the view
     * model first. A suggestion search then runs from the last entry in profileModel's listSkills,
     * or from "" when there is none, as in updateSelectedSkill.
     */
    override fun onSelectedItemsChanged() {
        try {
            binding.chipsInput.selectedChips
            val list = binding.chipsInput.selectedChips
            viewModel.updateSelectedSkills(list)
            val skill: SkillModelDetail? = if (!profileModel.skillModel?.listSkills.isNullOrEmpty())
                profileModel.skillModel?.listSkills?.let { it.last() } else null
            val skillTxt: String? = if (skill?.name.isNullOrEmpty()) "" else skill?.name
            viewModel.searchSuggestions(skillTxt!!, profileModel.skillModel?.listSkills)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Non-empty text still in the chips field's editor becomes a selected chip before the check is
     * scheduled. The check is scheduled even when the text is empty.
     */
    private fun addTypedSkill() {
        try {
            val typedSkill: String? = binding.chipsInput.editTextData
            if (typedSkill != null && typedSkill.isNotEmpty()) {
                val item = SkillModelDetail(typedSkill)
                binding.chipsInput.addSelectedChip(item)
            }
            scheduleSkillCheck()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // After a short delay, saves the skills if their count is valid, otherwise hides the progress
    private fun scheduleSkillCheck() {
        // The check runs on the main looper 400 ms later, outside this method's try.
        Handler(Looper.getMainLooper()).postDelayed({
            if (validateSkillCount()) {
                viewModel.saveSkills(type == Constants.SkillScreenType.jdType())
            } else {
                EventBus.getDefault().post(ProgressEvent(1))
            }
        }, 400L)
    }

    /**
     * Valid only for 1 to 50 skills in profileModel's listSkills. A count of 0 shows a "select at
     * least one" toast and 51 shows the maximum-50 toast, and both return false.
     */
    fun validateSkillCount(): Boolean {
        val skillCount = profileModel.skillModel?.listSkills?.size!!
        when {
            skillCount == 0 -> {
                val txt = getString(R.string.please_select_at_least_one_skill)
                showToastMessage(this, txt, false, Constants.AlertStatus.FAIL)
                return false
            }
            skillCount > 50 -> {
                val txt = getString(R.string.max_50_skills_can_be_added)
                showToastMessage(this, txt, false, Constants.AlertStatus.FAIL)
                return false
            }
        }
        return true
    }

    /**
     * Used as an update() payload from the view model; ADD_SKILL commits typed text and starts the
     * save check.
     */
    enum class SkillAction {
        ADD_SKILL
    }
}
