/*
 * Callback reporting a changed skill and its position, both nullable.
 */
package app.evvovia

import com.valnenia.seeker.views.model.userProfileReq.Skills

interface SkillSelectionListener {
    fun onSkillChanged(pos: Int?, skill: Skills?)
}
