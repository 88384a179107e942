/*
 * Loads a user's profile and their pending actions from the app's API service and reports both,
 * plus any error, to a single ProfileCallback. Set the listener first with the chainable
 * setListener, then call fetchProfile or fetchPendingActions in any order. Each call checks
 * connectivity first: when offline it shows a failure toast and returns without a request or
 * callback. Otherwise it runs on the application's scheduler and delivers on the main thread.
 */
package app.profile4

import android.content.Context
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import pg.ProfileCallback
import app.config2.SessionStore.AlertStatus
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ProfileFetcher(private val mContext: Context) {

    // region | Disposable management
    private val disposables = CompositeDisposable()
    // endregion

    private var listener: ProfileCallback? = null

    /**
     * Replaces any previous listener, and returns this so calls can be chained.
     */
    fun setListener(_listener: ProfileCallback): ProfileFetcher {
        listener = _listener
        return this
    }

    /**
     * Errors from either fetch go to the same onError, so the listener cannot tell which request
     * failed.
     */
    fun fetchProfile(id: String) {
        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        val application = MSApplication().getAppFrom(mContext)
        // The disposable goes into disposables, alongside those from fetchPendingActions.
        application.getApiService()
                .getUserProfile(id)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { profile -> listener?.onProfileLoaded(profile) },
                        Consumer { error -> listener?.onError(error) }
                )
                .also { disposables.add(it) }
    }

    /**
     * Uses the same connectivity check, schedulers and error path as fetchProfile. Only the
     * endpoint and the success callback differ.
     */
    fun fetchPendingActions(id: String) {
        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        val application = MSApplication().getAppFrom(mContext)
        application.getApiService()
                .getPendingActions(id)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { res -> listener?.onPendingActionsLoaded(res) },
                        Consumer { error -> listener?.onError(error) }
                )
                .also { disposables.add(it) }
    }
}
