// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (agentweb-core is not served by any
// registry): a WebViewClient that keeps links of schemes other than http(s) from leaving the page
// when AgentWeb intercepts unknown URLs.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        String scheme = url == null ? null : url.getScheme();
        return interceptUnknownUrl && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
