/*
 * Reads and writes the login type and login result as Intent extras under fixed keys, the type as
 * an int and the result as a Parcelable. SocialLoginIntent adds a result getter that accepts a
 * null intent.
 */
package com.valnenia.seeker.views.viewmodel.common.sociallogin

import android.content.Intent

fun getLoginType(intent : Intent): SocialLogin.LoginType? = readLoginType(intent)
fun setLoginType(intent : Intent, value: SocialLogin.LoginType?) = writeLoginType(intent, value)

/**
 * -1 means no type, both for a missing extra and for a null written by writeLoginType. Any other
 * value indexes values() directly, so it depends on the enum's declaration order, and an
 * out-of-range value throws.
 */
private fun readLoginType(intent: Intent): SocialLogin.LoginType? {
    val ordinal = intent.getIntExtra("loginType", -1)
    return if (ordinal != -1) SocialLogin.LoginType.values()[ordinal] else null
}

private fun writeLoginType(intent: Intent, value: SocialLogin.LoginType?) {
    intent.putExtra("loginType", value?.ordinal ?: -1)
}

fun Intent.getLoginResult(): LoginResult? = getParcelableExtra("loginResult")
fun Intent.setLoginResult(value: LoginResult?) { putExtra("loginResult", value) }

/** The intent helpers under the name the registration screen uses. */
object SocialLoginIntent {
    fun getLoginResult(intent: Intent?): LoginResult? = intent?.getLoginResult()
}
