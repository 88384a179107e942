/*
 * Walks the feedback form reached from the Account tab. An empty submit, a short contact number
 * and an incomplete email must each put their message on the surrounding box of the field
 * concerned. The issue type is chosen in a dialog, and a complete submit must raise a thanks
 * dialog. The form is the binding of the first child of the content view, and its fields
 * firstInput to fifthInput are used as they stand, with fifthInput opening the issue picker.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.textfield.TextInputLayout;
import app.databinding.FormBindingBase;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import di.MoreDetailsFragmentTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Account tab's feedback form. */
@RunWith(AppTestRunner.class)
public class FeedbackTest {

    /** The error shown on the box around this field. */
    private static String error(android.view.View field) {
        while (!(field instanceof TextInputLayout)) field = (android.view.View) field.getParent();
        // Reached once the loop has climbed to the nearest TextInputLayout ancestor;
        // String.valueOf yields "null" when that box shows no error.
        return String.valueOf(((TextInputLayout) field).getError());
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        Activity home = Session.home();
        // The sectionHoroscope row of the Account tab is the one that the next assertions require
        // to open FeedbackActivity.
        MoreDetailsFragmentTest.openAccountTab(home).sectionHoroscope.performClick();
        Activity screen = Device.next(home, 5000);
        assertTrue(String.valueOf(screen), screen instanceof FeedbackActivity);
        FormBindingBase form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        // On an empty submit, the error checked for is the missing issue type.
        form.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.please_select_issues), error(form.fifthInput));

        form.fifthInput.performClick();
        // The picker dialog is kept so that the final wait can tell when a newer dialog has
        // replaced it.
        Dialog issues = ShadowDialog.getLatestDialog();
        RadioGroup types = issues.findViewById(R.id.frequencySelection);
        // The first radio choice must fill the field with the bug issue-type text.
        types.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.issue_type_bug), form.fifthInput.getText().toString());
        form.secondInput.setText("Asha Rao");
        // Five digits must be refused as a contact number while the other fields pass.
        form.fourthInput.setText("98765");
        form.thirdInput.setText("asha@example.com");
        form.firstInput.setText("The job list does not refresh");
        form.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.please_enter_valid_contact_number), error(form.fourthInput));
        form.fourthInput.setText("9876543210");
        // Ten digits now pass, so the error moves to the email, which stops after the @.
        form.thirdInput.setText("asha@");
        form.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.please_enter_valid_email_feedback), error(form.thirdInput));
        form.thirdInput.setText("asha@example.com");
        form.submitButton.performClick();
        // Polls up to 30 times, 100 ms apart, until some dialog other than the issue picker is the
        // latest one.
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog() == issues; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        TextView thanks = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        assertEquals(screen.getString(R.string.thanks_for_submitting_your_review), thanks.getText().toString());
    }
}
