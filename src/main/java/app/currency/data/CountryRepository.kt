/*
 * Keeps Country rows in the app database and reports each operation through a ResultCallback
 * rather than a return value. The abstract methods are the storage contract, and the companion
 * fetches the live implementation from AppDB.getDatabase(context) on every call. Writes wrap a
 * private worker method in Completable.fromAction, run it on the io scheduler and report to the
 * listener on the main thread, with true as the success value. Reads subscribe to the returned
 * Maybe in the same way and pass the emitted value or error to the listener.
 */
package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.splash.sitedata.Country
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Storage contract for Country rows. The companion reaches them through AppDB.getCountryRepository() and
 * reports each outcome to a ResultCallback instead of returning it.
 */
abstract class CountryRepository {

    /**
     * fetchCountryByCode converts this Maybe with toSingle, so a lookup that completes empty
     * reaches the listener as a NoSuchElementException through onError.
     */
    abstract fun findByCallPrefix(callPrefix: String)
        : Maybe<Country>
    abstract fun saveAll(countries: List<Country>)
    abstract fun getAll(): Maybe<List<Country>>
    /**
     * fetchCount subscribes with only success and error handlers, so if this Maybe completes empty
     * the listener gets no callback.
     */
    abstract fun getCount(): Maybe<Int>
    abstract fun clear()

    companion object CountryRepositoryFactory {
        // The listener gets onSuccess(true) once saveAll returns, or onError with the thrown
        // exception. The Disposable handed to onSubscribe is dropped, so a caller cannot cancel
        // the write once it has started.
        fun saveCountries(context: Context,
                          data: List<Country>,
                          dbActionListener: ResultCallback) {
            val observable = Completable.fromAction {
                saveCountriesOnWorker(context, data, dbActionListener)
            }
            // subscribeOn takes effect wherever it sits in the chain, so the fromAction body runs
            // on Schedulers.io(). observeOn still moves onError and onComplete to the main thread,
            // even though it comes first.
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

        private fun saveCountriesOnWorker(context: Context,
                                          data: List<Country>,
                                          dbActionListener: ResultCallback) {
            // A missing database is thrown here, so the observer reports it through onError on the
            // main thread.
            if (AppDB.getDatabase(context) == null) {
                throw IllegalStateException("Database unavailable")
            } else {
                AppDB.getDatabase(context)!!.getCountryRepository().saveAll(data)
            }
        }

        // The code is matched through findByCallPrefix. If getDatabase returns null, nothing is
        // subscribed and the listener is never called, whereas fetchAllCountries reports
        // onError(null) in that case.
        fun fetchCountryByCode(context: Context,
                               dbActionListener: ResultCallback, countryCode: String) {
            if (AppDB.getDatabase(context) != null) {
                // Because of toSingle, a code with no matching row arrives at onError instead of
                // producing no callback.
                val disposable = AppDB.getDatabase(context)!!.getCountryRepository()
                        .findByCallPrefix(countryCode)
                        .toSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dbActionListener.onSuccess(it)
                        }, {
                            dbActionListener.onError(it)
                        })
                CompositeDisposable().add(disposable)
            }
        }

        // The count reaches onSuccess as an Int. As in fetchCountryByCode, a null database
        // produces no callback.
        fun fetchCount(context: Context,
                       dbActionListener: ResultCallback) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getCountryRepository()
                        .getCount()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            dbActionListener.onSuccess(it)
                        }, {
                            dbActionListener.onError(it)
                        })
                CompositeDisposable().add(disposable)
            }
        }

        // A missing database is reported at once as onError(null) on the calling thread, before
        // any scheduler is involved.
        fun fetchAllCountries(context: Context, dbActionListener: ResultCallback) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getCountryRepository()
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

        // The listener is optional. With null, the clear still runs on the io thread and its
        // outcome is discarded by the safe calls.
        fun clearCountries(context: Context,
                           dbActionListener: ResultCallback?
        ) {
            val observable = Completable.fromAction {
                clearCountriesOnWorker(context, dbActionListener)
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

        // Throwing inside the fromAction body is what routes a missing database to the observer's
        // onError on the main thread.
        private fun clearCountriesOnWorker(context: Context,
                                           dbActionListener: ResultCallback?) {
            if (AppDB.getDatabase(context) == null) {
                throw IllegalStateException("Database unavailable")
            } else {
                AppDB.getDatabase(context)!!.getCountryRepository().clear()
            }
        }
    }
}
