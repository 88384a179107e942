/*
 * A RecyclerView adapter in which each row uses the same layout and is bound to a new
 * LanguageChangePresenter. The presenter is built from the row's item, its holder and the
 * screenName flag.
 */
package changelanguage

import android.content.Context
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.language.settings.LanguageChangePresenter
import com.valnenia.seeker.views.R
import app.databinding.RowItemChangeLanguageBinding
import com.valnenia.seeker.views.model.changelanguage.ChangeLanguageModel

class ChangeLanguageAdapter(private val context: Context, private val items: List<ChangeLanguageModel>, private val screenName: Boolean) : BindingRecyclerAdapter() {
    private lateinit var viewModel: LanguageChangePresenter
    private lateinit var binding: RowItemChangeLanguageBinding

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_item_change_language
    }

    /**
     * A new presenter is created on every bind. The viewModel and binding fields hold only the
     * most recently bound row's objects.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        viewModel = LanguageChangePresenter(context, items[position], holder, screenName)
        binding = holder.binding as RowItemChangeLanguageBinding
        binding.viewModel = viewModel
        return viewModel
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
