/*
 * Checks the native skills screen that a Dart job page opens with the job's suggested skills.
 * suggestedSkills brings up a signed-in fresher's home, opens the detail page of job "102" and
 * waits until the Flutter screen is shown. It then replays the Dart call pushToUpdateSkillScreen
 * with the skills and returns the screen that opens next. The tests remove chips by their "  ×"
 * label, press Save and read the profile back from the server as JSON to see what was kept.
 */
package com.valnenia.seeker.views.view.home.profile;

import android.app.Activity;
import app.network.MSApiService;
import com.google.gson.Gson;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.FromDart;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The job description's suggested skills, which the Dart job page hands to the native skills screen. */
@RunWith(AppTestRunner.class)
public class SkillsJDTest {

    /** A signed-in seeker's job page asks to add the job's skills that the profile lacks. */
    static Activity suggestedSkills(String... skills) throws Exception {
        // The string is a JSON fragment handed to Session.home, and it sets the seeker's
        // experience level to FRESHER.
        Activity home = Session.home("\"experienceLevel\":\"FRESHER\",");
        FlutterNavigationActivity.Companion.openJobDetailScreen(home, "102", null, "SRP", true, "0", "HOME", "organic", "", null);
        Activity jobPage = Device.next(home, 8000);
        while (jobPage != null && !(jobPage instanceof FlutterNavigationActivity)) jobPage = Device.next(home, 8000);
        // Each skill becomes a one-key map {text: skill}, and FromDart.call sends the list under
        // "suggestedSkills". For example, ("Spring Boot", "Kafka") gives [{text: Spring Boot},
        // {text: Kafka}].
        ArrayList<HashMap<String, Object>> suggested = new ArrayList<>();
        for (String skill : skills) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("text", skill);
            suggested.add(item);
        }
        FromDart.call("pushToUpdateSkillScreen", "suggestedSkills", suggested);
        return Device.next(jobPage, 5000);
    }

    /**
     * Calls getUserProfile with an empty argument, where ProfileSteps.pending passes
     * "pending_actions". The result is serialised with Gson, so a plain contains check finds any
     * saved value.
     */
    static String profile() {
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        return new Gson().toJson(api.getUserProfile("").blockingFirst());
    }

    @Test
    public void chosenSuggestedSkillsAreSavedToTheProfile() throws Exception {
        Activity skills = suggestedSkills("Spring Boot", "Kafka");
        assertTrue(String.valueOf(skills), skills instanceof SkillsJDActivity);
        // Each chip shows its skill, two spaces and ×. Tapping Kafka's chip removes it, so only
        // Spring Boot should reach the profile.
        Views.withText(skills.getWindow().getDecorView(), "Kafka  ×").performClick();
        Views.withText(skills.getWindow().getDecorView(), "Save").performClick();
        Device.next(skills, 1500);
        String profile = profile();
        assertTrue(profile.contains("Spring Boot"));
        assertFalse(profile.contains("Kafka"));
    }

    @Test
    public void savingWithNoSkillLeftAsksForOne() throws Exception {
        Activity skills = suggestedSkills("Kafka");
        // Removing the only chip leaves no skill chosen. Save must then show the toast and store
        // nothing.
        Views.withText(skills.getWindow().getDecorView(), "Kafka  ×").performClick();
        Views.withText(skills.getWindow().getDecorView(), "Save").performClick();
        Device.next(skills, 1000);
        assertEquals("Please select at least one skill", ShadowToast.getTextOfLatestToast());
        assertFalse(profile().contains("Kafka"));
    }
}
