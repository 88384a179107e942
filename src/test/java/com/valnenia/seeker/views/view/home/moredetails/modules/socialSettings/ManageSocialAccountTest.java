/*
 * Follows a settings deep link built with DeepLinkTest.open and follow, and expects it to lead on
 * to ManageSocialAccountActivity. switches() collects every SwitchCompat in the window. The test
 * requires exactly two, both off. Clicking the first must leave it off, and clicking the second
 * must start SocialLoginActivity.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.socialSettings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity;
import com.valnenia.seeker.views.viewmodel.common.sociallogin.SocialLoginActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valnenia.seeker.views.view.splash.DeepLinkTest.follow;
import static com.valnenia.seeker.views.view.splash.DeepLinkTest.open;

/** Social sign-ins linked to the account, opened from the settings link. */
@RunWith(AppTestRunner.class)
public class ManageSocialAccountTest {

    private static void switches(View v, List<SwitchCompat> out) {
        // Pre-order recursion: a parent is added before its children, and earlier children before
        // later ones, so list indexes follow the layout's order.
        if (v instanceof SwitchCompat) out.add((SwitchCompat) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) switches(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void googleSwitchStartsTheGoogleSignInAndFacebookFollowsTheProfile() throws Exception {
        Session.signIn();
        // The active=manage-social-links query makes the settings screen continue on to the
        // social-account screen, which Device.next picks up.
        Activity settings = follow(SettingsActivity.class, open("https://www.localhost/seeker/settings?active=manage-social-links"));
        Activity screen = Device.next(settings, 5000);
        assertTrue(String.valueOf(screen), screen instanceof ManageSocialAccountActivity);
        // Idles the main looper so the switches are bound to the profile before they are collected
        // and checked.
        ShadowLooper.idleMainLooper();
        List<SwitchCompat> all = new ArrayList<>();
        switches(screen.getWindow().getDecorView(), all);
        assertEquals(2, all.size());
        for (SwitchCompat s : all) assertFalse(s.isChecked());
        // The first switch on the screen is Facebook's: the app has no Facebook sign-in, so it stays as the profile says.
        all.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(all.get(0).isChecked());
        // The second switch belongs to Google, and clicking it must start SocialLoginActivity
        // within 5000 ms.
        all.get(1).performClick();
        Activity signIn = Device.next(screen, 5000);
        assertTrue(String.valueOf(signIn), signIn instanceof SocialLoginActivity);
    }
}
