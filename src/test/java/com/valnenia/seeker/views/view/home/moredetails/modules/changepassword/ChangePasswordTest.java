/*
 * Exercises the settings change-password screen through its data-binding form. The generated names
 * are used as they stand: mFieldPhone takes the old password, mFieldEmail the new one and
 * mFieldName the confirmation, each inside the matching mLayout box that shows its error. submit
 * fills all three fields, clicks the button and, unless a box shows an error, waits for the
 * server's answer. The tests then check the box errors, whether the screen finished, and the
 * server state through the app's API service.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.changepassword;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import app.databinding.FormBinding3;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Settings' change-password form: old, new and confirmed password. */
@RunWith(AppTestRunner.class)
public class ChangePasswordTest {

    /**
     * Returns the binding attached to the view with id rootLayout, so the test can drive the
     * form's fields directly.
     */
    private static FormBinding3 open() throws Exception {
        Activity screen = Device.launch(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
        return DataBindingUtil.findBinding(screen.findViewById(R.id.rootLayout));
    }

    private static void submit(FormBinding3 form, String old, String fresh, String confirm) throws Exception {
        form.mFieldPhone.setText(old);
        form.mFieldEmail.setText(fresh);
        form.mFieldName.setText(confirm);
        form.mButton.performClick();
        Activity screen = (Activity) form.getRoot().getContext();
        ShadowLooper.idleMainLooper();
        // A shown error means a form check stopped the submit, so no server answer is coming and
        // the wait is skipped.
        if (form.mLayoutPhone.getError() != null || form.mLayoutEmail.getError() != null || form.mLayoutName.getError() != null) return;
        // The server's answer: the screen closes, or an error toast.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        // Polls at most 100 times, 100 ms apart (about 10 s), idling the looper each round so
        // main-thread callbacks run. It stops early when the screen finishes or a new toast
        // appears, and ends silently on timeout, leaving the assertions to catch it.
        for (int i = 0; i < 100 && !screen.isFinishing() && org.robolectric.shadows.ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * String.valueOf turns a missing error into "null", so a comparison against a message fails
     * instead of throwing.
     */
    private static String error(com.google.android.material.textfield.TextInputLayout field) {
        return String.valueOf(field.getError());
    }

    @Test
    public void newPasswordReplacesTheOld() throws Exception {
        String email = Session.signIn();
        FormBinding3 form = open();
        // An empty old password is refused on the form, so submit returns without waiting.
        submit(form, "", "newpass99", "newpass99");
        assertEquals(form.getRoot().getContext().getString(R.string.please_enter_old_password), error(form.mLayoutPhone));
        // secret12 is the current password these tests assume for the signed-in account; this
        // submit must reach the server and close the screen.
        submit(form, "secret12", "newpass99", "newpass99");
        assertTrue(((Activity) form.getRoot().getContext()).isFinishing());
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        assertNotNull(api.getUserProfile("").blockingFirst()); // still signed in, with the new token
        // Logging in with the new password must return an access token, which shows the server
        // stored it.
        assertNotNull(api.login("password", "all", email, "newpass99").blockingFirst().getAccess_token());
    }

    @Test
    public void formRulesAndAWrongCurrentPasswordKeepTheScreen() throws Exception {
        Session.signIn();
        FormBinding3 form = open();
        android.content.Context c = form.getRoot().getContext();
        // abc12 has five characters, one short of the six named in the expected message.
        submit(form, "secret12", "abc12", "abc12");
        assertEquals(c.getString(R.string.password_should_contain_minimum_6_characters), error(form.mLayoutEmail));
        // A new password equal to the old one is refused, with the message on the new-password
        // box.
        submit(form, "secret12", "secret12", "secret12");
        assertEquals(c.getString(R.string.old_and_new_password_must_be_different), error(form.mLayoutEmail));
        // The two entries differ only in their last digit, so the confirmation box reports the
        // mismatch.
        submit(form, "secret12", "newpass99", "newpass98");
        assertEquals(c.getString(R.string.password_do_not_match), error(form.mLayoutName));
        // This one passes every form check and goes to the server. The wrong current password must
        // leave the screen open, with the typed new password still in its field.
        submit(form, "wrongpass", "newpass99", "newpass99");
        assertFalse(((Activity) c).isFinishing());
        assertEquals("newpass99", form.mFieldEmail.getText().toString());
    }
}
