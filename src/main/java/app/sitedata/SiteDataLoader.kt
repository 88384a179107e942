/*
 * Downloads one kind of site data and replaces the locally stored copy. loadData goes to
 * loadSiteData, which stops with a toast when offline. Otherwise it requests getSiteData(type) on
 * the application's scheduler and delivers the result on the main thread. SplashResHandler then
 * picks countries or currencies by the same type string, and the matching save method clears the
 * repository before writing the new list. Every subscription is added to disposables.
 */
package app.sitedata

import android.content.Context
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.model.splash.sitedata.Curriences
import com.valnenia.seeker.views.model.splash.sitedata.SplashRes
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import app.config2.SessionStore
import app.currency.data.CountryRepository
import app.currency.data.CurrencyRepository
import app.jsonconverter.ResultCallback
import app.startup.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class SiteDataLoader(val context: Context) {

    private val disposables: CompositeDisposable? = CompositeDisposable()
    private val TAG: String = SiteDataLoader::class.java.simpleName

    /**
     * A null or empty list leaves the stored countries untouched. Saving starts only in the clear
     * callback's onSuccess, so a failed clear logs an error and writes nothing, and the write
     * cannot be wiped by a clear that finishes later.
     */
    private fun saveCountries(countries: List<Country>?) {
        if (!countries.isNullOrEmpty()) {
            CountryRepository.clearCountries(context, object : ResultCallback {
                override fun onError(t: Throwable?) {
                    Logger.error(TAG, "Error ${t?.printStackTrace()}")
                }

                override fun onSuccess(data: Any?) {
                    CountryRepository.saveCountries(context, countries, object : ResultCallback {
                        override fun onError(t: Throwable?) {
                            Logger.error(TAG, "Error ${t?.printStackTrace()}")
                        }

                        override fun onSuccess(data: Any?) {
                        }
                    })
                }
            })
        }
    }

    /**
     * Uses the same clear-then-save sequence as saveCountries, applied to the currency repository.
     */
    private fun saveCurrencies(currencies: List<Curriences>?) {
        if (!currencies.isNullOrEmpty()) {
            CurrencyRepository.clearCurrencies(context, object : ResultCallback {
                override fun onError(t: Throwable?) {
                    Logger.error(TAG, "Error ${t?.printStackTrace()}")
                }

                override fun onSuccess(data: Any?) {
                    CurrencyRepository.saveCurrencies(context, currencies, object : ResultCallback {
                        override fun onError(t: Throwable?) {
                            Logger.error(TAG, "Error ${t?.printStackTrace()}")
                        }

                        override fun onSuccess(data: Any?) {
                        }
                    })
                }
            })
        }
    }

    private fun loadSiteData(type: String) {

        if (!context.isNetworkConnected()) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }



        val application = MSApplication().getAppFrom(context)
        application
                .getApiService()
                .getSiteData(type)
                .subscribeOn(application.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SplashResHandler(type,this), Consumer {
                    context.handleApiError(it)
                }).also { disposables?.add(it) }

    }

    fun loadData(type: String) {
        loadSiteData(type)
    }


    /**
     * Implements the function type that subscribe expects and holds the requested type. Only
     * "COUNTRY" and "CURRENCY" trigger a save; any other type string ignores the response.
     */
    private class SplashResHandler(private val type: String,private  val siteDataLoader: SiteDataLoader) : (SplashRes) -> Unit {

        override fun invoke(res: SplashRes) {
            if (type == "COUNTRY") siteDataLoader.saveCountries(res.countries)
            if (type == "CURRENCY") siteDataLoader.saveCurrencies(res.currencies)
        }

    }
}
