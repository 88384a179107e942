package com.valnenia.seeker.views.view.notifications;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.model.notifications.NotificationsRes;
import com.valnenia.seeker.views.view.login.OtpActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bell's notification centre. */
@RunWith(AppTestRunner.class)
public class NotificationsActivityTest {

    /** Opens the notifications from home, as its bell does. */
    static Activity open(Activity home) throws Exception {
        NotificationsActivity.Companion.start(home);
        return Device.next(home, 5000);
    }

    static List<NotificationsRes> onServer(Activity screen) {
        MSApiService api = ((MSApplication) screen.getApplication()).getDefaultApiService();
        return api.getNotificationsByCategory("ALL", "0", "20").blockingFirst();
    }

    @Test
    public void bellListsTheNotificationsAndATapMarksOneRead() throws Exception {
        Activity home = Session.home();
        Activity screen = open(home);
        assertTrue(String.valueOf(screen), screen instanceof NotificationsActivity);
        RecyclerView list = screen.findViewById(R.id.rvNotification);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        String message = ((TextView) row.itemView.findViewById(R.id.tvMessage)).getText().toString();
        assertTrue(message, message.startsWith("Verify your email address"));

        row.itemView.performClick();
        Activity next = Device.next(screen, 3000);
        assertTrue(String.valueOf(next), next instanceof OtpActivity);
        List<NotificationsRes> left = onServer(screen);
        assertEquals(1, left.size());
        assertEquals(Boolean.TRUE, left.get(0).getViewed());
    }
}
