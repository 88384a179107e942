/*
 * Feeds a RecyclerView from the caller's mutable list of jobs. For each row it picks a layout and,
 * when the row is bound, builds a view model for that row. Rows come in four kinds: feedback rows
 * (itemViewType 3), loading rows (the last row while a load is pending, or itemViewType 4), ad
 * rows (type "ADVERTISEMENT") and job cards. The add, remove and replace methods change the list
 * and then notify the adapter. addLoadingItem and removeLoadingItem bracket a page load with a
 * placeholder job whose kiwiJobId is "-1".
 */
package app.joblisting

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.jobalert2.JobListingState
import app.jobalert2.RelevanceFeedbackViewModel
import app.databinding.RatingBarBinding
import app.databinding.RelativeBindingBase
import app.databinding.ProfileDetailsBinding
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import org.greenrobot.eventbus.EventBus
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.joblisting.Filters
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getThemeAttrData
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import job.listing.item.JobItemViewModel
import app.jobapply.JobApplyHelper
import java.util.Observable

class JobListingAdapter2 : BindingRecyclerAdapter {
    val context: Context
    /**
     * The caller's list is kept by reference, so the caller and the adapter share one list; any
     * change made outside these methods needs its own notify call.
     */
    val items: MutableList<Job>
    /**
     * Like the next four fields, this is overwritten on each bind, so it only ever refers to the
     * row bound most recently.
     */
    private var jobItemViewModel: JobItemViewModel? = null
    private var feedbackViewModel: RelevanceFeedbackViewModel? = null
    private var adViewModel: JobListingState? = null
    private var binding: ViewDataBinding? = null
    private var viewModel: Observable? = null
    private val progressVis: ObservableInt
    val screenName: String
    val currentScreenName: String
    private val fromScreen: String
    private val filters: Filters?
    private var loadingPending = false
    var loadMore = false
    var listener: JobApplyHelper? = null
    /**
     * jobId, pageNo and pageSize stay 0 unless a constructor that takes them is used; they are
     * only passed on to JobItemViewModel.
     */
    private var jobId: Long = 0
    private var pageNo = 0
    private var pageSize = 0
    private val sectionName: String
    var sectionTitle = ""
    /**
     * Starts empty and is handed to every JobItemViewModel built for a job card.
     */
    val filterMap = HashMap<String, String>()
    var masterData: MutableList<MasterDataItem> = ArrayList()
    val pendingJobs: MutableList<Job> = ArrayList()
    /**
     * Can be replaced at bind time by JobListingActivity.currentSearchTag when that tag is
     * non-empty.
     */
    private var srcName = ""
    private var splrName = ""

    constructor(context: Context, items: MutableList<Job>, progressVis: ObservableInt,
                screenName: String, currentScreenName: String, fromScreen: String,
                allFilter: Filters?, sectionName: String = "") : super() {
        this.context = context
        this.items = items
        this.progressVis = progressVis
        this.screenName = screenName
        this.currentScreenName = currentScreenName
        this.fromScreen = fromScreen
        this.filters = allFilter
        this.sectionName = sectionName
    }

    /**
     * Delegates to the primary constructor, then records jobId; sectionName is forwarded.
     */
    constructor(context: Context, items: MutableList<Job>,
                progressVis: ObservableInt, screenName: String,
                jobId: Long, currentScreenName: String, fromString: String, allFilter: Filters, sectionName: String = "") : this(context, items, progressVis, screenName, currentScreenName, fromString, allFilter, sectionName) {
        this.jobId = jobId
    }

    /**
     * Delegates without sectionName, so sectionName stays "".
     */
    constructor(context: Context, items: MutableList<Job>,
                progressVis: ObservableInt, screenName: String,
                jobId: Long, pageNo: Int, pageSize: Int, currentScreenName: String, fromString: String, allFilter: Filters?, filter: HashMap<String, String>? = null) : this(context, items, progressVis, screenName, currentScreenName, fromString, allFilter) {
        this.jobId = jobId
        this.pageNo = pageNo
        this.pageSize = pageSize
    }

    /**
     * Stores the source and splr names passed to job view models; srcName can still be replaced by
     * the search tag when a row is bound.
     */
    constructor(context: Context, items: MutableList<Job>,
                progressVis: ObservableInt, screenName: String,
                currentScreenName: String, fromScreen: String, allFilter: Filters?, sourceName: String, splName: String, filter: HashMap<String, String>?) : this(context, items, progressVis, screenName, currentScreenName, fromScreen, allFilter) {
        this.srcName = sourceName
        this.splrName = splName
    }

