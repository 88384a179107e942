/*
 * Lets the user choose a notice period and, when they are serving notice, a last working day, then
 * submits both. A radio-button dialog sets noticePeriod, servingNoticePeriod and noticeDays. The
 * date picker replaces noticeDays with the number of whole days until the chosen date and sets
 * lastWorkingDay. onSubmitClick checks those fields and then calls submitNoticePeriod, which sends
 * them through EmploymentSubmitter. On success it records tracking, finishes the hosting activity
 * and sets static flags on HomeActivity. The context must be an Activity for the dialog, and an
 * UpdateNoticePeriodActivity for the success path, because both are reached by casts.
 */
package app.nationality

import com.google.gson.Gson
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import app.binding.BackgroundObservable
import app.databinding.NoticePeriodDialogBinding
import app.startup.DateUtils
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.utils.setNextArrowRotation
import com.valnenia.seeker.views.view.home.HomeActivity
import com.valnenia.seeker.views.view.home.pendingActions.UpdateNoticePeriodActivity
import employment.EmploymentListener
import employment.EmploymentSubmitter
import okhttp3.ResponseBody
import java.text.ParseException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the observable state that the layout binds to. mContext is cast to Activity in
 * showNoticePeriodDialog and to UpdateNoticePeriodActivity on a successful submit.
 */
class NoticePeriodViewModel(private val mContext: Context) {

    val loadingVisibility = ObservableInt(View.GONE)
    /**
     * Shows the last-working-day input only after the serving-notice radio button is checked.
     */
    val daysVisibility = ObservableInt(View.GONE)

    val noticePeriod = ObservableField("")

    val lastWorkingDay = ObservableField("")

    val greetingText = ObservableField("")

    val noticePeriodError= ObservableField("")

    val lastWorkingDayError = ObservableField("")

    /**
     * Decides whether onSubmitClick requires lastWorkingDay, and is passed as the second argument
     * to submitNotice.
     */
    private val servingNoticePeriod = ObservableBoolean(false)

    private val disposables = CompositeDisposable()

    /**
     * The day count that is submitted. It comes from a fixed radio-button value or from the date
     * picker's difference, and stays 0 if neither has run.
     */
    private val noticeDays = ObservableLong()

    val daysBackground = BackgroundObservable()

    val dateBackground = BackgroundObservable()

    val profileProgress = ObservableField(0f)

    /**
     * Created on the first submit and reused afterwards, while its listener is replaced on every
     * submit.
     */
    private var apiClient : EmploymentSubmitter ?= null


    /**
     * Assigned only inside showNoticePeriodDialog, so reading it before the dialog has been shown
     * throws UninitializedPropertyAccessException.
     */
    lateinit var  dialogBinding: NoticePeriodDialogBinding

    init {

        setDefaultBackgrounds()
        setNextArrowRotation(mContext, profileProgress)

        // profile may be null, and the safe-call chain below then leaves greetingText empty when
        // there is no cached profile or no personal details.
        val profile = Gson().fromJson(
            MonsterPreferences.getInstance(mContext)
                .getStringWithDefault("user_home_profile_data",""), Profile::class.java)

        profile?.personalDetailSection?.personalDetails?.apply {
            greetingText.set(mContext.resources.getString(R.string.hi_add_the_following_information_for_a_better_response_from_a_recruiter,fullName))

        }

    }

    private fun submitNoticePeriod(){
        showProgress()


        if(apiClient == null){
            apiClient = EmploymentSubmitter(mContext)
        }

        // The listener is set in the same chain as submitNotice, so this request reports to the
        // callbacks created here.
        apiClient?.setListener(object : EmploymentListener() {
            override fun onSuccess(responseBody: ResponseBody) {

                AnalyticsTrackingUtils.getInstance(mContext).trackEvent("Job Effective By Covid",true,TrackingConstants.EventGroup.noticePeriodGroup())

                hideProgress()
                refreshPendingActions()
                (mContext as UpdateNoticePeriodActivity).finish()

                // These HomeActivity flags change only on success, never in onError.
                HomeActivity.darkModeSet =true
                HomeActivity.setBusy(true)
                HomeActivity.isLocationChanged = true

            }

            // Nothing is reset on failure, so the chosen values stay and the user can submit
            // again.
            override fun onError(e: Throwable) {
                hideProgress()
                mContext.handleApiError(e)

            }
        })?.submitNotice(
            noticeDays.get(),
            servingNoticePeriod.get(),
            lastWorkingDay.get().toString()
        )



    }



    /**
     * Sends field-level tracking for NOTICE_PERIOD with the profile id read from preferences; the
     * list always holds that one entry.
     */
    private fun refreshPendingActions(){

            val fields = ArrayList<String>()
        fields.add("NOTICE_PERIOD")


        if (fields.size > 0) {
            val profileId: Long = parseLongSafe(MonsterPreferences.getInstance(mContext)
                .getStringWithDefault("profile-id",""))

            AnalyticsTrackingUtils.getInstance(mContext).sendFieldLevelTracking(mContext, profileId, fields)

        }

    }

