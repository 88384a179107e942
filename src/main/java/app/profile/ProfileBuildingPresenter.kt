/*
 * Builds and sends the profile-building requests (education, employment, job preferences and basic
 * work-experience details), and checks where the user is in that flow, reporting each outcome to
 * observers. Each submit method reads the shared ProfileBuildingModel, attaches an optional
 * LinkedIn Presences entry from the given LinkedInUrlViewModel, and shows progress through
 * progressVisibility. It then posts the request on application.scheduler, with results delivered
 * on the main thread. When a response carries nextActionRequired, returnPrefillObject copies its
 * prefill back into the model, postNextAction publishes it to FlutterEngineHolder.pairState, and
 * its actionType goes to observers; without one, observers receive "profileCompleted". All
 * subscriptions collect in one CompositeDisposable that onCleared disposes.
 */
package app.profile

import android.content.Context
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.profiebuilding.AdditionalPersonalDetail
import com.valnenia.seeker.views.model.profiebuilding.BoardReq
import com.valnenia.seeker.views.model.profiebuilding.CollegeReq
import com.valnenia.seeker.views.model.profiebuilding.CompanyReq
import com.valnenia.seeker.views.model.profiebuilding.DesignationReq
import com.valnenia.seeker.views.model.profiebuilding.EducationMandatoryDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.EducationTypeReq
import com.valnenia.seeker.views.model.profiebuilding.EducationalUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsUpdateReq
import com.valnenia.seeker.views.model.profiebuilding.EmploymentGoals
import com.valnenia.seeker.views.model.profiebuilding.EmploymentMandatoryDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.HighestQualificationReq
import com.valnenia.seeker.views.model.profiebuilding.JobPrefMandatoryDetailsReq
import com.valnenia.seeker.views.model.profiebuilding.MediumReq
import com.valnenia.seeker.views.model.profiebuilding.NewCompanyReq
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodReq
import com.valnenia.seeker.views.model.profiebuilding.OfferedDesignationReq
import com.valnenia.seeker.views.model.profiebuilding.OfferedSalaryReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SalaryModeReq
import com.valnenia.seeker.views.model.profiebuilding.SalaryReq
import com.valnenia.seeker.views.model.profiebuilding.SepcializationReq
import com.valnenia.seeker.views.model.userProfileReq.Gender
import com.valnenia.seeker.views.model.userProfileReq.Presences
import com.valnenia.seeker.views.model.userProfileReq.WorkExperienceModel
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseIntSafe
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.HomeActivity
import app.calratro.FlutterEngineHolder
import app.otpverify.LinkedInUrlViewModel
import app.startup.DateUtils
import app.startup.Logger
import app.config2.SessionStore
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.EOFException
import java.util.Observable
import java.util.HashMap

/**
 * Presenter contains API call logic for profile, education and employment screen
 */
