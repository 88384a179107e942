/*
 * Drives the language picker in a Robolectric run. A session is signed in, the Hindi switch is
 * written to the app's shared preferences object, and the picker is opened as if from settings.
 * Picking row 0 must finish the screen and return "en" under the "result" extra. On a fresh
 * screen, picking row 1 must store "hi" under the "language" key and bring up home.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.changeLanguage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.valnenia.seeker.views.Views.clickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the app's language; Hindi is offered when remote config enables it. */
@RunWith(AppTestRunner.class)
public class ChangeLanguageTest {

    /**
     * Each call launches a new instance, so the second half of the test works on a fresh screen
     * rather than the one that already finished.
     */
    private static Activity open() throws Exception {
        return Device.launch(new Intent(RuntimeEnvironment.getApplication(), ChangeLanguageActivity.class).putExtra("is_from_settings", true));
    }

    /**
     * Finds the list anew on every call and idles the main looper so the adapter has laid out its
     * rows, then returns the clickable view of row i. A position with no view holder yet makes
     * itemView throw a NullPointerException.
     */
    private static View row(Activity screen, int i) {
        RecyclerView list = find(screen.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        return clickable(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * Depth-first search of the view tree that returns the first RecyclerView it meets, or null
     * when there is none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView hit = find(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void theLanguageInUseClosesAndANewOneRelaunchesHome() throws Exception {
        Session.signIn();
        ShadowLooper.idleMainLooper();
        // Where the app's remote config fetch (done by now) keeps the switch that offers Hindi.
        MonsterPreferences prefs = MonsterPreferences.PreferencesHolder.getInstance(RuntimeEnvironment.getApplication());
        // Written before open(), so the switch is already set when the screen builds its rows; row
        // 1 is expected to yield "hi" only with it on.
        prefs.putBoolean("enableHindiLanguageSupport", true);
        Activity screen = open();
        // Row 0 is the language in use, so picking it finishes the screen and returns a result
        // instead of relaunching anything.
        row(screen, 0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("en", shadowOf(screen).getResultIntent().getStringExtra("result"));

        screen = open();
        row(screen, 1).performClick();
        // The default "en" is also what a missing key reads as, so this fails both when nothing
        // was saved and when English was kept.
        assertEquals("hi", prefs.getStringWithDefault("language", "en"));
        // A changed language must make HomeActivity the next screen.
        Activity next = Device.next(screen, 5000);
        assertTrue(String.valueOf(next), next instanceof HomeActivity);
    }
}
