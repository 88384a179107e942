/*
 * Drives a profile summary screen: it holds the editable text and the flags that data binding
 * reads, saves the edited summary, and runs AI generation followed by status polling.
 * requestSummary posts the text and passes the returned request id to pollSummary. On success,
 * pollSummary stores the result, refreshes the labels and opens the option screen. A pending or
 * non-HTTP failure goes to scheduleRetry, which posts pollSummary again after a delay. Observers
 * get START when generation begins and STOP on the polling exits and on a failed generate call;
 * dispose cancels the calls in flight and any queued polls.
 */
package app.aisummary2

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.aiSummary.AiSummaryResponseData
import com.valnenia.seeker.views.utils.AnalyticsKeys
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.aiSummary.AIChooseOptionActivity
import com.valnenia.seeker.views.view.aiSummary.ProfileSummaryActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import app.startup.Logger
import java.util.HashMap
import java.util.Observable
import app.config2.SessionStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Extends java.util.Observable to send SummaryEvent values to observers. onCloseClick and the save
 * success path cast context to ProfileSummaryActivity, so those paths need that activity as the
 * context.
 */
class AiSummaryViewModel(
    val context: Context,
    val activeProfileNorneTro: String?
) : Observable() {

    //ui visibility
    val loadingVisibility = ObservableInt(View.GONE)
    val saveVisibility = ObservableInt(View.GONE)

    // Editable summary text
    val summaryText = ObservableField("")

    // Internal state
    private val disposables = CompositeDisposable()
    /**
     * Holds the delayed pollSummary callbacks so that dispose can remove them all at once.
     */
    private val handler = Handler()
    /**
     * Stays null until setSummaryId is called, and is passed as is to postSummary.
     */
    private var summaryId: String? = null
    val validationError = ObservableField("")
    val syncEnabled = ObservableField(false)
    val syncChecked = ObservableField(true)
    val syncIconRes = ObservableInt(R.drawable.ic_switch_on)
    var summaryData: AiSummaryResponseData? = null
    /**
     * Only decides whether a save that succeeds also records the enriched-data analytics event.
     */
    private var isSyncRequested = false

    // Visibility bindings
    val generatedVisibility = ObservableInt(View.GONE)
    val leftOutVisibility = ObservableInt(View.GONE)
    val limitVisibility = ObservableInt(View.GONE)
    val syncVisibility = ObservableInt(View.GONE)
    val limitMessage = ObservableField("")

    // Polling control
    private var retryStep = 0
    /**
     * Indexed by retryStep; only the first three entries are ever used as waits.
     */
    private val attemptDelays = arrayOf(2000L, 5000L, 7000L, 10000L).toList()

    // background state
    val editState = BackgroundObservable()

    // start time of the summary generation, for timing analytics
    var startTime: Long = 0
        /**
         * Set only by onRegenerateClick; each timing report sends whole seconds elapsed since this
         * value.
         */
        private set

    /**
     * These are passed to notifyObservers; START comes from requestSummary, and STOP comes from
     * pollSummary, scheduleRetry and a failed generate call.
     */
    enum class SummaryEvent {
        API_GENERATE_SUMMARY_START,
        API_GENERATE_SUMMARY_STOP
    }

    init {
        applyEditTextBackground()
        // The incoming text goes through toSpanned and back to a plain string, so markup is
        // reduced to its visible text before editing.
        summaryText.set(activeProfileNorneTro.toSpanned().toString())
        // Any non-empty text enables sync, whitespace included: "  " has length 2 and gives true.
        syncEnabled.set(if ((summaryText.get()?.length ?: 0) > 0) true else false)

        // A summary cached in the session store sets the labels at once; without one, all four
        // labels stay hidden.
        val summary = SessionStore.accessor.aiSummary
        if (summary != null) {
            summaryData = summary
            updateVisibilities(summaryData!!)
        } else {
            generatedVisibility.set(View.GONE)
            syncVisibility.set(View.GONE)
            limitVisibility.set(View.GONE)
            leftOutVisibility.set(View.GONE)
        }
    }

    /**
     * With four delays and this bound, at most three retries run, waiting 2, 5 and then 7 seconds
     * (14 s in total), before polling gives up. The handler posts on the looper of the thread
     * that created this view model.
     */
    private fun scheduleRetry(requestID: String) {
        if (retryStep < attemptDelays.size - 1) {
            val delay = attemptDelays[retryStep]
            handler.postDelayed({ pollSummary(requestID) }, delay)
            retryStep++
        } else {
            // java.util.Observable delivers nothing unless setChanged is called first, so each
            // notify in this class comes right after it.
            setChanged()
            notifyObservers(SummaryEvent.API_GENERATE_SUMMARY_STOP)
            // Resetting the step lets the next generation start again from the 2 second delay.
            retryStep = 0
            showToastMessage(
                context,
                context.getString(R.string.ai_summary_error),
                true,
                SessionStore.AlertStatus.FAIL
            )
            // Integer division truncates, so 14999 ms is reported as 14 seconds.
            AnalyticsTrackingUtils.getInstance(context).buildTimingMap(
                (System.currentTimeMillis() - startTime) / 1000,
                AnalyticsKeys.defaults.generateErrorKey
            )
        }
    }

    private fun saveSummary() {
        // When offline, only a toast is shown; no loading state is set and no request is sent.
        if (!context.isNetworkConnected()) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        // Show loading indicator
        loadingVisibility.set(View.VISIBLE)

        val params = JsonObject()
        val cleanedText = summaryText.get()?.trim()
        // A null text leaves out the summary property completely rather than sending null.
        cleanedText?.let {
            // The match ignores case, so "My .HTACCESS file" is sent as "My htaccess file".
            params.addProperty(
                "summary",
                if (it.contains(".htaccess")) it.replace(".htaccess", "htaccess", true) else it
            )
        }
        // The state of the sync toggle is sent with every save.
        params.addProperty("syncSummary", syncChecked.get())

        // The call runs on the app scheduler, and results come back on the main thread, where the
        // bindings are updated and the activity is finished.
        val disposable = MSApplication().getAppFrom(context)
            .let { app ->
                app.getApiServiceFor()
                    .postSummary(summaryId, params)
                    .subscribeOn(app.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe(
                {
                    //Success Analytics call
                    AnalyticsTrackingUtils.getInstance(context).trackProfileSummary(
                        TrackingConstants.PageTitles.profileSummaryTitle,
                        syncEnabled.get() ?: false,
                        TrackingConstants.EventGroup.saveEvent
                    )
                    // The extra event is sent only after setSyncRequested(true).
                    if (isSyncRequested) {
                        AnalyticsTrackingUtils.getInstance(context).trackEnrichedDataUpdated(
                            TrackingConstants.EventGroup.postSaveEvent
                        )
                    }

                    // Hide loading indicator
                    loadingVisibility.set(View.GONE)

                    // Refresh Home Screen
                    HomeActivity.SHOULD_REFRESH_HOME_SCREEN = true

                    // Close Activity
                    (context as ProfileSummaryActivity).finish()
                },
                {
                    // Hide loading indicator
                    loadingVisibility.set(View.GONE)
                    // Shared error handling takes over once the spinner is hidden; the screen
                    // stays open so the user can retry.
                    context.handleApiError(it)
                }
            )

        // Keeping the subscription lets dispose cancel a save that is still pending.
        disposables.add(disposable)
    }

    fun applyEditTextBackground() {
        editState.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    // Click Handlers
    fun onCloseClick(view: View) {
        (context as ProfileSummaryActivity).finish()
    }

    /**
     * Flips the flag and its icon together, so the switch image always matches the value that
     * saveSummary sends.
     */
    fun onSyncToggleClick(v: View) {
        if (syncChecked.get() == true) {
            syncChecked.set(false)
            syncIconRes.set(R.drawable.ic_switch_off)
        } else {
            syncChecked.set(true)
            syncIconRes.set(R.drawable.ic_switch_on)
        }
    }

    fun onRegenerateClick(view: View) {
        // Set before the request so that the timing covers both generation and every poll.
        startTime = System.currentTimeMillis()
        requestSummary()
        val mapValues = HashMap<String, Int>()
        mapValues[AnalyticsKeys.defaults.attemptsLeftKey] = 5 - summaryData?.attemptLeft!!
    }

    /**
     * Text made only of spaces trims to "" and shows the validation message instead of saving.
     */
    fun onSaveClick(view: View) {
        val summary = summaryText.get()?.trim()
        if (summary.isNullOrEmpty()) {
            validationError.set(context.getString(R.string.enter_profile_summary))
        }else{
            saveSummary()
        }

    }

    /**
     * Opens the option screen with the cached summaryData, which may be null before any
     * generation.
     */
    fun onChooseOptionClick(v: View) {
        // Navigate to AIChooseOptionActivity
        AIChooseOptionActivity.start(context, activeProfileNorneTro.orEmpty(), summaryText.get(), summaryData)
    }

    fun onSummaryTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any edit clears the validation message and resets the field background.
        validationError.set("")
        editState.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * For example, a count of 2 leaves a single retry, after 7 seconds, before polling gives up.
     */
    fun setRetryStep(count: Int) {
        retryStep = count
    }

    fun setSummaryId(summaryId: String?) {
        this.summaryId = summaryId
    }

    fun setSyncRequested(isSyncReq: Boolean) {
        isSyncRequested = isSyncReq
    }

    /**
     * Cancels calls that are in flight and drops any queued polls; a CompositeDisposable that has
     * been disposed also disposes anything added to it later.
     */
    fun dispose() {
        disposables.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    // Dynamic Visibility Logic
    fun updateVisibilities(aisummaryData: AiSummaryResponseData) {

        //Limit Label
        if (aisummaryData.attemptLeft == 0) {
            // attemptLeft 0 shows the limit-reached text and 1 shows the last-attempt text; any
            // other value, null included, hides the label.
            limitVisibility.set(View.VISIBLE)
            limitMessage.set(context.getString(R.string.ai_generation_limit_reached_for_the_month))
        } else if (aisummaryData.attemptLeft == 1) {
            limitVisibility.set(View.VISIBLE)
            limitMessage.set(context.getString(R.string.last_attempt_left_for_this_month))
        } else {
            limitVisibility.set(View.GONE)
        }

        //LeftOut Label
        if (aisummaryData.leftOutAttempt == true) {
            // Comparing with true treats a null flag as false.
            leftOutVisibility.set(View.VISIBLE)
        } else {
            leftOutVisibility.set(View.GONE)
        }

        //Generated Label
        if (aisummaryData.generatedSummary != null) {
            // The label shows only for a list with at least one entry.
            if (aisummaryData.generatedSummary!!.size > 0) {
                generatedVisibility.set(View.VISIBLE)
            } else {
                generatedVisibility.set(View.GONE)
            }
        } else {
            generatedVisibility.set(View.GONE)
        }

        //Sync Section
        val summary = SessionStore.accessor.aiSummary
        // Reads the session store, not the argument, so the sync section shows only when no stored
        // summary or stored syncSummary exists.
        if (summary?.syncSummary != null) {
            syncVisibility.set(View.GONE)
        } else {
            syncVisibility.set(View.VISIBLE)
        }
    }

    // network calls
    //fetch summary status
    fun pollSummary(requestID: String) {
        // An offline poll ends generation just as an exhausted retry does: STOP, step reset and an
        // error timing, but with the connection toast.
        if (!context.isNetworkConnected()) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            setChanged()
            notifyObservers(SummaryEvent.API_GENERATE_SUMMARY_STOP)
            retryStep = 0
            AnalyticsTrackingUtils.getInstance(context).buildTimingMap(
                (System.currentTimeMillis() - startTime) / 1000,
                AnalyticsKeys.defaults.generateErrorKey
            )
            return
        }

        val disposable = MSApplication().getAppFrom(context)
            .let { app ->
                app.getApiServiceFor()
                    .getSummaryStatus(requestID)
                    // A 202 means the summary is still being generated: like a status outside 2xx
                    // it goes to the error handler below, which polls again for it.
                    .map { if (it.code() == 202 || !it.isSuccessful) throw retrofit2.HttpException(it) else it.body() }
                    .subscribeOn(app.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe({
                // A null body leaves the previous summaryData in place, yet the result screen
                // still opens with it.
                if (it != null) {
                    summaryData = it
                    updateVisibilities(summaryData!!)
                }

                // Stop polling
                setChanged()
                // STOP goes out before the next screen opens, so observers can clear the progress
                // state.
                notifyObservers(SummaryEvent.API_GENERATE_SUMMARY_STOP)

                // Show Result
                AIChooseOptionActivity.start(
                    context,
                    activeProfileNorneTro.orEmpty(),
                    summaryText.get(),
                    summaryData
                )
                // Success time is measured from onRegenerateClick, the same start point as the
                // error timings.
                AnalyticsTrackingUtils.getInstance(context).buildTimingMap(
                    (System.currentTimeMillis() - startTime) / 1000,
                    AnalyticsKeys.defaults.generateSuccessKey
                )
            }, {
                // HTTP 102 or 202 means the result is still pending and is retried; any other HTTP
                // code ends polling with the error toast.
                if (it is retrofit2.HttpException) {
                    val errorCode = it.response()?.code()
                    if (errorCode == 102 || errorCode == 202) {
                        scheduleRetry(requestID)
                    } else {
                        showToastMessage(
                            context,
                            context.getString(R.string.ai_summary_error),
                            true,
                            SessionStore.AlertStatus.FAIL
                        )
                        setChanged()
                        notifyObservers(SummaryEvent.API_GENERATE_SUMMARY_STOP)
                        retryStep = 0
                        AnalyticsTrackingUtils.getInstance(context).buildTimingMap(
                            (System.currentTimeMillis() - startTime) / 1000,
                            AnalyticsKeys.defaults.generateErrorKey
                        )
                    }
                } else {
                    // Failures that are not HTTP errors, such as network exceptions, are retried
                    // with the same limit.
                    scheduleRetry(requestID)
                }
            })

        disposables.add(disposable)
    }

    //generate summary
    fun requestSummary() {
        // The offline return happens before START, so observers never see a start without a stop
        // here.
        if (!context.isNetworkConnected()) {
            showToastResource(
                context,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        setChanged()
        notifyObservers(SummaryEvent.API_GENERATE_SUMMARY_START)
        val params = JsonObject()
        // Unlike saveSummary, this sends the trimmed text as it is, with no replacement.
        params.addProperty("summary", summaryText.get()?.trim())

        val getRequestStr = Gson().toJson(params)
        Logger.error("RequestGenerateAI", getRequestStr)

        val disposable = MSApplication().getAppFrom(context)
            .let { app ->
                app.getApiServiceFor()
                    .generateSummary(params)
                    .subscribeOn(app.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe({
                val requestId = it.requestId
                // A null or empty request id starts no polling and sends no STOP event.
                if (!requestId.isNullOrEmpty()) {
                    pollSummary(requestId)
                }
            }, {
                // A failed generate call only ends the progress state; no toast or timing is
                // recorded here.
                setChanged()
                notifyObservers(SummaryEvent.API_GENERATE_SUMMARY_STOP)
            })

        disposables.add(disposable)

    }

}
