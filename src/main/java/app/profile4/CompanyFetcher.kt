/*
 * Fetches one company's details from the app's API service and passes the result or error to a
 * CompanyCallback. Callers chain setListener before loadCompany so results have somewhere to go.
 * The request runs on the application's scheduler, and results are delivered on the main thread.
 * With no network connection, a failure toast is shown and no request or callback happens.
 */
package app.profile4

import com.google.gson.Gson
import android.content.Context
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import pg.CompanyCallback
import app.startup.Logger
import app.config2.SessionStore.AlertStatus
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CompanyFetcher(private val context: Context) {

    // region | Disposable management
    private val disposables = CompositeDisposable()
    // endregion

    private var listener: CompanyCallback? = null

    /**
     * Returns this, so it can be chained as setListener(cb).loadCompany(id).
     */
    fun setListener(_listener: CompanyCallback): CompanyFetcher {
        listener = _listener
        return this
    }

    fun loadCompany(companyId: String) {
        fetchCompany(companyId)
    }

    private fun fetchCompany(companyId: String) {
        if (!context.isNetworkConnected()) {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
            return
        }
        val builder = Gson()
        // Only logged. Gson turns the id into a quoted JSON string, so abc is logged as "abc". The
        // request itself uses the raw companyId.
        val jsonObject = builder.toJson(companyId)
        Logger.error("Request", jsonObject)
        val application = MSApplication().getAppFrom(context)
        // Each subscription is added to disposables, so the composite holds every request this
        // instance has started.
        application.getApiService()
                .getCompanyDetails(companyId)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { company -> listener?.onSuccess(company) },
                        Consumer { error -> listener?.onError(error) }
                )
                .also { disposables.add(it) }
    }
}
