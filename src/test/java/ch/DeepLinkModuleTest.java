/*
 * Checks that links passed from the Dart side to the launcher screen start the right native
 * screen. Each test opens the launcher, sends a link under "ftnDeepLinkInfo" through
 * HomeActivityTest.fromDart, then runs the device for up to 3 s and checks which screen started
 * and with what extras. UtilFunctionsKt's saved value is static and outlives a test, so tests
 * clear it before or after their run. chooseFirstSite writes the site choice into preferences that
 * persist across tests.
 */
package ch;

import android.app.Activity;
import android.content.Intent;
import app.network.MSApiService;
import com.google.gson.Gson;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity;
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.utils.UtilFunctionsKt;
import com.valnenia.seeker.views.view.common.WebViewActivity;
import com.valnenia.seeker.views.view.home.HomeActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links that the Flutter launcher hands to native code. */
@RunWith(AppTestRunner.class)
public class DeepLinkModuleTest {

    /** The launcher screen, as the welcome screen's Login (or a sign-out) opens it. */
    static Activity launcher() throws Exception {
        // start only issues the intent; Robolectric records it, so the next line takes it back
        // from the application's shadow and Device.launch shows it as a new task with Wi-Fi and
        // WorkManager ready.
        FlutterLaunchActivity.Companion.start(RuntimeEnvironment.getApplication(), "");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Device.launch(started);
    }

    /** The country and language the user chose at welcome, stored as welcome stores them: the site whose pages open in the app. */
    static void chooseFirstSite() {
        MonsterPreferences preferences = MonsterPreferences.PreferencesHolder.getInstance(RuntimeEnvironment.getApplication());
        // Blocks on the API service's cached value and stores its first site as JSON under
        // site_data.
        preferences.storeString("site_data", new Gson().toJson(
                ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService().getCachedValue().blockingFirst().getSites().get(0)));
        preferences.storeString("language", "en");
    }

    @Test
    public void aJobLinkOpensThatJobsPage() throws Exception {
        Activity launcher = launcher();
        HomeActivityTest.fromDart("ftnDeepLinkInfo",
                HomeActivityTest.specific("url", "https://www.example.com/seeker/job-details?id=103"));
        // Device.next idles the main looper in 100 ms steps and returns the first non-permission
        // screen started, or null after 3000 ms.
        Activity job = Device.next(launcher, 3000);
        assertTrue(String.valueOf(job), job instanceof FlutterNavigationActivity);
        // A signed-out user's link is kept for after sign-in; this test's user never signs in.
        UtilFunctionsKt.setSavedValue(null);
        assertEquals("ntfShowJobDetailScreen", job.getIntent().getStringExtra("methodName"));
        // The id parameter 103 from the link must reach the job page as jobId in the params JSON.
        assertTrue(job.getIntent().getStringExtra("params"), job.getIntent().getStringExtra("params").contains("\"jobId\":\"103\""));
    }

    @Test
    public void aJobLinkWithAShortSplCodeOpensThatJobsPage() throws Exception {
        UtilFunctionsKt.setSavedValue(null); // no link kept from an earlier signed-out start
        Activity launcher = launcher();
        HomeActivityTest.fromDart("ftnDeepLinkInfo",
                HomeActivityTest.specific("url", "https://www.example.com/seeker/job-details?id=103&spl=ab"));
        Activity job = Device.next(launcher, 3000);
        // Clears the link kept for a later sign-in so the following tests start with none.
        UtilFunctionsKt.setSavedValue(null);
        assertTrue(String.valueOf(job), job instanceof FlutterNavigationActivity);
        assertTrue(job.getIntent().getStringExtra("params"), job.getIntent().getStringExtra("params").contains("\"jobId\":\"103\""));
    }

    @Test
    public void aShortLinkOpensThePageItStandsFor() throws Exception {
        // A signed-in user is needed to list resumes and request a share link below.
        Session.signIn();
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        String resumeId = api.getResumeList().blockingFirst().getResumeList().get(0).getResumeId();
        // Drops everything up to and including "/s/" from the share URL, leaving only the short
        // code; a URL ending in "/s/abc" yields "abc".
        String code = api.getShareResumeLink(resumeId).blockingFirst().getUrl().replaceAll(".*/s/", "");
        // The site is stored before the launcher starts, so it is already in place when the link
        // is handled.
        chooseFirstSite();
        Activity launcher = launcher();
        HomeActivityTest.fromDart("ftnDeepLinkInfo", HomeActivityTest.specific("url", "https://www.example.com/surl/" + code));
        Activity page = Device.next(launcher, 3000);
        assertTrue(String.valueOf(page), page instanceof WebViewActivity);
        // The extras printed as a string must contain the resume-builder path for the resume id
        // fetched above.
        assertTrue(String.valueOf(page.getIntent().getExtras()), String.valueOf(page.getIntent().getExtras()).contains("/resume-builder/resumes/" + resumeId));
    }

    @Test
    public void aLinkToAnotherSitesPageOpensNoWebPage() throws Exception {
        chooseFirstSite();
        UtilFunctionsKt.setSavedValue(null); // no link kept from an earlier signed-out start
        Activity launcher = launcher();
        HomeActivityTest.fromDart("ftnDeepLinkInfo", HomeActivityTest.specific("url", "https://www.example.org/careers/openings"));
        // null means that, within 3 s, no screen was started other than permission prompts or
        // screens already in the task.
        assertNull(Device.next(launcher, 3000));
    }
}
