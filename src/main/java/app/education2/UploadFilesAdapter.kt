/*
 * Shows every upload file model as one row using the same layout. Each bind wraps the model, its
 * position and the shared upload action in a new ResumeUploadItem and sets it on the row binding.
 * It also stores that item in viewModel, which therefore holds only the last bound row's item.
 */
package app.education2

import android.content.Context
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.UploadFileModel
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.RowItemUploadFilesBinding
import employment2.ResumeUploadItem
import employment2.ResumeUploadPresenter

class UploadFilesAdapter(
    private val context: Context,
    private var items: List<UploadFileModel>,
    private var uploadAction: ResumeUploadPresenter.UploadAction
) : BindingRecyclerAdapter() {

    lateinit var viewModel: ResumeUploadItem

    override fun getLayoutIdForPosition(pos: Int): Int {
        return R.layout.row_item_upload_files
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemForPosition(holder: BindingViewHolder, pos: Int): Any {
        viewModel = ResumeUploadItem(context, items[pos], pos, uploadAction)
        (holder.binding as RowItemUploadFilesBinding).viewModel = viewModel
        return viewModel
    }
}
