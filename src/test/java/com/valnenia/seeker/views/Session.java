package com.valnenia.seeker.views;

import android.app.Activity;
import android.content.Intent;
import app.config2.SessionStore;
import app.network.MSApiService;
import com.google.gson.Gson;
import com.valnenia.seeker.views.model.login.OAuthTokenRes;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.home.HomeActivity;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A user registered on the stand-in server and signed in as the app stores a login. */
public final class Session {
    private Session() { }

    /** Registers a fresh user, logs in and stores the token where the app's login puts it; returns the e-mail. */
    public static String signIn() {
        return signIn("");
    }

    /** The same, with more registration details: JSON members ending in a comma ("experienceLevel":"FRESHER",). */
    public static String signIn(String details) {
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        MSApiService api = app.getDefaultApiService();
        String email = "user" + System.nanoTime() + "@example.com";
        api.register(Collections.singletonMap("details",
                "{" + details + "\"email\":\"" + email + "\",\"password\":\"secret12\",\"fullName\":\"Asha Rao\"}")).blockingFirst();
        OAuthTokenRes token = api.login("password", "all", email, "secret12").blockingFirst();
        MonsterPreferences.PreferencesHolder.getInstance(app).storeString("user_token_data", new Gson().toJson(token));
        SessionStore.accessToken = token.getAccess_token();
        return email;
    }

    /** Signs in and opens home as the app does after a login (HomeActivity.launchHome). */
    public static Activity home() throws Exception {
        return home("");
    }

    /** Signs in with these registration details and opens home. */
    public static Activity home(String details) throws Exception {
        signIn(details);
        HomeActivity.Companion.launchHome(RuntimeEnvironment.getApplication(), true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Device.launch(started);
    }
}
