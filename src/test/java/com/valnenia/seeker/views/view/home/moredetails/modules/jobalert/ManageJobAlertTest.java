package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert;

import android.app.Activity;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.network.MSApiService;
import com.google.gson.Gson;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeker's job alerts: listed, and deleted after confirming in the sheet. */
@RunWith(AppTestRunner.class)
public class ManageJobAlertTest {

    @Test
    public void alertIsListedAndDeletedAfterConfirming() throws Exception {
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        api.createJobAlert(new Gson().fromJson("{\"name\":\"Java jobs\",\"keywords\":[\"Java\",\"Spring\"],"
                + "\"locations\":[{\"id\":\"1\",\"text\":\"Bangalore\"}]}", JobAlertInfo.class)).blockingFirst();
        // Home's /createjobalert link.
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ManageJobAlertActivity.Companion.start(home, null, 0, "job_alert_add");
        Activity alerts = Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = alerts.findViewById(R.id.rvJobAlerts);
        assertEquals("Java, Spring", ((TextView) list.getChildAt(0).findViewById(R.id.keywords)).getText().toString());

        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) alerts).getSupportFragmentManager().findFragmentByTag("bottomsheet");
        sheet.getDialog().findViewById(R.id.deleteButton).performClick();
        long end = System.currentTimeMillis() + 3000; // the request reaches the server in its own time
        while (!api.getJobAlerts().blockingFirst().getData().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(api.getJobAlerts().blockingFirst().getData().isEmpty());
    }
}
