/*
 * Binds a list of Profiles to the item_manage_profile row layout and creates a fresh
 * ProfileItemViewModel on every bind, handing it the same mutable list and this adapter so a row
 * can edit the list and trigger a redraw.
 */
package profile

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import com.valnenia.seeker.views.R
import app.databinding.CardBinding2
import com.valnenia.seeker.views.model.userProfileReq.Profiles

class ProfileAdapter(private val context: Context, private var items: MutableList<Profiles>, private val replace: Boolean) : BindingRecyclerAdapter() {
    /**
     * Holds only the view model of the row bound most recently.
     */
    lateinit var viewModel: ProfileItemViewModel
    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_manage_profile
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        viewModel = ProfileItemViewModel(context, items.get(position), holder, position, items, this)
        (holder.binding as CardBinding2).setViewModel(viewModel)
        return viewModel
    }
}
