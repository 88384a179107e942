// Stand-in for CleverTap push templates' com.clevertap.android.pushtemplates.TemplateRenderer
// (com.clevertap.android:push-templates is not served by any registry).
package com.clevertap.android.pushtemplates;

public class TemplateRenderer {
    public static void setDebugLevel(int level) {
        // No template is rendered here, so there is nothing to log.
    }
}
