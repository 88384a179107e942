package com.valnenia.seeker.views.view.common;

/**
 * Hilt injector interface for WebViewActivity injection.
 */
public interface WebViewActivityInjector {
    /**
     * Implemented by the generated activity component.
     */
    void inject(WebViewActivity webViewActivity);
}
