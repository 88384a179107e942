package com.valnenia.seeker.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.databinding.DataBindingUtil;
import app.databinding.MoreSectionBinding3;
import com.google.gson.Gson;
import com.valnenia.seeker.views.model.splash.sitedata.Site;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.splash.SplashActivity;
import java.util.Collections;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

/** A signed-in user's web pages: home reached through the app's start, its Account tab, and a page's links. */
public final class Web {
    private Web() { }

    /**
     * A signed-in user who chose India on an earlier start (the welcome screen stored that site)
     * starts the app: launcher, splash, home.
     */
    public static Activity home() throws Exception {
        Session.signIn();
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        for (Site site : app.getDefaultApiService().getCachedValue().blockingFirst().getSites()) {
            if ("IN".equalsIgnoreCase(site.getDefault_country_details().getIso_code())) {
                MonsterPreferences.PreferencesHolder.getInstance(app).storeString("site_data", new Gson().toJson(site));
            }
        }
        return Device.next(Device.launch(launcher()), 30000);
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /** Opens home's Account tab and returns its rows. */
    public static MoreSectionBinding3 accountTab(Activity home) throws Exception {
        ((View) home.findViewById(R.id.tvMoreLabel).getParent()).performClick();
        Device.next(home, 500);
        return DataBindingUtil.getBinding(((ViewGroup) home.findViewById(R.id.homeContainer)).getChildAt(0));
    }

    /** The web view that a screen shows. */
    public static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page follows a link: the screen's web client decides where it goes; true when the app takes it. */
    public static boolean follow(WebView web, String url) {
        WebResourceRequest link = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        return web.getWebViewClient().shouldOverrideUrlLoading(web, link);
    }
}
