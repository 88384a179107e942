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
 * The walk-in venues: a prompt row first (position 0, which VenueDetailsViewModel treats as no
 * choice), then one row per venue name, its address taken from the venue's first slot. The row's
 * tag is its ItemRowHolder, which VenueDetailsViewModel reads on selection.
 */
class VenueAddressSpinnerAdapter(
    private val context: Context,
    private val schedulesByVenue: Map<String, Map<String, List<WalkInSchedules>>>,
    private val venues: List<String>
) : BaseAdapter() {

    class ItemRowHolder(val venueName: String?, val venueAddress: String?)

    override fun getCount() = venues.size + 1

    override fun getItem(position: Int): Any = if (position == 0) context.getString(R.string.please_select_venue) else venues[position - 1]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        if (position == 0) {
            (view as TextView).text = getItem(0) as String
            view.tag = ItemRowHolder(null, null)
            return view
        }
        val venue = venues[position - 1]
        val address = schedulesByVenue[venue]?.values?.firstOrNull()?.firstOrNull()?.venueAddress
        (view as TextView).text = if (address.isNullOrEmpty()) venue else "$venue, $address"
        view.tag = ItemRowHolder(venue, address)
        return view
    }
}
