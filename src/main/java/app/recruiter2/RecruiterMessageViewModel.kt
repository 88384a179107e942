/*
 * Backs a recruiter-message screen through data binding. The constructor takes the message
 * identifiers and company name from an optional notification payload and works out a display
 * domain and site name. sendApplyReply fetches the message on a background scheduler and parses
 * the JSON reply on the main thread. It stores the result and passes it to bindApplyReply, which
 * copies the identifiers onto the model and fills the text and visibility fields. The apply and
 * reply click handlers hand that stored model to the next activity, so they pass null until a
 * fetch has succeeded.
 */
package app.recruiter2

import com.google.gson.Gson
import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.model.recruiterAction.RecruiterApplyReplyResModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.stripFileName
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.recruiterAction.ApplyRecruiterActivity
import com.valnenia.seeker.views.view.recruiterAction.ReplyRecruiterActivity
import java.util.Locale
import java.util.Observable
import app.startup.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RecruiterMessageViewModel(val context: Context, notifications: NotificationsRes?) :
    Observable() {

    /**
     * Starts as the generic recruiter label. bindApplyReply replaces it with the company name when
     * one is known, and getRecruiterMessage reads it.
     */
    private var displayName: String = context.getString(R.string.recruiter)
    private var domainName: String = ""
    private var siteName: String = ""

    /**
     * Every text field starts as an empty string or an empty Spanned, so the layout has a non-null
     * value to bind before any fetch.
     */
    val seekerNameText = ObservableField<String>("")
    val interestMessage = ObservableField<Spanned>("".toSpanned())

    val packageText = ObservableField<String>("")
    val locationText = ObservableField<String>("")
    val requiredExpText = ObservableField<String>("")
    val emailText = ObservableField<String>("")
    val companyName = ObservableField<String>("")
    val subjectText = ObservableField<String>("")
    val messageText = ObservableField<Spanned>("".toSpanned())
    private val noticeText = ObservableField<Spanned>("".toSpanned())

    /**
     * Progress stays hidden until sendApplyReply runs. The apply, reply and result sections stay
     * hidden until a response arrives.
     */
    val progressVisibility = ObservableInt(View.GONE)
    val emailVisibility = ObservableInt(View.VISIBLE)
    val companyVisibility = ObservableInt(View.VISIBLE)
    val subjectVisibility = ObservableInt(View.VISIBLE)
    val extraInfoVisibility = ObservableInt(View.GONE)

    val applyVisibility = ObservableInt(View.GONE)
    val replyVisibility = ObservableInt(View.GONE)
    val resultVisibility = ObservableInt(View.GONE)

    private var applyReply: RecruiterApplyReplyResModel? = null
    /**
     * Holds the API subscription made in sendApplyReply.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Default values stay in place when the notification omits a field, and these values are then
     * sent with the fetch.
     */
    private var messageCode: String = ""
    private var corpId: Long = 0
    private var folderId: Int = 0
    private var messageId: Int = 0

    init {
        val siteData = getSiteData(context)
        domainName = stripFileName(siteData?.domain.toString()).toString()
        // Site name: the domain up to its first dot, with the first letter capitalised
        var toFirstUpperCase = stripFileName(siteData?.domain.toString()).toString()
        // For example, a stripped domain of "example.com" gives end = 7, which cuts it to
        // "example" and then capitalises it to "Example". A domain with no dot is kept whole.
        val end = toFirstUpperCase.indexOf(".")
        if (end != -1) {
            toFirstUpperCase = toFirstUpperCase.substring(0, end)
        }
        if (toFirstUpperCase.isNotEmpty()) {
            val toUpperCaseFirstLetter = if (toFirstUpperCase[0].isLowerCase()) {
                // titlecase returns a String, so the first character is rebuilt as a string before
                // the rest is appended.
                toFirstUpperCase[0].titlecase(Locale.getDefault())
            } else {
                toFirstUpperCase[0].toString()
            }
            toFirstUpperCase = toUpperCaseFirstLetter + toFirstUpperCase.substring(1)
        }
        siteName = toFirstUpperCase
        notifications?.notificationInfo?.let {
            it.KIWI_COMPANY_ID?.let { id ->
                corpId = id
            }
            it.KIWI_JOB_ID?.let { id ->
                folderId = id
            }
            // An empty MESSAGE_CODE is treated like a missing one, and the code stays "".
            if (!it.MESSAGE_CODE.isNullOrEmpty()) {
                messageCode = it.MESSAGE_CODE!!
            }
            it.MESSAGE_ID?.let { id ->
                messageId = id
            }
            // companyName is set only to a non-empty name. This keeps it non-null for the later !!
            // reads in bindApplyReply.
            it.COMPANY_NAME?.let { name ->
                if (name.isNotEmpty()) {
                    companyName.set(name)
                }
            }
        }
    }

    /**
     * Copies the identifiers from this view model onto the fetched model, then turns its fields
     * into bound text and visibility. A null model leaves every field unchanged.
     */
    private fun bindApplyReply(applyReply: RecruiterApplyReplyResModel?) {
        applyReply?.let {
            // These identifiers travel with the model when onApplyClicked or onReplyClicked starts
            // the next activity.
            it.corpId = corpId
            it.folderId = folderId
            it.messageCode = messageCode
            it.messageId = messageId
            it.companyName = companyName.get().toString()
            // With no company name, both the interest message and displayName fall back to the
            // recruiter label.
            if (companyName.get()!!.isEmpty()) {
                interestMessage.set(context.getString(R.string.has_show_interest_in_your_profile, context.getString(R.string.recruiter)).toSpanned())
                displayName = context.getString(R.string.recruiter)
            } else {
                interestMessage.set(context.getString(R.string.has_show_interest_in_your_profile, companyName.get()).toSpanned())
                displayName = companyName.get()!!
            }
            // The extra-info block is hidden only when all three entries are empty. For example,
            // package "5 LPA" with empty location and experience shows the block, and the last two
            // read "not specified".
            if (it.extra_info.user_package.isEmpty() && it.extra_info.location.isEmpty() && it.extra_info.required_exp.isEmpty()) {
                extraInfoVisibility.set(View.GONE)
            } else {
                extraInfoVisibility.set(View.VISIBLE)

                if (it.extra_info.user_package.isNotEmpty()) {
                    packageText.set(it.extra_info.user_package)
                } else {
                    packageText.set(context.getString(R.string.not_specified))
                }

                if (it.extra_info.location.isNotEmpty()) {
                    locationText.set(it.extra_info.location)
                } else {
                    locationText.set(context.getString(R.string.not_specified))
                }

                if (it.extra_info.required_exp.isNotEmpty()) {
                    requiredExpText.set(it.extra_info.required_exp)
                } else {
                    requiredExpText.set(context.getString(R.string.not_specified))
                }
                extraInfoVisibility.set(View.VISIBLE)
            }

            // An empty email only hides the row. emailText keeps any earlier value.
            if (it.email.email.isNotEmpty()) {
                emailText.set(it.email.email)
                emailVisibility.set(View.VISIBLE)
            } else {
                emailVisibility.set(View.GONE)
            }

            if (companyName.get()!!.isEmpty()) {
                companyVisibility.set(View.GONE)
            } else {
                companyVisibility.set(View.VISIBLE)
            }

            if (it.subject.isNotEmpty()) {
                subjectText.set(it.subject)
                subjectVisibility.set(View.VISIBLE)
            } else {
                subjectVisibility.set(View.GONE)
            }

            if (it.seeker_name.isNotEmpty()) {
                seekerNameText.set(context.getString(R.string.seeker_name, it.seeker_name))
            } else {
                seekerNameText.set(context.getString(R.string.seeker_user))
            }
            // An empty message leaves messageText at its previous value rather than clearing it.
            if (it.message.isNotEmpty()) {
                messageText.set(it.message.toSpanned())
            }
            // Only the exact value 1 shows the action. Any other value, 0 included, hides it.
            if (it.extra_info.add_apply == 1) {
                applyVisibility.set(View.VISIBLE)
            } else {
                applyVisibility.set(View.GONE)
            }
            if (it.extra_info.add_reply == 1) {
                replyVisibility.set(View.VISIBLE)
            } else {
                replyVisibility.set(View.GONE)
            }
        }
    }

    /**
     * Formats recruiter_msg with displayName and the domain passed three times. It reflects
     * displayName at call time, so before binding it uses the recruiter label.
     */
    fun getRecruiterMessage(): Spanned = context.getString(R.string.recruiter_msg, displayName, domainName, domainName, domainName).toSpanned()

    fun onApplyClicked(view: View) {
        AnalyticsTrackingUtils.getInstance(context).trackEvent("RMAction", TrackingConstants.EventBuilder.buildEventData("RECRUITER_MESSAGE_SCREEN", "Apply"))
        // applyReply is null until sendApplyReply has received a response.
        ApplyRecruiterActivity.start(context, applyReply)
    }

    fun onReplyClicked(view: View) {
        AnalyticsTrackingUtils.getInstance(context).trackEvent("RMAction", TrackingConstants.EventBuilder.buildEventData("RECRUITER_MESSAGE_SCREEN", "Reply"))
        ReplyRecruiterActivity.start(context, applyReply)
    }

    /**
     * Shows progress and requests the message with the identifiers taken from the notification.
     */
    fun sendApplyReply() {
        progressVisibility.set(View.VISIBLE)
        val app = MSApplication().getAppFrom(context)
        // The request runs on the application's scheduler, and the results are observed on the
        // main thread so the bound fields are updated there.
        val disposable = app.getApiService().fetchRecruiterMessage(corpId, folderId, messageCode, messageId).subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    progressVisibility.set(View.GONE)
                    resultVisibility.set(View.VISIBLE)
                    // Reads the response body as a string before parsing it. An OkHttp body can be
                    // read only once.
                    val gson = Gson().fromJson(response.string(), RecruiterApplyReplyResModel::class.java)
                    applyReply = gson
                    Logger.error("Response", Gson().toJson(applyReply))
                    // The model is stored before binding, so the click handlers get the same
                    // instance that bindApplyReply has filled.
                    bindApplyReply(applyReply)
                }, {
                    // On failure, progress and the result section are both hidden and the error
                    // goes to handleApiError.
                    progressVisibility.set(View.GONE)
                    resultVisibility.set(View.GONE)
                    handleApiError(context, it)
                })
        // Keeping the subscription lets it be disposed through this shared container.
        disposables?.add(disposable)
    }
}
