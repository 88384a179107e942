/*
 * Drives a list screen of employment entries. It validates entries in order, appends blank
 * entries, and tells observers through java.util.Observable when the list changes or the user
 * moves on. validateEmployment is the shared check behind onAddClick and validateAll. It stops at
 * the first failing field, writes that field's error text onto the model, and for most fields
 * reports the failure to analytics through trackValidationError. The addingPrevious flag is set by
 * onAddClick and reset by validateAll, and it decides which field that analytics event fills. A
 * count taken from ProfileBuildingActivity2's static defaultResume or defaultEdgeResume feeds
 * countText, and adding an entry empties that stored employment list.
 */
package employment2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import activitybase.BaseActivity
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
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getCurrentDate
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.profilebuilding.EditEmpActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable

/**
 * items is held and returned by getEmployments as the same list reference, so entries appended
 * here are visible to whoever passed the list in.
 */
class EmploymentListViewModel(
    private val context: Context,
    private val items: MutableList<EmploymentModel>,
    private val linkedInViewModel: LinkedInUrlViewModel?
) : Observable() {

    /**
     * True after onAddClick and false during validateAll; trackValidationError reads it to send
     * addPreviousEmployment instead of eventValue.
     */
    private var addingPrevious = false


    /**
     * Set by updateDeleteVisibility: VISIBLE only while isNewEmployment holds.
     */
    private val deleteVisibility = ObservableInt(View.GONE)
    /**
     * Starts hidden and becomes visible once onAddClick has appended an entry.
     */
    private val addMoreVisibility = ObservableInt(View.GONE)
    private var secondaryVisibility = ObservableInt(View.GONE)

    /**
     * Visible only when the stored resume holds more than one employment; countText then carries
     * that count minus one.
     */
    private var countVisibility = ObservableInt(View.GONE)
    private var countText = ObservableField<String>("")

    /**
     * Fills the count fields from the stored resume as soon as this model is built.
     */
    init {
        updateEmploymentCount()

    }

    /**
     * Sends one REGISTER_EMPLOYMENT event per failed field. When addingPrevious is set, the event
     * carries addPreviousEmployment and eventValue is left unset. An error entry is added only
     * when message is non-empty. The list is emptied after sending, so the model keeps no leftover
     * errors.
     */
    private fun trackValidationError(eventValue: String, fieldKey: String, message: String, position: Int) {
        // Create event model
        val eventModel = EventDataModel()

        // Track field interaction
        if (addingPrevious){
            eventModel.addPreviousEmployment = "click"
        }else{
            eventModel.eventValue = eventValue
        }

        // Track validation errors
        if (message.isNotEmpty()) {
            val errorModel = ErrorMessagesModel().apply {
                field = fieldKey
                this.message = message
            }
            // If validationErrorMessages is null, the error entry is skipped without failing.
            eventModel.validationErrorMessages?.add(errorModel)
        }

        // Send event
        AnalyticsTrackingUtils.getInstance(context)
            .sendEventTrack(
                context,
                "REGISTER_EMPLOYMENT",
                eventModel,
                "REGISTER_EMPLOYMENT_SCREEN",
                ScreenTracker.getPreviousScreenName()
            )

        eventModel.validationErrorMessages?.clear();
    }


    /**
     * Checks fields in a fixed order: job title, company, start date, end date, end date against
     * today, currency, salary, notice period, last working day. The first failure sets that
     * field's error and returns false, and later fields are not checked. With no failure it
     * returns _isValidated unchanged, so validateAll can pass its running result through.
     */
    private fun validateEmployment(
        item: EmploymentModel,
        index: Int,
        _isValidated: Boolean,
        isEmptyValidationCheck :Boolean
    ): Boolean {
        if(isEmptyValidationCheck) {
            // A blank trailing entry is left unvalidated
            if (item.jobTitle.get().isNullOrEmpty()) {
                if (item.company.get().isNullOrEmpty()) {
                    // Applies only to an entry beyond the first that is also the last, e.g. index
                    // 2 of 3 items; a blank first entry is still checked.
                    if (index > 0 && index == items.size - 1) {
                        return _isValidated
                    }
                }
            }
        }
        if (item.jobTitle.get().isNullOrEmpty()) {
            item.errorJTitle.set(context.resources.getString(R.string.please_select_job_title))
            val keyValue = context.getString(R.string.job_title_key, "")
            val message = context.resources.getString(R.string.please_select_job_title_key)
            trackValidationError("click",keyValue,message,index)
        }

        else if (item.company.get().isNullOrEmpty()) {
            item.errorCompany.set(context.resources.getString(R.string.please_select_organization))
            val keyValue = context.getString(R.string.hint_company_key, "");
            val message = context.resources.getString(R.string.please_select_organization_key)
            trackValidationError("click",keyValue,message,index)
        }

        else if (item.from.get().isNullOrEmpty()) {
            item.errorDateFrom.set(context.resources.getString(R.string.please_select_date))
            val fieldName = context.getString(R.string.startDate_key)
            val message = context.resources.getString(R.string.please_select_date_key)
            trackValidationError("click",fieldName,message,index)
        }

        else if (!item.isCurrentlyWorking.get() && item.till.get().isNullOrEmpty()) {
            item.errorDateTill.set(context.resources.getString(R.string.please_select_date_end))
            val fieldName = context.getString(R.string.endDate_key)
            val message = context.resources.getString(R.string.please_select_date_key)
            trackValidationError("click",fieldName,message,index)
        }

        else if (!item.isCurrentlyWorking.get() && !item.till.get().isNullOrEmpty() && DateUtils.isDateAfter(
                getCurrentDate(),DateUtils.reformatDate(item.till.get(), "MMM, yyyy", "yyyy-MM-dd"),"yyyy-MM-dd")){
            val message =context.getString(R.string.end_date_must_be_before_current_date)
            showToastMessage(
                context,
                message,
                true,
                SessionStore.AlertStatus.FAIL
            )
        }

        else if (item.curriencies.get().isNullOrEmpty()) {
            item.errorCurrency.set(context.getString(R.string.please_select_currency))
        }
        else if (item.salaryAmount.get().isNullOrEmpty()) {
            val fieldName = context.getString(R.string.salary_key)
            val message = context.resources.getString(R.string.please_select_amount_key)
            trackValidationError("click",fieldName,message,index)
            item.errorSalaryAmount.set(context.getString(R.string.enter_salary))
        }
        else if ((item.salaryAmount.get()?.let { amount -> amount.toLong() }
                ?: 0) <= 0) {
            val fieldName = context.getString(R.string.salary_key)
            val message = context.resources.getString(R.string.please_select_amount_key)
            trackValidationError("click",fieldName,message,index)
            item.errorSalaryAmount.set(context.getString(R.string.salary_value_cannot_be_0))
        }
        else if (item.isCurrentlyWorking.get() && item.noticePeriodText.get().isNullOrEmpty()) {
            item.errorNoticePeriod.set(context.resources.getString(R.string.please_select_notice_period))
            val fieldName = context.getString(R.string.notice_period_key)
            val message = context.resources.getString(R.string.please_select_notice_period_key)
            trackValidationError("click",fieldName,message,index)
        }
        else if (item.visibleWorkingDay.get() == View.VISIBLE && item.lastWorkingDay.get().isNullOrEmpty()) {
            item.errorLastWorkingDay.set(context.resources.getString(R.string.please_select_lat_working_day))
            val fieldName = context.getString(R.string.last_working_day_key)
            val message = context.resources.getString(R.string.please_select_lat_working_day_key)
            trackValidationError("click",fieldName,message,index)
        }
        else {

            return _isValidated
        }
        return false
    }

    /**
     * Validates only the last entry, with the blank-entry skip turned off, so a blank trailing
     * entry blocks adding another. On success it logs the click twice, as a named event and as a
     * REGISTER_EMPLOYMENT event. It then appends a blank entry, empties the stored resume's
     * employments, notifies observers with no argument and updates visibility.
     */
    fun onAddClick(view: View) {
        addingPrevious = true
        // With no entries there is nothing to validate, so the click does nothing beyond setting
        // the flag.
        if (items.isEmpty()) return

        if (!validateEmployment(items.last(),items.size - 1,true,false)) return
        // Track events
        val eventModel = EventDataModel()
        eventModel.addPreviousEmployment = "click"

        AnalyticsTrackingUtils.getInstance(context)
            .trackEvent(
                "AddPreviousEmployment",
                TrackingConstants.EventBuilder.buildEvent(
                    "REGISTER_EMPLOYMENT_SCREEN",
                    items
                )
            )
        AnalyticsTrackingUtils.getInstance(context)
            .sendEventTrack(context,
                "REGISTER_EMPLOYMENT",
                eventModel,
                "REGISTER_EMPLOYMENT_SCREEN",
                ScreenTracker.getPreviousScreenName()
            )


        // Every text field starts as an empty string and both flags as false, so validating this
        // entry fails at the job title until that field is filled.
        val newItem = EmploymentModel(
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
        );
        newItem.isCurrentlyWorking.set(false)
        items.add(newItem)

        // When it empties a list, this also recomputes the count, which then hides because the
        // stored list has size 0.
        clearResumeEmployments();
        setChanged();
        notifyObservers();
        updateDeleteVisibility();
        addMoreVisibility.set(View.VISIBLE)
    }

    /**
     * defaultResume takes precedence over defaultEdgeResume whenever its employments list is
     * non-null, even if that list is empty. The shown number is size minus one: 3 stored
     * employments give "2 " followed by the employment_ string.
     */
    @SuppressLint("SuspiciousIndentation")
    fun updateEmploymentCount() {
        when {
           ProfileBuildingActivity2.defaultResume?.payload?.employments != null -> {
            if ((ProfileBuildingActivity2.defaultResume?.payload?.employments!!.size > 1)) {
                countVisibility.set(View.VISIBLE);
                countText.set((ProfileBuildingActivity2.defaultResume?.payload?.employments!!.size - 1).toString() + " " + context.getString(R.string.employment_));
            } else {
                countVisibility.set(View.GONE);
            }
        }

    ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments != null -> {
        if (ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments!!.size > 1) {
            countVisibility.set(View.VISIBLE);
            countText.set((ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments!!.size - 1).toString() + " " + context.getString(R.string.employment_));

        } else {
            countVisibility.set(View.GONE);
        }
    }

        else -> {
        countVisibility.set(View.GONE);

    }
    }
    }

    fun getEmployments(): MutableList<EmploymentModel> {
        return items
    }

    fun getCountText(): ObservableField<String> {
        return countText
    }

    fun getAddMoreVisibility(): ObservableInt {
        return addMoreVisibility
    }

    /**
     * Looks only at the first entry: a null or 0 updateId counts as new, and so does an empty
     * list.
     */
    fun isNewEmployment(): Boolean {
        val updateId = if (items.isNotEmpty()) items[0].updateId else 0L
        return updateId == null || updateId == 0L
    }

    /**
     * Notifies observers with the argument 4, while onAddClick passes no argument, so observers
     * can tell the two apart.
     */
    fun onNextClick(view: View) {
        setChanged();
        notifyObservers(4);
    }

    fun updateDeleteVisibility() {
        if (isNewEmployment()) {
            deleteVisibility.set(View.VISIBLE);
        } else {
            deleteVisibility.set(View.GONE);
        }
    }

    /**
     * Uses the same precedence as updateEmploymentCount: the edge resume is emptied only when
     * defaultResume or its employments list is null. The list is cast to MutableList and cleared
     * in place.
     */
    fun clearResumeEmployments() {

        if(ProfileBuildingActivity2.defaultResume!=null && ProfileBuildingActivity2.defaultResume?.payload?.employments!=null)
        {if (!ProfileBuildingActivity2.defaultResume?.payload?.employments.isNullOrEmpty()) {
            (ProfileBuildingActivity2.defaultResume?.payload?.employments!! as MutableList).clear()
            updateEmploymentCount();
        }}
      else  if(ProfileBuildingActivity2.defaultEdgeResume!=null && ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments!=null){
            if (!ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments.isNullOrEmpty()){
                (ProfileBuildingActivity2.defaultEdgeResume?.payload?.employments!! as MutableList).clear()
                updateEmploymentCount();
               }
        }

    }


    /**
     * Resets addingPrevious, then validates entries in order and stops at the first failure. A
     * failing entry is opened in EditEmpActivity unless the list is new and the failing entry is
     * the last one. That call needs the context to be a BaseActivity.
     */
    fun validateAll(): Boolean {
        if (items.isNullOrEmpty()) return false

        var isValid = true
        for ((index, item) in items.withIndex()) {
            addingPrevious = false
            // isValid is passed back in, so a skipped blank trailing entry keeps the result from
            // the earlier entries.
            isValid = validateEmployment(item, index, isValid,true)
            if (!isValid) {
                if (!isNewEmployment() || index != items.size - 1) {
                    EditEmpActivity.start(
                        context as BaseActivity,
                        item,
                        index,
                        true,
                        1119
                    )
                }
                break // Exit the loop when validation fails
            }
        }
        // The LinkedIn check runs even after an employment failure. A non-empty value that
        // isValidLinkedInUrl rejects shows the URL error and returns false.
        val linkedInValue:String = linkedInViewModel?.linkedIn?.get().toString()
        if(linkedInValue.isNotEmpty() &&(linkedInViewModel?.isValidLinkedInUrl(linkedInViewModel.linkedIn?.get().toString()) == false)){
            linkedInViewModel?.showUrlError()
            return  false
        }
        return isValid
    }


}
