/*
 * Stores and reads Curriences rows. Each companion call fetches the live CurrencyRepository from
 * AppDB.getDatabase(context) and answers through a ResultCallback. saveCurrencies and
 * clearCurrencies run a private worker inside Completable.fromAction on the io scheduler, then
 * report onSuccess(true) or the thrown error on the main thread. fetchAllCurrencies subscribes to
 * getAll() on the same threads and forwards the emitted list or the error.
 */
package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.splash.sitedata.Curriences
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Storage contract for Curriences rows. The companion reaches them through AppDB.getCurrencyRepository() and
 * reports results to a ResultCallback.
 */
abstract class CurrencyRepository {
    abstract fun saveAll(currencies: List<Curriences>)
    /**
     * fetchAllCurrencies handles only success and error, so an empty completion of this Maybe
     * leads to no listener callback.
     */
    abstract fun getAll(): Maybe<List<Curriences>>
    abstract fun clear()

    companion object CurrencyRepositoryFactory {
        // The listener receives onSuccess(true) after saveAll returns, or onError with any
        // exception from the worker. The onSubscribe Disposable is ignored, so the write cannot be
        // cancelled from here.
        fun saveCurrencies(context: Context,
                           data: List<Curriences>,
                           dbActionListener: ResultCallback) {
            val observable = Completable.fromAction {
                saveCurrenciesOnWorker(context, data, dbActionListener)
            }
            // Even though subscribeOn comes after observeOn, it still moves the fromAction body
            // onto Schedulers.io(), and observeOn delivers the outcome on the main thread.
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

        private fun saveCurrenciesOnWorker(context: Context,
                                           data: List<Curriences>,
                                           dbActionListener: ResultCallback) {
            // A null database is reported to onError as an IllegalStateException on the main thread,
            // and onSuccess is not called.
            if (AppDB.getDatabase(context) == null) {
                throw IllegalStateException("Database unavailable")
            } else {
                AppDB.getDatabase(context)!!.getCurrencyRepository().saveAll(data)
            }
        }

        // A null database gives an immediate onError(null) on the caller's thread. Otherwise the
        // query runs on io and the list arrives on the main thread.
        fun fetchAllCurrencies(context: Context, dbActionListener: ResultCallback) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getCurrencyRepository()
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

        // A null listener is accepted. The clear runs anyway and its result is dropped.
        fun clearCurrencies(context: Context,
                             dbActionListener: ResultCallback?) {
            val observable = Completable.fromAction {
                clearCurrenciesOnWorker(context, dbActionListener)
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

        private fun clearCurrenciesOnWorker(context: Context,
                                             dbActionListener: ResultCallback?) {
            // Throwing inside the fromAction body turns a missing database into an onError call on
            // the main thread instead of an uncaught failure on the io thread.
            if (AppDB.getDatabase(context) == null) {
                throw IllegalStateException("Database unavailable")
            } else {
                AppDB.getDatabase(context)!!.getCurrencyRepository().clear()
            }
        }
    }
}
