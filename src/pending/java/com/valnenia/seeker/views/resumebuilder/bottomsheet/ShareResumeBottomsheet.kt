package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import bc.ShareResumeBinding

import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.AnalyticsConstants.EventNames
import com.valnenia.seeker.views.utils.AnalyticsTracker

import jc.OnOptionClickListener

/**
 * Second-level share menu. Each choice closes the sheet and sends its key to the constructor
 * listener, together with the same resume.
 */
class ShareResumeBottomsheet(
    private val onOptionClick: OnOptionClickListener,
    private val resume: Resume
) : BaseBottomsheetResumeBuilder() {

    private lateinit var mBinding: ShareResumeBinding
    private lateinit var listener: OnOptionClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ShareResumeBinding.inflate(inflater)
        listener = onOptionClick
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvShareLink.setOnClickListener {
            dismiss()
            // "share_link" and "share_copy" must match the keys the listener handles. The events
            // logged afterwards carry no extra properties.
            onOptionClick.onOptionSelected("share_link", resume)

            AnalyticsTracker.getInstance(requireContext())
                .logEvent(
                    requireContext(),
                    EventNames.resumeShareLinkClicked()
                )
        }

        mBinding.tvCopyLink.setOnClickListener {
            dismiss()
            onOptionClick.onOptionSelected("share_copy", resume)

            AnalyticsTracker.getInstance(requireContext())
                .logEvent(
                    requireContext(),
                    EventNames.resumeShareCopyClicked()
                )
        }
    }

}
