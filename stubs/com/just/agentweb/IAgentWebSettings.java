// Stand-in for AgentWeb's com.just.agentweb.IAgentWebSettings (agentweb-core is not served by any
// registry): what configures a WebView's settings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
