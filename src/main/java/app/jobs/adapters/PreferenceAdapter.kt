/*
 * Shows up to five job cards in the item_recommended_preference layout, with one view model built
 * per bound row. The view model class is imported under the alias JobItemViewModel. Each bind
 * first updates the job's applied, viewed and saved strings from HomeActivity's static
 * collections, then wires the card to this adapter as its JobCardHost. A shared companion touch
 * handler keeps the parent list from taking over gestures that start in the chip scroller.
 * toggleSaved flips a job's saved string and rebinds only that row.
 */
package app.jobs.adapters

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.databinding.ViewDataBinding

import java.util.Observable

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder

import app.home.JobCardViewModel as JobItemViewModel
import app.home.JobCardHost
import app.jobapply.JobApplyHelper

import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity

/**
 * Only the first five jobs passed in are kept, as a new list, but flag changes are written to the
 * same Job objects the caller holds.
 */
class PreferenceAdapter(
        private val context: Context,
        private var items: MutableList<Job>,
        private var screenName: String,
        private var currentScreenName: String,
        private var fromScreen: String,
        private val sectionName: String = "") : BindingRecyclerAdapter(), JobCardHost {
    /**
     * Both are replaced on every bind, so they refer only to the last row bound.
     */
    private var viewModel: JobItemViewModel? = null
    private var binding: ViewDataBinding? = null

    /**
     * Neither is assigned within this class, so JobCardHost callers get null and "".
     */
    override var observable: Observable? = null
        private set
    override var pageTitle = ""
        private set

    companion object {
        /**
         * The handler is stateless and shared by every row.
         */
        private fun handleTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> // Disallow the parent to intercept touch events.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                // Release still blocks parent interception; only ACTION_CANCEL gives it back.
                MotionEvent.ACTION_UP ->
                    v.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(false)
                else -> {
                }
            }
            // Returning false does not consume the event, so the chip scroller still scrolls on
            // its own.
            return false
        }
    }

    /**
     * The same empty map instance is handed to every view model.
     */
    private var extraParams: HashMap<String, String> = HashMap()

    override var listener: JobApplyHelper? = null

    /**
     * Passed unchanged to each view model, so every card receives 0.
     */
    private var timestamp: Long = 0

    private var startIndex: Int = 0

    private var endIndex: Int = 0

    /**
     * Holds the last non-empty search tag seen at bind time.
     */
    private var listingSource = ""
    private var referrer = ""

    init {
        // Only the first five jobs are shown.
        items = items.take(5).toMutableList()
    }

    /**
     * Every position uses the same layout.
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_recommended_preference
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null, and leaves the job unchanged, when the holder's binding is not a
     * SectionLayoutBinding.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // An empty tag leaves listingSource as it was.
        val length = JobListingActivity.currentSearchTag.length
        if (length > 0) {
            listingSource = JobListingActivity.currentSearchTag
        }

        if (binding is app.databinding.SectionLayoutBinding) {
            // Flags here are only raised to "true" and never cleared.
            if (HomeActivity.getJobIds().contains(items[position].jobId)) {
                items[position].isApplied = "true"
            }
            if (HomeActivity.notificationIds.contains(items[position].jobId)) {
                items[position].isViewed = "true"
            }
            // Only a jobId present in the map rewrites isSaved, copying its Boolean as "true" or
            // "false".
            if (HomeActivity.getSavedJobsMap().containsKey(items[position].jobId)) {
                items[position].isSaved = if (!HomeActivity.getSavedJobsMap()[items[position].jobId]!!) "false" else "true"
            }
            // Built fresh for each bind, with the row's position and this adapter as host.
            viewModel = JobItemViewModel(context, items[position], timestamp, position, this, screenName, startIndex, endIndex, currentScreenName, fromScreen, listingSource, referrer, extraParams, sectionName)
            (binding as app.databinding.SectionLayoutBinding).setViewModel(viewModel)
            // The detail text takes colorAccent when micrositeUrl has content, and the
            // black_59566c attribute otherwise.
            if (items[position].micrositeUrl.isNullOrEmpty())
                (binding as app.databinding.SectionLayoutBinding).detailText.setTextColor(getThemeAttrData(context, R.attr.black_59566c))
            else
                (binding as app.databinding.SectionLayoutBinding).detailText.setTextColor(getThemeAttrData(context, com.language.R.attr.colorAccent))

            (binding as app.databinding.SectionLayoutBinding).chipScrollView.setOnTouchListener { v, event -> handleTouch(v, event) }
            // This is the object the base adapter receives for the row.
            return viewModel
        }
        return null
    }

    /**
     * A null job or one missing from items, matched by Job's equals, changes nothing; otherwise
     * only that row is notified.
     */
    override fun toggleSaved(job: Job?) {
        if (job != null) {
            // The current string, read case-insensitively, decides the direction of the flip.
            if (isSaved(job)) { // Remove from saved jobs.
                val idx = items.indexOf(job)
                if (idx >= 0) {
                    items[idx].isSaved = "false"
                    this.notifyItemChanged(idx)

                }
            } else { // Add to saved jobs.
                val idx = items.indexOf(job)
                if (idx >= 0) {
                    items[idx].isSaved = "true"
                    this.notifyItemChanged(idx)
                }

            }
        }
    }

    /**
     * The check ignores case; anything but "true" means not saved.
     */
    override fun isSaved(info: Job): Boolean {
        return info.isSaved.equals("true", true)
    }
}
