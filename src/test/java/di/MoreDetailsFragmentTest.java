/*
 * Tests the Account tab of home and the screens its rows open, starting each time from
 * Session.home(). openAccountTab() clicks the parent of the More label, waits half a second, and
 * returns the data binding of homeContainer's first child; tests click rows through that binding.
 * In these tests, sectionAbout opens settings, sectionLanguages opens the profile settings page,
 * sectionContact starts sign-out and sectionSocial shares the app. Preferences from
 * MonsterPreferences are read to check the stored visibility flags and the cleared token.
 */
package di;

import android.app.Activity;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import app.databinding.ActivityProfileVisibilityBinding;
import app.databinding.MoreSectionBinding3;
import app.network.MSApiService;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.model.profilevisibility.ContactVisibilityHideModel;
import com.valnenia.seeker.views.model.profilevisibility.ProfileVisibilityHideModel;
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ContactVisibilityActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ProfileVisibilityActivity;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity;
import android.app.Dialog;
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import android.content.Intent;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Account tab of home and the screens its rows open. */
@RunWith(AppTestRunner.class)
public class MoreDetailsFragmentTest {

    /** Opens the Account tab of home as the bottom bar does; its binding. */
    public static MoreSectionBinding3 openAccountTab(Activity home) throws Exception {
        ((View) home.findViewById(R.id.tvMoreLabel).getParent()).performClick();
        // Half a second lets the tab's view be placed in homeContainer before its binding is read.
        Device.next(home, 500);
        View root = home.findViewById(R.id.homeContainer);
        // The tab's root is the container's first child; getBinding returns null if that view was
        // not inflated through data binding.
        return DataBindingUtil.getBinding(((android.view.ViewGroup) root).getChildAt(0));
    }

    @Test
    public void appSettingsRowOpensSettings() throws Exception {
        Activity home = Session.home();
        MoreSectionBinding3 tab = openAccountTab(home);
        // sectionAbout is the row that opens SettingsActivity.
        tab.sectionAbout.performClick();
        Activity next = Device.next(home, 5000);
        assertTrue(String.valueOf(next), next instanceof SettingsActivity);
    }

    @Test
    public void visibilityScreensOpenWithTheServersValuesOnceProfileSettingsWereOpened() throws Exception {
        Activity home = Session.home();
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // Both visibility settings are set to hidden on the server before any screen reads them.
        api.updateUserProfileVisibility(new ProfileVisibilityHideModel(true)).blockingFirst();
        api.updateContactVisibility(new ContactVisibilityHideModel(true)).blockingFirst();
        // Visiting profile settings and coming back lets the Account tab fetch the flags and store
        // them in preferences.
        openAccountTab(home).sectionLanguages.performClick(); // the profile settings page
        Device.next(home, 5000);
        openAccountTab(home); // back on the Account tab
        MonsterPreferences prefs = MonsterPreferences.PreferencesHolder.getInstance(home);
        // Waits until both flags are stored as true before opening the two screens.
        Views.await(() -> prefs.getBoolean("profileVisHide", false) && prefs.getBoolean("contactVisHide", false));
        Activity profile = Device.launch(new Intent(home, ProfileVisibilityActivity.class));
        ActivityProfileVisibilityBinding shown = DataBindingUtil.getBinding(((android.view.ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0));
        // The profile screen's text comes from its view model's profileVisibilityText.
        assertEquals(home.getString(R.string.profile_visibility_on), shown.getViewModel().getProfileVisibilityText().get());
        Activity contact = Device.launch(new Intent(home, ContactVisibilityActivity.class));
        // The contact screen's switch must start checked, matching the stored flag.
        assertTrue(((android.widget.CompoundButton) Bindings.view(contact, "toggleSwitch")).isChecked());
    }

    @Test
    public void signOutAsksThenClearsTheSessionAndOpensTheLauncher() throws Exception {
        Activity home = Session.home();
        MoreSectionBinding3 tab = openAccountTab(home);
        tab.sectionContact.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Dismissing with tvNegative must start no screen within half a second.
        ask.findViewById(R.id.tvNegative).performClick();
        assertNull(Device.next(home, 500));
        tab.sectionContact.performClick();
        // The row is clicked a second time, and confirming with btnOk signs out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Activity next = Device.next(home, 5000);
        assertTrue(String.valueOf(next), next instanceof FlutterLaunchActivity);
        // The stored token must be blank after sign-out.
        assertEquals("", MonsterPreferences.PreferencesHolder.getInstance(home).getStringWithDefault("user_token_data", ""));
    }

    @Test
    public void shareAppSendsTheInstallLinkThenAsksForARating() throws Exception {
        Activity home = Session.home();
        MoreSectionBinding3 tab = openAccountTab(home);
        tab.sectionSocial.performClick();
        // Sharing starts a chooser; the intent it wraps carries the text with the install link.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("install-app"));
        // Advances the main looper four seconds so the rating dialog, shown after a delay, has
        // appeared.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertNotNull(rating.findViewById(R.id.ratingBar));
    }

    /** A stored profile whose pending-action section carries no action list: the Account tab still opens. */
    @Test
    public void accountTabOpensWhenTheStoredProfileHasNoPendingActionList() throws Exception {
        Activity home = Session.home();
        // Stores a profile whose pending-action section has no action list before the tab opens.
        MonsterPreferences.PreferencesHolder.getInstance(home).storeString("user_home_profile_data", "{\"pendingActionSection\":{}}");
        MoreSectionBinding3 tab = openAccountTab(home);
        // The tab still opens and shows its rows.
        assertTrue(tab.sectionAbout.isShown());
    }
}
