package app.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * The dates a walk-in venue has open slots on. The row's tag holds the date for the view model.
 */
class VenueDateSpinnerAdapter(private val context: Context, private val dates: List<String>) : BaseAdapter() {

    class ItemRowHolder(val value: String)

    override fun getCount() = dates.size

    override fun getItem(position: Int): Any = dates[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        (view as TextView).text = dates[position]
        view.tag = ItemRowHolder(dates[position])
        return view
    }
}
