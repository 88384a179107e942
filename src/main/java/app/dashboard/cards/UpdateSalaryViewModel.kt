/*
 * Backs a screen where the user confirms or updates the current salary of one employment profile.
 * On construction it fills the currency, amount and salary mode from the passed model, or from the
 * site's default currency. The view binds to the observable fields and calls the click and
 * text-change handlers. A currency chosen on the number selection screen comes back through
 * onActivityResult, and the field recorded on click decides whether the result is applied.
 * Submitting validates the input, then posts the salary through the app's API service, tracking
 * the request in a composite disposable that release() cancels.
 */
package app.dashboard.cards

import com.google.gson.Gson
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import app.config2.SessionStore.AlertStatus
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateCurrentSalaryReq
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifySalaryModel
import com.valnenia.seeker.views.model.userProfileReq.Salary
import com.valnenia.seeker.views.model.userProfileReq.SalaryMode
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getPeriodFactor
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.masterdataselection.NumberSelectionActivity
import com.valnenia.seeker.views.view.common.userEngagement.MobileVerificationThankYouActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2.ProfileField
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class UpdateSalaryViewModel(mContext: Activity, val verifySalaryModel: UpdateVerifySalaryModel?, private val profileId: Long) : Observable() {
    private var disposables: CompositeDisposable?
    val activity: Activity
    /**
     * Set by onFieldClick before the selection screen opens, so onActivityResult knows which field
     * a returned value belongs to; it defaults to LACS.
     */
    private val selectedField = ObservableField<ProfileField>(ProfileField.LACS)
    private val selectionIndex = ObservableInt()
    private var salaryMode = ObservableField("")
    val currency = ObservableField("")
    private val lacs = ObservableField("")
    private val thousands = ObservableField("")
    private val crores = ObservableField("")
    val calculatedMessage = ObservableField<Spanned>(toSpanned(""))
    val salaryAmount = ObservableField("")
    private val textSize = ObservableField(0f)
    private val mainBackground = BackgroundObservable()
    private val lacsBackground = BackgroundObservable()
    private val thousandsBackground = BackgroundObservable()
    val background = BackgroundObservable()
    private val currencyError = ObservableField("")
    val salaryError = ObservableField("")
    private val lacsHelper = ObservableField("")
    private val thousandsHelper = ObservableField("")
    val calculatedVisibility = ObservableInt(View.VISIBLE)
    private val iconVisibility = ObservableInt(View.VISIBLE)
    val selectorVisibility = ObservableInt(View.GONE)
    val progressVisibility = ObservableInt(View.GONE)
    val currentSalaryModeText = ObservableField("")

    private var salaryModeLabel: String = ""
    /**
     * While this is 0, updateCalculatedMessage shows a converted figure; any other value hides it.
     */
    val salaryModeFlag = ObservableInt(0)

    /**
     * Shows the typed amount converted to the other pay period, and hides the message whenever the
     * converted value is not positive.
     */
    private fun updateCalculatedMessage(context: Context) {
        if (salaryModeFlag.get() == 0) {
            // A period factor of 2 stands for the annual salary mode
            val periodFactor = getPeriodFactor(context, salaryMode.get().toString())
            var mode = if (periodFactor == 2) context.getString(R.string.annual_bold) else context.getString(R.string.monthly_bold)
            val salary: Long = parseLongSafe(salaryAmount.get())
            var absSalary: Long
            // With factor 2, an entered 50000 becomes 600000 under the annual label; otherwise
            // 600000 becomes 50000 under the monthly label. Integer division drops remainders, so
            // an entry of 11 gives 0 and hides the message.
            absSalary = if (periodFactor == 2) {
                salary * 12
            } else {
                salary / 12
            }

            if (absSalary > 0) {
                calculatedVisibility.set(View.VISIBLE)
                calculatedMessage.set(toSpanned(context.resources.getString(R.string.calculated_salary_message,
                        mode, currency.get(), NumberFormat.getInstance().format(absSalary))))
            } else {
                calculatedVisibility.set(View.INVISIBLE)
            }
        } else {
            calculatedVisibility.set(View.INVISIBLE)
        }
    }

    init {
        // The activity must be assigned before loadSalaryDetails runs, because that method reads
        // strings and site data through it.
        this.activity = mContext
        disposables = CompositeDisposable()
        setDefaultBackground()
        setNextArrowRotation(mContext, textSize)
        loadSalaryDetails()
    }

    fun setDefaultBackground() {
        background.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Records which field was tapped, then opens the number selection screen with that field's
     * flag (3 lacs, 4 thousands, 7 currency) and the field's current value. Taps on any other view
     * are ignored.
     */
    fun onFieldClick(view: View) {
        when (view.id) {
            R.id.etLacs -> {
                selectedField.set(ProfileField.LACS)
                openNumberSelection(3, lacs.get().toString())
            }
            R.id.etThousands -> {
                selectedField.set(ProfileField.THOUSAND)
                openNumberSelection(4, thousands.get().toString())
            }
            R.id.tvCurrency, R.id.ivCurrency -> {
                selectedField.set(ProfileField.CURRENCY)
                openNumberSelection(7, currency.get().toString())
            }
            else -> {
            }
        }
    }

    private fun openNumberSelection(flag: Int, selected: String) {
        NumberSelectionActivity.start(activity, flag, selected)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1000 is the request code of the number selection screen
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data != null) {
                // Only a currency pick is applied. It refreshes the calculated message, switches
                // the currency icon for the selector and clears the lacs, thousands and crores
                // parts. Results returned while another field is selected change nothing.
                if (selectedField.get() == ProfileField.CURRENCY) {
                    val result = data.getStringExtra("result")
                    currency.set(result)
                    updateCalculatedMessage(activity)
                    iconVisibility.set(View.GONE)
                    selectorVisibility.set(View.VISIBLE)
                    lacs.set("")
                    thousands.set("")
                    crores.set("")
                }
            }
        }
    }

    /**
     * Shows progress and records the CTA, then asks the helper to set a reminder. On success or
     * error the progress is hidden, the dashboard card is reopened and the activity is finished;
     * an analytics event is sent only on success.
     */
    fun onRemindLaterClick(view: View) {
        progressVisibility.set(View.VISIBLE)
        DashboardCardManager.onCtaClicked(activity, verifySalaryModel?.text, "Remind me later")
        ProfileVerificationHelper.remindMeLater(activity, object : ReminderCallback {
            override fun onSuccess(`object`: Any?) {
                progressVisibility.set(View.GONE)
                AnalyticsTrackingUtils.getInstance(activity).sendEvent("RemindMeLaterUpdateCurrentSalary", TrackingConstants.EventBuilder.build("USER_ENGAGEMENT_UPDATE_CURRENT_SALARY_SCREEN"))
                DashboardCardManager.openCard(activity, verifySalaryModel?.text)
                activity.finish()
            }

            override fun onError(e: Throwable?) {
                progressVisibility.set(View.GONE)
                DashboardCardManager.openCard(activity, verifySalaryModel?.text)
                activity.finish()
            }

        }, verifySalaryModel?.text, verifySalaryModel?.type)
    }

    fun onSubmitClick(view: View) {
        // Observers are notified with no argument on every tap, before and regardless of
        // validation.
        setChanged()
        notifyObservers()
        var valid = true

        // The checks run in order and stop at the first failure, so only one error shows: missing
        // currency, then an empty amount, then an amount that is not a positive Long. For example,
        // "0", "-5" and a number too large for a Long all get the zero-value error, because
        // toLongOrNull returns null for the last one and null is read as 0.
        if (currency.get().isNullOrEmpty()) {
            valid = false
            (currencyError.set(activity.getString(R.string.error_currency)))
        } else if (salaryAmount.get().isNullOrEmpty()) {
            (salaryError.set((activity.getString(R.string.enter_salary))))
            valid = false
        } else if ((salaryAmount.get()?.toLongOrNull() ?: 0L) <= 0L) {
            valid = false
            (salaryError.set((activity.getString(R.string.salary_value_cannot_be_0))))
        }

        if (valid) {
            // When offline, this only shows a toast and nothing is sent.
            if (activity.isNetworkConnected()) {
                updateSalary()
            } else {
                activity.showToastMessage(activity.getString(R.string.pls_check_your_internet_connection), true, AlertStatus.FAIL)
            }
        }
    }

    /**
     * Any edit clears the salary error, resets the field background and recomputes the conversion
     * from the current amount.
     */
    fun onSalaryTextChanged(e: Editable) {
        salaryError.set("")
        background.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        updateCalculatedMessage(activity)
    }

    private fun disposeSubscription() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    /**
     * Nulling the field after disposal makes later disposeSubscription calls and the add in
     * updateSalary do nothing.
     */
    fun release() {
        disposeSubscription()
        disposables = null
    }

    fun loadSalaryDetails() {
        val site = SessionStore.currentSite()
        // The site context decides the salary mode: "rexmonster" means annual, and any other site,
        // or no site, means monthly.
        if (site?.context == "rexmonster") {
            salaryModeLabel = activity.getString(R.string.annual)
            salaryMode.set(activity.getString(R.string.annually_cap))
        } else {
            salaryModeLabel = activity.getString(R.string.monthly)
            salaryMode.set(activity.getString(R.string.monthly_cap))
        }
        currentSalaryModeText.set(activity.resources.getString(R.string.current_salary_mode, salaryModeLabel))

        // Only the first entry of the model's data is read; a null model or empty data falls
        // through to the site default below.
        val salary = verifySalaryModel?.data?.getOrNull(0)?.salary
        if (!salary?.currency.isNullOrEmpty()) {
            currency.set(salary?.currency)
            iconVisibility.set(View.GONE)
            selectorVisibility.set(View.VISIBLE)
            try {
                // The absolute value may arrive as a Long or a Float. A Float is rounded to the
                // nearest whole number, so 12345.6 becomes 12346. Any other type leaves the amount
                // unchanged, and an exception clears it.
                if (salary?.absoluteValue is Long) {
                    salaryAmount.set(BigDecimal.valueOf(salary.absoluteValue as Long).toLong().toString())
                } else if (salary?.absoluteValue is Float) {
                    salaryAmount.set(BigDecimal.valueOf(Math.round(salary.absoluteValue as Float).toLong()).toLong().toString())
                }
            } catch (e: Exception) {
                salaryAmount.set("")
            }
            lacs.set("")
            thousands.set("")
            crores.set("")
        } else {
            // No saved salary: fall back to the site's default currency
            val siteData = getSiteData(activity)
            // Whatever the ISO code, the selector is shown, the amount is cleared and the code
            // becomes the currency. If the site data or its ISO code is null, nothing is set, so
            // the currency stays empty and submit reports the currency error.
            if (siteData != null && siteData.default_currency_details.currency != null) {
                if (siteData.default_currency_details.currency?.iso_code != null) {
                    if (siteData.default_currency_details.currency?.iso_code.equals("INR", true)) {
                        iconVisibility.set(View.GONE)
                        selectorVisibility.set(View.VISIBLE)
                        salaryAmount.set("")
                        currency.set(siteData.default_currency_details.currency?.iso_code)
                    } else {
                        iconVisibility.set(View.GONE)
                        selectorVisibility.set(View.VISIBLE)
                        salaryAmount.set("")
                        currency.set(siteData.default_currency_details.currency?.iso_code)
                    }
                }
            }
        }
    }

    // region Update salary call


    private fun updateSalary() {

        // When offline, this returns before any progress is shown or a request is built.
        if (!activity.isNetworkConnected()) {
            activity.showToastResource(R.string.pls_check_your_internet_connection, false, AlertStatus.FAIL)
             return
        }

        progressVisibility.set(View.VISIBLE)

        val reqBody = UpdateCurrentSalaryReq()
        reqBody.employmentProfileId = profileId

        var salary: Long = 0
        try {
            // The amount stays 0 if parsing throws; onSubmitClick has already rejected amounts
            // that are not positive.
            salary = parseLongSafe(salaryAmount.get())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Ids of the annual and the monthly salary mode
        var modeWithId: SalaryMode
        // The mode id is chosen by a case-sensitive match of the current mode against the annual
        // label; any other value is sent with the monthly id.
        if (salaryMode.get().equals(activity.getString(R.string.annually_cap), false)) {
            modeWithId = SalaryMode("7cad9bf9-222e-11e9-9330-1418775c7275", salaryMode.get())
        } else {
            modeWithId = SalaryMode("69a8f26e-222e-11e9-9330-1418775c7275", salaryMode.get())
        }

        var newSalary: Salary
        newSalary = Salary(currency.get(), salary, false, modeWithId)
        reqBody.salary = newSalary

        // The serialized body is used only for the log line.
        val addAppliedJobReqString = Gson().toJson(reqBody)
        Logger.error("Request", addAppliedJobReqString)

        val app = (MSApplication().getAppFrom(activity))

        // The request runs on the app's scheduler and its results arrive on the main thread, where
        // both callbacks update the observable fields.
        val disposable = app.apiService().updateCurrentSalary(reqBody)
                .subscribeOn(app.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    progressVisibility.set(View.GONE)
                    AnalyticsTrackingUtils.getInstance(activity).sendEvent("UpdateCurrentSalary", TrackingConstants.EventBuilder.build("USER_ENGAGEMENT_UPDATE_CURRENT_SALARY_SCREEN"))
                    Logger.error("Response", result.toString())
                    HomeActivity.busy = true
                    HomeActivity.darkMode = true

                    // lastActionFailed is set to false only when it has never been set, so an
                    // earlier true survives a later success.
                    if (DashboardCardManager.lastActionFailed == null){
                        DashboardCardManager.lastActionFailed = false
                    }
                    MobileVerificationThankYouActivity.start(activity, "", "fromCurrentSalary")
                }) { e ->
                    progressVisibility.set(View.GONE)
                    // A failure marks the last action as failed, reopens the dashboard card and
                    // closes this screen.
                    DashboardCardManager.lastActionFailed = true
                    DashboardCardManager.openCard(activity, verifySalaryModel?.text)
                    activity.finish()
                }
        // Tracking the disposable lets release() cancel a pending request; after release, the safe
        // call skips the add and the request is not tracked.
        disposables?.add(disposable)
    }
    // endregion





}
