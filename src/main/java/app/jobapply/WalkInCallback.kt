/*
 * Receives apply progress changes, and each successful apply's job id and walk-in venue if any.
 */
package app.jobapply

import com.valnenia.seeker.views.model.errorApply.WalkInVenueModel

interface WalkInCallback {
    fun onVenueSelected(appliedJobId: Long, openAppliedScreen: Boolean, venue: WalkInVenueModel?)
    fun onProgressChanged(show: Boolean)
}
