/*
 * Shows a list of SkillItem entries, one row each, bound through SimpleLinearBinding to a
 * SkillItemViewModel.
 */
package selection

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import app.databinding.SimpleLinearBinding
import app.filter.SkillItemViewModel

/**
 * The list is read on every count and bind, so changes to it only show after the owner notifies
 * the adapter.
 */
internal class SkillAdapter(private val context: Context, private var items: List<SkillItem>) :
    BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_skill
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(
        holder: BindingViewHolder,
        position: Int
    ): Any? {
        val itemViewModel = SkillItemViewModel(context, items.get(position))
        (holder.binding as SimpleLinearBinding).setItem(itemViewModel)
        return itemViewModel
    }
}
