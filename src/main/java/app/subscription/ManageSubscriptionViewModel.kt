/*
 * Holds the state and handlers behind a manage-subscription settings screen, driving the bound
 * views through ObservableBoolean toggles, ObservableInt visibilities and the binding directly.
 * loadPreferences fetches the saved email preferences and copies each field into the toggles;
 * switch handlers update the toggles and log analytics; onSaveClick copies the toggles back into
 * an EmailPreferenceModel and sends it. Both requests run on the app scheduler, report on the main
 * thread, and are added to the shared CompositeDisposable so the owner can dispose them.
 * Deactivation is separate: a switch, a checkbox-style toggle and a radio group decide which
 * deactivation activity opens.
 */
package app.subscription

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import app.config2.SessionStore
import app.databinding.SettingsBinding3 as SettingsBinding

import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.managesubscription.EmailPreferenceModel
import com.valnenia.seeker.views.utils.AnalyticsHelper
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.moredetails.modules.deactivate.DeActivateActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.deactivateAccount.DeActivateAccountActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Several methods cast context to Activity, so these paths throw ClassCastException unless the
 * context is an Activity.
 */
class ManageSubscriptionViewModel(private var context: Context, private var binding: SettingsBinding) {

    private val selectedOptions = ArrayList<String>()
    /**
     * Set by onRadioOptionChanged to 1 when the deActivateRadio option is chosen and to 2
     * otherwise; starts at 1.
     */
    private var deactivateOption = 1

    /**
     * Nullable, and every add goes through ?., so setting it to null means later requests are no
     * longer tracked.
     */
    var disposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Switched to VISIBLE by showLoading before each request and back to GONE on both success and
     * error.
     */
    val progressVisibility = ObservableInt(View.GONE)
    val formVisibility = ObservableInt(View.GONE)
    val optionsVisibility = ObservableInt(View.VISIBLE)

    // --- Observable booleans ---
    val recommendedJobs = ObservableBoolean(false)
    /**
     * All toggles start false and stay so until loadPreferences succeeds, so a save before that
     * sends every preference as off.
     */
    val jobAlert = ObservableBoolean(false)
    val applicationStatus = ObservableBoolean(false)
    val profileViews = ObservableBoolean(false)
    val improveProfileStrength = ObservableBoolean(false)
    val recruiterCommunications = ObservableBoolean(false)
    val promotionsAndSpecialOffers = ObservableBoolean(false)
    val careerAdviceAndTips = ObservableBoolean(false)
    val whatsappStatus = ObservableBoolean(false)
    /**
     * While false, onDeactivateAccountChecked refuses to let the switch turn on.
     */
    val deactivateAccountAllowed = ObservableBoolean(false)
    val deactivateSelected = ObservableBoolean(false)

    /**
     * Cleared after each successful save.
     */
    var pendingMessage = ""

    fun onJobAlertChecked(view: CompoundButton, isChecked: Boolean) {
        jobAlert.set(isChecked)
        trackToggle("jobAlert", isChecked)
    }

    /**
     * Logs twice: the generic toggle event through trackToggle, plus a SaveManageSubscription
     * event carrying the new state.
     */
    fun onDeactivateChecked(view: CompoundButton, isChecked: Boolean) {
        deactivateSelected.set(isChecked)
        trackToggle("Deactive", isChecked)
        AnalyticsTrackingUtils.getInstance(context)
            .sendEvent(
                "SaveManageSubscription",
                AnalyticsHelper.AnalyticsKeys.buildToggleMap("MANAGE_SUBSCRIPTION_SCREEN", deactivateSelected.get())
            );
    }

    /**
     * Unlike the other preference switches, this one logs no analytics.
     */
    fun onWhatsappChecked(view: CompoundButton, isChecked: Boolean) {
        whatsappStatus.set(isChecked)
    }

    fun onRecommendedJobsChecked(view: CompoundButton, isChecked: Boolean) {
        recommendedJobs.set(isChecked)
        trackToggle("recommendedJobs", isChecked)
    }

