/*
 * Shows the action menu for one resume card and routes each tap. Preview, edit, duplicate, delete
 * and download close the sheet and send a fixed key with the resume to the listener resolved in
 * onCreateView. Rename and share instead open a follow-up sheet that receives the same listener
 * and resume. Each tap then logs its own analytics event: five carry a source property and two
 * carry none.
 */
package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import bc.ResumeBuilderOptionsBinding

import com.google.gson.Gson
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.AnalyticsConstants.EventNames
import com.valnenia.seeker.views.utils.AnalyticsConstants.EventProperties
import com.valnenia.seeker.views.utils.AnalyticsTracker

import jc.OnOptionClickListener

/**
 * Menu of actions for one resume card. Every option closes the sheet first. It then passes an
 * action key to the listener or opens a follow-up sheet, and logs an analytics event. A sheet that
 * the system re-creates (rotation, process restore) reads the resume back from the arguments and
 * reports to its host screen when that screen is the listener.
 */
class ResumeBuilderOptionsBottomsheet(
    private val onOptionClick: OnOptionClickListener? = null,
    resume: Resume? = null
) : BaseBottomsheetResumeBuilder() {
    /**
     * Constructor value first, else the JSON saved under "data" by the init block below; it is
     * read lazily, on the first click that needs it.
     */
    private val resume: Resume by lazy { resume ?: Gson().fromJson(requireArguments().getString("data"), Resume::class.java) }
    init { arguments = Bundle().apply { putString("data", Gson().toJson(resume)) } }

    private lateinit var mBinding: ResumeBuilderOptionsBinding
    private var listener: OnOptionClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ResumeBuilderOptionsBinding.inflate(inflater)
        // Constructor listener first, else the activity if it implements the interface; when null,
        // the keyed options just close the sheet and log.
        listener = onOptionClick ?: activity as? OnOptionClickListener
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.tvPreview.setOnClickListener {
            dismiss()
            listener?.onOptionSelected("preview", resume)
            // The source value marks the event as coming from this card menu; preview, edit,
            // rename, share and download all send the same string.
            var eventProperties = HashMap<String, Any>()
            eventProperties[EventProperties.source()] = "resume_card_more_dropdown"

            AnalyticsTracker.getInstance(requireContext())
                .logEventWithProperties(
                    requireContext(),
                    EventNames.resumePreviewClicked(),
                    eventProperties
                )
        }

        mBinding.tvEdit.setOnClickListener {
            dismiss()
            listener?.onOptionSelected("edit", resume)
            var eventProperties = HashMap<String, Any>()
            eventProperties[EventProperties.source()] = "resume_card_more_dropdown"

            AnalyticsTracker.getInstance(requireContext())
                .logEventWithProperties(
                    requireContext(),
                    EventNames.resumeEditClicked(),
                    eventProperties
                )
        }

        mBinding.tvRename.setOnClickListener {
            dismiss()
            // Passes this sheet's resolved listener and resume on, so a save in the rename sheet
            // reports to the same receiver as the direct options.
            val bottomsheet = RenameResumeBottomsheet(listener, resume)
            // Uses the host activity's fragment manager, so the new sheet is not tied to this
            // dismissed one. The cast requires the host to be ActivityResumeBuilderResumes; any
            // other host throws ClassCastException.
            bottomsheet.show(
                (context as ActivityResumeBuilderResumes).supportFragmentManager,
                "bottomsheet"
            )

            var eventProperties = HashMap<String, Any>()
            eventProperties[EventProperties.source()] = "resume_card_more_dropdown"

            AnalyticsTracker.getInstance(requireContext())
                .logEventWithProperties(
                    requireContext(),
                    EventNames.resumeRenameClicked(),
                    eventProperties
                )
        }

        mBinding.tvShare.setOnClickListener {
            dismiss()
            // Same hand-off as rename; the share sheet sends "share_link" or "share_copy" to this
            // listener.
            val bottomsheet = ShareResumeBottomsheet(listener, resume)
            bottomsheet.show(
                (context as ActivityResumeBuilderResumes).supportFragmentManager,
                "bottomsheet"
            )

            var eventProperties = HashMap<String, Any>()
            eventProperties[EventProperties.source()] = "resume_card_more_dropdown"

            AnalyticsTracker.getInstance(requireContext())
                .logEventWithProperties(
                    requireContext(),
                    EventNames.resumeShareClicked(),
                    eventProperties
                )
        }

        mBinding.tvDuplicate.setOnClickListener {
            dismiss()
            // Duplicate and delete log plain events with no source property.
            listener?.onOptionSelected("duplicate", resume)

            AnalyticsTracker.getInstance(requireContext())
                .logEvent(
                    requireContext(),
                    EventNames.resumeDuplicateClicked()
                )
        }

        mBinding.tvDelete.setOnClickListener {
            dismiss()
            listener?.onOptionSelected("delete", resume)

            AnalyticsTracker.getInstance(requireContext())
                .logEvent(
                    requireContext(),
                    EventNames.resumeDeleteClicked()
                )
        }

        mBinding.tvDownload.setOnClickListener {
            dismiss()
            listener?.onOptionSelected("download", resume)

            val events = HashMap<String, Any>()
            events[EventProperties.source()] = "resume_card_more_dropdown"

            AnalyticsTracker.getInstance(requireContext())
                .logEventWithProperties(
                    requireContext(),
                    EventNames.resumeDownloadClicked(),
                    events
                )
        }
    }

}
