// Stand-in for the Singular SDK's com.singular.sdk.SingularConfig (singular_sdk is not served by
// any registry): the keys, global properties and link handler that Singular.init reads.
package com.singular.sdk;

import android.content.Intent;
import java.util.LinkedHashMap;
import java.util.Map;

public class SingularConfig {
    final String apiKey;
    final String secret;
    final Map<String, String> globalProperties = new LinkedHashMap<>();
    boolean loggingEnabled;
    int logLevel;
    Intent linkIntent;
    SingularLinkHandler linkHandler;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    /**
     * This is only recorded: nothing in this stub logs, unlike the Singular SDK, which turns on
     * its log output.
     */
    public SingularConfig withLoggingEnabled() {
        loggingEnabled = true;
        return this;
    }

    public SingularConfig withLogLevel(int level) {
        logLevel = level;
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        linkIntent = intent;
        linkHandler = handler;
        return this;
    }

    public SingularConfig withGlobalProperty(String key, String value, boolean overrideExisting) {
        if (overrideExisting || !globalProperties.containsKey(key)) {
            globalProperties.put(key, value);
        }
        return this;
    }
}
