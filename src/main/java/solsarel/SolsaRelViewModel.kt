/*
 * Turns one bell notification into observable text, icons and visibility flags for a list row, and
 * handles that row's taps. The constructor derives a display model from the notification and fills
 * every observable field once. The tap handlers open other screens or post navigation events to
 * whatever hosts the list. Any tap that opens something first marks an unread notification as
 * viewed on the server. Only after the server confirms does it flip the local flag, refresh the
 * adapter row and post a refresh event.
 */
package solsarel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.databinding.BaseUpdateDialogBinding
import app.notifications.NotificationListener
import app.notifications.NotificationRequester
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import com.valnenia.seeker.views.model.notifications.SolsaRelRefreshEvent
import com.valnenia.seeker.views.model.notifications.BellNotificationsInfo
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.buildCartUrl
import com.valnenia.seeker.views.utils.getCategoryDrawable
import com.valnenia.seeker.views.utils.getSectionTitle
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.getSpamEmailId
import com.valnenia.seeker.views.utils.getTimeAgo
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.sendEmailWithSubject
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.stripFileName
import com.valnenia.seeker.views.utils.toSolsaRel
import com.valnenia.seeker.views.utils.toSpanned
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.home.CareerServiceActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.feedback.FeedbackActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.AutoAppliedJobListActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ContactVisibilityActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ProfileVisibilityActivity
import com.valnenia.seeker.views.view.home.profile.modules.manageProfile.CreateProfileActivity
import com.valnenia.seeker.views.view.home.profile.modules.profileperformance.ProfilePerformanceActivity
import com.valnenia.seeker.views.view.login.AddMobileNumberActivity
import com.valnenia.seeker.views.view.login.OtpActivity
import com.valnenia.seeker.views.view.recruiterAction.ApplyReplyRecruiterActivity
import okhttp3.ResponseBody
import notifications.NotificationsAdapter
import org.greenrobot.eventbus.EventBus
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the state of the single row at position in adapter; every callback that changes the row
 * calls adapter.notifyItemChanged(position) so the list redraws it.
 */
