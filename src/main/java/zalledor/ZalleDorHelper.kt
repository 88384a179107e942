/*
 * Turns an app link into search parameters by sending it to the server's parseSeoUrls endpoint and
 * handing the answer to a SearchListener. searchAppLink is the entry point; search checks the
 * network, strips the query string, and subscribes on the app scheduler with results observed on
 * the main thread. The response goes to onResults as a text query, a job id or a location-only
 * search. Every subscription is kept in one CompositeDisposable, and setListener must run before a
 * search for any callback to arrive.
 */
package zalledor

import android.content.Context
import app.config2.SessionStore.AlertStatus
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.SeoResModel
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ZalleDorHelper(private val context: Context) {
    private val disposables = CompositeDisposable()
    private var listener: SearchListener? = null

    private fun search(url: String) {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            // onLoadingFinished(false) is called only on no network, on a failed request and on
            // empty input; success reports through onResults alone.
            if (listener!=null) listener!!.onLoadingFinished(false)
            return
        }
        var url = url
        // Drop the query part of the link
        if (url.contains(Regex("\\?"))){
            // For example, a/b?c=1 becomes a/b.
            url= url.substring(0, url.indexOf('?'))
        }
        val app = MSApplication().getAppFrom(context)
        val service = app.getApiService()
        val params = JsonObject()
        params.addProperty("url", url)
        // Listener callbacks therefore run on the main thread.
        val obs = service.parseSeoUrls(params).subscribeOn(app.getScheduler()).observeOn(AndroidSchedulers.mainThread())
        val disposable = obs.subscribe(
            Consumer<SeoResModel?> { resModel: SeoResModel? ->
                if (resModel != null) {
                    val locations = resModel.locations
                    val jobIds = resModel.jobIds
                    val query = resModel.query
                    val isQuerySearch = query!!.length > 0
                    if (isQuerySearch) { //QuerySearch
                        if (locations != null && locations.isNotEmpty())
                            listener?.onResults(query, locations, false)
                        else
                            listener?.onResults(query, locations!!, false)
                    } else {//Location Search
                        // An empty location list means a job link: the first job id is passed as
                        // the query with isJobIdSearch true.
                        if (locations != null && locations.size == 0) {//empty locations
                            if (jobIds != null) {
                                val jobId = jobIds[0]
                                if (jobId != null) {
                                    listener?.onResults(jobId, locations, true)
                                }
                            }
                        } else {
                            // Non-empty locations go out with an empty query; null locations
                            // produce no callback.
                            if (locations != null) {
                                listener?.onResults("", locations, false)
                            }
                        }
                    }
                }
            },
            Consumer { throwable: Throwable? -> if (listener != null) listener!!.onLoadingFinished(false) }
        )
        disposables.add(disposable)
    }

    fun searchAppLink(appLinkString: String, prefix: String) {
        // The prefix is only checked for being non-empty and is not passed on.
        if (appLinkString.length > 0 && prefix.length > 0) {
            search(appLinkString)
        } else {
            if (listener != null) listener!!.onLoadingFinished(false)
        }
    }

    fun setListener(_listener: SearchListener): ZalleDorHelper {
        this.listener = _listener
        return this
    }
}
