package com.valnenia.seeker.views.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Web;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's rating prompt. */
@RunWith(AppTestRunner.class)
public class RatingDialogHelperTest {

    static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theThirdApplyAsksForARatingWhoseFeedbackIsSentAndWhoseAlarmEndsTheWait() throws Exception {
        Activity home = Web.home();
        MonsterPreferences prefs = MonsterPreferences.PreferencesHolder.getInstance(home);
        // No apply counted and no prompt shown yet (the preferences object outlives a test).
        prefs.putInt("job_apply_count", 0);
        prefs.putBoolean("is_rating_dialog_shown_for_job_apply", false);
        for (int apply = 1; apply <= 3; apply++) {
            // What a successful apply does (job cards, recruiter apply and reply).
            RatingDialogHelper.INSTANCE.maybeShowJobApplyRating(home);
        }
        Device.next(home, 500);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(home.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(7L * 24 * 3600 * 1000, alarm.getIntervalMs());

        // Two stars and a note: the feedback is sent and thanked, and the next prompt waits the
        // site's longest wait (30 days), counted again from 0.
        ((android.widget.RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2f);
        ((TextView) rating.findViewById(R.id.feedEdit)).setText("Too many notifications");
        rating.findViewById(R.id.btnSubmit).performClick();
        Device.next(home, 1500);
        assertFalse(rating.isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.thanks_for_submitting_your_review)));
        assertEquals(Integer.valueOf(30), prefs.getInt("rating_days_count_for_job_apply", 0));
        assertEquals(Integer.valueOf(0), prefs.getInt("my_rating_days_count_for_job_apply", 0));
        // The alarm goes off: the wait is over.
        alarm.operation.send();
        Device.next(home, 300);
        assertEquals(Integer.valueOf(30), prefs.getInt("my_rating_days_count_for_job_apply", 0));
    }
}
