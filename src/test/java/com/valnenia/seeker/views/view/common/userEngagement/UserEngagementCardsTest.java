package com.valnenia.seeker.views.view.common.userEngagement;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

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

    /** The work experience screen started without card data (start with null data) still opens. */
    @Test
    public void workExperienceWithoutCardDataOpens() throws Exception {
        Session.signIn();
        Activity experience = Device.launch(new Intent(RuntimeEnvironment.getApplication(), UpdateWorkExperienceActivity.class));
        assertFalse(experience.isFinishing());
    }
}
