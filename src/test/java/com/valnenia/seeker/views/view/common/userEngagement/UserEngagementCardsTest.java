package com.valnenia.seeker.views.view.common.userEngagement;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.view.register.JalteRelActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile cards' screens, opened with the card's JSON as the card flow passes it. */
@RunWith(AppTestRunner.class)
public class UserEngagementCardsTest {

    /** A card whose data list is empty (no employment entry yet) still opens its screen. */
    @Test
    public void cardsWithNoEntryOpenTheirScreens() throws Exception {
        Session.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Activity salary = Device.launch(new Intent(app, UpdateCurrentSalaryActivity.class)
                .putExtra("data", "{\"type\":\"Intrusive\",\"text\":\"VERIFY_CURRENT_SALARY\",\"data\":[]}").putExtra("profileId", 0L));
        assertFalse(salary.isFinishing());
        Activity notice = Device.launch(new Intent(app, VerifyNoticePeriodActivity.class)
                .putExtra("data", "{\"type\":\"Intrusive\",\"text\":\"VERIFY_NOTICE_PERIOD\",\"data\":[]}"));
        assertFalse(notice.isFinishing());
    }

    /** The work experience, work permit and notice period screens started without card data (start with null data) still open. */
    @Test
    public void cardScreensWithoutCardDataOpen() throws Exception {
        Session.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Activity experience = Device.launch(new Intent(app, UpdateWorkExperienceActivity.class));
        assertFalse(experience.isFinishing());
        Activity permit = Device.launch(new Intent(app, UpdateWorkPermitActivity.class));
        assertFalse(permit.isFinishing());
        Activity notice = Device.launch(new Intent(app, VerifyNoticePeriodActivity.class));
        assertFalse(notice.isFinishing());
    }

    /** The work experience card's picker lists months 0 to 11 under months and years 0 to 50 under years. */
    @Test
    public void experiencePickerListsMonthsUnderMonths() throws Exception {
        Session.signIn();
        Activity experience = Device.launch(new Intent(RuntimeEnvironment.getApplication(), UpdateWorkExperienceActivity.class)
                .putExtra("data", "{\"type\":\"Intrusive\",\"text\":\"WORK_EXPERIENCE\",\"data\":{}}"));
        Bindings.view(experience, "editFirst").performClick();
        Activity picker = Device.next(experience, 2000);
        assertTrue(String.valueOf(picker), picker instanceof JalteRelActivity);
        assertEquals(12, ((RecyclerView) picker.findViewById(R.id.rvMonths)).getAdapter().getItemCount());
        assertEquals(51, ((RecyclerView) picker.findViewById(R.id.rvYears)).getAdapter().getItemCount());
    }
}
