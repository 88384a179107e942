/*
 * Robolectric tests that drive the home screen's Jobs tab through a real home activity, seeding
 * data first through the application's default API service and then checking what each page of the
 * tab's pager shows. The helper page clicks the tab, selects a pager page, lets time pass through
 * Device.next, then takes that page's fragment from the adapter and finds its list. Tests compare
 * list counts either with fixed numbers or with the API's own answers. Shared state read between
 * steps includes HomeActivity's current nav item and the ScreenTracker singleton.
 */
package app.savedjobs;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.profile3.ProfileFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.model.home.track.JobDetail;
import com.valnenia.seeker.views.utils.ScreenTracker;
import com.valnenia.seeker.views.utils.UtilFunctionsKt;
import com.valnenia.seeker.views.view.MandatoryDetailsActivity;
import com.valnenia.seeker.views.view.home.HomeActivityTest;
import com.google.gson.Gson;
import com.valnenia.seeker.views.model.login.OAuthTokenRes;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.model.common.jobinfo.Job;
import com.valnenia.seeker.views.model.skill.SkillModelPost;
import com.valnenia.seeker.views.model.skill.SkillModelReq;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's Jobs tab: jobs for you, applied, saved and network jobs. */
@RunWith(AppTestRunner.class)
public class TrackJobsFragmentTest {

    /**
     * Every test goes through this one service, so data seeded here is the same data the screens
     * load afterwards.
     */
    static MSApiService api(Activity home) {
        return ((MSApplication) home.getApplication()).getDefaultApiService();
    }

    /** Opens the Jobs tab on this page and returns the page's list. */
    static RecyclerView page(Activity home, int page) throws Exception {
        HomeActivityTest.tab(home, R.id.tvTrackLabel);
        ViewPager pager = home.findViewById(R.id.vpTrackJobs);
        pager.setCurrentItem(page);
        // Device.next is given 1500 here, which leaves the newly selected page time to build its
        // view and fill its list before requireView is called below.
        Device.next(home, 1500);
        // On a FragmentPagerAdapter, instantiateItem returns the fragment already attached at that
        // position, so this gets the page just shown and not a new one.
        Fragment shown = (Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, page);
        return list(shown.requireView());
    }

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
     * one found among its children in order; when the tree has no list it returns null, and
     * callers then throw on getAdapter.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void jobsForYouAskAnIncompleteProfileForItsMissingDetails() throws Exception {
        Activity home = Session.home();
        UtilFunctionsKt.validateSession(home); // as the splash does with a stored login
        HomeActivity.Companion.setCurrentNavItem(0); // the tab opens on its first page, as a "jobforyou" link sets
        ((View) home.findViewById(R.id.tvTrackLabel).getParent()).performClick();
        Activity next = Device.next(home, 3000);
        // Passing String.valueOf(next) as the message shows which activity, or null, was opened
        // when the check fails.
        assertTrue(String.valueOf(next), next instanceof MandatoryDetailsActivity);
        assertEquals("BASIC_DETAILS", next.getIntent().getStringExtra("actionType"));
    }

    @Test
    public void jobsForYouLinkTheProfileRecruitersSee() throws Exception {
        Activity home = Session.home();
        HomeActivity.Companion.setCurrentNavItem(0);
        RecyclerView list = page(home, 0);
        // tvDesc1 is looked up in the list's parent, beside the list, not inside its rows.
        TextView text = ((View) list.getParent()).findViewById(R.id.tvDesc1);
        Spanned link = (Spanned) text.getText();
        // Only the first clickable span is checked, and the text it covers must equal the
        // profile_details string.
        ClickableSpan[] spans = link.getSpans(0, link.length(), ClickableSpan.class);
        assertEquals(home.getString(R.string.profile_details),
                link.subSequence(link.getSpanStart(spans[0]), link.getSpanEnd(spans[0])).toString());
        // Calling onClick directly skips touch handling; the sheet it opens is then found under
        // the tag "bottomsheet".
        spans[0].onClick(text);
        Device.next(home, 1500);
        Fragment sheet = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("bottomsheet");
        assertTrue(String.valueOf(sheet), sheet instanceof ProfileFragment && sheet.isVisible());
    }

