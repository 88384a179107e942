package app.filter

import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import java.util.Observable

class SkillTextViewModel : Observable() {
    private var skillItem: SkillItem? = null

    /**
     * Null or empty skill text reads as an empty string; an unset skillItem does too.
     */
    val text: String
        get() {
            var text = ""
            if (skillItem?.text != null && !skillItem!!.text!!.isEmpty()) {
                text = skillItem!!.text!!
            }
            return text
        }

}
