/*
 * Collects a user's feedback through data-bound observable fields, prefilled from a stored
 * profile, and posts it to an API. Construction reads the profile JSON from preferences, fills
 * name, email, mobile and uuid, then builds a dialog whose radio group picks a category label.
 * onSubmitClicked checks the description, and submitFeedback builds a FeedbackModel and subscribes
 * to reportBug. On success it shows a thanks dialog and clears the fields; on failure it hands the
 * error to handleApiError. Pending requests live in a CompositeDisposable that onDestroy disposes,
 * and the context must be an Activity, and a FeedbackActivity for goBack.
 */
package app.feedback

import com.google.gson.Gson
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.databinding.DialogProblemWithSiteBinding
import app.startup.DialogActionListener2
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.feedback.FeedbackModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.home.moredetails.modules.feedback.FeedbackActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * FeedbackDialog - Handles feedback dialog functionality using MVVM pattern
 */
class FeedbackDialog(
    private val context: Context
) : Observable() {
    
    // Observable fields
    val categoryLabel: ObservableField<String> = ObservableField()
    /**
     * Prefilled in init from the stored profile, read by submitFeedback, and cleared after a
     * successful submit.
     */
    val name: ObservableField<String> = ObservableField("")
    val mobile: ObservableField<String> = ObservableField("")
    val email: ObservableField<String> = ObservableField("")
    val details: ObservableField<String> = ObservableField("")
    /**
     * Set only from the profile uuid and sent as seekerUuid; it stays empty when no profile is
     * stored.
     */
    private val seekerUuid: ObservableField<String> = ObservableField("")
    val otherOption: ObservableField<String> = ObservableField("")
    
    // Error fields
    val nameError: ObservableField<String> = ObservableField("")
    /**
     * Each error is cleared by its matching text-change handler; in this class only detailsError
     * is ever given a message, by onSubmitClicked.
     */
    val mobileError: ObservableField<String> = ObservableField("")
    val emailError: ObservableField<String> = ObservableField("")
    val detailsError: ObservableField<String> = ObservableField("")
    /**
     * Receives the checked button's text together with categoryLabel; nothing else in this class
     * reads it.
     */
    private val selectedOption: ObservableField<String> = ObservableField("")
    
    // Background observables
    val categoryBackground = BackgroundObservable()
    /**
     * Every background starts at base_edittext_bg_selector through resetBackgrounds, and a text
     * change in its field puts it back there.
     */
    val nameBackground = BackgroundObservable()
    val mobileBackground = BackgroundObservable()
    val emailBackground = BackgroundObservable()
    val detailsBackground = BackgroundObservable()
    
    // Other fields
    val category: ObservableField<String> = ObservableField("")
    /**
     * VISIBLE while a reportBug request is in flight, set back to GONE by both the success and the
     * error consumer.
     */
    val progressVisibility = ObservableInt(View.GONE)
    
    // Dialog binding and disposables
    lateinit var dialogBinding: DialogProblemWithSiteBinding
    /**
     * Nullable so onDestroy can drop it; submitFeedback adds through ?. so a request started after
     * onDestroy is not tracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Assigned in setupDialog, which init calls, so it exists before any public method runs.
     */
    private lateinit var dialog: Dialog
    
    init {
        resetBackgrounds()
        
        // Get user data from preferences
        val preferences = MonsterPreferences.getInstance(context)
        // The empty default makes Gson return null, so with no stored profile the whole prefill
        // block below is skipped.
        val profile = preferences.getString("user_home_profile_data", "").let {
            Gson().fromJson(it, Profile::class.java)
        }

        profile?.personalDetailSection?.personalDetails?.let { personalDetails ->
            name.set(personalDetails.fullName ?: "")
            
            // Get email
            personalDetails.emails?.takeIf { it.isNotEmpty() }?.let { 
                // Only the first email is used; a null or empty list sets "" through the elvis
                // branch, since let returns Unit whenever it runs.
                email.set(it[0]?.email)
            } ?: email.set("")
            
            // Get mobile
            personalDetails.mobileNumbers?.takeIf { it.isNotEmpty() }?.let { 
                mobile.set(it[0]?.mobileNumber)
            } ?: mobile.set("")
            
            seekerUuid.set(personalDetails.uuid ?: "")
        }
        
        setupDialog()
    }
    
    private fun setupDialog() {
        // The context is cast to Activity, so any other Context throws here during construction.
        dialog = Dialog(context as Activity, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Configure dialog window
        val window = dialog.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(0x07000000))

        // Inflate binding
        dialogBinding = DialogProblemWithSiteBinding.inflate(LayoutInflater.from(context))
        // The inflated binding becomes the content, so views found later through
        // dialog.findViewById come from this layout.
        dialog.setContentView(dialogBinding.root)

        // Applied after setContentView so the dialog spans the full width and sizes its height to
        // the content.
        dialog.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    
    fun showDialog(view: View) {
        // Attached on every show; setting it again replaces the previous listener rather than
        // adding a second one.
        dialogBinding.frequencyGroup.setOnCheckedChangeListener { group, checkedId ->
            onCategoryChecked(group, checkedId)
        }
        dialog.show()
    }
    
    private fun onCategoryChecked(group: RadioGroup, checkedId: Int) {
        // checkedId comes from the radio group, and the button's text becomes both the visible
        // label and selectedOption.
        val radioButton = dialog.findViewById<RadioButton>(checkedId)
        categoryLabel.set(radioButton.text.toString())
        selectedOption.set(radioButton.text.toString())
        otherOption.set("")
        
        categoryBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        dialog.dismiss()
    }

    fun onSubmitClicked(view: View) {
        // Trimming makes whitespace-only text count as empty: "  " trims to "" and sets the error,
        // and no request is sent.
        if (details.get()?.trim().isNullOrEmpty()) {
            // java.util.Observable only notifies after setChanged; the etDetail id tells observers
            // which input failed.
            setChanged()
            notifyObservers(R.id.etDetail)
            detailsError.set(context.getString(R.string.please_enter_description))
            return
        }

        // The analytics event fires only once the description has passed the check.
        AnalyticsTrackingUtils.getInstance(context)
            .trackFirebaseSelectContent("ACCOUNT_SCREEN", "feedback", "submit")
        submitFeedback()
    }

    /**
     * Bound to the description's text changes, so typing removes the error shown by
     * onSubmitClicked.
     */
    fun onDescriptionTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        detailsError.set("")
        detailsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onEmailTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        emailError.set("")
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onNameTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        nameError.set("")
        nameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onMobileTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        mobileError.set("")
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onBackClicked(view: View) {
        goBack()
    }
    
    fun onDestroy() {
        // Disposes first so pending callbacks cannot fire, then drops the container.
        disposeSubscriptions()
        disposables = null
    }
    
    private fun submitFeedback() {
        progressVisibility.set(View.VISIBLE)
        // When the site data is null the mobile country code keeps whatever default FeedbackModel
        // gives it.
        val site = getSiteData(context)
        val app = MSApplication().getAppFrom(context)
        val apiService = app.getApiService()
        val feedbackModel = FeedbackModel()
        
        feedbackModel.category = category.get()
        feedbackModel.name = name.get().toString()
        feedbackModel.seekerUuid = seekerUuid.get().toString()
        // Fixed for every request this class sends.
        feedbackModel.mainCategory = "feedback"
        site?.let {
            feedbackModel.mobile.countryCode =
                site.default_country_details.call_prefix.toString()
        }
        feedbackModel.mobile.mobileNumber = mobile.get().toString()
        feedbackModel.email = email.get().toString()
        feedbackModel.details = details.get().toString()

        // The request runs on the app's scheduler, and results come back on the main thread so the
        // consumers can update bound fields and show dialogs.
        val feedbackObserver = apiService.reportBug(feedbackModel)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())

        val subscribe = feedbackObserver.subscribe(
            Consumer { apiResponse ->
                progressVisibility.set(View.GONE)

                AnalyticsTrackingUtils.getInstance(context).sendEvent(
                    "SubmitFeedback",
                    TrackingConstants.EventBuilder.buildEvent(
                        "FEEDBACK_SCREEN",
                        feedbackModel
                    )
                )
                
                // The thanks dialog opens before the fields are cleared; selectedOption and
                // otherOption are not cleared here.
                showThanksDialog()

                categoryLabel.set("")
                name.set("")
                mobile.set("")
                email.set("")
                details.set("")
            },
            Consumer { throwable ->
                progressVisibility.set(View.GONE)
                // The progress indicator is hidden first, and the entered values stay so the user
                // can retry.
                handleApiError(context, throwable)
            }
        )

        // Tracked so onDestroy can cancel a request that is still running.
        disposables?.add(subscribe)
    }
    
    private fun resetBackgrounds() {
        categoryBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        nameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        mobileBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        detailsBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }
    
    private fun showThanksDialog() {
        DialogHelper.showFeedbackAlertDialog(
            context,
            context.getString(R.string.thanks_for_submitting_your_review),
            context.getString(R.string.done),
            false,
            object : DialogActionListener2 {
                // "Done" only closes the alert and leaves the activity open.
                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: DialogInterface) {
                    // The negative action also finishes the hosting activity, which again requires
                    // the context to be an Activity.
                    dialog.dismiss()
                    (context as Activity).finish()
                }
            }
        )
    }
    
    private fun disposeSubscriptions() {
        disposables?.let {
            // Checked so a container that is already disposed is not disposed twice.
            if (!it.isDisposed()) {
                it.dispose()
            }
        }
    }
    
    /**
     * Casts the context to FeedbackActivity, so this works only when that activity hosts the
     * dialog.
     */
    fun goBack() {
        (context as FeedbackActivity).checkPermission()
    }
}
