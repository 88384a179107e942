/*
 * Covers sign-up through the registration form that welcome's primary button opens. form() opens
 * that form, and fill() types email, mobile and password into it without submitting. One test
 * registers a new user, then checks both the next screen and a password login on the server. The
 * other test first registers an owner account for a mobile number, then claims that number from
 * the form through the OTP dialog and checks it on the new profile. Emails and numbers are built
 * from System.nanoTime() so they differ from accounts created before.
 */
package com.valnenia.seeker.views.view.register;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.userProfileReq.MobileNumbers;
import com.valnenia.seeker.views.view.login.WelcomeTest;
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2;
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingTest;
import com.valnenia.seeker.views.view.profilebuilding.ResumeRegisterActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign-up: the registration form (V2) that welcome's "Register" opens. */
@RunWith(AppTestRunner.class)
public class RegistrationTest {

    /**
     * Starts from WelcomeTest.welcome() and returns the screen that primaryButton starts within
     * five seconds.
     */
    public static Activity form() throws Exception {
        Activity welcome = WelcomeTest.welcome();
        welcome.findViewById(R.id.primaryButton).performClick();
        return Device.next(welcome, 5000);
    }

    static void fill(Activity form, String email, String mobile, String password) {
        ((TextView) form.findViewById(R.id.etEmail)).setText(email);
        ((TextView) form.findViewById(R.id.etMobile)).setText(mobile);
        ((TextView) form.findViewById(R.id.etPassword)).setText(password);
    }

    @Test
    public void newUserRegistersAndGoesOnToVerification() throws Exception {
        Activity form = form();
        // The view bound as socialLayout acts as the form's submit control in both clicks below.
        View next = Bindings.view(form, "socialLayout");
        next.performClick();
        // Runs pending main-thread work so the required-field error is set before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(form.getString(R.string.this_field_is_required), ((TextView) Bindings.view(form, "emailErrorView")).getText().toString());

        String email = "reg" + System.nanoTime() + "@example.com";
        // The mobile is 98 plus the first eight digits of nanoTime, ten digits in all; for
        // example, nanoTime 123456789012345 gives 9812345678.
        fill(form, email, "98" + String.valueOf(System.nanoTime()).substring(0, 8), "secret12");
        next.performClick();
        Activity verify = Device.next(form, 5000);
        // A successful registration moves on to ProfileBuildingActivity2.
        assertTrue(String.valueOf(verify), verify instanceof ProfileBuildingActivity2);
        // The account exists on the server: its password logs in.
        assertNotNull(((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService()
                .login("password", "all", email, "secret12").blockingFirst().getAccess_token());
    }

    @Test
    public void aNumberOfAnotherAccountIsClaimedWithTheOtpSentToIt() throws Exception {
        // Uses the same ten-digit scheme with prefix 96; the number is registered to an owner
        // account before the form opens, so the form finds it taken.
        String mobile = "96" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService().register(Collections.singletonMap("details",
                "{\"email\":\"owner" + System.nanoTime() + "@example.com\",\"password\":\"secret12\","
                + "\"mobileNumber\":{\"countryCode\":\"91\",\"mobileNumber\":\"" + mobile + "\"}}")).blockingFirst();
        Activity form = form();
        TextView mobileField = form.findViewById(R.id.etMobile);
        mobileField.setText(mobile);
        // Pressing Done on the mobile field is what triggers the ownership check and the claim
        // dialog.
        mobileField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Device.next(form, 1000);
        Dialog claim = ShadowDialog.getLatestDialog();
        assertNotNull(claim);
        // The dialog must show both the ownership warning and the number followed by the claim
        // message.
        assertTrue(ProfileBuildingTest.shows(claim.getWindow().getDecorView(),
                form.getString(R.string.this_number_belongs_to_another_account_please_claim_this_number_via_otp)));
        assertTrue(ProfileBuildingTest.shows(claim.getWindow().getDecorView(),
                mobile + " " + form.getString(R.string.claim_mobile_number_msg)));

        ((TextView) form.findViewById(R.id.etEmail)).setText("claim" + System.nanoTime() + "@example.com");
        ((TextView) form.findViewById(R.id.etPassword)).setText("secret12");
        // Email and password are filled before claiming; the claim button then leads to the OTP
        // screen.
        ProfileBuildingTest.clickText(claim.getWindow().getDecorView(), form.getString(R.string.claim_number));
        Activity verify = Device.next(form, 5000);
        // The OTP fragment sits in R.id.container; its otpText field gets the last code recorded
        // for +91 and the number.
        Fragment otp = ((FragmentActivity) verify).getSupportFragmentManager().findFragmentById(R.id.container);
        ((TextView) Bindings.view(otp.getView(), "otpText")).setText(backend.StubServer.lastCode("+91" + mobile));
        Device.next(verify, 500);
        // Returns the OTP screen's result to the form, which then continues to
        // ResumeRegisterActivity.
        ProfileBuildingTest.returnResult(verify, form);
        Activity next = Device.next(form, 5000);
        assertTrue(String.valueOf(next), next instanceof ResumeRegisterActivity);
        // The signed-in profile's first mobile number must now be the claimed one.
        MobileNumbers claimed = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService()
                .getUserProfile("").blockingFirst().getPersonalDetailSection().getPersonalDetails().getMobileNumbers().get(0);
        assertEquals(mobile, claimed.getMobileNumber());
    }
}
