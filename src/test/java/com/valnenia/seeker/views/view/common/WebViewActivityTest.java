/*
 * Robolectric tests for the in-app web page, each driving real activities. One test opens the page
 * from the account tab's career section and checks the title extra and the first URL the web view
 * loaded. The other test reaches the page through a deep link and checks that a search link
 * followed inside it starts no new screen. Device.next returns the activity the given one started,
 * or null if none starts within the limit.
 */
package com.valnenia.seeker.views.view.common;

import android.app.Activity;
import android.webkit.WebView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Web;
import com.valnenia.seeker.views.view.splash.DeepLinkTest;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page. */
@RunWith(AppTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void careerAdviceOpensTheSitesPageWithItsTitle() throws Exception {
        Activity home = Web.home();
        Web.accountTab(home).sectionCareer.performClick();
        Activity page = Device.next(home, 5000);
        assertTrue(String.valueOf(page), page instanceof WebViewActivity);
        assertEquals(page.getString(R.string.career_advice_title), page.getIntent().getStringExtra("title"));
        WebView web = Web.webView(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the https www prefix and the path piece are checked, so the test holds for whatever
        // host the build loads.
        assertTrue(url, url.startsWith("https://www.") && url.contains("/career-advice"));
    }

    @Test
    public void covidPageSearchLinkWithSkillsOnlyInItsPathStaysOnThePage() throws Exception {
        Session.signIn();
        Activity page = DeepLinkTest.follow(WebViewActivity.class, DeepLinkTest.open("https://www.localhost/jobs-during-covid19-coronavirus"));
        assertEquals(page.getString(R.string.covid), page.getIntent().getStringExtra("title"));
        assertTrue(Web.follow(Web.webView(page.getWindow().getDecorView()), "https://www.localhost/search/java-skills-jobs"));
        // Null within a second means the followed link started no activity and the user stays on
        // the page.
        assertNull(Device.next(page, 1000));
    }
}
