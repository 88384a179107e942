/*
 * Drives the push service directly: a RemoteMessage is built from a Bundle, handed to a
 * Robolectric-created MyFirebaseMessagingService, and the main looper is run until a notification
 * is posted or an activity start is recorded. tapped chains sign-in, delivery, settling and the
 * launch of the intent saved inside the first notification's content PendingIntent, so a test
 * receives the screen a tap on that notification opens. The tests check a notification's title,
 * text and target with a session, the started login screen once the stored token is empty, and
 * where typed pushes lead after the tap.
 */
package com.valnenia.seeker.views.data.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import io.flutter.embedding.android.FlutterFragment;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.home.HomeActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push messages that reach the app. */
@RunWith(AppTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** A push with a title and body, and its data as key, value pairs. */
    static RemoteMessage push(String title, String body, String... data) {
        // Title and body go under the gcm.notification keys, where RemoteMessage reads its
        // notification part from; the data pairs share the same Bundle.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", title);
        bundle.putString("gcm.notification.body", body);
        // Data arrives as alternating key and value, so ("type", "verify_mobile") adds one entry;
        // an odd count throws ArrayIndexOutOfBoundsException when it reaches the last key.
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    /** Lets the device run until the service has posted a notification or started a screen. */
    static void settle(NotificationManager manager) throws Exception {
        // At most 50 rounds, each advancing the looper clock by 100 ms and sleeping 50 ms, which
        // is about 2.5 s of real time; it stops on the first notification or pending start and
        // never fails by itself. peekNextStartedActivity leaves the start queued, so the caller
        // can still take it with getNextStartedActivity.
        for (int i = 0; i < 50 && shadowOf(manager).getAllNotifications().isEmpty()
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            // The real sleep gives work finishing on other threads time to post back before the
            // next pass.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** A signed-in seeker gets this push and taps its notification: the screen the tap opens. */
    static Activity tapped(RemoteMessage message) throws Exception {
        HomeActivity.Companion.setApopChecked(true); // the profile-completion chain has run in this process
        Session.signIn();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message);
        settle(manager);
        // Picks the first notification; if settle gave up with none posted, get(0) throws
        // IndexOutOfBoundsException.
        return Device.launch(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
    }

    @Test
    public void aPushShowsANotificationThatOpensHomeOrWithoutASessionTheLauncher() throws Exception {
        Session.signIn();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(push("New jobs for you", "12 new jobs match your profile"));
        settle(manager);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New jobs for you", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("12 new jobs match your profile", shadowOf(shown.get(0)).getContentText().toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());

        // Signed out: the push brings up the launcher's login.
        MonsterPreferences.PreferencesHolder.getInstance(service).storeString("user_token_data", "");
        // Clearing the first notification makes settle wait for the second message instead of
        // returning at once on the old one.
        manager.cancelAll();
        service.onMessageReceived(push("Complete your profile", "Recruiters look for complete profiles"));
        settle(manager);
        // With no session the expected outcome is a started FlutterLaunchActivity, read and
        // consumed from the start queue.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FlutterLaunchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aProfilePerformancePushTapOpensTheTabItNames() throws Exception {
        Activity home = tapped(push("A recruiter contacted you", "See who", "type", "profile_performance", "subType", "PROFILE_CONTACTED"));
        // The tapped screen moves on by itself; the push's subType PROFILE_CONTACTED is expected
        // to reach the next screen as the extra value CONTACTED_YOU.
        Activity next = Device.next(home, 3000);
        assertEquals("ProfilePerformanceActivity", next.getClass().getSimpleName());
        assertEquals("CONTACTED_YOU", next.getIntent().getStringExtra("profileStatsClicked"));
    }

    @Test
    public void aVerifyMobilePushTapOpensTheProfileTab() throws Exception {
        HomeActivity home = (HomeActivity) tapped(push("Verify your number", "Recruiters call verified numbers", "type", "verify_mobile"));
        // No native screen: the profile tab is a Flutter page (Dart shows the verification there), held as home's tab.
        assertNull(Device.next(home, 2500));
        // Views.await polls for up to ten seconds until home's container holds a FlutterFragment;
        // index 2 is then expected as the selected tab.
        Views.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof FlutterFragment);
        assertEquals(Integer.valueOf(2), home.viewModel.getSelectedTab());
    }
}
