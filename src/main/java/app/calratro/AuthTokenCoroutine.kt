/*
 * A suspend wrapper that returns getUserToken's token response for a context, which may be null.
 */
package app.calratro

import android.content.Context
import com.valnenia.seeker.views.model.login.OAuthTokenRes
import com.valnenia.seeker.views.utils.getUserToken

suspend fun authTokenCoroutine(context: Context): OAuthTokenRes? {
    return getUserToken(context)
}
