/*
 * Backs one skill chip: it supplies the chip's label and, on a click, reports the chip's position
 * and its list entry to the optional listener, then redraws every chip in the adapter.
 */
package app.profilesettings

import ei.SkillChipAdapter3
import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.evvovia.SkillSelectionListener
import com.valnenia.seeker.views.model.userProfileReq.Skills
import java.util.Observable

class SkillChipViewModel(
    private val context: Context,
    private val item: Skills?,
    private val viewModel: Observable,
    private val blockChipAdapter: SkillChipAdapter3,
    private val items: List<Skills>,
    private val position: Int,
    private val progressVis: ObservableInt,
    private val skillListener: SkillSelectionListener?
) : Observable() {

    fun getSkillText(): String {
        // A null item, skill or text, or an empty text, all give an empty label, so the view never
        // gets null.
        return item?.skill?.text?.takeIf { it.isNotEmpty() } ?: ""
    }

    fun onSkillClicked(view: View) {
        // position indexes items directly, so it must lie within the list or the click throws.
        skillListener?.onSkillChanged(position, items[position])
        blockChipAdapter.notifyDataSetChanged()
    }
}
