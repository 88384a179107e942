/*
 * Binds each skill in items to a row of the item_skill_selection layout through a new
 * SkillItemViewModel, which also gets the listener and requestCode.
 */
package selection

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.filter.SkillItemViewModel
import app.databinding.ItemSkillSelectionBinding
import app.startup.OnSelectionItemSelectedListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import com.valnenia.seeker.views.model.profiebuilding.SkillModelDetail

class SkillSelectionAdapter(
    private val context: Context,
    private val items: List<SkillItem>,
    private val skillList: List<SkillModelDetail>,
    private val onSelectionItemSelected: OnSelectionItemSelectedListener?,
    private val requestCode: Int
) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_skill_selection
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        // skillList is read at the same position as items, so it must hold at least as many
        // entries or binding throws an IndexOutOfBoundsException.
        val viewModel = SkillItemViewModel(context, items[position], skillList[position], onSelectionItemSelected, requestCode)
        (holder.binding as ItemSkillSelectionBinding).viewModel = viewModel
        return viewModel
    }
}
