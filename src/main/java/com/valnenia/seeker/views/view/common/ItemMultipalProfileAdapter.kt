/*
 * Shows a list of Profiles with the same row layout for every position. Each time a row is bound,
 * it gets a new view model built from its profile, position and holder, the whole list and this
 * adapter.
 */
package com.valnenia.seeker.views.view.common

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import com.valnenia.seeker.views.R
import app.databinding.ItemMultipalProfileBinding
import com.valnenia.seeker.views.model.userProfileReq.Profiles
import viewmodel.ItemMultipalProfileViewModel

class ItemMultipalProfileAdapter constructor(private val mContext: Context, val item: List<Profiles>) :
    BindingRecyclerAdapter() {
    /**
     * Both fields are overwritten on every bind, so they only ever refer to the most recently
     * bound row.
     */
    private lateinit var mBinding: ItemMultipalProfileBinding
    private lateinit var itemMultipalProfileVM: ItemMultipalProfileViewModel
    /**
     * Starts at -1, which no valid row index can equal.
     */
    var selectedPosition : Int = -1

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_multipal_profile
    }

    override fun getItemCount(): Int {
        return item.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        itemMultipalProfileVM = ItemMultipalProfileViewModel(
            mContext,
            item[position],
            holder,
            position,
            item,
            this
        )
        // This cast throws ClassCastException if the holder's binding is of any other type.
        mBinding = holder.binding as ItemMultipalProfileBinding
        mBinding.setViewModel(itemMultipalProfileVM)
        return itemMultipalProfileVM
    }

}
