/*
 * Checks that the bell's auto-apply notification leads to the list of jobs applied for the seeker.
 * The test signs in a fresher and turns auto apply on through the app's API service. It then
 * starts the notifications screen from a bare host activity and clicks the matching notification
 * row. It expects AutoAppliedJobListActivity, with an Android Developer card in its list.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.model.autoApply.AutoApplyRequestModel;
import com.valnenia.seeker.views.view.notifications.NotificationsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs applied to on the seeker's behalf, opened from the bell's auto-apply notification. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class AutoAppliedJobListTest {

    @Test
    public void autoApplyNotificationOpensTheJobsAppliedFor() throws Exception {
        // The extra profile fragment makes the signed-in account a fresher.
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        // The seeker turned auto apply on (the Dart profile page asks the server).
        ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService()
                .updateAutoApplyRequest(new Gson().fromJson("{\"enabled\":true}", AutoApplyRequestModel.class)).blockingFirst();
        // The home header's bell.
        Activity header = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // start() only records the intent on the bare host, so the next line takes that recorded
        // intent and launches it as the screen under test.
        NotificationsActivity.Companion.start(header);
        Activity bell = Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Finds the view that shows this notification's text inside the notifications list.
        View row = Views.withText(bell.findViewById(R.id.rvNotification), "Applied for you: Android Developer");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The loop above climbed from the text to the first ancestor with a click listener,
        // because the row, not its label, handles the tap.
        row.performClick();

        Activity applied = Device.next(bell, 5000);
        assertTrue(String.valueOf(applied), applied instanceof AutoAppliedJobListActivity);
        // The list is found from the root of the view showing the "Auto-applied jobs" title, by
        // the recyclerView id.
        RecyclerView jobs = (RecyclerView) Views.withText(applied.getWindow().getDecorView(), "Auto-applied jobs").getRootView().findViewById(R.id.recyclerView);
        assertNotNull(JobCards.card(jobs, "Android Developer"));
    }
}
