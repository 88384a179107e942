/*
 * Checks the signed-out landing screen as the splash reaches it: its two buttons, and two kinds of
 * mailed link. welcome() is the shared entry point, also used by the login tests; it blanks the
 * stored token and marks a country as chosen before launching the splash as the launcher does. The
 * link tests first sign a user in and have the server mail a verification code, then blank the
 * token and reset the API service so the app starts signed out. They launch the splash with a view
 * intent whose path carries the code and whose return_url picks the destination: dashboard leads
 * to home, regRecovery to the profile-building wizard.
 */
package com.valnenia.seeker.views.view.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.evvovia.ProfileBuildingFragment;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.flutterModule.fragment.FlutterLaunchActivity;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.utils.UtilFunctionsKt;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.profilebuilding.ProfileBuildingActivity2;
import com.valnenia.seeker.views.view.register.RegistrationActivityV2;
import com.valnenia.seeker.views.view.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The landing screen of a signed-out user. */
@RunWith(AppTestRunner.class)
public class WelcomeTest {

    /** Starts the app with no stored token, the user having chosen India before: the splash opens welcome. */
    public static Activity welcome() throws Exception {
        MonsterPreferences prefs = MonsterPreferences.PreferencesHolder.getInstance(RuntimeEnvironment.getApplication());
        // The stored token is blanked so the splash treats the user as signed out.
        prefs.storeString("user_token_data", "");
        prefs.storeString("countryCode", "IN");
        prefs.putBoolean("isCountrySelected", true);
        // An explicit MAIN/LAUNCHER intent aimed at the splash, the same intent the system sends
        // for a launcher tap.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The long wait allows for whatever the splash does before it starts welcome.
        return Device.next(Device.launch(launcher), 30000);
    }

    @Test
    public void registerOpensTheRegistrationFormAndLoginTheFlutterLogin() throws Exception {
        Activity welcome = welcome();
        welcome.findViewById(R.id.primaryButton).performClick();
        Activity next = Device.next(welcome, 5000);
        assertTrue(String.valueOf(next), next instanceof RegistrationActivityV2);

        // The same welcome instance is clicked again; it is still the screen the test holds after
        // the first click opened the registration form.
        welcome.findViewById(R.id.secondaryButton).performClick();
        next = Device.next(welcome, 5000);
        assertTrue(String.valueOf(next), next instanceof FlutterLaunchActivity);
    }

    @Test
    public void theMailedSignInLinkSignsTheUserInAndOpensHome() throws Exception {
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        String email = Session.signIn();
        // The mail request leaves a code with the stub server for this email; the link carries it.
        app.getDefaultApiService().sendVerificationEmail().blockingFirst();
        String code = backend.StubServer.lastCode(email);
        // Blanking the token and resetting the service means that the session the last assertion
        // finds must come from the link, not from the earlier sign-in.
        MonsterPreferences.PreferencesHolder.getInstance(app).storeString("user_token_data", "");
        app.resetApiService();

        // The code sits in the path and is followed by "=?return_url=", and the return path
        // selects where the app goes after signing in.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.localhost/seeker/" + code + "=?return_url=/seeker/dashboard"))
                .setClass(app, SplashActivity.class);
        // Even for a link, the splash opens welcome first; welcome then moves on by itself, with
        // no click.
        Activity welcome = Device.next(Device.launch(link), 30000);
        assertTrue(String.valueOf(welcome), welcome instanceof WelcomeActivity);
        Activity home = Device.next(welcome, 15000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // A non-empty access token on home shows the link itself created the session.
        assertFalse(UtilFunctionsKt.getUserToken(home).getAccess_token().isEmpty());
    }

    @Test
    public void theRegistrationRecoveryLinkResumesTheUnfinishedSignUp() throws Exception {
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        String email = Session.signIn();
        app.getDefaultApiService().sendVerificationEmail().blockingFirst();
        String code = backend.StubServer.lastCode(email);
        MonsterPreferences prefs = MonsterPreferences.PreferencesHolder.getInstance(app);
        prefs.storeString("user_token_data", "");
        // Unlike the dashboard link, this test also sets the country preferences, as welcome()
        // does.
        prefs.storeString("countryCode", "IN");
        prefs.putBoolean("isCountrySelected", true);
        app.resetApiService();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.localhost/seeker/" + code + "=?return_url=/seeker/regRecovery"))
                .setClass(app, SplashActivity.class);
        Activity welcome = Device.next(Device.launch(link), 30000);
        assertTrue(String.valueOf(welcome), welcome instanceof WelcomeActivity);
        Activity wizard = Device.next(welcome, 15000);
        assertTrue(String.valueOf(wizard), wizard instanceof ProfileBuildingActivity2);
        // The result is ignored; the call only lets the wizard run pending work, so its first step
        // is attached before the container is read.
        Device.next(wizard, 500);
        Fragment step = ((FragmentActivity) wizard).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(step), step instanceof ProfileBuildingFragment);
    }
}
