/*
 * Binds one CompanyItemViewModel per company into the item_jobs_by_top_company layout, with each
 * holder's binding cast to ImageBinding2.
 */
package app.jobs.adapters

import android.content.Context

import app.databinding.ImageBinding2
import app.home.CompanyItemViewModel

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder

import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Company

/**
 * items may be null at construction; getItemCount() then reports zero rows.
 */
class TopCompanyAdapter(private val context: Context, private  var items: MutableList<Company>?) : BindingRecyclerAdapter() {
   /**
    * This is reassigned on every bind, so it holds only the last row's view model, and it is unset
    * before the first bind.
    */
   lateinit var viewModel:CompanyItemViewModel

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_jobs_by_top_company
    }
    override fun getItemCount(): Int {
        // Reports zero rows when items is null.
        return items?.size ?: 0
    }

    /**
     * Because the row count is 0 while items is null, this only runs against a list, with position
     * inside its size.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        this.viewModel = CompanyItemViewModel(context,items?.get(position),position)
        (holder.binding as ImageBinding2).setViewModel(this.viewModel)
        return this.viewModel
    }
    }
