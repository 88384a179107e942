// Stand-in for CleverTap push templates' PushTemplateNotificationHandler
// (com.clevertap.android:push-templates is not served by any registry). No template is drawn: a
// template push ("pt_" keys) is shown as CleverTap's plain notification with the template's title
// and message, and any other CleverTap push as it is.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.interfaces.NotificationHandler;

public class PushTemplateNotificationHandler implements NotificationHandler {

    @Override
    public boolean onMessageReceived(Context applicationContext, Bundle message, String pushType) {
        Bundle extras = new Bundle(message);
        if (extras.getString("pt_id") != null) {
            if (extras.getString("nt") == null) {
                extras.putString("nt", extras.getString("pt_title"));
            }
            if (extras.getString("nm") == null) {
                extras.putString("nm", extras.getString("pt_msg"));
            }
        }
        CleverTapAPI.createNotification(applicationContext, extras);
        return true;
    }

    @Override
    public boolean onNewToken(Context applicationContext, String token, String pushType) {
        CleverTapAPI instance = CleverTapAPI.getDefaultInstance(applicationContext);
        if (instance != null) {
            instance.pushFcmRegistrationId(token, true);
        }
        return true;
    }
}
