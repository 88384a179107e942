/*
 * Binds each CareerServicesInfo to an item_career_services card: the base adapter asks for a
 * layout, a count and, for each bound holder, an item, and getItemForPosition answers by building
 * a view model for that position and setting it on the holder's binding.
 */
package ad

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.CareerServicesBinding
import app.home.CareerServicesViewModel2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.careerservices.CareerServicesInfo

/**
 * One card per career service.
 */
class CareerServicesAdapter(private val context: Context, private val items: List<CareerServicesInfo>) : BindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.item_career_services

    override fun getItemCount(): Int = items.size

    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        // A new view model is built on every bind, so a reused holder never keeps the previous
        // position's info.
        val viewModel = CareerServicesViewModel2(context)
        viewModel.info = items[position]
        (holder.binding as CareerServicesBinding).setViewModel(viewModel)
        return viewModel
    }
}
