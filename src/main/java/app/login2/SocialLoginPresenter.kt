/*
 * Logs a user in by exchanging a social provider's access token for an OAuth token through the
 * app's API service, then reports progress and the outcome to a SocialLoginListener. A caller sets
 * the listener, calls loginWithSocial, and calls detach when done. The request runs on the app's
 * scheduler, and its callbacks come back on the main thread.
 */
package app.login2

import android.content.Context
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class SocialLoginPresenter(private val context: Context) {

    private var listener: SocialLoginListener? = null
    private val disposables = CompositeDisposable()

    fun setListener(listener: SocialLoginListener): SocialLoginPresenter {
        this.listener = listener
        return this
    }

    /**
     * Cancels any request in flight and drops the listener. Call when the screen is destroyed.
     */
    fun detach() {
        disposables.clear()
        listener = null
    }

    /**
     * An empty token or provider makes this a silent no-op: no request is sent and the listener
     * gets no callback.
     */
    fun loginWithSocial(socialToken: String, socialProvider: String) {
        if (socialToken.isNotEmpty() && socialProvider.isNotEmpty())
            performLogin(socialToken, socialProvider)
    }

    private fun performLogin(socialAccessToken: String, socialAccessName: String) {

        // When offline, only a failure toast is shown; the listener gets neither a progress call
        // nor an error.
        if (!context.isNetworkConnected()) {
            showToastResource(
                this.context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        listener?.showProgress(true)

        val app = MSApplication().getAppFrom(context)

        val disposable = app.getApiService().getOAuthToken(
            "password",
            "all",
            socialAccessToken,
            socialAccessName
        ).subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Both outcomes hide progress before reporting, and the ?. calls mean nothing
                    // is reported once detach has cleared the listener.
                    listener?.showProgress(false)
                    listener?.onSuccess(it)
                },
                {
                    listener?.showProgress(false)
                    listener?.onError(it)
                })
        disposables.add(disposable)
    }
}
