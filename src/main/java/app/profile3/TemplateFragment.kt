/*
 * Shows a bottom sheet where the user picks a resume template from a horizontal list and then
 * chooses how to start the resume. The companion create() stores the observer and template
 * response through setTemplates. onCreateView inflates the binding, and onViewCreated styles step
 * one, wires the clicks and scroll listener, and fills the adapter. The adapter reports picks back
 * through onFieldSet, which sets selectedTemplate. The proceed button checks that selection before
 * switching to step two. Each of the three option rows forwards an action string and the selection
 * to the observer, then dismisses the sheet. setTemplates must run before onViewCreated, because
 * the list and count are read only there.
 */
package app.profile3

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.FieldListener
import app.callback.FieldObserver
import app.config2.SessionStore
import app.databinding.BottomSheetCreateNewResumeBinding
import app.resume.TemplateListAdapter
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Templates
import com.valnenia.seeker.views.resumebuilder.models.TemplatesResponse
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.showToastMessage
import java.util.HashMap

/**
 * Implements FieldListener so the adapter, which is built with this fragment as its listener, can
 * hand the tapped template back through onFieldSet.
 */
class TemplateFragment : BaseSheetFragment(), View.OnClickListener, FieldListener {

    private lateinit var mBinding: BottomSheetCreateNewResumeBinding
    lateinit var templateRecyclerView: RecyclerView
    lateinit var tvCounter: TextView
    lateinit var resumeTemplateAdapter: TemplateListAdapter
    /**
     * One-based index of the first fully visible card. Only the scroll listener writes the counter
     * text, so nothing here fills tvCounter until the first scroll settles.
     */
    var currentIndex: Int = 1
    /**
     * Taken once in onViewCreated from the response; it stays 0 when no response or no template
     * list was supplied.
     */
    private var templateCount: Int = 0
    /**
     * Set only by setTemplates. A fragment the framework rebuilds through its no-argument
     * constructor has none, so its option clicks notify nobody.
     */
    private var optionClickListener: FieldObserver? = null
    private var templatesResponse: TemplatesResponse? = null
    /**
     * Last Templates value received in onFieldSet. It stays null until the adapter reports a pick,
     * and the proceed button stays blocked while it is null.
     */
    private var selectedTemplate: Templates? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow onCreateView, since every step reads mBinding. State 1 is also where
        // btnSubmit gets its click handler.
        applyStyleForState(1)
        templateRecyclerView = mBinding.rvTemplate
        tvCounter = mBinding.tvCount

        mBinding.clCreateNewResume.setOnClickListener(this)
        mBinding.clStartFromSample.setOnClickListener(this)
        mBinding.clBringData.setOnClickListener(this)

        templateRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only once scrolling has stopped, so flings and drags do not rewrite the
                // counter on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Converts the zero-based adapter position to the one-based counter. For
                    // example, the fully visible card at position 2 in a list of 5 gives pos 3 and
                    // the text "3/5".
                    val pos = currentPosition + 1
                    Log.e("pos", currentPosition.toString())

