/*
 * Robolectric tests that drive the manage-subscription screen through its data bindings, then
 * check the outcome against the app's API service and stored preferences. Each test signs in with
 * Session.signIn and opens the screen through open(), which returns only once darkModeSwitch reads
 * checked. Views are reached by position through row(), and list items through reason(). The two
 * deactivation tests follow Device.next into DeActivateAccountActivity or DeActivateActivity, and
 * both end on FlutterLaunchActivity with the stored user token emptied.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.manageSubscription;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ActionBinding;
import app.databinding.ButtonRecyclerBinding;
import app.databinding.FormBinding6;
import app.databinding.SettingsBinding3;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.home.moredetails.modules.deactivate.DeActivateActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.deactivateAccount.DeActivateAccountActivity;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.valnenia.seeker.views.Views.await;
import static com.valnenia.seeker.views.Views.clickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E-mail subscriptions, and account deactivation that starts from them. */
@RunWith(AppTestRunner.class)
public class ManageSubscriptionTest {

    /**
     * Returns the application's default API service, so assertions read back the same backend
     * state that the screens wrote to.
     */
    private static MSApiService api() {
        return ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
    }

    private static SettingsBinding3 open() throws Exception {
        Activity screen = Device.launch(new Intent(RuntimeEnvironment.getApplication(), ManageSubscriptionActivity.class));
        // The first child of android.R.id.content is the inflated layout root, and
        // DataBindingUtil.getBinding returns the binding attached to it.
        SettingsBinding3 form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // Waits through Views.await until darkModeSwitch is checked, so the clicks in each test
        // start from the state the screen loaded rather than from the layout defaults.
        await(form.darkModeSwitch::isChecked);
        return form;
    }

    /** The form's views in their order on the screen: save (0), the switches, the deactivation switch (12). */
    private static View row(SettingsBinding3 form, int i) {
        // Walks root, then its first child, then that child's first child, and takes child i of
        // that. Any change to the layout's nesting or order shifts every index used by the tests.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) form.getRoot()).getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    private static View reason(RecyclerView list, int i) {
        // A RecyclerView only binds holders for positions it has laid out, so the list scrolls
        // first and the main looper is idled to run that layout pass. Otherwise
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void jobAlertMailsTurnOffAndStaySaved() throws Exception {
        Session.signIn();
        SettingsBinding3 form = open();
        // darkModeSwitch starts checked (open() waits for that), so this click turns it off. Row
        // 0, the save view, then sends the change.
        form.darkModeSwitch.performClick();
        row(form, 0).performClick();
        await(() -> "Email preferences saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The server's jobAlert flag reading false shows that unchecking darkModeSwitch and saving
        // turned job-alert mails off.
        assertFalse(api().getEmailPreferences().blockingFirst().getJobNotification().getJobAlert());
    }

    @Test
    public void deactivationAsksForAReasonThenSignsOut() throws Exception {
        String email = Session.signIn();
        SettingsBinding3 form = open();
        row(form, 12).performClick();
        // Device.next waits up to 5000 ms for the activity started from the form's screen.
        Activity reasons = Device.next((Activity) form.getRoot().getContext(), 5000);
        assertTrue(String.valueOf(reasons), reasons instanceof DeActivateAccountActivity);
        ButtonRecyclerBinding screen = DataBindingUtil.getBinding(((ViewGroup) reasons.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = screen.recyclerView;
        // The reason list loads asynchronously, so the test waits for all four reasons before
        // reading them.
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Congratulations on the new job! Your profile stays with us for your next move.",
                String.valueOf(((FormBinding6) DataBindingUtil.getBinding(reason(list, 0))).label.getText()));

        // Submitting with no reason selected must only raise a toast, not leave the screen.
        screen.actionButton.performClick();
        assertEquals(reasons.getString(R.string.please_select_at_least_one_reason), String.valueOf(ShadowToast.getTextOfLatestToast()));
        clickable(reason(list, 3)).performClick();
        // Idles the looper so the selection's updates run before holder 3 is looked up again and
        // its editText is used.
        ShadowLooper.idleMainLooper();
        ((FormBinding6) DataBindingUtil.getBinding(reason(list, 3))).editText.setText("too short");
        screen.actionButton.performClick();
        assertEquals(reasons.getString(R.string.please_enter_at_least_30_characters), String.valueOf(ShadowToast.getTextOfLatestToast()));

        // Reason 0 asks for no text, so choosing it lets the submit go through.
        clickable(reason(list, 0)).performClick();
        ShadowLooper.idleMainLooper();
        screen.actionButton.performClick();
        Activity next = Device.next(reasons, 5000);
        assertTrue(String.valueOf(next), next instanceof FlutterLaunchActivity);
        // An empty user_token_data preference is how the test detects that the app signed out.
        assertEquals("", MonsterPreferences.PreferencesHolder.getInstance(reasons).getStringWithDefault("user_token_data", ""));
        // Signing in again with the same email succeeds, so the deactivation left the account's
        // credentials usable.
        assertTrue(api().login("password", "all", email, "secret12").blockingFirst().getAccess_token() != null);
    }

    @Test
    public void deactivateOptionConfirmsThenSignsOut() throws Exception {
        Session.signIn();
        SettingsBinding3 form = open();
        form.saveButton.performClick();
        // Saving with no deactivate option chosen only raises please_select_deactivate_option.
        assertEquals(form.getRoot().getContext().getString(R.string.please_select_deactivate_option), String.valueOf(ShadowToast.getTextOfLatestToast()));
        form.defaultRadio.performClick();
        form.saveButton.performClick();
        Activity confirm = Device.next((Activity) form.getRoot().getContext(), 5000);
        assertTrue(String.valueOf(confirm), confirm instanceof DeActivateActivity);
        ((ActionBinding) DataBindingUtil.getBinding(((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0))).mButton.performClick();
        Activity next = Device.next(confirm, 5000);
        assertTrue(String.valueOf(next), next instanceof FlutterLaunchActivity);
        // The confirmation screen is finishing once it hands off to FlutterLaunchActivity.
        assertTrue(confirm.isFinishing());
        assertEquals("", MonsterPreferences.PreferencesHolder.getInstance(confirm).getStringWithDefault("user_token_data", ""));
    }
}
