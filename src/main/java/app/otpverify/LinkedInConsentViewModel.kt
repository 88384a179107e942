/*
 * Builds LinkedIn online-presence requests from the state held in a LinkedInUrlViewModel and posts
 * them to the API service. The checkbox it keeps locally becomes the inverted availability flag.
 * submitConsent reports LinkedIn as unavailable, and on success it calls skipConsentForHours.
 * submitLinkedInUrl sends the typed URL with a consent value picked by site country, edit flag and
 * section visibility. Both submit methods check the network before showing loading, then hide
 * loading and post true to submitted on either outcome; every subscription is collected in one
 * CompositeDisposable.
 */
package app.otpverify

import app.config2.SessionStore.AlertStatus
import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.onlinepresence.OnlinePresenceModelReq
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.gson.JsonObject

/**
 * linkedInUrlViewModel must be the same instance the form binds to, since its live field values
 * are read when a submit runs.
 */
class LinkedInConsentViewModel(val mContext: Context, private val linkedInUrlViewModel: LinkedInUrlViewModel) {

    private val checkIcon = ObservableInt(R.drawable.ic_checkbox_inactive)
    /**
     * checked and checkIcon always change together; checked is what isChecked returns and what
     * submitLinkedInUrl inverts.
     */
    private var checked = false

    val loadingVisibility = ObservableInt(View.GONE)
    val submitted = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()

    private val disposables = CompositeDisposable()

    /**
     * Toggles only while the URL field is null or empty; once text is present, clicks leave both
     * the flag and the icon unchanged. Example: field empty, checked false, so the icon becomes
     * the check drawable and checked becomes true.
     */
    fun onCheckClick(view: View) {
        if (linkedInUrlViewModel.linkedIn.get().isNullOrEmpty()) {
            if (checked) {
                checkIcon.set(R.drawable.ic_checkbox_inactive)
                checked = false
            } else {
                checkIcon.set(com.vincent.filepicker.R.drawable.ic_checkbox_check)
                checked = true
            }
        }
    }

    fun isChecked() = checked

    fun getCheckIcon(): ObservableInt {
        return checkIcon
    }

    /**
     * Always sends a single entry with availability false, whatever the checkbox or URL state.
     */
    fun submitConsent() {

        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }

        loadingVisibility.set(View.VISIBLE)

        val linkedInPresence = OnlinePresenceModelReq()
        linkedInPresence.name = "LinkedIn"
        linkedInPresence.linkedInAvailability = false
        // The null consent is also what trackConsentUpdate receives and what the success handler
        // stores as false through the elvis operator.
        linkedInPresence.linkedInConsent = null

        val map = hashMapOf<String, Any>()
        // The profile analytics value is pushed before the request, so it is recorded even if the
        // post fails.
        map[AnalyticsKeys.ProfileKeys.linkedIn()] = false
        AnalyticsTrackingUtils.getInstance(mContext).pushProfile(map)
        AnalyticsTrackingUtils.getInstance(mContext).trackConsentUpdate(linkedInPresence.linkedInConsent)

        val arr = ArrayList<OnlinePresenceModelReq>()
        arr.add(linkedInPresence)

