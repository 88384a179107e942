package push

import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.RemoteMessage

/**
 * Tells a push that CleverTap did not send (an external one) from CleverTap's own, by its data.
 */
object PushMessageChecker {

    fun isExternalMessage(remoteMessage: RemoteMessage): Boolean {
        val extras = Bundle()
        for ((key, value) in remoteMessage.data) {
            extras.putString(key, value)
        }
        return !CleverTapAPI.getNotificationInfo(extras).fromCleverTap
    }
}
