/*
 * Tests the recommended-jobs list that the Flutter home opens through a Dart method call, and the
 * apply, save and employer-site actions on its job cards. recommendedJobs makes the call from home
 * and returns the list screen, and jobs pulls the RecyclerView from that screen's binding.
 * appliedTo and saved ask the server, through the app's API service, whether a job id is in the
 * applied or saved list. Each test taps a card by its job title, waits, then checks the latest
 * toast, dialog or next screen and the server state.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.SessionStore;
import app.databinding.RefreshListBinding2;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.FromDart;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.ScreenResult;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.model.common.events.LoginNavigateEvent;
import com.valnenia.seeker.views.model.common.jobinfo.Job;
import com.valnenia.seeker.views.view.MandatoryDetailsActivity;
import com.valnenia.seeker.views.view.common.WebViewActivity;
import com.valnenia.seeker.views.view.home.profile.ProfileSteps;
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingTest;
import java.util.List;
import com.valnenia.seeker.views.view.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recommended-jobs list that the Flutter home opens, and applying from its job cards. */
@RunWith(AppTestRunner.class)
public class GenericJobListTest {

    /** A signed-in fresher's home, whose Dart page asks for the recommended jobs. */
    public static Activity recommendedJobs() throws Exception {
        HomeActivity.Companion.setApopChecked(true); // the profile-completion chain has run in this process
        return recommendedJobs(Session.home("\"experienceLevel\":\"FRESHER\","));
    }

    /** Home's Dart page asks for the recommended jobs. */
    static Activity recommendedJobs(Activity home) throws Exception {
        FromDart.call("moveToRecommendedJobs", "id", "preference");
        // Home may start other screens first; if no list screen turns up, the loop stops on null
        // and that null is returned.
        Activity list = Device.next(home, 10000);
        // Home may open a pending-action screen of its own first.
        while (list != null && !(list instanceof GenericJobListActivity)) list = Device.next(home, 10000);
        return list;
    }

    public static RecyclerView jobs(Activity list) {
        ViewGroup content = list.findViewById(android.R.id.content);
        // Expects the content view's first child to carry a RefreshListBinding2; any other layout
        // makes the cast fail.
        return ((RefreshListBinding2) DataBindingUtil.getBinding(content.getChildAt(0))).recyclerView;
    }

    public static boolean appliedTo(long jobId) {
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // Reads the "applied" jobs list from the server; null data counts as not applied.
        List<Job> jobs = api.getJobsByType(0, 50, "applied").blockingFirst().getJobListingMacaw().getData();
        return jobs != null && jobs.stream().anyMatch(j -> j.getJobId() == jobId);
    }

    @Test
    public void recommendedJobsOpenFromHomeAndQuickApplyApplies() throws Exception {
        Activity list = recommendedJobs();
        assertEquals("Recommended jobs", ((TextView) list.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // Tapping the title applies at once for this fresher; the toast and the server entry for
        // job 101 confirm it.
        JobCards.card(jobs(list), "Android Developer").titleText.performClick();
        Device.next(list, 2000);
        assertEquals("Job applied successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(appliedTo(101));
    }

    @Test
    public void applyAsksForTheMissingBasicDetailsThenGoesOn() throws Exception {
        ProfileSteps.signIn(); // no experience level yet
        Activity list = recommendedJobs(ProfileSteps.start()[0]); // the splash loads the details' master data
        JobCards.card(jobs(list), "Android Developer").titleText.performClick();
        Device.next(list, 1500);
        // The tap raises a dialog asking for the missing details, and its button labelled with the
        // update string is pressed.
        Views.withText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), list.getString(R.string.update)).performClick();
        Activity details = Device.next(list, 5000);
        assertTrue(String.valueOf(details), details instanceof MandatoryDetailsActivity);
        // Fills in and submits the basic details, which must finish that screen.
        ProfileBuildingTest.basicDetails(details);
        assertTrue(details.isFinishing());
        // Hands the finished screen's result back to the list, which must then carry on with the
        // apply.
        ScreenResult.deliver(list, details);
        Device.next(list, 2000);
        assertEquals("Job applied successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(appliedTo(101));
    }

    static boolean saved(long jobId) {
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // Reads the saved jobs from the server; null data counts as not saved.
        List<Job> jobs = api.getSavedJobs("0").blockingFirst().getData();
        return jobs != null && jobs.stream().anyMatch(j -> j.getJobId() == jobId);
    }

    @Test
    public void savingAJobFromItsCardAndUnsavingIt() throws Exception {
        Activity list = recommendedJobs();
        // rootAction toggles saving: the first click saves job 103 and the second unsaves it.
        JobCards.card(jobs(list), "QA Engineer").rootAction.performClick();
        Device.next(list, 1000);
        assertTrue(saved(103));
        JobCards.card(jobs(list), "QA Engineer").rootAction.performClick();
        Device.next(list, 1000);
        assertFalse(saved(103));
    }

    @Test
    public void aSaveTappedBeforeLoginIsMadeWhenTheListLoads() throws Exception {
        HomeActivity.Companion.setApopChecked(true);
        Activity home = Session.home("\"experienceLevel\":\"FRESHER\",");
        // Describes a save of job 103 that was begun before login, marked started and left in
        // SessionStore.loginEvent. The list must carry it out on loading, with no tap.
        LoginNavigateEvent pending = new LoginNavigateEvent("action_save_job");
        Job job = new Job();
        job.setJobId(103L);
        pending.setJob(job);
        pending.setStarted(true);
        SessionStore.loginEvent = pending;
        Device.next(recommendedJobs(home), 1000);
        assertTrue(saved(103));
    }

    @Test
    public void applyingTwiceSaysAlreadyApplied() throws Exception {
        Activity list = recommendedJobs();
        // The first tap applies to job 105; the second must get the already-applied toast instead
        // of a new application.
        JobCards.card(jobs(list), "Accountant").titleText.performClick();
        Device.next(list, 1500);
        assertTrue(appliedTo(105));
        JobCards.card(jobs(list), "Accountant").titleText.performClick();
        Device.next(list, 1500);
        assertEquals("Already applied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingOfflineIsKeptForLaterAndNotSent() throws Exception {
        Activity list = recommendedJobs();
        ConnectivityManager connectivity = list.getSystemService(ConnectivityManager.class);
        // Null capabilities on the active network make the app see no internet connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        JobCards.card(jobs(list), "Relationship Manager").titleText.performClick();
        Device.next(list, 1500);
        // Offline, the kept-for-later message is shown and the server must have no application for
        // job 104.
        assertEquals(list.getString(R.string.internet_fail_job_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(appliedTo(104));
    }

    @Test
    public void employerSiteJobAsksBeforeOpeningTheSite() throws Exception {
        Activity list = recommendedJobs();
        JobCards.card(jobs(list), "Data Engineer").titleText.performClick();
        Device.next(list, 1000);
        // Data Engineer is applied for on the employer's site, so a confirm dialog comes before
        // anything opens.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("You will be taken to the company's site to apply",
                ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        ask.findViewById(R.id.btnOk).performClick();
        Activity site = Device.next(list, 5000);
        assertTrue(String.valueOf(site), site instanceof WebViewActivity);
        // The extras bundle is turned into text and searched, so the apply path may sit under any
        // extra key.
        assertTrue(site.getIntent().getExtras().toString(), site.getIntent().getExtras().toString().contains("/web/apply/109"));
    }
}
