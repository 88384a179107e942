package com.valnenia.seeker.views.view.home.profile;

import android.app.Activity;
import android.view.View;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.view.home.pendingActions.UpdateGenderActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** The Flutter profile tab: its "improve your profile score" call opens the native pending-action list. */
@RunWith(AppTestRunner.class)
public class ProfileTabTest {

    @Test
    public void profileTabOpensPendingActionsWhoseRowsOpenTheirEditors() throws Exception {
        ProfileSteps.signIn();
        Activity shown = ProfileSteps.start()[0];
        ((View) shown.findViewById(R.id.tvProfileLabel).getParent()).performClick();
        Device.next(shown, 1000);
        FlutterEngineCache.getInstance().get("engine_id").getDartExecutor().handleMessageFromDart(
                "seeker_flutter_app.sendMessage", new MethodCall("ftnNavigateToAllPendingActionsScreen", null), new MethodChannel.Result() {
                    @Override public void success(Object result) { }
                    @Override public void error(String code, String message, Object details) { }
                    @Override public void notImplemented() { throw new AssertionError("no handler on the profile tab"); }
                });
        Activity list = Device.next(shown, 3000);
        assertTrue(String.valueOf(list), list instanceof ProfileScoreInfoActivity);
        Device.next(list, 1000);
        Activity editor = ProfileSteps.tap(list, "Gender");
        assertTrue(String.valueOf(editor), editor instanceof UpdateGenderActivity);
    }
}
