package app.filter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import app.currency.data.CountryRepository
import app.currency.data.CurrencyRepository
import app.jsonconverter.ResultCallback
import app.startup.Logger
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.splash.sitedata.Country
import com.valnenia.seeker.views.model.splash.sitedata.Curriences
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.clearCountry
import com.valnenia.seeker.views.utils.clearCurrency
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The View Model class representing the UI of the master data selection page.
 */
class FilterOptionsViewModel : Observable {


    val context: Context
    private val type: Int
    /**
     * Gets the progress visibility observable state.
     *
     * @return The ObservableInt instance.
     */
    val progressVisibility = ObservableInt(View.GONE)
    private var dataItems = CompositeDisposable()
    /**
     * Gets the empty visibility observable state.
     *
     * @return The empty visibility observable state.
     */
    val emptyVisibility = ObservableInt(View.GONE)

    /**
     * Constructor.
     *
     * @param context         The context.
     * @param type            The master data type.
     */
    constructor(
            context: Context,
            type: Int) {

        this.context = context
        this.type = type

        // Type 5 fetches country codes and type 7 fetches currencies, and both deliver the list to
        // observers. Other types only show progress and track the screen. Their values come from
        // getValues, getPercentageRanges or getGradingOptions when asked.
        when (type) {
            5 -> {
                progressVisibility.set(View.VISIBLE)
                AnalyticsTrackingUtils.getInstance(context).trackLoginScreen("COUNTRY_CODE_PICKER_SCREEN")
                loadCountryCodes()
            }
            7 -> {
                progressVisibility.set(View.VISIBLE)
                loadStaticMasterData()
                AnalyticsTrackingUtils.getInstance(context).trackLoginScreen("STATIC_MASTER_DATA_SCREEN")
            }
            else -> {
                progressVisibility.set(View.VISIBLE)
                AnalyticsTrackingUtils.getInstance(context).trackLoginScreen("STATIC_MASTER_DATA_SCREEN")
                ScreenTracker.trackScreen("STATIC_MASTER_DATA_SCREEN")
            }
        }
    }

    /**
     * Loads the country code master data.
     */
    private fun loadCountryCodes() {
        CountryRepository.fetchAllCountries(context, object : ResultCallback {
            override fun onError(throwable: Throwable?) {
                // On failure, clearCountry is called and observers are not notified.
                Logger.error("TAG", "e ${throwable?.printStackTrace()}")
                context.clearCountry()
            }

            override fun onSuccess(value: Any?) {
                emptyVisibility.set(View.GONE)
                try {
                    // The cast checks only that value is a List, not its elements. A null value
                    // fails the cast and lands in the catch, so observers can receive null.
                    val countries: List<Country> = value as List<Country>
                    // An empty list calls clearCountry and notifies no one. A non-empty list is
                    // forwarded unchanged.
                    if (countries.isEmpty()) {
                        context.clearCountry()
                    } else {
                        setChanged()
                        notifyObservers(value)
                    }
                } catch (ex: Exception) {
                    setChanged()
                    notifyObservers(value)
                }
            }
        })
    }

    /**
     * Loads the static master data
     */
    private fun loadStaticMasterData() {
        CurrencyRepository.fetchAllCurrencies(context, object : ResultCallback {
            override fun onError(throwable: Throwable?) {
                // On failure, clearCurrency is called and observers are not notified.
                throwable?.printStackTrace()
                context.clearCurrency()
            }

            override fun onSuccess(value: Any?) {
                try {
                    val currencies: List<Curriences> = value as List<Curriences>
                    // Same rules as the country load: an empty list calls clearCurrency. A failed
                    // cast still forwards value, which may be null.
                    if (currencies.isEmpty()) {
                        context.clearCurrency()
                    } else {
                        setChanged()
                        notifyObservers(value)
                    }
                } catch (ex: Exception) {
                    setChanged()
                    notifyObservers(value)
                }
            }
        })
    }

    /**
     * Creates an array of values corresponding to salary range in lacs (one by one up to 50 lacs, then in steps of
     * 5 lacs beyond that).
     *
     * @return The array of values corresponding to salary range in lacs
     */
    private fun buildSalaryLacsRange(): List<Int> {
        val array = mutableListOf<Int>()
        val timeRangeBetween0And50 = SessionStore.TimeRanges.lacsRange()
        val min = timeRangeBetween0And50.min
        val max = timeRangeBetween0And50.max
        // Values up to 50 are listed as they are, and each value past 50 adds 5 to the last step.
        // For example, 0..53 gives 0 to 50, then 55, 60, 65. The list always has max - min + 1
        // entries.
        var stepValue = 50
        for (value in min..max) {
            if (value > 50) {
                stepValue += 5
                array.add(stepValue)
            } else {
                array.add(value)
            }
        }
        return array
    }