    fun onApplicationStatusChecked(view: CompoundButton, isChecked: Boolean) {
        applicationStatus.set(isChecked)
        trackToggle("applicationStatus", isChecked)
    }

    fun onProfileViewsChecked(view: CompoundButton, isChecked: Boolean) {
        profileViews.set(isChecked)
        trackToggle("profileViews", isChecked)
    }

    fun onImproveProfileChecked(view: CompoundButton, isChecked: Boolean) {
        improveProfileStrength.set(isChecked)
        trackToggle("improveProfileStrength", isChecked)
    }
    fun onRecruiterCommunicationsChecked(view: CompoundButton, isChecked: Boolean) {
        recruiterCommunications.set(isChecked)
        trackToggle("recruiterCommunications", isChecked)
    }

    fun onPromotionsChecked(view: CompoundButton, isChecked: Boolean) {
        promotionsAndSpecialOffers.set(isChecked)
        trackToggle("promotionsAndSpecialOffers", isChecked)
    }

    fun onCareerAdviceChecked(view: CompoundButton, isChecked: Boolean) {
        careerAdviceAndTips.set(isChecked)
        trackToggle("careerAdviceAndTips", isChecked)
    }

    // Track user toggle actions
    private fun trackToggle(optionName: String, isChecked: Boolean) {
        // The event name is the option name plus a suffix, e.g. "jobAlert" turned on gives
        // "jobAlert_Toggle_On".
        if (isChecked) {
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "settings_screen",
                "manage_subscription",
                "${optionName}_Toggle_On"
            )
        } else {
            // Off events are skipped only when optionName is exactly "deactivate_account"; the
            // "Deactive" name passed by onDeactivateChecked does not match, so its off events are
            // still sent.
            if (optionName!="deactivate_account")
            AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent(
                "settings_screen",
                "manage_subscription",
                "${optionName}_Toggle_Off"
            )
        }
    }

    //deactivate
    fun onDeactivateAccountChecked(view: CompoundButton, isChecked: Boolean) {
        // Requires the handler to be bound to a SwitchCompat; any other CompoundButton makes the
        // cast throw.
        val switchView = view as SwitchCompat
        // Not allowed yet: undo the toggle
        if (!deactivateAccountAllowed.get() && isChecked) {
            // If this method is the switch's listener, this reset calls it again with isChecked
            // false, which fails the guard and does nothing.
            switchView.isChecked = false

            // Redirect user
                (context as Activity).startActivity(Intent(context,
                DeActivateAccountActivity::class.java).apply { })
        }
    }

    /**
     * Opens DeActivateActivity only after onDeactivateChecked has set deactivateSelected;
     * otherwise shows a failure toast.
     */
    fun onDeactivateClick(view: View) {
        if (deactivateSelected.get()) {
            (context as Activity).startActivity(Intent(context,
                DeActivateActivity::class.java).apply { })
        } else {
            showToastMessage(
                context,
                context.getString(
                    R.string.please_select_deactivate_option),
                true,
                SessionStore.AlertStatus.FAIL
            )
        }
    }

    fun onRadioOptionChanged(group: RadioGroup, checkedId: Int) {
        // Expects checkedId to name a RadioButton inside group; the cast fails if the lookup finds
        // nothing.
        val radioButton = group.findViewById<View>(checkedId) as RadioButton
        val isChecked = radioButton.isChecked
        var selectedValue= 2
        if (isChecked) {
            val answer = radioButton.text.toString()
            // The choice is made by matching the button's text to a string resource: text equal to
            // deActivateRadio gives 1, and any other text, or an unchecked button, gives 2.
            selectedValue = when (answer) {
                (context as Activity).resources.getString(R.string.deActivateRadio) -> 1
                else -> 2
            }
        }
        // Remember selected option
        deactivateOption = selectedValue
    }

    fun showDefaultOption() {
        // The bare cast keeps no result; it only throws when context is not an Activity.
        context as Activity
        binding.descriptionText.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
        binding.labelText.visibility = View.GONE
        // If onRadioOptionChanged is the group's listener, this check also resets deactivateOption
        // from the default button's text.
        binding.optionGroup.check(binding.defaultRadio.id)
    }

    @SuppressLint("CheckResult")
    fun onSaveClick(view: View) {
        AnalyticsTrackingUtils.getInstance(context).trackFirebaseSelectContent("settings_screen","manage_subscription","save")
        // Offline saves stop here, before the loading indicator is shown.
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
            return
        }
        showLoading()

        // The this@ qualifier is needed below because inside apply the model has its own
        // properties with the same names, and unqualified names would read those.
        val model = EmailPreferenceModel().apply {
            jobNotification.recommendedJobs = recommendedJobs.get()
            jobNotification.jobAlert = jobAlert.get()
            jobNotification.applicationStatus = applicationStatus.get()
            profileRelatedNotification.profileViews = profileViews.get()
            profileRelatedNotification.improveProfileStrength = improveProfileStrength.get()
            promotionsAndSpecialOffers=this@ManageSubscriptionViewModel.promotionsAndSpecialOffers.get()
            careerAdviceAndTips=this@ManageSubscriptionViewModel.careerAdviceAndTips.get()
            whatsappStatus=this@ManageSubscriptionViewModel.whatsappStatus.get()
        }

        val app = MSApplication().getAppFrom(context)
        val disposableSave = app.getApiService().saveEmailPreferences(model)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // The logged event carries every toggle except whatsappStatus.
                AnalyticsTrackingUtils.getInstance(context).sendEvent("SaveManageSubscription",
                    AnalyticsHelper.AnalyticsKeys.buildEventMap("MANAGE_SUBSCRIPTION_SCREEN",
                        recommendedJobs.get(),jobAlert.get(),applicationStatus.get(),profileViews.get(),
                        improveProfileStrength.get(),careerAdviceAndTips.get(),promotionsAndSpecialOffers.get()
                    ));
                // Requires the response to carry a successMessage; !! throws if it is null.
                showToastMessage(
                    context,
                    it.successMessage!!,
                    false,
                    SessionStore.AlertStatus.SUCCESS
                )
                pendingMessage=""
            }, {
                hideLoading()
                handleApiError(context, it)
            })


        // Tracked so the request can be cancelled when the owner disposes the container.
        disposable?.add(disposableSave)
    }
    /**
     * Reverses showProgress: hides the description and shows the container and label.
     */
    fun showForm(view: View) {
        context as Activity
        binding.descriptionText.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        binding.labelText.visibility = View.VISIBLE
    }

    /**
     * Sets the same visibilities as showDefaultOption without checking a radio button;
     * progressVisibility is left unchanged.
     */
    fun showProgress(view: View) {
        context as Activity
        binding.descriptionText.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
        binding.labelText.visibility = View.GONE
    }

    fun showLoading() { progressVisibility.set(View.VISIBLE) }
    fun hideLoading() { progressVisibility.set(View.GONE) }

    fun getContext(): Context {
        return context
    }

    /**
     * Offline, only a toast is shown and the toggles keep their current values.
     */
    fun loadPreferences() {
        if (!isNetworkConnected(context)) {
            showToastResource(context, R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
        }
        else{
            showLoading()

            val app = MSApplication().getAppFrom(context)
            val disposableLoad = app.getApiService().getEmailPreferences()
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideLoading()
                    // Copies each server field into its toggle, so the bound switches show the
                    // saved state; whatsappStatus is included here and in the save model.
                    recommendedJobs.set(it.jobNotification.recommendedJobs)
                    jobAlert.set(it.jobNotification.jobAlert)
                    applicationStatus.set(it.jobNotification.applicationStatus)
                    profileViews.set(it.profileRelatedNotification.profileViews)
                    improveProfileStrength.set(it.profileRelatedNotification.improveProfileStrength)
                    promotionsAndSpecialOffers.set(it.promotionsAndSpecialOffers)
                    careerAdviceAndTips.set(it.careerAdviceAndTips)
                    whatsappStatus.set(it.whatsappStatus)
                }, {
                    hideLoading()
                    handleApiError(context, it)
                })
            disposable?.add(disposableLoad)
        }
    }


}
