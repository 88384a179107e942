/*
 * Walks the app by touch on a 360 by 740 dp screen with native graphics. It starts at the splash
 * screen, passes the welcome screen and country picker, and taps the welcome buttons. It then
 * signs in and visits each home tab and the entries of the More section. Device.next runs the
 * device between taps, and each step asserts which screen, fragment or dialog appears.
 */
package com.valnenia.seeker.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.databinding.MoreSectionBinding3;
import app.savedjobs.TrackJobsFragment;
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity;
import com.valnenia.seeker.views.view.home.HomeFragment;
import com.valnenia.seeker.views.view.notifications.NotificationsActivity;
import com.valnenia.seeker.views.view.register.RegistrationActivityV2;
import com.valnenia.seeker.views.view.splash.SplashActivity;
import io.flutter.embedding.android.FlutterFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static com.valnenia.seeker.views.Views.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A phone of 360 by 740 dp, drawn as the device draws: each way in from the first screen is reached by touch. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallScreenWalkTest {

    @Test
    public void eachWayInFromTheFirstScreenIsReachedByTouch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The splash screen starts welcome on its own, so this first step is allowed up to 30 s.
        Activity welcome = Device.next(Device.launch(launcher), 30000);
        // Welcome opens the country picker itself, before any tap.
        Activity country = Device.next(welcome, 10000);
        assertTrue(String.valueOf(country), country instanceof ChangeCountryActivity);
        tap(Views.withText(country.getWindow().getDecorView(), "India"));
        // Runs the device 1 s so the choice is handled; the picker must then be finishing.
        Device.next(country, 1000);
        assertTrue("picking a country closes the picker", country.isFinishing());
        // Welcome's buttons are tapped on the welcome screen again after each started screen has
        // been checked.
        tap(welcome.findViewById(R.id.primaryButton));
        Activity next = Device.next(welcome, 5000);
        assertTrue(String.valueOf(next), next instanceof RegistrationActivityV2);
        tap(welcome.findViewById(R.id.secondaryButton));
        assertTrue(Device.next(welcome, 5000) instanceof FlutterLaunchActivity);

        // Session.home registers a new user, stores the token and launches home as a new task,
        // which resets Device's record of shown screens.
        Activity home = Session.home();
        assertTrue(tab(home, R.id.tvTrackLabel) instanceof TrackJobsFragment);
        assertTrue(tab(home, R.id.tvProfileLabel) instanceof FlutterFragment);
        assertTrue(tab(home, R.id.tvArticlesLabel) instanceof HomeFragment);
        tab(home, R.id.tvMoreLabel);
        // The More tab's view is homeContainer's first child; its binding holds the section rows,
        // where sectionAbout leads to settings and sectionContact to the sign-out question.
        MoreSectionBinding3 account = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(R.id.homeContainer)).getChildAt(0));
        tap(account.sectionAbout);
        next = Device.next(home, 5000);
        assertTrue(String.valueOf(next), next instanceof SettingsActivity);
        tap(account.sectionContact);
        Dialog signOut = ShadowDialog.getLatestDialog();
        // tvNegative answers the sign-out question with No.
        tap(signOut.findViewById(R.id.tvNegative));
        assertFalse("No closes the sign-out question", signOut.isShowing());
        tap(home.findViewById(R.id.mLayoutThree));
        next = Device.next(home, 5000);
        assertTrue(String.valueOf(next), next instanceof NotificationsActivity);
    }

    /**
     * Taps the label's parent view and runs the device 1.5 s so the tab switch completes, then
     * returns the fragment homeContainer holds; the More tab's result is not used.
     */
    private static Fragment tab(Activity home, int label) throws Exception {
        tap((View) home.findViewById(label).getParent());
        Device.next(home, 1500);
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }
}
