package socialaccount

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.databinding.DialogBinding2
import app.profile4.ProfileFetcher
import com.valnenia.seeker.views.model.userProfileReq.Profile
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.viewmodel.common.sociallogin.SocialLogin
import com.valnenia.seeker.views.viewmodel.common.sociallogin.parseLoginResult
import pg.ProfileCallback
import java.util.Observable

/**
 * The manage social accounts screen: shows which social sign-ins the profile has (its
 * socialProviders) and connects or disconnects Google through the app's Google sign-in. The app
 * has no Facebook sign-in, so the Facebook switch only shows the profile's state.
 */
class SocialAccountViewModel(private val activity: Activity, private val binding: DialogBinding2) : Observable() {

    private val progress = ObservableInt(View.GONE)
    private val googleLinked = ObservableBoolean(false)
    private val facebookLinked = ObservableBoolean(false)
    private var profileFetcher: ProfileFetcher? = null

    fun getProgress(): ObservableInt = progress

    fun getGoogleLinked(): ObservableBoolean = googleLinked

    fun getFacebookLinked(): ObservableBoolean = facebookLinked

    fun loadProfile() {
        progress.set(View.VISIBLE)
        profileFetcher = ProfileFetcher(activity).setListener(object : ProfileCallback {
            override fun onSuccess(response: Profile) {
                progress.set(View.GONE)
                val providers = response.personalDetailSection?.personalDetails?.socialProviders.orEmpty()
                googleLinked.set(providers.any { it.equals(GOOGLE, true) })
                facebookLinked.set(providers.any { it.equals(FACEBOOK, true) })
            }

            override fun onError(throwable: Throwable?) {
                progress.set(View.GONE)
                handleApiError(activity, throwable)
            }
        })
        profileFetcher?.fetchProfile("personal_details")
    }

    /** Switching Google on starts the Google sign-in; switching it off signs out of it. */
    fun onGoogleToggle(button: CompoundButton, isChecked: Boolean) {
        if (isChecked == googleLinked.get()) return
        if (isChecked) {
            activity.startActivityForResult(SocialLogin.getLoginIntent(activity, SocialLogin.LoginType.GOOGLE), GOOGLE_SIGN_IN)
        } else {
            SocialLogin.logout(activity, SocialLogin.LoginType.GOOGLE)
            googleLinked.set(false)
        }
    }

    fun onFacebookToggle(button: CompoundButton, isChecked: Boolean) {
        if (isChecked != facebookLinked.get()) button.isChecked = facebookLinked.get()
    }

    /** A Google sign-in that returns a token connects the account. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != GOOGLE_SIGN_IN) return
        googleLinked.set(!parseLoginResult(data)?.token.isNullOrEmpty())
    }

    fun release() {
        profileFetcher = null
        deleteObservers()
    }

    companion object {
        private const val GOOGLE = "google"
        private const val FACEBOOK = "facebook"
        private const val GOOGLE_SIGN_IN = 433
    }
}
