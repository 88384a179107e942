package app.home

import app.jobapply.JobApplyHelper
import com.valnenia.seeker.views.model.common.jobinfo.Job
import java.util.Observable

/**
 * A job list whose rows JobCardViewModel drives (the applied-history and the preference lists of
 * the recommended-jobs card): its listing, title, apply helper and saved state.
 */
interface JobCardHost {
    val observable: Observable?
    val pageTitle: String
    var listener: JobApplyHelper?
    fun isSaved(info: Job): Boolean
    fun toggleSaved(job: Job?)
    fun notifyItemChanged(position: Int)
}
