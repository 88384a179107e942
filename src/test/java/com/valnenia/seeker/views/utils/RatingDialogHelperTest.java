package com.valnenia.seeker.views.utils;

import android.app.Activity;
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
}