class ProfileBuildingPresenter(
    val context: Context,
    var profileBuildingModel: ProfileBuildingModel
) : Observable() {

    val linkedInUrl: ObservableField<String> = ObservableField("")
    val websiteUrl: ObservableField<String> = ObservableField("")
    /**
     * Holds every API subscription started by the submit and validate methods. It is nullable so
     * onCleared can drop it, after which disposables?.add skips any new subscription.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Backing flag for linkedInSaved1. The submit methods clear it whenever a LinkedIn URL is
     * sent, and validateUser sets it when the next action carries no LinkedIn URL.
     */
    private var linkedInSaved = false
    /**
     * Starts as GONE. Each network method sets it VISIBLE before sending and back to GONE as the
     * first step of both its success and error callbacks, so a binding can show a spinner for the
     * request's lifetime.
     */
    val progressVisibility = ObservableInt(View.GONE)
    /**
     * Public view of linkedInSaved; reading and writing it reads and writes the private flag
     * directly, with no other logic.
     */
    var linkedInSaved1: Boolean
        get() = linkedInSaved
        set(value: Boolean) {
            linkedInSaved = value
        }


    /**
     * Disposes the composite only when it exists and is not yet disposed. The !! after isDisposed
     * holds because the null check comes first in the same condition.
     */
    private fun disposeSubscription() {
        if (disposables != null && !disposables?.isDisposed!!) {
            disposables?.dispose()

        }
    }

    /**
     * Publishes a pair whose first value is always true and whose second is the next section's
     * actionType. The second value is null when the profile has no next action, for whoever
     * listens to FlutterEngineHolder.pairState.
     */
    private fun postNextAction(required: NextActionRequired?){
        FlutterEngineHolder.pairState.value = Pair(true, required?.actionType)
    }


    /**
     * Copies the server's prefill for the section named by actionType into the matching slot of
     * profileBuildingModel, so the next section opens with that data. Any other actionType, or a
     * null required, leaves the model unchanged. For education and employment, a null prefill list
     * becomes a new empty mutable list rather than null, so later code that iterates those lists
     * sees an empty list.
     */
    private fun returnPrefillObject(required: NextActionRequired?) {
        when(required?.actionType) {
            SessionStore.ProfileSections.basicDetails -> {
                profileBuildingModel.profDetails = required!!.basicDetailsPrefill
            }

            SessionStore.ProfileSections.jobPreference -> {
                profileBuildingModel.jalveLioModel = required!!.jobPreferencesPrefill
            }

            SessionStore.ProfileSections.education -> {
                profileBuildingModel.educationModel = required!!.educationPrefill?.toMutableList() ?: mutableListOf()
            }

            SessionStore.ProfileSections.employment -> {
                profileBuildingModel.employmentModel = required!!.employmentPrefill?.toMutableList() ?: mutableListOf()
            }
            SessionStore.ProfileSections.verification -> {
                profileBuildingModel.verificationData = required!!.userVerificationPrefill
            }
        }

    }

/**
 * Generate request for saving education details and invoke api call
 */

    fun submitEducation(viewModel: LinkedInUrlViewModel?) {
        // When the model has no education entries at all, the method returns with no request, no
        // toast and no progress shown.
        val educationModels = profileBuildingModel.educationModel
        if (educationModels.isNullOrEmpty()) {
            return
        }
        // The connectivity check runs before progress is shown, so an offline tap only shows a
        // failure toast and leaves progressVisibility untouched.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        // From here on, the spinner stays visible until one of the subscription callbacks hides
        // it.
        progressVisibility.set(View.VISIBLE)
        val postData = EducationMandatoryDetailsReq()

        // The LinkedIn block runs only when the view model exists and holds a non-empty URL;
        // otherwise socialPresence keeps the request's default.
        if (!viewModel?.linkedIn?.get().isNullOrEmpty()) {
            AnalyticsTrackingUtils.getInstance(context).trackEventWithData(
                "Linkedin_save_click",
                TrackingConstants.buildLinkedInEventData(
                    TrackingConstants.PageKeys.linkedInProfile,
                    "",
                    "Home Page", "L1"
                )
            )
            // When the site's default country iso_code equals SG (ignoring case) and the URL was
            // not edited, the consent argument is left null. In every other case, consent is the
            // view model's autoUpdateEnabled value, but only while linkedInVisibility is VISIBLE.
            // getSiteData must return data with default_country_details here, or the !! throws
            // before anything is sent.
            postData.socialPresence = if (getSiteData(context)?.default_country_details!!.iso_code.equals(
                    "SG",
                    ignoreCase = true
                )
            ) {
                if (viewModel != null && !viewModel.isUrlEdited) {
                    Presences(null, "LinkedIn", viewModel.linkedIn?.get(), null, null, null)
                } else {
                    Presences(
                        null,
                        "LinkedIn",
                        viewModel?.linkedIn?.get(),
                        null,
                        if (viewModel?.linkedInVisibility?.get() == View.VISIBLE) viewModel?.autoUpdateEnabled?.get() else null,
                        null
                    )
                }
            } else {
                Presences(
                    null,
                    "LinkedIn",
                    viewModel?.linkedIn?.get(),
                    null,
                    if (viewModel?.linkedInVisibility?.get() == View.VISIBLE) viewModel?.autoUpdateEnabled?.get() else null,
                    null
                )
            }
            // Clearing the flag records that a LinkedIn URL has just gone out with this request.
            linkedInSaved1 = false
            val mapper = HashMap<String, Any>()
            mapper[AnalyticsKeys.CommonKeys.linkedInAdded] = true
            AnalyticsTrackingUtils.getInstance(context).pushProfile(mapper)
        }
        // Runs even when no LinkedIn URL was given; consent tracking then receives whatever
        // linkedInConsent the request's default socialPresence yields.
        AnalyticsTrackingUtils.getInstance(context).trackConsentUpdate(postData.socialPresence?.linkedInConsent)

        // Each education entry becomes one EducationalUpdateReq, appended to postData.educations
        // in the model's order.
        for (item in profileBuildingModel.educationModel!!) {

            // The final entry is dropped when its highestQualification text is empty; the entries
            // before it are sent whatever they hold.
            if (item == profileBuildingModel.educationModel!!.last()) {
                if (item.highestQualification.get().isNullOrEmpty()) {
                    continue
                }
            }
            val educationalUpdateReq =
                EducationalUpdateReq()
            val hque =
                item.itemsListHQ
            educationalUpdateReq.id = null
            // For each picked list (qualification, specialization, board, medium, college), every
            // element overwrites the same request field, so only the last element ends up in the
            // request. An element with a blank uuid is sent by its name text alone.
            if (!hque.isNullOrEmpty()) {
                for (item in hque) {
                    val hq = HighestQualificationReq()
                    if (!item.uuid.isNullOrBlank()) {
                        hq.id = item.uuid
                    }
                    hq.text = item.name
                    educationalUpdateReq.highestQualification = hq
                }
            }

            val spec =
                item.itemsListSpecialization
            if (!spec.isNullOrEmpty()) {
                for (item in spec) {
                    val sq = SepcializationReq()
                    if (!item.uuid.isNullOrBlank()) {
                        sq.id = item.uuid
                    }
                    sq.text = item.name
                    educationalUpdateReq.specialization = sq
                }
            }

            val board =
                item.itemsListBoard
            if (!board.isNullOrEmpty()) {
                for (item in board) {
                    val boardReq = BoardReq()
                    if (!item.uuid.isNullOrBlank()) {
                        boardReq.id = item.uuid
                    }
                    boardReq.text = item.name
                    educationalUpdateReq.board = boardReq
                }
            }

            val medium =
                item.itemsListMedium
            if (!medium.isNullOrEmpty()) {
                for (item in medium) {
                    val mediumReq = MediumReq()
                    if (!item.uuid.isNullOrBlank()) {
                        mediumReq.id = item.uuid
                    }
                    mediumReq.text = item.name
                    educationalUpdateReq.medium = mediumReq
                }
            }



            val iname =
                item.itemsListIName
            if (!iname.isNullOrEmpty()) {
                for (item in iname) {
                    val college = CollegeReq()
                    if (!item.uuid.isNullOrBlank()) {
                        college.id = item.uuid
                    } else {
                        // For a college picked without a uuid, the id is cleared on the college
                        // set by an earlier element of the same list, if any. The new CollegeReq
                        // is created without an id being set.
                        val cId = educationalUpdateReq.college
                        cId?.id = null
                    }
                    college.text = item.name
                    educationalUpdateReq.college = college
                }
            }

            // A year that cannot be parsed leaves yearOfPassing at the request's default, since
            // any exception here is swallowed.
            try {
                educationalUpdateReq.yearOfPassing = parseIntSafe(item.yearOfPassing.get())
            } catch (e: Exception) {

            }
            val educationId = item.educationId.get()
            val educationStatusName = item.educationType.get()
            // educationType is attached only when an education id exists; the type name alone is
            // never sent.
            if (!educationId.isNullOrEmpty()) {
                educationalUpdateReq.educationType = (
                    EducationTypeReq(
                        educationId,
                        educationStatusName
                    )
                )
            }

            postData.educations.add(educationalUpdateReq)
        }
        // Logs the full JSON request through the app Logger before sending.
        Logger.error("Request", Gson().toJson(postData))
        // The application instance supplies both the API service and the scheduler the call runs
        // on. observeOn moves the callbacks to the main thread, so they can touch bindings and
        // observers directly.
        val application = MSApplication().getAppFrom(context)!!
        val subscription = application.apiService().saveEducationDetails(postData)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    progressVisibility.set(View.GONE)

                    // Every successful submit flags HomeActivity as busy before observers hear the
                    // outcome.
                    HomeActivity.setBusy(true)
                    if (it.nextActionRequired != null) {
                        Logger.error("Response", Gson().toJson(it))
                        // The order matters. The prefill is copied into the model and pairState is
                        // updated before observers get the actionType, so an observer that opens
                        // the next section already finds its data in profileBuildingModel.
                        returnPrefillObject(it.nextActionRequired)
                        postNextAction(it.nextActionRequired)
                        // java.util.Observable delivers notifyObservers only after setChanged, so
                        // each notification in this class is preceded by that call.
                        setChanged()

                        notifyObservers(it.nextActionRequired.actionType)
                        if (!viewModel?.linkedIn?.get().isNullOrEmpty()) {
                            AnalyticsTrackingUtils.getInstance(context).trackEvent(AnalyticsKeys.ActionKeys.linkedInSaved)
                        }
                    } else {
                        // With no next action, observers get the literal "profileCompleted" and
                        // pairState gets a null action type.
                        setChanged()
                        notifyObservers("profileCompleted")
                        postNextAction(null)
                        Log.e("post", postData.educations.size.toString())
                    }
                    AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                        AnalyticsKeys.FieldKeys.education,
                        AnalyticsKeys.CommonKeys.flowStatus,
                        AnalyticsKeys.CommonKeys.flowSource
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackProfileScreen(
                        AnalyticsKeys.FieldKeys.education,
                        false,
                        TrackingConstants.PageKeys.profileSource
                    )
                },
                {
                    // On failure, only the spinner is hidden and the error is handed to
                    // handleApiError; observers are not notified and the model is unchanged.
                    progressVisibility.set(View.GONE)
                    handleApiError(context,it)
                }
            )

        // Adding the subscription lets onCleared cancel the request if the presenter is cleared
        // before the response arrives.
        disposables?.add(subscription)
    }

    /**
     * Generate request for saving employment details and invoke api call
     */
    fun submitEmployment(viewModel: LinkedInUrlViewModel?) {
        // As with education, a missing or empty employment list sends nothing and shows nothing.
        val employmentMOdels = profileBuildingModel.employmentModel
        if (employmentMOdels.isNullOrEmpty()) {
            return
        }
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val postData = EmploymentMandatoryDetailsReq()
        // Follows the same Presences rules as submitEducation. With SG and an unedited URL, no
        // consent is sent; in every other case, autoUpdateEnabled is sent only while the LinkedIn
        // field is visible.
        if (!viewModel?.linkedIn?.get().isNullOrEmpty()) {
            AnalyticsTrackingUtils.getInstance(context).trackEventWithData(
                "Linkedin_save_click",
                TrackingConstants.buildLinkedInEventData(
                    TrackingConstants.PageKeys.linkedInProfile,
                    "",
                    "Home Page", "L1"
                )
            )
            postData.socialPresence = if (getSiteData(context)?.default_country_details!!.iso_code.equals(
                    "SG",
                    ignoreCase = true
                )
            ) {
                if (viewModel != null && !viewModel.isUrlEdited) {
                    Presences(null, "LinkedIn", viewModel.linkedIn?.get(), null, null, null)
                } else {
                    Presences(
                        null,
                        "LinkedIn",
                        viewModel?.linkedIn?.get(),
                        null,
                        if (viewModel?.linkedInVisibility?.get() == View.VISIBLE) viewModel?.autoUpdateEnabled?.get() else null,
                        null
                    )
                }
            } else {
                Presences(
                    null,
                    "LinkedIn",
                    viewModel?.linkedIn?.get(),
                    null,
                    if (viewModel?.linkedInVisibility?.get() == View.VISIBLE) viewModel?.autoUpdateEnabled?.get() else null,
                    null
                )
            }
            linkedInSaved1 = false
            val mapper = HashMap<String, Any>()
            mapper[AnalyticsKeys.CommonKeys.linkedInAdded] = true
            AnalyticsTrackingUtils.getInstance(context).pushProfile(mapper)
        }
        AnalyticsTrackingUtils.getInstance(context).trackConsentUpdate(postData.socialPresence?.linkedInConsent)
        for (item in profileBuildingModel.employmentModel!!) {
            // The final entry is skipped only when both its job title and its company are empty;
            // filling in either one gets it sent.
            if (item == profileBuildingModel.employmentModel!!.last()) {

                if (item.jobTitle.get().isNullOrEmpty() && item.company.get()
                        .isNullOrEmpty()
                ) {
                    continue
                }
            }

            val request =
                EmploymentDetailsUpdateReq()
            val desig = DesignationReq()
            // A designation id is sent only for a non-empty uuid. If the user typed free text
            // (otherText), that text replaces the name and both id and otherText are cleared, so
            // the server gets the typed value as plain text. Example: name "Engineer", uuid "u1"
            // and otherText "Data Wrangler" give id null and text "Data Wrangler".
            if (item.selectedDesignation?.uuid?.isNotEmpty() == true) {
                desig.id = item.selectedDesignation?.uuid
            }
            desig.text = item.selectedDesignation?.name
            if (!item.selectedDesignation?.otherText.isNullOrEmpty()) {
                desig.text = item.selectedDesignation?.otherText
                desig.otherText = null
                desig.id = null
            }
            request.designation = desig
            // The company follows the same rule as the designation: a picked uuid becomes the id,
            // or typed otherText becomes the text with no id.
            val comp = CompanyReq()
            if (!item.selectedCompany?.uuid.isNullOrEmpty()) {
                comp.id = item.selectedCompany?.uuid
            }
            comp.text = item.selectedCompany?.name
            if (!item.selectedCompany?.otherText.isNullOrEmpty()) {
                comp.text = item.selectedCompany?.otherText
                comp.otherText = null
                comp.id = null
            }
            request.company = comp
            // industries is always sent as a list, and it is empty when the entry has none.
            request.industries = mutableListOf()

            val industries =
                item.listIndustries
            if (!industries.isNullOrEmpty()) {
                request.industries!!.addAll(industries)
            }


            /**
             *  salary
             **/
            val salary = SalaryReq(item.curriencies.get()!!)
            // The SalaryReq above needs a non-null currency, or the !! throws and nothing is sent.
            // The salary mode gets one fixed id when the mode text equals the annually_cap string
            // exactly, case included. It gets the other fixed id for any other text, null
            // included.
            val salaryModeItem = item.salaryMode.get()

            if (salaryModeItem.equals(context.getString(R.string.annually_cap), ignoreCase = false)) {
                salary.salaryMode = SalaryModeReq(
                    "7cad9bf9-222e-11e9-9330-1418775c7275",
                    salaryModeItem
                )
            } else {
                salary.salaryMode = SalaryModeReq(
                    "69a8f26e-222e-11e9-9330-1418775c7275",
                    salaryModeItem
                )
            }

            // An amount that cannot be parsed is printed and becomes 0, so absoluteValue is always
            // given a number.
            val salaryDollar = try {
                parseLongSafe(item.salaryAmount.get())
            } catch (e: Exception) {
                e.printStackTrace()
                0L

            }

            salary.absoluteValue = salaryDollar
            // Whether the salary is attached depends on which input layout is visible. With
            // visLacThou not VISIBLE, it needs a non-empty salaryAmount; with it VISIBLE, any of
            // lacs, thousands or salaryAmount being non-empty is enough. absoluteValue still comes
            // from salaryAmount alone, so lacs "5" with an empty salaryAmount attaches a salary
            // whose value is whatever parseLongSafe returns for that text.
            if (item.visLacThou.get() != View.VISIBLE) {
                if (!item.salaryAmount.get().isNullOrEmpty()) {

                    request.salary = salary

                }
            } else {
                if (!item.lacs.get().isNullOrEmpty()) {
                    request.salary = salary

                } else if (!item.thousands.get().isNullOrEmpty()) {
                    request.salary = salary

                } else if (!item.salaryAmount.get().isNullOrEmpty()) {
                    request.salary = salary

                }
            }



            /**
             *  start date of organisation
             **/
            val org =
                item.from.get()
            // from must be set, or the !! throws. A text in the "MMM, yyyy" pattern is handed to
            // DateUtils to be rewritten in the "yyyy-MM-dd" pattern the request carries.
            request.startDate = (
                DateUtils.reformatDate(
                    org!!,
                    "MMM, yyyy",
                    "yyyy-MM-dd"
                )
            )


            /**
             *  designation offered
             **/


            val offeredDesignations = OfferedDesignationReq()
            val offeredDesignationModel =
                item.selectedOfferedDesignation
            // The offered designation is attached only when it has a name. Its id comes from the
            // id field rather than a uuid, and typed otherText again replaces the text and clears
            // the id.
            if (!offeredDesignationModel?.name.isNullOrEmpty()) {
                if (!offeredDesignationModel?.id.isNullOrEmpty()) {
                    offeredDesignations.id = offeredDesignationModel?.id
                }
                offeredDesignations.text = offeredDesignationModel?.name
                if (!offeredDesignationModel?.otherText.isNullOrEmpty()) {
                    offeredDesignations.text = offeredDesignationModel?.otherText
                    offeredDesignations.otherText = null
                    offeredDesignations.id = null
                }
                request.offeredDesignation = offeredDesignations
            }


            /**
             *  offered compny
             **/

            val noticeCompanname =
                item.selectedNewCompany
            // The new company is attached only when it has a name, and it follows the same uuid
            // and otherText rule as the current company.
            if (!noticeCompanname?.name.isNullOrEmpty()) {
                val newComp = NewCompanyReq()
                if (!item.selectedNewCompany?.uuid.isNullOrEmpty()) {
                    newComp.id = item.selectedNewCompany?.uuid
                }
                newComp.text = item.selectedNewCompany?.name
                if (!item.selectedNewCompany?.otherText.isNullOrEmpty()) {
                    newComp.text = item.selectedNewCompany?.otherText
                    newComp.otherText = null
                    newComp.id = null
                }
                request.newCompany = newComp
            }


            /**
             *  offered salary
             **/
            if (item.visibleWorkingDay.get() == View.VISIBLE) {
                // The offered salary is built only while visibleWorkingDay is VISIBLE. It needs a
                // non-null offered currency in nocurriencies, and it picks its mode id by the same
                // exact comparison with annually_cap.
                val noticeSalaryOffer =
                    OfferedSalaryReq(item.nocurriencies.get()!!)
                val salaryMode =
                    item.salaryModeOffered.get()

                if (salaryMode.equals(context.getString(R.string.annually_cap), ignoreCase = false)) {
                    noticeSalaryOffer.salaryMode = SalaryModeReq(
                        "7cad9bf9-222e-11e9-9330-1418775c7275",
                        salaryMode
                    )

                } else {
                    noticeSalaryOffer.salaryMode = SalaryModeReq(
                        "69a8f26e-222e-11e9-9330-1418775c7275",
                        salaryMode
                    )

                }

                // Starting at 0 means a failed parse still sends 0 as the offered amount.
                var salaryNoticeDollar = 0L

                try {
                    salaryNoticeDollar = parseLongSafe(item.salarynoAmount.get())
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                noticeSalaryOffer.absoluteValue = salaryNoticeDollar

                // Same attach rule as the current salary, but driven by visNoLacThou together with
                // noLacs, noThousand and salarynoAmount.
                if (item.visNoLacThou.get() != View.VISIBLE) {


                    if (!item.salarynoAmount.get().isNullOrEmpty()) {

                        request.offeredSalary = noticeSalaryOffer
                    }
                } else {

                    if (!item.noLacs.get().isNullOrEmpty()) {
                        request.offeredSalary = noticeSalaryOffer
                    } else if (!item.noThousand.get().isNullOrEmpty()) {
                        request.offeredSalary = noticeSalaryOffer

                    } else if (!item.salarynoAmount.get().isNullOrEmpty()) {
                        request.offeredSalary = noticeSalaryOffer
                    }
                }

            }

            /**
             *   end date(till)
             **/

            if (item.till.get()!! == context.getString(R.string.present_key)) {
                // till must be set. When it equals the present_key string, the job counts as
                // current: endDate is sent as an empty string, and a notice period is built from
                // days, serving and the last working day. The last working day must be set, and it
                // is reformatted from the "dd MMM, yyyy" pattern.
                request.endDate = ""
                val days = item.days.get()
                val serving = item.serving.get()
                val servingDate =
                    DateUtils.reformatDate(
                        item.lastWorkingDay.get()!!,
                        "dd MMM, yyyy",
                        "yyyy-MM-dd"

                    )
                val noticePeriod =
                    NoticePeriodReq(
                        days,
                        serving,
                        servingDate
                    )
                request.noticePeriod = noticePeriod

            } else {
                // A past job sends till, in the "MMM, yyyy" pattern, reformatted as its end date,
                // and it sends no notice period.
                request.endDate = (
                    DateUtils.reformatDate(
                        item.till.get()!!,
                        "MMM, yyyy",
                        "yyyy-MM-dd"
                    )
                )
            }



            postData.employments.add(request)
        }
        Logger.error("Request : ", Gson().toJson(postData))
        val application = MSApplication().getAppFrom(context)!!
        // The callbacks behave as in submitEducation: prefill, pairState, then observers on
        // success, or handleApiError on failure. Only the analytics keys differ.
        val subscription = application.apiService().saveEmploymentDetails(postData)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    progressVisibility.set(View.GONE)
                    HomeActivity.setBusy(true)
                    if (it.nextActionRequired != null) {
                        Logger.error("Response", Gson().toJson(it))
                        returnPrefillObject(it.nextActionRequired)
                        postNextAction(it.nextActionRequired)
                        setChanged()
                        notifyObservers(it.nextActionRequired.actionType)
                        if (!viewModel?.linkedIn?.get().isNullOrEmpty()) {
                            AnalyticsTrackingUtils.getInstance(context).trackEvent(AnalyticsKeys.ActionKeys.linkedInSaved)
                        }
                    } else {
                        setChanged()
                        notifyObservers("profileCompleted")
                        postNextAction(null)
                    }
                    AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                        AnalyticsKeys.FieldKeys.employment,
                        AnalyticsKeys.CommonKeys.flowStatus,
                        AnalyticsKeys.CommonKeys.flowSource
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackProfileScreen(
                        "Work Exp",
                        false,
                        TrackingConstants.PageKeys.profileSource
                    )
                },
                {
                    // A failed save leaves the employment list in the model as the user entered
                    // it, so a retry rebuilds the same request.
                    progressVisibility.set(View.GONE)
                    handleApiError(context,it)
                }
            )
        disposables?.add(subscription)
    }
