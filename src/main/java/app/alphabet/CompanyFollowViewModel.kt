/*
 * Backs one company card in a companies list: it copies a CompanyRequriterModel into data-binding
 * observables at construction, and reacts to taps on the card and on its follow button. A follow
 * tap goes through onFollowClick, which checks for a stored user and reads the button's current
 * text to choose follow or unfollow. toggleFollow then calls the API, and on success
 * onFollowChanged updates HomeActivity.companyFollowMap, the adapter and the button styling
 * through updateFollowState. A card tap builds a Job carrying the company's fields and opens the
 * company detail screen, and the caller-supplied progress observable is toggled around each
 * request.
 */
package app.alphabet

import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.CompanyRequriterModel
import com.valnenia.seeker.views.model.common.jobinfo.Job
import com.valnenia.seeker.views.model.common.jobinfo.Location
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.followUnfollow
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.showLoginPrompt
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.PremiumCompaniesAdapter
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailActivity
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
/**
 * Construction casts context to AppCompatActivity to read theme colors, so any other context
 * throws ClassCastException here. title picks the analytics screen label: a case-insensitive match
 * with the premium companies string means the premium screen, and anything else means the GPTW
 * screen.
 */
class CompanyFollowViewModel(val context: Context, private var company: CompanyRequriterModel, private var position: Int, private val mAdapter: PremiumCompaniesAdapter, val progressVisibility: ObservableInt,private val title: String) : Observable() {

    /**
     * Holds each follow request's subscription; because of the safe call when adding, a
     * subscription is not tracked once this is null.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    val logo: ObservableField<String> = ObservableField("")
    val name: ObservableField<String> = ObservableField("")
    private val role: ObservableField<String> = ObservableField("")
    val location: ObservableField<String> = ObservableField("")
    val activeJobs: ObservableField<Spanned> = ObservableField("".toSpanned())
    val followers: ObservableField<String> = ObservableField("")
    val industries: ObservableField<String> = ObservableField("")
    /**
     * This text doubles as the follow state that onFollowClick reads back, so it must always hold
     * exactly the follow or the following string.
     */
    val followingButtonText: ObservableField<String> = ObservableField(context.getString(R.string.follow))
    /**
     * Followed companies use this primary color on the brand background, and unfollowed ones use
     * the secondary color on the secondary background.
     */
    private val followingPrimaryTextColor = (context as AppCompatActivity).resolveThemeAttr(R.attr.textColorWhite)
    private val followingSecondaryTextColor = (context as AppCompatActivity).resolveThemeAttr(R.attr.secondaryButtonTextColor)
    var buttonTextColor = ObservableInt(followingSecondaryTextColor)
    var textColor = ObservableInt(followingSecondaryTextColor)
    val buttonBackground = BackgroundObservable()
    private val subTitle: ObservableField<String> = ObservableField("")
    private var jobsVisibility: ObservableInt = ObservableInt(View.GONE)
    private var followsVisibility: ObservableInt = ObservableInt(View.GONE)
    var industriesVisibility: ObservableInt = ObservableInt(View.GONE)
    private var logoVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private var nameVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private var locationVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private val followVisibility: ObservableInt = ObservableInt(View.GONE)
    private var enable: ObservableBoolean = ObservableBoolean(true)

    /**
     * Kotlin runs initialisers in textual order, so this block must stay below every field that
     * bindUserData writes.
     */
    init {
        bindUserData(company)
    }

