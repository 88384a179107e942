/*
 * Binds a nullable list of AI summary entries to a RecyclerView whose rows all share one layout.
 * For each bound row it creates a new AiSummaryItemViewModel holding the entry, the adapter and
 * the position, and sets it on the row binding. It then fills the title with the summary converted
 * from HTML to text, clipped to three lines with a black, underlined Read more/Read less toggle.
 * clearSelection resets selectedPosition and redraws every row.
 */
package app.aisummary

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.aisummary2.AiSummaryItemViewModel
import com.devs.readmoreoption.ReadMoreOption
import com.valnenia.seeker.views.R
import app.databinding.SectionBinding
import com.valnenia.seeker.views.model.aiSummary.AiSummaryData
import com.valnenia.seeker.views.utils.htmlToText

class AiSummaryOptionsAdapter(private val context: Context, private var items: List<AiSummaryData>?) :
    BindingRecyclerAdapter() {

    var selectedPosition: Int = RecyclerView.NO_POSITION
    var lastPosition: Int = -1

    lateinit var binding: SectionBinding
    lateinit var viewModel: AiSummaryItemViewModel

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_ai_choose_option
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        // binding and viewModel are overwritten on every bind, so they refer only to the most
        // recently bound row.
        binding = holder.binding as SectionBinding
        viewModel = AiSummaryItemViewModel(context, items!![position], this, position)
        binding.setData(viewModel)

        val readMoreOption = ReadMoreOption.Builder(context)
            .textLength(3, ReadMoreOption.TYPE_LINE)
            .moreLabel("Read more")
            .lessLabel("Read less")
            .moreLabelColor(Color.BLACK)
            .lessLabelColor(Color.BLACK)
            .labelUnderLine(true)
            .build()
        readMoreOption.addReadMoreTo(binding.titleText, htmlToText(items!![position].summary!!))
        return viewModel
    }


    fun clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

}
