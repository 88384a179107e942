/*
 * Checks the dialing-code picker end to end. The app is launched through the splash screen as the
 * launcher would start it, and the picker is opened for type 5 from the resulting screen. Text
 * typed in the search field filters the country list, and tapping the one row left finishes the
 * picker. The chosen country comes back as JSON under the "result" extra.
 */
package com.valnenia.seeker.views.view.common.masterdataselection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.AbstractEditTextRecyclerBinding;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.view.splash.SplashActivity;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.valnenia.seeker.views.Views.await;
import static com.valnenia.seeker.views.Views.clickable;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialing-code picker the login, registration and contact forms open (type 5). */
@RunWith(AppTestRunner.class)
public class NumberSelectionTest {

    @Test
    public void typedNameNarrowsTheCountriesAndThePickIsReturned() throws Exception {
        Session.signIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The 30000 limit leaves room for the splash screen's start-up before the next screen
        // appears.
        Activity home = Device.next(Device.launch(launcher), 30000);
        NumberSelectionActivity.Launcher.start(home, 5, "");
        Activity picker = Device.next(home, 5000);
        assertTrue(String.valueOf(picker), picker instanceof NumberSelectionActivity);
        // The layout root is the first child of android.R.id.content, and
        // DataBindingUtil.getBinding returns the binding attached to it. That gives typed access
        // to the search field and the list.
        AbstractEditTextRecyclerBinding screen = androidx.databinding.DataBindingUtil.getBinding(((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = screen.recyclerView;
        // The list fills asynchronously, so the test waits for all 3 countries before typing.
        // After typing "sing", exactly one adapter item and one laid-out child must remain before
        // the click.
        await(() -> list.getAdapter().getItemCount() == 3);
        screen.editText.setText("sing");
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        clickable(list.getChildAt(0)).performClick();
        assertTrue(picker.isFinishing());
        String result = shadowOf(picker).getResultIntent().getStringExtra("result");
        // The result is checked as raw JSON text, so the match depends on the key name and on the
        // unquoted number 65.
        assertTrue(result, result.contains("\"call_prefix\":65"));
    }
}
