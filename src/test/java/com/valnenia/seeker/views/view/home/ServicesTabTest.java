package com.valnenia.seeker.views.view.home;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.view.MandatoryDetailsActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** The Services tab: the modules of the server's home layout, each in its frame with the data it reads. */
@RunWith(AppTestRunner.class)
public class ServicesTabTest {

    @Test
    public void servicesTabShowsTheModulesOfTheHomeLayout() throws Exception {
        Activity home = Session.home();
        // The Flutter home page shows its loader on start, which has the home layout fetched again.
        HomeActivityTest.fromDart("ftnShowHideNavBar", HomeActivityTest.specific("isShow", true));
        Fragment services = HomeActivityTest.tab(home, R.id.tvArticlesLabel);
        Device.next(home, 1500);
        List<String> shown = new ArrayList<>();
        for (Fragment f : services.getParentFragmentManager().getFragments()) shown.add(f.getClass().getSimpleName());
        // A new user's missing details, pending actions and the top companies each come with their data.
        assertTrue(shown.toString(), shown.containsAll(List.of("MandatoryDetailsFragment", "ProfileScoreFragment", "TopCompanyFragment",
                "RecommendedJobsFragment", "BewareOfFraudFragment")));
    }

    @Test
    public void aReCreatedMissingDetailsCardStillOpensItsDetails() throws Exception {
        Activity home = Session.home();
        HomeActivityTest.fromDart("ftnShowHideNavBar", HomeActivityTest.specific("isShow", true));
        HomeActivityTest.tab(home, R.id.tvArticlesLabel);
        Device.next(home, 1500);
        FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
        for (Fragment card : fm.getFragments()) {
            if (!card.getClass().getSimpleName().equals("MandatoryDetailsFragment")) continue;
            // As the system re-creates it: a new instance from its class, given only its arguments.
            Fragment again = fm.getFragmentFactory().instantiate(home.getClassLoader(), card.getClass().getName());
            again.setArguments(card.getArguments());
            fm.beginTransaction().replace(card.getId(), again).commitNow();
            again.requireView().performClick();
        }
        Activity next = Device.next(home, 3000);
        assertTrue(String.valueOf(next), next instanceof MandatoryDetailsActivity);
    }
}
