/*
 * Robolectric test of password recovery for an account registered through the API under a unique
 * address. The first test types a known e-mail into registration, follows the forgot link in the
 * dialog that appears, and checks the empty-field error. It then requires that the mailed code
 * reach the stub server. The second test starts the forgot screen directly through otpEntry,
 * enters the stored code with two differing passwords and then matching ones. It finishes by
 * signing in through the API with the new password.
 */
package com.valnenia.seeker.views.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import app.network.MSApiService;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.register.RegistrationTest;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A registered user who forgot the password: an OTP to the e-mail, then a new password. */
@RunWith(AppTestRunner.class)
public class ForgotPasswordTest {

    static MSApiService api() {
        return ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
    }

    static String registered() {
        // nanoTime makes the address unique, so a rerun never meets an account left from before.
        String email = "forgot" + System.nanoTime() + "@example.com";
        api().register(Collections.singletonMap("details",
                "{\"email\":\"" + email + "\",\"password\":\"secret12\",\"fullName\":\"Asha Rao\"}")).blockingFirst();
        return email;
    }

    /** The forgot-password screen with the OTP sent to this address (the OTP entry screen). */
    static Activity otpEntry(String email) throws Exception {
        // The screen is started with 2 and the address, and the next tap sends the code, just as
        // the first test does after the field is pre-filled.
        MobileNumberActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), 2, email);
        Activity forgot = Device.launch(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Bindings.view(forgot, "buttonNext").performClick();
        return Device.next(forgot, 5000);
    }

    @Test
    public void registeringAKnownEmailOffersForgotPasswordWhichSendsAnOtp() throws Exception {
        String email = registered();
        Activity form = RegistrationTest.form();
        TextView emailField = form.findViewById(R.id.etEmail);
        // The e-mail field gets focus before the text is set, and the mobile field gets it
        // afterwards. Moving focus away is what makes the form check the address and show the
        // dialog.
        emailField.requestFocus();
        emailField.setText(email);
        form.findViewById(R.id.etMobile).requestFocus();
        Device.next(form, 1000);
        Dialog exists = ShadowDialog.getLatestDialog();
        assertNotNull(exists);
        // subtitleText in the account-exists dialog holds the forgot password link.
        TextView forgotLink = (TextView) Bindings.view(exists, "subtitleText");
        assertEquals(form.getString(R.string.forgot_password), forgotLink.getText().toString());
        forgotLink.performClick();
        Activity forgot = Device.next(form, 5000);
        assertTrue(String.valueOf(forgot), forgot instanceof MobileNumberActivity);

        TextView field = (TextView) Bindings.view(forgot, "editNumber");
        // The forgot screen opens pre-filled with the address typed in registration.
        assertEquals(email, field.getText().toString());
        field.setText("");
        Bindings.view(forgot, "buttonNext").performClick();
        // Idling the main looper applies the validation result before the error is read.
        ShadowLooper.idleMainLooper();
        assertEquals(forgot.getString(R.string.error_email_mobile), String.valueOf(((TextInputLayout) Bindings.view(forgot, "nameLayout")).getError()));

        field.setText(email);
        Bindings.view(forgot, "buttonNext").performClick();
        Activity otp = Device.next(forgot, 5000);
        assertTrue(String.valueOf(otp), otp instanceof OtpVerifyActivity);
        // The stub server has to hold a code for this address, which shows the code was sent.
        assertNotNull(backend.StubServer.lastCode(email));
    }

    @Test
    public void theMailedOtpAndANewPasswordSignIn() throws Exception {
        String email = registered();
        Activity otp = otpEntry(email);
        ((TextView) otp.findViewById(R.id.otpView)).setText(backend.StubServer.lastCode(email));
        ((TextView) Bindings.view(otp, "newPasswordField")).setText("newpass34");
        ((TextView) Bindings.view(otp, "confirmPasswordField")).setText("newpass35");
        otp.findViewById(R.id.actionButton).performClick();
        // The two passwords differ by one character, so the new password field's layout must show
        // the mismatch error and no request is expected.
        assertEquals(otp.getString(R.string.error_invalid_both_passwords),
                String.valueOf(((TextInputLayout) otp.findViewById(R.id.tilNewPassword)).getError()));

        ((TextView) Bindings.view(otp, "confirmPasswordField")).setText("newpass34");
        otp.findViewById(R.id.actionButton).performClick();
        Activity home = Device.next(otp, 5000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // Signing in through the API with the new password must return an access token, which
        // shows the reset reached the server.
        assertNotNull(api().login("password", "all", email, "newpass34").blockingFirst().getAccess_token());
    }
}
