package com.valnenia.seeker.views.view.jobs.joblisting.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ViewPagerActivityBinding;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.ScreenResult;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Filtering a company's jobs: the filter screen offers the search's facets, and the chosen ones narrow the list. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall phone: the jobs list starts below the company's header
public class FilterTest {

    static boolean listed(RecyclerView jobs, String title) {
        try {
            return JobCards.card(jobs, title) != null;
        } catch (AssertionError notListed) {
            return false;
        }
    }

    @Test
    public void experienceFilterNarrowsTheCompanysJobs() throws Exception {
        Activity page = CompanyDetailTest.companyPage();
        RecyclerView jobs = page.findViewById(R.id.rvJobListing);
        assertTrue(listed(jobs, "QA Engineer"));
        ViewPagerActivityBinding header = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        header.iconEnd.performClick();
        Activity filters = Device.next(page, 5000);
        assertTrue(String.valueOf(filters), filters instanceof FilterActivity);

        View row = Views.withText(filters.findViewById(R.id.rvFilterItems), "5-10 Years");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        filters.findViewById(R.id.actionButton).performClick();
        assertTrue(filters.isFinishing());
        ScreenResult.deliver(page, filters);
        Device.next(page, 2000);
        assertNotNull(JobCards.card(jobs, "Senior Java Developer"));
        assertTrue(!listed(jobs, "QA Engineer")); // 1-4 years
    }
}
