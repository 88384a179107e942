/*
 * Backs a RecyclerView list built from one list of Job rows, which can be relevance-feedback rows,
 * ad rows, job cards or a trailing loading row. getLayoutIdForPosition picks a layout for each
 * position. getItemForPosition then checks which binding class it was given and builds the
 * matching view model for that row. Before a job card is bound, its applied, viewed and saved
 * flags are first refreshed from HomeActivity's static collections. The loading footer is a blank
 * Job with kiwiJobId "-1" plus the loadingRowAdded flag, so addLoadingFooter and
 * removeLoadingFooter are meant to be called in pairs.
 */
package app.joblisting

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.jobalert2.JobCardViewModel
import app.jobalert2.JobListingState
import app.jobalert2.RelevanceFeedbackViewModel
import app.jobapply.JobApplyHelper
import com.valnenia.seeker.views.R
import app.databinding.RatingBarBinding
import app.databinding.RelativeBindingBase
import app.databinding.RowItemJobListingBinding
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.UtilsKt
import com.valnenia.seeker.views.view.customviews.swipe.SwipeLayoutManager
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.Observable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * items is changed in place and never copied, so the caller's list sees every add and remove.
 * context is cast to AppCompatActivity when save labels are coloured, so it must be such an
 * activity.
 */
class JobListingAdapter(
    val context: Context,
    val items: MutableList<Job>,
    private val progressVis: ObservableInt,
    val screenName: String,
    val currentScreenName: String,
    private val fromScreen: String,
    private var allFilter: Filters?
) : BindingRecyclerAdapter() {

    /**
     * The view models created by the latest bind of each row kind; every bind replaces them.
     */
    private var cardViewModel: JobCardViewModel? = null
    private var feedbackPresenter: RelevanceFeedbackViewModel? = null
    private var adPresenter: JobListingState? = null
    private var mBinding: ViewDataBinding? = null
    var observable: Observable? = null
        private set
    /**
     * True from addLoadingFooter until removeLoadingFooter; while set, the last position is given
     * the loading layout whatever Job it holds.
     */
    private var loadingRowAdded = false
    var jobListingListener: JobApplyHelper? = null
    /**
     * Swipe layouts are registered and later locked, unlocked or closed under the job id as a
     * string.
     */
    private val swipeStateManager = SwipeLayoutManager()

    /**
     * anchor, rowFlags and rowFlagsExtra are never reassigned in this class, so every
     * JobCardViewModel receives 0 for them.
     */
    private var anchor: Long = 0
    private var rowFlags = 0
    private var rowFlagsExtra = 0
    /**
     * Takes JobListingActivity.currentSearchTag whenever that tag is non-empty; otherwise it keeps
     * the last value it held.
     */
    private var listingOrigin: String = ""

    val keyword = ""
    /**
     * One map instance is handed to every JobCardViewModel, so all cards share it.
     */
    private val jobIcon = HashMap<String, String>()
    private val filterModelBucketList: List<MasterDataItem> = ArrayList()
    private val hideJobs: List<Job> = ArrayList()

    private var searchTag: String = ""

    /**
     * A null list leaves items untouched; otherwise the whole list is replaced and fully redrawn.
     */
    fun replaceJobs(jobInfos: List<Job>?) {
        jobInfos?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Matching rows are collected first and removed afterwards, because removing from items while
     * iterating it would throw ConcurrentModificationException.
     */
    fun removeFeedbackItems() {
        val feedbackRows: MutableList<Job> = ArrayList()
        for (job in items) {
            if (job.itemViewType == 3) {
                feedbackRows.add(job)
            }
        }
        items.removeAll(feedbackRows)
        notifyDataSetChanged()
    }

    /**
     * Builds a new list each time; items itself keeps its feedback rows.
     */
    val jobsWithoutFeedback: List<Job>
        get() {
            val filteredList: MutableList<Job> = ArrayList()
            filteredList.addAll(items)
            for (job in items) {
                if (job.itemViewType == 3) {
                    filteredList.remove(job)
                }
            }
            return filteredList
        }

    /**
     * The order of checks decides conflicts: a feedback row wins even at the last position, and
     * the loading row wins over an ad. Example: with 10 items and the footer added, position 9
     * gets row_item_loading_recycler.
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        // view type 3 marks a relevance-feedback row
        return if (items[position].itemViewType == 3) {
            R.layout.item_feedback_job
        } else if (position == items.size - 1 && loadingRowAdded) {
            R.layout.row_item_loading_recycler
        } else if (items[position].type?.contains("ADVERTISEMENT") == true) {
            R.layout.row_item_ad_listing
        } else {
            R.layout.row_item_job_listing
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the view model bound to the row, or null when the binding is none of the three
     * handled classes.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        mBinding = holder.binding
        if (JobListingActivity.currentSearchTag.isNotEmpty()) {
            listingOrigin = JobListingActivity.currentSearchTag
        }
        // Applied and viewed are only ever switched to "true" here, never back. The saved-jobs
        // map, when it has the id, sets isSaved to either "true" or "false".
        if (mBinding is RowItemJobListingBinding) {
            if (HomeActivity.getJobIds().contains(items[position].jobId)) {
                items[position].isApplied = "true"
            }

            if (HomeActivity.notificationIds.contains(items[position].jobId)) {
                items[position].isViewed = "true"
            }

            if (HomeActivity.getSavedJobsMap().containsKey(items[position].jobId)) {
                items[position].isSaved = if (HomeActivity.getSavedJobsMap()[items[position].jobId]!!) "true" else "false"
            }
            swipeStateManager.setExclusive(true)
            val awesomecard = mBinding as RowItemJobListingBinding
            // Registering under the job id lets the lock, unlock and close calls below find this
            // layout by the same key.
            swipeStateManager.bindLayout(
                awesomecard.srlMainLayout,
                items[position].jobId.toString()
            )
            val job = items[position]
            val rvSkill = awesomecard.rvSkill
            cardViewModel = JobCardViewModel(
                context,
                job,
                anchor,
                position,
                this,
                progressVis,
                screenName,
                rowFlags,
                rowFlagsExtra,
                currentScreenName,
                fromScreen,
                listingOrigin,
                searchTag,
                rvSkill,
                awesomecard.srlMainLayout,
                jobIcon
            )
            awesomecard.setViewModel(cardViewModel)
            // Forces the swipe layout to the full screen width. If it has no layout params yet,
            // new LinearLayout params are created with wrap-content height.
            if (awesomecard.srlMainLayout.getLayoutParams() != null) {
                awesomecard.srlMainLayout.layoutParams.width = UtilsKt.screenWidth
                awesomecard.srlMainLayout.requestLayout()
            } else {
                awesomecard.srlMainLayout.layoutParams = LinearLayout.LayoutParams(
                    UtilsKt.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            if (awesomecard.srlMainLayout.isOpened) {
                AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                    "search_screen",
                    "swipe_right",
                    ""
                )
            }
            // For drag edge value 2, the card gets margins of 0, 10, 10, 10 pixels (left, top,
            // right, bottom).
            if (awesomecard.srlMainLayout.getDragEdge() == 2) {
                val params = awesomecard.mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 10, 10, 10)
                awesomecard.mainLayout.layoutParams = params
            }
            // The match ignores case, so "TRUE" counts as saved, while null or any other value
            // shows the unsaved icon and grey text.
            if ("true".equals(items[position].isSaved, ignoreCase = true)) {
                awesomecard.saveIcon.setImageResource(R.drawable.ic_new_saved)
                awesomecard.saveText.text =context.resources.getString(R.string.saved)
                awesomecard.saveText.setTextColor(
                    UtilsKt.resolveThemeAttr(
                        context as AppCompatActivity,
                        R.attr.textColorTheme
                    )
                )
            } else {
                awesomecard.saveIcon.setImageResource(R.drawable.ic_new_unsaved)
                awesomecard.saveText.text =context.resources.getString(R.string.save)
                awesomecard.saveText.setTextColor(
                    UtilsKt.resolveThemeAttr(
                        context as AppCompatActivity,
                        R.attr.textColorLightGrey
                    )
                )
            }
            // Applied jobs get their swipe locked. Every bind then ends with the layout closed, so
            // a recycled holder does not keep the previous row's open state.
            if ("true".equals(items[position].isApplied, ignoreCase = true)) {
                swipeStateManager.lockLayouts(items[position].jobId.toString())
            } else {
                swipeStateManager.unlockLayouts(items[position].jobId.toString())
            }
            swipeStateManager.closeLayout(items[position].jobId.toString())
            return cardViewModel
        } else if (mBinding is RatingBarBinding) { // rating bar rendering
            val feedbackBinding = mBinding as RatingBarBinding
            val job = items[position]
            // resultsID!! throws NullPointerException if a feedback row has no resultsID.
            val resultsID = items[position].resultsID
            feedbackPresenter = RelevanceFeedbackViewModel(
                context,
                items,
                job,
                position,
                this,
                progressVis,
                resultsID!!,
                currentScreenName,
                fromScreen
            )
            feedbackBinding.setModel(feedbackPresenter)
            // Only layer 0 of the rating bar's progress drawable is tinted; the cast fails unless
            // that drawable is a LayerDrawable.
            val stars = feedbackBinding.ratingBar.progressDrawable as LayerDrawable
            stars.getDrawable(0).colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, R.color.rating_sel),
                BlendModeCompat.SRC_ATOP
            )
            return feedbackPresenter
        } else if (mBinding is RelativeBindingBase) {
            val awesomecard = mBinding as RelativeBindingBase
            val job = items[position]
            adPresenter = JobListingState(context, items, job, position, this)
            awesomecard.setViewModel(adPresenter)
            // Walks the children from last to first so that removeViewAt does not shift the
            // indexes still to be visited. This destroys ad views left by an earlier bind of a
            // recycled holder, so the row holds one ad.
            for (i in awesomecard.mainLayout.childCount - 1 downTo 0) {
                val oldAd = awesomecard.mainLayout.getChildAt(i)
                if (oldAd is AdManagerAdView) {
                    oldAd.destroy()
                    awesomecard.mainLayout.removeViewAt(i)
                }
            }
            val adView = AdManagerAdView(context)
            val adRequest = AdManagerAdRequest.Builder().build()
            // The request accepts either LARGE_BANNER or BANNER.
            adView.setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER)
            // The ad unit id comes from preferences and defaults to an empty string.
            adView.setAdUnitId(MonsterPreferences.get(context).getStringWithDefault("AdsUnitIdSRPAndroid", "").toString())
            awesomecard.mainLayout.addView(adView)
            adView.loadAd(adRequest)
            // A failed load hides the ad view with GONE so it takes no space, and a later
            // successful load makes it visible again. Clicks are sent to analytics with the
            // current screen name.
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    Log.v("AD", "ad finishes loading.")
                    adView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.v("AD", "ad request fails")
                    adView.visibility = View.GONE
                }

                override fun onAdOpened() {
                    Log.v("AD", "ad opens an overlay that covers the screen")
                }

                override fun onAdClicked() {
                    AnalyticsTrackingUtils.getInstance(context).trackBannerSectionClicked("adBanner", "Yes", currentScreenName)
                }

                override fun onAdClosed() {
                    Log.v("AD", "app after tapping on an ad")
                }
            })
            return adPresenter
        }
        return null
    }

    /**
     * Appends to the end of the list and notifies a single insertion at the new last index.
     */
    fun addJob(item: Job) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Null or empty input does nothing; otherwise each job is appended and notified as its own
     * insertion.
     */
    fun addJobs(jobInfos: List<Job>?) {
        jobInfos?.let {
            it.let {
                if(it.isNotEmpty()) {
                    for (jobInfo in it) {
                        addJob(jobInfo)
                    }
                }
            }
        }
    }

    /**
     * The blank Job's kiwiJobId "-1" is the marker that removeLoadingFooter looks for.
     */
    fun addLoadingFooter() {
        loadingRowAdded = true
        val info = Job()
        info.kiwiJobId = "-1"
        addJob(info)
    }

    /**
     * The new value is the opposite of the passed job's own flag. It is written to the list
     * element found by indexOf, which compares by equals. If no element matches, nothing changes
     * and no row is redrawn.
     */
    fun toggleSaved(jobInfo: Job?) {
        jobInfo?.let {
            if (isSaved2(it)) {
                val position = items.indexOf(it)
                if (position >= 0) {
                    items[position]?.isSaved = "false"
                    notifyItemChanged(position)
                }
            } else {
                val position = items.indexOf(it)
                if (position >= 0) {
                    items[position]?.isSaved = "true"
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * True only for "true" in any case; null gives false.
     */
    fun isSaved2(info: Job): Boolean {
        val saved = info.isSaved
        return "true".equals(saved, ignoreCase = true)
    }

    /**
     * Removal is by index alone; any negative position such as an indexOf miss of -1 is ignored,
     * and a position at or past the list size throws.
     */
    fun removeJobAt(item: Job, deleteJobPosition: Int) {
        if (deleteJobPosition > -1) {
            items.removeAt(deleteJobPosition)
            notifyItemRemoved(deleteJobPosition)
        }
    }

    /**
     * The flag is cleared first, so it resets even when the last row is not the footer. That row
     * is removed only if its kiwiJobId is "-1".
     */
    fun removeLoadingFooter() {
        loadingRowAdded = false
        if (items.size != 0) {
            val position = items.size - 1
            val info = items[position]
            if ("-1" == info?.kiwiJobId) {
                removeJobAt(info, position)
            }
        }
    }

}
