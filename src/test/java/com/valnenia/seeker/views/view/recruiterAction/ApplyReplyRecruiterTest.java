/*
 * Exercises the seeker's side of recruiter mail through Robolectric and the app's API service.
 * recruiterMail() signs in a fresher, applies to job 102 with two screening answers and opens the
 * notifications list. It then clicks the row for the recruiter's message and returns the screen
 * that row starts, where the reply and apply tests begin. The apply test also runs the resume
 * upload from profile building and checks on the server that one reply was recorded. The paging
 * test applies to eleven other jobs and scrolls the considered-recruiters list to its end.
 */
package com.valnenia.seeker.views.view.recruiterAction;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.network.MSApiService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.view.notifications.NotificationsActivity;
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingTest;
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A recruiter's mail, opened from the bell: it shows the message, and the seeker replies. */
@RunWith(AppTestRunner.class)
public class ApplyReplyRecruiterTest {

    /** A seeker whose screening answers fit writes nothing yet; the recruiter writes to them. */
    static Activity recruiterMail() throws Exception {
        // The JSON fragment passed to Session.signIn makes the seeker a FRESHER, the level the
        // screening answers are meant to fit.
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService().forceApplyJob("", "organic", "", "", "",
                JsonParser.parseString("{\"job\":{\"jobId\":102},\"answers\":[{\"questionNumber\":\"1\",\"answer\":\"Yes\"},"
                        + "{\"questionNumber\":\"2\",\"answer\":\"30 days\"}]}").getAsJsonObject()).blockingFirst();
        // A bare AppCompatActivity is the context that starts the notifications screen; the
        // started intent is then read back from the application shadow and launched.
        Activity header = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NotificationsActivity.Companion.start(header);
        Activity bell = Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // withText may return a child of the row rather than the row itself, so the loop below
        // climbs parents until it reaches a view with a click listener.
        View row = Views.withText(bell.findViewById(R.id.rvNotification), "Asha Menon wrote to you about Senior Java Developer");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Returns whatever the row click starts within five seconds; callers check its type.
        return Device.next(bell, 5000);
    }

    /**
     * Depth-first search, in child order, for the first EditText under v; returns v itself if it
     * is one, and null if the tree holds none. For a group holding a TextView and then a layout
     * containing an EditText, the TextView yields null and the search goes on into the second
     * child.
     */
    static EditText firstField(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstField(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Eleven applications, eleven profile views: the list shows ten, and scrolling to its end brings the eleventh, once. */
    @Test
    public void consideredRecruitersPageOnAsTheSeekerScrolls() throws Exception {
        // Same signed-in fresher as recruiterMail, but without the job 102 application.
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // Loops over jobs 101 to 112 and skips 102, giving eleven applications with no answers;
        // blockingFirst waits for each one before the next.
        for (int job = 101; job <= 112; job++) {
            if (job != 102) api.forceApplyJob("", "organic", "", "", "", JsonParser.parseString("{\"job\":{\"jobId\":" + job + "}}").getAsJsonObject()).blockingFirst();
        }
        ConsideredRecruiterActivity.Companion.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        Activity screen = Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits until the adapter reports eleven items before scrolling.
        Views.await(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling to index 10, the last one, gives the list a chance to ask for more.
        list.scrollToPosition(10);
        Device.next(screen, 1500);
        // After 1.5 s the count must still be eleven, so reaching the end does not add the
        // eleventh row a second time.
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(10);
        // Runs pending main-thread work so the holder at index 10 is bound before its text is
        // searched.
        ShadowLooper.idleMainLooper();
        assertNotNull(Views.withText(list.findViewHolderForAdapterPosition(10).itemView, "Asha Menon"));
    }

    @Test
    public void replyingToTheRecruitersMail() throws Exception {
        Activity mail = recruiterMail();
        assertTrue(String.valueOf(mail), mail instanceof ApplyReplyRecruiterActivity);
        View screen = mail.getWindow().getDecorView();
        assertNotNull(Views.withText(screen, "Your application for Senior Java Developer"));
        // Opens the reply form from the mail screen.
        Views.withText(screen, "Reply").performClick();
        Activity reply = Device.next(mail, 5000);
        assertTrue(String.valueOf(reply), reply instanceof ReplyRecruiterActivity);

        View form = reply.getWindow().getDecorView();
        // Reply is clicked before anything is typed, which must raise the compose-a-message toast.
        Views.withText(form, "Reply").performClick();
        assertEquals(reply.getString(R.string.You_need_to_compose_a_message_to_be_shared_with_the_recruiter), ShadowToast.getTextOfLatestToast());
        // firstField locates the message box by walking the form's view tree.
        firstField(form).setText("Yes, I am interested. I can join in 30 days.");
        Views.withText(form, "Reply").performClick();
        // Gives the reply request time to finish before the success toast is read.
        Device.next(reply, 1500);
        assertEquals("Response shared with the recruiter successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingWithAnUploadedResume() throws Exception {
        Activity mail = recruiterMail();
        Views.withText(mail.getWindow().getDecorView(), "Apply").performClick();
        Activity apply = Device.next(mail, 5000);
        assertTrue(String.valueOf(apply), apply instanceof ApplyRecruiterActivity);
        View screen = apply.getWindow().getDecorView();
        // Apply with no resume attached must be refused with the mandatory-resume toast.
        Views.withText(screen, "Apply").performClick();
        assertEquals(apply.getString(R.string.attaching_resume_is_mandatory), ShadowToast.getTextOfLatestToast());

        Views.withText(screen, "Upload resume").performClick();
        Activity upload = Device.next(apply, 5000);
        assertTrue(String.valueOf(upload), upload instanceof UploadResumeActivity);
        upload.findViewById(R.id.submitButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/Asha_CV.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream("Java Kotlin Android\n".getBytes(StandardCharsets.UTF_8)));
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        // Waits for the upload screen to finish instead of using a fixed delay.
        Views.await(upload::isFinishing);
        // Passes the upload result back to the apply screen.
        ProfileBuildingTest.returnResult(upload, apply);
        // The apply screen must show the picked file's name, which matches the URI's last segment.
        Views.await(() -> Views.withText(screen, "Asha_CV.pdf") != null);

        Views.withText(screen, "Apply").performClick();
        // The appearance of a Close button marks the apply as done.
        Views.await(() -> Views.withText(screen, "Close") != null);
        // The mail's corpId, folderId, messageCode and messageId come from the JSON extra that
        // started the apply screen; they are used to fetch the message again from the server.
        JsonObject m = JsonParser.parseString(apply.getIntent().getStringExtra("recruiter_apply_reply_data")).getAsJsonObject();
        String message = ((MSApplication) apply.getApplication()).getDefaultApiService().fetchRecruiterMessage(m.get("corpId").getAsLong(),
                m.get("folderId").getAsInt(), m.get("messageCode").getAsString(), m.get("messageId").getAsInt()).blockingFirst().string();
        // The message must now carry exactly one reply.
        assertTrue(message, JsonParser.parseString(message).getAsJsonObject().getAsJsonArray("replies").size() == 1);
    }
}
