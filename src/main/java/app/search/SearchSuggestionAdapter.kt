/*
 * ArrayAdapter whose suggestions complete the part of the typed text from '@' onward. The filter
 * matches that part case-insensitively against a fixed copy of the starting suggestions. It puts
 * the text typed before the '@' in front of each match. publishResults replaces the adapter's
 * contents with those strings. getView inflates a row, shows the suggestion in the first name
 * field and hides the other fields.
 */
package app.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.valnenia.seeker.views.R
import java.util.Locale

class SearchSuggestionAdapter(context: Context, suggestions: List<String>) :
        ArrayAdapter<String>(
                context, R.layout.item_suggesions_search,
                suggestions) {

    private var suggestions: List<String> = suggestions
    /**
     * A copy made at construction time, so every filtering run starts from the full starting list,
     * whatever publishResults has since put in the adapter.
     */
    private var allSuggestions: MutableList<String> = suggestions.toMutableList()
    /**
     * Reused across runs and cleared at the start of each match.
     */
    private var filteredSuggestions: MutableList<String> = mutableListOf()

    override fun getFilter(): Filter {
        return suggestionFilter
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null parent means the root's layout parameters from XML are not
            // applied.
            view = inflater.inflate(R.layout.item_suggesions_search, null)
        }
        // Reads by position from the suggestions field, not through getItem.
        val suggestion = suggestions[position]

        val tvSuggestionInfo = view!!.findViewById<TextView>(R.id.tvItemName)
        val tvSuggestionMail = view.findViewById<TextView>(R.id.tvItemInfo)
        val tvSuggestionName = view.findViewById<TextView>(R.id.tvItemName2)
        val ivTick = view.findViewById<AppCompatImageView>(R.id.ivTick)
        tvSuggestionInfo.text = suggestion

        // Visibility is set every time because convertView may be a recycled row.
        tvSuggestionInfo.visibility = View.VISIBLE
        tvSuggestionMail.visibility = View.GONE
        tvSuggestionName.visibility = View.GONE
        ivTick.visibility = View.GONE
        return view
    }

    private val suggestionFilter: Filter = object : Filter() {

        // The selected suggestion's string is used as is.
        override fun convertResultToString(resultValue: Any): String {
            return resultValue as String
        }

        // A null constraint, or text without '@', returns FilterResults with null values, so
        // publishResults leaves the list unchanged.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return if (constraint != null) {
                val search = constraint.toString()
                if (search.indexOf("@") != -1) {
                    val email = search.substring(search.indexOf("@"))
                    var emailId = ""
                    try {
                        emailId = search.substring(0, search.indexOf("@"))
                    } catch (e: Exception) {
                        emailId = ""
                    }
                    filteredSuggestions.clear()
                    for (suggestion in allSuggestions) {
                        if (suggestion.lowercase(Locale.ENGLISH).contains(email.lowercase(Locale.ENGLISH))) {
                            filteredSuggestions.add(emailId + suggestion)
                        }
                    }
                    val filterResults = FilterResults()
                    // The values point to the shared filteredSuggestions list itself.
                    filterResults.values = filteredSuggestions
                    filterResults.count = filteredSuggestions.size
                    filterResults
                } else {
                    FilterResults()
                }
            } else {
                FilterResults()
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values == null) {
                return
            }
            @Suppress("UNCHECKED_CAST")
            val filteredList = results.values as MutableList<String>
            // An empty match also keeps the previous suggestions showing.
            if (filteredList.size > 0) {
                clear()
                addAll(filteredList)
                notifyDataSetChanged()
            }
        }
    }
}
