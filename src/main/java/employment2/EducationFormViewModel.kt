/*
 * Backs an education form whose entries live in the shared educationItems list, checking each
 * entry's required fields and sending one analytics event for each failed check. Add More
 * validates only the last entry and then appends a blank one. validateAndProceed walks the
 * entries, opens the edit screen for a failing entry, and then checks the LinkedIn URL. The count
 * label reads static resume data on ProfileBuildingActivity2, and the new-profile flag comes from
 * the first entry's updateId. Clicks reach the hosting screen through java.util.Observable, so a
 * click made before any observer is registered is not seen by anyone.
 */
package employment2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import activitybase.BaseActivity
import app.config2.SessionStore
import app.otpverify.LinkedInUrlViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.TrackingConstants.getPreviousScreenName
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.profilebuilding.EditEduActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable

/**
 * EducationFormViewModel:
 * Handles education validation and UI state for Education Form.
 */
class EducationFormViewModel(
    private val context: Context,
    val educationItems: MutableList<EducationModel>,
    private val linkedInViewModel: LinkedInUrlViewModel?
) : Observable() {

    /**
     * Set only by updateDraftVisibility: VISIBLE while isNewProfile is true, GONE otherwise.
     */
    private val draftVisibility = ObservableInt(View.GONE)
    /**
     * Only ever set to VISIBLE in this class, after an Add More click passes validation.
     */
    val addMoreVisibility = ObservableInt(View.GONE)
    val backVisibility = ObservableInt(View.GONE)
    /**
     * Set by updateEducationCount together with educationCountText, so the two always change in
     * the same call.
     */
    private val educationCountVisibility = ObservableInt(View.GONE)
    val educationCountText = ObservableField("")

    // Set when "Add More" is clicked; the tracked event then reports a click instead of the event value
    private var submitted = false

    /**
     * Runs once at construction so the count label is filled before the form binds; if both static
     * resumes are still null at that moment, the count is 0 and the label stays hidden.
     */
    init {
        updateEducationCount()
    }
    private fun reportValidationError(
        eventValue: String,
        field: String,
        message: String,
        index: Int
    ) {
        // A fresh model is built per failure, so errors from earlier calls never leak into this
        // event.
        val eventDataModel = EventDataModel()
        if (submitted) {
            eventDataModel.addPreviousEmployment = "click"
        } else {
            eventDataModel.eventValue = eventValue
        }

        if (message.isNotEmpty()) {
            val errorModel = ErrorMessagesModel()
            errorModel.field = field
            errorModel.message = message
            // Because of the safe call, the error is dropped without notice when the model's
            // validationErrorMessages list is null.
            eventDataModel.validationErrorMessages?.add(errorModel)
        }

        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context,
            "REGISTER_EDUCATION",
            eventDataModel,
            "REGISTER_EDUCATION_SCREEN",
            getPreviousScreenName()
        )

        eventDataModel.validationErrorMessages?.clear()
    }

    /**
     * Validates a single education entry.
     */
    private fun validateEducation(
        item: EducationModel,
        index: Int,
        isValidated: Boolean,
        isEmptyValidationCheck: Boolean
    ): Boolean {
        // With the empty check on, a trailing blank entry is tolerated: with three entries, an
        // entry at index 2 with no qualification returns the caller's isValidated (the result for
        // index 1) instead of failing. Index 0 is never skipped, so at least one filled entry is
        // always needed.
        if (isEmptyValidationCheck) {
            val hq = item.highestQualification.get()
            if (hq.isNullOrEmpty() && index > 0 && index == educationItems.size - 1) {
                return isValidated
            }
        }

        val hq = item.highestQualification.get()

        // Checks stop at the first missing field, so each call sets at most one error and sends at
        // most one event; the user sees the next missing field only on the next attempt.
        if (hq.isNullOrEmpty()) {
            item.errorHq.set(context.resources.getString(R.string.please_select_hq))
            reportValidationError(
                "click",
                context.getString(R.string.highest_qualification_key),
                context.resources.getString(R.string.please_select_hq_key),
                index
            )
            return false
        }

        // Two fixed qualification IDs take the board and medium path; every other ID, including an
        // empty one, takes the specialisation and institute path. Both paths then check year of
        // passing and education type.
        if (item.highestQualificationID.get() == "ef02168e-7718-11e9-97c3-000c29344ed7" ||
            item.highestQualificationID.get() == "b521765c-b4b2-4b92-8f8f-7862a5e0f315"
        ) {
            if (item.board.get().isNullOrEmpty()) {
                item.errorBoard.set(context.resources.getString(R.string.please_select_board))
                reportValidationError(
                    "click",
                    context.getString(R.string.board_key),
                    context.resources.getString(R.string.please_select_board_key),
                    index
                )
                return false
            }

            if (item.medium.get().isNullOrEmpty()) {
                item.errorMedium.set(context.resources.getString(R.string.please_select_medium))
                reportValidationError(
                    "click",
                    context.getString(R.string.medium_key),
                    context.resources.getString(R.string.please_select_medium_key),
                    index
                )
                return false
            }

            if (item.yearOfPassing.get().isNullOrEmpty()) {
                item.errorYOP.set(context.resources.getString(R.string.please_select_yop))
                reportValidationError(
                    "click",
                    context.getString(R.string.year_of_passing_key),
                    context.resources.getString(R.string.please_select_yop_key),
                    index
                )
                return false
            }
            // Education type failures are reported with a FAIL toast rather than through an error
            // field on the item.
            if (item.educationType.get().isNullOrEmpty()) {
                context.showToastResource(R.string.please_select_education_type, false, SessionStore.AlertStatus.FAIL)
                reportValidationError(
                    "click",
                    context.getString(R.string.education_type_key),
                    context.resources.getString(R.string.please_select_education_type_key),
                    index
                )
                return false
            }
        } else {
            if (item.specialisation.get().isNullOrEmpty()) {
                item.errorSpecialisation.set(context.resources.getString(R.string.please_select_specialization))
                reportValidationError(
                    "click",
                    context.getString(R.string.specialisation_key),
                    context.resources.getString(R.string.please_select_specialization_key),
                    index
                )
                return false
            }

            if (item.instituteName.get().isNullOrEmpty()) {
                item.errorIName.set(context.resources.getString(R.string.please_select_institute_name))
                reportValidationError(
                    "click",
                    context.getString(R.string.institute_name_key),
                    context.resources.getString(R.string.please_select_institute_name_key),
                    index
                )
                return false
            }

            if (item.yearOfPassing.get().isNullOrEmpty()) {
                item.errorYOP.set(context.resources.getString(R.string.please_select_yop))
                reportValidationError(
                    "click",
                    context.getString(R.string.year_of_passing_key),
                    context.resources.getString(R.string.please_select_yop_key),
                    index
                )
                return false
            }

            if (item.educationType.get().isNullOrEmpty()) {
                context.showToastResource(R.string.please_select_education_type, false, SessionStore.AlertStatus.FAIL)
                reportValidationError(
                    "click",
                    context.getString(R.string.education_type_key),
                    context.resources.getString(R.string.please_select_education_type_key),
                    index
                )
                return false
            }
        }

        // Reached only when every field required by the chosen path is non-empty.
        return true
    }

    /**
     * Handles the "Add More" button click.
     * Validates the last entry and adds a new one if valid.
     */
    fun onAddMoreClick(view: View) {
        // Set before the empty check so that any validation event sent from this click is tagged
        // as an Add More click.
        submitted = true
        if (educationItems.isEmpty()) return

        // Only the last entry is checked here; earlier entries are not rechecked even if they were
        // edited after being added.
        val lastItem = educationItems.last()
        if (validateEducation(lastItem, educationItems.size - 1, true, false)) {

            // A successful add sends two events: a tracked AddMoreEducation event carrying the
            // current entries, and a REGISTER_EDUCATION event with addOtherEducation set to click.
            AnalyticsTrackingUtils.getInstance(context).trackEvent(
                "AddMoreEducation",
                EventBuilder.buildEventData("REGISTER_EDUCATION_SCREEN", educationItems)
            )

            val eventDataModel = EventDataModel()
            eventDataModel.addOtherEducation = "click"

            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                context,
                "REGISTER_EDUCATION",
                eventDataModel,
                "REGISTER_EDUCATION_SCREEN",
                getPreviousScreenName()
            )

            // The appended entry starts with a null first argument and empty fields, so the next
            // Add More or validateAndProceed treats it as a blank entry.
            educationItems.add(
                EducationModel(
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
                    ObservableInt(View.GONE),
                    ObservableInt(View.GONE),
                    ObservableInt(View.GONE),
                    ObservableInt(View.VISIBLE),
                    ObservableInt(View.VISIBLE),
                    ObservableField(""),
                    ObservableField(""),
                    ObservableField(""),
                    ObservableField(""),
                    ObservableField(""),
                    ObservableDouble()
                )
            )
            // Empties the parsed resume's education list, so after the first successful Add More
            // the count drops to 0 and the count label hides.
            refreshEducationList()
            // setChanged must come before notifyObservers, otherwise java.util.Observable skips
            // the call. Observers receive a null argument here, unlike the View or the 4 sent by
            // the click handlers.
            setChanged()
            notifyObservers()
            updateDraftVisibility()
            addMoreVisibility.set(View.VISIBLE)
        }
    }

    /**
     * Shows the number of further education entries found in the parsed resume.
     */
    @SuppressLint("SuspiciousIndentation")
    fun updateEducationCount() {
        val count = when {
            // defaultResume wins whenever its list is non-null, even if that list is empty;
            // defaultEdgeResume is read only when the first has no list.
            ProfileBuildingActivity2.defaultResume?.payload?.educationDetails != null ->
                ProfileBuildingActivity2.defaultResume?.payload?.educationDetails?.size ?: 0

            ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails != null ->
                ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails?.size ?: 0

            else -> 0
        }

        when {
            // One entry is left out of the number: five parsed entries show "4 " followed by the
            // education_ string, while one or zero entries hide the label.
            count > 1 -> {
                educationCountVisibility.set(View.VISIBLE)
                educationCountText.set("${count - 1} ${context.getString(R.string.education_)}")
            }
            else -> educationCountVisibility.set(View.GONE)
        }
    }

    /**
     * Notifies observers with the code 4.
     */
    fun onSkipClick(view: View) {
        setChanged()
        // Observers can tell this apart from onItemClick by the argument type: an Integer here, a
        // View there.
        notifyObservers(4)
    }

    /**
     * Passes the clicked view on to observers.
     */
    fun onItemClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * Shows draftVisibility only while the profile is new.
     */
    fun updateDraftVisibility() {
        // Re-evaluated on each call, so it must be called again after the first entry's updateId
        // changes.
        if (isNewProfile()) draftVisibility.set(View.VISIBLE) else draftVisibility.set(View.GONE)
    }

    /**
     * Empties the parsed resume's education details and updates the count.
     */
    fun refreshEducationList() {
        val educationDetails = when {
            // Uses the same priority as updateEducationCount, so the list cleared here is the one
            // that was counted.
            ProfileBuildingActivity2.defaultResume?.payload?.educationDetails != null -> {
                ProfileBuildingActivity2.defaultResume?.payload?.educationDetails
            }
            ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails != null -> {
                ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails
            }
            else -> null
        }

        educationDetails?.let {
            // Nothing happens when neither resume has a list or the list is already empty, so the
            // count is recomputed only after an actual clear.
            if (!it.isNullOrEmpty()) {
                // This empties the parsed resume list, not educationItems (as
                // EducationViewModel2.refreshEducationDetails does at the same step).
                it.clear()
                updateEducationCount()
            }
        }
    }

    /**
     * Validates all education entries and the LinkedIn URL.
     */
    fun validateAndProceed(): Boolean {
        // An empty form never passes and opens no editor.
        if (educationItems.isEmpty()) return false

        var isValidated = true
        for (i in 0 until educationItems.size) {
            // Reset for each entry so that events sent in this pass carry the event value instead
            // of the Add More flag.
            submitted = false
            // Passing the previous result lets a tolerated blank last entry inherit it instead of
            // counting as a failure.
            isValidated = validateEducation(educationItems[i], i, isValidated, true)

            if (!isValidated) {
                // For a new profile, a failing last entry only leaves the result false without
                // opening the editor. Any other failing entry opens EditEduActivity for that entry
                // with request code 1120 and stops the loop, so later entries are not checked.
                if (isNewProfile() && i == educationItems.size - 1) {
                    continue
                } else {
                    // The cast requires that the view model was built with a BaseActivity context;
                    // any other Context throws ClassCastException here.
                    EditEduActivity.start(
                        context as BaseActivity,
                        educationItems[i],
                        i,
                        true,
                        1120
                    )
                    break
                }
            }
        }

        // LinkedIn URL validation
        if (linkedInViewModel?.linkedIn?.get().toString().isNotEmpty()) {
            val invalid = linkedInViewModel != null &&
                !linkedInViewModel.isValidLinkedInUrl(linkedInViewModel.linkedIn?.get().toString())
            if (invalid) {
                linkedInViewModel?.showUrlError()
                return false
            }
        }

        return isValidated
    }

    /**
     * True when the list is empty or the first entry's updateId is null or empty; entries after
     * the first are not consulted.
     */
    fun isNewProfile(): Boolean {
        val id = if (educationItems.isEmpty()) "" else educationItems[0].updateId
        return id.isNullOrEmpty()
    }
}
