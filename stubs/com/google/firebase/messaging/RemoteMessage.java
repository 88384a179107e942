// Stand-in for firebase-messaging's com.google.firebase.messaging.RemoteMessage
// (firebase-messaging is not served by any registry): a push message read from its bundle, the data
// pairs apart from the "google."/"gcm." keys, and the notification part when it has one.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads each field from the wrapped bundle on every call, so later changes to that bundle show
 * through.
 */
public final class RemoteMessage {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        // Here a notification part exists whenever a title or body key is set; the library decides
        // by the message's notification flag instead.
        if (bundle.getString("gcm.notification.title") == null && bundle.getString("gcm.notification.body") == null) {
            return null;
        }
        return new Notification(bundle);
    }

    public int getPriority() {
        String priority = bundle.getString("google.delivered_priority", bundle.getString("google.priority"));
        return priorityOf(priority);
    }

    public int getOriginalPriority() {
        return priorityOf(bundle.getString("google.original_priority", bundle.getString("google.priority")));
    }

    private static int priorityOf(String priority) {
        if ("high".equals(priority)) {
            return PRIORITY_HIGH;
        } else if ("normal".equals(priority)) {
            return PRIORITY_NORMAL;
        }
        return PRIORITY_UNKNOWN;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        Notification(Bundle bundle) {
            title = bundle.getString("gcm.notification.title");
            body = bundle.getString("gcm.notification.body");
            imageUrl = bundle.getString("gcm.notification.image");
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }

        @Nullable
        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
