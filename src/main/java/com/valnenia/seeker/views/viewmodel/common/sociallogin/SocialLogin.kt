package com.valnenia.seeker.views.viewmodel.common.sociallogin

import android.content.Context
import android.content.Intent

/**
 * Social sign-in: the screens start the intent of getLoginIntent for a result and read the
 * LoginResult back with parseLoginResult.
 */
object SocialLogin {
    enum class LoginType {
        GOOGLE,
        GOOGLE_SILENT,
    }

    /** The login types under the name some screens use. */
    object Provider {
        val GOOGLE = LoginType.GOOGLE
        val GOOGLE_SILENT = LoginType.GOOGLE_SILENT
    }

    fun getLoginIntent(context: Context, loginType: LoginType): Intent {
        val intent = Intent(context, SocialLoginActivity::class.java)
        setLoginType(intent, loginType)
        return intent
    }

    fun getSignInIntent(context: Context, loginType: LoginType): Intent = getLoginIntent(context, loginType)

    /** Signs out of the provider, so that the next sign-in asks for the account again. */
    fun logout(context: Context, loginType: LoginType) {
        when (loginType) {
            LoginType.GOOGLE, LoginType.GOOGLE_SILENT -> GoogleLoginProvider.signOut(context)
        }
    }

    fun signOut(context: Context, loginType: LoginType) = logout(context, loginType)

    fun clearLogin(context: Context, loginType: LoginType) = logout(context, loginType)
}

/** The result a sign-in handed back, or null when it was cancelled. */
fun parseLoginResult(data: Intent?): LoginResult? = data?.getLoginResult()
