/*
 * Checks deep-link routing. open() launches SplashActivity with an ACTION_VIEW intent carrying the
 * link and returns the screen it starts. follow() keeps taking the next screen started from a
 * given activity until one of the expected class appears. Signed-in tests use Session.signIn();
 * signed-out tests blank both the stored token and SessionStore.accessToken. The cart tests also
 * store the first cached site as the chosen country, and then the link's host decides between the
 * cart and a country change.
 */
package com.valnenia.seeker.views.view.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.Session;
import app.config2.SessionStore;
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.common.WebViewActivity;
import com.google.gson.Gson;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.home.CareerServiceActivity;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity;
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingActivity;
import com.valnenia.seeker.views.view.login.WelcomeActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.changepassword.ChangePasswordActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Links that open the app: the splash takes them in and hands them to the screen each names. */
@RunWith(AppTestRunner.class)
public class DeepLinkTest {

    /** Opens the app on a link as the system does (VIEW with the link as data) and shows where the splash goes; once a test, as earlier screens keep running. */
    public static Activity open(String link) throws Exception {
        // setClass aims the intent at the splash while keeping the VIEW action and link data the
        // system would deliver.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Allows the splash up to thirty seconds to start its next screen.
        return Device.next(Device.launch(view), 30000);
    }

    private static void assertShown(Class<?> screen, Activity shown) {
        // The shown activity's string is the failure message, so a wrong screen or null is named
        // in the report.
        assertTrue(String.valueOf(shown), screen.isInstance(shown));
    }

    /** Follows the screens started after `from` (home's profile-completion steps among them) until one of this class. */
    public static Activity follow(Class<?> screen, Activity from) throws Exception {
        // Each call waits up to 15 s for the next screen started from `from`. Screens of other
        // classes are skipped, and a null ends the loop so that assertShown fails on it.
        Activity shown = Device.next(from, 15000);
        while (shown != null && !screen.isInstance(shown)) shown = Device.next(from, 15000);
        assertShown(screen, shown);
        return shown;
    }

    @Test
    public void settingsLinkOpensTheNamedSettingsSection() throws Exception {
        Session.signIn();
        // The active query parameter names the settings section to open.
        Activity home = open("https://www.localhost/seeker/settings?active=change-password");
        assertShown(HomeActivity.class, home);
        Activity settings = follow(SettingsActivity.class, home);
        // Settings must in turn open ChangePasswordActivity, as named by active=change-password.
        assertShown(ChangePasswordActivity.class, Device.next(settings, 5000));
    }

    @Test
    public void resumeBuilderLinkOpensTheResumeBuilder() throws Exception {
        Session.signIn();
        follow(ActivityResumeBuilderResumes.class, open("https://www.localhost/seeker/resume-builder"));
    }

    @Test
    public void linkWithAShortSplCodeStillOpensItsScreen() throws Exception {
        Session.signIn();
        // The spl value is only two characters, yet the link must still reach the resume builder.
        follow(ActivityResumeBuilderResumes.class, open("https://www.localhost/seeker/resume-builder?spl=ab"));
    }

    @Test
    public void careerAdviceLinkOpensThePageInTheWebView() throws Exception {
        Session.signIn();
        Activity advice = follow(WebViewActivity.class, open("https://www.localhost/career-advice/how-to-write-a-cv"));
        // Only the start of the url extra is checked, so anything appended after the path is
        // accepted.
        assertTrue(advice.getIntent().getStringExtra("url").startsWith("https://www.localhost/career-advice/how-to-write-a-cv"));
    }

    private static void signOut() {
        // Both the stored token and the in-memory SessionStore token are blanked, so neither one
        // gives the splash a session.
        MonsterPreferences.PreferencesHolder.getInstance(RuntimeEnvironment.getApplication()).storeString("user_token_data", "");
        SessionStore.accessToken = "";
    }

    @Test
    public void signedOutSearchLinkOpensTheSearchResults() throws Exception {
        signOut();
        // When signed out, the splash goes to welcome first, and welcome then opens the search
        // results.
        Activity welcome = open("https://www.localhost/srp/results?query=java&locations=Pune");
        assertShown(WelcomeActivity.class, welcome);
        Activity results = follow(JobListingActivity.class, welcome);
        // The query term must appear somewhere in the results screen's extras.
        assertTrue(results.getIntent().getExtras().toString(), results.getIntent().getExtras().toString().contains("java"));
    }

    @Test
    public void signedOutLinkOfAnotherKindOpensTheWebPage() throws Exception {
        signOut();
        // A signed-out link with no screen of its own falls back to the web view.
        follow(WebViewActivity.class, open("https://www.localhost/courses/data-science"));
    }

    /** The country the user chose at welcome, stored as its pick stores it. */
    private static void chooseFirstSite() {
        // Stores the first site from the API service's cached value as JSON under site_data, the
        // key the welcome country pick writes.
        MonsterPreferences.PreferencesHolder.getInstance(RuntimeEnvironment.getApplication()).storeString("site_data", new Gson().toJson(
                ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService().getCachedValue().blockingFirst().getSites().get(0)));
    }

    @Test
    public void cartLinkOnTheSitesDomainOpensTheCart() throws Exception {
        Session.signIn();
        chooseFirstSite();
        // The host here is the chosen site's domain, so the cart opens in CareerServiceActivity.
        Activity cart = follow(CareerServiceActivity.class, open("https://localhost/cart"));
        // The cart screen's extras must contain the my_cart string.
        assertTrue(cart.getIntent().getExtras().toString(), cart.getIntent().getExtras().toString().contains(cart.getString(R.string.my_cart)));
    }

    @Test
    public void cartLinkOfAnotherDomainAsksToChangeCountry() throws Exception {
        Session.signIn();
        chooseFirstSite();
        // A host that differs from the chosen site's leads to ChangeCountryActivity.
        follow(ChangeCountryActivity.class, open("https://www.jobs.example/cart"));
    }
}
