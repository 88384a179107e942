/*
 * Share sheet whose two rows each close the sheet, pass their key to the constructor's observer
 * and then log a share analytics event. The tracker instance comes from TrackerProvider for the
 * current context. The link row logs an event name and label; the copy row logs only the name.
 */
package app.profile3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.FieldObserver
import app.databinding.BottomsheetShareResumeBinding
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants

/**
 * Sheet with two share rows. Each row sends its own key, "share_link" or "share_copy", with the
 * resume to onOptionClick. A sheet that the system re-creates (rotation, process restore) has
 * neither, so its rows only close it.
 */
class ShareOptionsFragment(
    private val onOptionClick: FieldObserver? = null,
    private val resume: Resume? = null
) : BaseSheetFragment() {

    private lateinit var mBinding: BottomsheetShareResumeBinding
    /**
     * Set to onOptionClick in onCreateView.
     */
    private var listenerCopy: FieldObserver? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.shareLinkRow.setOnClickListener {
            dismiss()
            // The observer may be null after re-creation, but the event below is still logged, so
            // analytics counts taps that reach no observer.
            onOptionClick?.onFieldUpdate("share_link", resume)
            val tracker = AnalyticsTrackingUtils.TrackerProvider.getInstance(requireContext())
            // The link row is the only one that passes a label, so the two rows differ in
            // analytics only by its presence.
            tracker.trackShareEvent(
                eventName = TrackingConstants.EventGroup.shareEventName,
                eventLabel = TrackingConstants.EventGroup.shareEventLabel
            )
        }

        mBinding.shareCopyRow.setOnClickListener {
            dismiss()
            onOptionClick?.onFieldUpdate("share_copy", resume)
            val tracker =
                AnalyticsTrackingUtils.TrackerProvider.getInstance(requireContext())
            // No label is passed here, so the two share actions are told apart only by the
            // presence of the link row's label.
            tracker.trackShareEvent(
                eventName = TrackingConstants.EventGroup.shareEventName
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = BottomsheetShareResumeBinding.inflate(inflater)
        listenerCopy = onOptionClick
        return mBinding.root
    }
}
