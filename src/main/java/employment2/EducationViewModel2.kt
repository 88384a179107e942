/*
 * Backs an education list screen. It holds the editable education entries, checks them one at a
 * time before another entry is added or the list is saved, and sends each failed check to
 * analytics. onAddMoreClick checks only the last entry, appends a blank EducationModel, clears the
 * education details held on ProfileBuildingActivity2's resume objects and notifies observers.
 * validateAll walks every entry, stops at the first failure and opens EditEduActivity for that
 * entry, then checks the LinkedIn URL. The fromAddClick flag decides which analytics field a
 * validation error is tagged with, so it must be set before validateItem runs.
 */
package employment2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import activitybase.BaseActivity
import app.config2.SessionStore.AlertStatus
import app.otpverify.LinkedInUrlViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.trackevent.ErrorMessagesModel
import com.valnenia.seeker.views.model.common.trackevent.EventDataModel
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.profilebuilding.EditEduActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2
import java.util.Observable

/**
 * educationItems is shared with the caller and changed in place. When linkedInViewModel is null,
 * the LinkedIn check in validateAll reports no error.
 */
class EducationViewModel2(
    private val context: Context,
    val educationItems: MutableList<EducationModel>,
    private val linkedInViewModel: LinkedInUrlViewModel?
) : Observable() {

    /**
     * Visible only while the first entry has no updateId, as set by updateEmptyVisibility.
     */
    val emptyVisibility = ObservableInt(View.GONE)
    /**
     * Starts hidden and is made visible after onAddMoreClick appends an entry.
     */
    val addVisibility = ObservableInt(View.GONE)
    val submitVisibility = ObservableInt(View.GONE)
    /**
     * True while checks run from onAddMoreClick and reset to false for each entry in validateAll;
     * trackValidationError reads it to choose between addPreviousEmployment and eventValue.
     */
    private var fromAddClick = false
    /**
     * countVisibility and countText show how many entries the loaded resume holds beyond the
     * first; for example, 3 entries give "2 " followed by the education_ string.
     */
    val countVisibility = ObservableInt(View.GONE)
    val countText = ObservableField("")

    /**
     * Computes the count label once at construction, from whichever resume
     * ProfileBuildingActivity2 holds at that moment.
     */
    init {
        updateEducationCount()
    }

    /**
     * Sends one REGISTER_EDUCATION analytics event for a failed field check. When message is
     * empty, no error entry is attached and only the click is tracked.
     */
    private fun trackValidationError(
        eventValue: String,
        field: String,
        message: String,
        index: Int
    ) {
        val eventDataModel = EventDataModel()

        // An add-more click is recorded as addPreviousEmployment instead of the passed event
        // value.
        if (fromAddClick) {
            eventDataModel.addPreviousEmployment = "click"
        } else {
            eventDataModel.eventValue = eventValue
        }

        if (message.isNotEmpty()) {
            val errorMessagesModel = ErrorMessagesModel()
            errorMessagesModel.field = field
            errorMessagesModel.message = message
            eventDataModel.validationErrorMessages?.add(errorMessagesModel)
        }

        // The previous screen name is read from ScreenTracker at the moment the event is sent.
        AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
            context, "REGISTER_EDUCATION",
            eventDataModel, "REGISTER_EDUCATION_SCREEN",
            ScreenTracker.getPreviousScreenName()
        )

        // clear the collected error messages
        eventDataModel.validationErrorMessages?.clear()
    }

    /**
     * Checks one entry's required fields in a fixed order and stops at the first missing one. It
     * sets that field's error text, tracks the error and returns false; it returns true only when
     * every required field is present.
     */
    private fun validateItem(
        eduObj: EducationModel,
        index: Int,
        isValidated: Boolean,
        isEmptyValidationCheck: Boolean
    ): Boolean {
        // When isEmptyValidationCheck is set, a last entry beyond the first whose qualification is
        // still blank counts as an unfinished blank row and is skipped, returning isValidated
        // unchanged. With three entries, a blank entry at index 2 passes this way, while a blank
        // entry at index 0 is still flagged.
        return if (isEmptyValidationCheck && eduObj.highestQualification.get().isNullOrEmpty() && index > 0
            && index == educationItems.size - 1
        ) {
            isValidated
        } else {
            if (!eduObj.highestQualification.get().isNullOrEmpty()) {
                // For either of these two qualification IDs the entry needs board, medium, year of
                // passing and education type. Any other qualification needs specialisation,
                // institute name, year of passing and education type.
                if (eduObj.highestQualificationID.get() == "ef02168e-7718-11e9-97c3-000c29344ed7" || eduObj.highestQualificationID.get() == "b521765c-b4b2-4b92-8f8f-7862a5e0f315") {
                    if (eduObj.board.get().isNullOrEmpty()) {
                        eduObj.errorBoard.set(context.resources.getString(R.string.please_select_board))
                        trackValidationError(
                            "click",
                            context.getString(R.string.board_key),
                            context.resources.getString(R.string.please_select_board_key),
                            index
                        )
                        return false
                    } else if (eduObj.medium.get().isNullOrEmpty()) {
                        eduObj.errorMedium.set(context.resources.getString(R.string.please_select_medium))
                        trackValidationError(
                            "click",
                            context.getString(R.string.medium_key),
                            context.resources.getString(R.string.please_select_medium_key),
                            index
                        )
                        return false
                    } else if (eduObj.yearOfPassing.get().isNullOrEmpty()) {
                        eduObj.errorYOP.set(context.resources.getString(R.string.please_select_yop))
                        trackValidationError(
                            "click",
                            context.getString(R.string.year_of_passing_key),
                            context.resources.getString(R.string.please_select_yop_key),
                            index
                        )
                        return false
                    } else if (eduObj.educationType.get().isNullOrEmpty()) {
                        // Education type has no inline error field here, so its failure is shown
                        // as a toast.
                        showToastResource(
                            context,
                            R.string.please_select_education_type,
                            false,
                            AlertStatus.FAIL
                        )
                        trackValidationError(
                            "click",
                            context.getString(R.string.education_type_key),
                            context.resources.getString(R.string.please_select_education_type_key),
                            index
                        )
                        return false
                    } else {
                        return true
                    }
                } else {
                    if (eduObj.specialisation.get().isNullOrEmpty()) {
                        eduObj.errorSpecialisation.set(
                            context.resources.getString(
                                R.string.please_select_specialization
                            )
                        )
                        trackValidationError(
                            "click",
                            context.getString(R.string.specialisation_key),
                            context.resources.getString(R.string.please_select_specialization_key),
                            index
                        )
                        return false
                    } else if (eduObj.instituteName.get().isNullOrEmpty()) {
                        eduObj.errorIName.set(context.resources.getString(R.string.please_select_institute_name))
                        trackValidationError(
                            "click",
                            context.getString(R.string.institute_name_key),
                            context.resources.getString(R.string.please_select_institute_name_key),
                            index
                        )
                        return false
                    } else if (eduObj.yearOfPassing.get().isNullOrEmpty()) {
                        eduObj.errorYOP.set(context.resources.getString(R.string.please_select_yop))
                        trackValidationError(
                            "click",
                            context.getString(R.string.year_of_passing_key),
                            context.resources.getString(R.string.please_select_yop_key),
                            index
                        )
                        return false
                    } else if (eduObj.educationType.get().isNullOrEmpty()) {
                        showToastResource(
                            context,
                            R.string.please_select_education_type,
                            false,
                            AlertStatus.FAIL
                        )
                        trackValidationError(
                            "click",
                            context.getString(R.string.education_type_key),
                            context.resources.getString(R.string.please_select_education_type_key),
                            index
                        )
                        return false
                    } else {
                        return true
                    }
                }
            } else {
                // A blank highest qualification fails any entry that reaches this branch.
                eduObj.errorHq.set(context.resources.getString(R.string.please_select_hq))
                trackValidationError(
                    "click",
                    context.getString(R.string.highest_qualification_key),
                    context.resources.getString(R.string.please_select_hq_key),
                    index
                )
                return false
            }
        }
    }

    /**
     * An empty list does nothing beyond setting fromAddClick. Otherwise only the last entry is
     * checked before a new one is appended.
     */
    fun onAddMoreClick(view: View) {
        // Set first so that any validation error tracked below is tagged as an add click.
        fromAddClick = true
        if (educationItems.isEmpty()) {
            return
        }
        if (validateItem(
                educationItems.last(),
                educationItems.size - 1, true, false
            )
         ) {
            // On success two events are sent: the add-more event built from the current entries,
            // then a REGISTER_EDUCATION event marked addOtherEducation.
            AnalyticsTrackingUtils.getInstance(context).trackAddMoreEducation(
                "AddMoreEducation",
                TrackingConstants.EventBuilder.buildEvent(
                    "REGISTER_EDUCATION_SCREEN",
                    educationItems
                )
            )

            val eventDataModel = EventDataModel()
            eventDataModel.addOtherEducation = "click"
            AnalyticsTrackingUtils.getInstance(context).sendEventTrack(
                context, "REGISTER_EDUCATION",
                eventDataModel, "REGISTER_EDUCATION_SCREEN",
                ScreenTracker.getPreviousScreenName()
            )

            // Appends a blank entry: every text field is empty, three visibility flags are GONE
            // and two are VISIBLE, the first argument is null and the double is a default
            // ObservableDouble.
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
            // Empties the resume-held education details, which leaves the count label hidden,
            // before observers learn of the new entry.
            refreshEducationDetails()
            // setChanged must come first or notifyObservers does nothing. No argument is passed
            // here, unlike onSaveClick, which passes the view.
            setChanged()
            notifyObservers()
            updateEmptyVisibility()
            addVisibility.set(View.VISIBLE)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun updateEducationCount() {
        // The edge resume takes priority: whenever its educationDetails list exists, defaultResume
        // is not consulted. The count is size minus one, so a list of one entry or fewer hides the
        // label.
        if (ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails != null) {
            if (ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails!!.size > 1) {
                countVisibility.set(View.VISIBLE)
                countText.set(
                    (ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails!!.size - 1).toString() + " " + context.getString(
                        R.string.education_
                    )
                )
            } else
                countVisibility.set(View.GONE)
        } else if (ProfileBuildingActivity2.defaultResume?.payload?.educationDetails != null) {
            if (ProfileBuildingActivity2.defaultResume?.payload?.educationDetails!!.size > 1) {
                countVisibility.set(View.VISIBLE)
                countText.set(
                    (ProfileBuildingActivity2.defaultResume?.payload?.educationDetails!!.size - 1).toString() + " " + context.getString(
                        R.string.education_
                    )
                )
            } else
                countVisibility.set(View.GONE)
        } else countVisibility.set(View.GONE)
    }

    /**
     * True when the list is empty or its first entry has a null or empty updateId.
     */
    fun isUpdateIdEmpty(): Boolean {
        val updateId = if (educationItems.isNotEmpty()) educationItems[0].updateId else ""
        return if (updateId.isNullOrEmpty())
            true
        else
            false
    }

    /**
     * Passes the clicked view to observers, so a save can be told apart from the argument-less
     * notification sent after an entry is added.
     */
    fun onSaveClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    fun updateEmptyVisibility() {
        if (isUpdateIdEmpty()) {
            emptyVisibility.set(View.VISIBLE)
        } else {
            emptyVisibility.set(View.GONE)
        }
    }

    // Called after adding an education: updates the parsed resume's education details and the count
   fun refreshEducationDetails() {
        // Only one resume is cleared: the edge resume when its list exists, otherwise
        // defaultResume. The count is refreshed only when a non-empty list was actually cleared.
        if (ProfileBuildingActivity2.defaultEdgeResume != null && ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails != null) {
            if (ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails?.isNotEmpty() ==  true ) {
                ProfileBuildingActivity2.defaultEdgeResume?.payload?.educationDetails!!.clear()
                updateEducationCount()
            }
        } else if (ProfileBuildingActivity2.defaultResume != null) {
            if (ProfileBuildingActivity2.defaultResume?.payload?.educationDetails != null) {
                if (ProfileBuildingActivity2.defaultResume?.payload?.educationDetails?.isNotEmpty() == true ) {
                    ProfileBuildingActivity2.defaultResume?.payload?.educationDetails!!.clear()
                    updateEducationCount()
                }
            }
        }
    }

    /**
     * Returns false for an empty list. Otherwise it checks each entry in order, allowing a blank
     * last row, and on the first failure opens EditEduActivity for that entry and stops.
     */
    fun validateAll(): Boolean {
        var isValidated = true
        if (educationItems.isEmpty()) {
            return false
        }
        run breaking@{
            educationItems.forEachIndexed { index, eduObj ->
                fromAddClick = false
                // Passing the running result lets a skipped blank last row keep the outcome of the
                // entries before it.
                isValidated = validateItem(
                    eduObj,
                    index,
                    isValidated,
                    true
                )
                if (!isValidated) {
                    // The editor is not opened for the last entry when the first entry has no
                    // updateId, but the failure is still returned.
                    if (!(isUpdateIdEmpty() && index == educationItems.size - 1))
                        EditEduActivity.start(
                            context as BaseActivity,
                            eduObj,
                            index,
                            true,
                            1120
                        )
                    // Leaves the run block, which ends the iteration after the first failure.
                    return@breaking
                }
            }
        }
        // The URL is checked only when its text is non-empty, and it is checked even after an
        // entry has failed. An invalid URL shows the URL error and returns false even when every
        // entry passed.
        val isLinkedInError: Boolean =
            if (linkedInViewModel?.linkedIn?.get().toString().isNotEmpty()) {
                linkedInViewModel != null && !linkedInViewModel.isValidLinkedInUrl(
                    linkedInViewModel.linkedIn?.get().toString()
                )
            } else {
                false
            }
        if (isLinkedInError) {
            linkedInViewModel?.showUrlError()
            return false
        }
        return isValidated
    }
}
