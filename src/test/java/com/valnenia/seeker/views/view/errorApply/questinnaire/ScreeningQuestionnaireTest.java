/*
 * Follows an apply on a job that has screening questions, starting from the recommended jobs list.
 * Tapping the card opens the questionnaire, and a submit with nothing answered shows a toast. A
 * submit after answering finishes the screen, and ScreenResult.deliver hands its result back to
 * the list. The test then checks that job 102 was applied to, that the success toast shows, and
 * that the refreshed list has no unapplied card for that job.
 */
package com.valnenia.seeker.views.view.errorApply.questinnaire;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import app.joblisting.JobListingAdapter2;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.ScreenResult;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A job whose employer asks screening questions: the apply opens them, and the answers complete it. */
@RunWith(AppTestRunner.class)
public class ScreeningQuestionnaireTest {

    /**
     * Runs a depth-first search for the first view of the given type, parent before children and
     * children in index order, and returns null if nothing matches. CompoundButton subclasses are
     * skipped, since radio buttons and check boxes extend Button and could otherwise be returned
     * instead of the submit button.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v) && !(v instanceof android.widget.CompoundButton)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void answeringTheQuestionsCompletesTheApply() throws Exception {
        Activity list = GenericJobListTest.recommendedJobs();
        JobCards.card(GenericJobListTest.jobs(list), "Senior Java Developer").titleText.performClick();
        Activity questions = Device.next(list, 5000);
        assertTrue(String.valueOf(questions), questions instanceof ScreeningQuestionnaireActivity);
        View content = questions.findViewById(android.R.id.content);

        first(content, Button.class).performClick();
        assertEquals("Please answer all screening questions", ShadowToast.getTextOfLatestToast());

        questions.findViewById(R.id.rbYes).performClick();
        // The answer field is searched for only inside the recycler view, so an EditText elsewhere
        // on the screen is not filled.
        first(content.findViewById(R.id.recyclerView), EditText.class).setText("30 days");
        first(content, Button.class).performClick();
        assertTrue(questions.isFinishing());
        ScreenResult.deliver(list, questions);
        Device.next(list, 2000);
        assertTrue(GenericJobListTest.appliedTo(102));
        assertEquals("Job applied successfully", ShadowToast.getTextOfLatestToast());
        // The list is shown anew: no card offers the job applied to.
        JobListingAdapter2 jobs = (JobListingAdapter2) GenericJobListTest.jobs(list).getAdapter();
        // The condition fails as long as any item with id 102 is not marked "true" for applied, so
        // the wait ends only once the list has been refreshed.
        Views.await(() -> jobs.getItems().stream().noneMatch(job -> Long.valueOf(102L).equals(job.getJobId()) && !"true".equals(job.isApplied())));
    }
}
