package app.callbacks

import com.valnenia.seeker.views.viewmodel.common.sociallogin.LoginResult

/**
 * Delivers the outcome of a social login as a single LoginResult, or null when the user
 * cancelled it.
 */
interface LoginCallback {
    fun onLoginResult(loginResult: LoginResult?)
}
