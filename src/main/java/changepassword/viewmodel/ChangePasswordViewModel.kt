/*
 * Backs a change-password screen: three bound fields hold the old, new and confirmation input, and
 * onSubmitClicked checks them in a fixed order before calling changePasswordAPI. The request runs
 * on the application's scheduler and reports back on the main thread. On success it clears the
 * fields, stores the returned token under several preference keys, hands it to
 * NativeChannelHelper, clears the API service and saved data, then finishes the activity. On
 * failure it passes the error to handleApiError. progressVisibility is shown before the request
 * and hidden in either callback, and the subscription sits in a composite that dispose() releases.
 */
package changepassword.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import app.config2.SessionStore
import app.calratro.NativeChannelHelper
import com.google.gson.Gson
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.changePassword.ChanagePasswordModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.clearSavedData
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.getUserToken
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.view.home.moredetails.modules.changepassword.ChangePasswordActivity
import java.util.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordViewModel(context: ChangePasswordActivity) : Observable() {

    var activity: ChangePasswordActivity = context

    var oldPassword = ObservableField("")
    var newPassword = ObservableField("")
    var confirmPassword = ObservableField("")

    /**
     * Holds the request subscription; it is nullable so dispose() can drop it, after which the
     * ?.add below silently skips tracking.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    // ---------------------------------------------------
    // Api Methods
    // ---------------------------------------------------

    private fun changePasswordAPI() {
        // Connectivity is checked before anything else, so with no network the user sees a failure
        // toast and progress is never shown.
        if (!isNetworkConnected(activity)) {
            showToastResource(
                activity,
                R.string.pls_check_your_internet_connection,
                false,
                SessionStore.AlertStatus.FAIL
            )
            return
        }

        showProgress()

        // get() can return null and toString() would then yield "null", but the only caller
        // rejects null or empty old and new values and requires confirm to equal new first.
        val input = ChanagePasswordModel().apply {
            oldPassword  = this@ChangePasswordViewModel.oldPassword.get().toString()
            newPassword  = this@ChangePasswordViewModel.newPassword.get().toString()
            confirmPassword = this@ChangePasswordViewModel.confirmPassword.get().toString()
        }

        val app = MSApplication().getAppFrom(activity)

        // Subscribing on the app scheduler and observing on the main thread lets both callbacks
        // touch bound fields and the activity directly.
        val disposable = app.getApiService()
            .changePassword(input)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    hideProgress()
                    oldPassword.set("")
                    newPassword.set("")
                    confirmPassword.set("")
                    AnalyticsTrackingUtils.getInstance(activity).sendEventTrack(
                        "SaveChangePassword",
                        TrackingConstants.screenParams("CHANGE_PASSWORD_SCREEN")
                    )

                    // Replace the stored access token with the one returned by the password change
                    CoroutineScope(Dispatchers.Main)
                        .launch {
                            // The stored token is read on the IO dispatcher; if it comes back
                            // null, the access_token assignment is skipped, "null" is stored as
                            // the token data, and userToken falls back to "".
                            val tokenData = withContext(Dispatchers.IO) {
                                getUserToken(activity)
                            }
                            (tokenData)?.access_token = result.token
                            MonsterPreferences
                                .getInstance(activity)
                                .storeString(
                                    "user_token_data",
                                    Gson().toJson(tokenData)
                                )

                            // An empty string is stored and sent to the native bridge when no
                            // token data exists, so neither call receives null.
                            val userToken = tokenData?.access_token ?: ""
                            MonsterPreferences
                                .getInstance(activity)
                                .storeString("user_token_value", userToken)

                            // Pass the new token to the native bridge
                            NativeChannelHelper.saveAuthData(
                                token     = userToken,
                                tokenType = tokenData?.token_type,
                                expiresIn = tokenData?.expires_in,
                                scope     = tokenData?.scope,
                                jti       = tokenData?.jti
                            )

                            // Gson serialises the token string with surrounding quotes, so a token
                            // abc is stored as "abc" including the quotes, and a null token is
                            // stored as null.
                            MonsterPreferences
                                .getInstance(activity)
                                .storeString(
                                    "user_uuid",
                                    Gson().toJson(tokenData?.access_token)
                                )

                            // These run only after the new token has been written, so any API
                            // service built afterwards can read the updated values.
                            MSApplication().getAppFrom(activity).clearApiService()
                            clearSavedData(activity)
                            // The success toast appears only when the server sends a non-null,
                            // non-empty message.
                            result.successMessage?.takeIf { it.isNotEmpty() }?.let {
                                showToastMessage(
                                    activity,
                                    it,
                                    false,
                                    SessionStore.AlertStatus.SUCCESS
                                )
                            }
                            // Finishing inside the coroutine means the screen closes only after
                            // the token storage and cleanup steps have run.
                            activity.finish()
                        }
                },
                { error ->
                    hideProgress()
                    // On failure the fields keep their contents, so the user can correct them and
                    // submit again.
                    handleApiError(activity, error)
                }
            )

        disposables?.add(disposable)
    }

    // ---------------------------------------------------
    // Difference In Val And Xml View
    // ---------------------------------------------------

    val oldPasswordError = ObservableField("")
    val newPasswordError = ObservableField("")
    val confirmPasswordError = ObservableField("")

    var oldPasswordBackground = BackgroundObservable()
    var newPasswordBackground = BackgroundObservable()
    var confirmPasswordBackground = BackgroundObservable()

    /**
     * The background properties are declared above this block, so they are already initialised
     * when it runs.
     */
    init {
        resetBackgrounds()
    }

    private fun resetBackgrounds() {
        val bg = R.drawable.base_edittext_bg_selector
        oldPasswordBackground.setBackgroundRes(bg)
        newPasswordBackground.setBackgroundRes(bg)
        confirmPasswordBackground.setBackgroundRes(bg)
    }

    // ---------------------------------------------------
    // Click , Button And Edittext
    // ---------------------------------------------------

    var progressVisibility = ObservableInt(View.GONE)

    // Submit click
    fun onSubmitClicked(view: View) {
        val oldPass = oldPassword.get()
        val newPass = newPassword.get()
        val confirmPass = confirmPassword.get()


        // The when stops at the first failing rule, so each submit shows one error. For example,
        // old "secret1" and new "abc12" fail the length rule (5 < 6) before equality is checked.
        // Old and new both "secret1" pass the length rule but fail the must-differ rule.
        val isPasswordValid = when {
            oldPass.isNullOrEmpty() -> {
                oldPasswordError.set(activity.getString(R.string.please_enter_old_password))
                false
            }

            newPass.isNullOrEmpty() -> {
                newPasswordError.set(activity.getString(R.string.Please_enter_new_password))
                false
            }

            newPass.length < 6 -> {
                newPasswordError.set(activity.getString(R.string.password_should_contain_minimum_6_characters))
                false
            }

            oldPass == newPass -> {
                newPasswordError.set(activity.getString(R.string.old_and_new_password_must_be_different))
                false
            }

            // The match is exact; a null confirmation never equals a non-empty new password, so it
            // fails here.
            newPass != confirmPass -> {
                confirmPasswordError.set(activity.getString(R.string.password_do_not_match))
                false
            }

            else -> true
        }

        // The analytics event is sent before the network check inside changePasswordAPI, so it
        // fires even when the request is never made.
        if (isPasswordValid) {
            AnalyticsTrackingUtils.getInstance(activity)
                .trackFirebaseSelectContent("settings_screen", "change_password", "submit")
            changePasswordAPI()
        }
    }


    // Old Password Text Change
    fun onOldPasswordTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Typing in the field clears its error and restores the default background; the callback's
        // parameters are accepted only to match the text-change signature.
        oldPasswordError.set("")
        oldPasswordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    // New Password Text Change
    fun onNewPasswordTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        newPasswordError.set("")
        newPasswordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    // Confirm Password Text Change
    fun onConfirmPasswordTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        confirmPasswordError.set("")
        confirmPasswordBackground.setBackgroundRes(R.drawable.base_edittext_bg_selector)
    }

    fun showProgress() {
        progressVisibility.set(View.VISIBLE)
    }

    fun hideProgress() {
        progressVisibility.set(View.GONE)
    }

    // ---------------------------------------------------
    // RX CleanUp
    // ---------------------------------------------------

    private fun disposeIfActive() {
        // The composite is disposed only if it is not already disposed.
        if (disposables?.isDisposed() == false) disposables?.dispose()
    }

    fun dispose() {
        disposeIfActive()
        // Dropping the reference means any request started afterwards is not tracked and cannot be
        // disposed through this class.
        disposables = null
    }

}