    /**
     * The request runs on the application's scheduler, and results come back on the main thread,
     * where the observables and the toast are updated. The button and the model change only after
     * the server confirms, through onFollowChanged. On error nothing else changes, and
     * handleApiError reports it. Both callbacks hide the progress indicator first.
     */
    private fun toggleFollow(textView: TextView, actiontype: Int, isFollow: Boolean, company: CompanyRequriterModel) {
        progressVisibility.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(context)
        application.getApiService().followUnfollow(actiontype, isFollow, company.companyId.toString()).subscribeOn(application.scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            progressVisibility.set(View.GONE)
            onFollowChanged(textView, actiontype, isFollow, company)
            context.showToastMessage(response.successMessage!!, false, SessionStore.AlertStatus.SUCCESS)
        }, { throwable ->
            progressVisibility.set(View.GONE)
            context.handleApiError(throwable)
        })
            .also { disposables?.add(it) }
    }

    private fun bindUserData(model: CompanyRequriterModel) {
        logo.set(model.logo)
        name.set(model.name)
        location.set(formatLocation(model.location))
        // The visibility set here is overwritten by formatIndustries below, which decides the
        // final value.
        if (model.industries.isNullOrEmpty())
            industriesVisibility.set(View.GONE)
        else
            industriesVisibility.set(View.VISIBLE)
        // "0" and "1" take the singular string, and anything else takes the plural; for example
        // "5" gives active_jobs_count filled with 5.
        if (model.activeJobsCount.equals("0") || model.activeJobsCount.equals("1"))
            activeJobs.set(context.getString(R.string.active_job_count, model.activeJobsCount).toSpanned())
        else
            activeJobs.set(context.getString(R.string.active_jobs_count, model.activeJobsCount).toSpanned())
        // Only "1" takes the singular follower string, so "0" gets the plural.
        if (model.followCount.equals("1"))
            followers.set(context.getString(R.string.follower, model.followCount))
        else
            followers.set(context.getString(R.string.followers, model.followCount))
        industries.set(formatIndustries(model.industries))
        // Only the exact text "true" counts as followed, and this styling must match the two
        // branches of updateFollowState.
        if (model.isFollowedCompany.equals("true")) {
            followingButtonText.set(context.getString(R.string.following))
            buttonBackground.setBackgroundRes(R.drawable.button_brand_bg_default)
            buttonTextColor.set(followingPrimaryTextColor)
        } else {
            followingButtonText.set(context.getString(R.string.follow))
            buttonBackground.setBackgroundRes(R.drawable.secondary_button_bg_default)
            buttonTextColor.set(followingSecondaryTextColor)
        }
    }

    // Joins the list's text without its brackets; hides the row when there is nothing to show.
    private fun formatIndustries(items: List<String?>?): String {
        var industryList = ""
        // Works on the list's toString: ["IT", "Finance"] prints as "[IT, Finance]" and then
        // becomes "IT, Finance". A null list prints as "null", and a null item shows "null" inside
        // the text, so either one hides the row.
        if (items.toString().isNotEmpty() && !items.toString().replace("[", "").replace("]", "").contains("null")) {
            industriesVisibility.set(View.VISIBLE)
            industryList = items.toString().replace("[", "").replace("]", "")
        } else {
            industriesVisibility.set(View.GONE)
        }
        return industryList
    }

    // Prefers the city and falls back to the country.
    private fun formatLocation(location: Location?): String {
        // A null location, or one with neither a city nor a country, yields an empty string.
        if (location?.city != null && !location.city.isNullOrEmpty()) {
            return location.city!!
        }
        if (location?.country != null && !location.country.isNullOrEmpty()) {
            return location.country!!
        }
        return ""
    }


    fun onFollowClick(view: View) {
        // The refresh event is posted on every tap, before the login check.
        EventBus.getDefault().post(RefreshEvent(2))
        if (hasStoredUser()) {
            // Taps are ignored unless the view is a TextView and the company has an id; this check
            // is what lets the companyId!! in onFollowChanged hold.
            if (view is TextView && company.companyId != null) {
                // The displayed button text decides the action: the follow string means follow,
                // and any other text means unfollow.
                if (view.text == context.resources.getString(R.string.follow)) {
                    if (title.equals(context.getString(R.string.premium_companies), true)) {
                        // Analytics are recorded only for follows, not for unfollows.
                        AnalyticsTrackingUtils.getInstance(context).trackEvent("Pageviewed", TrackingConstants.buildFollowParams(company.name.toString(),true,"PREMIUM_COMPANIES_SCREEN",0))
                    }else{
                        AnalyticsTrackingUtils.getInstance(context).trackEvent("Pageviewed", TrackingConstants.buildFollowParams(company.name.toString(),true,"GPTW_COMPANIES_SCREEN",0))
                    }
                    // Action type 1 is sent in both directions, and isFollow carries the
                    // direction.
                    toggleFollow(view, 1, true, company)
                } else {
                    toggleFollow(view, 1, false, company)
                }
            }
        } else {
            context.showLoginPrompt()
        }
    }


    fun onCompanyClick(view: View) {
        // Starts as the GPTW label; only a premium title changes it, and only in that case is the
        // active jobs event tracked.
        var screen = "GPTW_COMPANIES_SCREEN"
        if (title.equals(context.getString(R.string.premium_companies), true)){
            screen = "PREMIUM_COMPANIES_SCREEN"
            AnalyticsTrackingUtils.getInstance(context).trackEvent("ActiveJobsTopCompanies", TrackingConstants.buildActiveJobsParams("PREMIUM_COMPANIES_SCREEN",company.activeJobsCount.toString()))

        }
        var job = Job()
        // Every copy goes through job.company with a safe call, so the fields are carried over
        // only when Job() provides a company object.
        job.company?.logo = company.logo
        job.company?.companyId = company.companyId
        job.company?.industries = company.industries
        job.company?.location = company.location
        job.company?.name = company.name
        job.company?.isFollowedCompany = company.isFollowedCompany
        job.company?.about = company.about
        job.company?.id = company.id
        job.company?.city = company.city.toString()
        job.company?.activeJobsCount = company.activeJobsCount
        job.company?.followCount = company.followCount
        // The refresh event is posted before the detail screen is started.
        EventBus.getDefault().post(RefreshEvent(2))
        CompanyDetailActivity.start(context, job,screen)
    }

    /**
     * Only action type 1 is handled, and other types leave everything unchanged. The map and the
     * adapter use the company field while the count text uses the viewModel parameter;
     * toggleFollow passes the same company for both.
     */
    fun onFollowChanged(textView: TextView, actionType: Int, isFollow: Boolean, viewModel: CompanyRequriterModel) {
        if (actionType == 1) {
            if (isFollow) {
                // After a follow the map stores false for this company id, and after an unfollow
                // it stores true.
                HomeActivity.companyFollowMap[company.companyId!!] = false

                mAdapter.toggleFollow(company)
                updateFollowState(true)
                // The count text is rebuilt from the model's followCount as it stands; "0" selects
                // the singular follower string and any other value the plural.
                if (viewModel.followCount.equals("0")) {
                    followers.set(context.getString(R.string.follower, viewModel.followCount))
                } else {
                    followers.set(context.getString(R.string.followers, viewModel.followCount))
                }
            } else {
                HomeActivity.companyFollowMap[company.companyId!!] = true
                mAdapter.toggleFollow(company)
                updateFollowState(false)
                if (viewModel.followCount.equals("0")) {
                    followers.set(context.getString(R.string.follower, viewModel.followCount))
                } else {
                    followers.set(context.getString(R.string.followers, viewModel.followCount))
                }
            }
        }
    }

    /**
     * Sets text, background and text color together so the three stay consistent; the text set
     * here is what onFollowClick reads on the next tap.
     */
    fun updateFollowState(isFollow: Boolean) {
        if (isFollow) {
            followingButtonText.set(context.getString(R.string.following))
            buttonBackground.setBackgroundRes(R.drawable.button_brand_bg_default)
            buttonTextColor.set(followingPrimaryTextColor)

        } else {
            followingButtonText.set(context.getString(R.string.follow))
            buttonBackground.setBackgroundRes(R.drawable.secondary_button_bg_default)
            buttonTextColor.set(followingSecondaryTextColor)
        }
    }

}
