/*
 * Robolectric test that runs a search through the API so that a recent search exists. It opens the
 * native search screen, pauses and resumes it, and expects the recent list to hold exactly one
 * entry, so resuming must not add the same search again.
 */
package com.valnenia.seeker.views.view.jobs.search;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The native search form. */
@RunWith(AppTestRunner.class)
public class SearchTest {

    @Test
    public void aRecentSearchIsListedOnceAfterTheScreenResumes() throws Exception {
        Session.signIn();
        ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService()
                .searchJobs("Java", false, null, new JsonObject()).blockingFirst();
        // setup takes the activity through create, start and resume. The later pause and resume
        // make the screen resume a second time.
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        Device.next(search.get(), 1000);
        search.pause().resume();
        Device.next(search.get(), 1000);
        // Exactly 1 item: the single recent search, listed once even though the screen has resumed
        // twice.
        assertEquals(1, ((RecyclerView) Bindings.view(search.get(), "rvBadgeList")).getAdapter().getItemCount());
    }
}