        val application = MSApplication().getAppFrom(mContext)
        application
                .getApiService()
                .postOnlinePresence(arr)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MonsterPreferences.getInstance(mContext).putBoolean("linkdein_auto_consent", linkedInPresence.linkedInConsent?:false)
                    loadingVisibility.set(View.GONE)
                    submitted.setValue(true)
                    // 2160 hours = 90 days
                    skipConsentForHours(24 * 90)
                }, {
                    loadingVisibility.set(View.GONE)
                    // submitted is true on failure too, so observers learn that the call finished,
                    // not that it succeeded.
                    submitted.setValue(true)
                    mContext?.handleApiError(it)
                }).let { disposables.add(it) }
    }

    /**
     * Posts one entry built from the URL view model; if the field is empty, none of its fields are
     * set and no profile analytics are pushed, but the request is still sent.
     */
    fun submitLinkedInUrl() {

        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }

        loadingVisibility.set(View.VISIBLE)


        val linkedInPresence: OnlinePresenceModelReq = OnlinePresenceModelReq()

        if (!linkedInUrlViewModel.linkedIn.get().isNullOrEmpty()) {

            val  defaultCountry = mContext.getSiteData()?.default_country_details
            // SG sites send null consent until the switch has been toggled (isUrlEdited); after
            // that, and on every other site, the switch value is sent only while the LinkedIn
            // section is visible.
            if(defaultCountry!!.iso_code.equals("SG", true)) {

                if (!linkedInUrlViewModel.isUrlEdited) {
                    linkedInPresence.name = "LinkedIn"
                    linkedInPresence.url = "${linkedInUrlViewModel.linkedIn.get()}"
                    linkedInPresence.description = ""
                    linkedInPresence.linkedInConsent = null
                    // Availability is the inverse of the checkbox: checked false gives true. The
                    // checkbox can only change while the field is empty, so this reflects its
                    // state from before the URL was typed.
                    linkedInPresence.linkedInAvailability = !checked
                } else {
                    linkedInPresence.name = "LinkedIn"
                    linkedInPresence.url = "${linkedInUrlViewModel.linkedIn.get()}"
                    linkedInPresence.description = ""
                    // The switch value is sent only when the LinkedIn section is shown, otherwise
                    // consent is null.
                    linkedInPresence.linkedInConsent = if (linkedInUrlViewModel.linkedInVisibility.get() == View.VISIBLE) linkedInUrlViewModel.autoUpdateEnabled.get() else null
                    linkedInPresence.linkedInAvailability = !checked
                }

            }else{
                linkedInPresence.name = "LinkedIn"
                linkedInPresence.url = "${linkedInUrlViewModel.linkedIn.get()}"
                linkedInPresence.description = ""
                linkedInPresence.linkedInConsent = if (linkedInUrlViewModel.linkedInVisibility.get() == View.VISIBLE) linkedInUrlViewModel.autoUpdateEnabled.get() else null
                linkedInPresence.linkedInAvailability = !checked
            }

            val map = hashMapOf<String, Any>()
            map[AnalyticsKeys.ProfileKeys.linkedIn()] = true
            AnalyticsTrackingUtils.getInstance(mContext).pushProfile(map)
        }

        val arr = ArrayList<OnlinePresenceModelReq>()
        arr.add(linkedInPresence)

        // Consent is tracked before the request, so a failed post is still reported here.
        AnalyticsTrackingUtils.getInstance(mContext).trackConsentUpdate(linkedInPresence.linkedInConsent)

        val application = MSApplication().getAppFrom(mContext)
        application
                .getApiService()
                .postOnlinePresence(arr)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // LinkedIn Update successful
                    MonsterPreferences.getInstance(mContext).putBoolean("linkdein_auto_consent", linkedInPresence.linkedInConsent?:false)
                    // The line above stores the sent consent, with null stored as false.
                    AnalyticsTrackingUtils.getInstance(mContext).trackProfileSectionUpdate("LinkedIn URL, Profile Auto Update Consent", false, TrackingConstants.EventGroup.profile())
                    loadingVisibility.set(View.GONE)
                    submitted.setValue(true)
                    // Only success posts a toast message; failures go through handleApiError
                    // instead.
                    toastMessage.setValue(mContext.getString(R.string.linked_url_added_successfully))

                    AnalyticsTrackingUtils.getInstance(mContext).trackEvent(AnalyticsKeys.ActionKeys.linkedInUrlAdded())
                }, {
                    loadingVisibility.set(View.GONE)
                    submitted.setValue(true)
                    mContext?.handleApiError(it)
                }).let { disposables.add(it) }
    }

    /**
     * Fire-and-forget call: it shows no loading, and both success and error are ignored. It
     * repeats its own network check even when called from submitConsent's success handler.
     */
    fun skipConsentForHours(hours: Int) {
        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }

        JsonObject().apply {
            addProperty("type", "Intrusive")
            addProperty("userActions", "LINKEDIN_CONSENT")
            addProperty("hoursToSkip", hours)
        }.let {
            val application = MSApplication().getAppFrom(mContext)
            application
                    .getApiService()
                    .postSkipConsent(it)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                    }, {
                    }).let { disposables.add(it) }
        }
    }
}
