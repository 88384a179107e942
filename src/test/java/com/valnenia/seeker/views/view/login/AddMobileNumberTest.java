/*
 * Robolectric test in which a signed-in user adds a mobile number through the screen the profile's
 * pending action opens. An empty submit must show the phone error. A generated number then leads
 * to the code screen, whose code is read from the stub server and typed in. After that, the result
 * is passed back and the profile is checked for the number with status 1.
 */
package com.valnenia.seeker.views.view.login;

import android.app.Activity;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.model.userProfileReq.MobileNumbers;
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user without a mobile number adds one, as the profile's pending action asks. */
@RunWith(AppTestRunner.class)
public class AddMobileNumberTest {

    @Test
    public void addedNumberIsVerifiedWithTheCodeSent() throws Exception {
        Session.signIn();
        // A bare activity starts the add screen with the ADD_MOBILE_NUMBER mode. The recorded
        // intent is launched on the next line.
        AddMobileNumberActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), "ADD_MOBILE_NUMBER");
        Activity add = Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Bindings.view(add, "submitButton").performClick();
        // Idling the main looper runs the pending validation, so the input layout's error is set
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(add.getString(R.string.error_phoneno), String.valueOf(((TextInputLayout) Bindings.view(add, "inputLayout")).getError()));

        // The result is "97" plus the first 8 digits of nanoTime, 10 digits in all. For example,
        // 123456789012 gives 9712345678, so each run uses a new number.
        String mobile = "97" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((TextView) Bindings.view(add, "inputField")).setText(mobile);
        Bindings.view(add, "submitButton").performClick();
        Activity otp = Device.next(add, 5000);
        assertTrue(String.valueOf(otp), otp instanceof OtpActivity);
        // In this mode the code screen offers the number typed before and sends the code on "add".
        assertEquals(otp.getString(R.string.mns_enter_otp), ((TextView) Bindings.view(otp, "mobileText")).getText().toString());
        Bindings.view(otp, "submitButton").performClick();
        Device.next(otp, 1000);
        ((TextView) otp.findViewById(R.id.otpView)).setText(backend.StubServer.lastCode("+91" + mobile));
        Device.next(otp, 1000);
        // The code screen closes itself once the right code is entered.
        assertTrue(otp.isFinishing());
        // The code screen's result is handed to the add screen, which then finishes too.
        ProfileBuildingTest.returnResult(otp, add);
        assertTrue(add.isFinishing());
        MobileNumbers added = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService()
                .getUserProfile("").blockingFirst().getPersonalDetailSection().getPersonalDetails().getMobileNumbers().get(0);
        assertEquals(mobile, added.getMobileNumber());
        // Status 1 is what the profile stores for the number once the code has been accepted.
        assertEquals(Integer.valueOf(1), added.getStatus());
    }
}
