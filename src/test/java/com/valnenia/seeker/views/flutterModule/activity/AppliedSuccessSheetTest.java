/*
 * Each test signs in with a chosen experience level, opens the Dart job detail screen through
 * FlutterNavigationActivity's companion, invokes the native "pushToProfileDetailScreen" handler as
 * the Dart page does, and inspects the latest dialog. One adds an employment through the API
 * service first and expects its designation on the sheet; the other, a fresher with no employment,
 * expects that field hidden. Both close the sheet with its cross and expect it gone.
 */
package com.valnenia.seeker.views.flutterModule.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import app.network.MSApiService;
import com.google.gson.Gson;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.model.profiebuilding.EmploymentDetailsUpdateReq;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.FromDart;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** After an apply on the Dart job page, the native sheet previews the profile that the employer receives. */
@RunWith(AppTestRunner.class)
public class AppliedSuccessSheetTest {

    @Test
    public void appliedSheetShowsTheProfileAndCloses() throws Exception {
        // The experience level is passed to Session.home as a JSON member, trailing comma
        // included.
        Activity home = Session.home("\"experienceLevel\":\"EXPERIENCED\",");
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // blockingFirst waits for the API reply, so the employment exists before the sheet loads
        // the profile.
        api.addEmployment(Collections.singletonList(new Gson().fromJson("{\"designation\":{\"text\":\"Android Engineer\"},"
                + "\"company\":{\"text\":\"Acme Apps\"}}", EmploymentDetailsUpdateReq.class)), Collections.emptyMap()).blockingFirst();
        FlutterNavigationActivity.Companion.openJobDetailScreen(home, "101", null, "SRP", true, "0", "HOME", "organic", "", null);
        // Device.next can stop at an intermediate screen, so the next line keeps waiting until a
        // FlutterNavigationActivity or null comes back.
        Activity jobPage = Device.next(home, 8000);
        while (jobPage != null && !(jobPage instanceof FlutterNavigationActivity)) jobPage = Device.next(home, 8000);

        FromDart.call("pushToProfileDetailScreen");
        Device.next(jobPage, 2000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A visible content scroll view with a gone progress bar means the profile load has
        // finished rather than still spinning.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.parentNsv).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Android Engineer", ((TextView) sheet.findViewById(R.id.tvDesignationValues)).getText().toString());
        // The cross dismisses without any looper run in between, so the following check sees the
        // sheet closed at once.
        sheet.findViewById(R.id.ivCross).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void appliedSheetOfAProfileWithoutEmploymentShowsAndCloses() throws Exception {
        Activity home = Session.home("\"experienceLevel\":\"FRESHER\",");
        FlutterNavigationActivity.Companion.openJobDetailScreen(home, "101", null, "SRP", true, "0", "HOME", "organic", "", null);
        Activity jobPage = Device.next(home, 8000);
        while (jobPage != null && !(jobPage instanceof FlutterNavigationActivity)) jobPage = Device.next(home, 8000);

        FromDart.call("pushToProfileDetailScreen");
        Device.next(jobPage, 2000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.parentNsv).getVisibility());
        // Without employment the designation value view is hidden instead of showing an empty
        // text.
        assertEquals(View.GONE, sheet.findViewById(R.id.tvDesignationValues).getVisibility());
        sheet.findViewById(R.id.ivCross).performClick();
        assertFalse(sheet.isShowing());
    }
}
