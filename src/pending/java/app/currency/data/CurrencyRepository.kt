package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.splash.sitedata.Curriences
import uq.b_2
import uq.c_2
import uq.f_2

/**
 * Storage contract for Curriences rows. The companion reaches them through AppDB.getThirdDao() and
 * reports results to a ResultCallback.
 */
abstract class CurrencyRepository {
    abstract fun saveAll(currencies: List<Curriences>)
    abstract fun getAll(): f_2<List<Curriences>>
    abstract fun clear()

    companion object CurrencyRepositoryFactory {
        // On completion onSuccess receives true rather than the saved list. A thrown error goes to
        // onError.
        fun saveCurrencies(context: Context,
                           data: List<Curriences>,
                           dbActionListener: ResultCallback) {
            val observable = b_2.b {
                saveCurrenciesOnWorker(context, data, dbActionListener)
            }
            observable
                    .c(wq.a_2.a())
                    .f(nr.a_2.b())
                    .a(object : c_2 {
                        override fun onError(e: Throwable) {
                            dbActionListener.onError(e)
                        }

                        override fun a() {
                            dbActionListener.onSuccess(true)
                        }

                        override fun b(d: xq.b_2) {
                            // do nothing
                        }
                    })
        }

        private fun saveCurrenciesOnWorker(context: Context,
                                           data: List<Curriences>,
                                           dbActionListener: ResultCallback) {
            // A null database is reported as onError(null), so listeners must handle a null
            // throwable.
            if (AppDB.getDatabase(context) == null) {
                dbActionListener.onError(null)
            } else {
                // The !! depends on getDatabase returning non-null again right after the check.
                AppDB.getDatabase(context)!!.getThirdDao().saveAll(data)
            }
        }

        // The listener is always answered: with the list, with the query error, or with
        // onError(null) when there is no database.
        fun fetchAllCurrencies(context: Context, dbActionListener: ResultCallback) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getThirdDao()
                        .getAll()
                        .g(nr.a_2.b())
                        .c(wq.a_2.a())
                        .d({
                            dbActionListener.onSuccess(it)
                        }, {
                            dbActionListener.onError(it)
                        })
                xq.a_2().b(disposable)
            } else {
                dbActionListener.onError(null)
            }
        }

        // The listener may be null. In that case the clear still runs, but its result is not
        // reported.
        fun clearCurrencies(context: Context,
                             dbActionListener: ResultCallback?) {
            val observable = b_2.b {
                clearCurrenciesOnWorker(context, dbActionListener)
            }
            observable
                    .c(wq.a_2.a())
                    .f(nr.a_2.b())
                    .a(object : c_2 {
                        override fun onError(e: Throwable) {
                            dbActionListener?.onError(e)
                        }

                        override fun a() {
                            dbActionListener?.onSuccess(true)
                        }

                        override fun b(d: xq.b_2) {
                            // do nothing
                        }
                    })
        }

        private fun clearCurrenciesOnWorker(context: Context,
                                             dbActionListener: ResultCallback?) {
            if (AppDB.getDatabase(context) == null) {
                dbActionListener?.onError(null)
            } else {
                AppDB.getDatabase(context)!!.getThirdDao().clear()
            }
        }
    }
}
