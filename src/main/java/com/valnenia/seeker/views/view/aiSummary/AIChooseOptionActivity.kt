/*
 * Shows a screen where the user either keeps the current profile summary or picks one of the
 * generated alternatives shown in a list. The companion `start` packs the summary, an optional
 * title and an optional response (serialized with Gson) into the intent. `onCreate` registers with
 * EventBus and then calls `readIntentExtras`, which unpacks these extras, inflates the layout and
 * builds `AiViewModel` and the list adapter. Tapping the current-summary text highlights it and
 * clears the list selection, and a `RefreshEvent` of type 0 removes that highlight. `onDestroy`
 * unregisters from EventBus.
 */
package com.valnenia.seeker.views.view.aiSummary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.aisummary.AiSummaryOptionsAdapter
import app.aisummary2.AiViewModel
import app.databinding.ContentBinding2
import com.devs.readmoreoption.ReadMoreOption

import activitybase.ThemedActivity

import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.aiSummary.AiSummaryData
import com.valnenia.seeker.views.model.aiSummary.AiSummaryResponseData
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.htmlToText
import com.valnenia.seeker.views.utils.setBackArrowIcon

import com.google.gson.Gson

import java.util.Observable
import java.util.Observer

class AIChooseOptionActivity : ThemedActivity(), Observer {
    private var profileSummary: String? = null
    private var profileTitle: String? = null
    private lateinit var viewModel: AiViewModel
    private lateinit var mBinding: ContentBinding2
    private lateinit var aiChooseOptionAdapter: AiSummaryOptionsAdapter
    private var summaryResponse: AiSummaryResponseData? = null
    private val employmentModel: EmploymentModel = EmploymentModel()

    /**
     * Reads the extras and also builds the whole UI. `profileSummary` must be set before
     * `AiViewModel` is constructed, because the view model receives it as an argument.
     */
    private fun readIntentExtras() {
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("profileSummary")) {
                profileSummary = intent.extras!!.getString("profileSummary", "")
            }
        }
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("aiSummaryData")) {
                // The JSON here is produced by `start`. If the extra is absent, `summaryResponse`
                // stays null and the list is set up with a null list.
                summaryResponse = Gson().fromJson(
                    intent.extras!!.getString("aiSummaryData", ""), AiSummaryResponseData::class.java
                )
            }
        }
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.containsKey("profileTitle")) {
                profileTitle = intent.extras!!.getString("profileTitle", "")
            }
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ai_choose_option)
        setSupportActionBar(mBinding.toolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setBackArrowIcon(this, supportActionBar)
        mBinding.toolbar.toolbarTitle.text = (getString(R.string.choose_an_option))
        viewModel = AiViewModel(this, employmentModel, profileSummary)
        mBinding.setViewModel(viewModel)
        // Tapping the current summary selects it: the container gets the focused border, the count
        // view is shown and the adapter selection is cleared, so the current summary and a list
        // item are not highlighted together.
        mBinding.tv.setOnClickListener {
            mBinding.ll.background = ContextCompat.getDrawable(this, R.drawable.base_edittext_focused_bg)
            viewModel.totalCount.set(View.VISIBLE)
            viewModel.item.setBackgroundRes(R.drawable.button_accent_bg_default)
            aiChooseOptionAdapter.clearSelection()
        }
        setupRecyclerView(summaryResponse?.generatedSummary)
        observeViewModel(viewModel)
        // Collapses the summary to three lines with black, underlined "Read more"/"Read less"
        // toggles. The HTML is converted to plain text first, and nothing is attached when there
        // is no summary.
        val readMoreText = ReadMoreOption.Builder(this)
            .textLength(3, ReadMoreOption.TYPE_LINE)
            .moreLabel("Read more")
            .lessLabel("Read less")
            .moreLabelColor(Color.BLACK)
            .lessLabelColor(Color.BLACK)
            .labelUnderLine(true)
            .expandAnimation(true)
            .build()

        (profileSummary?.trim())?.let {
            readMoreText.addReadMoreTo(mBinding.tv, htmlToText(it))
        }
    }

    companion object Launcher {
        /**
         * `profileTitle` and `data` are stored only when non-null, so the matching fields stay
         * null in `readIntentExtras`.
         */
        fun start(context: Context, profileSummary: String, profileTitle: String?, data: AiSummaryResponseData?) {
            val intent = Intent(context, AIChooseOptionActivity::class.java)
            intent.putExtra("profileSummary", profileSummary)
            if (profileTitle != null) intent.putExtra("profileTitle", profileTitle)
            if (data != null) intent.putExtra("aiSummaryData", Gson().toJson(data))
            context.startActivity(intent)
        }
    }

    /**
     * Returns the index of the first option whose summary equals the trimmed title. For example,
     * the title " Engineer " against the options ["Designer", "Engineer"] gives 1. It returns -1
     * when the list is null or nothing matches.
     */
    private fun findSelectedIndex(generatedSummary: List<AiSummaryData>?): Int {
        generatedSummary?.forEachIndexed { index, summaryData ->
            // To display the already selected option
            if(summaryData.summary ==
                (profileTitle?.trim())) {
                return index
            }
        }
        return -1
    }

    private fun setupRecyclerView(list: List<AiSummaryData>?) {
        aiChooseOptionAdapter =
            AiSummaryOptionsAdapter(this, list)
        // Setting both positions to the same index makes the adapter open with the previously
        // chosen option already marked.
        aiChooseOptionAdapter.selectedPosition = findSelectedIndex(list)
        aiChooseOptionAdapter.lastPosition = findSelectedIndex(list)
        mBinding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rv.adapter = aiChooseOptionAdapter
        mBinding.rv.setHasFixedSize(true)
    }

    /**
     * Notifications from the view model are ignored.
     */
    override fun update(observable: Observable?, o: Any?) {}

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this@AIChooseOptionActivity)
    }

    @Subscribe
    fun messageEvent(event: RefreshEvent) {
        // Type 0 reverts the tap highlight from the current summary: normal border and hidden
        // count. Other types leave the screen unchanged.
        if (event.type == 0) {
            mBinding.ll.background = ContextCompat.getDrawable(this, R.drawable.base_edittext_normal_bg)
            viewModel.totalCount.set(View.GONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with `unregister` in `onDestroy`, so the subscription ends
        // together with the activity.
        EventBus.getDefault().register(this)
        readIntentExtras()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this screen is counted again.
        ScreenTracker.track("AI_PROFILE_SUMMARY_SCREEN")
    }
}
