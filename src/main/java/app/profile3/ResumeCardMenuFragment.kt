/*
 * Bottom sheet of actions for one resume card: each option row dismisses the sheet, then either
 * reports an action key with the resume to the FieldObserver given at creation or opens another
 * sheet on the host activity, and most rows also log an analytics event. create stores the
 * listener and resume before the view exists, and onCreateView copies the pending listener into
 * optionListener, which most click handlers read. Rename and share cast the context to
 * ActivityResumeBuilderResumes to get its fragment manager, so the host must be that activity.
 */
package app.profile3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.FieldObserver
import app.databinding.BottomSheetResumeOptionsBinding
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants

class ResumeCardMenuFragment:BaseSheetFragment() {

    private lateinit var mBinding: BottomSheetResumeOptionsBinding
    private var resume: Resume? =null
    /**
     * Read by the action handlers; it stays null until onCreateView copies pendingOptionListener
     * into it, so those handlers deliver nothing if no listener was set.
     */
    private var optionListener: FieldObserver?=null
    private var pendingOptionListener: FieldObserver?=null


    companion object FACTORY {
        fun create(onOptionClick: FieldObserver,resume: Resume): ResumeCardMenuFragment {
            val fragment = ResumeCardMenuFragment()
            fragment.setResumeData(onOptionClick,resume) // Pass data before UI setup
            return fragment
        }
    }



     /**
      * Must run before onCreateView, or optionListener stays null; create calls it right after
      * construction.
      */
     fun setResumeData(onOptionClick: FieldObserver, resume: Resume) {
        this.resume = resume
        pendingOptionListener = onOptionClick // Store listener
    }

override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    mBinding= BottomSheetResumeOptionsBinding.inflate(inflater)
    optionListener = pendingOptionListener // Assign listener when UI is ready

    return mBinding.root
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // dismiss() runs before the callback, so the listener acts while the sheet is closing; resume
    // is passed as is, even if null.
    mBinding.previewLayout.setOnClickListener({
        dismiss()
        // The string key tells the listener which action was picked; edit, duplicate, delete and
        // download follow the same pattern with their own keys.
        optionListener?.onFieldUpdate("preview",resume)
        HashMap<String?, String?>().put(
            AnalyticsKeys.Param.source, "resume_card_more_dropdown"
        )
        AnalyticsTrackingUtils.getInstance(requireContext())!!.trackEvent(
            TrackingConstants.EventGroup.previewCategory, TrackingConstants.EventGroup.previewResume
        )


    })

    mBinding.editLayout.setOnClickListener({
        dismiss()
        optionListener?.onFieldUpdate("edit",resume)

        HashMap<String?, String?>().put(
            AnalyticsKeys.Param.source, "resume_card_more_dropdown"
        )
        AnalyticsTrackingUtils.getInstance(requireContext())!!.trackEvent(
          action = TrackingConstants.EventGroup.editResume
        )


    })

    mBinding.renameLayout.setOnClickListener({
        dismiss()
        // Rename and share pass the same listener and resume on to a new sheet instead of
        // reporting back; the new sheet is not opened if either is null.
        pendingOptionListener?.let { resume?.let { selectedResume -> ResumeRenameFragment.create(it, selectedResume).show((context as ActivityResumeBuilderResumes).supportFragmentManager,"bottomsheet") } }

        HashMap<String?, String?>().put(
            AnalyticsKeys.Param.source, "resume_card_more_dropdown"
        )

        AnalyticsTrackingUtils.getInstance(requireContext())!!.trackEvent(
            action = TrackingConstants.EventGroup.renameResume
        )


    })

    mBinding.shareLayout.setOnClickListener({
        dismiss()
        pendingOptionListener?.let { resume?.let { selectedResume ->
            ShareOptionsFragment(it, selectedResume).show((context as ActivityResumeBuilderResumes).supportFragmentManager,"bottomsheet") }}

        HashMap<String?, String?>().put(
            AnalyticsKeys.Param.source, "resume_card_more_dropdown"
        )

    })

    mBinding.duplicateLayout.setOnClickListener({
        dismiss()
        optionListener?.onFieldUpdate("duplicate",resume)

        AnalyticsTrackingUtils.getInstance(requireContext())!!.trackEvent(
            action = TrackingConstants.EventGroup.duplicateResume
        )

    })

    mBinding.deleteLayout.setOnClickListener({
        dismiss()
        optionListener?.onFieldUpdate("delete",resume)
        AnalyticsTrackingUtils.getInstance(requireContext())!!.trackEvent(
            action = TrackingConstants.EventGroup.deleteResume
        )

    })

    mBinding.downloadLayout.setOnClickListener({
        dismiss()
        optionListener?.onFieldUpdate("download",resume)

        HashMap<String?, String?>().put(
            AnalyticsKeys.Param.source, "resume_card_more_dropdown"
        )

        AnalyticsTrackingUtils.getInstance(requireContext())!!.trackEvent(
            action = TrackingConstants.EventGroup.downloadResume
        )

    })

}

}
