/*
 * Builds the option lists for a work-experience picker and signals when the user taps done. Month
 * and year labels are generated from ranges held in SessionStore.TimeRanges, with the year list
 * starting with a "Fresher" entry. A done tap goes out to any registered java.util.Observable
 * observers with AdapterEvent.ON_DONE_CLICK as the argument. dispose() must be called when the
 * owner is torn down.
 */
package app.dashboard.cards

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import com.valnenia.seeker.views.view.register.JalteRelActivity.AdapterEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class ExperienceViewModel(private val context: Context) : Observable() {

    val dropdownVisibility = ObservableInt(View.VISIBLE)
    private val hintVisibility = ObservableInt(View.GONE)
    private var disposables: CompositeDisposable?

    init {
        disposables = CompositeDisposable()
    }

    /**
     * Walks the configured range inclusively and uses the singular label only for 0 and 1. For
     * example, 0..3 gives "0 Month", "1 Month", "2 Months", "3 Months"; a range whose first
     * exceeds its last gives an empty list.
     */
    fun getMonthOptions(): List<String> {
        val months = ArrayList<String>()
        val expMonthRange = SessionStore.TimeRanges.expMonthRange()
        var startYear = expMonthRange.first
        val endYear = expMonthRange.last

        while (startYear <= endYear) {
            when(startYear) {
                0, 1 -> months.add("$startYear Month")
                else -> months.add("$startYear Months")
            }
            if (startYear == endYear) {
                break
            }
            startYear++
        }

        return months
    }

    /**
     * "Fresher" always comes first, so 1..2 yields "Fresher", "1 Year", "2 Years".
     */
    fun getYearOptions(): List<String> {
        val years = ArrayList<String>()
        val yearsList = ArrayList<String>()
        yearsList.add(0, "Fresher")

        val expMonthRange = SessionStore.TimeRanges.expYearRange()
        var startYear = expMonthRange.first
        val endYear = expMonthRange.last

        while (startYear <= endYear) {
            when(startYear) {
                0, 1 -> yearsList.add("$startYear Year")
                else -> yearsList.add("$startYear Years")
            }
            if (startYear == endYear) {
                break
            }
            startYear++
        }

        years.addAll(yearsList)
        return years
    }

    fun onDoneClick(view: View) {
        // java.util.Observable only delivers notifications after setChanged, so this call must
        // precede notifyObservers.
        setChanged()
        notifyObservers(AdapterEvent.ON_DONE_CLICK)
    }

    fun dispose() {
        disposeSubscription()
        disposables = null
    }

    /**
     * The null and isDisposed checks make repeated dispose calls harmless.
     */
    private fun disposeSubscription() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }
}
