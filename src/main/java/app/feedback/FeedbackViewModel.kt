/*
 * Drives the feedback form. It fills in the name, email, mobile number and a uuid from a profile
 * JSON kept in preferences, lets the user pick an issue type from a radio-button dialog, checks
 * the fields in a fixed order and posts the report. Each field has a value, an error text and a
 * background observable that the layout binds. The text-changed handlers clear a field's error as
 * soon as it is edited. The dialog and its binding are built once in init, so showIssueDialog and
 * onIssueSelected rely on construction having finished.
 */
package app.feedback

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
import android.widget.TextView
import androidx.databinding.ObservableField
import com.google.gson.Gson
import app.databinding.DialogProblemWithSiteBinding
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.feedback.FeedbackModel
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils.TrackerProvider
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.getSiteData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isValidEmail
import com.valnenia.seeker.views.utils.isValidPhone
import com.valnenia.seeker.views.view.home.moredetails.modules.feedback.FeedbackActivity
import app.startup.DialogActionListener2
import app.binding.BackgroundObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * Extends java.util.Observable so that observers can be told, through notifyObservers with a view
 * id, which input failed validation.
 */
class FeedbackViewModel(private val context: Context) : Observable() {

    lateinit var dialogBinding: DialogProblemWithSiteBinding
    private lateinit var dialog: Dialog

