/*
 * Fetches recommended jobs page by page and turns each response into visibility flags for
 * data-bound views, plus Observer notifications carrying a JobListingEvent or, on pull-to-refresh,
 * STOP_SWIPE_REFRESH. HomeActivity.jobForYouRes acts as a shared cache: loadJobs replays it when
 * it is set, and the refresh and scroll listeners clear it to force a network call. Each
 * successful response is also saved as JSON in preferences and read back when a later HTTP request
 * fails. A separate auto-apply path queries status, then either enables auto-apply or, on a 400,
 * opens a verification dialog or the mandatory-details screen.
 */
package app.autoapply

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.startup.Logger
import activitybase.EndlessScrollListener
import activitybase.ThemedActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.NextActionRequired
import com.valnenia.seeker.views.model.autoApply.AutoApplyRequestModel
import com.valnenia.seeker.views.model.common.paging.PagingInfo
import com.valnenia.seeker.views.model.joblisting.JobListingEvent
import com.valnenia.seeker.views.model.joblisting.JobsRes
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.saveVersion
import com.valnenia.seeker.views.utils.refreshJobs
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.handleSessionExpired
import com.valnenia.seeker.views.utils.getDefaultCountryIsoCode
import com.valnenia.seeker.views.view.MandatoryDetailsActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity
import com.valnenia.seeker.views.view.profilebuilding.VerificationData
import com.valnenia.seeker.views.R
import java.util.Observable
import app.config2.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

/**
 * Extends java.util.Observable, so observers hear a change only when setChanged() runs before
 * notifyObservers(); both notifications in this class follow that order. appContext must be an
 * Activity for the dialog and a ThemedActivity for the auto-apply success path.
 */
class JobForYouViewModel(private val appContext: Context) : Observable() {

    /**
     * The five ObservableInt fields hold View visibility constants for data binding, and all start
     * as GONE, so nothing shows until a load begins.
     */
    private var progressVisibility = ObservableInt(View.GONE)
    private var errorVisibility = ObservableInt(View.GONE)
    private var contentVisibility = ObservableInt(View.GONE)
    private var emptyVisibility = ObservableInt(View.GONE)
    private var listVisibility = ObservableInt(View.GONE)
    private val searchText = ObservableField<String>("")

    /**
     * Starts at 10 but is overwritten by the server's paging limit after each non-empty response;
     * resetPaging puts it back to 10.
     */
    private var pageSize = 10
    private val defaultPage = 0
    /**
     * Zero-based index of the final page, computed in handleJobsResponse from the server total and
     * limit.
     */
    private var lastPage = 0
    private var hasNextPage = false
    private var loadingMore = false
    private var currentPage = defaultPage
    /**
     * An item offset rather than a page index: it is sent as a string as the first request
     * argument and equals currentPage * pageSize after a scroll load.
     */
    private var pageNumber = 0

    /**
     * Ensures collabJobCount is taken only from the first response after construction or a swipe
     * refresh; later pages send the stored count back unchanged.
     */
    private var collabLoaded = false
    private var collabJobCount = 0

    private var pagingInfo = PagingInfo()

    /**
     * Nullable so clearPaging can drop it; every add uses a safe call, so once it is null nothing
     * more is tracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Each getter returns the same observable instance every time, so a binding made once keeps
     * receiving later updates.
     */
    fun getProgressVisibility(): ObservableInt = progressVisibility
    fun getErrorVisibility(): ObservableInt = errorVisibility
    fun getPageSize(): Int = pageSize
    fun getSearchText(): ObservableField<String> = searchText
    fun getContentVisibility(): ObservableInt = contentVisibility
    fun getEmptyVisibility(): ObservableInt = emptyVisibility
    fun getListVisibility(): ObservableInt = listVisibility
    fun getLoadingMore(): Boolean = loadingMore
    fun getHasNextPage(): Boolean = hasNextPage
    fun getLastPage(): Int = lastPage
    fun getCurrentPage(): Int = currentPage
    fun getAutoApplyUpdatedInOnResume(): ObservableInt = autoApplyUpdatedInOnResume

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun setHasNextPage(value: Boolean) {
        hasNextPage = value
    }

