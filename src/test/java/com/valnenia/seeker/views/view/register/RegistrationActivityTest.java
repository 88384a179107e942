package com.valnenia.seeker.views.view.register;

import android.app.Activity;
import android.content.Intent;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;

/** The registration form that a social sign-in of an unknown account opens from the login screen. */
@RunWith(AppTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void aSocialSignUpNeedsNoPassword() throws Exception {
        // The extras as the login screen puts them (LoginViewModel2).
        Activity form = Device.launch(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)
                .putExtra("social_token", "token-1").putExtra("social_name", "google")
                .putExtra("name", "Asha Rao").putExtra("email", "asha" + System.nanoTime() + "@example.com"));
        Bindings.view(form, "cityInput").performClick();
        Device.next(form, 500);
        assertNull(((TextInputLayout) Bindings.view(form, "inputLayoutFive")).getError());
    }
}
