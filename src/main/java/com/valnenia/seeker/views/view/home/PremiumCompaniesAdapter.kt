/*
 * Shows a growing list of followable companies, with a loading footer row appended while more rows
 * are awaited. Rows that bind as DetailItemBinding each get a CompanyFollowViewModel holding this
 * adapter, the shared progress indicator and the title. Follow state and follower counts are
 * edited in place and redrawn with per-row notifications. addLoadingItem and removeLoadingItem
 * must be paired, since the isLoading flag they set decides the last row's layout.
 */
package com.valnenia.seeker.views.view.home

import android.content.Context
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.alphabet.CompanyFollowViewModel
import app.databinding.DetailItemBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.CompanyRequriterModel
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.utils.parseIntSafe

class PremiumCompaniesAdapter(private val context: Context, private var items: MutableList<CompanyRequriterModel>, private var progressVis: ObservableInt, private val title: String) : BindingRecyclerAdapter() {

    private var binding: ViewDataBinding? = null
    lateinit var viewModel: CompanyFollowViewModel
    /**
     * True between addLoadingItem and removeLoadingItem; only then does the last position use the
     * loading layout.
     */
    private var isLoading: Boolean = false

    override fun getLayoutIdForPosition(position: Int): Int {
        // With 5 items and isLoading true, position 4 gets row_item_loading_recycler and positions
        // 0 to 3 get the company layout.
        return if (position == items.size - 1 && isLoading) {
            R.layout.row_item_loading_recycler
        } else {
            R.layout.item_premimum_companies
        }
    }

    override fun getItemCount(): Int = items.size
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding

        if (binding is DetailItemBinding) {
            // If HomeActivity.jobSavedMap holds this company id, the model's isFollowedCompany is
            // overwritten with the negation of the stored Boolean, as the string "true" or
            // "false".
            if (HomeActivity.jobSavedMap.containsKey(items[position].companyId)) {
                items[position].isFollowedCompany = (!HomeActivity.jobSavedMap[items[position].companyId]!!).toString()
            }
            viewModel = CompanyFollowViewModel(context, items[position], position, this, progressVis, title)
            (binding as DetailItemBinding).setViewModel(viewModel)
            return viewModel
        }
        // The loading footer, and any other binding type, gets no view model.
        return null
    }

    fun addItem(item: CompanyRequriterModel) {
        items.add(item)
        // Notifies once per insert, so addItems issues one notification for each element.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(list: List<CompanyRequriterModel>?) {
        if (list != null && list.isNotEmpty()) {
            for (model in list) {
                addItem(model)
            }
        }
    }

    fun addLoadingItem() {
        isLoading = true
        // a row whose kiwiJobId is "-1" is the loading footer
        val model = CompanyRequriterModel()
        // removeLoadingItem recognises the footer only by this value in the last slot.
        model.kiwiJobId = "-1"
        addItem(model)
    }

    fun updateFollowStatus(job: Job){
        items.forEachIndexed{ index, model ->
            if(model.id== job.company?.id)
            {
                if (job.isFollowedCompany.equals("true")) {
                    model.isFollowedCompany="true"
                    model.followCount =( parseIntSafe(model.followCount)+1).toString()
                }else{
                    model.isFollowedCompany="false"
                    model.followCount =( parseIntSafe(model.followCount)-1).toString()
                }
                items[index] = model
                notifyItemChanged(index)
            }
        }

    }

    fun toggleFollow(companyRequriterModel: CompanyRequriterModel) {
        // The row is found with indexOf, so a model that is not in the list changes nothing.
        if (isFollowed(companyRequriterModel)) {
            val indexOf =
                items.indexOf(companyRequriterModel)
            if (indexOf >= 0) {
                items[indexOf].isFollowedCompany="false"
                items[indexOf].followCount =(parseIntSafe(items[indexOf].followCount)-1).toString()
                notifyItemChanged(indexOf)
            }
        } else {
            val indexOf =
                items.indexOf(companyRequriterModel)
            if (indexOf >= 0) {
                items[indexOf].isFollowedCompany="true"
                items[indexOf].followCount =(parseIntSafe(items[indexOf].followCount)+1).toString()
                notifyItemChanged(indexOf)
            }
        }
    }

    fun isFollowed(info: CompanyRequriterModel): Boolean {
        // Compares case-insensitively, unlike updateFollowStatus, which checks for "true"
        // case-sensitively.
        return (info.isFollowedCompany.equals("true", true))
    }

    fun removeItem(item: CompanyRequriterModel) {
        val position = items.indexOf(item)
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeLoadingItem() {
        // Cleared first, so the last row reverts to the company layout even when no footer is
        // found to remove.
        isLoading = false
        if (items.size != 0) {
            val position = items.size - 1
            val item = items[position]
            if (item.kiwiJobId.equals("-1",false)) {
                removeItem(item)
            }
        }
    }

    fun setItems(list: List<CompanyRequriterModel>?) {
        // A null list leaves the items untouched, while an empty list clears them.
        if (list != null) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

}
