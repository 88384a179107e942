package app.jobapply

import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel

/**
 * Receives walk-in venue selection changes and progress visibility.
 */
abstract class WalkInCallback {
    abstract fun onVenueSelected(pos: Long, isChecked: Boolean, venue: WalkInVenueModel)
    abstract fun onProgressChanged(show: Boolean)
}
