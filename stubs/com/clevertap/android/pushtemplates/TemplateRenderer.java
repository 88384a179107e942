// Stand-in for CleverTap push templates' com.clevertap.android.pushtemplates.TemplateRenderer
// (com.clevertap.android:push-templates is not served by any registry).
package com.clevertap.android.pushtemplates;

public class TemplateRenderer {
    private static int debugLevel;

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static int getDebugLevel() {
        return debugLevel;
    }
}
