/*
 * Opens the profile section editors and submits each form empty or half filled to see its
 * required-field errors, then fills the form and saves. Most tests sign in, open the
 * pending-action list with ProfileSteps.pendingActions and tap a row title. They end by checking
 * that the screen is finishing, that the server's profile JSON holds a saved value and that the
 * section's name is gone from ProfileSteps.pending. Two tests launch their editor directly
 * instead. Picker screens are answered through ProfileSteps.pick and date dialogs through their
 * positive button. The recursive helpers errored, clickable and firstEditText find fields by kind
 * and state rather than by id.
 */
package com.valnenia.seeker.views.view.home.profile.modules;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.AddOnlinePresenceActivity;
import com.valnenia.seeker.views.view.home.profile.ProfileSteps;
import com.valnenia.seeker.views.view.home.profile.modules.coursesCertification.CoursesCertificationActivity;
import com.valnenia.seeker.views.view.home.profile.modules.createProject.CreateProjectActivity;
import com.valnenia.seeker.views.view.home.profile.modules.editpersonalinfo.EditProfileActivity;
import com.valnenia.seeker.views.view.home.profile.modules.educationalQualification.EducationalExperienceActivity;
import com.valnenia.seeker.views.view.home.profile.modules.jobpreference.JobPreferenceActivity2;
import com.valnenia.seeker.views.view.home.profile.modules.nornetro.NorneTroActivity;
import com.valnenia.seeker.views.view.home.profile.modules.pririRo.PririRoActivity;
import com.valnenia.seeker.views.view.home.profile.modules.workexperience.WorkExperienceActivity;
import com.valnenia.seeker.views.view.profilebuilding.EditEmpActivity;
import com.valnenia.seeker.views.viewmodel.home.profile.SkillsActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The section editors that the profile-strength list opens: each checks its form and saves to the profile. */
@RunWith(AppTestRunner.class)
public class ProfileSectionEditorsTest {

    @Test
    public void courseNeedsNameAndIssuerThenSaves() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Course And Certification");
        assertTrue(String.valueOf(screen), screen instanceof CoursesCertificationActivity);
        Button save = screen.findViewById(R.id.submitButton);
        assertEquals("Save", save.getText().toString());
        // The certificate name is the layout with id emailLayout. An empty save must put
        // error_certification on it and leave the screen open.
        TextInputLayout name = screen.findViewById(R.id.emailLayout);
        save.performClick();
        Device.next(screen, 300);
        assertEquals(screen.getString(R.string.error_certification), String.valueOf(name.getError()));

