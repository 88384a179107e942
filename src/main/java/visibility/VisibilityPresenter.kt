/*
 * Sends the user's profile and contact visibility choices to the server and reports back through a
 * VisibilityListener. Each public setter goes to a private update method that first checks the
 * network; offline, it shows only a failure toast and makes no listener call. Online, it turns
 * loading on, builds the request body, logs its JSON, and subscribes to the API call on the app's
 * scheduler, with results delivered on the main thread. On success it turns loading off, passes
 * isShow and the server message to onResult, and removes a cached entry. setListener should come
 * before any setter, because listener calls are skipped while it is null.
 */
package visibility

import com.google.gson.Gson
import android.content.Context
import app.network.MSApiService as ApiService
import app.startup.Logger
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.ResponseBodyRes
import com.valnenia.seeker.views.model.profilevisibility.ContactVisibilityHideModel
import com.valnenia.seeker.views.model.profilevisibility.ProfileVisibilityHideModel
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.removeSiteFromCache
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import app.config2.SessionStore.AlertStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class VisibilityPresenter(val context: Context) {
    /**
     * Kept nullable so requests can run with no listener, in which case each callback is skipped.
     */
    private var listener: VisibilityListener? = null
    /**
     * Collects the subscriptions of both request kinds.
     */
    private val disposable = CompositeDisposable()
    private var isProfileVisible = false
    private var isContactVisible = false

    init {
        // The preferences hold "hide" flags, so visibility is their negation; a missing key reads
        // as false, which means visible. The !! throws if getBoolean returns null.
        isProfileVisible =
            !AppPreferences.getInstance(context)
                .getBoolean("profileVisHide", false)!!
        isContactVisible =
            !AppPreferences.getInstance(context)
                .getBoolean("contactVisHide", false)!!
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun setListener(_listener: VisibilityListener): VisibilityPresenter {
        listener = _listener
        return this
    }

    fun setContactVisibility(isShow: Boolean) {
        updateContactVisibility(isShow)
    }

    fun setProfileVisibility(isShow: Boolean) {
        updateProfileVisibility(isShow)
    }

    private fun updateContactVisibility(isShow: Boolean) {
        // When offline, setLoading and onResult are never called; the user sees only the toast.
        if (context.isNetworkConnected()) {
            listener?.setLoading(true)
            val requestBody = ContactVisibilityHideModel()
            requestBody.visibility = isShow
            // A new MSApplication instance is used only to call getAppFrom, which supplies the API
            // service and the scheduler.
            val db = MSApplication().getAppFrom(context)
            val observable: Observable<ResponseBodyRes>
            val apiServiceNew: ApiService = db.getApiService()
            observable = apiServiceNew.updateContactVisibility(requestBody)
            // The JSON is built only for the log line that follows.
            val requestBodyString: String = Gson().toJson(requestBody)
            Logger.error("re", requestBodyString)
            // The request runs on db.scheduler, and the callbacks run on the main thread so the
            // listener can update views.
            disposable.add(observable.subscribeOn(db.scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: ResponseBodyRes ->
                        HomeActivity.isDeepLinkOpened = false
                        listener?.setLoading(false)
                        // Reports the requested isShow, not a value from the response; a null
                        // successMessage would arrive as the text "null".
                        listener?.onResult(
                            isShow,
                            result.successMessage.toString()
                        )
                        // The cache entry is removed only after success, so a failed request
                        // leaves it in place.
                        removeSiteFromCache("contactcheckfor15", context)
                    }
            ) { throwable: Throwable ->
                        listener?.setLoading(false)
                        // Reports false whatever was requested, with an empty message.
                        listener?.onResult(false, "")
                        context.handleApiError(throwable)
                    })
        } else {
            // The listener is not told, so its loading state stays unchanged.
            context.showToastMessage(
                context.getString(R.string.pls_check_your_internet_connection), true,
                AlertStatus.FAIL
            )
        }
    }

    /**
     * Follows the contact flow, but sends ProfileVisibilityHideModel with visibleFlag to the
     * profile endpoint.
     */
    private fun updateProfileVisibility(isShow: Boolean) {
        if (context.isNetworkConnected()) {
            listener?.setLoading(true)
            val requestBody = ProfileVisibilityHideModel()
            requestBody.visibleFlag = isShow
            val db = MSApplication().getAppFrom(context)
            val observable: Observable<ResponseBodyRes>
            val apiServiceNew: ApiService = db.getApiService()
            observable = apiServiceNew.updateUserProfileVisibility(requestBody)
            val requestBodyString: String = Gson().toJson(requestBody)
            Logger.error("re", requestBodyString)
            disposable.add(observable.subscribeOn(db.scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: ResponseBodyRes ->
                        HomeActivity.isDeepLinkOpened = false
                        listener?.setLoading(false)
                        listener?.onResult(
                            isShow,
                            result.successMessage.toString()
                        )
                        // Removes the profile cache key, again only after success.
                        removeSiteFromCache("profilecheckfor15", context)
                    }
            ) { throwable: Throwable ->
                        listener?.setLoading(false)
                        // A failure here reports false with an empty message, then passes the
                        // error to handleApiError.
                        listener?.onResult(false, "")
                        context.handleApiError(throwable)
                    })
        } else {
            // As in the contact case, only a toast appears and the listener is not called.
            context.showToastMessage(
                context.getString(R.string.pls_check_your_internet_connection), true,
                AlertStatus.FAIL
            )
        }
    }
}
