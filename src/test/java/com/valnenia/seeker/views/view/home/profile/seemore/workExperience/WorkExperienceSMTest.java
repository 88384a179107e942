/*
 * Robolectric test of the two work experience list screens. The profile's screen is launched with
 * no extras and must still show its title. The registration variant is given one employment and
 * must show that company.
 */
package com.valnenia.seeker.views.view.home.profile.seemore.workExperience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.config2.SessionStore;
import com.google.gson.Gson;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel;
import com.valnenia.seeker.views.view.home.profile.ProfileSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertNotNull;

/** The list of all the user's employments. */
@RunWith(AppTestRunner.class)
public class WorkExperienceSMTest {

    @Test
    public void opensWithoutAListHandedInAndLoadsItself() throws Exception {
        ProfileSteps.signIn();
        // The intent carries no employment list, so the screen has to show its title without one.
        Activity screen = Device.launch(new Intent(RuntimeEnvironment.getApplication(), WorkExperienceSMActivity.class));
        assertNotNull(ProfileSteps.find(screen.getWindow().getDecorView(), screen.getString(R.string.work_experience)));
    }

    @Test
    public void registrationListShowsTheEmploymentsHandedIn() throws Exception {
        ProfileSteps.signIn();
        EmploymentModel employment = new EmploymentModel();
        // Only the company is set, so the company name is the one value the screen can show for
        // this row.
        employment.getCompany().set("Acme Apps");
        Bundle employments = new Bundle();
        // The list is turned into a JSON string by Gson and put in a nested Bundle under
        // employmentsJsonKey. That Bundle goes into the intent under employmentsBundleKey, so both
        // keys have to match what the activity reads.
        employments.putString(SessionStore.WorkExperienceKeys.employmentsJsonKey, new Gson().toJson(Collections.singletonList(employment)));
        Activity screen = Device.launch(new Intent(RuntimeEnvironment.getApplication(), WorkExperienceRegSMActivity.class)
                .putExtra(SessionStore.WorkExperienceKeys.employmentsBundleKey, employments));
        assertNotNull(ProfileSteps.find(screen.getWindow().getDecorView(), "Acme Apps"));
    }
}
