// Stand-in for AgentWeb's com.just.agentweb.AgentWeb (agentweb-core is not served by any registry).
// A small working replacement over android.webkit.WebView: the builder puts a WebView, under a thin
// progress indicator in the given colour, into the parent view, applies the settings, clients,
// JavaScript interfaces and URL policy, and loads the URL; back, pause, resume and destroy go to
// the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentWeb {
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(android.webkit.WebView webView) {
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Goes back in the page history: false when there is nothing to go back to. */
    public boolean back() {
        android.webkit.WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public enum SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    public static final class WebCreator {
        private final android.webkit.WebView webView;

        WebCreator(android.webkit.WebView webView) {
            this.webView = webView;
        }

        public android.webkit.WebView getWebView() {
            return webView;
        }
    }

    public static final class WebLifeCycle {
        private final android.webkit.WebView webView;

        WebLifeCycle(android.webkit.WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            builder = new CommonBuilder(activity, parent, layoutParams);
        }

        public CommonBuilder useDefaultIndicator(int color) {
            builder.indicatorColor = color;
            return builder;
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
        private int indicatorColor;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private PermissionInterceptor permissionInterceptor;
        private boolean interceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            // Both checks expose only the interfaces added through addJavascriptInterface.
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            // Only DISALLOW changes anything here, and once interception is on no later call turns
            // it off. DERECT and ASK leave links to other apps unhandled in this stub, unlike
            // AgentWeb, which opens the matching app directly or asks the user first.
            interceptUnknownUrl = openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW || interceptUnknownUrl;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            android.webkit.WebView webView = new android.webkit.WebView(activity);
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            FrameLayout container = new FrameLayout(activity);
            container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            container.addView(indicator, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
            parent.addView(container, layoutParams);

            (settings != null ? settings : AbsAgentWebSettings.getInstance()).toSetting(webView);
            WebViewClient client = webViewClient != null ? webViewClient : new WebViewClient();
            client.interceptUnknownUrl = interceptUnknownUrl;
            webView.setWebViewClient(client);
            WebChromeClient chromeClient = webChromeClient != null ? webChromeClient : new WebChromeClient();
            chromeClient.indicator = indicator;
            chromeClient.permissionInterceptor = permissionInterceptor;
            webView.setWebChromeClient(chromeClient);
            for (Map.Entry<String, Object> entry : javascriptInterfaces.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * This does nothing here because createAgentWeb has already applied the settings, clients
         * and JavaScript interfaces. In AgentWeb that setup belongs to ready, and go runs it when
         * ready was not called.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.getWebCreator().getWebView().loadUrl(url);
            }
            return agentWeb;
        }
    }
}