    /**
     * Nullable so onDestroy can release it; every later use goes through a safe call.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val issueType: ObservableField<String> = ObservableField()
    val name: ObservableField<String> = ObservableField("")
    val mobileNumber: ObservableField<String> = ObservableField("")
    val email: ObservableField<String> = ObservableField("")
    val details: ObservableField<String> = ObservableField("")
    private val seekerUuid: ObservableField<String> = ObservableField("")
    val issueError: ObservableField<String> = ObservableField("")
    val nameError: ObservableField<String> = ObservableField("")
    val contactError: ObservableField<String> = ObservableField("")
    val emailError: ObservableField<String> = ObservableField("")
    val detailError: ObservableField<String> = ObservableField("")
    private val selectedIssue: ObservableField<String> = ObservableField("")

    val issueBackground = BackgroundObservable()
    val nameBackground = BackgroundObservable()
    val contactBackground = BackgroundObservable()
    val emailBackground = BackgroundObservable()
    val detailBackground = BackgroundObservable()

    init {
        setBackgrounds()

        val sharedPreferences: MonsterPreferences =
            MonsterPreferences.getPreferences(context)

        val userHomeProfRes: Profile? =
            Gson().fromJson(sharedPreferences.getSavedData("user_home_profile_data", ""),Profile::class.java)

        // If no profile was saved, or any link in this chain is null, the block is skipped and
        // every field keeps its empty initial value.
        userHomeProfRes?.personalDetailSection?.personalDetails?.let { userProfile ->

            userProfile.fullName?.let {
                name.set(
                    it
                )
            } ?: name.set("")

            // Only the first email is used. An empty or null list sets an empty string, but a null
            // entry or null address at index 0 sets null, which validation treats as empty.
            userProfile.emails?.let {
                if (it.isNotEmpty())
                    email.set(
                        it[0]?.email
                    )
                else
                    email.set("")
            }
                ?: email.set("")

            // Same rule as email: only the first mobile number is taken.
            userProfile.mobileNumbers?.let {
                if (it.isNotEmpty())
                    mobileNumber.set(
                        it[0]?.mobileNumber
                    )
                else
                    mobileNumber.set("")
            }
                ?: mobileNumber.set("")
            seekerUuid.set(userProfile.uuid ?: "")
        }
      // setupDialog runs last and casts context to Activity, so this view model must be built with
      // an Activity context.
      setupDialog()
    }

// This function handles the logic to subit feedback
    private fun submitFeedback() {
        val data = getSiteData(context)
        val app = MSApplication().getAppFrom(context)
        val apiService = app.apiService()
        // onSubmitClick calls this only after validation, so issue type, name, mobile, email and
        // details are non-empty here. seekerUuid is still empty when no profile was saved.
        val feedback = FeedbackModel().apply {
            category = issueType.get().toString()
            name = this@FeedbackViewModel.name.get().toString()
            seekerUuid = this@FeedbackViewModel.seekerUuid.get().toString()
            mainCategory = "feedback"

            // When getSiteData returns null, the country code is not assigned here.
            data?.let {
                mobile.countryCode =
                    data.default_country_details.call_prefix.toString()
            }
            mobile.mobileNumber =
                this@FeedbackViewModel.mobileNumber.get().toString()
            email = this@FeedbackViewModel.email.get().toString()
            details = this@FeedbackViewModel.details.get().toString()
        }

        // The request runs on the application's scheduler and results arrive on the main thread,
        // because both callbacks touch dialogs and bound fields.
        val disposable = apiService.reportBug(feedback)
            .subscribeOn(app.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val builder = TrackingConstants.EventBuilder
                    val eventBuilder = builder.forScreen(
                        "FEEDBACK_SCREEN",
                        feedback
                    )
                    TrackerProvider.get(context)
                        .trackScreenEvent("SubmitFeedback", eventBuilder)

                    // The thank-you dialog opens before the fields are cleared. Once cleared, the
                    // form must be filled again before another submit passes validation.
                    showThankYou()
                    issueType.set("")
                    name.set("")
                    mobileNumber.set("")
                    email.set("")
                    details.set("")
                },
                { throwable ->
                    context.handleApiError(throwable)
                }
            )
        // Keeping the subscription lets onDestroy cancel a request that is still running.
        disposables?.add(disposable)
    }


    /**
     * Gives every field the same selector drawable; each text-changed handler and onIssueSelected
     * restores this drawable for its own field.
     */
    private fun setBackgrounds() {
        issueBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        nameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        contactBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
        detailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    /**
     * One button only dismisses the dialog and leaves the user on the form. The other also
     * finishes the activity, which needs context to be an Activity.
     */
    private fun showThankYou() {

        DialogHelper.showFeedbackAlertDialog(
            context,
            context.getString(R.string.thanks_for_submitting_your_review),
            context.getString(R.string.done), false,
            object : DialogActionListener2 {

                override fun onNegativeClick(dialog: DialogInterface) {
                    dialog.dismiss()
                    (context as Activity).finish()
                }

                override fun onPositiveClick(dialog: DialogInterface) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * The arguments follow TextWatcher.onTextChanged and go unused: any edit clears the error and
     * restores the default background. The other three handlers below do the same for their
     * fields.
     */
    fun onDetailTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        detailError.set("")
        detailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onEmailTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        emailError.set("")
        emailBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onNameTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        nameError.set("")
        nameBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onContactTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        contactError.set("")
        contactBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun onCloseClick(view: View) {
        closeActivity()
    }

    /**
     * Disposing stops the callbacks of a reportBug request still running, so they do not fire on a
     * destroyed screen.
     */
    private fun disposeRequests() {
        disposables?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    fun onDestroy() {
        disposeRequests()
        // Because of this, a second onDestroy call finds nothing to dispose.
        disposables = null
    }

    /**
     * Closing goes through FeedbackActivity.checkPermission instead of finishing directly, so
     * context must be a FeedbackActivity.
     */
    fun closeActivity() {
        (context as FeedbackActivity).checkPermission()
    }

    /**
     * Builds the issue-type dialog once: no title bar, centred, full width and as tall as its
     * content.
     */
    private fun setupDialog() {

        dialog = Dialog(context as Activity, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.run {
            val params = this.attributes
            params.gravity = Gravity.CENTER
            // The bitwise AND keeps the dim-behind bit only if it was already set and clears every
            // other existing window flag.
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND
            this.attributes = params
            this.setBackgroundDrawable(ColorDrawable(0x07000000))
        }

        // The dialog's content is this binding's root, so frequencyGroup and tvTitle are found
        // inside it.
        dialogBinding = DialogProblemWithSiteBinding.inflate(
            LayoutInflater.from(context)
        )
        dialog.setContentView(dialogBinding.root)
        dialog.findViewById<TextView>(R.id.tvTitle).text =
            context.getString(R.string.type_of_issue)
        dialog.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    fun showIssueDialog(view: View) {

        // The listener is set again on every show; each call replaces the previous listener
        // instead of adding another.
        dialogBinding.frequencyGroup.setOnCheckedChangeListener { group, checkedId ->
            onIssueSelected(group, checkedId)
        }

        dialog.show()
    }

    /**
     * Copies the chosen button's label into issueType, which both validation and the request read,
     * then closes the dialog.
     */
    private fun onIssueSelected(group: RadioGroup, checkedId: Int) {
        //GET
        val selected = dialog.findViewById<View>(checkedId) as RadioButton
        issueType.set(selected.text.toString())
        selectedIssue.set(selected.text.toString())

        //RESET
        issueError.set("")
        issueBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)

        //DISMISS
        dialog.dismiss()
    }


    /**
     * The checks run in a fixed order and stop at the first failure, so each tap shows one error.
     * For example, with an empty name and a bad email, only nameError is set.
     */
    fun onSubmitClick(view: View) {

        val validationCheck = when {
            issueType.get().isNullOrEmpty() -> {
                // setChanged must come first, or Observable skips the notification. The view id
                // tells observers which input failed.
                setChanged()
                notifyObservers(R.id.etProblem)
                issueError.set(context.getString(R.string.please_select_issues))
                false
            }
            name.get().isNullOrEmpty() -> {
                nameError.set(context.getString(R.string.please_enter_name))
                false
            }
            mobileNumber.get().isNullOrEmpty() -> {
                contactError.set(context.getString(R.string.please_enter_contact_number))
                false
            }
            // isValidPhone only sees a non-empty number, because the branch above catches empty
            // input.
            !isValidPhone(mobileNumber.get().toString()) -> {
                contactError.set(context.getString(R.string.please_enter_valid_contact_number))
                false
            }
            email.get().isNullOrEmpty() -> {
                emailError.set(context.getString(R.string.please_enter_email_addres))
                false
            }
            !isValidEmail(email.get().toString()) -> {
                emailError.set(context.getString(R.string.please_enter_valid_email_feedback))
                false
            }
            // Details are trimmed first, so text made only of spaces fails. The other fields are
            // checked untrimmed.
            details.get()?.trim().isNullOrEmpty() -> {
                setChanged()
                notifyObservers(R.id.etDetail)
                detailError.set(context.getString(R.string.please_enter_description))
                false
            }
            else -> true
        }

        // The analytics event is sent before the request, so it counts every submit that passed
        // validation, whatever the request's outcome.
        if (validationCheck) {

            //Event tracking
            TrackerProvider.get(context).trackFirebaseSelectContent(
                "ACCOUNT_SCREEN",
                "feedback",
                "submit"
            )

            submitFeedback()
        }
    }
}
