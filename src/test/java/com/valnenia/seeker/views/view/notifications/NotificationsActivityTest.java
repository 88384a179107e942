/*
 * Tests the notification centre against the stub server. In these tests a freshly signed-in user
 * has one email-verification notice, and creating a job alert or applying to a job adds another.
 * open() starts the screen from home through its companion method and returns the screen opened
 * next. onServer() reads the list straight from the API, so a test can check what a tap changed on
 * the server. The tests tap rows, the category filter dialog and a row's action button, then
 * follow to the screen each opens. find() and shows() walk view trees depth first, for dialog
 * contents whose ids are not known.
 */
package com.valnenia.seeker.views.view.notifications;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.network.MSApiService;
import com.google.gson.JsonParser;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo;
import com.valnenia.seeker.views.model.userProfileReq.Emails;
import com.valnenia.seeker.views.model.notifications.NotificationsRes;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListTest;
import com.valnenia.seeker.views.view.home.profile.modules.profileperformance.ProfilePerformanceActivity;
import com.valnenia.seeker.views.view.login.OtpActivity;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bell's notification centre. */
@RunWith(AppTestRunner.class)
public class NotificationsActivityTest {

    /** Opens the notifications from home, as its bell does. */
    static Activity open(Activity home) throws Exception {
        // Starting from home makes home the caller, so the next screen after it is the
        // notification centre.
        NotificationsActivity.Companion.start(home);
        return Device.next(home, 5000);
    }

    static List<NotificationsRes> onServer(Activity screen) {
        MSApiService api = ((MSApplication) screen.getApplication()).getDefaultApiService();
        // Asks for category "ALL" with the arguments "0" and "20", and waits for the first
        // response.
        return api.getNotificationsByCategory("ALL", "0", "20").blockingFirst();
    }

    @Test
    public void bellListsTheNotificationsAndATapMarksOneRead() throws Exception {
        Activity home = Session.home();
        Activity screen = open(home);
        assertTrue(String.valueOf(screen), screen instanceof NotificationsActivity);
        RecyclerView list = screen.findViewById(R.id.rvNotification);
        // A new user here has exactly one notice, so row 0 is the verification notice.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        String message = ((TextView) row.itemView.findViewById(R.id.tvMessage)).getText().toString();
        assertTrue(message, message.startsWith("Verify your email address"));

        // The tap both opens the code screen and marks the notice viewed on the server.
        row.itemView.performClick();
        Activity next = Device.next(screen, 3000);
        assertTrue(String.valueOf(next), next instanceof OtpActivity);
        List<NotificationsRes> left = onServer(screen);
        // The count stays at 1: reading a notice sets viewed to true, it does not remove the
        // notice.
        assertEquals(1, left.size());
        assertEquals(Boolean.TRUE, left.get(0).getViewed());
    }

