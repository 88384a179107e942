// Stand-in for the Singular SDK's com.singular.sdk.Singular (singular_sdk is not served by any
// registry). An attribution service is not rebuilt: nothing is sent anywhere. init resolves a link
// that the opening intent carries (its _dl and _p query parameters) to the configured handler, and
// events are accepted only after init, as the SDK does.
package com.singular.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import org.json.JSONObject;

public class Singular {
    private static SingularConfig config;
    private static String customUserId;
    private static String deviceCustomUserId;

    private Singular() {
    }

    public static boolean init(Context context, SingularConfig singularConfig) {
        if (context == null || singularConfig == null) {
            return false;
        }
        config = singularConfig;
        Intent intent = singularConfig.linkIntent;
        Uri data = intent == null ? null : intent.getData();
        if (singularConfig.linkHandler != null && data != null && data.isHierarchical()
                && data.getQueryParameter("_dl") != null) {
            singularConfig.linkHandler.onResolved(
                    new SingularLinkParams(data.getQueryParameter("_dl"), data.getQueryParameter("_p"), false));
        }
        return true;
    }

    public static void setCustomUserId(String userId) {
        customUserId = userId;
    }

    public static void setDeviceCustomUserId(String userId) {
        deviceCustomUserId = userId;
    }

    public static boolean eventJSON(String name, JSONObject args) {
        return config != null && name != null && !name.isEmpty();
    }

    public static void flush() {
        // Events are not queued by this stand-in, so there is nothing to send.
    }
}
