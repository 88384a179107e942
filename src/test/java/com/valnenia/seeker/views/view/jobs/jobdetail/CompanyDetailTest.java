/*
 * Robolectric test of a company's page at a fixed phone size. companyPage opens the company
 * directory, taps Nimbus Software and returns the next screen; FilterTest reuses it. The test
 * checks the description and a job card, then taps follow and confirms on the server that the
 * company is now followed.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.view.home.PremiumCompaniesTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A company's page: what it does, its open jobs, and following it. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class CompanyDetailTest {

    /** Nimbus Software's page, opened from the company directory. */
    public static Activity companyPage() throws Exception {
        Activity directory = PremiumCompaniesTest.directory();
        Views.clickable(PremiumCompaniesTest.company(directory, "Nimbus Software")).performClick();
        // Returns whatever screen the tap opened within 5000. Callers check its type themselves.
        return Device.next(directory, 5000);
    }

    @Test
    public void companyPageListsItsJobsAndFollows() throws Exception {
        Activity page = companyPage();
        assertTrue(String.valueOf(page), page instanceof CompanyDetailActivity);
        assertNotNull(Views.withText(page.getWindow().getDecorView(), "Builds business software and mobile apps."));
        RecyclerView jobs = page.findViewById(R.id.rvJobListing);
        assertNotNull(JobCards.card(jobs, "Senior Java Developer"));

        // The follow is confirmed through the API's first page of followed companies, not through
        // the button.
        page.findViewById(R.id.follow_unfollow_btn).performClick();
        Device.next(page, 1000);
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getDefaultApiService().getFollowingCompanies("0").blockingFirst().string().contains("Nimbus Software"));
    }
}
