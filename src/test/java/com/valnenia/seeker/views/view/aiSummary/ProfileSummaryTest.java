/*
 * A signed-in user launches ProfileSummaryActivity directly, and views are reached through
 * Bindings.view by binding field name. Tapping the title is expected to open
 * AIChooseOptionActivity with an empty text when the profile has no summary. The second test
 * stores the API's summary in SessionStore, taps the progress layout, then pauses, stops and
 * destroys the screen and expects no next screen.
 */
package com.valnenia.seeker.views.view.aiSummary;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.config2.SessionStore;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The AI profile summary and its list of options to choose from. */
@RunWith(AppTestRunner.class)
public class ProfileSummaryTest {

    @Test
    public void optionsShowNoSummaryWhenTheProfileHasNone() throws Exception {
        Session.signIn();
        Activity summary = Device.launch(new Intent(RuntimeEnvironment.getApplication(), ProfileSummaryActivity.class));
        // With no stored summary the options screen's tv field is expected to be empty.
        Bindings.view(summary, "titleView").performClick();
        Activity options = Device.next(summary, 3000);
        assertTrue(String.valueOf(options), options instanceof AIChooseOptionActivity);
        assertEquals("", ((TextView) Bindings.view(options, "tv")).getText().toString());
    }

    @Test
    public void aSummaryScreenClosedWhileASummaryIsWrittenOpensNoOptions() throws Exception {
        Session.signIn();
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        // Home keeps the user's summary state when it starts (HomeFragmentViewModel.loadAiSummary).
        SessionStore.SessionAccessor.setAiSummary(app.getDefaultApiService().getAiSummary().blockingFirst());
        Activity summary = Device.launch(new Intent(app, ProfileSummaryActivity.class));
        Bindings.view(summary, "progressLayout").performClick();
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        // Pause, stop, destroy is the order a closing screen goes through; a null from Device.next
        // means nothing opened within three seconds.
        device.callActivityOnPause(summary);
        device.callActivityOnStop(summary);
        device.callActivityOnDestroy(summary);
        assertNull(Device.next(summary, 3000));
    }
}
