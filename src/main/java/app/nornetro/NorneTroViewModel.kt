/*
 * Backs the edit screen for a profile headline. On construction it puts the trimmed starting text
 * in headlineText and resets the field background. The save click rejects blank input, then
 * callUpdateEmployment checks connectivity, shows progress and sends the headline as "title" on
 * the application's scheduler. The main-thread result either runs saveHeadline, which tracks
 * analytics, hides progress, closes the activity and raises HomeActivity flags, or hides progress
 * and hands the error to handleApiError. Text edits clear the error message and restore the
 * default background. setFromProfile must be called before saving for the profile-source event to
 * be tracked.
 */
package app.nornetro

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.nornetro.NorneTroActivity
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable
import app.config2.SessionStore

class NorneTroViewModel(
    val context: Context,
    val user: EmploymentModel,
    private val activeProfileNorneTro: String?
) : Observable() {

    val progressVisibility = ObservableInt(View.GONE)
    val headlineText = ObservableField<String?>("")
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val errorMessage = ObservableField("")

    /**
     * Only init sets this flag, so it records whether a non-blank headline existed when the screen
     * opened.
     */
    private val isSaveEnabled = ObservableField(false)
    private var fromProfile: Boolean = false

    init {
        resetBackground()

        val headline = user.norneTro.get()

        headlineText.set(activeProfileNorneTro?.trim())
        // A null starting value leaves the flag false; for example "  Dev " trims to "Dev", whose
        // length 3 sets it true.
        headlineText.get()?.length?.let { length ->
            if (length > 0)
                isSaveEnabled.set(true)
            else
                isSaveEnabled.set(false)
        }
    }

    /**
     * Runs on the main thread after a successful update. context must be a NorneTroActivity, or
     * the cast throws before the HomeActivity flags are set.
     */
    private fun saveHeadline() {
        // The ?: false only matters if the field holds null, since init starts it at false.
        AnalyticsTrackingUtils.getInstance(context).trackProfileSave(TrackingConstants.PageTitles.CV_HEADLINE, isSaveEnabled.get()
            ?: false, TrackingConstants.EventGroup.PROFILE_EDIT)
        if (fromProfile)
            AnalyticsTrackingUtils.getInstance(context).trackProfileSource(TrackingConstants.EventGroup.PROFILE_SOURCE)
        progressVisibility.set(View.GONE)
        (context as NorneTroActivity).finish()
        // finish() does not stop this method, so these flags are still set after the activity is
        // asked to close.
        HomeActivity.setBusy(true)
        HomeActivity.setPendingNotifications(true)
        HomeActivity.setLocationChanged(true)
        val builder = TrackingConstants.EventBuilder.buildSaveEvent("ADD_CV_HEADLINE_SCREEN", true)
        AnalyticsTrackingUtils.getInstance(context).trackSaveResult("SaveAddedNorneTro", builder)
        AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(AnalyticsKeys.FieldKeys.PROFILE_MAIN, AnalyticsKeys.EventItem.CV_HEADLINE_ADDED_ACTION, AnalyticsKeys.EventItem.CV_HEADLINE_ADDED_LABEL)
    }


    fun callUpdateEmployment() {
        // When offline, the method returns before progress is shown, so no request is made and no
        // cleanup is needed.
        if (!isNetworkConnected(context)) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }

        progressVisibility.set(View.VISIBLE)
        val params = JsonObject()
        // A null headline adds no property, so the request body is an empty JSON object.
        headlineText.get()?.trim()?.let {
            params.addProperty("title",
                if (it.contains(".htaccess)"))
                    it.replace(".htaccess)", "htaccess", true)
                else
                    it)
        }

        progressVisibility.set(View.VISIBLE)
        val application = MSApplication().getApplication(context)

        val disposable = application.getApiService()
            .updateNorneTro(params)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saveHeadline() }, { error ->
                AnalyticsTrackingUtils.getInstance(context).trackSaveResult("SaveAddedNorneTro", TrackingConstants.EventBuilder.buildSaveEvent("ADD_CV_HEADLINE_SCREEN", false))
                progressVisibility.set(View.GONE)
                context.handleApiError(error)
            }
            )
        // The subscription is kept only while disposables is non-null; otherwise nothing holds it.
        disposables?.add(disposable)
    }

    /**
     * This has the shape of a text-change callback for binding; its arguments are ignored.
     */
    fun onHeadlineTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        errorMessage.set("")
        user.norneTroBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun setFromProfile(fromProfile: Boolean) {
        this.fromProfile = fromProfile
    }

    fun onSaveClick(view: View) {
        val headline = headlineText.get()?.trim()
        // Empty or blank input only sets the error message and sends nothing.
        if (headline.isNullOrEmpty()) {
            errorMessage.set(context.getString(R.string.enter_cv_headline))
            return
        } else {
            // The trimmed text is written back so the field shows exactly what is sent, as
            // callUpdateEmployment trims again anyway.
            headlineText.set(headlineText.get()?.trim())
        }
        callUpdateEmployment()
    }

    fun resetBackground() {
        // init and each text change call this to restore the default field background.
        user.norneTroBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
}
