/*
 * Suspends and returns the token response from getUserToken for the context; the result may be
 * null.
 */
package app.calratro

import android.content.Context
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.utils.getUserToken

suspend fun tokenFetchCoroutine(context: Context): OAuthTokenRes? {
    return getUserToken(context)
}
