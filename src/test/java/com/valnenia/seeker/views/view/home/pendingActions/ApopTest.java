package com.valnenia.seeker.views.view.home.pendingActions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.home.profile.ProfileSteps;
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auto profile completion: home opens the pending actions' editors one after another, heaviest first. */
@RunWith(AppTestRunner.class)
public class ApopTest {

    @Test
    public void homeOpensTheHeaviestPendingActionAndEachSaveOpensTheNext() throws Exception {
        ProfileSteps.signIn();
        HomeActivity.Companion.setApopChecked(false); // a fresh process: home runs the chain once per process
        Activity first = ProfileSteps.start()[1];
        assertTrue(String.valueOf(first), first instanceof UploadResumeActivity);
        first.onBackPressed();
        assertFalse(first.isFinishing());

        first.findViewById(R.id.submitButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(first).getNextStartedActivityForResult();
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/Asha_Rao.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream("Asha Rao\\nJava Kotlin\\n".getBytes(StandardCharsets.UTF_8)));
        shadowOf(first).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        Activity next = Device.next(first, 5000);
        assertTrue(String.valueOf(next), next instanceof AddProfilePictureActivity);
        assertFalse(ProfileSteps.pending().contains("RESUME"));
    }
}
