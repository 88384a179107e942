/*
 * View model for a notice-period card. On construction it builds a radio-button dialog, sets
 * default field backgrounds, and fills its observable fields from the optional model. Choosing a
 * radio option in the dialog sets the label, the serving flag and the day count. When the user is
 * serving notice, the date picker supplies the day count and the last-working-day text instead.
 * onSubmit checks the fields and then sends the serving flag, the day count and the reformatted
 * date. release cancels the pending request.
 */
package app.dashboard.cards

import app.config2.SessionStore
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import app.binding.BackgroundObservable
import app.databinding.NoticePeriodDialogBinding
import app.startup.DateUtils
import app.startup.Logger
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateVerifySalaryModel
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodReq
import com.valnenia.seeker.views.model.profiebuilding.NoticePeriodUpdateReq
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.common.userEngagement.MobileVerificationThankYouActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody
import java.text.ParseException
import java.util.Calendar
import java.util.Observable
import java.util.concurrent.TimeUnit

class NoticePeriodViewModel(
    val activity: Activity,
    val model: UpdateVerifySalaryModel?,
    private val profileId: Long
) : Observable() {

    /**
     * Shown while a submit or reminder request is running. Every outcome of either request hides
     * it again.
     */
    val progressVisibility = ObservableInt(View.GONE)

    /**
     * An empty string means there is no error. onSubmit fills it when no option is selected, and
     * onNoticePeriodTextChanged clears it.
     */
    val noticePeriodError = ObservableField<String?>("")

    val noticePeriodBg = BackgroundObservable()

    /**
     * Holds the label of the chosen option. onSubmit treats an empty value as "nothing selected".
     */
    val selectedNoticePeriod = ObservableField<String>("")

    val noticeDaysValue = ObservableField<Float>(0F)

    val submitVisibility = ObservableInt(View.VISIBLE)

    /**
     * Also works as a flag. onSubmit requires a last working day only while this is VISIBLE.
     */
    val lastWorkingDayVisibility = ObservableInt(View.GONE)

    val lastWorkingDayError = ObservableField<String?>("")

    val lastWorkingDayBg = BackgroundObservable()

    val lastWorkingDayText = ObservableField<String?>("")
    /**
     * This is the serving value that submitNoticePeriod puts in the request.
     */
    private val servingFlag = ObservableBoolean(false)
    /**
     * Raw values copied from the model's first entry. They stay null when the model lacks them.
     */
    private var noticeDays: Int? = null
    /**
     * The day count that gets submitted. It is set from a fixed radio count, from the model, or
     * from the number of days between today and the picked date.
     */
    private val noticeDaysField = ObservableLong()
    private var serving: Boolean? = null
    private var lastWorkingDay: String? = null
    private lateinit var dialog: Dialog
    /**
     * Nullable because release sets it to null. After that, new subscriptions are no longer
     * tracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    lateinit var dialogBinding: NoticePeriodDialogBinding

    /**
     * setupDialog must run first so that dialog and dialogBinding exist before any handler uses
     * them. populateFromModel runs last so its values replace the defaults.
     */
    init {
        this.setupDialog()
        this.setDefaultBackgrounds()
        this.populateFromModel()
    }

    private fun setDefaultBackgrounds() {
        noticePeriodBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        lastWorkingDayBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Disposing cancels any request still in flight, so its callbacks will not touch the finished
     * activity. An already disposed container is skipped.
     */
    private fun disposeSubscriptions() {
        disposables?.takeIf {
            !it.isDisposed
        }?.let {
            it.dispose()
        }
    }

    /**
     * Reads the three current fields and converts the date from display form to ISO form, for
     * example "05 Mar, 2025" becomes "2025-03-05". It then calls the API and reacts to the result.
     */
    private fun submitNoticePeriod() {
        val req = NoticePeriodUpdateReq()

        val noticeDays: Long = this.noticeDaysField.get()
        val servingFlag: Boolean = this.servingFlag.get()
        // A null date text is passed on as an empty string.
        val lastWorkingDay: String = this.lastWorkingDayText.get() ?: ""

        val lwd: String? = DateUtils.reformatDate(lastWorkingDay, "dd MMM, yyyy", "yyyy-MM-dd")

        req.noticePeriod = NoticePeriodReq(noticeDays, servingFlag, lwd)

        val gson = Gson()
        val stringRequest = gson.toJson(req);
        Logger.error("Request", stringRequest);

        val application = MSApplication().fromContext(activity)
        // The call runs on the application's scheduler, and the results arrive on the main thread,
        // where the observable fields and the activity can be updated.
        val observable = application.getApiService().updateNoticePeriod(req).subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread());
        val onSuccess = fun(apiResponse: ResponseBody) {
            progressVisibility.set(View.GONE)
            AnalyticsTrackingUtils.getInstance(activity).trackEvent(
                "UpdateNoticePeriod",
                TrackingConstants.getEventProperties("USER_ENGAGEMENT_UPDATE_NOTICE_PERIOD_SCREEN")
            )
            HomeActivity.setBusy(true)
            HomeActivity.setDarkMode(true)
            // A value already recorded, including true, is kept. Only null becomes false.
            if (DashboardCardManager.lastActionFailed == null) {
                DashboardCardManager.lastActionFailed = false
            }
            // On success the flow continues to the thank-you screen, tagged with the
            // "fromNoticePeriod" source.
            MobileVerificationThankYouActivity.start(activity, "", "fromNoticePeriod")
        }

        // On failure the failure is recorded, the card for this model's text is opened again, and
        // this activity finishes.
        val onError = fun(error: Throwable) {
            progressVisibility.set(View.GONE)
            DashboardCardManager.lastActionFailed = true
            DashboardCardManager.openCard(activity, model?.text)
            activity.finish()
        }

        val successConsumer = Consumer<ResponseBody> {
            onSuccess(it)
        }
        val errorConsumer = Consumer<Throwable> {
            onError(it)
        }
        val disposable: Disposable = observable.subscribe(successConsumer, errorConsumer)

        // The subscription is added so release can cancel it. If release has already run, the
        // subscription is not added.
        disposables?.add(disposable)

    }

    /**
     * Checks only the button whose id equals rId and unchecks the other seven. An id outside the
     * list leaves all eight unchecked.
     */
    private fun selectRadio(rId: Int, dialog: Dialog) {
        val ids = intArrayOf(
            R.id.servingNoticePeriod,
            R.id.immediateAvailable,
            R.id.days15,
            R.id.days30,
            R.id.days45,
            R.id.months2,
            R.id.months3,
            R.id.months6
        )
        for (id in ids) {
            val radio = dialog.findViewById<RadioButton>(id)
            radio.isChecked = id == rId
        }
    }

    private fun setupDialog() {

        // The dialog is created once here and reused every time showNoticePeriodDialog opens it.
        dialog = Dialog(activity, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window
        val params = window!!.attributes

        params.gravity = Gravity.CENTER
        // The AND with the inverted mask clears only the dim-behind bit and keeps every other
        // window flag.
        params.flags = params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = params
        // Almost fully transparent background behind the dialog content
        window.setBackgroundDrawable(ColorDrawable(0x07000000))

        dialogBinding = NoticePeriodDialogBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(dialogBinding.root)
        // The dialog takes the full width and only as much height as its content needs.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun onRadioChanged(group: RadioGroup, checkedId: Int) {

        // The button is looked up in the dialog by the checked id, and its visible text becomes
        // the label.
        val rdAtBottom = dialog.findViewById<RadioButton>(checkedId)
        this.selectedNoticePeriod.set(rdAtBottom.text.toString())

        // Choosing "serving" shows the date field but leaves the day count alone. The count then
        // comes from the date picker.
        if (checkedId == R.id.servingNoticePeriod) {
            this.lastWorkingDayVisibility.set(View.VISIBLE)
            this.servingFlag.set(true)
        } else {
            this.lastWorkingDayVisibility.set(View.GONE)
            this.lastWorkingDayError.set("")
            this.servingFlag.set(false)

            // Fixed counts: immediate is 1, then 15, 30, 45, 60, 90 and 180 days. Any other id
            // keeps the previous count.
            when (checkedId) {
                R.id.immediateAvailable -> noticeDaysField.set(1L)
                R.id.days15 -> noticeDaysField.set(15L)
                R.id.days30 -> noticeDaysField.set(30L)
                R.id.days45 -> noticeDaysField.set(45L)
                R.id.months2 -> noticeDaysField.set(60L)
                R.id.months3 -> noticeDaysField.set(90L)
                R.id.months6 -> noticeDaysField.set(180L)
            }
        }
        // Any change of selection closes the dialog.
        dialog.dismiss()
    }

    /**
     * Both dates are taken at the start of their day, so the count is in whole calendar days:
     * today gives 0 and tomorrow 1. Rounding absorbs daylight-saving shifts.
     */
    private fun onDateSet(calendar: Calendar, view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The month is zero-based, as the DatePicker delivers it. This mutates the calendar
        // created in showDatePicker.
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0)

        val todayCal = Calendar.getInstance()
        todayCal.set(todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH), todayCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        val today = todayCal.time
        try {
            val diffInMillis = calendar.time.time - today.time
            // For example, a date 10 days ahead differs by about 864,000,000 ms. That is 10.0
            // days, which rounds to 10.
            val diffInDays = Math.round(diffInMillis / TimeUnit.DAYS.toMillis(1).toDouble())
            // This replaces any count set earlier by a radio option.
            noticeDaysField.set(diffInDays)
            lastWorkingDayText.set(DateUtils.formatDate(calendar.time, "dd MMM, yyyy"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    /**
     * Editing the field removes its error and restores the default background. The callback
     * arguments are not used.
     */
    fun onNoticePeriodTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        noticePeriodError.set("")
        noticePeriodBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Call this when the screen goes away. Afterwards no further subscriptions are tracked.
     */
    fun release() {
        disposeSubscriptions()
        disposables = null
    }

    /**
     * Returns early when the model or its data is null. Only the first entry is read, so the data
     * is expected to be non-empty.
     */
    fun populateFromModel() {
        val data = model?.data ?: return
        if (data[0].noticePeriod?.days != null)
            this.noticeDays = data[0].noticePeriod?.days
        if (data[0].noticePeriod?.serving != null)
            this.serving = data[0].noticePeriod?.serving
        if (data[0].noticePeriod?.lastWorkingDay != null)
            this.lastWorkingDay = data[0].noticePeriod?.lastWorkingDay
        if (null != this.noticeDays) {
            // When days are present, serving must be too, because the value is unwrapped with !!.
            servingFlag.set(this.serving!!)

            // A count of zero is always labelled as serving notice. The date field is shown only
            // if the serving flag is also set.
            if (noticeDays == 0) {
                noticeDaysField.set(this.noticeDays!!.toLong())
                if (servingFlag.get()) {
                    this.lastWorkingDayVisibility.set(View.VISIBLE)
                    // Converts the stored ISO date to display form, the reverse of what
                    // submitNoticePeriod does.
                    lastWorkingDayText.set(DateUtils.reformatDate(lastWorkingDay, "yyyy-MM-dd", "dd MMM, yyyy"))
                } else {
                    this.lastWorkingDayVisibility.set(View.GONE)
                }
                this.selectedNoticePeriod.set(this.activity.getString(R.string.serving_notice_period))
            } else if (servingFlag.get()) {
                noticeDaysField.set(this.noticeDays!!.toLong())
                this.lastWorkingDayVisibility.set(View.VISIBLE)
                lastWorkingDayText.set(DateUtils.reformatDate(lastWorkingDay, "yyyy-MM-dd", "dd MMM, yyyy"))
                this.selectedNoticePeriod.set(this.activity.getString(R.string.serving_notice_period))
            } else {
                this.lastWorkingDayVisibility.set(View.GONE)
                noticeDaysField.set(this.noticeDays!!.toLong())

                // Counts not listed here leave the label unchanged, which is empty at first.
                // onSubmit will then ask for a selection.
                when (noticeDays) {
                    1 -> selectedNoticePeriod.set(this.activity.getString(R.string.immediately_available))
                    // A count of 14 gets the 15-day label, but noticeDaysField keeps the value 14.
                    15, 14 -> selectedNoticePeriod.set(this.activity.getString(R.string.days15))
                    30 -> selectedNoticePeriod.set(this.activity.getString(R.string.days30))
                    45 -> selectedNoticePeriod.set(this.activity.getString(R.string.days45))
                    60 -> selectedNoticePeriod.set(this.activity.getString(R.string.Month2))
                    90 -> selectedNoticePeriod.set(this.activity.getString(R.string.Month3))
                    180 -> selectedNoticePeriod.set(this.activity.getString(R.string.Month6))
                }
            }
        }
    }

    /**
     * Clears the last-working-day error and background in the same way as the notice field.
     */
    fun onLastWorkingDayTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        lastWorkingDayError.set("")
        lastWorkingDayBg.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * Preselects the radio that matches the current state. Serving takes priority over the day
     * count. A count without a fixed option, such as 14, preselects nothing.
     */
    fun showNoticePeriodDialog(view: View) {
        val servingNotice = this.servingFlag.get()
        if (servingNotice) {
            selectRadio(R.id.servingNoticePeriod, dialog)
        } else {
            val noticeDay = this.noticeDaysField.get()

            when (noticeDay) {
                1L -> selectRadio(R.id.immediateAvailable, dialog)
                15L -> selectRadio(R.id.days15, dialog)
                30L -> selectRadio(R.id.days30, dialog)
                45L -> selectRadio(R.id.days45, dialog)
                60L -> selectRadio(R.id.months2, dialog)
                90L -> selectRadio(R.id.months3, dialog)
                180L -> selectRadio(R.id.months6, dialog)
            }
        }

        // The listener is attached before show, so taps made in the open dialog reach
        // onRadioChanged.
        dialogBinding.noticeSelectionGroup.setOnCheckedChangeListener { group, checkedId ->
            onRadioChanged(group, checkedId)
        }

        dialog.show()
    }

    /**
     * Schedules a reminder with the model's text and type. Both outcomes hide the progress, reopen
     * the card and finish the activity. Only success records the tracking event.
     */
    fun onRemindLater(view: View) {
        progressVisibility.set(View.VISIBLE)
        DashboardCardManager.onCtaClicked(activity, model?.text, "Remind me later")
        ProfileVerificationHelper.scheduleReminder(activity, object : ReminderCallback {
            override fun onSuccess(response: Any?) {
                progressVisibility.set(View.GONE)
                AnalyticsTrackingUtils.getInstance(activity).trackEvent(
                    "RemindMeLaterUpdateNoticePeriod",
                    TrackingConstants.getEventProperties("USER_ENGAGEMENT_UPDATE_NOTICE_PERIOD_SCREEN")
                )
                DashboardCardManager.openCard(activity, model?.text)
                activity.finish()
            }

            override fun onError(t: Throwable) {
                progressVisibility.set(View.GONE)
                DashboardCardManager.openCard(activity, model?.text)
                activity.finish()
            }

        }, model?.text, model?.type)
    }

    /**
     * A missing label sets the notice error. Otherwise, a visible date field with a null or empty
     * date sets the date error. The request is sent only when both checks pass and the network is
     * connected. When offline, a failure toast is shown and nothing is sent.
     */
    fun onSubmit(view: View) {
        var semantic = true
        if (this.selectedNoticePeriod.get().isNullOrEmpty()) {
            semantic = false
            noticePeriodError.set(activity.getString(R.string.please_select_notice_period))
        } else {
            if (this.lastWorkingDayVisibility.get() == View.VISIBLE) {
                if (null == this.lastWorkingDayText.get() || this.lastWorkingDayText.get()!!.isEmpty()) {
                    semantic = false
                    this.lastWorkingDayError.set(activity.getString(R.string.please_select_lat_working_day))
                }
            }
        }
        if (semantic) {
            if (isNetworkConnected(activity)) {
                submitNoticePeriod()
            } else {
                activity.showToastMessage(
                    activity.getString(R.string.pls_check_your_internet_connection),
                    true, SessionStore.AlertStatus.FAIL
                )
            }
        }
    }

    /**
     * The picker opens on today. Its latest selectable date is one year ahead, one day earlier in
     * the month.
     */
    fun showDatePicker(view: View) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            activity, DatePickerDialog.OnDateSetListener
            { view, year, monthOfYear, dayOfMonth ->
                onDateSet(calendar, view, year, monthOfYear, dayOfMonth)
            }, year, month, day
        )
        val calendarMax = Calendar.getInstance()
        calendarMax.set(Calendar.MONTH, month)
        // On day 1 this sets day 0. The lenient Calendar rolls that back to the last day of the
        // previous month, still in the following year.
        calendarMax.set(Calendar.DAY_OF_MONTH, day - 1)
        calendarMax.set(Calendar.YEAR, year + 1)
        datePickerDialog.datePicker.maxDate = calendarMax.timeInMillis
        // Setting the minimum one second before now keeps today selectable while earlier dates are
        // blocked, so the computed day count is never negative.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }
}
