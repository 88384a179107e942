package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import bc.ShareResumeBinding

import com.google.gson.Gson
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.AnalyticsConstants.EventNames
import com.valnenia.seeker.views.utils.AnalyticsTracker

import jc.OnOptionClickListener

/**
 * Second-level share menu. Each choice closes the sheet and sends its key to the constructor
 * listener, together with the same resume. A sheet that the system re-creates (rotation, process
 * restore) reads the resume back from the arguments and reports to its host screen when that
 * screen is the listener.
 */
class ShareResumeBottomsheet(
    private val onOptionClick: OnOptionClickListener? = null,
    resume: Resume? = null
) : BaseBottomsheetResumeBuilder() {
    private val resume: Resume by lazy { resume ?: Gson().fromJson(requireArguments().getString("data"), Resume::class.java) }
    init { arguments = Bundle().apply { putString("data", Gson().toJson(resume)) } }

    private lateinit var mBinding: ShareResumeBinding
    private var listener: OnOptionClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ShareResumeBinding.inflate(inflater)
        listener = onOptionClick ?: activity as? OnOptionClickListener
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvShareLink.setOnClickListener {
            dismiss()
            // "share_link" and "share_copy" must match the keys the listener handles. The events
            // logged afterwards carry no extra properties.
            listener?.onOptionSelected("share_link", resume)

            AnalyticsTracker.getInstance(requireContext())
                .logEvent(
                    requireContext(),
                    EventNames.resumeShareLinkClicked()
                )
        }

        mBinding.tvCopyLink.setOnClickListener {
            dismiss()
            listener?.onOptionSelected("share_copy", resume)

            AnalyticsTracker.getInstance(requireContext())
                .logEvent(
                    requireContext(),
                    EventNames.resumeShareCopyClicked()
                )
        }
    }

}
