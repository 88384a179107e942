/*
 * Shows a screen where the user edits a list of skills as chips, seeded from a JSON-encoded
 * UpdateSkillsModel passed in the intent. setupScreen parses the model, binds a SkillsViewModel,
 * logs analytics and wires the chip input listeners, then restores the stored skills 300 ms later.
 * The view model reports back through java.util.Observable: update turns master data into the
 * filterable chip list, suggested tags into clickable suggestion chips, and an UPDATE_SKILLS
 * action into a chip built from the typed text. Each change to the selected chips is pushed to the
 * view model and starts a new suggestion search keyed on the last selected skill.
 */
package com.valnenia.seeker.views.view.common.userEngagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import activitybase.ThemedActivity
import app.config2.SessionStore
import app.dashboard.cards.SkillsViewModel
import app.databinding.ChipsBinding
import com.google.android.material.chip.Chip
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateSkillsModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import com.valnenia.seeker.views.model.search.AutoSuggestItem
import com.valnenia.seeker.views.model.search.SuggestedTagsModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.showToastResource
import com.tylersuehr.chips.ChipsInputLayout
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class UpdateSkillsActivity : ThemedActivity(), Observer,
    ChipsInputLayout.OnChipsInputSelectedItemsChangedListener {

    private lateinit var binding: ChipsBinding
    private lateinit var viewModel: SkillsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is assigned in setupScreen during onCreate, so it is initialised by the time
        // the activity is destroyed.
        viewModel.clearDisposables()
    }

    /**
     * Not calling super means the back button never closes this screen.
     */
    override fun onBackPressed() {
        // DO Nothing
    }

    private fun setupScreen() {
        // Without a "data" extra, an empty string is parsed instead, which gives an empty model.
        val dataJson = if (intent?.extras?.containsKey("data") == true) {
            intent?.extras?.getString("data")
        } else ""

        // Gson returns null for an empty or null string, so the elvis fallback supplies a default
        // UpdateSkillsModel in either case.
        val data: UpdateSkillsModel = Gson().fromJson(dataJson, UpdateSkillsModel::class.java) ?: UpdateSkillsModel()
        binding = DataBindingUtil.setContentView<ChipsBinding>(this, R.layout.activity_update_skills)
        viewModel = SkillsViewModel(
            this, data
        )
        binding.setViewModel(viewModel)
        // Runs before the delayed block below, which reads viewModel.skillModel.listSkills.
        viewModel.populateSkills(data)
        // The same screen name is used for all three tracking calls below.
        val screenName = "USER_ENGAGMENT_SKILL_SCREEN"
        AnalyticsUtils.trackScreen(screenName)
        AnalyticsTrackingUtils.getInstance(this)
            .trackLoginScreen(screenName)
        AnalyticsTrackingUtils.getInstance(this)
            .trackEvent(
                "UpdateSkillOnAppRelaunch",
                TrackingConstants.EventBuilder.screenEventParams(screenName)
            )

        // Show the already selected skills after a short delay.
        Handler(Looper.getMainLooper()).postDelayed({
            // postDelayed defers this block, so the clearing of the chip group and selected list
            // further down runs first, and this block then restores the stored skills on top of
            // it.
            if (!viewModel.skillModel.listSkills.isNullOrEmpty()) {
                binding.chipsInput.setSelectedChipList(viewModel.skillModel.listSkills)
                val lastItem = if (viewModel.skillModel.listSkills.isNullOrEmpty())
                    null else viewModel.skillModel.listSkills.last()
                val inputText = lastItem?.name?.takeIf { it.isNotEmpty() } ?: ""
                // Suggestions are searched with the last stored skill's name. For example, stored
                // skills [Java, Kotlin] search for "Kotlin".
                viewModel.searchSuggestions(inputText, viewModel.skillModel.listSkills)
            }
        }, 300)
        // Each edit of the input text is forwarded to the view model as a search term.
        binding.chipsInput.setOnChipsInputTextChangedListener { text -> onChipsTextChanged(text) }
        binding.chipGroup.removeAllViews()
        binding.chipsInput.setSelectedChipList(ArrayList())
        binding.chipsInput.setOnChipsInputSelectedItemsChangedListener(this)
        binding.chipsInput.setOnErrorMessagesListener(viewModel.chipListener)

        observeViewModel(viewModel)

    }

    private fun onChipsTextChanged(searchText: CharSequence) {
        viewModel.onSearchTextChanged(searchText)
    }

    /**
     * Only chips tagged with an AutoSuggestItem are handled, which matches the tag that update
     * sets on suggestion chips. Other views are ignored.
     */
    private fun onSuggestionChipClick(view: View) {
        if (view is Chip && view.tag != null && view.tag is AutoSuggestItem) {
            val value = view.tag as AutoSuggestItem
            val model = SkillModelDetail(value.name!!)
            if (binding.chipsInput.addSelectedChip(model)) {
                // new skill selected
                val inputText = value.name!!
                // After a successful add, suggestions are searched again, using the clicked
                // skill's name as the search text.
                viewModel.searchSuggestions(inputText, viewModel.skillModel.listSkills)
            } else {
                // Skill already added
                this.showToastResource(
                    R.string.skill_already_added,
                    false, SessionStore.AlertStatus.FAIL
                )
            }
        }
    }

    /**
     * The activity becomes an observer of the view model, so update is called for each
     * notification it sends.
     */
    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    /**
     * Dispatches on the type of arg. Notifications from any observable other than a
     * SkillsViewModel, and any arg of another type, are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (o is SkillsViewModel) {
            when (arg) {
                is MasterDataItemRes -> {

                    // With null or empty master data the filterable list keeps its previous
                    // contents.
                    if (arg.data.isNullOrEmpty()) {
                        return
                    }
                    val masterListEntities = ArrayList<SkillModelDetail>()
                    arg.data.forEach { t ->
                        if (t.name != null) {
                            val detailModel = SkillModelDetail(t.name!!)
                            detailModel.setId(t.uuid)
                            detailModel.category = t.category
                            masterListEntities.add(detailModel)
                        }
                    }
                    binding.chipsInput.setFilterableChipList(
                        masterListEntities.toList()
                    )
                }
                is SuggestedTagsModel -> {

                    // Clearing first means an empty result below also removes the chips from the
                    // previous search.
                    binding.chipGroup.removeAllViews()

                    // No suggested tags: hide the suggestions.
                    if (arg.data == null || arg.data.size == 0) {
                        viewModel.skillsVisibility.set(View.GONE)
                        return
                    }

                    if (binding.chipGroup.childCount > 0) {
                        binding.chipGroup.removeAllViews()
                        viewModel.skillModel.listSuggestions.clear()
                    }

                    for (i in arg.data.indices) {
                        val chip = LayoutInflater.from(this)
                            .inflate(R.layout.item_suggested_chips, null) as Chip
                        chip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                        val skillTitle = arg.data[i].name
                        chip.text = skillTitle

                        // A suggestion is styled as already added when listSkills contains a
                        // SkillModelDetail built from the same name.
                        val isSkillAdded = viewModel.skillModel.listSkills.contains(
                            SkillModelDetail(
                                skillTitle!!
                            )
                        )
                        viewModel.styleChip(isSkillAdded, chip)
                        chip.isClickable = true
                        chip.isCheckable = true
                        // The tag carries the suggested item, which onSuggestionChipClick reads
                        // back when the chip is tapped.
                        chip.tag = arg.data[i]
                        binding.chipGroup.addView(chip)
                        viewModel.skillModel.listSuggestions.add(skillTitle)
                        // clickListener is a class property initialised at construction, so it is
                        // already set when the chips are built.
                        chip.setOnClickListener(clickListener)
                    }
                    viewModel.skillsVisibility.set(View.VISIBLE)
                }
                is UpdateSkillsActivity.SkillsAction -> when (arg) {
                    UpdateSkillsActivity.SkillsAction.UPDATE_SKILLS -> {
                        // Turns whatever text is currently typed into a selected chip. Null or
                        // empty text adds nothing.
                        val skillName = binding.chipsInput.editTextData
                        if (!skillName.isNullOrEmpty()) {
                            val model = SkillModelDetail(skillName)
                            binding.chipsInput.addSelectedChip(model)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Syncs the input's selected chips into the view model, then searches suggestions using the
     * last selected skill's name, or an empty string when none is selected.
     */
    override fun onSelectedItemsChanged() {
        viewModel.updateSelectedSkills(binding.chipsInput.selectedChips)
        val lastItem =
            if (viewModel.skillModel.listSkills.isNullOrEmpty()) null else viewModel.skillModel.listSkills.last()
        var inputText = lastItem?.name
        inputText = if (inputText.isNullOrEmpty()) "" else inputText
        viewModel.searchSuggestions(inputText, viewModel.skillModel.listSkills)
    }

    private val clickListener = View.OnClickListener { view ->
        onSuggestionChipClick(view)
    }

    enum class SkillsAction {
        UPDATE_SKILLS
    }

    companion object Launcher {
        /**
         * data is the JSON form of UpdateSkillsModel. When data is null no extra is added, and
         * setupScreen falls back to a default model.
         */
        fun start(context: Context, data: String?) {
            val starter = Intent(context, UpdateSkillsActivity::class.java)
            if (data != null)
                starter.putExtra("data", data)
            context.startActivity(starter)
        }
    }
}
