/*
 * Walks a new user from the registration form through mobile verification, the parsed-resume
 * screen and the profile-building wizard's steps, checking what each step saves on the server. The
 * helpers build on one another in order: verified() registers and passes the code step, wizard()
 * opens the wizard, and basicDetails() and jobPreferences() fill the steps after it, so each test
 * starts where it needs to. The wizard swaps step fragments in one container, read by step().
 * Pickers open either as bottom sheets tagged "bottomsheet" or as separate selection screens.
 * Robolectric does not deliver those screens' results on its own, so returnResult() hands them
 * back.
 */
package com.valnenia.seeker.views.view.profilebuilding;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.evvovia.EducationFragment;
import app.evvovia.EmploymentFragment;
import app.evvovia.JalveLioRegFragment;
import app.evvovia.OtpFragment;
import app.evvovia.ProfileBuildingFragment;
import app.network.MSApiService;
import com.google.android.material.chip.ChipGroup;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.register.RegistrationTest;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import selection.SkillsBottomSheetFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After sign-up: the wizard's verification, the parsed-resume screen, then the steps that build the profile. */
@RunWith(AppTestRunner.class)
public class ProfileBuildingTest {

    static Fragment step(Activity wizard) {
        // The current step is whatever fragment the container holds, so this changes after each
        // next click.
        return ((FragmentActivity) wizard).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    public static void returnResult(Activity finished, Activity caller) {
        // The finished screen's own starting intent identifies which of the caller's requests this
        // result answers.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Registers a new user whose mobile the wizard verifies; returns the screen after verification. */
    public static Activity verified() throws Exception {
        return verified(false);
    }

    /** The same, the user first typing a wrong code, which the server refuses: the code screen stays. */
    static Activity verified(boolean wrongCodeFirst) throws Exception {
        Activity form = RegistrationTest.form();
        // "98" plus the first 8 digits of nanoTime gives a 10-digit number, e.g. 123456789012345
        // gives "9812345678".
        String mobile = "98" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((TextView) form.findViewById(R.id.etEmail)).setText("wiz" + System.nanoTime() + "@example.com");
        ((TextView) form.findViewById(R.id.etMobile)).setText(mobile);
        ((TextView) form.findViewById(R.id.etPassword)).setText("secret12");
        // The view bound as socialLayout submits the form here; its click opens the verification
        // screen.
        Bindings.view(form, "socialLayout").performClick();
        Activity verify = Device.next(form, 5000);
        Fragment otp = step(verify);
        assertTrue(String.valueOf(otp), otp instanceof OtpFragment);
        // The stub holds the code under the number with "+91" in front, the form the mobile was
        // sent in.
        String code = backend.StubServer.lastCode("+91" + mobile);
        if (wrongCodeFirst) {
            ((TextView) Bindings.view(otp.getView(), "otpText")).setText(code.equals("000000") ? "111111" : "000000");
            Device.next(verify, 500);
            assertEquals("The OTP is wrong or has expired", String.valueOf(ShadowToast.getTextOfLatestToast()));
            assertFalse(verify.isFinishing());
        }
        ((TextView) Bindings.view(otp.getView(), "otpText")).setText(code);
        Device.next(verify, 500);
        assertTrue(verify.isFinishing());
        returnResult(verify, form);
        // Once it gets the result, the form opens the next screen, which wizard() checks is the
        // parsed-resume screen.
        return Device.next(form, 5000);
    }

    /** Opens the wizard from the parsed-resume screen; it starts with the basic details. */
    static Activity wizard() throws Exception {
        return wizard(false);
    }

    static Activity wizard(boolean wrongCodeFirst) throws Exception {
        Activity parsed = verified(wrongCodeFirst);
        assertTrue(String.valueOf(parsed), parsed instanceof ResumeRegisterActivity);
        // The parsed-resume screen's actionButton opens the wizard.
        Bindings.view(parsed, "actionButton").performClick();
        Activity wizard = Device.next(parsed, 5000);
        assertTrue(String.valueOf(wizard), wizard instanceof ProfileBuildingActivity2);
        assertTrue(String.valueOf(step(wizard)), step(wizard) instanceof ProfileBuildingFragment);
        return wizard;
    }

    /** Fills the basic details (name, gender, location; a fresher) and goes on. */
    public static void basicDetails(Activity wizard) throws Exception {
        basicDetails(wizard, 0);
    }

    /** Fills the basic details (name, gender, location, years of experience) and goes on. */
    static void basicDetails(Activity wizard, int years) throws Exception {
        // The step's view is read once; the later checks use the same step, before the next click
        // replaces it.
        View basic = step(wizard).getView();
        ((TextView) Bindings.view(basic, "inputB")).setText("Asha Rao");
        ((ChipGroup) basic.findViewById(R.id.chipGroup)).getChildAt(1).performClick();
        basic.findViewById(R.id.etCurrentLocation).performClick();
        Device.next(wizard, 500);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) wizard).getSupportFragmentManager().findFragmentByTag("bottomsheet");
        ((RecyclerView) sheet.getDialog().findViewById(R.id.rvSelection)).getChildAt(0).performClick();
        Device.next(wizard, 300);
        assertEquals("Bangalore", ((TextView) basic.findViewById(R.id.etCurrentLocation)).getText().toString());
        // With 0 years the experience field is left empty and the user stays a fresher; the tests
        // show this leads to education, while 3 years leads to employment.
        if (years > 0) {
            basic.findViewById(R.id.etTotalExperience).performClick();
            Device.next(wizard, 500);
            ViewGroup pickers = (ViewGroup) ((DialogFragment) ((FragmentActivity) wizard).getSupportFragmentManager().findFragmentByTag("bottomsheet")).getView();
            ((NumberPicker) ((ViewGroup) ((ViewGroup) pickers.getChildAt(0)).getChildAt(0)).getChildAt(1)).setValue(years);
            clickText(pickers, wizard.getString(R.string.done));
            Device.next(wizard, 300);
        }
        // relativeRowOne is the wizard's next button, used on every step.
        Bindings.view(wizard, "relativeRowOne").performClick();
        Device.next(wizard, 1000);
    }

