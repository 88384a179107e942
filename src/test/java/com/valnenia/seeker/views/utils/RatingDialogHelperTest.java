package com.valnenia.seeker.views.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Web;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's rating prompt. */
@RunWith(AppTestRunner.class)
public class RatingDialogHelperTest {

    @Test
    public void sharingTheAppAsksForARatingWhoseFeedbackIsSent() throws Exception {
        Activity home = Session.home();
        Web.accountTab(home).sectionSocial.performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("install-app"));

        Device.next(home, 4000);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2f);
        ((TextView) rating.findViewById(R.id.feedEdit)).setText("Too many notifications");
        rating.findViewById(R.id.btnSubmit).performClick();
        Device.next(home, 1500);
        assertFalse(rating.isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        assertTrue(shows(thanks.getWindow().getDecorView(), home.getString(R.string.thanks_for_submitting_your_review)));
    }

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
    public void theThirdApplyAsksForARatingAndItsAlarmResetsTheWait() throws Exception {
        Activity home = Web.home();
        for (int apply = 1; apply <= 3; apply++) {
            // What a successful apply does (job cards, recruiter apply and reply).
            RatingDialogHelper.INSTANCE.maybeShowJobApplyRating(home);
        }
        Device.next(home, 500);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(home.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(7L * 24 * 3600 * 1000, alarm.getIntervalMs());

        // "Rate now": the next prompt waits the site's 7 days, counted again from 0.
        rating.findViewById(R.id.btnRateNow).performClick();
        MonsterPreferences prefs = MonsterPreferences.PreferencesHolder.getInstance(home);
        assertEquals(Integer.valueOf(7), prefs.getInt("rating_days_count_for_job_apply", 0));
        assertEquals(Integer.valueOf(0), prefs.getInt("my_rating_days_count_for_job_apply", 0));
        // The alarm goes off: the wait is over.
        alarm.operation.send();
        Device.next(home, 300);
        assertEquals(Integer.valueOf(7), prefs.getInt("my_rating_days_count_for_job_apply", 0));
    }
}
