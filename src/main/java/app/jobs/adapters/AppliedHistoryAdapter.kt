/*
 * Shows up to five job cards, building a new JobCardViewModel for each row as it is bound. Before
 * a card is built, getItemForPosition copies the applied, viewed and saved state for that job from
 * HomeActivity's shared collections onto the Job, so those collections must be filled before
 * binding for the card to reflect them. The adapter passes itself to every view model as the
 * JobCardHost, which gives the cards access to listener, pageTitle, toggleSaved and isSaved. Saved
 * state lives on each Job as the string "true" or "false", and toggleSaved refreshes only the
 * affected row.
 */
package app.jobs.adapters

import android.content.Context
import android.view.MotionEvent

import androidx.databinding.ViewDataBinding

import java.util.Observable

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder

import app.home.JobCardViewModel
import app.home.JobCardHost
import app.jobapply.JobApplyHelper

import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity

/**
 * The init block swaps items for a new list of at most five entries, so later changes to the
 * caller's list are not seen here, but the Job objects are shared and flag writes reach the
 * caller's jobs.
 */
class AppliedHistoryAdapter(
        private val context: Context,
        private var items: MutableList<Job>,
        private var screenName: String,
        private var currentScreenName: String,
        private var fromScreen: String,
        private val sectionName: String = "") : BindingRecyclerAdapter(), JobCardHost {
    /**
     * Both hold only the most recently bound row and are overwritten on every bind.
     */
    private var viewModel: JobCardViewModel? = null
    private var binding: ViewDataBinding? = null

    /**
     * Nothing in this class assigns these, so the host always reports null and an empty title.
     */
    override var observable: Observable? = null
        private set
    override var pageTitle = ""
        private set
    private var extraParams: HashMap<String, String> = HashMap()
    override var listener: JobApplyHelper? = null
    /**
     * These are forwarded unchanged into every JobCardViewModel and start at 0.
     */
    private var timestamp: Long = 0
    private var startIndex: Int = 0
    private var endIndex: Int = 0
    /**
     * Set from the search tag at bind time; an empty tag leaves the previous value in place.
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
        return R.layout.item_recommended_applied_history
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the new view model, or null when the holder's binding is not an ItemLayoutBinding;
     * in that case no job flag is touched.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        binding = holder.binding
        // Example: with currentSearchTag "" the length is 0, so listingSource keeps whatever it
        // held from an earlier bind.
        val length = JobListingActivity.currentSearchTag.length
        if (length > 0) {
            listingSource = JobListingActivity.currentSearchTag
        }

        if (binding is app.databinding.ItemLayoutBinding) {
            // These checks only ever set flags to "true"; a job that leaves the applied or
            // notification set keeps its flag.
            if (HomeActivity.getJobIds().contains(items[position].jobId)) {
                items[position].isApplied = "true"
            }
            if (HomeActivity.notificationIds.contains(items[position].jobId)) {
                items[position].isViewed = "true"
            }
            // The map value decides: jobId mapped to false gives "false", mapped to true gives
            // "true", and an absent jobId leaves isSaved unchanged.
            if (HomeActivity.getSavedJobsMap().containsKey(items[position].jobId)) {
                items[position].isSaved = if (!HomeActivity.getSavedJobsMap()[items[position].jobId]!!) "false" else "true"
            }
            // The row's position is passed in, and this adapter is passed as the host.
            viewModel = JobCardViewModel(context, items[position], timestamp, position, this, screenName, startIndex, endIndex, currentScreenName, fromScreen, listingSource, referrer, extraParams, sectionName)
            (binding as app.databinding.ItemLayoutBinding).setViewModel(viewModel)
            // A job with a microsite URL gets the theme's colorAccent for its company name; an
            // empty or null URL gets the black_59566c attribute.
            if (items[position].micrositeUrl.isNullOrEmpty())
                (binding as app.databinding.ItemLayoutBinding).tvCompanyName.setTextColor(getThemeAttrData(context, R.attr.black_59566c))
            else
                (binding as app.databinding.ItemLayoutBinding).tvCompanyName.setTextColor(getThemeAttrData(context, com.language.R.attr.colorAccent))

            (binding as app.databinding.ItemLayoutBinding).llTag.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> // Disallow the parent to intercept touch events.
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    // On release the parent is still kept from intercepting; only a cancel hands
                    // touch handling back to it.
                    MotionEvent.ACTION_UP ->
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(false)
                    else -> {
                    }
                }
                // Returning false leaves the event unconsumed, so llTag still gets its own touch
                // handling.
                false
            }
            return viewModel
        }
        return null
    }

    /**
     * A null job, or one that indexOf (which relies on Job's equals) cannot find, is ignored;
     * otherwise the flag flips and only that row is rebound.
     */
    override fun toggleSaved(job: Job?) {
        if (job != null) {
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
     * The match ignores case, so "TRUE" counts as saved; any other value, "" included, does not.
     */
    override fun isSaved(info: Job): Boolean {
        return info.isSaved.equals("true", true)
    }
}