                    // findFirstCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION)
                    // when no card is fully on screen, and the counter is then left alone. It is
                    // also skipped when the index has not changed.
                    if (currentIndex != pos && currentPosition > -1) {
                        currentIndex = pos
                        showCounter(currentIndex)
                    }
                }
            }
        })

        // Read before the adapter is filled, so the counter's denominator matches the list handed
        // to the adapter below.
        templateCount = templatesResponse?.templates?.size ?: 0
        resumeTemplateAdapter = TemplateListAdapter(requireContext(), this)
        // The adapter receives data only when the response carries a non-null list; otherwise it
        // is left without templates.
        templatesResponse?.templates?.let { resumeTemplateAdapter.setTemplates(it) }

        templateRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        templateRecyclerView.adapter = resumeTemplateAdapter
        templateRecyclerView.setHasFixedSize(true)
        resumeTemplateAdapter.notifyDataSetChanged()
    }

    /**
     * Recomputed on every read. The cast relies on the LinearLayoutManager set in onViewCreated
     * and would fail before that assignment.
     */
    private val currentPosition: Int
        get() = (templateRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment machinery attaches the returned root.
        mBinding = BottomSheetCreateNewResumeBinding.inflate(inflater)
        return mBinding.root
    }

    // Highlights the step indicator for the given step (1 to 3)
    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun applyStyleForState(state: Int) {
        // There is no else branch, so a state outside 1 to 3 changes nothing on screen.
        when (state) {
            // Step one shows the step-one panel and submit bar. Only the first marker is green,
            // with both connectors and the later markers grey.
            1 -> {
                mBinding.clStepOne.visibility = View.VISIBLE
                mBinding.clSubmit.visibility = View.VISIBLE
                // The method reference routes taps to onProceedClick, which calls back here with
                // state 2 when a template is selected.
                mBinding.btnSubmit.setOnClickListener(this::onProceedClick)
                // Resources.getSystem() gives the whole display's metrics rather than this
                // window's.
                val height: Int = Resources.getSystem().displayMetrics.heightPixels
                // Sets the minimum height to 90% of the display. For example, 2000 px gives 2000 -
                // 200 = 1800, using integer division.
                mBinding.clContent.minHeight = height - height / 10
                mBinding.viewBetweenStepOneAndTwo.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_e7e7ea
                    )
                )
                mBinding.viewBetweenStepTwoAndThree.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_e7e7ea
                    )
                )
                mBinding.rlStepOne.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.rlStepTwo.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.grey_e7e7ea
                    )
                )
                mBinding.rlStepThree.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.grey_e7e7ea
                    )
                )
                mBinding.tvStepOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepTwoNumber.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
                mBinding.tvStepThreeNumber.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
                mBinding.tvDescStepOne.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.darkBlackText
                    )
                )
                mBinding.tvDescStepTwo.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
                mBinding.tvDescStepThree.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
            }
            // Step two hides step one and the submit bar and reveals the options panel. The first
            // connector and the first two markers turn green, and the step-two text turns dark.
            2 -> {
                mBinding.clStepOne.visibility = View.GONE
                mBinding.clSubmit.visibility = View.GONE
                mBinding.clStepTwo.visibility = View.VISIBLE
                // View.minHeight takes raw pixels, so 400 here is not scaled by screen density.
                mBinding.clContent.minHeight = 400
                mBinding.viewBetweenStepOneAndTwo.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.viewBetweenStepTwoAndThree.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_e7e7ea
                    )
                )
                mBinding.rlStepOne.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.rlStepTwo.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.rlStepThree.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.grey_e7e7ea
                    )
                )
                mBinding.tvStepOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepTwoNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepThreeNumber.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
                mBinding.tvDescStepOne.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
                mBinding.tvDescStepTwo.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.darkBlackText
                    )
                )
                mBinding.tvDescStepThree.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
            }
            // Step three only recolours the indicator: all markers and connectors turn green and
            // the step-three text turns dark. Panel visibility is left as the previous state set
            // it.
            3 -> {
                mBinding.viewBetweenStepOneAndTwo.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.viewBetweenStepTwoAndThree.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.rlStepOne.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.rlStepTwo.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.rlStepThree.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.job_count_bg_green
                    )
                )
                mBinding.tvStepOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepTwoNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepThreeNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvDescStepOne.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
                mBinding.tvDescStepTwo.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightGreyText
                    )
                )
                mBinding.tvDescStepThree.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.darkBlackText
                    )
                )
            }
        }
    }

    private fun showCounter(index: Int) {
        // Builds text such as "3/5"; with no templates the denominator reads 0.
        tvCounter.text = "$index/$templateCount"
    }

    override fun onClick(view: View?) {
        val properties: HashMap<String, String?> = hashMapOf()

        // The three option rows are matched by reference against the bound views. Any other view
        // passed here does nothing.
        if (view == mBinding.clCreateNewResume) {
            (AnalyticsTrackingUtils.getInstance(requireContext()) as AnalyticsTrackingUtils).trackResumeBuilderClick(
                TrackingConstants.EventGroup.createNewResumeEvent(),
                TrackingConstants.EventGroup.screenName()
            )
            // The selected template may still be null here, and the observer receives it as it
            // stands. The action strings sent to the observer are create_new_resume, bring_data
            // and start_from_sample.
            optionClickListener?.onFieldUpdate("create_new_resume", selectedTemplate)
            properties[AnalyticsKeys.Properties.actionKey()] = "create_new_resume"
            // Each option dismisses the sheet right after notifying the observer, so a single tap
            // both reports the choice and closes the sheet.
            dismiss()
        } else if (view == mBinding.clBringData) {
            (AnalyticsTrackingUtils.getInstance(requireContext()) as AnalyticsTrackingUtils).trackResumeBuilderClick(
                TrackingConstants.EventGroup.bringDataEvent(),
                TrackingConstants.EventGroup.screenName()
            )
            optionClickListener?.onFieldUpdate("bring_data", selectedTemplate)
            properties[AnalyticsKeys.Properties.actionKey()] = "bring_data_from_foundit"
            dismiss()
        } else if (view == mBinding.clStartFromSample) {
            (AnalyticsTrackingUtils.getInstance(requireContext()) as AnalyticsTrackingUtils).trackResumeBuilderClick(
                TrackingConstants.EventGroup.startFromSampleEvent(),
                TrackingConstants.EventGroup.screenName()
            )
            optionClickListener?.onFieldUpdate("start_from_sample", selectedTemplate)
            properties[AnalyticsKeys.Properties.actionKey()] = "start_from_sample_resume"
            dismiss()
        }
    }

    /**
     * The action string is ignored. Values that are not Templates, including null, leave the
     * current selection unchanged, so this path cannot clear a pick.
     */
    override fun onFieldSet(action: String, value: Any?) {
        if (value is Templates) selectedTemplate = value
    }
    private fun onProceedClick(view: View) {
        // Without a selection, a failure toast is shown and the sheet stays on step one.
        if (selectedTemplate == null) {
            showToastMessage(
                requireContext(),
                "Please select a template",
                true,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        val hashhmap: HashMap<String, String?> = HashMap()
        hashhmap[AnalyticsKeys.Properties.templateNameKey()] = selectedTemplate?.templateName
        // Moves the indicator and panels to step two, where the option rows that notify the
        // observer are shown.
        applyStyleForState(2)
    }

    /**
     * Use create() instead of the constructor so the observer and templates are stored before the
     * view is built.
     */
    companion object Factory {
        fun create(
            onOptionClick: FieldObserver,
            templatesResponse: TemplatesResponse
        ): TemplateFragment {
            val templateBottomSheetFragment =
                TemplateFragment()
            templateBottomSheetFragment.setTemplates(onOptionClick, templatesResponse)
            return templateBottomSheetFragment
        }
    }

    /**
     * Only stores the references. Calling this after onViewCreated does not update the list, the
     * count or the adapter, because those are read only during view creation.
     */
    fun setTemplates(
        onOptionClick: FieldObserver,
        templatesResponse: TemplatesResponse
    ) {
        optionClickListener = onOptionClick
        this.templatesResponse = templatesResponse
    }

}
