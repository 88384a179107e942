// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient (agentweb-core is not served by any
// registry): a WebChromeClient that moves AgentWeb's progress indicator and asks the
// PermissionInterceptor before a page gets a permission.
package com.just.agentweb;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {
    ProgressBar indicator;
    PermissionInterceptor permissionInterceptor;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (permissionInterceptor != null && permissionInterceptor.intercept(
                String.valueOf(request.getOrigin()), request.getResources(), "onPermissionRequest")) {
            request.deny();
        } else {
            request.grant(request.getResources());
        }
    }
}