    /** Lays the wizard's list out at a phone's size so its rows exist: the plain layouts stack every view in one column. */
    static RecyclerView layOut(Activity wizard) throws Exception {
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // exactly at 400 by 3000.
        RecyclerView list = list(step(wizard).getView());
        // The pass is repeated after pending work has run, so rows bound after the first pass are
        // laid out too.
        for (int i = 0; i < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 400, 3000);
            Device.next(wizard, 300);
        }
        return list;
    }

    /** Picks the first entry of the master-data list that a field opened, and hands it back to the wizard. */
    static void pickFirst(Activity wizard) throws Exception {
        // The field's click started a selection screen, the activity opened next after the wizard.
        Activity selection = Device.next(wizard, 1500);
        list(selection.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Device.next(selection, 300);
        if (!selection.isFinishing()) selection.findViewById(R.id.searchIcon).performClick(); // the multiple choice's done
        // The result goes back whether the screen finished on the tap or on the done icon.
        returnResult(selection, wizard);
        Device.next(wizard, 300);
    }

    /** The first list under v. */
    static RecyclerView list(View v) {
        // Depth first; a non-group view without a match ends that branch, and null means no list.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) v).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** Clicks the first view under v that shows this text. */
    public static boolean clickText(View v, String text) {
        // Returns performClick's result, so a match with no click listener gives false and the
        // search goes on to later siblings.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether a text view under v shows this text. */
    public static boolean shows(View v, String text) {
        // The first match returns isShown(); a hidden match gives false, so later siblings are
        // still searched.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.isShown();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static MSApiService api() {
        return ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
    }

    @Test
    public void signUpVerifiesTheMobileAndTheBasicDetailsLeadToEducation() throws Exception {
        // This path has the user type a wrong code first, then the right one.
        Activity wizard = wizard(true);
        View basic = step(wizard).getView();
        // Going on with no name stays on the step and shows the required message in the binding's
        // generated view mboundView9.
        Bindings.view(wizard, "relativeRowOne").performClick();
        Device.next(wizard, 300);
        assertEquals(wizard.getString(R.string.full_name_is_required), ((TextView) Bindings.view(basic, "mboundView9")).getText().toString());

        basicDetails(wizard);
        assertTrue(String.valueOf(step(wizard)), step(wizard) instanceof EducationFragment);
        // The name is on the server after the step, not only on the form.
        assertEquals("Asha Rao", api().getUserProfile("").blockingFirst().getPersonalDetailSection().getPersonalDetails().getFullName());
    }

    /** Fills the basic details and the education (first of each list) and goes on; returns the job preferences. */
    static View jobPreferences(Activity wizard) throws Exception {
        basicDetails(wizard);
        View next = Bindings.view(wizard, "relativeRowOne");
        next.performClick();
        Device.next(wizard, 300);
        View row = layOut(wizard).getChildAt(0);
        // Before any field is filled, the education row asks for the highest qualification.
        assertTrue(shows(row, wizard.getString(R.string.please_select_hq)));

        // Each of the four fields opens its own selection screen, and each takes the first entry.
        for (int field : new int[] {R.id.etHq, R.id.etSpecialisation, R.id.etIName, R.id.etEducationType}) {
            row.findViewById(field).performClick();
            pickFirst(wizard);
        }
        row.findViewById(R.id.etYOP).performClick();
        Device.next(wizard, 300);
        // The year-of-passing dialog is accepted with its default value.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.next(wizard, 300);
        next.performClick();
        Device.next(wizard, 1500);
        assertTrue(String.valueOf(step(wizard)), step(wizard) instanceof JalveLioRegFragment);
        // The first qualification entry saved to the server is "B.Tech/B.E.".
        assertEquals("B.Tech/B.E.", api().getUserProfile("").blockingFirst().getEducationDetailSection()
                .getEducations().get(0).getHighestQualification().getText());
        return step(wizard).getView();
    }

    @Test
    public void educationThenJobPreferencesFinishTheWizardAtHome() throws Exception {
        Activity wizard = wizard();
        View preferences = jobPreferences(wizard);
        View next = Bindings.view(wizard, "relativeRowOne");
        next.performClick();
        Device.next(wizard, 300);
        // Going on with no skills stays on the step and shows the required message.
        assertTrue(shows(preferences, wizard.getString(R.string.atleast_one_skill_is_required)));
        preferences.findViewById(R.id.etKeySkills).performClick();
        Activity skills = Device.next(wizard, 1500);
        // The chip input's second child is the text field for a new skill.
        EditText skill = (EditText) ((ViewGroup) skills.findViewById(R.id.chipsInput)).getChildAt(1);
        skill.requestFocus();
        skill.setText("Kotlin");
        Device.next(skills, 1000);
        assertTrue(clickText(skills.findViewById(android.R.id.content), "Done"));
        Device.next(skills, 1000);
        // The skills screen finished on Done; its result goes back to the wizard.
        returnResult(skills, wizard);
        Device.next(wizard, 300);
        preferences.findViewById(R.id.etPR).performClick();
        pickFirst(wizard);
        next.performClick();
        Device.next(wizard, 1000);
        // The wizard shows the profile preview for 9 s, then opens home.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Activity home = Device.next(wizard, 3000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
    }

    /** The activity that the system made when it re-created this one (a rotation). */
    static Activity rotate(Activity screen) {
        screen.recreate();
        ShadowLooper.idleMainLooper();
        // After recreate, the shadow's controller field holds the controller whose get() returns
        // the new instance.
        return ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(screen), "controller")).get();
    }

    @Test
    public void aPickerOpenAtARotationClosesInsteadOfStayingBlank() throws Exception {
        Activity wizard = wizard();
        step(wizard).getView().findViewById(R.id.etCurrentLocation).performClick();
        Device.next(wizard, 500);
        Activity again = rotate(wizard);
        // No sheet is left under the tag after the rotation.
        assertNull(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("bottomsheet"));
    }

    @Test
    public void theSkillsSheetOpenAtARotationClosesInsteadOfCrashing() throws Exception {
        Activity wizard = wizard();
        View preferences = jobPreferences(wizard);
        // With REG_VALUE "true", the skills field opens a bottom sheet rather than the separate
        // screen used in the test above.
        MonsterPreferences.PreferencesHolder.getInstance(wizard).putString("REG_VALUE", "true");
        preferences.findViewById(R.id.etKeySkills).performClick();
        Device.next(wizard, 500);
        assertTrue(((FragmentActivity) wizard).getSupportFragmentManager().findFragmentByTag("bottomsheet") instanceof SkillsBottomSheetFragment);
        Activity again = rotate(wizard);
        assertNull(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("bottomsheet"));
    }

    @Test
    public void anExperiencedUserGivesTheCurrentJobBeforeJobPreferences() throws Exception {
        Activity wizard = wizard();
        // Three years of experience make the next step employment instead of education.
        basicDetails(wizard, 3);
        assertTrue(String.valueOf(step(wizard)), step(wizard) instanceof EmploymentFragment);
        View next = Bindings.view(wizard, "relativeRowOne");
        next.performClick();
        Device.next(wizard, 300);
        View row = layOut(wizard).getChildAt(0);
        assertTrue(shows(row, wizard.getString(R.string.please_select_job_title)));

        for (int field : new int[] {R.id.etJobTitle, R.id.etCompany}) {
            row.findViewById(field).performClick();
            pickFirst(wizard);
        }
        row.findViewById(R.id.etFrom).performClick();
        Device.next(wizard, 300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.next(wizard, 300);
        // The binding found from a field in the row gives the employment form's root, where the
        // salary field is looked up by binding name.
        View form = DataBindingUtil.findBinding(row.findViewById(R.id.etJobTitle)).getRoot();
        ((TextView) Bindings.view(form, "etSalaryAmount")).setText("600000");
        // Chooses "30 Days" among the options shown in the row.
        clickText(row, "30 Days");
        Device.next(wizard, 300);
        next.performClick();
        Device.next(wizard, 1500);
        assertTrue(String.valueOf(step(wizard)), step(wizard) instanceof JalveLioRegFragment);
        // The first job title from the selection list is saved as "Software Engineer".
        assertEquals("Software Engineer", api().getUserProfile("").blockingFirst().getEmploymentDetailSection()
                .getEmployments().get(0).getDesignation().getText());
    }
}
