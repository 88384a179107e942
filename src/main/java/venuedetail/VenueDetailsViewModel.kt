/*
 * Backs the screen where a walk-in venue, date and time are chosen for a job application. It
 * groups the payload's walk-in schedules by venue and then by date, keeping only dates that are
 * not past and slots with room left. Spinner callbacks store the picked position and value.
 * Selecting a venue or a date, and a valid Done click, are pushed to observers as
 * VenueDetailsActivity.UiEvent values through java.util.Observable, and setChanged must come first
 * or notifyObservers sends nothing. Choosing a time is only stored.
 */
package venuedetail

import android.content.Context
import android.view.View
import android.widget.AdapterView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import app.spinner.VenueAddressSpinnerAdapter
import app.spinner.VenueDateSpinnerAdapter
import app.spinner.VenueTimeSpinnerAdapter
import app.startup.DateUtils
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.PayloadJobApply
import com.valnenia.seeker.views.model.errorApply.WalkInSchedules
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.errorApply.venueDetail.VenueDetailsActivity
import java.util.Date
import java.util.Observable

class VenueDetailsViewModel(private val mContext: Context, private val payload: PayloadJobApply) :
    Observable() {
    /**
     * Spinner position 0 counts as no choice, and validateSelection rejects it for each of these
     * three indexes.
     */
    private var selectedVenueIndex: Int = 0
    private var selectedDateIndex: Int = 0
    private var selectedTimeIndex: Int = 0
    /**
     * Starts hidden.
     */
    val progressVisibility = ObservableInt(View.GONE)
    private val venueText = ObservableField("")
    private val addressText = ObservableField("")
    private val dateText = ObservableField("")
    private val timeText = ObservableField("")
    private val errorText = ObservableField("")
    private val hintText = ObservableField("")
    /**
     * Cache of venue name to date string to open slots. It is filled by buildSchedulesByVenue and
     * read through getSchedulesByVenue.
     */
    private var schedulesByVenue = mutableMapOf<String, Map<String, List<WalkInSchedules>>>()
    var selectedDate = ""
        private set
    var selectedTime = ""
        private set
    var venueName = ""
        private set
    var venueAddress = ""
        private set

    val dateAdapter: BackgroundObservable = BackgroundObservable()
    val timeAdapter: BackgroundObservable = BackgroundObservable()
    val addressAdapter: BackgroundObservable = BackgroundObservable()


    init {
        addressAdapter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dateAdapter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        timeAdapter.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Today's date is formatted and parsed back so the time of day is dropped and only whole days
     * are compared. A schedule dated today is not past, and earlier dates are.
     */
    private fun isPastDate(scheduleDate: String): Boolean {

        val scheduleDate = DateUtils.parseDate(scheduleDate, "yyyy-MM-dd")
        val currentDate =
            DateUtils.parseDate(DateUtils.formatDate(Date(), "yyyy-MM-dd"), "yyyy-MM-dd")
        return scheduleDate.compareTo(currentDate) == -1
    }

    /**
     * Checks venue, then date, then time, and shows a failure toast only for the first one
     * missing. Done is therefore blocked until all three positions are non-zero.
     */
    private fun validateSelection(): Boolean {
        val flag: Boolean
        when {
            selectedVenueIndex == 0 -> {
                flag = false
                showToastMessage(
                    mContext,
                    mContext.getString(R.string.please_select_venue),
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }
            selectedDateIndex == 0 -> {
                flag = false
                showToastMessage(
                    mContext,
                    mContext.getString(R.string.please_select_date),
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }
            selectedTimeIndex == 0 -> {
                flag = false
                showToastMessage(
                    mContext,
                    mContext.getString(R.string.please_select_time),
                    false,
                    SessionStore.AlertStatus.FAIL
                )
            }
            else -> {
                flag = true
            }
        }
        return flag
    }

    /**
     * Sorts each venue's list in place by ascending scheduleDate, parsed as yyyy-MM-dd. Empty
     * lists are left alone.
     */
    private fun sortSchedulesByDate(scheduleDateTimeMap: MutableMap<String, MutableList<WalkInSchedules>>) {
        for ((key, value) in scheduleDateTimeMap) {
            if (!value.isNullOrEmpty()) {
                value.sortWith { t1, t2 ->
                    DateUtils.parseDate(t1?.scheduleDate, "yyyy-MM-dd")
                        .compareTo(DateUtils.parseDate(t2?.scheduleDate, "yyyy-MM-dd"))
                }
            }
            scheduleDateTimeMap[key] = value
        }
    }

    /**
     * Builds the cache on first use. If nothing qualified, the map stays empty and every call
     * builds it again.
     */
    fun getSchedulesByVenue(): Map<String, Map<String, List<WalkInSchedules>>> {
        if (schedulesByVenue.isNotEmpty()) {
            return schedulesByVenue
        } else {
            buildSchedulesByVenue()
        }
        return schedulesByVenue
    }

    // Groups walk-in schedules by venue, then by date, keeping only upcoming slots still open for applications
    fun buildSchedulesByVenue(): Map<String, Map<String, List<WalkInSchedules>>> {
        val schedules = payload.result?.job?.walkInSchedules

        if (!schedules.isNullOrEmpty()) {
            // This local map shadows the field. It collects all slots per venue before filtering,
            // and skips null entries and blank venue names.
            val schedulesByVenue = mutableMapOf<String, MutableList<WalkInSchedules>>()
            schedules.forEach {
                if (it != null) {
                    val venueName = it.venue
                    if (!venueName.isNullOrEmpty()) {
                        if (schedulesByVenue.containsKey(venueName)) {
                            schedulesByVenue[venueName]?.add(it)
                        } else {
                            schedulesByVenue[venueName] = mutableListOf(it)
                        }
                    }
                }
            }

            // Sorting before grouping makes dates go into the insertion-ordered map in ascending
            // order.
            sortSchedulesByDate(schedulesByVenue)

            for ((venueKey, schedules) in schedulesByVenue) {
                val scheduledTimeByDate = mutableMapOf<String, MutableList<WalkInSchedules>>()
                schedules.forEach { it ->
                    val scheduleDate = it.scheduleDate
                    if (!scheduleDate.isNullOrEmpty()) {
                        if (!isPastDate(scheduleDate)) {
                            if (scheduledTimeByDate.containsKey(scheduleDate)) {
                                // A slot is kept only while apply is less than maxApply. With
                                // maxApply 5, an apply of 4 keeps it and an apply of 5 drops it. A
                                // date whose slots are all full never gets a key.
                                if (it.apply < it.maxApply) {
                                    scheduledTimeByDate[scheduleDate]?.add(it)
                                }
                            } else {
                                val scheduleTimeList = mutableListOf<WalkInSchedules>()
                                if (it.apply < it.maxApply) {
                                    scheduleTimeList.add(it)
                                    scheduledTimeByDate[scheduleDate] = scheduleTimeList
                                }
                            }
                        }
                    }
                }
                // Venues left with no dates are omitted. The field is never cleared, so calling
                // this again overwrites venues by key.
                if (scheduledTimeByDate.isNotEmpty())
                    this.schedulesByVenue[venueKey] = scheduledTimeByDate
            }
        }
        return this.schedulesByVenue
    }

    fun onDateSelected(
        parent: AdapterView<*>, view: View, position: Int,
        id: Long
    ) {
        val rowTag = view.tag
        // The callback acts only when the row's tag is a date row holder, so other views are
        // ignored.
        if (rowTag is VenueDateSpinnerAdapter.ItemRowHolder) {
            selectedDateIndex = position
            selectedDate = rowTag.value
            setChanged()
            notifyObservers(VenueDetailsActivity.UiEvent.ON_VENUE_DATE_SELECTED)
        }
    }

    fun onDoneClick(view: View) {
        // Observers hear DONE_CLICK only after all three selections pass validation.
        if (validateSelection()) {
            setChanged()
            notifyObservers(VenueDetailsActivity.UiEvent.DONE_CLICK)
        }
    }

    fun onTimeSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        val rowTag = view.tag
        if (rowTag is VenueTimeSpinnerAdapter.ItemRowHolder) {
            // Unlike date and venue, a time choice is only recorded, and no event is sent. A null
            // value becomes an empty string.
            selectedTimeIndex = position
            selectedTime = rowTag.value ?: ""
        }
    }

    fun onAddressSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        val rowTag = view.tag
        if (rowTag is VenueAddressSpinnerAdapter.ItemRowHolder) {
            // Stores the position and the row's name and address, with nulls turned into empty
            // strings, then tells observers the venue changed.
            selectedVenueIndex = position
            venueName = rowTag.venueName ?: ""
            venueAddress = rowTag.venueAddress ?: ""
            setChanged()
            notifyObservers(VenueDetailsActivity.UiEvent.ON_VENUE_ADDRESS_SELECTED)
        }
    }
}
