/*
 * Persists and reads Site rows, reaching the SiteRepository implementation through
 * AppDB.getDatabase(context) on each call and reporting to a ResultCallback instead of returning
 * values. saveSites and clearSites wrap a private worker in Completable.fromAction, run it on
 * Schedulers.io(), and deliver onSuccess(true) or the error on the main thread. fetchAllSites
 * subscribes to getAll() and forwards its list or error in the same way.
 */
package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.splash.sitedata.Site
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Storage contract for Site rows. The companion reaches them through AppDB.getSiteRepository() and
 * reports results to a ResultCallback.
 */
abstract class SiteRepository {
    abstract fun saveAll(sites: List<Site>)
    /**
     * fetchAllSites passes no completion handler, so if this Maybe completes without a value the
     * listener hears nothing.
     */
    abstract fun getAll(): Maybe<List<Site>>
    abstract fun clear()

    companion object SiteRepositoryFactory {
        // On success the listener gets true rather than the saved list, and a failure in saveAll
        // arrives through onError. The subscription's Disposable is not kept, so the save always
        // runs to its end.
        fun saveSites(context: Context,
                      data: List<Site>,
                      dbActionListener: ResultCallback) {
            val observable = Completable.fromAction {
                saveSitesOnWorker(context, data, dbActionListener)
            }
            // The position of subscribeOn does not matter: fromAction executes on an io thread,
            // while observeOn switches the callbacks to the main thread.
            observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : CompletableObserver {
                        override fun onError(e: Throwable) {
                            dbActionListener.onError(e)
                        }

                        override fun onComplete() {
                            dbActionListener.onSuccess(true)
                        }

                        override fun onSubscribe(d: Disposable) {
                            // do nothing
                        }
                    })
        }

        private fun saveSitesOnWorker(context: Context,
                                      data: List<Site>,
                                      dbActionListener: ResultCallback) {
            // A missing database is thrown here, so the observer reports it through onError on the
            // main thread.
            if (AppDB.getDatabase(context) == null) {
                throw IllegalStateException("Database unavailable")
            } else {
                AppDB.getDatabase(context)!!.getSiteRepository().saveAll(data)
            }
        }

        // Without a database the listener gets onError(null) synchronously. With one, the list or
        // error is delivered on the main thread after the io query.
        fun fetchAllSites(context: Context, dbActionListener: ResultCallback) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getSiteRepository()
                        .getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dbActionListener.onSuccess(it)
                        }, {
                            dbActionListener.onError(it)
                        })
                CompositeDisposable().add(disposable)
            } else {
                dbActionListener.onError(null)
            }
        }

        // The listener may be null, and then the clear happens without anyone being told of its
        // outcome.
        fun clearSites(context: Context,
                               dbActionListener: ResultCallback?) {
            val observable = Completable.fromAction {
                clearSitesOnWorker(context, dbActionListener)
            }
            observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : CompletableObserver {
                        override fun onError(e: Throwable) {
                            dbActionListener?.onError(e)
                        }

                        override fun onComplete() {
                            dbActionListener?.onSuccess(true)
                        }

                        override fun onSubscribe(d: Disposable) {
                            // do nothing
                        }
                    })
        }

        private fun clearSitesOnWorker(context: Context,
                                       dbActionListener: ResultCallback?) {
            // The exception thrown here becomes the argument of the observer's onError, which
            // passes it on to the listener if one was given.
            if (AppDB.getDatabase(context) == null) {
                throw IllegalStateException("Database unavailable")
            } else {
                AppDB.getDatabase(context)!!.getSiteRepository().clear()
            }
        }
    }
}
