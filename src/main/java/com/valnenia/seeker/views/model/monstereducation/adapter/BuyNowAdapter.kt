/*
 * Supplies BuyNow items to an ArrayAdapter and builds both normal and drop-down rows the same way
 * through createItemView. Each call inflates a new row_item_city binding, wraps the item at that
 * position in a BuyNowCountry view model, binds it, and stores that view model as the view's tag.
 */
package com.valnenia.seeker.views.model.monstereducation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil

import app.databinding.TitleBindingBase
import app.education.BuyNowCountry

import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.monstereducation.BuyNow
import com.valnenia.seeker.views.view.home.moredetails.modules.monsterEducation.BuyNowActivity

@Keep
class BuyNowAdapter(var mContext: BuyNowActivity, var item: List<BuyNow>) : ArrayAdapter<BuyNow>(mContext,0,item) {

    /**
     * Overwritten on every row build, so it holds only the most recently created row's binding.
     */
    private lateinit var mBinding: TitleBindingBase
    private lateinit var buyNowVM: BuyNowCountry


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?,parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_city, parent, false)
        val view:View = mBinding.root
        buyNowVM = BuyNowCountry(mContext,item[position])
        mBinding.setViewModel(buyNowVM)
        // Lets code that holds the row view get back its view model.
        view.tag = buyNowVM

        return view
    }
}
