package com.valnenia.seeker.views.view.profilebuilding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.evvovia.EducationFragment;
import app.evvovia.OtpFragment;
import app.evvovia.ProfileBuildingFragment;
import com.google.android.material.chip.ChipGroup;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.register.RegistrationTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After sign-up: the wizard's verification, the parsed-resume screen, then the steps that build the profile. */
@RunWith(AppTestRunner.class)
public class ProfileBuildingTest {

    static Fragment step(Activity wizard) {
        return ((FragmentActivity) wizard).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    public static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Registers a new user whose mobile the wizard verifies; returns the screen after verification. */
    public static Activity verified() throws Exception {
        Activity form = RegistrationTest.form();
        String mobile = "98" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((TextView) form.findViewById(R.id.etEmail)).setText("wiz" + System.nanoTime() + "@example.com");
        ((TextView) form.findViewById(R.id.etMobile)).setText(mobile);
        ((TextView) form.findViewById(R.id.etPassword)).setText("secret12");
        Bindings.view(form, "socialLayout").performClick();
        Activity verify = Device.next(form, 5000);
        Fragment otp = step(verify);
        assertTrue(String.valueOf(otp), otp instanceof OtpFragment);
        ((TextView) Bindings.view(otp.getView(), "otpText")).setText(backend.StubServer.lastCode("+91" + mobile));
        Device.next(verify, 500);
        assertTrue(verify.isFinishing());
        returnResult(verify, form);
        return Device.next(form, 5000);
    }

    @Test
    public void signUpVerifiesTheMobileAndTheBasicDetailsLeadToEducation() throws Exception {
        Activity parsed = verified();
        assertTrue(String.valueOf(parsed), parsed instanceof ResumeRegisterActivity);
        Bindings.view(parsed, "actionButton").performClick();
        Activity wizard = Device.next(parsed, 5000);
        assertTrue(String.valueOf(wizard), wizard instanceof ProfileBuildingActivity2);
        assertTrue(String.valueOf(step(wizard)), step(wizard) instanceof ProfileBuildingFragment);

        View basic = step(wizard).getView();
        View next = Bindings.view(wizard, "relativeRowOne");
        next.performClick();
        Device.next(wizard, 300);
        assertEquals(wizard.getString(R.string.full_name_is_required), ((TextView) Bindings.view(basic, "mboundView9")).getText().toString());

        ((TextView) Bindings.view(basic, "inputB")).setText("Asha Rao");
        ((ChipGroup) basic.findViewById(R.id.chipGroup)).getChildAt(1).performClick();
        basic.findViewById(R.id.etCurrentLocation).performClick();
        Device.next(wizard, 500);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) wizard).getSupportFragmentManager().findFragmentByTag("bottomsheet");
        ((RecyclerView) sheet.getDialog().findViewById(R.id.rvSelection)).getChildAt(0).performClick();
        Device.next(wizard, 300);
        assertEquals("Bangalore", ((TextView) basic.findViewById(R.id.etCurrentLocation)).getText().toString());

        next.performClick();
        Device.next(wizard, 1000);
        assertTrue(String.valueOf(step(wizard)), step(wizard) instanceof EducationFragment);
        assertEquals("Asha Rao", ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService()
                .getUserProfile("").blockingFirst().getPersonalDetailSection().getPersonalDetails().getFullName());
    }
}