class SolsaRelViewModel (private val context : Context, val notification :  NotificationsRes?,
                                      val position : Int, val adapter: NotificationsAdapter,private val binding: BaseUpdateDialogBinding): Observable() {

    /**
     * Set once in init: white for a viewed notification, grey for one that is unread or null.
     */
    val background = BackgroundObservable()

    /**
     * Display model built from notification by toSolsaRel in init; while it is null, bindInfo sets
     * nothing and every click handler matches no branch.
     */
    private var info: BellNotificationsInfo? = null
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Created on the first sendViewedRequest and reused by later calls on this row.
     */
    private var viewedRequest: NotificationRequester? = null
    /**
     * Title and subcategory start visible, and bindInfo hides them when their text is empty; the
     * selection mark and button start hidden.
     */
    val subCategoryVisibility = ObservableInt(View.VISIBLE)
    val titleVisibility = ObservableInt(View.VISIBLE)
    val selectedVisibility = ObservableInt(View.GONE)
    val buttonVisibility = ObservableInt(View.GONE)
    /**
     * Shown only for the click actions that onActionClick handles; see the list in init.
     */
    private val actionVisibility = ObservableInt(View.GONE)

    val subCategoryIcon = BackgroundObservable()
    /**
     * Holds the first character of the trimmed title, so a title of " Alert" gives "A".
     */
    val titleInitial = ObservableField("")
    val subCategoryText = ObservableField("")
    val titleText = ObservableField("".toSpanned())
    val descText = ObservableField("".toSpanned())

    val dateText = ObservableField("")
    val buttonText = ObservableField("")
    /**
     * Passed to setNextArrowRotation in init, which may write to it.
     */
    private val alpha = ObservableField(0.0f)


    /**
     * info must be set before bindInfo runs, because bindInfo reads only info and notification.
     */
    init {
        info = context.toSolsaRel(notification)
        context.setNextArrowRotation(alpha)

        // Comparing to true makes a null viewed flag, or a null notification, count as unread.
        if(notification?.viewed == true){
            background.setBackgroundRes(R.drawable.ic_rectangle_white_bg)
        }else{
            background.setBackgroundRes(R.drawable.ic_rectangle_grey_bg)
        }

        bindInfo()

        // When getCategoryDrawable returns null, the icon is left as it was.
        if (notification != null) {
            val drawable = context.getCategoryDrawable(notification.notificationSubCategory)

            if (drawable != null) {
                subCategoryIcon.setBackgroundDrawable(drawable)
            }
        }

        // A null isSelected shows the row as not selected.
        if(notification?.isSelected ==true){
            selectedVisibility.set(View.VISIBLE)
        }else{
            selectedVisibility.set(View.GONE)
        }

        // The eleven listed actions are exactly the ones onActionClick handles, so the two must be
        // kept in step or the action control will show for a tap that does nothing.
        if (info?.clickAction != null) {
            if (info?.clickAction in listOf( "CAREER_SERVICE_CAREER_BOOSTER","NEW_PROFILE_CREATED","PROFILE_VIEWED_BY_FOLLOWED", "PROFILE_VIEWED", "CAREER_SERVICE_RIGHT_RESUME", "PROFILE_CONSIDERED","INACTIVE_LAST_WEEK","CAREER_SERVICE_RESUME_HIGHLIGHTER","CAREER_SERVICE_XPRESS_RESUME_PLUS","APPLY_IN_OTHER_COUNTRIES","CREATE_ANOTHER_PROFILE")) {
                actionVisibility.set(View.VISIBLE)
            } else {
                actionVisibility.set(View.GONE)
            }
        } else {
            actionVisibility.set(View.GONE)
        }

    }

    // Makes the spam mail address and the feedback link inside the message clickable.
    private fun buildSpamMessage(bsSafeMsg: String): Spanned? {
        val siteData = context.getSiteData()
        // The address text is used here only for its length, which fixes where the first clickable
        // span ends.
        val mail = siteData?.domain.toString().stripFileName().getSpamEmailId()
        val mFeddback = "Report Spam"
        var textView: TextView?=null
        if (textView == null) {
            textView = binding.tvMessage
        }
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the next line
        // relies on.
        textView!!.setText(bsSafeMsg.toSpanned(), TextView.BufferType.SPANNABLE)
        val spans = textView!!.getText() as Spannable
        // Example: if the R.string.at_spam text starts at index 10 and mail is 20 characters long,
        // aIndex is 13, finalIndex is 33 and uabIndex is 37. The feedback span then runs from 37
        // up to, but not including, the last character.
        val aIndex = bsSafeMsg.indexOf(context.resources.getString(R.string.at_spam))+ 3
        val finalIndex = bsSafeMsg.indexOf(context.resources.getString(R.string.at_spam)) + (mail.length + 3)
        // The feedback link is taken to begin four characters after the address ends and to stop
        // before the message's final character.
        val uabIndex = finalIndex + 4
        val ubIndex = bsSafeMsg.length - 1
        // The context must be an AppCompatActivity here; a failed cast, like a bad index in
        // setSpan, throws into the catch in bindInfo.
        val textColor = (context as AppCompatActivity).resolveThemeAttr(com.valnenia.seeker.views.R.attr.textColorBlue)
        val mailSpan: ClickableSpan =  object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Marks the notification viewed before leaving for the mail app.
                markViewedIfUnread()
                (context as Activity).sendEmailWithSubject(
                    "spam@mailhost.example", mFeddback)
            }
        }

        // The feedback link marks the notification viewed and opens FeedbackActivity.
        val feedbackSpan: ClickableSpan =  object : ClickableSpan() {
            override fun onClick(textView: View) {
                markViewedIfUnread()
                context.startActivity(Intent(context, FeedbackActivity::class.java))

            }
        }

        // Both ranges get a ClickableSpan and a ForegroundColorSpan over the same indices, so the
        // tappable text and the blue text always match.
        spans.setSpan(mailSpan, aIndex,finalIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spans.setSpan(feedbackSpan, uabIndex, ubIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spans.setSpan(ForegroundColorSpan(textColor), aIndex, finalIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spans.setSpan(ForegroundColorSpan(textColor), uabIndex, ubIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps on tvMessage would not reach the ClickableSpans.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        // Returns the same Spannable already placed in tvMessage, so descText and the view hold
        // one object.
        return spans

    }

    private fun markViewedIfUnread() {
        // Sends only while viewed is not true. Repeated taps before the server answers each send
        // another request.
        if (notification?.viewed != true) sendViewedRequest()
    }

    private fun bindInfo() {
        if (info != null) {
            val subCategoryString = context.getSectionTitle(notification?.notificationSubCategory)
            // The subcategory label is hidden when it is empty or equals the localized "all"
            // title.
            if (subCategoryString.isNotEmpty() && subCategoryString != context.getString(R.string.all)) {
                subCategoryVisibility.set(View.VISIBLE)
                subCategoryText.set(
                    subCategoryString.toString()
                )
            } else {
                subCategoryVisibility.set(View.GONE)
            }

            if (info?.title.isNullOrEmpty()) {
                titleVisibility.set(View.GONE)
            } else {
                titleVisibility.set(View.VISIBLE)
                titleInitial.set(info?.title.toString().trim().substring(0,1))
                titleText.set(
                    info?.title.toString().toSpanned()
                )
            }

            // Spam incident messages get clickable links. If building them throws, the error is
            // printed and descText keeps the empty text it was created with.
            if(info?.clickAction == "REPORT_SPAM_INCIDENTS"){
                try {
                    descText.set(buildSpamMessage(info?.desc.toString()))
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }else{
                descText.set(
                    info?.desc.toString().toSpanned()
                )
            }

            // A date of 0 counts as no date, and dateText then stays empty.
            if (info?.notificationDate != 0L) {

                dateText.set(
                    info?.notificationDate?.let { context.getTimeAgo(it) }.toString()
                )

            }

            // The button shows only when buttonTxt has text.
            if (info?.buttonTxt.isNullOrEmpty()) {
                buttonVisibility.set(View.GONE)
            } else {
                buttonVisibility.set(View.VISIBLE)
                buttonText.set(
                    info?.buttonTxt
                )
            }
        }
    }

    /**
     * The viewed state is sent through markNotificationsRead with a one-item list holding only this
     * notification.
     */
    private fun sendViewedRequest() {
        // When notification is null the list is empty and the request carries no items.
        val viewedNotifications = ArrayList<NotificationsRes>().apply {
            if (notification != null) add(notification)
        }

        if (viewedRequest == null) {
            viewedRequest = NotificationRequester(context)
        }

        viewedRequest?.also {
            // The listener is set again on each call, so only the newest one receives results.
            it.setListener(object : NotificationListener() {
                override fun onSuccess(response: ResponseBody) {
                    // The local flag changes only on success; on error, viewed stays unset and the
                    // next tap sends the request again.
                    notification?.viewed = true
                    adapter.notifyItemChanged(position)
                    EventBus.getDefault()
                        .post(SolsaRelRefreshEvent(true, true))
                }

                override fun onError(e: Throwable?) {
                    // Errors go to handleApiError, and the row is neither redrawn nor changed.
                    context.handleApiError(e)
                }

            }).markNotificationsRead(viewedNotifications)
        }
    }
    /**
     * Flips the selection flag, syncs the check mark, redraws the row and posts
     * SolsaRelRefreshEvent(true, false) so listeners can react to the new selection.
     */
    fun onSelectToggle(view: View) {
        if(notification != null) {
            notification.isSelected = !notification.isSelected!!
        }

        if (notification?.isSelected ==true) {
            selectedVisibility.set(View.VISIBLE)
        } else {
            selectedVisibility.set(View.GONE)
        }

        adapter.notifyItemChanged(position)
        EventBus.getDefault().post(SolsaRelRefreshEvent(true, false))
    }

    /**
     * Marks the row viewed first, then opens the screen for the click action; an action with no
     * branch below still marks the row viewed.
     */
    fun onItemClick(view:View){
        markViewedIfUnread()

        when (info?.clickAction) {
            "PROFILE_VISIBILITY_OFF" -> {
                (context as Activity).startActivity(Intent(context, ProfileVisibilityActivity::class.java))
            }

            "CART_NOTIFICATION" -> {
                val cartUrl = context.buildCartUrl()
                val mTitle = context.resources.getString(R.string.my_cart)
                CareerServiceActivity.start(context, cartUrl, mTitle, false)
            }

            "JOB_ALERT" -> {
                AnalyticsTrackingUtils.getInstance(context).trackEventWithData("BNJobAlert", TrackingConstants.EventBuilder.forScreen("BELL_NOTIFICATION_SCREEN")
                )
                val jobAlert = JobAlertInfo()
                jobAlert.id =
                    notification?.notificationInfo?.jobAlertId
                jobAlert.name =
                    notification?.notificationInfo?.jobAlertName
                GenericJobListActivity.startWithJobAlert(context, jobAlert,
                        "", 0, "MANAGE_VIEW_JOB_SCREEN",
                        "MANAGE_JOB_ALERT_SCREEN","JOBS_ALERT_SECTION","")
            }

            "SAVE_JOB_EXPIRING_SOON","CREATE_MULTIPLE_JA","EXPIRED_SAVE_JOBS" ->{
                (context as Activity).finish()
                // The hosting activity is finished first, and the posted event asks whatever
                // receives it to show the saved tab.
                EventBus.getDefault().post(NotificationNavigationEvent(true,"SAVED_SCREEN"))
            }

            "AUTO_APPLY_ENABLE","AUTO_APPLY_EXPIRED" -> {
                // Sends the navigation through HomeActivity.postNavigation instead of finishing
                // this activity.
                HomeActivity.postNavigation(context, NotificationNavigationEvent(true,"APPLIED_SCREEN"))
            }

            "AUTO_APPLY_JOB_APPLIED" ->{
                // Starts the auto-applied list with an empty job list and fixed screen names.
                AutoAppliedJobListActivity.start(context,ArrayList() ,
                        "Auto Applies", "AUTO_APPLIED_JOB_SCREEN",
                        "BELL_NOTIFICATION_SCREEN")
            }

            "PROFILE_NOT_UPDATED","PENDING_ACTION" -> {
                (context as Activity).finish()
                EventBus.getDefault().post(NotificationNavigationEvent(true,"PROFILE_SCREEN"))
            }

            "PROFILE_CONTACTED","PROFILE_CONTACTED_BY_FOLLOWED" -> {
                AnalyticsTrackingUtils.getInstance(context).trackEventWithData("BNRecruiterMessage", TrackingConstants.EventBuilder.forScreen("BELL_NOTIFICATION_SCREEN"))
                // Passes the whole notification so the reply screen can read the recruiter details
                // from it.
                ApplyReplyRecruiterActivity.start(context, notification)
            }

            "CONTACT_VISIBILITY_OFF" ->{
                (context as Activity).startActivity(Intent(context, ContactVisibilityActivity::class.java))
            }

            "VERIFY_MOBILE","MOBILE_CLAIMED" -> {
                AnalyticsTrackingUtils.getInstance(context).trackEventWithData("BNUpdateProfile", TrackingConstants.EventBuilder.forUpdateProfile("BELL_NOTIFICATION_SCREEN","VerifyMobile"))
                AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.EventGroup.profile(), false, "Notification", false)
                val profileInfo : Profile?
                profileInfo =  Gson().fromJson(MonsterPreferences.getInstance(context).getStringWithDefault("user_home_profile_data", ""), Profile::class.java)
                val mobile = profileInfo?.personalDetailSection?.personalDetails

                if (!mobile?.mobileNumbers.isNullOrEmpty()){
                    // Uses the first stored number and strips the leading "+" from its country
                    // code, so "+91" becomes "91".
                    OtpActivity.startForResult(context as Activity, false,
                            mobile?.mobileNumbers?.get(0)?.countryCode?.substringAfter("+")!!,
                            mobile.mobileNumbers?.get(0)?.mobileNumber!!,
                            false, false,"NOTIFICATION", false)
                }else{
                    AddMobileNumberActivity.start(context as Activity, "ADD_MOBILE_NUMBER")
                }
            }

            "VERIFY_EMAIL","VERIFY_EMAIL_REG" -> {
                val profileInfo : Profile?
                profileInfo =  Gson().fromJson(MonsterPreferences.getInstance(context).getStringWithDefault("user_home_profile_data", ""), Profile::class.java)
                val mobile = profileInfo?.personalDetailSection?.personalDetails
                // Only the first stored email is verified, and with no emails on file this branch
                // opens nothing.
                if (!mobile?.emails.isNullOrEmpty()){
                    AnalyticsTrackingUtils.getInstance(context).trackEventWithData("BNUpdateProfile", TrackingConstants.EventBuilder.forUpdateProfile("BELL_NOTIFICATION_SCREEN","VerifyEmail"))
                    AnalyticsTrackingUtils.getInstance(context).trackProfileSectionClicked(TrackingConstants.EventGroup.profile(), false, "Notification", false)

                    OtpActivity.startForResult(context as BaseActivity, true, "", mobile?.emails?.get(0)?.email!!, false, false,"NOTIFICATION", false)
                }

            }

        }
    }
    /**
     * Handles the action control whose visibility init sets. Every branch except
     * NEW_PROFILE_CREATED marks the row viewed before navigating.
     */
    fun onActionClick(view: View) {
        when (info?.clickAction) {

            "CAREER_SERVICE_CAREER_BOOSTER", "CAREER_SERVICE_RIGHT_RESUME","CAREER_SERVICE_RESUME_HIGHLIGHTER","CAREER_SERVICE_XPRESS_RESUME_PLUS" ->{
                AnalyticsTrackingUtils.getInstance(context).trackEventWithData("BNCareerServices", TrackingConstants.EventBuilder.forScreen("BELL_NOTIFICATION_SCREEN"))
                markViewedIfUnread()
                (context as Activity).finish()
                EventBus.getDefault().post(NotificationNavigationEvent(true,"CAREER_SERVICES_SCREEN"))
            }

            "PROFILE_VIEWED_BY_FOLLOWED", "PROFILE_VIEWED" ->{
                AnalyticsTrackingUtils.getInstance(context).trackEventWithData("BNRecruiterAction", TrackingConstants.EventBuilder.forRecruiterAction("BELL_NOTIFICATION_SCREEN","ProfileViewed"))
                markViewedIfUnread()
                // Both profile-view actions open the performance screen on the viewed tab.
                ProfilePerformanceActivity.startWithTab(context, "PROFILE_VIEWED")
            }

            "PROFILE_CONSIDERED"->{
                AnalyticsTrackingUtils.getInstance(context).trackEventWithData("BNRecruiterAction", TrackingConstants.EventBuilder.forRecruiterAction("BELL_NOTIFICATION_SCREEN", "ProfileBookmarked"))
                markViewedIfUnread()
                // A considered profile opens the performance screen on the bookmarked tab.
                ProfilePerformanceActivity.startWithTab(context, "PROFILE_BOOKMARKED")
            }

            "INACTIVE_LAST_WEEK" ->{
                markViewedIfUnread()
                // Here the event is posted before the activity finishes, the reverse of the order
                // used in other branches.
                EventBus.getDefault().post(NotificationNavigationEvent(true,"PROFILE_SCREEN"))
                (context as BaseActivity).finish()
            }

            "APPLY_IN_OTHER_COUNTRIES"->{
                markViewedIfUnread()
                // Opens the country picker with fixed arguments, including an empty string as the
                // last one.
                ChangeCountryActivity.start(context as BaseActivity, 1, true,"")
            }

            "CREATE_ANOTHER_PROFILE" ->{
                markViewedIfUnread()
                // Falls back to "India" when no location is stored; the current site data is sent
                // alongside as JSON.
                val mCurrSelectedSiteId = MonsterPreferences.getInstance(context).getStringWithDefault("userLocation", "India")
                val intent = Intent(context, CreateProfileActivity::class.java)
                intent.putExtra("result_country", mCurrSelectedSiteId)
                intent.putExtra("result_country_data", Gson().toJson(context.getSiteData()))
                context.startActivity(intent)
            }

            "NEW_PROFILE_CREATED"-> {
                (context as Activity).finish()
                EventBus.getDefault().post(NotificationNavigationEvent(true,"PROFILE_SCREEN"))
            }

        }
    }
    fun onItemRefresh(view: View) {
        // Posts a refresh event that carries this notification; with a null notification, null
        // itself is posted.
        EventBus.getDefault().post(
            if (notification != null) SolsaRelRefreshEvent(false, false, false, true,
                notification) else null)
    }
}
