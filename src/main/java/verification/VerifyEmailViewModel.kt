/*
 * Backs an email verification screen with data-binding fields for the address, loader, verify
 * section, button text and info text. The constructor uses isFromAPOP to decide whether the verify
 * section shows, and loadEmail copies the address into the bound field. verifyEmail, also reached
 * through onResendClicked, requests a verification email off the main thread and shows the loader
 * until the response arrives. It then tracks the event, updates HomeActivity flags and shows the
 * server message or the handled error.
 */
package verification

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config2.SessionStore
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.TrackingConstants
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.utils.showToastResource
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.home.HomeActivity
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class VerifyEmailViewModel(
    private val context: Context,
    private val emailId: String?,
    val type: String?,
    val isFromAPOP: Boolean,
    private val currentWeightage: Int
) : Observable() {

    val email = ObservableField<String>()
    var loaderVisibility = ObservableInt(View.GONE)
        private set
    var verifyVisibility = ObservableInt(View.GONE)
        private set
    /**
     * Collects every subscription created by verifyEmail.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val buttonText: ObservableField<String> = ObservableField("")
    val infoText: ObservableField<Spanned> = ObservableField()

    init {
        // Only the isFromAPOP path shows the verify section and fills buttonText and infoText;
        // otherwise those fields keep their initial empty string and null.
        if (isFromAPOP) {
            verifyVisibility.set(View.VISIBLE)
            buttonText.set(context.getString(R.string.verify_email))
            infoText.set(
                String.format(context.resources.getString(R.string.fill_details_to_reach_ahead, "" + currentWeightage)).toSpanned()
            )
        } else
           verifyVisibility.set(View.GONE)
    }

    /**
     * Always asks for the success toast, then records the resend event.
     */
    fun onResendClicked(view: View) {
        verifyEmail(true)
        TrackingConstants.EventBuilder.screenParams("VERIFY_EMAIL_SCREEN").let {
            AnalyticsTrackingUtils.getInstance(context).trackEvent(
                "ResendVerificationEmail",
                it
            )
        }
    }

    fun loadEmail() {
        email.set(emailId)
    }

    private fun showLoader() {
        loaderVisibility.set(View.VISIBLE)
    }

    private fun hideLoader() {
        loaderVisibility.set(View.GONE)
    }

    /**
     * showToast controls only the success toast; failures always go through handleApiError.
     */
    fun verifyEmail(showToast: Boolean) {
        // Without a connection, no request is made and the loader never appears; only a failure
        // toast is shown.
        if (context.isNetworkConnected()) {
            showLoader()
            val app = MSApplication().getAppFrom(context)
            val api = app.apiService().sendVerificationEmail()
                .subscribeOn(app.scheduler).observeOn(AndroidSchedulers.mainThread())
            val disposable = api.subscribe({ followUnfollowRes: FollowUnfollowRes ->
                hideLoader()
                if (!type.isNullOrEmpty()) {
                    TrackingConstants.EventBuilder.screenResultParams("VERIFY_EMAIL_SCREEN", true).let {
                        AnalyticsTrackingUtils.getInstance(context).trackEvent(
                            "VerifyEmail",
                            it
                        )
                    }
                }
                // Outside the isFromAPOP flow, a success marks HomeActivity busy and its location
                // as changed.
                if (!isFromAPOP) {
                    HomeActivity.setBusy(true)
                    HomeActivity.isLocationChanged = true
                }
                   // The non-null assertion below holds because the message was just checked to be
                   // non-empty.
                   if (followUnfollowRes.successMessage.isNullOrEmpty().not() && showToast) {
                       context.showToastMessage(followUnfollowRes.successMessage!!, false, SessionStore.AlertStatus.SUCCESS)
                }
            }, { throwable: Throwable ->
                hideLoader()
                context.handleApiError(throwable)
            })
            disposables?.add(disposable)
        } else {
            context.showToastResource(R.string.pls_check_your_internet_connection, false, SessionStore.AlertStatus.FAIL)
        }
    }
}
