/*
 * Walks the automatic profile-completion chain from home in a single test. After
 * ProfileSteps.signIn and resetting the apop flag, ProfileSteps.start() is expected to have opened
 * UploadResumeActivity at index 1. The test answers each editor's picker requests with shadow
 * results: a document registered with the content resolver for the resume, then gallery and crop
 * results for the photo. After each save it checks that the next editor opened and that the step
 * left ProfileSteps.pending().
 */
package com.valnenia.seeker.views.view.home.pendingActions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import com.canhub.cropper.CropImage;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.home.profile.ProfileSteps;
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity;
import com.valnenia.seeker.views.view.home.profile.modules.workexperience.WorkExperienceActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
        // Back on the resume step must not close it, so the chain cannot be skipped with back.
        first.onBackPressed();
        assertFalse(first.isFinishing());

        first.findViewById(R.id.submitButton).performClick();
        // The submit button launches a document picker for a result; the test intercepts it and
        // answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(first).getNextStartedActivityForResult();
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/Asha_Rao.pdf");
        // The content resolver shadow serves these bytes for the document URI, so the screen can
        // read a file that does not exist on disk.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream("Asha Rao\\nJava Kotlin\\n".getBytes(StandardCharsets.UTF_8)));
        // Returning the URI as the picker's result starts the upload, which then opens
        // AddProfilePictureActivity.
        shadowOf(first).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        Activity next = Device.next(first, 5000);
        assertTrue(String.valueOf(next), next instanceof AddProfilePictureActivity);
        assertFalse(ProfileSteps.pending().contains("RESUME"));

        // The photo: picked from the gallery, cropped, uploaded; then the next heaviest step.
        next.findViewById(R.id.primaryButton).performClick();
        // Device.next is used only as a wait of up to 500 ms so the click's work runs; its result
        // is ignored.
        Device.next(next, 500);
        ShadowActivity.IntentForResult gallery = shadowOf(next).getNextStartedActivityForResult();
        File photo = new File(next.getCacheDir(), "asha.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 JPEG written to the cache dir gives the picked ImageFile a real, decodable
            // path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageFile picked = new ImageFile();
        picked.setPath(photo.getPath());
        ArrayList<ImageFile> pickedList = new ArrayList<>();
        pickedList.add(picked);
        // The gallery answers with a ResultPickImage list holding the one picked file, and the
        // screen then starts the cropper for a result.
        shadowOf(next).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", pickedList));
        ShadowActivity.IntentForResult crop = shadowOf(next).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the cropper's own screen: its answer follows
        Uri cropped = Uri.fromFile(photo);
        // The crop result uses the photo's file URI as both original and cropped image, which the
        // screen uploads before opening the next step.
        shadowOf(next).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(cropped, cropped, null, new float[0], new Rect(), 0, new Rect(), 1)));
        Activity third = Device.next(next, 5000);
        assertTrue(String.valueOf(third), third instanceof WorkExperienceActivity);
        // WorkExperienceActivity following the photo shows the order of the chain, and
        // PROFILE_PICTURE is gone from the pending list.
        assertFalse(ProfileSteps.pending().contains("PROFILE_PICTURE"));
    }
}