    fun getViewModel(): Observable? {
        return viewModel
    }

    fun setViewModel(viewModel: Observable) {
        this.viewModel = viewModel
    }

    /**
     * Only position selects the row, so a negative index, such as -1 from indexOf, does nothing.
     */
    fun removeItem(item: Job, position: Int) {
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeJob(job: Job?) {
        if (job != null) {
            // indexOf matches by equals and finds the first match; a job not in the list gives -1
            // and nothing is removed.
            val position = items.indexOf(job)
            if (position >= 0) {
                items.removeAt(position)
                notifyItemRemoved(position)
                if (items.size == 0) {
                    // Tells the screen that the list has become empty.
                    EventBus.getDefault().post(EmptyEvent(1))
                }
            }
            // Runs even when the job was not found, so the whole list is redrawn in every non-null
            // case.
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the loading flag first, so the last row stops using the loading layout even if no
     * placeholder is found.
     */
    fun removeLoadingItem() {
        loadingPending = false
        if (items.size != 0) {
            val position = items.size - 1
            val job = items[position]
            // For example, with [A, B, placeholder] the position is 2 and kiwiJobId is "-1", so
            // the placeholder is removed; if the last item is a real job, the list is left
            // unchanged.
            if (job.kiwiJobId.equals("-1", false)) removeItem(job, position)
        }
        notifyDataSetChanged()
    }

    fun replaceItems(job: List<Job>?) {
        // A null argument leaves the list untouched, while an empty list clears it.
        if (job != null) {
            items.clear()
            items.addAll(job)
            notifyDataSetChanged()
        }
    }

    fun removeFeedbackItems() {
        // Matches are gathered first and removed afterwards, so the list is never changed while
        // the loop is iterating over it.
        val feedbackJobs = ArrayList<Job>()
        for (job in items) {
            if (job.itemViewType != null && job.itemViewType == 3) {
                feedbackJobs.add(job)
            }
        }
        items.removeAll(feedbackJobs)
        notifyDataSetChanged()
    }

    /**
     * Returns a new list without feedback rows and leaves items unchanged.
     */
    val filteredJobs: List<Job>
        get() {
            val jobs = ArrayList<Job>()
            jobs.addAll(items)
            for (job in items) {
                if (job.itemViewType != null && job.itemViewType == 3) {
                    jobs.remove(job)
                }
            }
            return jobs
        }

    override fun getLayoutIdForPosition(position: Int): Int {
        // The feedback check comes first, so a feedback row in the last position keeps its layout
        // even while loading is pending.
        return if (items[position].itemViewType != null && items[position].itemViewType == 3) {
            R.layout.item_feedback_job
        } else if (position == items.size - 1 && loadingPending || items[position].itemViewType != null && items[position].itemViewType == 4) {
            R.layout.row_item_loading_recycler
        } else if (items[position].type.equals("ADVERTISEMENT", false)) {
            R.layout.row_item_ad_listing
        } else {
            R.layout.row_item_job_listing_new
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The branch taken depends on the class of the holder's binding; the view model is returned,
     * or null for any other binding.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        this.binding = holder.binding
        // The search tag is read from JobListingActivity on each bind, so it overrides the source
        // name given to the constructor.
        if (JobListingActivity.currentSearchTag.length > 0) {
            srcName = JobListingActivity.currentSearchTag
        }
        if (binding is ProfileDetailsBinding) {
            // Copies applied, viewed and saved state held in HomeActivity into the Job itself, so
            // the flags persist on the item after binding.
            if (HomeActivity.getJobIds().contains(items[position].jobId)) items[position].isApplied = "true"
            if (HomeActivity.notificationIds.contains(items[position].jobId)) items[position].isViewed = "true"
            // A map value of true becomes "true" and false becomes "false"; a job missing from the
            // map keeps its current isSaved.
            if (HomeActivity.getSavedJobsMap().containsKey(items[position].jobId)) items[position].isSaved = if (HomeActivity.getSavedJobsMap()[items[position].jobId]!!) "true" else "false"
            jobItemViewModel = JobItemViewModel(context, items[position],
                    jobId, position, this, progressVis, screenName, pageNo, pageSize, currentScreenName, fromScreen, srcName, splrName, filterMap, sectionName)
            (binding as ProfileDetailsBinding).setViewModel(jobItemViewModel)
            // A null or empty micrositeUrl gives the light grey subtitle; any other value gives
            // the accent colour.
            if (if (items[position].micrositeUrl == null) true else items[position].micrositeUrl!!.isEmpty()) (binding as ProfileDetailsBinding).subtitleText.setTextColor(getThemeAttrData(context, R.attr.lightGreyText)) else (binding as ProfileDetailsBinding).subtitleText.setTextColor(getThemeAttrData(context, com.language.R.attr.colorAccent))
            return jobItemViewModel
        } else if (binding is RatingBarBinding) {
            // The row's resultsID must be non-null, since !! throws otherwise.
            feedbackViewModel = RelevanceFeedbackViewModel(this.context, items, items[position],
                    position, this, progressVis, items[position].resultsID!!, currentScreenName, fromScreen)
            (binding as RatingBarBinding).setModel(feedbackViewModel)
            ((binding as RatingBarBinding).ratingBar.progressDrawable as LayerDrawable).getDrawable(0).setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.rating_sel), BlendModeCompat.SRC_ATOP))
            return feedbackViewModel
        } else if (binding is RelativeBindingBase) {
            adViewModel = JobListingState(this.context, items, items[position],
                    position, this)
            (binding as RelativeBindingBase).setViewModel(adViewModel)
            // A new ad view is created on every bind of an ad row.
            val adView = AdManagerAdView(context)

            // Create an ad request.
            val adRequest = AdManagerAdRequest.Builder().build()

            // Set the adSize and adUnitId for the AdView.
            adView.setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER)
            // The unit id is read from stored preferences and defaults to an empty string.
            adView.setAdUnitId(MonsterPreferences.getInstance(context).getStringWithDefault("AdsUnitIdSRPAndroid", "").toString())
            val mainLayout = (binding as RelativeBindingBase).mainLayout
            // Walks the children backwards so that removeViewAt does not shift the children still
            // to be visited; this clears ad views left by an earlier bind of a recycled holder.
            for (i in mainLayout.childCount - 1 downTo 0) {
                val child = mainLayout.getChildAt(i)
                if (child is AdManagerAdView) {
                    child.destroy()
                    mainLayout.removeViewAt(i)
                }
            }
            mainLayout.addView(adView)
            adView.loadAd(adRequest)
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    Log.v("AD", "ad finishes loading.")
                    // The ad is shown only once it has loaded.
                    adView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    Log.v("AD", "ad request fails")
                    // A failed request hides the view, so it takes no space in the row.
                    adView.visibility = View.GONE
                }

                override fun onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    Log.v("AD", "ad opens an overlay that covers the screen")
                }

