package com.valnenia.seeker.views.view.profilebuilding

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.fragment.app.Fragment
import app.evvovia.EducationFragment
import app.evvovia.EmploymentFragment
import app.evvovia.JalveLioRegFragment
import app.evvovia.ProfileBuildingFragment
import activitybase.ThemedActivity
import callbacks.IntentListener
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import com.valnenia.seeker.views.model.profiebuilding.JalveLioModel
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.debounceClick
import employment2.RegistrationViewModel
import listeners.ActivityResultListener
import listeners.DataTypeListener
import events.EventPair

class ProfileBuildingActivity2 : ThemedActivity(), DataTypeListener,
    IntentListener, ActivityResultListener {
    private var pageIndex = 0
    private var fresherViewIndex = 0
    lateinit var viewModel: RegistrationViewModel

    /**
     * Defaults to MONTHS until changed.
     */
    private var dataType = DataType.MONTHS


    private val clickListener = object : View.OnClickListener {

        override fun onClick(view: View) {

            // Runs on every click, before either branch is chosen.
            debounceClick(viewModel.fresherMode)

            // Clicks split on loading state: the second branch below runs when loading is done or
            // a sheet is shown, and it has no EmploymentFragment case, so Next on that screen does
            // nothing there.
            if (!isLoadingDone && !sheetShown) {
                // The click acts on whatever fragment is current; fragment is lateinit, so a click
                // before it is assigned throws UninitializedPropertyAccessException.
                when (fragment) {
                    is EducationFragment -> if ((fragment as EducationFragment).isViewModelInitialized) if ((fragment as EducationFragment).viewModel.validateData()) {
                        var updateId: String? = ""
                        // Only the first entry's updateId decides the path; later entries are not
                        // checked.
                        if (!profileModel.educationModel.isNullOrEmpty()) {
                            updateId =
                                profileModel.educationModel!![0].updateId
                        }
                        // An empty or missing updateId on the first entry takes the open-or-fetch
                        // path; any other value skips it and posts the education-update success
                        // event straight away.
                        if (updateId == null || updateId.length == 0) {
                            // The edge resume is checked first; when it is present, the default
                            // resume is never consulted, even if the edge resume has one or no
                            // education entries.
                            if (defaultEdgeResume != null) {
                                val size = defaultEdgeResume?.payload?.educationDetails?.size ?: 0
                                // Only more than one parsed entry shows the fetch dialog; zero or
                                // one entry, or a missing payload or list (counted as 0), opens
                                // the section directly.
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EDUCATION")
                                } else {
                                    openEducationSection()
                                }
                            } else if (defaultResume != null) {
                                val size = defaultResume?.payload?.educationDetails?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EDUCATION")
                                } else {
                                    openEducationSection()
                                }
                            } else {
                                openEducationSection()
                            }
                        } else {
                            viewModel?.eventResult?.m(
                                EventPair(
                                    RegistrationViewModel.ApiResult.API_SUCCESS_EDUCATION_UPDATE,
                                    null
                                )
                            )
                        }
                    }

                    is EmploymentFragment -> if ((fragment as EmploymentFragment).isViewModelInitialized) if ((fragment as EmploymentFragment).viewModel.validateData()) {
                        // Starts at 0 so that an empty employment list takes the same path as an
                        // entry whose updateId is null or 0L.
                        var updateId: Long? = 0

                        if (!profileModel.employmentModel.isNullOrEmpty())
                            updateId = profileModel.employmentModel!![0].updateId

                        // Both null and 0L mean the first employment entry has no update id; any
                        // other value posts the employment-update success event instead of opening
                        // the section.
                        if (updateId == null || updateId == 0L) {
                            if (defaultEdgeResume != null) {
                                val size = defaultEdgeResume?.payload?.employments?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EMPLOYMENT")
                                } else {
                                    openEmploymentSection()
                                }
                            } else if (defaultResume != null) {
                                val size = defaultResume?.payload?.employments?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EMPLOYMENT")
                                } else {
                                    openEmploymentSection()
                                }
                            } else {
                                openEmploymentSection()
                            }
                        } else {
                            viewModel?.eventResult?.m(
                                EventPair(
                                    RegistrationViewModel.ApiResult.API_SUCCESS_EMPLOYMENT_UPDATE,
                                    null
                                )
                            )
                        }

                    }

                    is JalveLioRegFragment -> if ((fragment as JalveLioRegFragment).isViewModelInitialized) if ((fragment as JalveLioRegFragment).validateSkills()) {
                        // Sets the shared eventData value before it is sent, so the tracked event
                        // always carries "click".
                        eventData.eventValue = "click"
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).sendEventTrack(
                            this@ProfileBuildingActivity2,
                            "REGISTER_JOB_PREFERENCE",
                            eventData,
                            "REGISTER_JOB_PREFERENCE_SCREEN",
                            ScreenTracker.getPreviousScreenName()
                        )
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).trackFirebaseSelectContent("registration_screen","next","page_4_job_preferences")
                        val jalveLioFragment = fragment as JalveLioRegFragment
                        // Built but never run
                        val jalveLioAction = { jalveLioFragment.validateSkills() }


                        // onNextClicked runs only when initViewModelIfNeeded returns true, but
                        // submitJobPreferences below runs either way once validateSkills has
                        // passed.
                        if ((fragment as JalveLioRegFragment).initViewModelIfNeeded()) {
                            (fragment as JalveLioRegFragment).viewModel.onNextClicked();
                        }

                        viewModel.submitJobPreferences(
                            isResumeFlow
                        )
                    }

                    is ProfileBuildingFragment -> if ((fragment as ProfileBuildingFragment).validateInputs()) {
                        eventData.eventValue = "click"
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).sendEventTrack(
                            this@ProfileBuildingActivity2,
                            "REGISTER_JOB_PREFERENCE",
                            eventData,
                            "REGISTER_JOB_PREFERENCE_SCREEN",
                            ScreenTracker.getPreviousScreenName()
                        )
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).trackFirebaseSelectContent("registration_screen","next","page_4_job_preferences")

                        val profileFragment = fragment as ProfileBuildingFragment
                        // Built but never run
                        val profileAction = { profileFragment.validateInputs() }
                        viewModel?.submitProfileDetails()
                    }
                }

            } else {
                when (fragment) {
                    is EducationFragment -> if ((fragment as EducationFragment).isViewModelInitialized) if ((fragment as EducationFragment).viewModel.validateData()) {

                        var updateId: String? = ""

                        if (!profileModel.educationModel.isNullOrEmpty()) {
                            updateId = profileModel.educationModel!![0].updateId
                        }

                        if (updateId == null || updateId.length == 0) {
                            if (defaultEdgeResume != null) {

                                val size = defaultEdgeResume?.payload?.educationDetails?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EDUCATION")
                                } else {
                                    openEducationSection()
                                }
                            } else if (defaultResume != null) {
                                val size = defaultResume?.payload?.educationDetails?.size ?: 0
                                if (size > 1) {
                                    showResumeFetchDialog(false, "EDUCATION")
                                } else {
                                    openEducationSection()
                                }
                            }else{
                                 openEducationSection()
                            }
                        } else {
                            viewModel?.eventResult?.m(
                                EventPair(
                                    RegistrationViewModel.ApiResult.API_SUCCESS_EDUCATION_UPDATE,
                                    null
                                )
                            )
                        }
                    }

                    is JalveLioRegFragment -> if ((fragment as JalveLioRegFragment).isViewModelInitialized) if ((fragment as JalveLioRegFragment).validateSkills()) {
                        // In this branch job preferences send only the Firebase select-content
                        // event; there is no sendEventTrack call and no onNextClicked before
                        // submitting.
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).trackFirebaseSelectContent("registration_screen","next","page_4_job_preferences")
                        viewModel.submitJobPreferences(
                            isResumeFlow
                        )
                    }

                    is ProfileBuildingFragment -> if ((fragment as ProfileBuildingFragment).validateInputs()) {
                        eventData.eventValue = "click"
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).sendEventTrack(
                            this@ProfileBuildingActivity2,
                            "REGISTER_JOB_PREFERENCE",
                            eventData,
                            "REGISTER_JOB_PREFERENCE_SCREEN",
                            ScreenTracker.getPreviousScreenName()
                        )
                        AnalyticsTrackingUtils.getInstance(this@ProfileBuildingActivity2).trackFirebaseSelectContent("registration_screen","next","page_4_job_preferences")
                        viewModel?.submitProfileDetails()
                    }
                }
            }

        }
    }

    /**
     * Must be assigned before the first click reaches clickListener.
     */
    private lateinit var fragment: Fragment
    private var lastStepName: String = ""
    /**
     * Starts with one blank education entry and one blank employment entry, each with a null first
     * argument, so educationModel[0] and employmentModel[0] exist from the start.
     */
    var profileModel: ProfileBuildingModel = ProfileBuildingModel(
        arrayListOf(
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
                ObservableInt(View.VISIBLE),
                ObservableInt(View.VISIBLE),
                ObservableInt(View.VISIBLE),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableField(""),
                ObservableDouble()
            )
        ),
        arrayListOf(
            EmploymentModel(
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
                ObservableField("Present"),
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
                ObservableField("")
            )
        ),
        SkillModel(arrayListOf()),
        JalveLioModel(
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            ObservableField(""),
            true
        )
    )
}
