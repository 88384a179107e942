/*
 * Callback contract for social login: token result, failure, and progress show and hide.
 */
package app.login2

import com.valnenia.seeker.views.model.login.OAuthTokenRes

abstract class SocialLoginListener {
    abstract fun onSuccess(response: OAuthTokenRes)
    abstract fun onError(throwable: Throwable)
    abstract fun showProgress(show: Boolean)
}
