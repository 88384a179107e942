package app.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.valnenia.seeker.views.R

/**
 * The dates a walk-in venue has open slots on, after a prompt row (position 0: no choice). The
 * row's tag holds the date for the view model.
 */
class VenueDateSpinnerAdapter(private val context: Context, private val dates: List<String>) : BaseAdapter() {

    class ItemRowHolder(val value: String)

    override fun getCount() = dates.size + 1

    override fun getItem(position: Int): Any = if (position == 0) context.getString(R.string.please_select_date) else dates[position - 1]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        (view as TextView).text = getItem(position) as String
        view.tag = ItemRowHolder(if (position == 0) "" else dates[position - 1])
        return view
    }
}
