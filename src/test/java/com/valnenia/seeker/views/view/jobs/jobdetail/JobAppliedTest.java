/*
 * Robolectric test of the screen shown after an apply. It fetches job 101's detail and stores an
 * opt-out timestamp 16 days in the past. It then starts the applied screen and expects its profile
 * sheet to show the opt-out row again, because the 15-day window has passed.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.model.joblisting.JobDetailRes;
import com.valnenia.seeker.views.utils.UtilFunctionsKt;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screen after an apply, with its profile visibility sheet. */
@RunWith(AppTestRunner.class)
public class JobAppliedTest {

    @Test
    public void profileSheetOffersItsOptOutAgainAfterFifteenDays() throws Exception {
        Activity home = Session.home();
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // The real job detail from the API is handed to the screen, so the screen gets a fully
        // filled JobDetailRes.
        JobDetailRes job = api.getJobDetail("101", "", "JOB_DETAIL_SCREEN").blockingFirst();
        // The sheet's "don't show for 15 days" was ticked 16 days ago; the app stores it in seconds.
        UtilFunctionsKt.cacheSiteTimeStamp("profilecheckfor15",
                System.currentTimeMillis() / 1000 - TimeUnit.DAYS.toSeconds(16), home);
        // Worked value: with the clock at T seconds, the stored stamp is T − 16 × 86400 = T −
        // 1,382,400, which is more than the 15 days (1,296,000 seconds) the sheet waits.
        JobAppliedActivity.Companion.start(home, job, null);
        Activity applied = Device.next(home, 5000);
        assertTrue(String.valueOf(applied), applied instanceof JobAppliedActivity);
        // getLatestDialog returns the dialog shown most recently, so the sheet has to be the last
        // dialog the applied screen opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.llCheckLayout).getVisibility());
    }
}
