/*
 * Drives the Flutter profile tab of a signed-in home screen by feeding its engine method calls as
 * if Dart had sent them, then checks what native UI results. Each test signs in, starts the app
 * with ProfileSteps.start, clicks the parent of the profile label to show the tab, and lets the
 * device run before calling handleMessageFromDart on the engine cached as "engine_id" over the
 * seeker_flutter_app.sendMessage channel. The method name picks the action, and any arguments
 * travel in a map under "specific". Every call replies to ANSWERED, and the test then checks the
 * screen opened over home or, for the profile change call, the dialog it shows.
 */
package com.valnenia.seeker.views.view.home.profile;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.home.pendingActions.UpdateGenderActivity;
import com.valnenia.seeker.views.view.home.profile.modules.manageProfile.CreateProfileActivity;
import com.valnenia.seeker.views.view.profieImport.ExistingProfileListActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Flutter profile tab: its "improve your profile score" call opens the native pending-action list. */
@RunWith(AppTestRunner.class)
public class ProfileTabTest {

    /**
     * Reply given to every faked Dart call. success and error are taken silently, so a call is
     * judged only by the screens it opens. notImplemented throws, so a method name that no handler
     * takes fails the test instead of passing unnoticed.
     */
    private static final MethodChannel.Result ANSWERED = new MethodChannel.Result() {
        @Override public void success(Object result) { }
        @Override public void error(String code, String message, Object details) { }
        @Override public void notImplemented() { throw new AssertionError("no handler on the profile tab"); }
    };

    @Test
    public void profileTabOpensPendingActionsWhoseRowsOpenTheirEditors() throws Exception {
        ProfileSteps.signIn();
        Activity shown = ProfileSteps.start()[0];
        ((View) shown.findViewById(R.id.tvProfileLabel).getParent()).performClick();
        Device.next(shown, 1000);
        // The method name alone asks for the list of all pending actions, so no arguments are
        // sent.
        FlutterEngineCache.getInstance().get("engine_id").getDartExecutor().handleMessageFromDart(
                "seeker_flutter_app.sendMessage", new MethodCall("ftnNavigateToAllPendingActionsScreen", null), ANSWERED);
        // Here the tab's call must open ProfileScoreInfoActivity, not the
        // ProfilePendingActionsActivity that ProfileSteps.pendingActions expects. ProfileSteps.tap
        // then walks its RecyclerView rows the same way.
        Activity list = Device.next(shown, 3000);
        assertTrue(String.valueOf(list), list instanceof ProfileScoreInfoActivity);
        Device.next(list, 1000);
        Activity editor = ProfileSteps.tap(list, "Gender");
        assertTrue(String.valueOf(editor), editor instanceof UpdateGenderActivity);
    }

    @Test
    public void aPendingActionAskedForByTheProfileTabOpensItsEditorAndIsNoJobApplicationNotice() throws Exception {
        ProfileSteps.signIn();
        Activity home = ProfileSteps.start()[0];
        ((View) home.findViewById(R.id.tvProfileLabel).getParent()).performClick();
        Device.next(home, 1000);
        // The test nests the action as {specific: {pendingAction: "GENDER"}}, so a single pending
        // action is named instead of the whole list.
        HashMap<String, Object> key = new HashMap<>();
        key.put("pendingAction", "GENDER");
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("specific", key);
        FlutterEngineCache.getInstance().get("engine_id").getDartExecutor().handleMessageFromDart(
                "seeker_flutter_app.sendMessage", new MethodCall("ftnNavigateToPendingAction", arguments), ANSWERED);
        Activity editor = Device.next(home, 3000);
        assertTrue(String.valueOf(editor), editor instanceof UpdateGenderActivity);
        // The call must also post no notification whose text mentions submitted jobs. If there are
        // no notifications at all, the loop checks nothing and passes.
        NotificationManager notifications = home.getSystemService(NotificationManager.class);
        for (Notification shown : shadowOf(notifications).getAllNotifications()) {
            assertFalse(String.valueOf(shadowOf(shown).getContentText()).contains("jobs submitted"));
        }
    }

    @Test
    public void profileChangeOpensCreateProfileWhoseImportListHoldsNoOtherCountry() throws Exception {
        ProfileSteps.signIn();
        Activity home = ProfileSteps.start()[0];
        ((View) home.findViewById(R.id.tvProfileLabel).getParent()).performClick();
        Device.next(home, 1000);
        // The dialog text is sent under specific.message and is then searched for word for word
        // among the dialog's visible views.
        HashMap<String, Object> message = new HashMap<>();
        message.put("message", "Create a profile for this country");
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("specific", message);
        FlutterEngineCache.getInstance().get("engine_id").getDartExecutor().handleMessageFromDart(
                "seeker_flutter_app.sendMessage", new MethodCall("ftnProfileChangeDialog", arguments), ANSWERED);
        Device.next(home, 300);
        // The dialog is read as Robolectric's latest shown dialog, so the lookup depends on no
        // other dialog opening after the call.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ProfileSteps.find(dialog, "Create a profile for this country") != null);
        // find returns the visible TextView whose text equals create_profile, so the click goes to
        // that TextView itself.
        ProfileSteps.find(dialog, home.getString(R.string.create_profile)).performClick();
        Activity create = Device.next(home, 3000);
        assertTrue(String.valueOf(create), create instanceof CreateProfileActivity);

        // Tapping the container opens the list of existing profiles to import. An adapter with
        // zero items is what the test takes as the list holding no profile from another country.
        Bindings.view(create, "container").performClick();
        Activity imports = Device.next(create, 3000);
        assertTrue(String.valueOf(imports), imports instanceof ExistingProfileListActivity);
        Device.next(imports, 1000);
        assertEquals(0, ((RecyclerView) Bindings.view(imports, "recyclerView")).getAdapter().getItemCount());
    }
}
