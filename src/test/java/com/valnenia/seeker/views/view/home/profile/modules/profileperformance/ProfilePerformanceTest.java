/*
 * Robolectric test that signs in a fresher, applies to job 102 through the API with two screening
 * answers, then opens the profile performance screen on its viewed tab and drives it. Following
 * the recruiter from the viewed list is checked twice: against the API's following list and
 * against the button's new label. Switching to the second tab must list the contacting recruiter
 * and company, and tapping the message link must open the recruiter reply screen with that job's
 * subject. The apply runs and completes before the screen is launched, so the screen's lists load
 * after it exists.
 */
package com.valnenia.seeker.views.view.home.profile.modules.profileperformance;

import android.app.Activity;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.network.MSApiService;
import com.google.gson.JsonParser;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.view.recruiterAction.ApplyReplyRecruiterActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Who viewed and who contacted the seeker: the recruiters of a job applied to with fitting answers, followed and read. */
@RunWith(AppTestRunner.class)
public class ProfilePerformanceTest {

    @Test
    public void recruitersWhoViewedAndContactedAreListedAndFollowed() throws Exception {
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // blockingFirst waits for the apply response, so the application exists on the backend
        // before the screen opens. The body carries the job id and the two answers as question
        // number and answer pairs.
        api.forceApplyJob("", "organic", "", "", "", JsonParser.parseString("{\"job\":{\"jobId\":102},\"answers\":["
                + "{\"questionNumber\":\"1\",\"answer\":\"Yes\"},{\"questionNumber\":\"2\",\"answer\":\"30 days\"}]}").getAsJsonObject()).blockingFirst();
        // The account tab's profile performance link.
        Activity account = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Robolectric does not run the started activity; it records the intent, so the next line
        // takes that intent with getNextStartedActivity and launches it through Device.
        ProfilePerformanceActivity.Companion.startWithTab(account, "PROFILE_VIEWED");
        Activity performance = Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rows = performance.findViewById(R.id.rvListing);

        TextView follow = performance.findViewById(R.id.btnFollow);
        follow.performClick();
        // Gives the follow request time to finish before the server list and the label are read.
        Device.next(performance, 1000);
        // The follow is checked on the server side through the first page of followed recruiters,
        // not only through the button's label.
        assertTrue(api.getFollowingRecruiters("0").blockingFirst().string().contains("Asha Menon"));
        assertEquals("Following", follow.getText().toString());

        RecyclerView tabs = performance.findViewById(R.id.rvTitle);
        // Scrolling and then idling the main looper for 200 ms lets the tab list lay out position
        // 1. findViewHolderForAdapterPosition returns null for a position that has no bound
        // holder.
        tabs.scrollToPosition(1);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Views.clickable(tabs.findViewHolderForAdapterPosition(1).itemView).performClick();
        Device.next(performance, 1500);
        assertNotNull(Views.withText(tabs, "Contacted You"));
        assertNotNull(Views.withText(rows, "Asha Menon"));
        assertNotNull(Views.withText(rows, "Nimbus Software"));
        Views.withText(rows, "View message").performClick();
        // The tap starts a new screen, which Device.next returns. The instanceof message prints
        // that activity, so a failure shows which screen opened instead.
        Activity mail = Device.next(performance, 5000);
        assertTrue(String.valueOf(mail), mail instanceof ApplyReplyRecruiterActivity);
        assertNotNull(Views.withText(mail.getWindow().getDecorView(), "Your application for Senior Java Developer"));
    }
}
