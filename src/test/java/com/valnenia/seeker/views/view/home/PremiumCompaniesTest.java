/*
 * Tests the company directory as the home card opens it. directory signs in as a fresher, calls
 * the launcher from a plain activity and then launches the intent the launcher started. company
 * finds a row in the list by its text. The tests follow a company and check the API's following
 * list, open a company's page, and scroll the letter bar from A to Z before checking that a search
 * narrows the list.
 */
package com.valnenia.seeker.views.view.home;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company directory: great places to work, following one, and opening its page. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class PremiumCompaniesTest {

    /** The directory as the home's employers-of-choice card opens it. */
    public static Activity directory() throws Exception {
        // The extra JSON piece adds experienceLevel FRESHER to the signed-in profile.
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        // A plain AppCompatActivity is built only to call the launcher from. The intent it started
        // is read back from the application's shadow and launched, so the directory gets exactly
        // the intent the launcher built.
        Activity card = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PremiumCompaniesActivity.PremiumCompaniesLauncher.launch(card, "Great places to work");
        return Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Only laid-out children are searched, so a company scrolled off screen is not found and the
     * call throws an AssertionError.
     */
    public static View company(Activity directory, String name) {
        RecyclerView list = directory.findViewById(R.id.secondListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.withText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no company " + name);
    }

    @Test
    public void followingACompanyFromTheDirectory() throws Exception {
        Activity directory = directory();
        View orbit = company(directory, "Orbit Telecom");
        assertEquals("2 Active Jobs", ((TextView) Views.withText(orbit, "2 Active Jobs")).getText().toString());
        Views.withText(orbit, "Follow").performClick();
        Device.next(directory, 1000);
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        // The following list is fetched from the API with blockingFirst, so the follow must have
        // reached the API service and not only the screen.
        assertTrue(app.getDefaultApiService().getFollowingCompanies("0").blockingFirst().string().contains("Orbit Telecom"));
    }

    @Test
    public void aCompanyOpensItsPage() throws Exception {
        Activity directory = directory();
        Views.clickable(company(directory, "Nimbus Software")).performClick();
        Activity page = Device.next(directory, 5000);
        assertTrue(String.valueOf(page), page instanceof CompanyDetailActivity);
        assertTrue(Views.withText(page.getWindow().getDecorView(), "Nimbus Software") != null);
    }

    @Test
    public void searchingNarrowsTheDirectory() throws Exception {
        Activity directory = directory();
        RecyclerView bar = directory.findViewById(R.id.listView);
        // The letter bar is scrolled to position 1 and checked for A, then to position 26 and
        // checked for Z. The second scroll sits inside the condition, so it is repeated each time
        // await checks it.
        bar.scrollToPosition(1);
        Views.await(() -> Views.withText(bar, "A") != null);
        Views.await(() -> {
            bar.scrollToPosition(26);
            return Views.withText(bar, "Z") != null;
        });
        View list = directory.findViewById(R.id.secondListView);
        assertNotNull(Views.withText(list, "Nimbus Software"));
        EditText search = directory.findViewById(R.id.searchInput);
        search.setText("Orbit");
        // The query is submitted through the IME search action after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Views.await(() -> Views.withText(list, "Nimbus Software") == null);
        assertNotNull(Views.withText(list, "Orbit Telecom"));
    }
}
