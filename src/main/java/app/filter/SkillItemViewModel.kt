/*
 * Wraps one SkillItem, plus an optional SkillModelDetail, for a selectable list row. text returns
 * the skill's text, or an empty string when it is null or empty. A click packs the name, the id
 * and the JSON of the detail into an Intent and passes it to the listener.
 */
package app.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.startup.OnSelectionItemSelectedListener
import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail
import java.util.Observable
import com.google.gson.Gson

class SkillItemViewModel : Observable {
    private var context: Context
    private var skillItem: SkillItem
    private var skillModelDetail: SkillModelDetail? = null
    private var listener: OnSelectionItemSelectedListener? = null
    private var requestCode: Int = 0

    constructor(
            context: Context,
            skillItem: SkillItem,
            skillModelDetail: SkillModelDetail? = null,
            listener: OnSelectionItemSelectedListener? = null,
            requestCode: Int = 0
    ) {
        this.context = context
        this.skillItem = skillItem
        this.skillModelDetail = skillModelDetail
        this.listener = listener
        this.requestCode = requestCode
    }


    /**
     * Reads as "" when the skill text is null or empty, so the row never shows a null.
     */
    val text: String
        get() {
            var text = ""
            if (skillItem!!.text != null && !skillItem.text!!.isEmpty()) {
                text = skillItem.text!!
            }
            return text
        }

    fun onClick(view: View) {
        val returnIntent = Intent()
        returnIntent.putExtra("Skill_name", skillItem!!.text)
        returnIntent.putExtra("Skill_id", skillItem!!.id)
        // skillModelDetail may be null and is still passed through Gson().toJson(...).
        returnIntent.putExtra("skillModelDetail", Gson().toJson(skillModelDetail))
        // Without a listener the Intent is built and then dropped. Unlike the other item view
        // models, no Activity result is set and nothing is finished.
        if (listener != null) {
            listener!!.onResult(requestCode, Activity.RESULT_OK, returnIntent)
        }
    }

}
