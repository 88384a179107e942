/*
 * Tests that the visibility switches and the job-search stage chooser save to the server. Each
 * test signs in, launches an activity with root() and takes its data binding. After each click it
 * polls the API service through await until the stored value matches, and for the profile switch
 * it also polls the view model's text.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import androidx.databinding.DataBindingUtil;
import app.databinding.ActivityProfileVisibilityBinding;
import app.databinding.SettingsFormBinding2;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.valnenia.seeker.views.Views.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Who may find the profile, and the job-search stage shown with the contact details. */
@RunWith(AppTestRunner.class)
public class VisibilityTest {

    private static MSApiService api() {
        return ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
    }

    /**
     * Launches the activity class given and returns the first child of its content view, which is
     * the layout root that DataBindingUtil.getBinding expects.
     */
    private static View root(Class<? extends Activity> screen) throws Exception {
        Activity a = Device.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
        return ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void profileSwitchHidesAndShowsTheProfile() throws Exception {
        Session.signIn();
        ActivityProfileVisibilityBinding screen = DataBindingUtil.getBinding(root(ProfileVisibilityActivity.class));
        // The first click must make the stored status TRUE, so the profile starts hidden; the
        // second click turns it back to FALSE.
        screen.switchView.performClick();
        await(() -> Boolean.TRUE.equals(api().getProfileSettings().blockingFirst().getProfileVisibility().getStatus()));
        String on = RuntimeEnvironment.getApplication().getString(R.string.profile_visibility_on);
        // The view model's text follows the saved status, so each toggle is checked on the server
        // and on the label.
        await(() -> on.equals(screen.getViewModel().getProfileVisibilityText().get()));
        screen.switchView.performClick();
        await(() -> Boolean.FALSE.equals(api().getProfileSettings().blockingFirst().getProfileVisibility().getStatus()));
        String off = RuntimeEnvironment.getApplication().getString(R.string.profile_visibility_off);
        await(() -> off.equals(screen.getViewModel().getProfileVisibilityText().get()));
    }

    @Test
    public void chosenJobSearchStageAndContactSwitchAreSaved() throws Exception {
        Session.signIn();
        SettingsFormBinding2 screen = DataBindingUtil.getBinding(root(ContactVisibilityActivity.class));
        // Options arrive after launch; waiting for more than one child makes sure index 1 exists.
        await(() -> screen.optionGroup.getChildCount() > 1);
        RadioButton second = (RadioButton) screen.optionGroup.getChildAt(1);
        second.performClick();
        // The stage is saved as the chosen button's label, so the stored text is compared with
        // that label.
        await(() -> second.getText().toString().equals(api().getJobSearchStage().blockingFirst().getJobSearchStage().getText()));
        // Exactly one checked button shows that the group cleared the previous choice.
        assertEquals(1, countChecked(screen));
        screen.toggleSwitch.performClick();
        await(() -> Boolean.TRUE.equals(api().getProfileSettings().blockingFirst().getContactVisibility().getStatus()));
        screen.toggleSwitch.performClick();
        await(() -> Boolean.FALSE.equals(api().getProfileSettings().blockingFirst().getContactVisibility().getStatus()));
    }

    private static int countChecked(SettingsFormBinding2 screen) {
        int n = 0;
        // Every child of optionGroup is cast to RadioButton, so any other kind of child would
        // throw ClassCastException.
        for (int i = 0; i < screen.optionGroup.getChildCount(); i++) if (((RadioButton) screen.optionGroup.getChildAt(i)).isChecked()) n++;
        return n;
    }
}
