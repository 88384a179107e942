/*
 * Lists plain string values, such as numbers, for single selection, binding each row to a
 * DropdownItemViewModel that gets this adapter and its position. The selection is kept twice:
 * selectedData, the text to match, and selectedIndex, which binding sets whenever a row's text
 * matches. So getSelectedPosition reports a row only after that row has been bound, and stays -1
 * before. Callers change the selection through setSelectedData, setSelectedPosition or
 * clearSelection; of these only clearSelection refreshes a row.
 */
package selection

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import android.view.View
import com.valnenia.seeker.views.R
import app.databinding.ItemNumberSelectionBinding
import app.databinding.ImageItemBinding
import app.filter.DropdownItemViewModel
import app.startup.OnSelectionItemSelectedListener

/**
 * Single-choice list of strings. A row shows iconView when its text equals selectedData, ignoring
 * case.
 */
class NumberSelectionAdapter(
    private val context: Context,
    private val type: Int
) : BindingRecyclerAdapter() {

    /**
     * The first secondary constructor replaces this with the caller's own list, so later setItems
     * calls then modify that list.
     */
    private var itemList: MutableList<String> = ArrayList()
    private var selectedData: String = ""
    /**
     * -1 means no row has matched yet or the selection was cleared.
     */
    private var selectedIndex: Int = -1
    private var listener: OnSelectionItemSelectedListener? = null
    private  var requestCode: Int = 0

    constructor(context: Context, items: MutableList<String>,type: Int, isRequired: Boolean,
                _selectedData: String, listener: OnSelectionItemSelectedListener? = null, requestCode: Int = 0) :
            this(context,type) {
        this.itemList.clear()
        this.itemList = items
        this.selectedData = _selectedData
        this.listener = listener
        this.requestCode = requestCode
    }

    /**
     * Integer items are stored as their decimal strings, e.g. 10 becomes "10", so selectedData
     * must be given in that form to match.
     */
    constructor(context: Context, items: List<Int>,type: Int,
                _selectedData: String, listener: OnSelectionItemSelectedListener? = null, requestCode: Int = 0) :
            this(context,type) {
        this.itemList.clear()
        for (element in items) this.itemList.add(element.toString())
        this.selectedData = _selectedData
        this.listener = listener
        this.requestCode = requestCode
    }

    /**
     * Copies the strings into the adapter's own list rather than keeping the caller's.
     */
    constructor(context: Context, items: List<String>,type: Int, _selectedData: String, values: Boolean,
                listener: OnSelectionItemSelectedListener? = null, requestCode: Int = 0) :
            this(context,type) {
        this.itemList.clear()
        for (element in items) this.itemList.add(element)
        this.selectedData = _selectedData
        this.listener = listener
        this.requestCode = requestCode
    }

    fun getItems():List<String> {
        return this.itemList
    }

    fun setItems(items: List<String>) {
        this.itemList.clear()
        notifyDataSetChanged()
        this.itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedIndex
    }

    fun clearSelection() {
        selectedData = ""
        // The old row is refreshed before selectedIndex is reset because the index is needed to
        // find it; on rebinding its text is compared with the cleared selectedData.
        if (selectedIndex >= 0) notifyItemChanged(selectedIndex)
        selectedIndex = -1
    }

    /**
     * Neither setter refreshes rows; the new value shows only as rows are rebound, and the next
     * matching bind overwrites selectedIndex.
     */
    fun setSelectedData(data: String) {
        this.selectedData = data
    }

    fun setSelectedPosition(position: Int) {
        this@NumberSelectionAdapter.selectedIndex = position
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        if (listener == null) return R.layout.item_number_selection
        else return R.layout.item_number_selection_bottomsheet
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemForPosition(
        holder: BindingViewHolder,position: Int
    ): Any? {
        // Case-insensitive match, so selectedData "abc" marks a row "ABC"; if several rows match,
        // selectedIndex ends at whichever was bound last.
        val selected = this.itemList.get(position).equals(selectedData, true)
        val itemViewModel = DropdownItemViewModel(
            context, itemList[position], type, this, position, listener, requestCode)
        // Each branch sets the icon's visibility on every bind because holders are reused; without
        // the GONE case a recycled row could keep an old check icon.
        if (listener == null) {
            (holder.binding as ItemNumberSelectionBinding).viewModel = itemViewModel
            if (selected) {
                this@NumberSelectionAdapter.selectedIndex = position
                (holder.binding as ItemNumberSelectionBinding).iconView.setVisibility(View.VISIBLE)
            } else {
                (holder.binding as ItemNumberSelectionBinding).iconView.setVisibility(View.GONE)
            }
        } else {
            (holder.binding as ImageItemBinding).setViewModel(itemViewModel)
            if (selected) {
                this@NumberSelectionAdapter.selectedIndex = position
                (holder.binding as ImageItemBinding).iconView.setVisibility(View.VISIBLE)
            } else {
                (holder.binding as ImageItemBinding).iconView.setVisibility(View.GONE)
            }
        }
        return itemViewModel
    }

}
