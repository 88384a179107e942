/*
 * Tests the pending-action editors opened from the profile-strength list through
 * ProfileSteps.pendingActions and tap. The title, nationality and gender screens each show a
 * required error when submitted empty, then save, finish and drop their step from
 * ProfileSteps.pending(). Notice period opens WorkExperienceActivity once an employment exists.
 * The last test launches the gender screen directly with the apop extras and destroys it before
 * its save can answer.
 */
package com.valnenia.seeker.views.view.home.pendingActions;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.Gson;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsReq;
import com.valnenia.seeker.views.view.home.profile.modules.workexperience.WorkExperienceActivity;
import com.valnenia.seeker.views.view.home.profile.ProfileSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The single-field pending actions of the profile-strength list: title, gender, nationality. */
@RunWith(AppTestRunner.class)
public class PendingActionScreensTest {

    @Test
    public void profileTitleIsRequiredThenSaved() throws Exception {
        ProfileSteps.signIn();
        Activity list = ProfileSteps.pendingActions();
        Activity screen = ProfileSteps.tap(list, "Profile Title");
        assertTrue(String.valueOf(screen), screen instanceof UpdateProfileTitleActivity);
        TextInputLayout input = screen.findViewById(R.id.inputLayout);
        screen.findViewById(R.id.submitButton).performClick();
        // Device.next serves as a 300 ms wait for validation to run; no screen is expected.
        Device.next(screen, 300);
        // An empty title is reported as the input layout's error, and the screen stays open.
        assertEquals(screen.getString(R.string.please_select_profile_title), String.valueOf(input.getError()));

        input.getEditText().setText("Team Lead");
        screen.findViewById(R.id.submitButton).performClick();
        // Waits up to 1000 ms for the save, after which the screen must be finishing.
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Team Lead"));
        assertFalse(ProfileSteps.pending().contains("PROFILE_TITLE"));
    }

    @Test
    public void nationalityIsRequiredThenPickedAndSaved() throws Exception {
        ProfileSteps.signIn();
        Activity list = ProfileSteps.pendingActions();
        Activity screen = ProfileSteps.tap(list, "Nationality");
        assertTrue(String.valueOf(screen), screen instanceof UpdateNationalityActivity);
        TextInputLayout input = screen.findViewById(R.id.inputLayout);
        screen.findViewById(R.id.actionButton).performClick();
        Device.next(screen, 300);
        assertEquals(screen.getString(R.string.error_nationality), String.valueOf(input.getError()));

        input.getEditText().performClick();
        // Tapping the field opens a chooser activity, and ProfileSteps.pick selects Emirati in it,
        // which fills the field.
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Emirati");
        assertEquals("Emirati", input.getEditText().getText().toString());
        screen.findViewById(R.id.actionButton).performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Emirati"));
        assertFalse(ProfileSteps.pending().contains("NATIONALITY"));
    }

    @Test
    public void noticePeriodOfTheCurrentJobOpensItsEmployment() throws Exception {
        // One employment with only a start date is posted before the list opens, so the
        // notice-period step has an employment to edit.
        ProfileSteps.signIn().postEmploymentDetails(new Gson().fromJson("{\"employments\":[{\"company\":{\"text\":\"Nimbus Software\"},"
                + "\"designation\":{\"text\":\"Android Developer\"},\"startDate\":\"2021-03-01\"}]}", EmploymentDetailsReq.class)).blockingFirst();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Notice Period");
        assertTrue(String.valueOf(screen), screen instanceof WorkExperienceActivity);
        // The work-experience screen shows Nimbus Software, so it opened on the employment just
        // posted.
        assertTrue(ProfileSteps.find(screen.getWindow().getDecorView(), "Nimbus Software") != null);
    }

    @Test
    public void genderIsRequiredThenSaved() throws Exception {
        ProfileSteps.signIn();
        Activity list = ProfileSteps.pendingActions();
        Activity screen = ProfileSteps.tap(list, "Gender");
        assertTrue(String.valueOf(screen), screen instanceof UpdateGenderActivity);
        screen.findViewById(R.id.submitButton).performClick();
        Device.next(screen, 300);
        assertEquals(screen.getString(R.string.gender_is_required),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.inputLayout)).getError()));

        screen.findViewById(R.id.rbFemale).performClick();
        screen.findViewById(R.id.submitButton).performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertFalse(ProfileSteps.pending().contains("GENDER"));
    }

    @Test
    public void aGenderStepClosedBeforeItsSaveReturnsOpensNoFurtherStep() throws Exception {
        ProfileSteps.signIn();
        // The extras mimic a launch from the apop chain: type GENDER, weight 5 of 20, and
        // is_from_apop set.
        Activity screen = Device.launch(new Intent(RuntimeEnvironment.getApplication(), UpdateGenderActivity.class)
                .putExtra("type", "GENDER").putExtra("current_weightage", 5).putExtra("total_weightage", 20).putExtra("is_from_apop", true));
        screen.findViewById(R.id.rbFemale).performClick();
        screen.findViewById(R.id.submitButton).performClick();
        // Up is pressed right after submit, and pause, stop and destroy follow before the save can
        // answer.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(screen);
        device.callActivityOnStop(screen);
        device.callActivityOnDestroy(screen);
        // No activity may start within 2000 ms, so a save that returns after the screen is
        // destroyed opens no further step.
        assertNull(Device.next(screen, 2000));
    }
}
