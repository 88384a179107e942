/*
 * Base adapter that inflates each row from a layout chosen per position and binds that row's
 * data-binding object to an item the subclass supplies. The layout id doubles as the view type, so
 * only rows with the same layout share recycled holders; holders bind on attach and unbind on
 * detach.
 */
package activitybase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BindingRecyclerAdapter : RecyclerView.Adapter<BindingViewHolder>() {


    @LayoutRes
    abstract fun getLayoutIdForPosition(position: Int): Int

    abstract fun getItemForPosition(holder: BindingViewHolder, position: Int): Any?


    override fun getItemViewType(position: Int): Int {
        // Returning the layout id lets onCreateViewHolder inflate viewType directly, with no
        // lookup table.
        return getLayoutIdForPosition(position)
    }


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // A null item skips binding and leaves the row's earlier values in place; setVariable
        // returns false when the layout declares no matching variable, and that is turned into an
        // exception.
        val loadedItem = this.getItemForPosition(holder, position)
        // 2 is the binding variable id of 'viewModel'
        if (loadedItem != null && !holder.binding!!.setVariable(2, loadedItem)) {
            throw IllegalStateException("Binding " + holder.binding + " viewModel variable dataHq should be 'viewModel'")
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.ensureBinding()
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unbind()
    }
}
