package app.currency.data

import android.content.Context
import app.jsonconverter.ResultCallback
import com.valnenia.seeker.views.data.db.AppDB
import com.valnenia.seeker.views.model.splash.sitedata.Site
import uq.b_2
import uq.c_2
import uq.f_2

/**
 * Storage contract for Site rows. The companion reaches them through AppDB.getSixthDao() and
 * reports results to a ResultCallback.
 */
abstract class SiteRepository {
    abstract fun saveAll(sites: List<Site>)
    abstract fun getAll(): f_2<List<Site>>
    abstract fun clear()

    companion object SiteRepositoryFactory {
        // On completion onSuccess receives true rather than the saved list. A thrown error goes to
        // onError.
        fun saveSites(context: Context,
                      data: List<Site>,
                      dbActionListener: ResultCallback) {
            val observable = b_2.b {
                saveSitesOnWorker(context, data, dbActionListener)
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

        private fun saveSitesOnWorker(context: Context,
                                      data: List<Site>,
                                      dbActionListener: ResultCallback) {
            // A null database reaches the listener as onError(null), so the throwable may be null.
            if (AppDB.getDatabase(context) == null) {
                dbActionListener.onError(null)
            } else {
                // The !! assumes getDatabase still returns non-null right after the check above.
                AppDB.getDatabase(context)!!.getSixthDao().saveAll(data)
            }
        }

        // Every path reaches the listener: the list on success, the query error on failure, or
        // onError(null) when there is no database.
        fun fetchAllSites(context: Context, dbActionListener: ResultCallback) {
            if (AppDB.getDatabase(context) != null) {
                val disposable = AppDB.getDatabase(context)!!.getSixthDao()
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

        // The listener is optional. Passing null discards both outcomes of the clear.
        fun clearSites(context: Context,
                               dbActionListener: ResultCallback?) {
            val observable = b_2.b {
                clearSitesOnWorker(context, dbActionListener)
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

        private fun clearSitesOnWorker(context: Context,
                                       dbActionListener: ResultCallback?) {
            if (AppDB.getDatabase(context) == null) {
                dbActionListener?.onError(null)
            } else {
                AppDB.getDatabase(context)!!.getSixthDao().clear()
            }
        }
    }
}
