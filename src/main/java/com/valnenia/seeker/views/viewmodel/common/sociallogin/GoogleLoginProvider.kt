/*
 * Runs Google sign-in for an activity and hands each outcome to the listener as a LoginResult.
 * prepare builds sign-in options and launches the interactive sign-in activity with request code
 * 214, and the matching onActivityResult call unpacks the returned account. release instead tries
 * a silent sign-in. It reports at once if that task has already succeeded, and otherwise waits for
 * the task to complete and passes it to handleSignInTask. All three paths turn an ApiException
 * status into either null or a failure result, and the companion signOut asks a default-options
 * client to sign out.
 */
package com.valnenia.seeker.views.viewmodel.common.sociallogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.callbacks.ActivityResultHandler
import app.callbacks.LoginCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valnenia.seeker.views.R

/**
 * Every path reports through listener.onLoginResult. The result is null for a cancelled sign-in
 * and for an activity result with no data.
 */
class GoogleLoginProvider(private val listener: LoginCallback) : ActivityResultHandler {
    override fun prepare(activity: Activity) {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        val idToken = activity.getString(R.string.default_web_client_id)
        // The ID token is requested only when the web client id string is non-empty; otherwise
        // sign-in still goes ahead, just without requestIdToken.
        if (idToken.isNotEmpty()) {
            builder.requestIdToken(idToken)
        } else {
            Log.w("SocialLogin", "Can't find R.string.default_web_client_id for request id_token")
        }
        val gso = builder.requestEmail().build()
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        val signInIntent = mGoogleSignInClient.signInIntent
        // 214 must match the requestCode check in onActivityResult; if one changes without the
        // other, the returned result is not recognised and this class never calls the listener for
        // it.
        activity.startActivityForResult(signInIntent, 214)
    }

    /**
     * Builds the same options as prepare, so the silent attempt uses the same ID token and email
     * settings as the interactive one.
     */
    override fun release(activity: Activity) {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        val idToken = activity.getString(R.string.default_web_client_id)
        if (idToken.isNotEmpty()) {
            builder.requestIdToken(idToken)
        } else {
            Log.w("SocialLogin", "Can't find R.string.default_web_client_id for request id_token")
        }
        val gso = builder.requestEmail().build()
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)

        val silentSignIn =
            mGoogleSignInClient.silentSignIn() //Try silent sign-in with the default account
        // isSuccessful is read straight away, so this branch runs only when silentSignIn has
        // already completed with an account; a task that is still pending or has failed goes to
        // the completion listener below.
        if (silentSignIn.isSuccessful) {
            val account = silentSignIn.result
            var loginResult: LoginResult? = null
            try {
                loginResult = LoginResult(
                    true, SocialLogin.LoginType.GOOGLE,
                    account.id, account.idToken, account.displayName,
                    account.givenName, account.familyName, null, account.email,
                    null
                )
            } catch (ex: Exception) {
                Log.w("SocialLogin", "Google sign in failed", ex)
                if (ex is ApiException) {
                    val err = GoogleSignInStatusCodes.getStatusCodeString(ex.statusCode)
                    Log.w("SocialLogin", ex.statusCode.toString() + " - " + err)
                    // A cancelled sign-in yields a null result instead of a failure result. Every
                    // other code becomes a failure with err as its message.
                    loginResult = when (ex.statusCode) {
                        GoogleSignInStatusCodes.SIGN_IN_CANCELLED ->
                            null
                        else -> LoginResult(
                            false,
                            SocialLogin.LoginType.GOOGLE, null, null, null, null, null,
                            null, null, err
                        )
                    }
                } else {
                    // Any exception other than ApiException becomes a failure result whose
                    // errorMessage is the exception's own message, which can be null.
                    loginResult =
                        LoginResult(
                            false, SocialLogin.LoginType.GOOGLE, null, null, null, null,
                            null, null, null, ex.message
                        )
                }
            }
            // On this path the listener is called synchronously, inside release, before it
            // returns.
            listener.onLoginResult(loginResult)
        } else  // If we haven't signed in with the default account
            silentSignIn.addOnCompleteListener { task: Task<GoogleSignInAccount> ->
                handleSignInTask(
                    task
                )
            }
    }

    fun getListener(): LoginCallback {
        return listener
    }

    /**
     * Completion handler for a silent sign-in that had not already succeeded.
     * getResult(ApiException::class.java) rethrows the task's failure as that type, and only
     * ApiException is caught here, unlike the other two paths, which catch any Exception.
     */
    private fun handleSignInTask(task: Task<GoogleSignInAccount>) {
        var loginResult: LoginResult? = null
        try {
            val account = task.getResult(
                ApiException::class.java
            )
            loginResult = LoginResult(
                true, SocialLogin.LoginType.GOOGLE,
                account.id, account.idToken, account.displayName,
                account.givenName, account.familyName, null, account.email,
                null
            )
        } catch (e: ApiException) {
            Log.w("SocialLogin", "Google sign in failed", e)
            val err = GoogleSignInStatusCodes.getStatusCodeString(e.statusCode)
            Log.w("SocialLogin", e.statusCode.toString() + " - " + err)
            // Example: status SIGN_IN_CANCELLED gives null, while any other code gives isSuccess
            // false with errorMessage set to that code's text from getStatusCodeString.
            loginResult = when (e.statusCode) {
                GoogleSignInStatusCodes.SIGN_IN_CANCELLED ->
                    null
                else -> LoginResult(
                    false, SocialLogin.LoginType.GOOGLE, null, null, null, null,
                    null, null, null, err
                )
            }
        }
        listener.onLoginResult(loginResult)
    }

    /**
     * Returns true only for request code 214, and any other code returns false without calling the
     * listener. resultCode is never read, so a cancelled activity is recognised through the
     * ApiException status instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return if (requestCode == 214) {
            var loginResult: LoginResult? = null
            if (data != null) {
                try {
                    // The task is read at once with getResult, without waiting on it; a failed
                    // sign-in surfaces as the ApiException caught below.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    val account = task.getResult(ApiException::class.java)
                    loginResult = LoginResult(
                        true,
                        SocialLogin.LoginType.GOOGLE,
                        account.id,
                        account.idToken,
                        account.displayName,
                        account.givenName,
                        account.familyName,
                        null,
                        account.email,
                        null
                    )
                } catch (ex: Exception) {
                    Log.w("SocialLogin", "Google sign in failed", ex)
                    if (ex is ApiException) {
                        val err = GoogleSignInStatusCodes.getStatusCodeString(ex.statusCode)
                        Log.w("SocialLogin", ex.statusCode.toString() + " - " + err)
                        loginResult = when (ex.statusCode) {
                            GoogleSignInStatusCodes.SIGN_IN_CANCELLED ->
                                null
                            else -> LoginResult(
                                false,
                                SocialLogin.LoginType.GOOGLE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                err
                            )
                        }
                    } else {
                        loginResult = LoginResult(
                            false, SocialLogin.LoginType.GOOGLE,
                            null, null, null, null, null, null, null, ex.message
                        )
                    }
                }
            }
            listener.onLoginResult(loginResult)
            // This return leaves the function with true; the else branch below yields false.
            return true
        } else false
    }

    companion object {
        /**
         * Builds default options without the ID token or email requests. The Task returned by
         * signOut is not awaited, so sign-out may still be running when this returns.
         */
        fun signOut(context: Context) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
            val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
            mGoogleSignInClient.signOut()
        }
    }
}