    fun setLoadingMore(value: Boolean) {
        loadingMore = value
    }

    fun setCollabJobCount(count: Int) {
        collabJobCount = count
    }

    fun setPageNumber(number: Int) {
        pageNumber = number
    }

    /**
     * Clears paging and the collaborative count, empties the shared cache so loadJobs goes to the
     * network, then starts a first-time load. STOP_SWIPE_REFRESH is sent as soon as loadJobs
     * returns, which is before the asynchronous request completes.
     */
    fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return SwipeRefreshLayout.OnRefreshListener {
            resetPaging()
            collabJobCount = 0
            collabLoaded = false
            HomeActivity.jobForYouRes = null
            loadJobs(true)
            setChanged()
            notifyObservers(SessionStore.LoaderEvent.STOP_SWIPE_REFRESH)
        }
    }

    fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener {
        return object : EndlessScrollListener(layoutManager) {
            override fun isLoading(): Boolean = loadingMore
            override fun isLastPage(): Boolean = hasNextPage
            /**
             * Each call advances one page: from currentPage 0 with pageSize 10, currentPage
             * becomes 1 and pageNumber 10. The cache is cleared so the request is made, and
             * isProgress is false, so no spinner shows and the event type is NEXT_PAGE_LOAD.
             */
            override fun onLoadMore() {
                loadingMore = true
                currentPage++
                pageNumber = currentPage * pageSize
                HomeActivity.jobForYouRes = null
                loadJobs(false)
            }
        }
    }

    /**
     * Three paths: without a network it shows a toast and changes no flags; with the shared cache
     * set it replays that response after 100 ms; otherwise it calls the API. isProgress decides
     * both whether the spinner shows and whether the event is a first-time or next-page load.
     */
    fun loadJobs(isProgress: Boolean) {
        if (appContext.isNetworkConnected()) {
            if (HomeActivity.jobForYouRes == null) {
                if (isProgress) {
                    showProgress()
                }
                // The non-null assertion requires getAppFrom to return an application for
                // appContext; a null result throws here.
                val application = MSApplication().getAppFrom(appContext)!!
                val disposable = application.getApiService()
                    .getRecommendedJobs("$pageNumber", pageSize, "preference", collabJobCount)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        // The response is written to the shared cache before handling, so a later
                        // loadJobs made without clearing it replays this response instead of
                        // requesting again.
                        HomeActivity.jobForYouRes = it.jobListingMacaw
                        handleJobsResponse(isProgress, it.jobListingMacaw)
                        // This stored JSON is what handleJobsFailure parses when a later HTTP
                        // request fails.
                        MonsterPreferences.getInstance(appContext).storeString(
                            "Job_for_you_jobs_frag",
                            Gson().toJson(it.jobListingMacaw)
                        )

                        if (!collabLoaded) {
                            setCollabJobCount(it.noOfCollabrativeJobs)
                            collabLoaded = true
                        }

                        // Content becomes visible 1200 ms after the response, on the main thread;
                        // this scope is not tied to disposables, so disposing them does not cancel
                        // it.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1200)
                            showContent()
                        }
                    }, {
                        // The empty view is shown first; handleJobsFailure can then switch to the
                        // list if it finds a cached response.
                        listVisibility.set(View.GONE)
                        emptyVisibility.set(View.VISIBLE)

                        showContent()
                        handleJobsFailure(appContext, it, isProgress)
                    })
                disposables?.add(disposable)
            } else {
                // reuse the response already loaded by the home screen
                Handler(Looper.getMainLooper()).postDelayed({
                    // Exceptions from replaying the cached response are printed, and showContent
                    // still runs afterwards so the spinner is hidden.
                    try {
                        handleJobsResponse(isProgress, HomeActivity.jobForYouRes)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    showContent()
                }, 100)
            }
        } else {
            appContext.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    /**
     * If the session-expired handler claims the error, nothing more happens. Otherwise the cached
     * JSON is parsed and handled as a normal response, or the API error handler runs when the
     * stored string is null or empty. An exception while parsing or handling shows the
     * server-error toast instead.
     */
    private fun handleJobsFailure(context: Context, throwable: Throwable, isProgress: Boolean) {
        try {
            // Only throwables of type HttpException are handled. Any other failure leaves the empty view
            // with no message.
            if (throwable is HttpException) {
                if (!context.handleSessionExpired(throwable)) {
                    // fall back to the last cached response
                    val jbRes = MonsterPreferences.getInstance(context).getString(
                        "Job_for_you_jobs_frag", "")
                    if (jbRes.isNullOrEmpty()) {
                        context.handleApiError(throwable)
                    } else {
                        val jobListing = Gson().fromJson(jbRes, JobsRes::class.java)
                        handleJobsResponse(isProgress, jobListing)
                    }
                }
            }
        } catch (ex: Exception) {

            context.showToastMessage(context.getString(R.string.server_error), true, SessionStore.AlertStatus.FAIL)
        }
    }

    /**
     * Non-empty data shows the list, records version and paging, updates the page bounds, passes
     * the items to refreshJobs and notifies observers. Empty or null data shows the empty view
     * without any event, and a null response only reveals content.
     */
    private fun handleJobsResponse(isProgress: Boolean, jobsRes: JobsRes?) {
        if (jobsRes != null) {
            if (jobsRes.data != null && jobsRes.data!!.isNotEmpty()) {
                emptyVisibility.set(View.GONE)
                listVisibility.set(View.VISIBLE)
                if (jobsRes.meta != null && !jobsRes.meta?.version.isNullOrEmpty()) {
                    saveVersion(jobsRes.meta?.version!!)
                }
                // When meta or paging is missing, pagingInfo keeps the previous response's values,
                // and the limit and total below come from those.
                if (jobsRes.meta != null) {
                    if (jobsRes.meta?.paging != null) {
                        pagingInfo = jobsRes.meta!!.paging!!
                    }
                }

                // Analytics fire only while on page 0, with the server total sent as a string,
                // once per first-page response.
                if (currentPage == 0) {
                    if (jobsRes.meta != null) {
                        if (jobsRes.meta?.paging != null) {
                            AnalyticsTrackingUtils.getTracker(appContext).trackJobsSavedScreen(
                                "TrackJobs",
                                AnalyticsKeys.buildParams(
                                    "SAVED_SCREEN",
                                    jobsRes.meta?.paging!!.total.toString()
                                )
                            )
                        }
                    }
                }

                pageSize = pagingInfo.limit!!
                val totalCount = pagingInfo.total!!
                // Example: total 25 with limit 10 leaves remainder 5, so lastPage is 25 / 10 = 2,
                // covering pages 0 to 2; total 20 leaves remainder 0, so lastPage is 2 - 1 = 1,
                // covering pages 0 and 1.
                lastPage =
                    if ((totalCount.toDouble() % pageSize).toInt() != 0) (totalCount.toDouble() / pageSize).toInt()
                    else (totalCount.toDouble() / pageSize).toInt() - 1

                refreshJobs(jobsRes.data)

                val jobListingEvent: JobListingEvent
                // isProgress true marks a first-time load and false a next-page load; the event
                // carries the whole response.
                jobListingEvent = if (isProgress)
                    JobListingEvent(
                        JobListingActivity.FetchType.FIRST_TIME_LOAD,
                        jobsRes
                    )
                else
                    JobListingEvent(
                        JobListingActivity.FetchType.NEXT_PAGE_LOAD,
                        jobsRes
                    )

                setChanged()
                notifyObservers(jobListingEvent)
            } else {
                // The same page-0 analytics rule applies when data is empty, so a first page with
                // zero jobs is still tracked.
                if (currentPage == 0) {
                    if (jobsRes.meta != null) {
                        if (jobsRes.meta?.paging != null) {
                            AnalyticsTrackingUtils.getTracker(appContext).trackJobsSavedScreen(
                                "TrackJobs",
                                AnalyticsKeys.buildParams(
                                    "SAVED_SCREEN",
                                    jobsRes.meta?.paging!!.total.toString()
                                )
                            )
                        }
                    }
                }

                listVisibility.set(View.GONE)
                emptyVisibility.set(View.VISIBLE)

            }


        } else {
            showContent()
        }

    }

    /**
     * showProgress and showContent set contentVisibility and progressVisibility to opposite values
     * and leave the list and empty flags alone.
     */
    private fun showProgress() {
        contentVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)
    }

    private fun showContent() {
        contentVisibility.set(View.VISIBLE)
        progressVisibility.set(View.GONE)
    }

    /**
     * Leaves collabJobCount and collabLoaded unchanged; within this class, only the swipe refresh
     * listener resets both.
     */
    private fun resetPaging() {
        lastPage = 0
        pageSize = 10
        loadingMore = false
        hasNextPage = false
        currentPage = defaultPage
        pageNumber = 0
    }

    /**
     * Does not clear HomeActivity.jobForYouRes, so when the cache is set, the cached response is
     * replayed after 100 ms instead of fetching page 0 again.
     */
    fun refresh() {
        showProgress()
        resetPaging()
        loadJobs(true)
    }

    /**
     * After this, new requests still run, but disposables?.add skips them, so they are no longer
     * tracked.
     */
    fun clearPaging() {
        resetDisposables()
        disposables = null
    }

    /**
     * Disposing cancels every subscription currently tracked; an RxJava CompositeDisposable that
     * has been disposed also disposes anything added to it later.
     */
    private fun resetDisposables() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    /**
     * Any successful status response, whatever its body, leads to updateAutoApply(true). On error,
     * only an HttpException with code 400 is acted on; any other failure just hides the spinner.
     */
    fun fetchAutoApplyStatusData() {
        progressVisibility.set(View.VISIBLE)
        val application = MSApplication().getAppFrom(appContext)!!
        val disposable = application.getApiService()
            .getAutoApplyStatus()
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVisibility.set(View.GONE)
                updateAutoApply(true)
            }, { throwable: Throwable ->
                progressVisibility.set(View.GONE)
                if (throwable is HttpException) {
                    // a 400 response names the next mandatory profile step in its body
                    if (throwable.code().toString() == "400") {
                        val androidNetworkResponse = throwable.response()
                        val errorBody = androidNetworkResponse?.errorBody()
                        val errorJson = errorBody?.string()

                        // If the error body cannot be parsed, the lambda returns and no screen
                        // opens. A null body string makes Gson return null, and the else branch
                        // then starts MandatoryDetailsActivity with an empty action type.
                        val nextActionRequired: NextActionRequired? = try {
                            Gson().fromJson(
                                errorJson,
                                NextActionRequired::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@subscribe
                        }

                        // A verification-prefill action opens the dialog; any other action type is
                        // prefilled by applyPrefill and opens the mandatory-details screen for
                        // that type.
                        if (nextActionRequired?.actionType == SessionStore.ActionType.getUserVerificationPrefill()) {
                            showVerificationDialog(nextActionRequired?.userVerificationPrefill)
                        } else {
                            var profData: ProfileBuildingModel = ProfileBuildingModel()

                            applyPrefill(profData, nextActionRequired)
                            MandatoryDetailsActivity.startActivity(
                                appContext,
                                nextActionRequired?.actionType ?: "", profData, "", null
                            )
                        }
                    }
                }
            })
        disposables?.add(disposable)
    }

    /**
     * Requires a network connection, and shows a toast without one. Only a response with enabled
     * == true stores the toggle, makes autoApplyUpdatedInOnResume VISIBLE and clears the pending
     * flag; an enabled value of false or null changes nothing.
     */
    private fun updateAutoApply(enabled: Boolean) {
        if (appContext.isNetworkConnected()) {

            var autoApplyRequestModel = AutoApplyRequestModel()
            autoApplyRequestModel.enabled = enabled

            Logger.verbose("updateAutoApply", Gson().toJson(autoApplyRequestModel))

            val application = MSApplication().getAppFrom(appContext)!!
            val disposable = application.getApiService()
                .updateAutoApplyRequest(autoApplyRequestModel)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.enabled == true) {
                        // The cast requires appContext to be a ThemedActivity; any other Context
                        // throws ClassCastException here.
                        MonsterPreferences.getInstance(appContext as ThemedActivity).putBoolean(
                            "auto_apply_active_toggle",
                            true
                        )
                        autoApplyUpdatedInOnResume.set(View.VISIBLE)
                        if (SessionStore.isAutoApplyPending()) {
                            SessionStore.setAutoApplyPending(false)
                        }
                    }
                }, { throwable: Throwable ->
                    appContext.handleApiError(throwable)
                })
            disposables?.add(disposable)
        } else {
            appContext.showToastResource(
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    /**
     * Copies the single prefill section that matches the action type into profData; a null or
     * unmatched action leaves profData untouched. Null education or employment lists become empty
     * mutable lists.
     */
    private fun applyPrefill(profData: ProfileBuildingModel, nextActionRequired: NextActionRequired?) {
        if (nextActionRequired?.actionType == SessionStore.ActionType.getAEmailandPhone()) {
            profData.profDetails = nextActionRequired!!.basicDetailsPrefill
        } else if (nextActionRequired?.actionType == SessionStore.ActionType.getESkills()) {
            profData.jalveLioModel = nextActionRequired!!.jobPreferencesPrefill
        } else if (nextActionRequired?.actionType == SessionStore.ActionType.getSEducation()) {
            profData.educationModel = (nextActionRequired!!.educationPrefill ?: ArrayList()).toMutableList()
        } else if (nextActionRequired?.actionType == SessionStore.ActionType.getSWorkExperience()) {
            profData.employmentModel = (nextActionRequired!!.employmentPrefill ?: ArrayList()).toMutableList()
        } else if (nextActionRequired?.actionType == SessionStore.ActionType.getUserVerificationPrefill()) {
            profData.verificationData = nextActionRequired!!.userVerificationPrefill
        }
    }


    /**
     * Builds a full-screen, dimmed dialog whose buttons open the mandatory-details screen with the
     * verification action type. The message text can be set up to three times, and the last block,
     * which checks whether a mobile number exists, decides the final text.
     */
    fun showVerificationDialog(data: VerificationData?) {

        var profileBuildingModel = ProfileBuildingModel()

        if (data != null) {
            profileBuildingModel.verificationData = data
        }

        // substringAfter turns "+91" into "91"; a code without "+" is kept whole, and a null code
        // compares equal only if getCode() also returns null.
        val phoneCode: String? = data?.mobileNumber?.countryCode?.substringAfter("+")

        val isOtheNumber = (phoneCode == SessionStore.PhoneCodes.getCode())

        val mBottomSheetDialog = BottomSheetDialog(
            appContext,
            R.style.DialogSlideAnim
        )

        // Back presses and outside taps do not dismiss the dialog; only the two action buttons and
        // the cross close it.
        mBottomSheetDialog.setCancelable(false)

        val window = mBottomSheetDialog.window!!
        val wlp = window.attributes!!
        wlp.gravity = Gravity.CENTER
        wlp.dimAmount = 0.75f
        window.attributes = wlp
        window.setBackgroundDrawableResource(android.R.color.transparent)

        mBottomSheetDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mBottomSheetDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // The cast requires appContext to be an Activity so its layoutInflater can be used.
        val sheetView = (appContext as Activity).layoutInflater.inflate(
            R.layout.verify_mobile_dialog,
            null
        )
        mBottomSheetDialog.setContentView(sheetView)

        val btnVerifyEmail = sheetView.findViewById<Button>(R.id.btnVerifyEmail)
        val btnVerifyMobile = sheetView.findViewById<Button>(R.id.btnVerifyMobile)
        val ivCross = sheetView.findViewById<ImageView>(R.id.ivCross)
        val mOrLayout = sheetView.findViewById<LinearLayout>(R.id.llOr)
        val mMsgTV = sheetView.findViewById<TextView>(R.id.tvMsg)



        // When the phone code matches, only email verification is offered.
        if (isOtheNumber) {
            mOrLayout.visibility = View.GONE
            btnVerifyMobile.visibility = View.GONE
            mMsgTV.text = appContext.getString(R.string.please_verify_your_email_id)
        } else {
            mOrLayout.visibility = View.VISIBLE
            btnVerifyMobile.visibility = View.VISIBLE
            mMsgTV.text = appContext.getString(R.string.please_verify_your_email_id_or_mobile_number)
        }

        // A default country ISO code of "IN" hides the email button and the or divider, leaving
        // only mobile verification.
        val isIndianiPhone = getDefaultCountryIsoCode(appContext) == "IN"


        if (isIndianiPhone) {
            btnVerifyEmail.visibility = View.GONE
            mOrLayout.visibility = View.GONE
            mMsgTV.text = appContext.getString(R.string.please_verify_your_mobile_number)
        }


        // With no mobile number, the mobile button becomes an add-number action with country code
        // "91"; addMobileNumber records which case the click handler takes.
        if (profileBuildingModel.verificationData.mobileNumber?.mobileNumber.isNullOrEmpty()) {
            profileBuildingModel.verificationData.addMobileNumber = true
            btnVerifyMobile.text = appContext.getString(R.string.pa_add_mobile_number)
            profileBuildingModel.verificationData.countryCode = "91"
            mMsgTV.text = appContext.getString(R.string.please_add_your__mobile_number)
        } else {
            profileBuildingModel.verificationData.addMobileNumber = false
            btnVerifyMobile.text = appContext.getString(R.string.verify_mobile_number)
            mMsgTV.text = appContext.getString(R.string.please_verify_your_mobile_number)
        }

        // Closes the dialog, marks the verification as email and opens the mandatory-details
        // screen with the email prefilled.
        btnVerifyEmail.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()

            profileBuildingModel.verificationData.isEmail = true
            // Without data the email is passed as an empty string.
            profileBuildingModel.verificationData.phoneOrEmail = data?.email ?: ""
            profileBuildingModel.verificationData.email = data?.email ?: ""

            MandatoryDetailsActivity.startActivity(
                appContext,
                SessionStore.ActionType.getUserVerificationPrefill(), profileBuildingModel, "", null
            )
        })

        // In the add-number case, phoneOrEmail is cleared and both country codes are set to "91";
        // otherwise the existing number is passed as phoneOrEmail.
        btnVerifyMobile.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()

            profileBuildingModel.verificationData.isEmail = false

            if (profileBuildingModel.verificationData.addMobileNumber == true) {

                profileBuildingModel.verificationData.phoneOrEmail = ""
                profileBuildingModel.verificationData.email = data?.email.toString()
                profileBuildingModel.verificationData.countryCode = "91"
                profileBuildingModel.verificationData.mobileNumber?.countryCode = "91"
            } else {
                profileBuildingModel.verificationData.phoneOrEmail = data?.mobileNumber?.mobileNumber.toString()
                profileBuildingModel.verificationData.email = data?.email.toString()
            }

            MandatoryDetailsActivity.startActivity(
                appContext,
                SessionStore.ActionType.getUserVerificationPrefill(), profileBuildingModel, "", null
            )

        })

        ivCross.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()
        })

        mBottomSheetDialog.show()
    }

    /**
     * Although declared last, it is still initialized when the object is constructed, before any
     * getter can run, because Kotlin runs property initializers during construction.
     */
    private var autoApplyUpdatedInOnResume = ObservableInt(View.GONE)

}
