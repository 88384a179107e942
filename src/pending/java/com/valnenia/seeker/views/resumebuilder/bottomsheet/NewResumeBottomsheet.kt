/*
 * A bottom sheet that walks the user through a resume builder's steps. Step 1 is a horizontally
 * scrolling template list with an "n/total" counter, and step 2 is a panel of three ways to start
 * a resume. newInstance or setup must supply the listener and the templates before the view is
 * created, because onViewCreated reads templatesResponse to size the counter and fill the adapter.
 * The adapter is given this sheet as its OnActionListener, and any Templates passed to onAction
 * becomes selectedTemplate. Each option button forwards its action key and the selected template
 * to the OnOptionClickListener, dismisses the sheet and records an analytics event.
 */
package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bc.FragmentResumeBottomsheetBinding

import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Templates
import com.valnenia.seeker.views.resumebuilder.models.TemplatesResponse
import com.valnenia.seeker.views.utils.AnalyticsConstants
import com.valnenia.seeker.views.utils.AnalyticsTracker
import com.valnenia.seeker.views.utils.ViewUtils

import hc.ResumeTemplateAdapter

import jc.OnActionListener
import jc.OnOptionClickListener

import app.config2.SessionStore

/**
 * Acts as the click listener for the three option buttons and as the action listener that receives
 * the picked template from the list.
 */
class NewResumeBottomsheet : BaseBottomsheetResumeBuilder(), View.OnClickListener, OnActionListener {

    /**
     * Receives the chosen option key; while null, option clicks still dismiss and track but notify
     * no one.
     */
    private var optionClickListener: OnOptionClickListener? = null
    /**
     * Read only in onViewCreated, so it must be set through setup before the view is built.
     */
    private var templatesResponse: TemplatesResponse? = null
    private lateinit var mBinding: FragmentResumeBottomsheetBinding
    lateinit var templateRecyclerView : RecyclerView

    /**
     * A 1-based position, compared with the first visible index plus one, so the counter text is
     * rewritten only when the leading template actually changes.
     */
    var currentPosition = 1
    lateinit var tvCounter : TextView
    lateinit var resumeTemplateAdapter : ResumeTemplateAdapter
    /**
     * The counter's denominator: the size of the template list, or 0 when the response or its list
     * is null.
     */
    private var templateCount = 0
    /**
     * Stays null until onAction delivers a Templates. It blocks the move to step 2 while null and
     * is handed on with whichever option is clicked.
     */
    private var selectedTemplate: Templates? = null

    /**
     * Casts the layout manager on each read; the cast holds because onViewCreated installs a
     * LinearLayoutManager. It yields -1 when no item is visible.
     */
    private val findFirstVisibleItemPosition: Int
        get() { val layoutManager = templateRecyclerView.layoutManager as LinearLayoutManager
            return layoutManager.findFirstVisibleItemPosition()
        }

    /**
     * For example, position 3 with 5 templates shows "3/5".
     */
    private fun updateCounterText(position: Int) { tvCounter.text = "$position/$templateCount" }

    companion object {
        /**
         * Calls setup straight after construction, so both fields are filled before any lifecycle
         * callback runs.
         */
        fun newInstance(
            onOptionClick: OnOptionClickListener,
            templatesResponse: TemplatesResponse
        ): NewResumeBottomsheet {
            return NewResumeBottomsheet().apply {
                setup(onOptionClick, templatesResponse)
            }
        }
    }

