/*
 * Loads jobs through ApplyJobStore and passes the result to java.util.Observable observers, while
 * exposing data-binding fields for loading, content, empty and message state. On success the empty
 * view is hidden first, and setChanged() is called before notifyObservers(), because Observable
 * sends nothing unless a change is pending. release() disposes the disposable container and sets
 * it to null, so repeat calls do nothing.
 */
package app.autoapply

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.currency.data.ApplyJobStore
import app.jsonconverter.ResultCallback
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class RecommendedJobsViewModel(private val context: Context) : Observable() {

    private var loadingVisibility = ObservableInt(View.GONE)
    private var contentVisibility = ObservableInt(View.GONE)

    internal var emptyVisibility = ObservableInt(View.GONE)
    private var errorVisibility = ObservableInt(View.GONE)
    private val message = ObservableField("")
    private var disposables: CompositeDisposable? = CompositeDisposable()



    private fun clearDisposables() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    fun getMessage(): ObservableField<String>  = message

    fun getContentVisibility(): ObservableInt = contentVisibility

    fun fetchJobs() {
        ApplyJobStore.loadAll(context,object :
            ResultCallback {
            // jobs reaches observers untouched as Any?, so each observer must cast it to the type
            // it expects.
            override fun onSuccess(jobs: Any?) {
                getEmptyVisibility().set(View.GONE)
                setChanged()
                notifyObservers(jobs)
            }
            override fun onError(error: Throwable?) {

            }

        })
    }

    fun getLoadingVisibility(): ObservableInt {
        return this.loadingVisibility
    }

    fun getEmptyVisibility(): ObservableInt {
        return this.emptyVisibility
    }

    fun release() {
        clearDisposables()
        disposables = null
    }
}
