package com.valnenia.seeker.views.view.errorApply.venueDetail;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.SpinnerFormBinding;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.ScreenResult;
import com.valnenia.seeker.views.view.home.moredetails.modules.jobalert.GenericJobListTest;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A walk-in job: the apply asks for a venue, a date and a time slot, and the chosen slot completes it. */
@RunWith(AppTestRunner.class)
public class VenueDetailsTest {

    /** The user picks a row of the spinner's list: the spinner tells its listener which row. */
    static void pick(Spinner spinner, int position) {
        View row = spinner.getAdapter().getView(position, null, spinner);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, row, position, position);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void choosingAWalkInSlotCompletesTheApply() throws Exception {
        Activity list = GenericJobListTest.recommendedJobs();
        JobCards.card(GenericJobListTest.jobs(list), "Store Sales Executive").titleText.performClick();
        Activity venue = Device.next(list, 5000);
        assertTrue(String.valueOf(venue), venue instanceof VenueDetailsActivity);
        SpinnerFormBinding form = DataBindingUtil.getBinding(((android.view.ViewGroup) venue.findViewById(android.R.id.content)).getChildAt(0));

        pick(form.firstSpinner, 1);
        form.confirmButton.performClick();
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());

        pick(form.secondSpinner, 1);
        pick(form.thirdSpinner, 1);
        // The time slots of the chosen venue and date follow the prompt row.
        assertEquals("10:00 - 16:00", ((TextView) form.thirdSpinner.getAdapter().getView(1, null, form.thirdSpinner)).getText().toString());
        form.confirmButton.performClick();
        assertTrue(venue.isFinishing());
        ScreenResult.deliver(list, venue);
        Device.next(list, 2000);
        assertTrue(GenericJobListTest.appliedTo(106));
    }
}
