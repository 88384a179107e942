/*
 * A process-wide singleton holding recruiter apply state: an index pair, keyword and location
 * flows, the latest reply model and a string list.
 */
package app.calratro

import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import kotlin.Pair
import kotlinx.coroutines.flow.MutableStateFlow

object RecruiterApplyState {
    /**
     * Starts as (-1, -1) and emits only when a pair unequal to the current one is set.
     */
    val indexState: MutableStateFlow<Pair<Int, Int>> = MutableStateFlow(Pair(-1, -1))
    val keywordState: MutableStateFlow<String> = MutableStateFlow("")
    val locationState: MutableStateFlow<String> = MutableStateFlow("")
    var recruiterApplyReply: RecruiterApplyReplyResModel? = null

    val items: MutableList<String> = mutableListOf()
}
