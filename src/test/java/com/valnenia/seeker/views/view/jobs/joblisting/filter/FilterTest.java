/*
 * Robolectric test of the jobs filter screen at a fixed phone size, run both on a company's jobs
 * and on the results of a search link. Each flow opens FilterActivity from its own header or
 * filter row and taps an experience range. It applies the choice, hands the result back, and
 * checks which job cards remain. Every assertion in these tests fits one rule: a job stays when
 * its experience range overlaps the chosen one. A separate test checks that the filter list layout
 * inflates with its binding, and another that a sort chosen before filtering is kept.
 */
package com.valnenia.seeker.views.view.jobs.joblisting.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.FilterListBinding;
import app.databinding.ViewPagerActivityBinding;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.ScreenResult;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.view.jobs.jobdetail.CompanyDetailTest;
import com.valnenia.seeker.views.view.jobs.joblisting.JobListingTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Filtering a company's jobs: the filter screen offers the search's facets, and the chosen ones narrow the list. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone of 360 by 740 dp
public class FilterTest {

    /**
     * JobCards.card throws AssertionError when no card has the title. Catching it turns that into
     * false, so a job's absence can be asserted.
     */
    static boolean listed(RecyclerView jobs, String title) {
        try {
            return JobCards.card(jobs, title) != null;
        } catch (AssertionError notListed) {
            return false;
        }
    }

    /** Taps the row that shows this text. */
    static void tap(View in, String text) {
        // The matched view may be a label without a click listener. The loop climbs its parents to
        // the nearest one that has a listener, so the tap reaches the row's handler.
        View row = Views.withText(in, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void experienceFilterNarrowsTheCompanysJobs() throws Exception {
        Activity page = CompanyDetailTest.companyPage();
        RecyclerView jobs = page.findViewById(R.id.rvJobListing);
        // QA Engineer has to be listed before filtering, so its absence afterwards comes from the
        // filter.
        assertTrue(listed(jobs, "QA Engineer"));
        // The page's header binding is read from the content view's first child. Its iconEnd opens
        // the filters.
        ViewPagerActivityBinding header = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        header.iconEnd.performClick();
        Activity filters = Device.next(page, 5000);
        assertTrue(String.valueOf(filters), filters instanceof FilterActivity);

        tap(filters.findViewById(R.id.rvFilterItems), "5-10 Years");
        filters.findViewById(R.id.actionButton).performClick();
        assertTrue(filters.isFinishing());
        // The filter screen finishes on apply, and its result is handed back to the company page,
        // which then reloads its jobs.
        ScreenResult.deliver(page, filters);
        Device.next(page, 2000);
        assertNotNull(JobCards.card(jobs, "Senior Java Developer"));
        // Worked case: 5-10 is chosen; Senior Java Developer (5-9) overlaps it and stays, while QA
        // Engineer (1-4) does not overlap and is gone.
        assertTrue(!listed(jobs, "QA Engineer")); // 1-4 years
    }

    /** The filter list's layout inflates through data binding, with its list. */
    @Test
    public void filterListLayoutHasItsBinding() {
        // The layout is inflated with a null parent and without attaching, which is enough to
        // create the binding.
        FilterListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_filter, null, false);
        assertNotNull(binding);
        assertEquals(R.id.rvFilters, binding.list.getId());
    }

    /** The same on the results of a search link: the filter row opens the search's facets. */
    @Test
    public void experienceFilterNarrowsTheSearchResults() throws Exception {
        Activity results = JobListingTest.searchResults();
        RecyclerView jobs = results.findViewById(R.id.rvJobListing);
        assertTrue(listed(jobs, "Senior Java Developer"));
        // The filter row is looked up by its binding field name and must be on screen before it is
        // tapped.
        View filter = Bindings.view(results, "filterContainer");
        assertTrue(filter.isShown());
        filter.performClick();
        Activity filters = Device.next(results, 5000);
        assertTrue(String.valueOf(filters), filters instanceof FilterActivity);

        // The Experience facet is picked first. The short wait lets its options fill rvFilterItems
        // before one is tapped.
        tap(filters.findViewById(android.R.id.content), "Experience");
        Device.next(filters, 300);
        tap(filters.findViewById(R.id.rvFilterItems), "0-2 Years");
        filters.findViewById(R.id.actionButton).performClick();
        ScreenResult.deliver(results, filters);
        Device.next(results, 2000);
        // Worked case: 0-2 is chosen; Frontend Developer's 1-5 shares 1-2 with it and stays, while
        // Senior Java Developer's 5-9 does not.
        assertTrue(listed(jobs, "Frontend Developer")); // 1-5 years
        assertTrue(!listed(jobs, "Senior Java Developer")); // 5-9 years
    }

    /** Sorted by freshness, then filtered: the search keeps its sort, so a second sort tap goes back to relevance. */
    @Test
    public void filteringKeepsTheSearchsSort() throws Exception {
        Activity results = JobListingTest.searchResults();
        RecyclerView jobs = results.findViewById(R.id.rvJobListing);
        TextView sort = (TextView) Bindings.view(results, "sortText");
        // One tap on the sort row switches the label from relevance to Freshness.
        Bindings.view(results, "sortContainer").performClick();
        Device.next(results, 2000);
        assertEquals("Freshness", sort.getText().toString());
        Bindings.view(results, "filterContainer").performClick();
        Activity filters = Device.next(results, 5000);
        tap(filters.findViewById(android.R.id.content), "Experience");
        Device.next(filters, 300);
        tap(filters.findViewById(R.id.rvFilterItems), "2-5 Years");
        filters.findViewById(R.id.actionButton).performClick();
        ScreenResult.deliver(results, filters);
        Device.next(results, 2000);
        // The 2-5 filter has been applied while the sort was set to Freshness.
        assertTrue(listed(jobs, "Android Developer"));
        Bindings.view(results, "sortContainer").performClick();
        Device.next(results, 2000);
        // A second sort tap gives Relevance, which shows the sort was still Freshness after
        // filtering.
        assertEquals("Relevance", sort.getText().toString());
    }
}
