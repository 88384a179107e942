package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.splash.sitedata.Country
import uq.b_2
import uq.c_2
import uq.f_2

/**
 * Storage contract for Country rows. The companion reaches them through AppDB.getSecondDao() and
 * reports each outcome to a ResultCallback instead of returning it.
 */
abstract class CountryRepository {

    abstract fun findByCallPrefix(callPrefix: String)
        : f_2<Country>
    abstract fun saveAll(countries: List<Country>)
    abstract fun getAll(): f_2<List<Country>>
    abstract fun getCount(): f_2<Int>
    abstract fun clear()

    companion object CountryRepositoryFactory {
        // On completion onSuccess receives true, not the saved list. A thrown error is passed to
        // onError.
        fun saveCountries(context: Context,
                          data: List<Country>,
                          dbActionListener: ResultCallback) {
            val observable = b_2.b {
                saveCountriesOnWorker(context, data, dbActionListener)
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

                        // The handle passed here is not kept anywhere in this class.
                        override fun b(d: xq.b_2) {
                            // do nothing
                        }
                    })
        }

        private fun saveCountriesOnWorker(context: Context,
                                          data: List<Country>,
                                          dbActionListener: ResultCallback) {
            // A missing database is reported as onError(null), so listeners must accept a null
            // throwable.
            if (AppDB.getDatabase(context) == null) {
                dbActionListener.onError(null)
            } else {
                // The !! relies on getDatabase returning non-null again right after the check
                // above.
                AppDB.getDatabase(context)!!.getSecondDao().saveAll(data)
            }
        }

        // Matches countryCode against the call prefix. If the database is null, the listener is
        // never called.
        fun fetchCountryByCode(context: Context,
                               dbActionListener: ResultCallback, countryCode: String) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getSecondDao()
                        .findByCallPrefix(countryCode)
                        .g(nr.a_2.b())
                        .c(wq.a_2.a())
                        .d({
                            dbActionListener.onSuccess(it)
                        }, {
                            dbActionListener.onError(it)
                        })
                xq.a_2().b(disposable)
            }
        }

        // Delivers the row count to onSuccess. With no database, no callback is made.
        fun fetchCount(context: Context,
                       dbActionListener: ResultCallback) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getSecondDao()
                        .getCount()
                        .g(nr.a_2.b())
                        .c(wq.a_2.a())
                        .d({
                            dbActionListener.onSuccess(it)
                        }, {
                            dbActionListener.onError(it)
                        })
                xq.a_2().b(disposable)
            }
        }

        // Unlike the two lookups above, a missing database here still reaches the listener as
        // onError(null).
        fun fetchAllCountries(context: Context, dbActionListener: ResultCallback) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getSecondDao()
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

        // The listener is optional. When it is null, both success and failure are dropped.
        fun clearCountries(context: Context,
                           dbActionListener: ResultCallback?
        ) {
            val observable = b_2.b {
                clearCountriesOnWorker(context, dbActionListener)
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

        private fun clearCountriesOnWorker(context: Context,
                                           dbActionListener: ResultCallback?) {
            if (AppDB.getDatabase(context) == null) {
                dbActionListener?.onError(null)
            } else {
                AppDB.getDatabase(context)!!.getSecondDao().clear()
            }
        }
    }
}
