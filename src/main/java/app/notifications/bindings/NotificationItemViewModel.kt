/*
 * Binds one notification row to observable fields that a data-binding layout reads, and handles
 * the row's follow and message clicks. Construction runs bindData once, which fills the text and
 * image fields and, on the profile-viewed and profile-bookmarked tabs, styles the follow button
 * and location line. A follow click sends a follow or unfollow request through an Rx observable
 * that does its work on the app scheduler and delivers results on the main thread. On success,
 * updateFollowState flips the model's IS_FOLLOWED flag, restyles the button and posts a
 * KiwiIdFollowEvent on the default EventBus. The caller shares progressVis, which is shown before
 * a request and hidden on both success and error.
 */
package app.notifications.bindings

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.config2.SessionStore.AlertStatus

import app.binding.BackgroundObservable

import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.events.KiwiIdFollowEvent
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.getFollowRequest
import com.valnenia.seeker.views.utils.getTimeAgo
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.hasStoredUser
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.recruiterAction.ApplyReplyRecruiterActivity

import performance.PerformanceAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
/**
 * context must be an AppCompatActivity, because the colour properties below cast it during
 * construction and any other Context throws ClassCastException there; pos is the row index that
 * updateFollowState sends to the adapter and puts on events.
 */
class NotificationItemViewModel(
    val context: Context,
    private val items: NotificationsRes?,
    private val pos: Int,
    private val ppAdapter: PerformanceAdapter,
    private val tabTypeName: String,
    val progressVis: ObservableInt
) {
    /**
     * These stay private and reach the layout through the explicit getters below.
     */
    private val name = ObservableField<String>("")
    private val companyName = ObservableField<String>("")
    private val industryName = ObservableField<String>("")
    private val dateText = ObservableField<String>("")
    private val locationText = ObservableField<String>("")
    private val imageUrl = ObservableField<String>("")
    /**
     * Starts as the "follow" label, and bindData replaces it only on the two follow tabs.
     */
    val followTextData = ObservableField<String>(context.getString(R.string.follow))
    val avatarVisibility = ObservableInt(View.VISIBLE)
    val followButtonVisibility = ObservableInt(View.GONE)
    val dividerVisibility = ObservableInt(View.VISIBLE)
    val viewedLabelVisibility = ObservableInt(View.GONE)
    val locationVisibility = ObservableInt(View.VISIBLE)
    val followBackground = BackgroundObservable()
    /**
     * followTextColor goes with the followed state on the accent background, and
     * followingTextColor goes with the not-followed state on the stroked background.
     */
    private val followTextColor = resolveThemeAttr(context as AppCompatActivity, R.attr.textColorWhite)
    private val followingTextColor = resolveThemeAttr(context as AppCompatActivity, R.attr.textColorDark)
    /**
     * Starts in the not-followed colour, matching the default label.
     */
    private val followNonTextColor = ObservableInt(followingTextColor)
    /**
     * Collects the subscriptions that followOrUnfollow creates.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * The init block runs after the property initialisers above, so every observable exists before
     * bindData sets it.
     */
    init {
        bindData()
    }

    fun getName(): ObservableField<String> {
        return name
    }

    fun getCompanyName(): ObservableField<String> {
        return companyName
    }

    fun getIndustryName(): ObservableField<String> {
        return industryName
    }

    fun getDateText(): ObservableField<String> {
        return dateText
    }

    fun getLocationText(): ObservableField<String> {
        return locationText
    }

    fun getImageUrl(): ObservableField<String> {
        return imageUrl
    }

    fun getFollowNonTextColor(): ObservableInt {
        return followNonTextColor
    }

    private fun bindData() {
        // With no items or no notificationInfo, every field keeps its default: empty text, the
        // follow button GONE, the viewed label GONE and the location VISIBLE.
        val notificationInfo = items?.notificationInfo ?: return
        name.set(notificationInfo.NAME)
        companyName.set(notificationInfo.COMPANY_NAME)
        industryName.set(notificationInfo.COMPANY_INDUSTRY_NAME)
        // TYPE picks the base that goes in front of IMAGE_URL, with a separate base for COMPANY
        // and for RECRUITER; any other type gives an empty URL.
        imageUrl.set(
            when (notificationInfo.TYPE) {
                "COMPANY" -> {
                    val mainLogoUrl = "https://media.jobportal.example/logos/"
                    mainLogoUrl + notificationInfo.IMAGE_URL
                }
                "RECRUITER" -> {
                    val mainLogoUrl = "https://media.jobportal.example/v2/js/common/recruiter/display_profile.html?tn=125&nm="
                    mainLogoUrl + notificationInfo.IMAGE_URL
                }
                else -> ""
            }
        )
        // A date of exactly 0 leaves dateText at its empty default; other dates are formatted as
        // relative time by getTimeAgo.
        if (items.notificationDate == null || items.notificationDate != 0L) {
            dateText.set(items.notificationDate?.let { getTimeAgo(context, it) }.toString())
        }
        // The follow tabs show the follow button and location; every other tab hides the button
        // and shows the viewed label instead.
        tabTypeName.let {
            if (it == "PROFILE_VIEWED" || it == "PROFILE_BOOKMARKED") {
                followButtonVisibility.set(View.VISIBLE)
                viewedLabelVisibility.set(View.GONE)
                // A null IS_FOLLOWED is styled the same as false.
                if (notificationInfo.IS_FOLLOWED == true) {
                    followTextData.set(context.getString(R.string.following))
                    followNonTextColor.set(followTextColor)
                    followBackground.setBackgroundRes(R.drawable.button_accent_bg_default)
                } else {
                    followTextData.set(context.getString(R.string.follow))
                    followNonTextColor.set(followingTextColor)
                    followBackground.setBackgroundRes(R.drawable.stroke_button_bg_default)
                }
                // The city is preferred and the country is the fallback, so a city of "" with a
                // country of "X" shows "X". If both are empty the line becomes INVISIBLE, which
                // keeps its space in the layout, unlike GONE.
                if (notificationInfo.COMPANY_LOCATION_CITY.isNullOrEmpty() && notificationInfo.COMPANY_LOCATION_COUNTRY.isNullOrEmpty()) {
                    locationVisibility.set(View.INVISIBLE)
                } else {
                    if (notificationInfo.COMPANY_LOCATION_CITY.isNullOrEmpty()) {
                        locationText.set(notificationInfo.COMPANY_LOCATION_COUNTRY)
                    } else {
                        locationText.set(notificationInfo.COMPANY_LOCATION_CITY)
                    }
                }
            } else {
                followButtonVisibility.set(View.GONE)
                viewedLabelVisibility.set(View.VISIBLE)
            }
        }

    }

    /**
     * Does nothing without a stored user or outside the two follow tabs. Request type 1 means
     * company and 2 means recruiter, and that number later picks the branch in updateFollowState.
     */
    fun onFollowClick(view: View) {
        if (hasStoredUser()) {
            if (tabTypeName == "PROFILE_VIEWED" || tabTypeName == "PROFILE_BOOKMARKED") {
                items?.let {
                    progressVis.set(View.VISIBLE)
                    // The current IS_FOLLOWED value is passed along so the request can choose
                    // between follow and unfollow.
                    it.notificationInfo?.run {
                        if (TYPE == "COMPANY") {
                            followOrUnfollow(1, IS_FOLLOWED, KIWI_COMPANY_ID.toString(), view)
                        } else if (TYPE == "RECRUITER") {
                            followOrUnfollow(2, IS_FOLLOWED, KIWI_RECRUITER_ID.toString(), view)
                        }
                    } ?: run {
                        // This is a non-local return out of onFollowClick, taken when
                        // notificationInfo is null.
                        return
                    }
                }
            }
        }
    }

    fun onIgnoreClick(view: View) {
    }

    /**
     * Logs a ViewMessage analytics event with the screen name and the current name, then opens the
     * reply screen with the whole item.
     */
    fun onMessageClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context).trackEvent("ViewMessage",
                AnalyticsHelper.getEventParams("PROFILE_PERFORMANCE_SCREEN", name.get().toString()))
        ApplyReplyRecruiterActivity.start(context, items)
    }

    /**
     * A null isFollowing is treated as false and a null id as "". Results are observed on the main
     * thread, so the observable fields are updated on the UI thread.
     */
    private fun followOrUnfollow(requestId: Int, isFollowing: Boolean?, id: String?, view: View) {
        val followUnfollowObservable = MSApplication().appFrom(context).run {
            getFollowRequest(getApiService(), requestId, isFollowing ?: false, id ?: "")
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
        }
        // Both callbacks hide the progress indicator. Success restyles the row from the state the
        // item had before the request.
        val disposable = followUnfollowObservable.subscribe({
            progressVis.set(View.GONE)
            updateFollowState(requestId, isFollowing ?: false, view)
            showToastMessage(context, it.successMessage!!, false, AlertStatus.SUCCESS)
        }, {
            progressVis.set(View.GONE)
            handleApiError(context, it)
        })
        disposables?.add(disposable)
    }

    /**
     * Toggles the row from isFollowing. When it is true, the item is marked not followed and gets
     * the "follow" label and stroked background; when it is false, the opposite happens. The
     * event's follow flag holds the state before the toggle, so an item that was followed gives
     * IS_FOLLOWED=false and follow=true.
     */
    fun updateFollowState(type: Int, isFollowing: Boolean, view: View) {
        when (type) {
            1 -> {
                val followEvent = KiwiIdFollowEvent(1)
                followEvent.companyId = items?.notificationInfo?.KIWI_COMPANY_ID
                if (isFollowing) {
                    items?.notificationInfo?.IS_FOLLOWED = false
                    followTextData.set(context.getString(R.string.follow))
                    followNonTextColor.set(followingTextColor)
                    followBackground.setBackgroundRes(R.drawable.stroke_button_bg_default)
                    followEvent.follow = true
                } else {
                    items?.notificationInfo?.IS_FOLLOWED = true
                    followTextData.set(context.getString(R.string.following))
                    followNonTextColor.set(followTextColor)
                    followBackground.setBackgroundRes(R.drawable.button_accent_bg_default)
                    followEvent.follow = false
                }
                followEvent.tabTypeName = tabTypeName
                EventBus.getDefault().post(followEvent)
                // Only the company branch refreshes the row through the adapter.
                ppAdapter.notifyItemChanged(pos)
            }
            2 -> {
                val followEvent = KiwiIdFollowEvent(2)
                followEvent.recruiterId = items?.notificationInfo?.KIWI_RECRUITER_ID
                if (isFollowing) {
                    items?.notificationInfo?.IS_FOLLOWED = false
                    followTextData.set(context.getString(R.string.follow))
                    followNonTextColor.set(followingTextColor)
                    followBackground.setBackgroundRes(R.drawable.stroke_button_bg_default)
                    followEvent.follow = true
                } else {
                    items?.notificationInfo?.IS_FOLLOWED = true
                    followTextData.set(context.getString(R.string.following))
                    followNonTextColor.set(followTextColor)
                    followBackground.setBackgroundRes(R.drawable.button_accent_bg_default)
                    followEvent.follow = false
                }
                // The recruiter branch puts the row position on the event and does not notify the
                // adapter.
                followEvent.position = pos
                followEvent.tabTypeName = tabTypeName
                EventBus.getDefault().post(followEvent)
            }
        }
    }
}
