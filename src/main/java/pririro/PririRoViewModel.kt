/*
 * Backs a form that creates or edits one AwardsAchivement record: validation reads the model's
 * title, date and description fields, and submit then sends a one-element list to either the save
 * or the update endpoint. Requests run through RxJava on the application's scheduler, and their
 * results come back on the main thread. On success the callback hides the spinner, finishes the
 * PririRoActivity and logs analytics. On failure it hides the spinner and passes the error to
 * handleApiError. The month picker fills two date forms from one choice: a yyyy-MM-dd value in
 * date that goes into requests, and "MMM, yyyy" display text in pririRo.date that validation
 * checks. progressVisibility, date and disposables are shared between the picker, the two request
 * paths and the bound layout.
 */
package pririro

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableField
import com.google.gson.Gson
import app.config2.SessionStore
import app.startup.DateUtils
import app.startup.Logger
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.awards.AwardsAchivement
import com.valnenia.seeker.views.model.awards.AwardsAchivementSend
import com.valnenia.seeker.views.model.awards.AwardsAchivementUpdate
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.customviews.monthpicker.MonthPickerDialog
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.profile.modules.pririRo.PririRoActivity
import java.util.Calendar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class PririRoViewModel(mContext: Context, pririRoModel: AwardsAchivement) {

    private val context = mContext
    private val pririRo = pririRoModel
    /**
     * Starts as GONE and is set to VISIBLE only after the network check passes, so an offline tap
     * never leaves the spinner showing; both request callbacks set it back to GONE.
     */
    private val progressVisibility = ObservableInt(View.GONE)

    private val buttonText: ObservableField<String?> = ObservableField("")
    /**
     * Request-format date, which starts empty and is set only by onDatePicked; it is separate from
     * the display text held in pririRo.date.
     */
    private val date: ObservableField<String?> = ObservableField("")

    /**
     * Handed to setNextArrowRotation during init; no other code shown here reads it.
     */
    private val elevation = ObservableField(0f)
    /**
     * Holds the subscription from each request started by saveNew or updateExisting.
     */
    private val disposables = CompositeDisposable()



    init {
        resetFieldBackgrounds()
        setNextArrowRotation(context, elevation)
        // A null or zero id marks a record that does not exist yet; submit uses the same test to
        // choose between saveNew and updateExisting.
        if (pririRo.id == null || pririRo.id == 0L) {
            buttonText.set(context.getString(R.string.save))
        } else {
            buttonText.set(context.getString(R.string.mns_update))
        }
    }

    /**
     * Puts all three input backgrounds back to the base selector drawable; init calls it so the
     * form opens without highlighted fields.
     */
    fun resetFieldBackgrounds() {
        pririRo.also {
            it.titleAwardsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
            it.dateAwardsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
            it.descriptionBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        }
    }

    /**
     * The checks are an else-if chain, so only the first empty field gets an error. For example,
     * if both title and description are empty, only errorTitle is set, and the description error
     * shows on a later submit after the title is filled in.
     */
    private fun validateForm(): Boolean {
        var valid = true
        if (pririRo.title.get()
                .isNullOrEmpty()
        ) { // checks if title is valid or not
            valid = false
            pririRo.errorTitle.set(context.getString(R.string.error_title))
        } else if (pririRo.date.get()
                .isNullOrEmpty()
        ) { // checks if Date is valid or not
            valid = false
            pririRo.errorDate.set(context.getString(R.string.please_select_date))
        } else if (pririRo.description.get()
                .isNullOrEmpty()
        ) { // checks if description is valid or not
            valid = false
            pririRo.errorDescription.set(context.getString(R.string.error_desscription))
        }

        return valid
    }

    /**
     * If validation fails, only the error text is set and no request is made. An id of 0 or null
     * goes to saveNew. A real id goes to updateExisting unless isAutoUpdated is true, in which
     * case the entry is saved as new. The view argument is not read.
     */
    fun submit(view: View) {
        if (validateForm()) {
            if (pririRo.id != null && pririRo.id != 0L) {
                // auto-updated entries are sent as new records
                if(pririRo.isAutoUpdated){
                    saveNew()
                }else{
                    updateExisting()
                }
            } else {
                saveNew()
            }
        }
    }


    /**
     * Creates a new record from the form. The request carries the yyyy-MM-dd value held in date,
     * not the display text in pririRo.date that validation checks.
     */
    private fun saveNew() {
        // The check runs before the spinner is shown, so returning here leaves progressVisibility
        // at GONE.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)

        val awardsAchivementSend = AwardsAchivementSend(
            pririRo.title.get(),
            pririRo.description.get(),
            date.get()
        )

        // Both endpoints take a list, so the single record is wrapped as a one-element list.
        val awardsAchivementList: List<AwardsAchivementSend> = mutableListOf(awardsAchivementSend)
        Logger.error("PririRo ", "Request: ${Gson().toJson(awardsAchivementList)}")
        val application = MSApplication().getAppFrom(context)
        // Work runs on the application's scheduler, and observeOn moves the callbacks to the main
        // thread, where they can update observable fields and finish the activity.
        val apiService =
            application.getApiService().saveAwardsAchievements(awardsAchivementList).subscribeOn(application.getScheduler())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )

        // Both callbacks hide the spinner. On success the context must be an
        // PririRoActivity or the cast throws, and the screen is closed before the
        // analytics events are logged.
        val disposable = apiService.subscribe({ response ->
            progressVisibility.set(View.GONE)

            (context as PririRoActivity).finish()
            HomeActivity.setProfileUpdated(true)
            AnalyticsTrackingUtils.getInstance(context).logEvent(
                "SaveAddedAwards",
                TrackingConstants.EventBuilder.awardsEventData(
                    pririRo.title.get().toString(),
                    date.get().toString(),
                    pririRo.description.get().toString(),
                    "AWARDS_SCREEN")
            )
            AnalyticsTrackingUtils.getInstance(context).logCategoryEvent(
                AnalyticsKeys.FieldKeys.screenName(),
                AnalyticsKeys.AnalyticsKeys.eventCategory(),
                AnalyticsKeys.AnalyticsKeys.eventAction()
            )
            // Here this is true only for a record that had an id and was sent through saveNew
            // because isAutoUpdated was set. For example, an id of 5 with isAutoUpdated true gives
            // true, while a null id gives false.
            val isEditMode = pririRo.id != null && pririRo.id != 0L
            AnalyticsTrackingUtils.getInstance(context).logProfileSection(
                TrackingConstants.PageTitles.awards(),
                isEditMode,
                TrackingConstants.EventGroup.awardsSection()
            )

            // The auto-update event is logged only on this path, because updateExisting is never
            // reached when isAutoUpdated is true.
            if(pririRo.isAutoUpdated)
                AnalyticsTrackingUtils.getInstance(context).logAutoUpdate(TrackingConstants.EventGroup.autoUpdated())

        }, { e: Throwable ->
            progressVisibility.set(View.GONE)
            handleApiError(context, e)
        })
        disposables.add(disposable)
    }


    /**
     * Reached only from submit when id is non-null, non-zero and isAutoUpdated is false; unlike
     * saveNew, it sends the id along with the field values.
     */
    private fun updateExisting() {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)

        val awardsAchivementUpdate = AwardsAchivementUpdate(
            pririRo.id,
            pririRo.title.get(),
            pririRo.description.get(),
            date.get()
        )

        val awardsAchivementList: List<AwardsAchivementUpdate> = mutableListOf(awardsAchivementUpdate)
        Logger.error("PririRo ", "Request: ${Gson().toJson(awardsAchivementList)}")
        val application = MSApplication().getAppFrom(context)
        val apiService = application.getApiService().updateAwardsAchievements(awardsAchivementList)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())

        // The flow matches saveNew, but it logs "SaveEditedAwards" and no auto-update event.
        val disposable = apiService.subscribe({ response ->
            progressVisibility.set(View.GONE)
            (context as PririRoActivity).finish()
            HomeActivity.setProfileUpdated(true)
            AnalyticsTrackingUtils.getInstance(context).logEvent(
                "SaveEditedAwards",
                TrackingConstants.EventBuilder.awardsEventData(
                    pririRo.title.get().toString(),
                    date.get().toString(),
                    pririRo.description.get().toString(),
                    "AWARDS_SCREEN")
            )
            AnalyticsTrackingUtils.getInstance(context).logCategoryEvent(
                AnalyticsKeys.FieldKeys.screenName(),
                AnalyticsKeys.AnalyticsKeys.eventCategory(),
                AnalyticsKeys.AnalyticsKeys.eventAction()
            )
            // This is always true here, because submit calls updateExisting only when the same id
            // test passes.
            val isEdit = pririRo.id != null && pririRo.id != 0L
            AnalyticsTrackingUtils.getInstance(context).logProfileSection(
                TrackingConstants.PageTitles.awards(),
                isEdit,
                TrackingConstants.EventGroup.awardsSection()
            )
        }, { e: Throwable ->
            progressVisibility.set(View.GONE)
            handleApiError(context, e)
        })
        disposables.add(disposable)
    }



    /**
     * The parameters follow the TextWatcher onTextChanged signature but are not read; typing
     * clears this field's error and restores its background, and the other two handlers do the
     * same for their own fields.
     */
    fun onTitleChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        pririRo.also {
            it.errorTitle.set("")
            it.titleAwardsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        }
    }

    fun onDateChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        pririRo.also {
            it.errorDate.set("")
            it.dateAwardsBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        }
    }

    fun onDescriptionChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        pririRo.also {
            it.errorDescription.set("")
            it.descriptionBG.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        }
    }


    /**
     * The Calendar is read once, when the picker opens. It sets the starting month and year, and
     * setMaxYear stops the user from picking a later year.
     */
    fun showMonthPicker(view: View) {

        val calendar = Calendar.getInstance()
        val builder = MonthPickerDialog.Builder(context, { selectedMonth, selectedYear ->

            onDatePicked(calendar, view, selectedMonth, selectedYear)

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))

        builder
            .setActivatedMonth(calendar.get(Calendar.MONTH))
            .setActivatedYear(calendar.get(Calendar.YEAR))
            .setMaxYear(calendar.get(Calendar.YEAR))
            .build()
            .show()
    }

    private fun onDatePicked(calendar: Calendar, view: View, monthOfYear: Int, year: Int) {

        // The picker's month follows the zero-based Calendar.MONTH numbering, so 0 becomes 1
        // before the string is built.
        val monthNo = monthOfYear + 1

        // Future months can only occur in the current year. For example, if Calendar.MONTH is 4
        // and the user picks 6 in the current year, a toast is shown and neither date field
        // changes; any month of an earlier year is accepted.
        if ((year == calendar.get(Calendar.YEAR)) &&
            (monthOfYear > calendar.get(Calendar.MONTH))
        ) {
            showToastMessage(
                context,
                context.getString(R.string.date_valid_error), true, SessionStore.AlertStatus.FAIL
            )
        } else {
            // Only the view with id dateawards writes the dates; a pick from any other view passes
            // the range check but stores nothing.
            if (view.id == R.id.dateawards) {
                val newDate = buildDateString(monthNo, year)
                // Both dates come from the same built string. date gets it re-emitted in the same
                // yyyy-MM-dd pattern, and pririRo.date gets month-name display text.
                date.set(DateUtils.reformatDate(newDate, "yyyy-MM-dd", "yyyy-MM-dd"))
                pririRo.date.set(DateUtils.reformatDate(newDate, "yyyy-MM-dd", "MMM, yyyy"))
            }
        }
    }

    /**
     * Pads the month to two digits and always uses day 01. For example, monthNo 3 with year Y
     * gives "Y-03-01", and monthNo 11 gives "Y-11-01".
     */
    private fun buildDateString(monthNo: Int, selectedYear: Int): String {
        var newDate = ""
        newDate = if (monthNo < 10)
            "$selectedYear-0$monthNo-01"
        else
            "$selectedYear-$monthNo-01"
        return newDate
    }

    /**
     * The getters return the same observable instances the view model updates, so bound views see
     * every later set call.
     */
    fun getDate(): ObservableField<String?> {
        return date
    }

    fun getContext(): Context {
        return context
    }

    fun getButtonText(): ObservableField<String?> {
        return buttonText
    }

    fun getPririRo(): AwardsAchivement {
        return pririRo
    }

    fun getProgressVisibility(): ObservableInt {
        return progressVisibility
    }

}
