/*
 * Always shows exactly three rows of one placeholder layout and binds no data to any of them.
 */
package app.jobs.adapters

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder

import com.valnenia.seeker.views.R

class PlaceholderAdapter : BindingRecyclerAdapter() {
    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_content_placeholder
    }
    override fun getItemCount(): Int {
        // The count is fixed and does not depend on any data.
        return 3
    }

    /** Placeholder rows bind nothing. */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? = null
}
