/*
 * Shows a job's screening questions and returns the user's answers to the calling screen. onCreate
 * parses the PayloadJobApply from the "data" extra and binds a ScreeningQuestionnaireViewModel
 * with this activity as its Observer. It then builds a QuestionnaireAdapter over the payload's
 * questions and seeds one empty answer per question. This order is required: the adapter needs
 * payload, and the prefill writes into the adapter's answers. When the model notifies
 * Event.DONE_CLICK, update rejects an all-empty set of answers. Otherwise it logs an analytics
 * event, returns the answers, payload and job id as RESULT_OK, and finishes. Starter launches the
 * screen for a result with request code 10015.
 */
package com.valnenia.seeker.views.view.errorApply.questinnaire

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.ThemedActivity
import app.databinding.RecyclerSectionBinding
import app.screening.ScreeningQuestionnaireViewModel
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.PayloadJobApply
import com.valnenia.seeker.views.model.errorApply.QuestionApply
import com.valnenia.seeker.views.model.errorApply.ScreeningQuestionnaireAnswer
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.utils.showToastResource
import app.config2.SessionStore
import questionnaire.adapter.QuestionnaireAdapter
import io.flutter.embedding.android.FlutterActivity
import java.util.Observable
import java.util.Observer

class ScreeningQuestionnaireActivity : ThemedActivity(), Observer {

    /**
     * Notification argument the view model sends to update; it is the only event this screen
     * reacts to.
     */
    enum class Event{
        DONE_CLICK
    }

    private lateinit var mBinding: RecyclerSectionBinding
    private lateinit var viewModel: ScreeningQuestionnaireViewModel
    private lateinit var screeningQuestionnaireAdapter: QuestionnaireAdapter
    private lateinit var payload: PayloadJobApply

    private fun initViews() {
        // payload stays unassigned without the "data" extra, and both setupRecyclerView and
        // prefillAnswers read it, so the extra is required.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("data")) {
            payload =
                Gson().fromJson(intent.extras!!.getString("data"), PayloadJobApply::class.java)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_screening_questionnaire)
        setSupportActionBar(mBinding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        mBinding.toolbar.toolbarTitle.text = getString(R.string.screening_questionnaire)
        viewModel = ScreeningQuestionnaireViewModel(this)
        mBinding.setViewModel(viewModel)
        observeViewModel(viewModel)
    }

    private fun setupRecyclerView() {
        // The cast needs the payload to carry a non-null questions list. The adapter is given that
        // list from the payload itself.
        screeningQuestionnaireAdapter = QuestionnaireAdapter(
            this,
            payload.result?.screeningQuestionnaire?.questions as MutableList<QuestionApply>
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = screeningQuestionnaireAdapter
        // Turns off nested scrolling so the list does not take part in a nested-scrolling parent's
        // scroll handling.
        mBinding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        ScreenTracker.trackScreen("QUESTIONNAIRE_SCREEN")
        AnalyticsTrackingUtils.getTrackerProvider(this)
            .trackScreen("QUESTIONNAIRE_SCREEN")
        // The adapter must exist before prefillAnswers runs, since prefillAnswers appends to the
        // adapter's answers.
        setupRecyclerView()
        prefillAnswers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    override fun update(observable: Observable?, obj: Any?) {
        // Both the sender type and the argument type are checked, so other notifications fall
        // through silently.
        if (observable is ScreeningQuestionnaireViewModel && obj is Event) {
            when (obj) {
                Event.DONE_CLICK -> {
                    // With no answer given, a failure toast is shown and the screen stays open.
                    if (viewModel.isAllAnswersEmpty(screeningQuestionnaireAdapter.answers)) {
                        showToastResource(
                            this,
                            R.string.screeing_ques_validation_msg,
                            false,
                            SessionStore.AlertStatus.FAIL
                        )
                        return
                    }
                    // The analytics event is sent only after validation passes, so rejected
                    // submissions are not tracked.
                    AnalyticsTrackingUtils.getTrackerProvider(this).trackScreenEvent(
                        "ScreeningQuestionaire",
                        EventBuilder.build("QUESTIONNAIRE_SCREEN")
                    )
                    val result = Intent()
                    // Serialised as a JSON array holding one entry per question, as seeded by
                    // prefillAnswers, with whatever text the adapter has stored.
                    result.putExtra("result", Gson().toJson(screeningQuestionnaireAdapter.answers))
                    result.putExtra("data", Gson().toJson(payload))
                    result.putExtra(
                        "jobId",
                        if (payload.result != null && payload.result!!.job != null) payload.result!!.job!!.jobId!! else -1L
                    )
                    result.putExtra("type", "apply_questionnaire_type")
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }
        }
    }

    /**
     * Appends one blank answer per question, keyed by its questionNumber. For example, questions
     * numbered 1, 2 and 3 add ("", 1), ("", 2) and ("", 3). The method appends rather than
     * replaces, so a second call would duplicate the entries. A null or empty question list adds
     * nothing.
     */
    private fun prefillAnswers() {
        payload.result?.screeningQuestionnaire?.questions?.let {
            if (it.isNullOrEmpty().not()) {
                it.forEach {
                    val item = ScreeningQuestionnaireAnswer("", it.questionNumber)
                    screeningQuestionnaireAdapter.answers.add(item)
                }
            }
        }
    }

    companion object Starter {
        /**
         * The AppCompatActivity and FlutterActivity branches run the same launch. For any other
         * context type, nothing is started and no result comes back.
         */
        fun start(context: Context, payload: PayloadJobApply) {
            val starter = Intent(context, ScreeningQuestionnaireActivity::class.java)
            starter.putExtra("data", Gson().toJson(payload))
            if (context is AppCompatActivity) {
                context.startActivityForResult(starter, 10015)
            } else if (context is FlutterActivity) {
                context.startActivityForResult(starter, 10015)
            }
        }
    }

}