    /**
     * Must run before onViewCreated; a later call replaces the fields but does not refill a list
     * that was already built.
     */
    fun setup(onOptionClick: OnOptionClickListener, templatesResponse: TemplatesResponse) {
        this.optionClickListener = onOptionClick
        this.templatesResponse = templatesResponse
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentResumeBottomsheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses mBinding, so it has to come after onCreateView. Step 1 also attaches the
        // select-template click handler.
        updateStepColors(1)
        templateRecyclerView = mBinding.rvTemplate
        tvCounter = mBinding.tvCount
        mBinding.btnCreateNewResume.setOnClickListener(this)
        mBinding.btnStartFromSample.setOnClickListener(this)
        mBinding.btnBringData.setOnClickListener(this)
        // Updates the counter once scrolling settles on a new template
        templateRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only once scrolling stops. If the first visible index is 2,
                // firstVisiblePosition is 3 and the counter becomes "3/total". The > -1 check
                // skips the no-visible-item case, which would otherwise give 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisiblePosition = findFirstVisibleItemPosition + 1
                    Log.e("pos", findFirstVisibleItemPosition.toString())
                    if (currentPosition != firstVisiblePosition && findFirstVisibleItemPosition > -1) {
                        currentPosition = firstVisiblePosition
                        updateCounterText(currentPosition)
                    }
                }
            }
        })
        // Computed before the adapter is filled, so the denominator matches the list passed to
        // setTemplates.
        templateCount = templatesResponse?.templates?.size ?: 0
        // Hands this sheet to the adapter as its OnActionListener.
        resumeTemplateAdapter = ResumeTemplateAdapter(requireContext(), this@NewResumeBottomsheet)
        templatesResponse?.templates?.let { resumeTemplateAdapter.setTemplates(it) }
        // Horizontal and not reversed, so index 0 is at the start. The position getter depends on
        // this exact manager type.
        templateRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        templateRecyclerView.adapter = resumeTemplateAdapter
        templateRecyclerView.setHasFixedSize(true)
        resumeTemplateAdapter.notifyDataSetChanged()

    }

    // Shows the section and step indicator colours for the given step (1 to 3)
    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun updateStepColors(currentStep: Int){
        // Any step other than 1, 2 or 3 leaves the views unchanged.
        when(currentStep){
            1 -> {
                mBinding.layoutTemplates.isVisible = true
                mBinding.layoutSelectTemplate.isVisible = true
                mBinding.btnSelectTemplate.setOnClickListener { onSelectTemplate(it) }

                // Calculate the new height
                val newHeight = Resources.getSystem().displayMetrics.heightPixels
                val newMargin = (newHeight/10)

                // Set the new minimum height
                mBinding.layoutContainer.setMinHeight(newHeight-newMargin)

                // Update view
                mBinding.stepDividerOne.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_e7e7ea))
                mBinding.stepDividerTwo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_e7e7ea))
                mBinding.stepOneIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.job_count_bg_green)
                mBinding.stepTwoIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.grey_e7e7ea)
                mBinding.stepThreeIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.grey_e7e7ea)
                mBinding.tvStepOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepTwoNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
                mBinding.tvStepThreeNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
                mBinding.tvStepOneLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkBlackText))
                mBinding.tvStepTwoLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
                mBinding.tvStepThreeLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
            }
            2 -> {
                // Step 2 hides the template list and its select button and shows the option
                // buttons.
                mBinding.layoutTemplates.isVisible = false
                mBinding.layoutSelectTemplate.isVisible = false
                mBinding.layoutResumeOptions.isVisible = true
                // A fixed 400 px minimum replaces the screen-based one from step 1, since the
                // options panel is shorter.
                mBinding.layoutContainer.setMinHeight(400)
                // Update view
                mBinding.stepDividerOne.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.job_count_bg_green))
                mBinding.stepDividerTwo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_e7e7ea))
                mBinding.stepOneIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.job_count_bg_green)
                mBinding.stepTwoIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.job_count_bg_green)
                mBinding.stepThreeIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.grey_e7e7ea)
                mBinding.tvStepOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepTwoNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepThreeNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
                mBinding.tvStepOneLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
                mBinding.tvStepTwoLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkBlackText))
                mBinding.tvStepThreeLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
            }
            // Step 3 only recolours the indicators, dividers and labels; visibility and minimum
            // height stay as the previous step left them.
            3 -> {
                // Update view
                mBinding.stepDividerOne.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.job_count_bg_green))
                mBinding.stepDividerTwo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.job_count_bg_green))
                mBinding.stepOneIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.job_count_bg_green)
                mBinding.stepTwoIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.job_count_bg_green)
                mBinding.stepThreeIndicator.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.job_count_bg_green)
                mBinding.tvStepOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepTwoNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepThreeNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mBinding.tvStepOneLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
                mBinding.tvStepTwoLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGreyText))
                mBinding.tvStepThreeLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkBlackText))
            }
        }

    }

    /**
     * With no template picked, this shows a failure toast and stays on step 1. Otherwise it logs
     * the template's name and advances to step 2.
     */
    private fun onSelectTemplate(view: View) {
        if (selectedTemplate == null){
            ViewUtils.showToast(requireContext(), "Please select a template", true, SessionStore.AlertStatus.FAIL)
        }else {
            val analyticsHashMap = HashMap<String, Any?>()
            analyticsHashMap[AnalyticsConstants.AnalyticsParams.templateNameKey()] = selectedTemplate?.templateName
            AnalyticsTracker.getInstance(requireContext()).trackEvent(requireContext(), AnalyticsConstants.AnalyticsEvents.selectTemplateEvent(), analyticsHashMap)
            updateStepColors(2)
        }

    }

    override fun onAction(action: String, data: Any?) {
        // The action string is not checked. Data of any other type is ignored, and a later
        // Templates replaces an earlier one.
        if (data is Templates) {
            selectedTemplate = data
        }
    }

    /**
     * Each button maps to two strings: the key given to the listener and a separate analytics
     * source value. Every matched button dismisses the sheet before the event is tracked.
     */
    override fun onClick(v: View?) {
        val analyticsHashMap = HashMap<String, Any?>()
        if (v == mBinding.btnCreateNewResume) {
            optionClickListener?.onOptionClick("create_new_resume", selectedTemplate)
            analyticsHashMap[AnalyticsConstants.AnalyticsParams.sourceKey()] = "create_new_resume"
            dismiss()
        } else if (v == mBinding.btnBringData) {
            optionClickListener?.onOptionClick("bring_data", selectedTemplate)
            analyticsHashMap[AnalyticsConstants.AnalyticsParams.sourceKey()] = "bring_data_from_acmejobs"
            dismiss()
        } else if (v == mBinding.btnStartFromSample) {
            optionClickListener?.onOptionClick("start_from_sample", selectedTemplate)
            analyticsHashMap[AnalyticsConstants.AnalyticsParams.sourceKey()] = "start_from_sample_resume"
            dismiss()
        }
        // Sends whatever source value the matching branch stored; the map stays empty if none
        // matched.
        AnalyticsTracker.getInstance(requireContext()).trackEvent(requireContext(), AnalyticsConstants.AnalyticsEvents.resumeOptionClickEvent(), analyticsHashMap)
    }
}