/**
 *  Api call for validating user
 */

    fun validateUser() {
        // This call has no connectivity check and no model precondition; progress is shown
        // straight away.
        progressVisibility.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(context)!!
        val subscription = application.apiService().checkUserValidation()
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    progressVisibility.set(View.GONE)
                    // A next action copies its prefill and updates pairState. When that action has
                    // no LinkedIn URL, it also sets linkedInSaved1 before observers are notified,
                    // so observers can read the flag.
                    if (it.nextActionRequired != null) {
                        returnPrefillObject(it.nextActionRequired)
                        Log.i("TAG", "validateUser: not null - 1")
                        postNextAction(it.nextActionRequired)
                        val linkedInURL = it.nextActionRequired.linkedInResponse?.url
                        if (linkedInURL.isNullOrEmpty()) {
                            linkedInSaved1 = true
                        }
                        setChanged()
                        notifyObservers(it.nextActionRequired.actionType)
                    } else {
                        // No next action in a successful response means the profile is complete,
                        // and pairState gets a null action.
                        setChanged()
                        notifyObservers("profileCompleted")
                        Log.i("TAG", "validateUser: null - 2")
                        postNextAction(null)
                    }
                    AnalyticsTrackingUtils.getInstance(context).trackProfileScreen(
                        AnalyticsKeys.CommonKeys.profileScreen,
                        false,
                        TrackingConstants.PageKeys.profileSource
                    )

                },
                {

                    progressVisibility.set(View.GONE)
                    if(it is HttpException){
                        // The status code is compared as text, so only an exact 400 takes this
                        // path. Other HTTP errors are passed to handleApiError.
                        if(it.code().toString() == "400"){
                            // The error body is read once into error and parsed as a
                            // NextActionRequired. If parsing throws, the trace is printed and the
                            // callback returns, with the spinner already hidden and no observer
                            // notified.
                            val error = it.response()?.errorBody()?.string()

                            val jsonparser = Gson()
                            val nextActionRequired = try {
                                jsonparser.fromJson(
                                    error,
                                    NextActionRequired::class.java
                                )
                            }catch (e: Exception){
                                e.printStackTrace()
                                return@subscribe
                            }
                            // A parsed body with an actionType is handled like a successful
                            // response with a next action. Any exception inside that handling is
                            // printed and swallowed, so observers may then not be notified. A null
                            // body or a null actionType counts as a completed profile.
                            if(nextActionRequired?.actionType!=null){
                                try {
                                    returnPrefillObject(nextActionRequired)
                                    postNextAction(nextActionRequired)
                                    Log.i("TAG", "validateUser: not null - 3")

                                    setChanged()
                                    val linkedInURL = nextActionRequired.linkedInResponse?.url
                                    if (linkedInURL.isNullOrEmpty()) {
                                        linkedInSaved1 = true
                                    }
                                    notifyObservers(nextActionRequired.actionType)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            } else {
                                setChanged()
                                notifyObservers("profileCompleted")
                                postNextAction(null)
                                Log.i("TAG", "validateUser: null - 4")
                            }
                            // The profile screen is tracked for every 400 whose body parsed,
                            // whichever of the two branches ran.
                            AnalyticsTrackingUtils.getInstance(context).trackProfileScreen(
                                AnalyticsKeys.CommonKeys.profileScreen,
                                false,
                                TrackingConstants.PageKeys.profileSource
                            )
                        } else {
                            handleApiError(context, it)
                        }
                    } else if (it is EOFException){
                        setChanged()
                        notifyObservers("profileCompleted")
                        postNextAction(null)
                        Log.i("TAG", "validateUser: null - 5")
                        AnalyticsTrackingUtils.getInstance(context).trackProfileScreen(
                            AnalyticsKeys.CommonKeys.profileScreen,
                            false,
                            TrackingConstants.PageKeys.profileSource
                        )
                    } else {
                        handleApiError(context, it)
                    }
                })
        disposables?.add(subscription)
    }


    /**
     * Generate request for saving jobPreferences details and invoke api call
     */
    fun submitJobPreferences(viewModel: LinkedInUrlViewModel?) {
        // Unlike education and employment, nothing checks for model data first; only connectivity
        // stops the request.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        progressVisibility.set(View.VISIBLE)
        val postData = JobPrefMandatoryDetailsReq()
        // additionalPersonalDetail is always created from the model's pt value, and
        // postData.jobPreference itself is used without a null check.
        postData.jobPreference.additionalPersonalDetail = (
            AdditionalPersonalDetail(
                profileBuildingModel.jalveLioModel?.pt?.get()
            )
        )

        if (!viewModel?.linkedIn?.get().isNullOrEmpty()) {
            AnalyticsTrackingUtils.getInstance(context).trackEventWithData(
                "Linkedin_save_click",
                TrackingConstants.buildLinkedInEventData(
                    TrackingConstants.PageKeys.linkedInProfile,
                    "",
                    "Home Page", "L1"
                )
            )
            // The empty Presences is replaced straight away by the one chosen below, which follows
            // the same SG and visibility rules as the other submit methods.
            postData.socialPresence = Presences()
            postData.socialPresence = if (getSiteData(context)?.default_country_details!!.iso_code.equals(
                    "SG",
                    ignoreCase = true
                )
            ) {
                if (viewModel != null && !viewModel.isUrlEdited) {
                    Presences(null, "LinkedIn", viewModel.linkedIn?.get(), null, null, null)
                } else {
                    Presences(
                        null,
                        "LinkedIn",
                        viewModel?.linkedIn?.get(),
                        null,
                        if (viewModel?.linkedInVisibility?.get() == View.VISIBLE) viewModel?.autoUpdateEnabled?.get() else null,
                        null
                    )
                }
            } else {
                Presences(
                    null,
                    "LinkedIn",
                    viewModel?.linkedIn?.get(),
                    null,
                    if (viewModel?.linkedInVisibility?.get() == View.VISIBLE) viewModel?.autoUpdateEnabled?.get() else null,
                    null
                )
            }
            linkedInSaved1 = false
            val mapper = HashMap<String, Any>()
            mapper[AnalyticsKeys.CommonKeys.linkedInAdded] = true
            AnalyticsTrackingUtils.getInstance(context).pushProfile(mapper)
        }
        AnalyticsTrackingUtils.getInstance(context).trackConsentUpdate(postData.socialPresence?.linkedInConsent)

        // Skills and locations are copied whenever the model's list is non-null, so an empty list
        // is sent as an empty list. Resident countries, work authorization and roles below are set
        // only when their lists are non-empty, and otherwise keep the request's default.
        if (profileBuildingModel.jalveLioModel?.listSkills != null) {
            postData.jobPreference.skills = mutableListOf()

            postData.jobPreference.skills?.addAll(
                profileBuildingModel.jalveLioModel?.listSkills!!
            )
        }

        // employmentGoals is created on first use. With both flags set it holds two entries,
        // internship first and then job, each named by a localized string resource.
        if (profileBuildingModel.jalveLioModel?.isOpenForInternship == true) {
            if (postData.jobPreference.employmentGoals == null) postData.jobPreference.employmentGoals =
                mutableListOf()
            postData.jobPreference.employmentGoals!!.add(EmploymentGoals(context.getString(R.string.internship)))
        }
        if (profileBuildingModel.jalveLioModel?.isOpenForFresherJobs == true) {
            if (postData.jobPreference.employmentGoals == null) postData.jobPreference.employmentGoals =
                mutableListOf()
            postData.jobPreference.employmentGoals!!.add(EmploymentGoals(context.getString(R.string.job)))
        }

        if (profileBuildingModel.jalveLioModel?.listLocation != null) {
            postData.jobPreference.locations = mutableListOf()
            postData.jobPreference.locations?.addAll(
                profileBuildingModel.jalveLioModel?.listLocation!!
            )
        }

        if (profileBuildingModel.jalveLioModel?.listResidentStatus != null) {
            if (profileBuildingModel.jalveLioModel?.listResidentStatus?.isNotEmpty() == true) {
                postData.jobPreference.additionalPersonalDetail?.residentCountries =
                    mutableListOf()

                postData.jobPreference.additionalPersonalDetail?.residentCountries?.addAll(
                    profileBuildingModel.jalveLioModel?.listResidentStatus!!
                )
            }
        }

        if (profileBuildingModel.jalveLioModel?.listWorkAuthorization != null) {
            if (profileBuildingModel.jalveLioModel?.listWorkAuthorization?.isNotEmpty() == true) {
                postData.jobPreference.additionalPersonalDetail?.workAuthorizedCountries =
                    mutableListOf()
                postData.jobPreference.additionalPersonalDetail?.workAuthorizedCountries?.addAll(
                    profileBuildingModel.jalveLioModel?.listWorkAuthorization!!
                )
            }
        }

        if (profileBuildingModel.jalveLioModel?.listRoles != null) {
            if (profileBuildingModel.jalveLioModel?.listRoles?.isNotEmpty() == true) {
                postData.jobPreference.roles = mutableListOf()
                postData.jobPreference.roles?.addAll(
                    profileBuildingModel.jalveLioModel?.listRoles!!
                )
            }
        }

        // An empty or missing jobTypeId sends jobType as null rather than as an empty string.
        if (profileBuildingModel.jalveLioModel?.jobTypeId?.get().isNullOrEmpty()) {
            postData.jobPreference.jobType = null
        } else {
            postData.jobPreference.jobType =
                profileBuildingModel.jalveLioModel?.jobTypeId!!.get()
        }
        Logger.error("Request",Gson().toJson(postData))
        val application = MSApplication().getAppFrom(context)!!
        val subscription = application.apiService().saveJobPreferences(postData)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(
                {
                    progressVisibility.set(View.GONE)
                    HomeActivity.setBusy(true)
                    if (it.nextActionRequired != null) {
                        Logger.error("Responseitt", Gson().toJson(it))

                        returnPrefillObject(it.nextActionRequired)
                        postNextAction(it.nextActionRequired)
                        setChanged()
                        notifyObservers(it.nextActionRequired.actionType)
                        if (!viewModel?.linkedIn?.get().isNullOrEmpty()) {
                            AnalyticsTrackingUtils.getInstance(context).trackEvent(AnalyticsKeys.ActionKeys.linkedInSaved)
                        }
                        // This event is sent only when a next action came back. It reads the model
                        // after returnPrefillObject ran, and that call replaces jalveLioModel when
                        // the next action is jobPreference.
                        AnalyticsTrackingUtils.getInstance(context).trackEventWithData(
                            "JobPreferences",
                            TrackingConstants.buildJobPreferenceEventData(
                                profileBuildingModel.jalveLioModel?.pt?.get().toString(),
                                profileBuildingModel.jalveLioModel?.jobType?.get().toString(),
                                profileBuildingModel.jalveLioModel?.genderSelection?.get()
                                    .toString(),
                                profileBuildingModel.jalveLioModel?.dobToSend?.get().toString(),
                                profileBuildingModel.jalveLioModel?.maritalStatus?.get().toString(),
                                postData.jobPreference, "REGISTER_JOB_PREFERENCE_SCREEN"
                            )
                        )
                    } else {
                        setChanged()
                        notifyObservers("profileCompleted")
                        postNextAction(null)
                    }
                    // Both the job-preference flow and the personal-details flow are tracked on
                    // every success.
                    AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                        AnalyticsKeys.FieldKeys.jobPreferences,
                        AnalyticsKeys.CommonKeys.flowStatus,
                        AnalyticsKeys.CommonKeys.flowSource
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                        AnalyticsKeys.FieldKeys.personalDetails,
                        AnalyticsKeys.CommonKeys.flowStatus,
                        AnalyticsKeys.CommonKeys.flowSource
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackProfileScreen(
                        "Job Preferences",
                        false,
                        TrackingConstants.PageKeys.profileSource
                    )
                },
                {
                    // On failure, only the spinner is hidden and handleApiError reports the error.
                    progressVisibility.set(View.GONE)
                    handleApiError(context,it)
                }
            )
        disposables?.add(subscription)
    }


    /**
     * Generate request for saving workExperience basic details and invoke api call
     */
    fun submitWorkExperience(viewModel: LinkedInUrlViewModel?) {
        // No empty-model or connectivity check here: progress shows at once and the request is
        // always sent.
        progressVisibility.set(View.VISIBLE)
        val request = WorkExperienceModel()
        request.experienceLevel = profileBuildingModel.profDetails.experienceLevel
        request.fullName = profileBuildingModel.profDetails.fullName
        // Experience is copied only when experienceLevel equals the key_exp string, and then the
        // source experience must be non-null or the !! throws. Writes through
        // request.additionalPersonalDetail are skipped when that object is null on the new
        // WorkExperienceModel.
        if (profileBuildingModel.profDetails.experienceLevel == context.getString(R.string.key_exp)) {
            request.additionalPersonalDetail?.experience =
                profileBuildingModel.profDetails.additionalPersonalDetail?.experience!!
        }

        if (!viewModel?.linkedIn?.get().isNullOrEmpty()) {
            AnalyticsTrackingUtils.getInstance(context).trackEventWithData(
                "Linkedin_save_click",
                TrackingConstants.buildLinkedInEventData(
                    TrackingConstants.PageKeys.linkedInProfile,
                    "",
                    "Home Page", "L1"
                )
            )
            request.socialPresence = if (getSiteData(context)?.default_country_details!!.iso_code.equals(
                    "SG",
                    ignoreCase = true
                )
            ) {
                if (viewModel != null && !viewModel.isUrlEdited) {
                    Presences(null, "LinkedIn", viewModel.linkedIn?.get(), null, null, null)
                } else {
                    Presences(
                        null,
                        "LinkedIn",
                        viewModel?.linkedIn?.get(),
                        null,
                        if (viewModel?.linkedInVisibility?.get() == View.VISIBLE) viewModel?.autoUpdateEnabled?.get() else null,
                        null
                    )
                }
            } else {
                Presences(
                    null,
                    "LinkedIn",
                    viewModel?.linkedIn?.get(),
                    null,
                    if (viewModel?.linkedInVisibility?.get() == View.VISIBLE) viewModel?.autoUpdateEnabled?.get() else null,
                    null
                )
            }
            linkedInSaved1 = false
            val mapper = HashMap<String, Any>()
            mapper[AnalyticsKeys.CommonKeys.linkedInAdded] = true
            AnalyticsTrackingUtils.getInstance(context).pushProfile(mapper)
        }
        AnalyticsTrackingUtils.getInstance(context).trackConsentUpdate(request.socialPresence?.linkedInConsent)

        // currentLocation and workVisaType are copied as given, null included.
        request.additionalPersonalDetail?.currentLocation =
            profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation
        request.additionalPersonalDetail?.workVisaType =
            profileBuildingModel.profDetails.additionalPersonalDetail?.workVisaType
        // This check uses contains on the iso_code text, not equals, and missing site data gives
        // the text "null". Gender is therefore copied whenever the code does not contain SG and a
        // gender id exists, as a new Gender built from that id and text.
        if (!getSiteData(context)?.default_country_details?.iso_code.toString().contains(
                "SG",
                ignoreCase = true
            )
        ) {
            if (profileBuildingModel.profDetails.additionalPersonalDetail?.gender?.id != null) {
                request.additionalPersonalDetail?.gender = Gender(
                    profileBuildingModel.profDetails.additionalPersonalDetail?.gender?.id,
                    profileBuildingModel.profDetails.additionalPersonalDetail?.gender?.text
                )
            }
        }
        // Nationality is set only when present, so a null keeps the request's default.
        if (profileBuildingModel.profDetails.nationality != null) {
            request.nationality = profileBuildingModel.profDetails.nationality
        }
        // An empty or missing typed location text leaves the request's currentLocation otherText
        // as it is; a non-empty one is written onto it.
        if (profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation?.otherText.isNullOrEmpty()) {
        } else {
            request.additionalPersonalDetail?.currentLocation?.otherText =
                profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation?.otherText
        }

        request.additionalPersonalDetail?.workVisaTypeUpdated =
            profileBuildingModel.profDetails.additionalPersonalDetail?.workVisaTypeUpdated
        Logger.error("Request", Gson().toJson(request))
        val application = MSApplication().getAppFrom(context)!!
        val subscription = application.apiService().saveWorkExperience(request)
            .subscribeOn(application.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    progressVisibility.set(View.GONE)
                    HomeActivity.setBusy(true)
                    // Here the LinkedIn-saved event fires on every success that carried a URL,
                    // before the next-action check. The other submit methods track it only when a
                    // next action came back.
                    if (!viewModel?.linkedIn?.get().isNullOrEmpty()) {
                        AnalyticsTrackingUtils.getInstance(context).trackEvent(AnalyticsKeys.ActionKeys.linkedInSaved)
                    }
                    if (it.nextActionRequired != null) {
                        returnPrefillObject(it.nextActionRequired)
                        postNextAction(it.nextActionRequired)
                        setChanged()

                        notifyObservers(it.nextActionRequired.actionType)
                    } else {
                        setChanged()

                        notifyObservers("profileCompleted")
                        postNextAction(null)
                    }
                    AnalyticsTrackingUtils.getInstance(context).trackProfileFlow(
                        AnalyticsKeys.FieldKeys.basicDetails,
                        AnalyticsKeys.CommonKeys.flowStatus,
                        AnalyticsKeys.CommonKeys.flowSource
                    )
                    AnalyticsTrackingUtils.getInstance(context).trackProfileScreen(
                        TrackingConstants.ScreenNames.basicDetails,
                        false,
                        TrackingConstants.PageKeys.profileSource
                    )
                },
                {
                    // On failure, only the spinner is hidden and handleApiError reports the error;
                    // observers are not notified.
                    progressVisibility.set(View.GONE)
                    handleApiError(context,it)
                }
            )
        disposables?.add(subscription)
    }
    /**
     * close disposable
     */

    fun onCleared() {
        // Disposing cancels any pending request, so none of its callbacks run and observers hear
        // nothing more from earlier calls. Because the field is then set to null, subscriptions
        // from later calls are not kept.
        disposeSubscription()
        disposables = null
    }
}
