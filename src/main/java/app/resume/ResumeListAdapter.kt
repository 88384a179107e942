/*
 * Shows each Resume as a list row with its name, last update time, default badge, completion bar
 * and share stats, and reports row taps through a FieldListener. onBindViewHolder reads the list
 * given to setResumes by position. The constructor listener is copied into the nullable listener
 * field when a view holder is created, and the two tap handlers then forward a "more" or
 * "make_default" event together with the tapped Resume.
 */
package app.resume

import android.content.Context
import android.graphics.PorterDuff
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callback.FieldListener
import app.databinding.ItemResumeBinding
import app.startup.DateUtils
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Resume
import kotlin.math.roundToInt

class ResumeListAdapter(
    private val context: Context,
    private val clickListener: FieldListener
) : RecyclerView.Adapter<ResumeListAdapter.ResumeViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setResumes is called.
     */
    private var resumes: List<Resume> = ArrayList()

    /**
     * Stays null until onCreateViewHolder copies clickListener into it; the tap handlers skip the
     * call while it is null.
     */
    private var listener: FieldListener? = null

    inner class ResumeViewHolder(val binding: ItemResumeBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the given list itself, not a copy; nothing here tells the RecyclerView to redraw.
     */
    fun setResumes(dataSet: List<Resume>) {
        this.resumes = dataSet
    }

    override fun getItemCount(): Int {
        return resumes.size
    }

    override fun onBindViewHolder(holder: ResumeViewHolder, position: Int) {
        holder.binding.resumeNameText.text = resumes[position].resumeDisplayName
        // The updated label, a space, then updatedAt converted from the first date pattern into
        // the second.
        holder.binding.updatedOnText.text =
                context.getString(R.string.updated) + " " + DateUtils.reformatDate(
                        resumes[position].updatedAt,
                        "yyyy-MM-dd HH:mm:SS",
                        "d MMMM, yyyy, HH:mm"
                )
        // Comparing with true treats both false and null as not attached, so those rows show the
        // make-default link instead of the default icon and text.
        if (resumes[position].attached == true) {
            holder.binding.makeDefaultText.visibility = View.GONE
            holder.binding.defaultResumeIcon.visibility = View.VISIBLE
            holder.binding.defaultResumeText.visibility = View.VISIBLE
        } else {
            holder.binding.makeDefaultText.visibility = View.VISIBLE
            holder.binding.defaultResumeIcon.visibility = View.GONE
            holder.binding.defaultResumeText.visibility = View.GONE
        }
        holder.binding.moreIcon.setOnClickListener { onMoreClicked(position, it) }
        // Math.round rounds halves up, so a score of 69.5 shows "70%"; roundToInt on the next line
        // gives the bar the same whole number.
        holder.binding.percentageText.text =
                Math.round(resumes[position].completionScore).toString() + "%"
        updateProgress(holder, resumes[position].completionScore.roundToInt())
        holder.binding.makeDefaultText.setOnClickListener { onMakeDefaultClicked(position, it) }
        // Made visible again on every bind because a recycled row may have been hidden by the
        // final branch below.
        holder.binding.statsText.visibility = View.VISIBLE
        // Chooses the text by which counts are positive: for example, 5 views and 0 downloads
        // gives the views-only sentence, and both at 0 or below hides the line.
        if (resumes[position].sharedViewCount > 0 && resumes[position].downloadCount > 0) {
            holder.binding.statsText.text =
                    Html.fromHtml("Your shared resume link has <b>${resumes[position].sharedViewCount}</b> views and <b>${resumes[position].downloadCount}</b> downloads")
        } else if (resumes[position].sharedViewCount > 0 && resumes[position].downloadCount <= 0) {
            holder.binding.statsText.text =
                    Html.fromHtml("Your shared resume link has <b>${resumes[position].sharedViewCount}</b> views")
        } else if (resumes[position].sharedViewCount <= 0 && resumes[position].downloadCount > 0) {
            holder.binding.statsText.text =
                    Html.fromHtml("Your shared resume link has <b>${resumes[position].downloadCount}</b> downloads")
        } else {
            holder.binding.statsText.visibility = View.GONE
        }
    }

    /**
     * Sends the Resume at the position captured when the row was bound; the view argument is not
     * used.
     */
    private fun onMoreClicked(position: Int, view: View) {
        listener?.onFieldSet("more", resumes[position])
    }

    private fun onMakeDefaultClicked(position: Int, view: View) {
        listener?.onFieldSet("make_default", resumes[position])
    }

    /**
     * A value of 70 or less tints the bar orange and anything above tints it green (70 is orange,
     * 71 is green), and then the bar value is set.
     */
    private fun updateProgress(holder: ResumeViewHolder, progress: Int) {
        if (progress <= 70) {
            holder.binding.progress.progressDrawable.setColorFilter(
                    ContextCompat.getColor(
                            holder.binding.progress.context,
                            R.color.progress_bar_orange
                    ), PorterDuff.Mode.SRC_IN
            )
        } else {
            holder.binding.progress.progressDrawable.setColorFilter(
                    ContextCompat.getColor(
                            holder.binding.progress.context,
                            R.color.progress_bar_green
                    ), PorterDuff.Mode.SRC_IN
            )
        }
        holder.binding.progress.progress = progress
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResumeViewHolder {
        val binding = ItemResumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.listener = clickListener
        return ResumeViewHolder(binding)
    }
}
