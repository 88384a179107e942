/*
 * Lists companies or recruiters in a RecyclerView, one FollowButtonModel per row, using the same
 * list and footer handling as the job adapters. A placeholder model with kiwiJobId "-1" is
 * appended behind the loading layout while showLoading is true, and removeLoadingFooter removes it
 * only when it is still last. All rows share the title, count and progress values given to the
 * constructor.
 */
package app.jobs.adapter

import android.content.Context
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.autoapply.FollowButtonModel
import com.valnenia.seeker.views.R
import app.databinding.ItemBinding2
import com.valnenia.seeker.views.model.common.jobinfo.CompanyRequriterModel

/**
 * mTitle, listCount and progressVis are passed unchanged to every row's FollowButtonModel, so all
 * rows read and write the same ObservableInt.
 */
class CompaniesRecruiterAdapter (val context: Context, var items: MutableList<CompanyRequriterModel>, var mTitle: Int, var listCount: Int, val progressVis: ObservableInt) :
    BindingRecyclerAdapter() {

    lateinit var viewModel: FollowButtonModel
    private var showLoading: Boolean = false
    private var binding: ViewDataBinding? = null

    override fun getLayoutIdForPosition(position: Int): Int {
        // Example: with 10 entries including the placeholder and showLoading true, only position 9
        // gets the loading layout.
        return if (position == items.size - 1 && showLoading) {
            R.layout.row_item_loading_recycler
        } else
            R.layout.item_companies_recruiter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // Bindings other than ItemBinding2, such as the loading row, return null and get no view
        // model.
        return if (binding is ItemBinding2) {
            (binding as ItemBinding2).let {
                viewModel = FollowButtonModel(context, items[position], position,mTitle,listCount,progressVis)
                it.setViewModel(viewModel)
                viewModel
            }
        } else {
            null
        }
    }


    fun addItem(item: CompanyRequriterModel) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * A null or empty list adds nothing. Each item is inserted on its own, with its own
     * notifyItemInserted call.
     */
    fun addItems(itemList: List<CompanyRequriterModel>?) {
        if (itemList != null && itemList.isNotEmpty()) {
            for (item in itemList) {
                addItem(item)
            }
        }
    }

    fun showLoadingFooter() {
        showLoading = true
        // The "-1" kiwiJobId is the only mark that lets removeLoadingFooter tell this placeholder
        // apart from real entries.
        val model = CompanyRequriterModel()
        model.kiwiJobId = "-1"
        addItem(model)
    }

    fun removeItem(item: CompanyRequriterModel) {
        val currentPosition = items.indexOf(item)
        if (currentPosition > -1) {
            items.removeAt(currentPosition)
            notifyItemRemoved(currentPosition)
        }
    }

    /**
     * showLoading is left unchanged here, unlike in removeLoadingFooter.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeLoadingFooter() {
        showLoading = false
        // Guards against an empty list, which would otherwise make items.size - 1 equal -1.
        if (items.size != 0) {
            val model: CompanyRequriterModel = items[(items.size - 1)]
            if (model.kiwiJobId.equals(
                    "-1",
                    false
                )
            ) {
                removeItem(model)
            }
        }
    }

    /**
     * A null list leaves the rows untouched; otherwise the whole list is swapped and redrawn.
     */
    fun replaceItems(itemList: MutableList<CompanyRequriterModel>?) {
        itemList?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }

    }

}