    /**
     * Creates an array of values corresponding to months.
     *
     * @return The array of values corresponding to months
     */
    private fun buildExperienceMonthRange(): List<Int> {
        val array = mutableListOf<Int>()
        val timeRangeBetween0And12 = SessionStore.TimeRanges.monthRange()
        val min = timeRangeBetween0And12.min
        val max = timeRangeBetween0And12.max
        // The range includes both ends, so 0..12 gives 13 values. A min above max gives an empty
        // list.
        for (i in min..max) {
            array.add(i)
        }
        return array
    }

    /**
     * Creates an array of values corresponding to salary range in thousands (in steps of 5000).
     *
     * @return The array of values corresponding to salary range in thousands
     */
    private fun buildSalaryThousandsRange(): List<Int> {
        val array = mutableListOf<Int>()
        val timeRangeBetween0And1000000 = SessionStore.RangeLimits.thousandsRange()
        val min = timeRangeBetween0And1000000.min
        val max = timeRangeBetween0And1000000.max
        // Zero is kept, and each positive value adds 5000 whatever the value itself is. For
        // example, 0..3 gives 0, 5000, 10000, 15000, and a range starting at 1 begins at 5000.
        var stepValue = 0
        for (value in min..max) {
            if (value > 0) {
                stepValue += 5000
                array.add(stepValue)
            } else {
                array.add(value)
            }
        }

        return array
    }

    /**
     * Creates an array of values corresponding to years.
     *
     * @return The array of values corresponding to years
     */
    private fun buildExperienceYearRange(): List<Int> {
        val array = mutableListOf<Int>()
        val timeRangeBetween0And1000000 = SessionStore.TimeRanges.yearRange()
        val min = timeRangeBetween0And1000000.min
        val max = timeRangeBetween0And1000000.max
        for (i in min..max) {
            array.add(i)
        }

        return array
    }

    /**
     * Gets the corresponding values based on the type of master data.
     *
     * @return The array of values.
     */
    fun getValues(): List<Int> {
        // Types 2 and 8 share the year range. Any type not listed, including 1 and 9, gets months.
        return when (type) {
            2, 8 ->  //experience in years
                buildExperienceYearRange()
            3 ->  //salary in lacs
                buildSalaryLacsRange()
            4 -> buildSalaryThousandsRange()
            else -> //experience in months
                buildExperienceMonthRange()
        }
    }

    fun getCurrencyIsoCodes(currencyList: List<Curriences>): List<String> {
        val strArray = ArrayList<String>()
        for (i in currencyList) {
            // Every currency must have an iso_code; a null one throws NullPointerException. The
            // input order is kept.
            strArray.add(i.iso_code!!)
        }
        return strArray
    }

    fun getGradingOptions(): List<String> {
        val list = ArrayList<String>()
        list.add(context.getString(R.string.scale_10_grading))
        list.add(context.getString(R.string.scale_4_grading))
        list.add(context.getString(R.string.marks_100))
        list.add(context.getString(R.string.pass_fail))
        return list
    }

    /**
     * Get the list of percentage ranges for the education filter.
     *
     * @return The list of percentage ranges.
     */
    fun getPercentageRanges(): List<String> {
        val list = ArrayList<String>()
        // Each label contains "%", which DropdownItemViewModel relies on to return it as a String
        // instead of parsing it as an Int.
        list.add("<40%")
        list.add("40%-44.9%")
        list.add("45%-49.9%")
        list.add("50%-54.9%")
        list.add("55%-59.9%")
        list.add("60%-64.9%")
        list.add("65%-69.9%")
        list.add("70%-74.9%")
        list.add("75%-79.9%")
        list.add("80%-84.9%")
        list.add("85%-89.9%")
        list.add("90%-94.9%")
        list.add("95%-100%")
        return list
    }

    /**
     * Gets the title of the page.
     *
     * @return The title of the page.
     */
    fun getTitle(): String {

        // Types 8, 9 and any unlisted type fall back to the month title.
        return when (type) {
            1 -> context.getResources().getString(R.string.css_title_exp_month)
            2 -> context.getResources().getString(R.string.css_title_exp_year)
            3 -> context.getResources().getString(R.string.css_title_sal_lacs)
            4 -> context.getResources().getString(R.string.css_title_sal_thousands)
            5 -> context.getResources().getString(R.string.css_title_country_code)
            6 -> context.getResources().getString(R.string.css_title_percentage)
            7 -> context.getResources().getString(R.string.css_title_Currency)
            10 -> context.getResources().getString(R.string.css_title_grading)
            else -> (context.getResources().getString(R.string.css_title_exp_month))
        }

    }

    /**
     * Called when the text on the master data selection page changes.
     *
     * @param s     The CharSequence.
     * @param start The position.
     */
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // setChanged must come first or Observable.notifyObservers does nothing. Observers receive
        // the raw CharSequence on every change.
        setChanged()
        notifyObservers(s)
    }
}
