/*
 * Binds a list of AlphabetModel letters into rows, giving each row its own AlphabetItemViewModel
 * that holds the shared list and this adapter, so a row can reach its siblings; clearSelection
 * unselects every selected letter and redraws only those rows.
 */
package com.valnenia.seeker.views.view.home

import android.content.Context
import app.alphabet.AlphabetItemViewModel
import app.databinding.ActionItemBinding2
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.AlphabetModel

class AlphabetAdapter(private val context: Context, private var items: MutableList<AlphabetModel>) : BindingRecyclerAdapter() {
    lateinit var viewModel: AlphabetItemViewModel

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_premimum_companies_alphabet

    override fun getItemCount(): Int = items.size

    /**
     * Runs for each bound row, so the viewModel field ends up pointing at the most recently bound
     * row, not at any particular one.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {

        viewModel = AlphabetItemViewModel(context, items[position], position, items,this);
        (holder.binding as ActionItemBinding2).setItem(viewModel)
        return viewModel
    }

    fun clearSelection() {
        items.forEachIndexed{ index,item->
            if(item.isSelction==true){
                item.isSelction=false
                items[index] = item
                notifyItemChanged(index)
            }
        }
    }
}