    private fun setDefaultBackgrounds() {
        daysBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dateBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)

    }

    fun showProgress() {
        loadingVisibility.set(View.VISIBLE)
    }

    fun hideProgress() {
        loadingVisibility.set(View.GONE)
    }

    /**
     * Builds a new Dialog on every call and replaces dialogBinding with a fresh inflation.
     */
    fun showNoticePeriodDialog(view: View){

        val dialog = Dialog(mContext as Activity, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.apply {
            window!!.apply {
                attributes = attributes.apply {
                    gravity = Gravity.CENTER
                    // Clears FLAG_DIM_BEHIND with a bit mask and keeps every other window flag;
                    // the window background is set to a ColorDrawable just below.
                    flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                }
                setBackgroundDrawable(ColorDrawable(0x7000000))
            }


            dialogBinding = NoticePeriodDialogBinding.inflate(LayoutInflater.from(mContext))

            setContentView(dialogBinding.root)

            window?.apply {
                // Runs after setContentView so the dialog spans the full width and wraps its
                // height.
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            }

        }


        // Each selection stores the radio label in noticePeriod and closes the dialog, so the user
        // picks exactly one option per opening.
        dialogBinding
            .noticeSelectionGroup
            .setOnCheckedChangeListener { group, checkedId ->
                val radio = dialog.findViewById<RadioButton>(checkedId)

                noticePeriod.set(radio.text.toString())
                // On this branch noticeDays is left unchanged; showDatePicker sets it once a date
                // is chosen.
                if(checkedId == R.id.servingNoticePeriod){
                    daysVisibility.set(View.VISIBLE)
                    servingNoticePeriod.set(true)

                }else{
                    servingNoticePeriod.set(false)
                    daysVisibility.set(View.GONE)
                    lastWorkingDayError.set("")

                    // Fixed day counts, for example months2 gives 60 and months6 gives 180.
                    // immediateAvailable gives 1, and an id that matches no case leaves noticeDays
                    // unchanged.
                    when(checkedId){
                        R.id.immediateAvailable -> noticeDays.set(1)

                        R.id.days15 -> noticeDays.set(15)

                        R.id.days30 -> noticeDays.set(30)

                        R.id.days45 -> noticeDays.set(45)

                        R.id.months2 -> noticeDays.set(60)

                        R.id.months3 -> noticeDays.set(90)

                        R.id.months6 -> noticeDays.set(180)
                    }


                }
                dialog.dismiss()

            }



        dialog.show()

    }

    /**
     * The picker opens on today's date. The chosen date becomes both the day count and the
     * formatted lastWorkingDay.
     */
    fun showDatePicker(view: View){
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(mContext, DatePickerDialog.OnDateSetListener{
            _, selectedYear, selectedMonth, selectedDay ->
            calendar.set(Calendar.YEAR,selectedYear)
            calendar.set(Calendar.MONTH,selectedMonth)
            calendar.set(Calendar.DAY_OF_MONTH,selectedDay)
            // Setting the time to midnight makes the chosen date line up with the start of today
            // when the two are subtracted.
            calendar.set(Calendar.HOUR_OF_DAY,0)
            calendar.set(Calendar.MINUTE,0)
            calendar.set(Calendar.SECOND,0)
            calendar.set(Calendar.MILLISECOND,0)

            try
            {

                val currentDate = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY,0)
                    set(Calendar.MINUTE,0)
                    set(Calendar.SECOND,0)
                    set(Calendar.MILLISECOND,0)
                }.time

                // Whole days from the start of today until the chosen last working day
                val difference: Long = calendar.timeInMillis - currentDate.time
                // Both sides are at midnight, so rounding absorbs a daylight-saving hour and
                // picking today gives 0.
                val days: Long = Math.round(difference.toDouble() / TimeUnit.DAYS.toMillis(1))

                // Example: picking the date 30 days after today gives a difference of 30 ×
                // 86,400,000 ms, so days is 30.
                noticeDays.set(days)
                // Stored as yyyy-MM-dd, and this string is what submitNotice receives.
                lastWorkingDay.set(DateUtils.formatDate(calendar.time,"yyyy-MM-dd"))


            }catch (ex:ParseException)
            {
                // If formatDate throws, noticeDays has already been updated but lastWorkingDay
                // keeps its earlier value.
                ex.printStackTrace()
            }
        },year,month,day)
        // Setting the minimum one second before now keeps today selectable and blocks every past
        // date.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    /**
     * Checks run in order: a notice period must be chosen first, and only then is a last working
     * day checked.
     */
    fun onSubmitClick(view: View) {

        if (noticePeriod.get().isNullOrEmpty()){
            noticePeriodError.set(mContext.getString(R.string.please_select_notice_period))
            return
        }
        else if (servingNoticePeriod.get() && lastWorkingDay.get().isNullOrEmpty())  {

            // A last working day is required only when serving notice.
            lastWorkingDayError.set(mContext.getString(R.string.please_select_lat_working_day))
            return

        }

        submitNoticePeriod()
    }



    /**
     * Matches the onTextChanged signature so the layout can bind it, though none of its parameters
     * is read.
     */
    fun onDateTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        noticePeriodError.set("")
        dateBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)

    }
    /**
     * Same binding signature; it restores the days input background and ignores its arguments.
     */
    fun onDaysTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        noticePeriodError.set("")
        daysBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        }



    }
