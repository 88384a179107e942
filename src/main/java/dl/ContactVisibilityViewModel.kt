/*
 * Backs a contact-visibility settings screen through data-binding observables and, as a
 * java.util.Observable, pushes master-data responses to its observers. Construction reads the
 * hidden flag and a cached profile JSON from preferences to fill the label, name, initials, masked
 * mobile, email and avatar fields. Toggling the switch routes the new state through a lazily built
 * VisibilityPresenter, whose listener stores the result and updates the label and loading
 * indicator. loadSavedStage fetches the saved job search stage, caches it, then requests the
 * job-search-stage master data, whose response is broadcast by onUpdated. saveJobSearchStage sends
 * the selectedModel id back, and all Rx subscriptions go into one CompositeDisposable.
 */
package dl

import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItemRes
import com.valnenia.seeker.views.model.profilevisibility.ProfileVisibilityModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.HomeActivity
import app.startup.Logger
import app.config2.AppConfig
import app.config2.SessionStore
import app.network.SeekerApiService
import io.reactivex.disposables.CompositeDisposable
import visibility.VisibilityListener
import visibility.VisibilityPresenter
import java.util.Locale
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ContactVisibilityViewModel(private var context: Context) : Observable() {

    /**
     * Current choice for the job search stage. loadSavedStage seeds it with the saved id, and
     * saveJobSearchStage refuses to send while it is null or has an empty id.
     */
    internal var selectedModel: ProfileVisibilityModel? = null
    /**
     * Last stage returned by getJobSearchStage, also cached as JSON under the profileVisData
     * preference.
     */
    private var savedStage: ProfileVisibilityModel? = null
    private val contactVisibilityText: ObservableField<String> = ObservableField("")
    private val contactNoteOne: ObservableField<String> = ObservableField("")
    private val contactNoteTwo: ObservableField<String> = ObservableField("")
    private val fullNameText: ObservableField<String> = ObservableField("")
    private var initialsText: ObservableField<String> = ObservableField("")
    private val emailText: ObservableField<String> = ObservableField("")
    /**
     * Set only in init from the cached avatar path, together with avatarVisibility and avatarUrl.
     */
    private var avatarPlaceholderVisibility = ObservableInt(View.GONE)
    private val mobileText: ObservableField<String> = ObservableField("")

    /**
     * Read once from the "contactVisHide" preference at construction, defaulting to false. Later
     * results are written back to that preference in the visibility listener's onResult.
     */
    private var contactHidden: ObservableBoolean = ObservableBoolean(MonsterPreferences.getInstance(context).getBoolean("contactVisHide", false)!!)
    private var loadingVisibility = ObservableInt(View.GONE)
    private var contentVisibility = ObservableInt(View.GONE)
    private var detailsVisibility = ObservableInt(View.GONE)
    private var errorVisibility = ObservableInt(View.GONE)
    private var avatarVisibility = ObservableInt(View.GONE)

    /**
     * Collects the subscriptions made by loadSavedStage, saveJobSearchStage and
     * updateJobSearchStage.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var avatarUrl = ObservableField("")
    private var visibilityUpdater: VisibilityPresenter? = null
    /**
     * Passed unchanged as the last argument of both master-data calls in updateJobSearchStage.
     */
    private val requestTimeout = 500
    /**
     * Starts as the inverse of the stored hidden flag, so it is false only when contact details
     * were hidden at construction. onContactVisibilityChanged sets it to true on the one change it
     * swallows.
     */
    private var skipFirstToggle: Boolean = !MonsterPreferences.getInstance(context).getBoolean("contactVisHide", false)!!
    private val profileTitle: ObservableField<Spanned> = ObservableField()
    private val profileNote: ObservableField<Spanned> = ObservableField()

    init {
        if (contactHidden.get()) {
            contactVisibilityText.set(context.getString(R.string.contact_visibility_on))
        } else {
            contactVisibilityText.set(context.getString(R.string.contact_visibility_off))
        }

        contactNoteOne.set(context.getString(R.string.contact_visibility_note1))
        contactNoteTwo.set(context.getString(R.string.contact_visibility_note2))

        // Reads the profile cached under user_home_profile_data. Gson yields null for an empty
        // cache, and the null checks below then leave every detail field at its empty default.
        val profileData = Gson().fromJson(
            MonsterPreferences.getInstance(context).getStringWithDefault(
                "user_home_profile_data",
                ""
            ), Profile::class.java
        )
        val personalInfo = profileData?.personalDetailSection?.personalDetails
        if (personalInfo != null) {
            // With no avatar path, avatarVisibility is shown and avatarPlaceholderVisibility
            // hidden. With a path it is the reverse, and the URL is AppConfig.mediaBaseUrl
            // followed by the path.
            if (personalInfo.avatar.isNullOrEmpty()) {
                avatarPlaceholderVisibility.set(View.GONE)
                avatarVisibility.set(View.VISIBLE)
            } else {
                avatarPlaceholderVisibility.set(View.VISIBLE)
                avatarUrl.set(AppConfig.mediaBaseUrl + personalInfo.avatar)
                avatarVisibility.set(View.GONE)
            }

            if (personalInfo.fullName != null) {
                fullNameText.set(personalInfo.fullName)
                val textName = personalInfo.fullName?.trim()!!
                // Multi-word path: runs of whitespace collapse to one space, then the first
                // letters of the first two words form the initials, but a word of only one
                // character adds nothing. For example "Ann  Lee Smith" gives "AL", while "A Lee"
                // gives "L".
                if ((textName.contains(" "))) {
                    val delimiterString = (
                            ((personalInfo.fullName?.trim()!!).replace(
                                "\\s+".toRegex(), " "
                            )).split(" "))
                    if (delimiterString.size > 1) {
                        val first =
                            if (delimiterString[0].trim().toString().length > 1) delimiterString[0].substring(
                                0, 1
                            ) else ""
                        val second =
                            if (delimiterString[1].trim().toString().length > 1) delimiterString[1].substring(
                                0, 1
                            ) else ""
                        initialsText.set(first + second)
                    }
                } else {
                    // Single-word path: a name of one character or less gives no initial,
                    // otherwise the first character of the trimmed name, so "Priya" gives "P".
                    val initials =
                        if (personalInfo.fullName.isNullOrEmpty()
                            || personalInfo.fullName!!.length <= 1
                        ) "" else personalInfo.fullName?.trim()
                            ?.substring(0, 1)
                    initialsText.set(initials)
                }
            } else {
                fullNameText.set("")
            }

            // Only the first email and the first mobile entry are shown, and a null or empty list
            // clears the field.
            if (personalInfo.emails != null && personalInfo.emails!!.isNotEmpty()) {
                emailText.set(personalInfo.emails?.get(0)?.email)
            } else {
                emailText.set("")
            }

            if (personalInfo.mobileNumbers != null && personalInfo.mobileNumbers!!.isNotEmpty()) {
                // The country code keeps what follows the plus sign, or the whole code when there
                // is none, and the number has its last three characters masked. Code "+91" with
                // "9876543210" shows "+91 9876543XXX".
                val rawCode = personalInfo.mobileNumbers?.get(0)?.countryCode
                val cleanCode = rawCode?.substringAfter("+")
                val mobile = maskNumber(personalInfo.mobileNumbers?.get(0)?.mobileNumber, 3)
                mobileText.set("+$cleanCode $mobile")
            } else {
                mobileText.set("")
            }
        }

        // Both strings go through String.format with no arguments, then are converted to Spanned
        // for the bound text views.
        val title = context.resources.getString(R.string.profile_text_title)
        profileTitle.set((String.format(title)).toSpanned())
        val note = context.resources.getString(R.string.profile_text_note)
        profileNote.set((String.format(note)).toSpanned())

    }

    // Replaces the last [digits] characters of the number with X
    private fun maskNumber(number: String?, digits: Int): String? {
        if (number == null) return null
        // When digits exceeds the length, the number is returned unmasked. With digits of zero the
        // loop adds nothing and the whole number comes back.
        if (digits > number.length) return number
        val prefix = number.substring(0, number.length - digits)
        var mask = prefix
        for (i in 0 until digits) mask += "X"
        return mask
    }

    fun getMobileText(): ObservableField<String> {
        return mobileText
    }

    /**
     * Bound to the switch's checked-change event. The analytics event is sent for every change,
     * including the one swallowed by skipFirstToggle. Later changes pass isChecked to the
     * presenter, which reports back through the listener.
     */
    fun onContactVisibilityChanged(view: CompoundButton, isChecked: Boolean) {
        AnalyticsTrackingUtils.getInstance(context).performCustomEvent(
            "ContactVisibilityStatus",
            TrackingConstants.EventBuilder.contactVisibilityStatusParams(
                "CONTACT_VISIBILITY_SCREEN",
                isChecked
            )
        )
        // Ignore the first change when the contact details start out hidden
        if (!skipFirstToggle) {
            skipFirstToggle = true
            return
        }
        // The presenter is created once and reused, while a fresh listener is attached before each
        // request.
        if (visibilityUpdater == null) visibilityUpdater = VisibilityPresenter(context)
        visibilityUpdater?.setListener(object : VisibilityListener() {
            override fun onResult(updatedStatus: Boolean, message: String) {
                // The status from the result, not isChecked, is what gets stored and drives the
                // label.
                MonsterPreferences.getInstance(context).putBoolean("contactVisHide", updatedStatus)
                if (updatedStatus) {
                    contactVisibilityText.set(context.getString(R.string.contact_visibility_on))
                } else {
                    contactVisibilityText.set(context.getString(R.string.contact_visibility_off))
                }
                showToastMessage(
                    context,
                    message.toString(),
                    false,
                    SessionStore.AlertStatus.SUCCESS
                )
            }

            override fun setLoading(showLoading: Boolean) {
                if (showLoading) {
                    loadingVisibility.set(View.VISIBLE)
                } else {
                    loadingVisibility.set(View.GONE)
                }
            }
        })?.setContactVisibility(isChecked)
    }

    fun hideLoading() {
        loadingVisibility.set(View.GONE)
    }

    fun getContactHidden(): ObservableBoolean {
        return contactHidden
    }

    fun onCloseClicked(view: View) {
    }

    /**
     * Sends the selected job search stage. It returns early with a failure toast when offline or
     * when no option with an id is selected. Otherwise it shows the loading state and sends a
     * request body carrying only jobSearchStage, set to the selected id.
     */
    fun saveJobSearchStage() {
        if (!isNetworkConnected(context)) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL
            )
            return
        }
        if (selectedModel == null || selectedModel?.id.isNullOrEmpty()) {
            showToastMessage(
                context,
                context.getString(R.string.please_select_option_for_job_search), true, SessionStore.AlertStatus.FAIL
            )
            return
        }
        showLoading()
        AnalyticsTrackingUtils.getInstance(context)
            .performCommonEvent("settings_screen",
                "profile_visibility",
                selectedModel?.text.toString())
        val userModelReq = ProfileVisibilityModel()
        userModelReq.jobSearchStage = selectedModel?.id
        val reqJobSearchStage = Gson().toJson(userModelReq)
        Logger.error("ReqJobSearchStage", reqJobSearchStage)
        // The application object supplies both the API service and the scheduler that the request
        // subscribes on.
        with(MSApplication().getAppFrom(context)) {
            disposables?.add(getApiService()
                    .updateJobSearchStage(userModelReq)
                    .subscribeOn(getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideLoading()
                        // Raises a static flag on HomeActivity to mark that the stage changed.
                        HomeActivity.ifJobSearchStageUpdated = true
                        showToastMessage(context, context.getString(R.string.the_search_job_stage_updated), true, SessionStore.AlertStatus.SUCCESS)
                        // The analytics value is the option text lowercased with every space
                        // turned into an underscore, so "Actively Looking" becomes
                        // "actively_looking".
                        AnalyticsTrackingUtils.getInstance(context).performCustomEvent(
                            "SaveEditedContactVisibility",
                            TrackingConstants.EventBuilder.jobSearchStageParams(
                                "PROFILE_VISIBILITY_SCREEN",
                                selectedModel?.text.toString().lowercase(Locale.ENGLISH).replace(" ", "_")
                            ))
                    },
                        ({ e ->
                            hideLoading()
                            handleApiError(context, e)
                        }))
            )
        }
    }

    fun getContext(): Context {
        return context
    }

    fun getSavedStage(): ProfileVisibilityModel? {
        return savedStage
    }

    fun getDetailsVisibility(): ObservableInt {
        return detailsVisibility
    }

    /**
     * Exposes errorVisibility, which onUpdated makes visible.
     */
    fun getPlaceholderVisibility(): ObservableInt {
        return errorVisibility
    }

    fun getContactNoteOne(): ObservableField<String> {
        return contactNoteOne
    }

    fun getContactNoteTwo(): ObservableField<String> {
        return contactNoteTwo
    }

    /**
     * Fetches the saved stage, then requests the full job-search-stage list through
     * updateJobSearchStage with an empty id, on success and on failure alike. On success the stage
     * is cached in memory and in preferences, and selectedModel is rebuilt from a new model given
     * only the saved id.
     */
    fun loadSavedStage() {
        if (!isNetworkConnected(context)) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL
            )
            return
        }
        showLoading()
        val application = MSApplication().getAppFrom(context)
        disposables?.add(application.getApiService()
                .getJobSearchStage()
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    savedStage = result.jobSearchStage
                    hideLoading()
                    MonsterPreferences.getInstance(context).putString("profileVisData", Gson().toJson(savedStage))
                    updateJobSearchStage("")
                    selectedModel = ProfileVisibilityModel()
                    selectedModel?.id = savedStage?.id
                }, ({ e ->
                    hideLoading()
                    updateJobSearchStage("")
                    handleApiError(context, e)
                }))
        )
    }

    fun showLoading() {
        loadingVisibility.set(View.VISIBLE)
    }

    fun getLoadingVisibility(): ObservableInt {
        return loadingVisibility
    }

    fun getContentVisibility(): ObservableInt {
        return contentVisibility
    }

    fun getSelectedModel(): ProfileVisibilityModel? {
        return selectedModel
    }

    fun setSelectedModel(selected: ProfileVisibilityModel?) {
        this.selectedModel = selected
    }

    fun getContactVisibilityText(): ObservableField<String> {
        return contactVisibilityText
    }

    fun getEmailText(): ObservableField<String> {
        return emailText
    }

    fun getFullNameText(): ObservableField<String> {
        return fullNameText
    }

    fun setSavedStage(savedStage: ProfileVisibilityModel?) {
        this.savedStage = savedStage
    }

    /**
     * A null or empty id fetches the full list. Any other value fetches that one item. Both use
     * the service for AppConfig.searchBaseUrl, and tracking is enabled on every call.
     */
    private fun updateJobSearchStage(selectionId: String?){
        val application = MSApplication().getAppFrom(context)
        // Tracking is enabled on the application object before every master-data request.
        MSApplication().getAppFrom(context).enableTracking()
        val service: SeekerApiService = application.getApiServiceForUrl(AppConfig.searchBaseUrl)
        val apiCall =  if (selectionId.isNullOrEmpty()) {
            service.getMasterDataLimited("JOB_SEARCH_STAGE",requestTimeout)
        }
        else {
          service.getMasterDataItemWithLimit("JOB_SEARCH_STAGE", selectionId, requestTimeout)
        }
        apiCall
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                 response ->
                onUpdated(response)
            },{ e ->
                 onError(e)
            })
            .let { disposables?.add(it) }
    }

    /**
     * Hides content, shows the details and error flags, then broadcasts the response. setChanged
     * must come first, or java.util.Observable.notifyObservers does nothing.
     */
    private fun onUpdated(response: MasterDataItemRes) {
        contentVisibility.set(View.GONE)
        detailsVisibility.set(View.VISIBLE)
        errorVisibility.set(View.VISIBLE)
        setChanged()
        notifyObservers(response)
    }

    /**
     * Errors from the master-data request go only to the shared API error handler, and the loading
     * state is left untouched here.
     */
    private fun onError(error: Throwable) {
        handleApiError(context, error)
    }
}
