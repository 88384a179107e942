/*
 * Shows a mutable list of Skills as chips, binding each row through ImageBaseBinding to a
 * SkillChipViewModel that gets the shared Observable, this adapter, the whole list, the row
 * position, the progress flag and an optional listener.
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
import app.databinding.ImageBaseBinding
import com.valnenia.seeker.views.model.userProfileReq.Skills
import app.profilesettings.SkillChipViewModel
import java.util.Observable

class SkillChipAdapter3(
    private val context: Context,
    private var items: MutableList<Skills>,
    private var viewModel: Observable,
    private var progressVis: ObservableInt,
    private var skillListener: SkillSelectionListener?,
    private val isDeletable: Boolean = true
) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_block_chip_selected_3

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        // The position argument is passed as given, so the value each view model receives is fixed
        // at bind time.
        val jobItemViewModel = SkillChipViewModel(
            context,
            items[position],
            viewModel,
            this,
            items,
            position,
            progressVis,
            skillListener
        )
        val binding = holder.binding as ImageBaseBinding
        binding.setViewModel(jobItemViewModel)
        // Visibility is set in both branches since a recycled holder would otherwise keep the
        // previous row's icon state.
        if (isDeletable) binding.imageView.visibility = View.VISIBLE
        else binding.imageView.visibility = View.GONE
        return jobItemViewModel
    }

    override fun getItemCount(): Int {
        // Runs whenever RecyclerView asks for the count, so ProfileSkills.updateCount is called
        // repeatedly rather than once per change.
        ProfileSkills.updateCount(items.size)
        return items.size
    }

    fun replaceSkills(items: List<Skills>?) {
        items?.let {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
}
