/*
 * Robolectric test of search results reached by a visitor through a web search link, at a fixed
 * phone size. searchResults prepares preferences for a visitor who already chose India, sends the
 * link to the splash screen, and follows each next screen until the results appear; FilterTest
 * reuses it. The tests check the query and a job card, then apply as a visitor. That apply goes
 * through the contact form, whose result is handed back to the results screen.
 */
package com.valnenia.seeker.views.view.jobs.joblisting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.FormBinding9;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.ScreenResult;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.errorApply.ErrorLoginActivity;
import com.valnenia.seeker.views.view.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search results that a visitor opens from a search link, and applying there without an account. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class JobListingTest {

    /** A visitor who chose India before opens a search link: splash, welcome, then the results. */
    public static Activity searchResults() throws Exception {
        // The preferences are written before the splash is launched, because the screens read them
        // as they start.
        MonsterPreferences prefs = MonsterPreferences.PreferencesHolder.getInstance(RuntimeEnvironment.getApplication());
        prefs.storeString("user_token_data", "");
        prefs.storeString("countryCode", "IN");
        prefs.putBoolean("isCountrySelected", true);
        // The view intent keeps the link's data but is pointed at SplashActivity with setClass, so
        // Robolectric launches that screen directly. The query Java and the location Bangalore
        // come from the URL.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/srp/results?query=Java&locations=Bangalore"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = Device.launch(link);
        while (screen != null && !(screen instanceof JobListingActivity)) screen = Device.next(screen, 15000);
        // Each step waits up to 15000 for the next screen. The result is null if the chain ends
        // before the results screen.
        return screen;
    }

    @Test
    public void searchLinkShowsTheMatchingJobs() throws Exception {
        Activity results = searchResults();
        // The toolbar title repeats the link's query parameter.
        assertEquals("Java", ((TextView) results.findViewById(R.id.tvToolbarTitle)).getText().toString());
        RecyclerView jobs = results.findViewById(R.id.rvJobListing);
        // On a job card, bodyText holds the company name.
        assertEquals("Nimbus Software", JobCards.card(jobs, "Senior Java Developer").bodyText.getText().toString());
    }

    @Test
    public void visitorAppliesWithContactDetails() throws Exception {
        Activity results = searchResults();
        JobCards.card(results.findViewById(R.id.rvJobListing), "Android Developer").titleText.performClick();
        Activity contact = Device.next(results, 5000);
        assertTrue(String.valueOf(contact), contact instanceof ErrorLoginActivity);
        // The contact form's binding is read from the first child of the content view, so it has
        // to be the data-bound root.
        FormBinding9 form = DataBindingUtil.getBinding(((ViewGroup) contact.findViewById(android.R.id.content)).getChildAt(0));

        // Saving the empty form must leave the screen open.
        form.saveButton.performClick();
        assertFalse(contact.isFinishing());

        ((EditText) form.nameLayout.getEditText()).setText("Asha Rao");
        ((EditText) form.emailLayout.getEditText()).setText("asha" + System.nanoTime() + "@example.com");
        ((EditText) form.phoneLayout.getEditText()).setText("9876543210");
        // The e-mail has nanoTime in it, so each run uses an address not registered before. With
        // all three fields filled, saving finishes the screen.
        form.saveButton.performClick();
        assertTrue(contact.isFinishing());
        // The finished form's result is passed to the results screen, which then completes the
        // apply and shows the toast.
        ScreenResult.deliver(results, contact);
        Device.next(results, 2000);
        assertEquals("Job applied successfully", ShadowToast.getTextOfLatestToast());
    }
}
