/*
 * Shows a mutable list of Skills as chips, binding each row to a SkillItemViewModel that receives
 * the shared Observable, this adapter, the whole list, the progress flag and an optional listener.
 * Every count query also reports the size to ProfileSkills.
 */
package ei

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.evvovia.SkillSelectionListener
import app.profile5.ProfileSkills
import com.valnenia.seeker.views.R
import app.databinding.ImageTextBinding
import com.valnenia.seeker.views.model.userProfileReq.Skills
import app.profilesettings.SkillItemViewModel
import java.util.Observable

class SkillChipAdapter2(
    private val context: Context,
    private var items: MutableList<Skills>,
    private var viewModel: Observable,
    private var progressVis: ObservableInt,
    private var skillListener: SkillSelectionListener?,
    private val isDeletable: Boolean = true
) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_block_chip_selected2

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        // The row position handed on is the holder's bindingAdapterPosition, not the position
        // argument.
        val jobItemViewModel = SkillItemViewModel(
            context, items[position], viewModel, this, items, holder.bindingAdapterPosition, progressVis,
            skillListener
        )
        val binding = holder.binding as ImageTextBinding
        binding.setModel(jobItemViewModel)
        // Both branches set visibility because holders are recycled; without the else, a reused
        // row would keep the icon state of the row bound before it.
        if (isDeletable) binding.imageIcon.visibility = View.VISIBLE
        else binding.imageIcon.visibility = View.GONE
        return jobItemViewModel
    }

    override fun getItemCount(): Int {
        ProfileSkills.updateCount(items.size)
        return items.size
    }

    /**
     * Null is ignored; otherwise the same list object is refilled and every row is rebound.
     */
    fun replaceSkills(items: List<Skills>?) {
        items?.let {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
}
