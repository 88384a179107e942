/*
 * Robolectric test of the list of followed companies and recruiters. Each test follows one item
 * through the API, then opens the list through the launcher the jobs tab uses, with the type code
 * that picks companies or recruiters. One test unfollows a company and confirms it on the server.
 * The other opens a followed recruiter's page and expects its button to read as following.
 */
package com.valnenia.seeker.views.view.home.track;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.view.jobs.jobdetail.RecruiterDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The companies and recruiters a seeker follows, as the jobs tab's network header opens them. */
@RunWith(AppTestRunner.class)
public class CompaniesRecruiterListTest {

    /**
     * Both tests and the list helper share the application's default API service.
     */
    static MSApiService api() {
        return ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
    }

    /** type 0: companies, 1: recruiters (FollowNetworkViewModel's two links). */
    static Activity following(int type) throws Exception {
        // A bare AppCompatActivity stands in as the caller. start records the list's intent on it,
        // and getNextStartedActivity then hands that intent to Device.launch.
        Activity header = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CompaniesRecruiterListActivity.Launcher.start(header, type, "1");
        return Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void followedCompanyIsListedAndUnfollowed() throws Exception {
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        // This follow call takes 1 as its first argument, while the companies list is opened with
        // type 0. The follow call's codes and the list's type codes differ, as the recruiter test
        // shows with 0 and 1 the other way round.
        api().followUnfollow(1, true, "1").blockingFirst();
        Activity list = following(0);
        View row = Views.withText(list.findViewById(R.id.rvCompanyRecruiter), "Nimbus Software");
        assertNotNull(row);
        // Unfollowing is checked on the server: the name must be gone from the first page of
        // followed companies.
        Views.withText(list.findViewById(R.id.rvCompanyRecruiter), "Unfollow").performClick();
        Device.next(list, 1000);
        assertFalse(api().getFollowingCompanies("0").blockingFirst().string().contains("Nimbus Software"));
    }

    @Test
    public void followedRecruiterOpensTheirPage() throws Exception {
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        // The recruiter is followed before the list opens, so the detail page later has to show
        // the following state.
        api().followUnfollow(0, true, "11").blockingFirst();
        Activity list = following(1);
        Views.clickable(list.findViewById(R.id.rvCompanyRecruiter)).performClick();
        Activity page = Device.next(list, 5000);
        assertTrue(String.valueOf(page), page instanceof RecruiterDetailActivity);
        assertNotNull(Views.withText(page.getWindow().getDecorView(), "Asha Menon"));
        Button follow = page.findViewById(R.id.follow_unfollow_btn);
        // The assertion message joins the label and the visibility, so a failure shows both. The
        // button has to be visible and read the following string.
        assertTrue(follow.getText() + " " + follow.getVisibility(), follow.getVisibility() == View.VISIBLE && follow.getText().toString().equals(page.getString(R.string.following)));
    }
}