    @Test
    public void savedJobsListTheSavedJobAndItsMarkUnsavesIt() throws Exception {
        Activity home = Session.home();
        // Job 101 is saved before the page opens, so page 2 must show exactly that one row.
        api(home).saveJob(new JobDetail(101L)).blockingFirst();
        RecyclerView list = page(home, 2);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The close icon on row 0 is expected to unsave the job, which is checked both in the
        // adapter and in the API's saved list for "0".
        row.itemView.findViewById(R.id.closeIcon).performClick();
        Device.next(home, 1000);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, api(home).getSavedJobs("0").blockingFirst().getData().size());
    }

    @Test
    public void appliedJobsListTheJobsAppliedTo() throws Exception {
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        MSApiService api = app.getDefaultApiService();
        // nanoTime makes the address unique, so the registration does not collide with an account
        // made by an earlier test.
        String email = "applied" + System.nanoTime() + "@example.com";
        api.register(Collections.singletonMap("details", "{\"email\":\"" + email
                + "\",\"password\":\"secret12\",\"fullName\":\"Asha Rao\",\"experienceLevel\":\"FRESHER\"}")).blockingFirst();
        // The new user's token is stored under user_token_data, so validateSession sets up this
        // account and not the one from Session.
        OAuthTokenRes token = api.login("password", "all", email, "secret12").blockingFirst();
        MonsterPreferences.PreferencesHolder.getInstance(app).storeString("user_token_data", new Gson().toJson(token));
        UtilFunctionsKt.validateSession(app); // as the splash does with a stored login
        // The test expects this checkCanApply call for job 103 to leave that job in the user's
        // applied list, as asserted below.
        api.checkCanApply("", "TRACK", "", "", "", new JobDetail(103L)).blockingFirst();
        HomeActivity.Companion.launchHome(app, true);
        // launchHome starts the activity through the application, and the started intent is taken
        // from the shadow so that Device can launch it.
        Activity home = Device.launch(shadowOf(app).getNextStartedActivity());
        RecyclerView list = page(home, 1);
        // The list is compared with the API's own first page of up to 20 applied jobs, not with a
        // fixed number.
        List<Job> applied = api.getJobsByType(0, 20, "applied").blockingFirst().getJobListingMacaw().getData();
        boolean hasIt = false;
        // The id is compared through Long.valueOf(103L).equals, so a null job id counts as a miss
        // and does not throw.
        for (Job job : applied) hasIt |= Long.valueOf(103L).equals(job.getJobId());
        assertTrue(hasIt);
        assertEquals(applied.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void theJobsTabResumedOnAPageTracksThatPage() throws Exception {
        Activity home = Session.home();
        page(home, 1);
        Fragment jobs = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        jobs.onResume(); // as when the user comes back to home from another screen
        // Page 1 is the applied page, so resuming the tab must track APPLIED_SCREEN again.
        assertEquals("APPLIED_SCREEN", ScreenTracker.INSTANCE.getCurrentScreenName());
    }

    @Test
    public void theJobsTabAskedForAPageItLacksStillTracksTheTabChosen() throws Exception {
        Activity home = Session.home();
        // Nav item 4 is set before the tab opens; the test then expects the tracked screen to
        // follow the pager page chosen afterwards, with page 2 giving SAVED_SCREEN.
        HomeActivity.Companion.setCurrentNavItem(4);
        HomeActivityTest.tab(home, R.id.tvTrackLabel);
        ((ViewPager) home.findViewById(R.id.vpTrackJobs)).setCurrentItem(2);
        assertEquals("SAVED_SCREEN", ScreenTracker.INSTANCE.getCurrentScreenName());
    }

    @Test
    public void networkJobsListTheJobsOfAFollowedCompany() throws Exception {
        Activity home = Session.home();
        // Before anything is followed, the network page has no rows at all, not even a header.
        assertEquals(0, page(home, 3).getAdapter().getItemCount());
        api(home).followUnfollow(1, true, "2").blockingFirst();
        // The jobs the API fetches for "0" after the follow set the expected count for the list.
        int jobs = api(home).fetchJobs("0").blockingFirst().getData().size();
        assertTrue(jobs > 0);
        // The list opens with a header row that leads to the followed companies.
        RecyclerView list = page(home, 3);
        assertEquals(jobs + 1, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
        // With jobs present, the empty-state text must not be shown.
        assertFalse(Views.withText((View) list.getParent(), home.getString(R.string.no_network_found)).isShown());
    }

    @Test
    public void profileSheetShowsTheSkillsOfAProfileWithoutEmployment() throws Exception {
        Activity home = Session.home();
        // Only a skill is posted and no employment is added, which is the profile case the test
        // name describes.
        api(home).postSkills(Collections.singletonList(new SkillModelPost(new SkillModelReq(null, "Kotlin")))).blockingFirst();
        HomeActivity.Companion.setCurrentNavItem(0);
        TextView text = ((View) page(home, 0).getParent()).findViewById(R.id.tvDesc1);
        Spanned link = (Spanned) text.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(text);
        Device.next(home, 1500);
        Fragment sheet = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("bottomsheet");
        // The sheet's chip group must hold exactly one chip, carrying the posted skill name.
        ChipGroup skills = sheet.requireView().findViewById(R.id.cgSkillsTags);
        assertEquals(1, skills.getChildCount());
        assertEquals("Kotlin", ((Chip) skills.getChildAt(0)).getText().toString());
    }
}
