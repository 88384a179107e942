/*
 * Fetches session cookies at startup and stores each Set-Cookie header value in the list returned
 * by HomeActivity.getRecentSearches(). load() checks connectivity first, and when offline it shows
 * a toast and makes no request. Otherwise it prepares site data and the network, then calls the
 * API on the io scheduler and handles the result on the main thread. On success CookieCollector
 * replaces the list contents, and on failure the list is emptied and the error goes to
 * handleApiError.
 */
package startup

import android.content.Context
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Site
import com.valnenia.seeker.views.utils.buildBearerToken
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.removeUrlSegment
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import okhttp3.ResponseBody
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import app.config2.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Requests the session cookies from the API and keeps them in [HomeActivity].
 */
class StartupLoader(val context: Context) {

    private fun loadSiteData() {
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }

        val siteData: Site? = context.getSiteData()
        // When siteData or its domain is null, Kotlin's toString on null passes the text "null".
        removeUrlSegment(siteData?.domain.toString())

        val application = MSApplication().getAppFrom(context)
        // initNetwork is called before apiService() is used below.
        MSApplication().getAppFrom(context).initNetwork()

        disposables.add(
            application.apiService()
                .getSessionCookies(context.buildBearerToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    CookieCollector.collectCookies(response)
                }, { error ->
                    HomeActivity.getRecentSearches().clear()
                    // The list was already emptied, so a failed request leaves no cookies from an
                    // earlier call.
                    context.handleApiError(error)
                })
        )
    }
    object CookieCollector {
        /**
         * Clearing first makes the list hold only this response's cookies, one entry per
         * Set-Cookie header, and a null response leaves it empty.
         */
        fun collectCookies(response: Response<ResponseBody>?) {
            // Clear previous cookies
            HomeActivity.getRecentSearches().clear()

            // If response null, just return
            response?.let {
                // Add all cookies from actual response
                HomeActivity.getRecentSearches().addAll(it.headers().values("Set-Cookie"))
            }
        }
    }

    /**
     * Holds the cookie request's subscription.
     */
    private val disposables = CompositeDisposable()
    private val tag = StartupLoader::class.java.simpleName

    /**
     * This is the only public entry point.
     */
    fun load() {
        loadSiteData()
    }
}
