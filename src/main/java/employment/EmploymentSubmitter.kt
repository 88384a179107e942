/*
 * Sends a notice-period update to the employment-details API and reports the outcome to an
 * optional listener. setListener returns the same instance so it can be chained before
 * submitNotice. Without a listener, the request still runs but its result is dropped.
 */
package employment

import android.content.Context
import app.startup.Logger
import app.config2.SessionStore
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodReq
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class EmploymentSubmitter constructor(private val context: Context) {
    private var listener: EmploymentListener? = null
    private val disposables = CompositeDisposable()

    fun setListener(_listener : EmploymentListener) : EmploymentSubmitter {
        listener = _listener
        return this
    }

    /**
     * When offline, a failure toast is shown and no request is made. The request body sets only
     * noticePeriod and is logged as JSON before sending. The call runs on the application's
     * scheduler, and both callbacks are delivered on the Android main thread. Each subscription is
     * added to disposables.
     */
    private fun submit(code : Long, noticeAction : Boolean, date : String) {
        if (!context.isNetworkConnected()) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        val employmentDetailsReq = EmploymentDetailsReq()
        employmentDetailsReq.noticePeriod = NoticePeriodReq(code, noticeAction, date)
        Logger.error("Request", Gson().toJson(employmentDetailsReq))

        val application = MSApplication().getAppFrom(context)
        disposables.add(
            application.getApiService().saveEmploymentDetails(employmentDetailsReq)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> listener?.onSuccess(response) },
                    { error -> listener?.onError(error) }
                )
        )
    }

    /**
     * lastWorkingDay is passed through unchanged as the notice period's date string.
     */
    fun submitNotice(code : Long, noticeAction : Boolean, lastWorkingDay : String) {
        submit(code, noticeAction, lastWorkingDay)
    }
}