    @Test
    public void verifyEmailNoticeSendsTheCodeToTheAddressAndTheRightCodeVerifiesIt() throws Exception {
        Activity screen = open(Session.home());
        View row = ((RecyclerView) screen.findViewById(R.id.rvNotification)).findViewHolderForAdapterPosition(0).itemView;
        String message = ((TextView) row.findViewById(R.id.tvMessage)).getText().toString();
        String email = message.substring(message.lastIndexOf(' ') + 1);
        row.performClick();
        Activity otp = Device.next(screen, 3000);
        assertEquals(otp.getString(R.string.send_otp_to_your_email_id, email), ((TextView) Bindings.view(otp, "hintText")).getText().toString());
        TextView code = otp.findViewById(R.id.otpView);
        // The wrong code is chosen to differ from the stub's real one: "111111" if the real one is
        // "000000", otherwise "000000".
        code.setText("000000".equals(backend.StubServer.lastCode(email)) ? "111111" : "000000");
        // No submit click: a full code in the view is submitted by itself, so the wait alone lets
        // the server answer.
        Device.next(otp, 1000);
        assertEquals("The OTP is wrong or has expired", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the screen open so the user can try again.
        assertFalse(otp.isFinishing());
        code.setText(backend.StubServer.lastCode(email));
        Device.next(otp, 1000);
        // The right code finishes the screen with RESULT_OK for its caller.
        assertTrue(otp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        Emails verified = ((MSApplication) otp.getApplication()).getDefaultApiService()
                .getUserProfile("").blockingFirst().getPersonalDetailSection().getPersonalDetails().getEmails().get(0);
        assertEquals(email, verified.getEmail());
        // After verification, the profile's first email has status 1.
        assertEquals(Integer.valueOf(1), verified.getStatus());
    }

    @Test
    public void aCategoryFilterListsOnlyThatCategoryAndAnAlertsNoticeOpensItsJobs() throws Exception {
        Activity home = Session.home();
        // An alert named "Android" with the keyword "Kotlin" adds a second notice, so the list
        // holds 2.
        JobAlertInfo alert = new JobAlertInfo();
        alert.setName("Android");
        alert.setKeywords(Collections.singletonList("Kotlin"));
        ((MSApplication) home.getApplication()).getDefaultApiService().createJobAlert(alert).blockingFirst();
        Activity screen = open(home);
        RecyclerView list = screen.findViewById(R.id.rvNotification);
        assertEquals(2, list.getAdapter().getItemCount());

        // The header opens the category filter as a dialog, the latest one the shadow recorded.
        screen.findViewById(R.id.headerLayout).performClick();
        Dialog filters = ShadowDialog.getLatestDialog();
        // The choices list is found by type in the dialog's decor view, because its id is not
        // used.
        RecyclerView choices = (RecyclerView) find(filters.getWindow().getDecorView(), RecyclerView.class);
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the wait
        // comes before the loop.
        Device.next(screen, 300);
        // Every choice row that shows "Job Alerts" is clicked; the loop does not stop at the first
        // one.
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View row = choices.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, "Job Alerts")) row.performClick();
        }
        Device.next(screen, 1500);
        // The filter leaves only the alert notice.
        assertEquals(1, list.getAdapter().getItemCount());
        String message = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMessage)).getText().toString();
        assertTrue(message, message.contains("jobs match your alert Android"));

        // Its tap lists the alert's jobs: the one Kotlin job.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity jobs = Device.next(screen, 3000);
        assertTrue(String.valueOf(jobs), jobs instanceof GenericJobListActivity);
        RecyclerView cards = GenericJobListTest.jobs(jobs);
        // The job list fills after the screen opens, so the count is checked only once it is above
        // zero.
        Views.await(() -> cards.getAdapter().getItemCount() > 0);
        assertEquals(1, cards.getAdapter().getItemCount());
        // The lookup is by the card's title, "Android Developer".
        JobCards.card(cards, "Android Developer");
    }

    @Test
    public void aProfileViewedNoticesButtonOpensThatTabOfProfilePerformance() throws Exception {
        HomeActivity.Companion.setApopChecked(true); // the profile-completion chain has run in this process
        // The argument is a JSON fragment, trailing comma included, for the new user's details:
        // here a fresher.
        Activity home = Session.home("\"experienceLevel\":\"FRESHER\",");
        // An application: the job's recruiter views the profile.
        ((MSApplication) home.getApplication()).getDefaultApiService().forceApplyJob("", "organic", "", "", "",
                JsonParser.parseString("{\"job\":{\"jobId\":101}}").getAsJsonObject()).blockingFirst();
        Activity screen = open(home);
        RecyclerView list = screen.findViewById(R.id.rvNotification);
        // The notice for the view comes first in the list, and its action button is shown.
        View action = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction);
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        Activity next = Device.next(screen, 3000);
        assertTrue(String.valueOf(next), next instanceof ProfilePerformanceActivity);
        // The extra "profileStatsClicked" tells ProfilePerformanceActivity which tab to show.
        assertEquals("PROFILE_VIEWED", next.getIntent().getStringExtra("profileStatsClicked"));
    }

    /**
     * Pre-order, depth first: the root itself can match, the first match in child order wins, and
     * null means no view of that type.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        // contentEquals compares the CharSequence, so styled text still matches; unlike
        // ProfileBuildingTest.shows, visibility is not checked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
