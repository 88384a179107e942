/*
 * Drives a profile-creation screen that either imports an existing profile picked in another
 * activity or creates an empty one, both under the site data passed in. The import path starts
 * ExistingProfileListActivity for a result, and onActivityResult passes the returned id to
 * createProfile; the empty path calls createEmptyProfile directly. Both requests store the new
 * site data first, put the old value back if the call fails, and on success go to openHome, which
 * restarts HomeActivity in a cleared task. The layout binds to progressVisibility, and release
 * should be called when the screen goes away so pending requests are disposed.
 */
package profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.events.RefreshCountryEvent
import com.valnenia.seeker.views.view.profieImport.ExistingProfileListActivity
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import java.util.Observable
import org.greenrobot.eventbus.EventBus
import app.startup.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Request code passed when starting the existing-profile list, so its result can be matched to
 * that launch.
 */
const val RC_PROFILE_EXIST = 10011

/**
 * Extends java.util.Observable so a view can learn of a fresh-profile tap through notifyObservers
 * rather than through a bound field.
 */
class NewProfileViewModel(
    private val mContext: Context,
    private val location: String,
    private val siteData: String
) : Observable() {
    /**
     * Set only in onActivityResult, and createProfile reads it, so calling createProfile before a
     * result arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var profileId: String
    /**
     * Tracks every in-flight request; release sets it to null, after which the ?. calls no longer
     * track new subscriptions.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private lateinit var profileTitle: String
    /**
     * Shown when a request starts and hidden on failure, or in openHome on success.
     */
    val progressVisibility = ObservableInt(View.GONE)
    val progress = ObservableField<Float>(0f)

    init {
        setNextArrowRotation(mContext, progress)
    }

    private fun createProfile() {
        // With no connection only a toast appears; the stored site data and the progress indicator
        // stay untouched.
        if (!isNetworkConnected(mContext)) {
            showToastResource(mContext, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        // Read before it is overwritten so the failure callback can put it back.
        val oldSiteData = getSiteData(mContext)
        MonsterPreferences.getInstance(mContext).storeString("site_data", siteData)
        SessionStore.setSiteData(getSiteData(mContext))
        // The API service is cleared only after the new site data is in preferences and
        // SessionStore, and it is fetched again below for the request.
        MSApplication().getAppFrom(mContext).clearApiService()
        val params = JsonObject()
        params.addProperty("profileId", profileId)
        val app = MSApplication().getAppFrom(mContext)
        // Work runs on the application's scheduler and results arrive on the main thread, because
        // both callbacks change bound UI state and start activities.
        val request = app.getApiService().importProfile(params)
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = request.subscribe(Consumer<ProfileImport> { res ->
            AnalyticsTrackingUtils.getInstance(mContext).trackScreen("Manage Profile",false, TrackingConstants.EventGroup.manageProfileGroup())
            showToastResource(mContext, R.string.import_profile_create_success, false, AlertStatus.SUCCESS)
            Logger.debug("Response", res.toString())
            openHome()
        }, Consumer<Throwable> {
            // Restore the site data that was active before the request
            val preferences = MonsterPreferences.getInstance(mContext)
            val s = Gson().toJson(oldSiteData)
            preferences.storeString("site_data", s)
            SessionStore.setSiteData(oldSiteData)
            progressVisibility.set(View.GONE)
            // Progress is hidden before the error goes to handleApiError, so the indicator is gone
            // whatever that helper shows.
            mContext.handleApiError(it)
        })

        disposables?.add(disposable)
    }

    /**
     * Ends a successful create or import: it hides progress, flags the profile switch, marks the
     * country as chosen, and posts a RefreshCountryEvent with this screen's location before
     * relaunching HomeActivity.
     */
    private fun openHome() {
        progressVisibility.set(View.GONE)
        SessionStore.setProfileSwitched(true)
        HomeActivity.setBusy(true)
        MonsterPreferences.getInstance(mContext).putBoolean("isCountrySelected", true)
        EventBus.getDefault().post(RefreshCountryEvent(true, location))

        val intent = Intent(mContext, HomeActivity::class.java)
        intent.putExtra("is_from_settings", true)
        // NEW_TASK together with CLEAR_TASK makes the new HomeActivity the only activity in its
        // task and lets it start from a non-activity context.
        intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mContext.startActivity(intent)
    }

    /**
     * Disposes all tracked requests; a null or already-disposed composite is left alone.
     */
    private fun disposeSubscription() {
        disposables?.let { if (it.isDisposed.not()) disposables!!.dispose() }
    }

    /**
     * Uses the same site-switch and restore-on-failure flow as createProfile, but asks for a blank
     * profile and needs no id, so the view can call it directly.
     */
    fun createEmptyProfile() {
        if (!isNetworkConnected(mContext)) {
            showToastResource(mContext, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val oldSiteData = getSiteData(mContext)
        MonsterPreferences.getInstance(mContext).storeString("site_data", siteData)
        SessionStore.setSiteData(getSiteData(mContext))
        MSApplication().getAppFrom(mContext).clearApiService()
        val app = MSApplication().getAppFrom(mContext)
        val request = app.getApiService().createEmptyProfile()
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = request.subscribe(Consumer<ProfileImport> { res ->
            AnalyticsTrackingUtils.getInstance(mContext).trackScreen("Manage Profile",false, TrackingConstants.EventGroup.manageProfileGroup())
            Logger.debug("Response", res.toString())
            showToastResource(mContext, R.string.empty_profile_create_success, false, AlertStatus.SUCCESS)
            AnalyticsTrackingUtils.getInstance(mContext).logEvent("PopUpCreateProfile ", TrackingConstants.popupCreateProfileData())
            openHome()
        }, Consumer<Throwable> {
            // Restore the site data that was active before the request
            val preferences = MonsterPreferences.getInstance(mContext)
            val s = Gson().toJson(oldSiteData)
            preferences.storeString("site_data", s)
            SessionStore.setSiteData(oldSiteData)
            progressVisibility.set(View.GONE)
            mContext.handleApiError(it)
        })

        disposables?.add(disposable)
    }

    /**
     * Opens the existing-profile list for a result; mContext must be an Activity, or the cast
     * throws ClassCastException.
     */
    fun onExistingProfileClick(view: View) {
        AnalyticsTrackingUtils.getInstance(mContext).logEvent("NewProfileExistingDetails",
            TrackingConstants.screenData("CREATE_PROFILE_SCREEN"))
        ActivityCompat.startActivityForResult(mContext as Activity, Intent(mContext, ExistingProfileListActivity::class.java), RC_PROFILE_EXIST,
                null)
    }

    /**
     * Acts on any returned intent that carries the profile id extra, whatever the request or
     * result code; a null intent, or one without that extra, does nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        intent?.let {
            if(it.getStringExtra(SessionStore.profileIdKey)!= null) {
                profileId =  intent.getStringExtra(SessionStore.profileIdKey)!!
                // Once the id extra is present, the name extra must be present too, or !! throws.
                profileTitle =  intent.getStringExtra(SessionStore.profileNameKey)!!
                // An empty id shows a server-error toast instead of starting the import.
                if (profileId.isNotEmpty())
                    createProfile()
                else
                    mContext.showToastMessage(mContext.getString(R.string.server_error), false, AlertStatus.FAIL)

                Logger.error("TAG", ""+it.getStringExtra(SessionStore.profileIdKey))

            } }
    }

    fun onFreshProfileClick(view: View) {
        // setChanged must come first: java.util.Observable ignores notifyObservers unless the
        // changed flag is set, and it clears the flag after telling observers.
        setChanged()
        notifyObservers("MyObserver")
        AnalyticsTrackingUtils.getInstance(mContext).logEvent("FreshProfile",
            TrackingConstants.screenData("CREATE_PROFILE_SCREEN"))
    }

    /**
     * Call this when the owning screen is destroyed; requests started afterwards still run but are
     * no longer disposed with it.
     */
    fun release() {
        disposeSubscription()
        disposables = null
    }
}
