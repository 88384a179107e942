package app.profile4

import android.content.Context
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import pg.ProfileCallback
import app.config2.ToastAlert.AlertStatus
import zq.c_2

/**
 * Fetches a user's profile and pending actions. Both report to one listener, and errors from
 * either arrive through the same onError.
 */
class ProfileFetcher(private val mContext: Context) {

    // region | Disposable management
    private val disposables = xq.a_2()
    // endregion

    private var listener: ProfileCallback? = null

    /**
     * Returns this so setListener can be chained with a fetch call.
     */
    fun setListener(_listener: ProfileCallback): ProfileFetcher {
        listener = _listener
        return this
    }

    fun fetchProfile(id: String) {
        // Offline, the request is skipped after a failure toast and no listener method runs.
        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        val application = MSApplication().getAppFrom(mContext)
        application.getApiService()
                .getUserProfile(id)
                .q(application.getScheduler())
                .i(wq.a_2.a())
                .n(
                        c_2 { profile -> listener?.onProfileLoaded(profile) },
                        c_2 { error -> listener?.onError(error) }
                )
                .also { disposables.b(it) }
    }

    /**
     * Follows the same offline rule as fetchProfile. A listener cannot tell from onError which of
     * the two requests failed.
     */
    fun fetchPendingActions(id: String) {
        if (!mContext.isNetworkConnected()) {
            mContext.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        val application = MSApplication().getAppFrom(mContext)
        application.getApiService()
                .getPendingActions(id)
                .q(application.getScheduler())
                .i(wq.a_2.a())
                .n(
                        c_2 { res -> listener?.onPendingActionsLoaded(res) },
                        c_2 { error -> listener?.onError(error) }
                )
                .also { disposables.b(it) }
    }
}
