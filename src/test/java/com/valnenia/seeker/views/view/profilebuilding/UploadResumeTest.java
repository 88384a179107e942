/*
 * Drives the sign-up resume upload through Robolectric. From the screen that
 * ProfileBuildingTest.verified() returns, the header opens UploadResumeActivity, and its submit
 * button starts an ACTION_GET_CONTENT pick for a result. The test answers that pick with a content
 * URI whose stream it has registered on the shadow content resolver. The upload screen then
 * finishes, and its result is handed back to the opener, which goes on to the profile wizard. The
 * second test follows the same path but destroys the opener before the wizard can start.
 */
package com.valnenia.seeker.views.view.profilebuilding;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user uploads a resume from the device during sign-up; the wizard starts from what it holds. */
@RunWith(AppTestRunner.class)
public class UploadResumeTest {

    @Test
    public void uploadedResumeFillsTheWizard() throws Exception {
        // The starting screen comes from ProfileBuildingTest, so both tests begin where sign-up
        // verification leaves off.
        Activity parsed = ProfileBuildingTest.verified();
        Bindings.view(parsed, "headerTitleView").performClick();
        Activity upload = Device.next(parsed, 5000);
        assertTrue(String.valueOf(upload), upload instanceof UploadResumeActivity);

        upload.findViewById(R.id.submitButton).performClick();
        // This is the picker request that the submit button started; receiveResult must answer
        // this exact intent for the result to reach the upload screen.
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/Ravi_Kumar.pdf");
        // Registers what the resolver returns for this URI, so reading the picked document yields
        // four lines: name, email, number and skills.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream("Ravi Kumar\nravi.kumar@example.com\n9876543210\nJava Kotlin Android\n".getBytes(StandardCharsets.UTF_8)));
        // Answers the pick as a system picker would, with RESULT_OK and the document URI as the
        // data.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        Device.next(upload, 1000);
        // After reading the resume, the upload screen must end itself.
        assertTrue(upload.isFinishing());
        // Hands the upload screen's result back to the opener; the wizard is started from there.
        ProfileBuildingTest.returnResult(upload, parsed);
        Activity wizard = Device.next(parsed, 6000);
        assertTrue(String.valueOf(wizard), wizard instanceof ProfileBuildingActivity2);
        View basic = ProfileBuildingTest.step(wizard).getView();
        // The resume's first line must land in the basic step's field bound as inputB.
        assertEquals("Ravi Kumar", ((TextView) Bindings.view(basic, "inputB")).getText().toString());
    }

    @Test
    public void aResumeScreenClosedWhileTheResumeIsReadOpensNoWizard() throws Exception {
        Activity parsed = ProfileBuildingTest.verified();
        Bindings.view(parsed, "headerTitleView").performClick();
        Activity upload = Device.next(parsed, 5000);
        upload.findViewById(R.id.submitButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/Meera_Iyer.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream("Meera Iyer\nmeera.iyer@example.com\n9876501234\nPython SQL\n".getBytes(StandardCharsets.UTF_8)));
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        Device.next(upload, 1000);
        ProfileBuildingTest.returnResult(upload, parsed);
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        // The opener is paused, stopped and destroyed in lifecycle order after the result reaches
        // it, so it goes away while the resume is still being handled.
        device.callActivityOnPause(parsed);
        device.callActivityOnStop(parsed);
        device.callActivityOnDestroy(parsed);
        // No wizard may be started from the destroyed screen within six seconds.
        assertNull(Device.next(parsed, 6000));
    }
}
