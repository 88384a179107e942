package app.calratro

import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import pr.p_2
import zu.g0_2
import zu.s_2

object RecruiterApplyState {
    /**
     * Starts at (-1, -1), which matches no zero-based position.
     */
    val indexState: s_2<p_2<Int, Int>> = g0_2.a(p_2(-1, -1))
    /**
     * Empty strings, not null, are the starting values.
     */
    val keywordState: s_2<String> = g0_2.a("")
    val locationState: s_2<String> = g0_2.a("")
    var recruiterApplyReply: RecruiterApplyReplyResModel? = null

    val items: MutableList<String> = mutableListOf()
}
