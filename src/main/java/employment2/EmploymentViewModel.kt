/*
 * Backs an employment form bound through Android data binding: it holds the editable list of
 * EmploymentModel entries and exposes observable visibility and text fields to the layout. Adding
 * a previous employment first validates the last entry, then sends analytics, appends a blank
 * entry and notifies java.util.Observable observers. validateAll checks entries in order and stops
 * at the first invalid one, which it may open in EditEmpActivity, and then checks the LinkedIn
 * URL. The entry count shown to the user comes from the static resume held by
 * ProfileBuildingActivity2, with the edge resume taking precedence over the default one.
 */
package employment2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import app.config2.SessionStore
import app.otpverify.LinkedInUrlViewModel
import app.startup.DateUtils
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.UtilsKt
import activitybase.BaseActivity
import com.valnenia.seeker.views.view.profilebuilding.EditEmpActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable

/**
 * The EmploymentViewModel class is responsible for managing the data and operations related to employment entries.
 * The view model provides methods for adding and validating employment entries.
 */
class EmploymentViewModel(  private var context: Context,
                            private var employments : MutableList<EmploymentModel>,
                            private var linkedInViewModel: LinkedInUrlViewModel?,
                            ) :  Observable()  {


    /**
     * All four visibility fields start as View.GONE. removeVisibility is set by
     * updateRemoveVisibility, addVisibility becomes VISIBLE after the first successful add, and
     * countVisibility is set by refreshEmploymentCount.
     */
    private val removeVisibility = ObservableInt(View.GONE)
    private val addVisibility = ObservableInt(View.GONE)
    private var hintVisibility : ObservableInt = ObservableInt(View.GONE)
    private var countVisibility = ObservableInt(View.GONE)
    private var employmentCountText = ObservableField("")
    /**
     * onAddPreviousClick sets this to true, and validateAll sets it to false before each entry.
     * trackValidationError reads it to choose between the addPreviousEmployment tag and the event
     * value it is given.
     */
    private var isAddingEntry : Boolean = false

    fun getRemoveVisibility(): ObservableInt {
        return removeVisibility
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers are seen by validation
     * and by later adds.
     */
    fun getEmployments(): MutableList<EmploymentModel> {
        return employments
    }


    /**
     * This block must stay below the field declarations. Property initializers and init blocks run
     * in source order, so moving it up would make refreshEmploymentCount write to fields that are
     * not yet set.
     */
    init {
        refreshEmploymentCount()


    }


    fun getEmploymentCountText(): ObservableField<String> {
        return employmentCountText
    }


    fun getCountVisibility(): ObservableInt {
        return countVisibility
    }



    fun getAddVisibility(): ObservableInt {
        return addVisibility
    }

    // An entry without an update id has not been saved yet
    fun isNewEntry() :Boolean {
        // Only the first entry's updateId is checked. An empty list counts as new because the
        // fallback is 0L, and both null and 0 are treated as unsaved.
        val updateId = if (employments.isNotEmpty()) employments[0].updateId else 0L
        return updateId == null || updateId == 0L
    }

    /**
     * The remove control is shown only while the first entry is unsaved, as decided by isNewEntry.
     */
    fun updateRemoveVisibility(){
        if (isNewEntry()){
            removeVisibility.set(View.VISIBLE)
        } else {
            removeVisibility.set(View.GONE)
        }

    }


    /**
     * Does nothing on an empty list. The last entry is validated with the blank-entry skip turned
     * off, so a fully blank last entry fails on job title instead of passing. Events are sent and
     * a new entry is appended only when validation succeeds.
     */
    fun onAddPreviousClick(view: View) {
        isAddingEntry = true
        if (employments.isEmpty())
            return
        if (validateEntry(employments.last(),employments.size-1,true,false)) {
            val eventDataModel = EventDataModel()
            eventDataModel.addPreviousEmployment = "click"
            // Each successful add sends two analytics events: a Clevertap event carrying the whole
            // employments list, and a REGISTER_EMPLOYMENT track event tagged as a click.
            AnalyticsTrackingUtils.getInstance(context).sendEventToClevertap(
                "AddPreviousEmployment",
                TrackingConstants.EventBuilder.createMasterDataItem(
                    "REGISTER_EMPLOYMENT_SCREEN",
                        employments
                )
            )
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                context,
                "REGISTER_EMPLOYMENT",
                eventDataModel,
                "REGISTER_EMPLOYMENT_SCREEN",
                AnalyticsUtils.getPreviousScreenName()
            )
            // The new entry has every text field empty, a null first argument and false flags.
            // Validating it later therefore fails at job title until the user fills it in.
            val employment = EmploymentModel(
                null,
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableInt(),
                ObservableInt(),
                ObservableBoolean(false),
                ObservableBoolean(false),
                ObservableLong(),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
            )
            employment.isCurrentlyWorking.set(false)
            employments.add(employment)

            // The resume count is refreshed and observers are notified after the list grows, so
            // the bound view can render the extra entry. setChanged must come before
            // notifyObservers, because java.util.Observable ignores notifications when no change
            // has been marked.
            syncResumeEmployments()
            setChanged()
            notifyObservers()
            updateRemoveVisibility()
            addVisibility.set(View.VISIBLE)
        }
    }

    /**
     * An error message is added only when value is non-empty. The message list is cleared after
     * sending, so the model carries nothing over.
     */
    private fun trackValidationError(eventValue: String, key: String,value: String,index : Int) {
        val eventDataModel = EventDataModel()
        if (isAddingEntry) {
            eventDataModel.addPreviousEmployment = "click"
        } else {
            eventDataModel.eventValue = eventValue
        }
        if (value.isNotEmpty()) {
            val validationError =
                ErrorMessagesModel()
            validationError.field = key
            validationError.message = value
            eventDataModel.validationErrorMessages?.add(validationError)
        }
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context,
            "REGISTER_EMPLOYMENT",
            eventDataModel,
            "REGISTER_EMPLOYMENT_SCREEN",
            AnalyticsUtils.getPreviousScreenName()
        )
        eventDataModel.validationErrorMessages?.clear()
    }

    /**
     * The edge resume wins whenever its employments list is non-null, even if that list is
     * shorter; the default resume is used only otherwise. The text counts entries beyond the
     * first: a list of 3 gives "2 " followed by the employment_ string, while 0 or 1 entries hide
     * the count.
     */
    @SuppressLint("SuspiciousIndentation")
    fun refreshEmploymentCount() {
        if (ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments != null) {
            if (ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments!!.size > 1) {
                countVisibility.set(View.VISIBLE)
                employmentCountText.set("${ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments!!.size - 1} ${context.getString(
                    R.string.employment_)}")
            } else {
                countVisibility.set(View.GONE)
            }
        } else {
            if (ProfileBuildingActivity2.defaultResume?.payload?.employments != null) {
                if (ProfileBuildingActivity2.defaultResume?.payload?.employments!!.size > 1) {
                    countVisibility.set(View.VISIBLE)
                    employmentCountText.set("${ProfileBuildingActivity2.defaultResume?.payload?.employments!!.size - 1} ${context.getString(R.string.employment_)}")
                } else {
                    countVisibility.set(View.GONE)
                }
            } else {
                countVisibility.set(View.GONE)
            }
        }
    }


    /**
     * Fields are checked in a fixed order, and only the first missing one among job title, company
     * and start date gets an error, an analytics event and a false result. Later fields are
     * reached only when all three are present. The incoming isValidated is returned unchanged when
     * every check passes.
     */
    private fun validateEntry(employment: EmploymentModel,index:Int,isValidated : Boolean,isEmptyValidationCheck : Boolean): Boolean {
        var isValidated = isValidated
        // A blank trailing entry is skipped when all entries are validated
        if (isEmptyValidationCheck
            && employment.jobTitle.get().isNullOrEmpty()
            && employment.company.get().isNullOrEmpty()
            && index > 0
            &&  index == employments.size -1)
            // Example: with two entries where the second has an empty title and company, index 1
            // equals size-1 and is above 0, so the incoming value is returned. A blank single
            // entry at index 0 is still checked.
            return isValidated
        if (employment.jobTitle.get().isNullOrEmpty()) {
            employment.errorJTitle.set(context.resources.getString(R.string.please_select_job_title))
            val key = context.getString(R.string.job_title_key,"")
            val value = context.resources.getString(R.string.please_select_job_title_key)
            trackValidationError("click",key,value,index)
            isValidated = false
        } else if(employment.company.get().isNullOrEmpty()){
            employment.errorCompany.set(context.resources.getString(R.string.please_select_organization))
            val key = context.getString(R.string.hint_company_key,"")
            val value = context.resources.getString(R.string.please_select_organization_key)
            trackValidationError("click",key,value,index)
            isValidated = false
        } else if (employment.from.get().isNullOrEmpty()) {
            employment.errorDateFrom.set(context.resources.getString(R.string.please_select_date))
            val key = context.getString(R.string.startDate_key)
            val value = context.resources.getString(R.string.please_select_date_key)
            trackValidationError("click",key,value,index)
            isValidated = false
        } else { if (!employment.isCurrentlyWorking.get() && employment.till.get().isNullOrEmpty()) {
            employment.errorDateTill.set(context.resources.getString(R.string.please_select_date_end))
            val key = context.getString(R.string.endDate_key)
            val value = context.resources.getString(R.string.please_select_date_key)
            trackValidationError("click",key,value,index)
            isValidated = false
            return isValidated
        } else if (!employment.isCurrentlyWorking.get()
            && !employment.till.get().isNullOrEmpty() ) {
            // The end date is stored as "MMM, yyyy" and is reformatted to "yyyy-MM-dd" to compare
            // it with the current date. When isDateAfter reports true, a failure toast is shown,
            // no field error is set, and false is returned.
            if (DateUtils.isDateAfter(UtilsKt.getCurrentDate(), DateUtils.reformatDate(employment.till.get(),"MMM, yyyy","yyyy-MM-dd"), "yyyy-MM-dd")) {
                UtilsKt.showToastMessage(
                    context,
                    context.getString(R.string.end_date_must_be_before_current_date),
                    true,
                    SessionStore.AlertStatus.FAIL
                )
                isValidated = false
                return isValidated
            }
        }
            // Currency, salary, notice period and last working day form one chain, so at most one
            // of them is flagged per call. Notice period applies only to current jobs, and last
            // working day only while visibleWorkingDay is VISIBLE.
            if (employment.curriencies.get().isNullOrEmpty()) {
                employment.errorCurrency.set(context.getString(R.string.please_select_currency))
                isValidated = false
            } else if (employment.salaryAmount.get().isNullOrEmpty()) {
                val key = context.getString(R.string.salary_key)
                val value = context.resources.getString(R.string.please_select_amount_key)
                trackValidationError("click",key,value,index)
                employment.errorSalaryAmount.set(context.getString(R.string.please_enter_amount))
                isValidated = false
            } else if (employment.isCurrentlyWorking.get() && employment.noticePeriodText.get().isNullOrEmpty()) {
                employment.errorNoticePeriod.set(context.resources.getString(R.string.please_select_notice_period))
                val key = context.getString(R.string.notice_period_key)
                val value = context.resources.getString(R.string.please_select_notice_period_key)
                trackValidationError("click",key,value,index)
                isValidated = false
            }
            else if (employment.visibleWorkingDay.get() == View.VISIBLE) {
                if (employment.lastWorkingDay.get().isNullOrEmpty()) {
                    employment.errorLastWorkingDay.set(context.resources.getString(R.string.please_select_lat_working_day))
                    val key = context.getString(R.string.last_working_day_key)
                    val value = context.resources.getString(R.string.please_select_lat_working_day_key)
                    trackValidationError("click",key,value,index)
                    isValidated = false
                }
            }
        }
        return isValidated
    }



    /**
     * Validates the employment entries up to the first invalid one, opening that entry for editing
     * where needed, and then checks the LinkedIn URL if one was entered.
     *
     * @return Boolean indicating whether the employment entries and the LinkedIn URL are valid.
     */


    fun validateAll(): Boolean {
        // An empty list is never valid.
        if (employments.isEmpty())
            return false
        var isValidated= true
        for (i in 0 until employments.size) {
            isAddingEntry = false
            // Because the loop breaks on the first failure, each call receives true. Entries after
            // the failing one are not checked and keep their earlier error states.
            isValidated = validateEntry(employments[i],i,isValidated,true)
            if (!isValidated) {
                // The editor is not opened when the failing entry is the last one and the first
                // entry is unsaved. Otherwise context must be a BaseActivity, or the cast throws.
                // Request code 1119 is passed to EditEmpActivity.start.
                if (!(isNewEntry() && i == employments.size-1)) {
                    EditEmpActivity.start(context as BaseActivity,employments[i],i,true,1119)
                }
                break
            }
        }
        // The LinkedIn check runs even when an entry has failed. An invalid URL calls showUrlError
        // and returns false regardless of the entry result.
        if (linkedInViewModel?.linkedIn?.get().toString().isNotEmpty()) {
            var isUrlInvalid = true
            val linkedIn = linkedInViewModel
            // A null view model is treated the same as a valid URL.
            if (linkedIn == null || linkedIn.isValidLinkedInUrl(linkedIn.linkedIn?.get().toString())) {
                isUrlInvalid = false
            }
            if (isUrlInvalid) {
                linkedInViewModel?.showUrlError()
                return false
            }
        }
        return isValidated
    }

    /**
     * Updates the parsed resume's employments list, if available, and refreshes the employment count.
     */
    fun syncResumeEmployments() {
        // Follows the same precedence as refreshEmploymentCount, preferring the edge resume. The
        // default resume branch is taken only when the edge list is null and the default resume
        // itself exists.
        if (ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments != null) {
            val edgeEmployments = ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments
            if (!edgeEmployments.isNullOrEmpty()) {
                ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments!!.first()
                // The count is refreshed only when the list was non-empty and passed to first().
                refreshEmploymentCount()
            }
        } else if (ProfileBuildingActivity2.defaultResume != null) {
            val resumeEmployments = ProfileBuildingActivity2.defaultResume?.payload?.employments
            if (!resumeEmployments.isNullOrEmpty()) {
                ProfileBuildingActivity2.defaultResume?.payload?.employments!!.first()
                refreshEmploymentCount()
            }
        }
    }
}
