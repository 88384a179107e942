package app.session

import android.content.Context
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import okhttp3.ResponseBody
import retrofit2.Response
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Requests a session from the server and passes the session id to a [SessionListener].
 */
class SessionLoader(val context: Context) {

    private var listener: SessionListener?=null
    private val subscriptions = CompositeDisposable()

    /**
     * Sets the listener that receives the session id returned by the service.
     *
     * @param _listener listener to return the data from the service
     * @return this [SessionLoader]
     */
    fun setListener(_listener: SessionListener): SessionLoader {
        listener = _listener
        return this
    }

    /**
     * Loads the session id from the service.
     */
    fun fetchSession() {
        // Without a network connection no request is made, and the listener is never called.
        if (!context.isNetworkConnected()) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }
        val mContext = MSApplication().getAppFrom(context)
        // The disposable is kept in subscriptions, and results are delivered on the main thread.
        subscriptions.add(
            mContext.apiService().startSession()
                .subscribeOn(mContext.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value -> onNext(value) },
                    {throwable -> onError(throwable)})
        )
    }

    private fun onNext(response: Response<ResponseBody>) {
        // the session id is sent back as a response header
        val raw = response.raw()
        val regIdSuccessRaw = raw.header("sessionid")
        // If the "sessionid" header is absent, the listener is not called.
        regIdSuccessRaw?.let {
            listener?.onSessionId(it)
        }
    }

    /**
     * On failure the error is only passed to handleApiError, and the listener gets no callback.
     */
    private fun onError(error: Throwable?) {
        context.handleApiError(error)
    }
}
