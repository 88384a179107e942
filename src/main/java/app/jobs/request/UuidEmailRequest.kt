/*
 * Fetches a profile by uuid and encoded email through the application's API service, then hands
 * the body or the error to a ResponseListener. Call setListener before fetchProfile: results go to
 * whichever listener is set when they arrive, and they are dropped if none is set.
 */
package app.jobs.request

import android.content.Context
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import app.config2.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class UuidEmailRequest (private val context: Context) {
    private var listener: ResponseListener? = null
    private val disposables: CompositeDisposable? = CompositeDisposable()

    fun setListener(listener: ResponseListener): UuidEmailRequest {
        this.listener = listener
        return this
    }
    private fun callApi(uuid : String , emailEncodedUrl: String){
        // When offline, a toast is shown and neither listener callback runs.
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)

            return
        }
        val application = MSApplication().getAppFrom(context)
        val profileViewsObservable = application.getApiService()
            .getProfileByUuid(uuid,emailEncodedUrl)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
        val profileViewsdispos = profileViewsObservable.subscribe(
            { response -> listener?.onSuccess(response) },
            { error -> listener?.onFailure(error) }
        )
        disposables?.add(profileViewsdispos)
    }

    fun fetchProfile( uuid: String, emailEncodedUrl: String){
       callApi(uuid,emailEncodedUrl)
    }
}
