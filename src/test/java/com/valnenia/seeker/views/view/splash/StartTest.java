/*
 * Launches SplashActivity as the launcher would, with MAIN and the LAUNCHER category, and returns
 * the screen it starts within thirty seconds. The value stored under user_token_data decides the
 * path: a blank value leads to WelcomeActivity, while a stored login response leads to
 * HomeActivity. The second test creates that token by registering a fresh account and logging in
 * through the API service, then saves the response as JSON before starting.
 */
package com.valnenia.seeker.views.view.splash;

import android.app.Activity;
import android.content.Intent;
import app.network.MSApiService;
import com.google.gson.Gson;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.login.OAuthTokenRes;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.login.WelcomeActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start: the launcher opens the splash, which goes on to welcome, or with a session to home. */
@RunWith(AppTestRunner.class)
public class StartTest {

    private static Activity start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Device.next(Device.launch(launcher), 30000);
    }

    @Test
    public void appStartWithoutTokenOpensWelcome() throws Exception {
        // A blank token means the splash finds no session.
        MonsterPreferences.PreferencesHolder.getInstance(RuntimeEnvironment.getApplication()).storeString("user_token_data", "");
        Activity next = start();
        assertTrue(String.valueOf(next), next instanceof WelcomeActivity);
        // Welcome's secondary button must read Login.
        assertEquals("Login", ((android.widget.TextView) next.findViewById(R.id.secondaryButton)).getText().toString());
    }

    @Test
    public void startWithASessionOpensHomeWithItsTabs() throws Exception {
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        MSApiService api = app.getDefaultApiService();
        // The nanoTime suffix keeps the email distinct from accounts registered before.
        String email = "start" + System.nanoTime() + "@example.com";
        api.register(Collections.singletonMap("details",
                "{\"email\":\"" + email + "\",\"password\":\"secret12\",\"fullName\":\"Asha Rao\"}")).blockingFirst();
        OAuthTokenRes token = api.login("password", "all", email, "secret12").blockingFirst();
        // The login response is stored as Gson JSON under user_token_data before the splash
        // starts.
        MonsterPreferences.PreferencesHolder.getInstance(app).storeString("user_token_data", new Gson().toJson(token));

        Activity next = start();
        assertTrue(String.valueOf(next), next instanceof HomeActivity);
        // Home's bottom tab bar must be on screen.
        assertTrue(next.findViewById(R.id.cvBottomTabs).isShown());
    }
}