        // The name goes in through the layout's EditText and the issuer straight into emailInput.
        // With both filled, the same save closes the screen.
        name.getEditText().setText("Cloud Practitioner");
        ((EditText) screen.findViewById(R.id.emailInput)).setText("Skyward Academy");
        save.performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Skyward Academy"));
        // ProfileSteps.pending fetches the pending names again from the server, so this checks
        // that saving removed COURSE_AND_CERTIFICATION there.
        assertFalse(ProfileSteps.pending().contains("COURSE_AND_CERTIFICATION"));
    }

    @Test
    public void linkedInPresenceNeedsAProfileLinkThenSaves() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Linkedin");
        assertTrue(String.valueOf(screen), screen instanceof AddOnlinePresenceActivity);
        // The social network rows are siblings of titleView. The first LinearLayout among them
        // with a click listener is taken as LinkedIn.
        ViewGroup form = (ViewGroup) screen.findViewById(R.id.titleView).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof LinearLayout && form.getChildAt(i).hasOnClickListeners()) {
                form.getChildAt(i).performClick(); // the first social network: LinkedIn
                break;
            }
        }
        Device.next(screen, 300);
        // Choosing a network writes its name into phoneEdit, and the profile link goes in the
        // cityLayout field.
        assertEquals("Linkedin", ((EditText) screen.findViewById(R.id.phoneEdit)).getText().toString());
        TextInputLayout link = screen.findViewById(R.id.cityLayout);
        // A link on another host must be refused with error_url_valid. The same field then accepts
        // a linkedin.com/in/ address, and the path is what the profile JSON is searched for.
        link.getEditText().setText("https://example.com/asha");
        screen.findViewById(R.id.submitButton).performClick();
        Device.next(screen, 300);
        assertEquals(screen.getString(R.string.error_url_valid), String.valueOf(link.getError()));

        link.getEditText().setText("https://www.linkedin.com/in/asha-rao");
        screen.findViewById(R.id.submitButton).performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("linkedin.com/in/asha-rao"));
        assertFalse(ProfileSteps.pending().contains("LINKEDIN"));
    }

    @Test
    public void basicDetailsNeedANameAndLocationThenSave() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Current Location");
        assertTrue(String.valueOf(screen), screen instanceof EditProfileActivity);
        Button save = screen.findViewById(R.id.submitButton);
        ((EditText) screen.findViewById(R.id.etFullName)).setText("");
        save.performClick();
        Device.next(screen, 300);
        assertTrue(ProfileSteps.find(screen.getWindow().getDecorView(), screen.getString(R.string.error_fullname)) != null);
        ((EditText) screen.findViewById(R.id.etFullName)).setText("Asha Menon");
        save.performClick();
        Device.next(screen, 300);
        assertTrue(ProfileSteps.find(screen.getWindow().getDecorView(), screen.getString(R.string.error_location)) != null);

        // Location and nationality are chosen on picker screens. pick taps the row, confirms it if
        // needed and delivers the picker's result back to screen.
        screen.findViewById(R.id.etLocation).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Pune");
        screen.findViewById(R.id.etNationality).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Indian");
        ((EditText) screen.findViewById(R.id.etMobile)).setText("9876501234");
        screen.findViewById(R.id.etExperience).performClick();
        Activity experience = Device.next(screen, 3000);
        List<View> choices = new ArrayList<>();
        // The experience screen's choices are its clickable RelativeLayouts in layout order, so
        // index 1 is the second choice.
        clickable(experience.getWindow().getDecorView(), RelativeLayout.class, choices);
        choices.get(1).performClick(); // experienced, fresher, student: a fresher
        // Back finishes the experience screen, and its result is then handed to the editor by
        // hand, the same way pick does it.
        experience.onBackPressed();
        shadowOf(screen).receiveResult(experience.getIntent(), shadowOf(experience).getResultCode(), shadowOf(experience).getResultIntent());
        Device.next(screen, 300);
        save.performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        String profile = ProfileSteps.profile();
        // Passing the profile as the message shows the whole JSON if either the new name or the
        // picked city is missing.
        assertTrue(profile, profile.contains("Asha Menon") && profile.contains("Pune"));
        assertFalse(ProfileSteps.pending().contains("CURRENT_LOCATION"));
    }

    @Test
    public void keySkillsNeedOneSkillThenSave() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Key Skill");
        assertTrue(String.valueOf(screen), screen instanceof SkillsActivity);
        View done = ProfileSteps.find(screen.getWindow().getDecorView(), "Done");
        done.performClick();
        Device.next(screen, 800);
        assertEquals(screen.getString(R.string.please_select_at_least_one_skill), ShadowToast.getTextOfLatestToast());

        // Child 1 of the chips input is taken as its text box. Typing a skill there, with no chip
        // confirmed, must be enough for Done to save it.
        EditText typed = (EditText) ((ViewGroup) screen.findViewById(R.id.chipsInput)).getChildAt(1);
        typed.setText("Kotlin");
        Device.next(screen, 300);
        done.performClick();
        Device.next(screen, 1500);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Kotlin"));
        assertFalse(ProfileSteps.pending().contains("KEY_SKILL"));
    }

    @Test
    public void educationAsksForEachFieldInTurnThenSaves() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Education");
        assertTrue(String.valueOf(screen), screen instanceof EducationalExperienceActivity);
        View save = screen.findViewById(R.id.submitButton);
        // Each pair holds a string resource name expected as the next error and the row to pick to
        // clear it. Save is pressed once per round, so the form must report the missing fields in
        // exactly this order: qualification, specialization, institute.
        String[][] steps = {{"please_select_hq", "B.Tech/B.E."}, {"please_select_specialization", "Computer Science"},
            {"please_select_institute_name", "Anna University"}};
        for (String[] step : steps) {
            save.performClick();
            Device.next(screen, 300);
            // errored returns the first field in layout order that carries a non-empty error, and
            // that field is taken as the one just flagged.
            TextInputLayout field = errored(screen.getWindow().getDecorView());
            // getIdentifier turns the resource name into its id at run time. A name that is not
            // found gives 0, and getString then throws.
            assertEquals(screen.getString(screen.getResources().getIdentifier(step[0], "string", screen.getPackageName())),
                    String.valueOf(field.getError()));
            field.getEditText().performClick();
            ProfileSteps.pick(screen, Device.next(screen, 3000), step[1]);
        }
        save.performClick();
        Device.next(screen, 300);
        TextInputLayout year = errored(screen.getWindow().getDecorView());
        assertEquals(screen.getString(R.string.please_select_yop), String.valueOf(year.getError()));
        // The year field opens a dialog, and button1, its positive button, accepts whatever value
        // the dialog opens on.
        year.getEditText().performClick();
        Device.next(screen, 300);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Device.next(screen, 300);
        save.performClick();
        Device.next(screen, 300);
        // Once every field is filled, the education type is the last thing checked, and its error
        // comes as a toast rather than on a field.
        assertEquals(screen.getString(R.string.please_select_education_type), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rbFullTime).performClick();
        save.performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Anna University"));
        assertFalse(ProfileSteps.pending().contains("EDUCATION"));
    }

    @Test
    public void jobPreferencesNeedARoleThenSave() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Job Preferences");
        assertTrue(String.valueOf(screen), screen instanceof JobPreferenceActivity2);
        View save = screen.findViewById(R.id.btnSubmit);
        save.performClick();
        Device.next(screen, 300);
        TextInputLayout role = errored(screen.getWindow().getDecorView());
        // If no field shows an error, role is null. The comparison then fails against the string
        // "null" instead of throwing a NullPointerException.
        assertEquals(screen.getString(R.string.please_select_preferred_role), String.valueOf(role == null ? null : role.getError()));

        screen.findViewById(R.id.etRole).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Android Developer");
        screen.findViewById(R.id.etLocation).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Pune");
        screen.findViewById(R.id.etEmploymentGoals).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Full time jobs");
        save.performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Android Developer"));
        assertFalse(ProfileSteps.pending().contains("JOB_PREFERENCES"));
    }

    @Test
    public void employmentNeedsATitleThenSavesAPastJob() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Employment");
        assertTrue(String.valueOf(screen), screen instanceof WorkExperienceActivity);
        View save = screen.findViewById(R.id.actionButton);
        save.performClick();
        Device.next(screen, 300);
        // One empty save must show the job title error and the end date error at the same time.
        assertTrue(ProfileSteps.find(screen.getWindow().getDecorView(), screen.getString(R.string.please_select_job_title)) != null);
        assertTrue(ProfileSteps.find(screen.getWindow().getDecorView(), screen.getString(R.string.please_select_date_end)) != null);

        screen.findViewById(R.id.zipEdit).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Android Developer");
        screen.findViewById(R.id.nameEdit).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Nimbus Software");
        // rbNo marks the job as not current. The loop then opens each of the two date fields and
        // accepts the value its dialog opens on.
        screen.findViewById(R.id.rbNo).performClick();
        for (int field : new int[] {R.id.emailEdit, R.id.fieldEdit3}) {
            screen.findViewById(field).performClick();
            Device.next(screen, 300);
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            Device.next(screen, 300);
        }
        save.performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Nimbus Software"));
        assertFalse(ProfileSteps.pending().contains("EMPLOYMENT"));
    }

    @Test
    public void employmentEditorLabelsTheJobTitleAndTheCompany() throws Exception {
        ProfileSteps.signIn();
        Activity screen = Device.launch(new Intent(RuntimeEnvironment.getApplication(), EditEmpActivity.class));
        // The title label must read job_title formatted with most_recent, and the label named
        // errorTextView must read current_company.
        assertEquals(screen.getString(R.string.job_title, screen.getString(R.string.most_recent)),
                ((TextView) Bindings.view(screen, "titleTextView")).getText().toString());
        assertEquals(screen.getString(R.string.current_company), ((TextView) Bindings.view(screen, "errorTextView")).getText().toString());
    }

    @Test
    public void awardOpensTheMonthPickerFromItsDateThenSaves() throws Exception {
        ProfileSteps.signIn();
        // The award editor is launched directly rather than from the pending list, so only the
        // saved title is checked, not any pending name.
        Activity screen = Device.launch(new Intent(RuntimeEnvironment.getApplication(), PririRoActivity.class));
        ((TextInputLayout) screen.findViewById(R.id.titleLayout)).getEditText().setText("Best speaker");
        screen.findViewById(R.id.dateawards).performClick();
        Device.next(screen, 300);
        // The month picker opens from the date field, and its positive button keeps the value it
        // starts on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.next(screen, 300);
        ((EditText) Bindings.view(screen, "descriptionEdit")).setText("Won the regional debate");
        screen.findViewById(R.id.saveButton).performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Best speaker"));
    }

    @Test
    public void summaryAsACvHeadlineIsRequiredThenSaved() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Summary");
        assertTrue(String.valueOf(screen), screen instanceof NorneTroActivity);
        View save = screen.findViewById(R.id.actionButton);
        save.performClick();
        Device.next(screen, 500);
        // An empty headline must show enter_cv_headline and keep the screen open.
        assertTrue(ProfileSteps.find(screen.getWindow().getDecorView(), screen.getString(R.string.enter_cv_headline)) != null);
        assertFalse(screen.isFinishing());

        // The headline box is found as the first EditText under the content view, searched depth
        // first.
        EditText headline = firstEditText(screen.findViewById(android.R.id.content));
        headline.setText("Android developer who ships");
        save.performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertFalse(ProfileSteps.pending().contains("SUMMARY"));
    }

    @Test
    public void employmentAsksACurrentJobForItsNoticePeriodAndSalary() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Employment");
        View save = screen.findViewById(R.id.actionButton);
        // This starts like the past-job test, but only the emailEdit date is set before rbYes
        // marks the job as current.
        screen.findViewById(R.id.zipEdit).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Android Developer");
        screen.findViewById(R.id.nameEdit).performClick();
        ProfileSteps.pick(screen, Device.next(screen, 3000), "Nimbus Software");
        screen.findViewById(R.id.emailEdit).performClick();
        Device.next(screen, 300);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Device.next(screen, 300);

        screen.findViewById(R.id.rbYes).performClick();
        save.performClick();
        Device.next(screen, 300);
        // A current job brings two more required fields, notice period and salary. Saving without
        // them shows both errors and the screen stays open.
        View form = screen.getWindow().getDecorView();
        assertTrue(ProfileSteps.find(form, screen.getString(R.string.please_select_notice_period)) != null);
        assertTrue(ProfileSteps.find(form, screen.getString(R.string.enter_salary)) != null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void otherSocialProfilesAlsoNeedADescription() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Linkedin");
        List<View> networks = new ArrayList<>();
        // The clickable LinearLayouts under titleView's parent are collected in layout order, and
        // index 1 is taken as the second network.
        clickable((View) screen.findViewById(R.id.titleView).getParent(), LinearLayout.class, networks);
        networks.get(1).performClick(); // LinkedIn, Facebook, ...: Facebook
        Device.next(screen, 300);
        ((TextInputLayout) screen.findViewById(R.id.cityLayout)).getEditText().setText("https://www.facebook.com/asha.rao");
        screen.findViewById(R.id.submitButton).performClick();
        Device.next(screen, 300);
        // For this network a well-formed link is not enough. error_desscription must show, so a
        // description is required as well.
        assertTrue(ProfileSteps.find(screen.getWindow().getDecorView(), screen.getString(R.string.error_desscription)) != null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void projectAsksForTitleDatesAndDetailInTurnThenSaves() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Projects");
        assertTrue(String.valueOf(screen), screen instanceof CreateProjectActivity);
        Button save = screen.findViewById(R.id.submitButton);
        assertEquals(screen.getString(R.string.save), save.getText().toString());
        save.performClick();
        Device.next(screen, 300);
        TextInputLayout title = errored(screen.getWindow().getDecorView());
        assertEquals(screen.getString(R.string.please_enter_project), String.valueOf(title.getError()));
        title.getEditText().setText("Route planner");
        // The start date and then the end date are asked for in turn. Each round checks the error,
        // opens that field's dialog and accepts it with button1.
        for (int error : new int[] {R.string.please_select_start_date, R.string.please_select_end_date}) {
            save.performClick();
            Device.next(screen, 300);
            TextInputLayout date = errored(screen.getWindow().getDecorView());
            assertEquals(screen.getString(error), String.valueOf(date.getError()));
            date.getEditText().performClick();
            Device.next(screen, 300);
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            Device.next(screen, 300);
        }
        save.performClick();
        Device.next(screen, 300);
        // Only after both dates are set does the detail field report please_enter_detail.
        TextInputLayout detail = errored(screen.getWindow().getDecorView());
        assertEquals(screen.getString(R.string.please_enter_detail), String.valueOf(detail.getError()));
        detail.getEditText().setText("Plans delivery routes for a fleet of vans");
        save.performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        assertTrue(ProfileSteps.profile().contains("Route planner"));
        assertFalse(ProfileSteps.pending().contains("PROJECTS"));
    }

    /**
     * Searches depth first in child order and returns the first EditText found. It returns null
     * when there is none, so the caller's setText would then throw.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The form field that shows an error. */
    private static TextInputLayout errored(View v) {
        // A field counts only when its error is non-null and non-empty, so a field whose error was
        // set to an empty string is skipped.
        if (v instanceof TextInputLayout && ((TextInputLayout) v).getError() != null && ((TextInputLayout) v).getError().length() > 0) {
            return (TextInputLayout) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextInputLayout found = errored(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Adds every view of the given kind that has a click listener, depth first, so the list
     * follows layout order. The search also goes into the children of views that matched.
     */
    private static void clickable(View v, Class<?> kind, List<View> found) {
        if (kind.isInstance(v) && v.hasOnClickListeners()) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickable(((ViewGroup) v).getChildAt(i), kind, found);
        }
    }

    @Test
    public void courseIsSavedWithThePickedMonth() throws Exception {
        ProfileSteps.signIn();
        Activity screen = ProfileSteps.tap(ProfileSteps.pendingActions(), "Course And Certification");
        ((TextInputLayout) screen.findViewById(R.id.emailLayout)).getEditText().setText("Cloud Practitioner");
        ((EditText) screen.findViewById(R.id.emailInput)).setText("Skyward Academy");
        // Clicking confirmInput opens the month picker for the course date.
        Bindings.view(screen, "confirmInput").performClick();
        Device.next(screen, 300);
        // The picker opens on this month; OK keeps it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.next(screen, 300);
        screen.findViewById(R.id.submitButton).performClick();
        Device.next(screen, 1000);
        assertTrue(screen.isFinishing());
        String profile = ProfileSteps.profile();
        // The saved date must be the current year and month with day 01. %<tm reuses the same
        // Calendar as %tY, so a Calendar in the seventh month gives the current year followed by
        // -07-01.
        assertTrue(profile, profile.contains(String.format("%tY-%<tm-01", Calendar.getInstance())));
    }
}
