package app.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.WalkInSchedules

/**
 * The open time slots of a walk-in venue on one date, shown as "from - to", after a prompt row
 * (position 0: no choice). The row's tag holds that text for the view model.
 */
class VenueTimeSpinnerAdapter(private val context: Context, private val slots: List<WalkInSchedules>) : BaseAdapter() {

    class ItemRowHolder(val value: String?)

    override fun getCount() = slots.size + 1

    override fun getItem(position: Int): Any = if (position == 0) context.getString(R.string.please_select_time) else slots[position - 1]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        if (position == 0) {
            (view as TextView).text = getItem(0) as String
            view.tag = ItemRowHolder(null)
            return view
        }
        val slot = slots[position - 1]
        val text = "${slot.fromTime.orEmpty()} - ${slot.toTime.orEmpty()}"
        (view as TextView).text = text
        view.tag = ItemRowHolder(text)
        return view
    }
}
