package com.valnenia.seeker.views.viewmodel.common.sociallogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.callbacks.ActivityResultHandler
import app.callbacks.LoginCallback

/**
 * Runs the sign-in that the intent's login type names and hands its LoginResult back to the
 * screen that started it. It has no view of its own.
 */
class SocialLoginActivity : Activity(), LoginCallback {
    private var handler: ActivityResultHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val provider = GoogleLoginProvider(this)
        handler = provider
        when (getLoginType(intent)) {
            SocialLogin.LoginType.GOOGLE -> provider.prepare(this)
            SocialLogin.LoginType.GOOGLE_SILENT -> provider.release(this)
            null -> onLoginResult(null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (handler?.onActivityResult(requestCode, resultCode, data) != true) onLoginResult(null)
    }

    override fun onLoginResult(loginResult: LoginResult?) {
        val data = Intent()
        data.setLoginResult(loginResult)
        setResult(if (loginResult != null) RESULT_OK else RESULT_CANCELED, data)
        finish()
    }
}