                override fun onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    Log.v("AD", "user clicks on an ad")
                    // Each ad click is reported as a banner click, tagged with the current screen
                    // name.
                    AnalyticsTrackingUtils.getTrackerProvider(context).trackBannerSectionClicked("adBanner", "Yes", currentScreenName)
                }

                override fun onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    Log.v("AD", "app after tapping on an ad")
                }
            })
            return adViewModel
        } else return null
    }

    fun addJob(job: Job) {
        items.add(job)
        // Notifies the insertion at the new last index.
        notifyItemInserted(items.size - 1)
    }

    fun addJobs(jobs: List<Job>?) {
        // Each job is inserted one at a time; a null or empty list skips the loop and only the
        // full redraw below runs.
        if (jobs != null && !jobs.isEmpty()) for (job in jobs) addJob(job)
        notifyDataSetChanged()
    }

    fun addLoadingItem() {
        // The flag is set before the placeholder is added, so the new last row binds with the
        // loading layout.
        loadingPending = true
        val job = Job()
        // The "-1" id is the marker removeLoadingItem checks before removing the last row.
        job.kiwiJobId = "-1"
        addJob(job)
        notifyDataSetChanged()
    }

    /**
     * Flips isSaved between "true" and "false" according to its current value; a job not in the
     * list, or a null one, changes nothing.
     */
    fun toggleSaved(job: Job?) {
        if (job != null) {
            if (isJobSaved(job)) {
                val position = items.indexOf(job)
                if (position >= 0) {
                    items[position].isSaved = "false"
                    notifyItemChanged(position)
                }
            } else {
                val position = items.indexOf(job)
                if (position >= 0) {
                    items[position].isSaved = "true"
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * @return whether the job is marked as saved, ignoring case.
     */
    fun isJobSaved(info: Job): Boolean {
        return info.isSaved.equals("true", true)
    }

    /**
     * Returns the live items list, not a copy, unlike filteredJobs.
     */
    val jobList: List<Job>
        get() = items
}
