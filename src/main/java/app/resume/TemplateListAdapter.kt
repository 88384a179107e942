/*
 * Lists resume Templates as image cards, keeps one card highlighted as selected and reports the
 * chosen Template through a FieldListener. onBindViewHolder loads each preview image and paints
 * the accent background only on the row whose position equals selectedPosition. onTemplateClicked
 * repaints the previous holder white and the tapped one accent, then stores both the holder and
 * the position, so that later binds keep the same highlight.
 */
package app.resume

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callback.FieldListener
import app.config.getCurrentBuildType
import app.config.resolveConfig
import app.databinding.ItemResumeTemplateBinding
import com.bumptech.glide.Glide
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Templates

class TemplateListAdapter(
    private val context: Context,
    private val clickListener: FieldListener
) : RecyclerView.Adapter<TemplateListAdapter.TemplateViewHolder>() {
    private var templates: ArrayList<Templates> = ArrayList()

    private var listener: FieldListener? = null

    /**
     * The holder last painted as selected, so a click can clear its highlight without a rebind.
     */
    private var selectedHolder: TemplateViewHolder? = null

    /**
     * NO_POSITION matches no row, so no card is highlighted until the first click.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    inner class TemplateViewHolder(val binding: ItemResumeTemplateBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Stores the given list reference as is, without notifying the RecyclerView.
     */
    fun setTemplates(dataSet: ArrayList<Templates>) {
        this.templates = dataSet
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        // drop(1) removes the first character of imagePath before appending it to the configured
        // base URL; for example, "/a.png" becomes "a.png".
        loadImage(resolveConfig(getCurrentBuildType()).imageBaseUrl() + templates[position].imagePath.drop(1), holder.binding)
        holder.binding.root.setOnClickListener { onTemplateClicked(holder, position, it) }
        if (position == selectedPosition) {
            holder.binding.mLayoutSelection.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_bg_accent)
            // Re-records the holder because recycling may now show the selected position in a
            // different holder.
            selectedHolder = holder
        } else {
            holder.binding.mLayoutSelection.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_white_bg)
        }
    }

    private fun loadImage(url: String?, binding: ItemResumeTemplateBinding) {
        if (url != null) {
            // Glide loads the image asynchronously into mImage; an exception thrown while the
            // request is being set up is caught and ignored, and the view is left as it was.
            try {
                Glide.with(this.context)
                        .asDrawable()
                        .load(url)
                        .into(binding.mImage)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding =
                ItemResumeTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.listener = clickListener
        return TemplateViewHolder(binding)
    }

    private fun onTemplateClicked(holder: TemplateViewHolder, position: Int, view: View) {
        // Only the stored holder is cleared; other rows get their white background when they are
        // bound again.
        if (selectedHolder != null) {
            selectedHolder!!.binding.mLayoutSelection.background =
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_white_bg
                    )
        }
        holder.binding.mLayoutSelection.background =
                ContextCompat.getDrawable(
                        context,
                        R.drawable.rounded_bg_accent
                )
        selectedHolder = holder
        selectedPosition = position
        // Null only before the first view holder has been created.
        if (listener != null)
                listener!!.onFieldSet("resume_template_selection", templates[position])
    }
}
