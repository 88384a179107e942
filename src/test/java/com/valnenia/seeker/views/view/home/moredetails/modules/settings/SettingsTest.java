/*
 * Tests the settings screen as a user reaches it from a cold start. settings() launches the
 * splash, waits for home, opens the Account tab through MoreDetailsFragmentTest.openAccountTab and
 * taps sectionAbout. row() finds a list row through list(), and clickable() finds the view in a
 * row that carries the click listener. The tests cover the privacy-policy page, choosing a country
 * without a profile (dialog, then CreateProfileActivity), and choosing one where a profile already
 * exists.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.settings;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.SessionStore;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.model.splash.sitedata.Site;
import com.valnenia.seeker.views.utils.UtilFunctionsKt;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.common.WebViewActivity;
import com.valnenia.seeker.views.view.home.moredetails.modules.changecountry.ChangeCountryActivity;
import com.valnenia.seeker.views.view.home.profile.modules.manageProfile.CreateProfileActivity;
import com.valnenia.seeker.views.view.splash.SplashActivity;
import di.MoreDetailsFragmentTest;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.valnenia.seeker.views.Views.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App settings: its rows, and the change of country they lead to. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    private static android.view.View row(Activity screen, int i) throws Exception {
        // list() searches from the decor view and row() assumes it finds a RecyclerView. A null
        // result would make the await below throw.
        RecyclerView list = list(screen.getWindow().getDecorView());
        // Waits until the adapter exists and holds more than i items. For i = 1 that means at
        // least two rows, so position i can be bound.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Starts the app of the signed-in user (the splash stores the sites) and opens settings from the Account tab. */
    private static Activity settings() throws Exception {
        // A MAIN/LAUNCHER intent aimed at SplashActivity starts the app the way the home screen
        // does.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Up to 30000 ms is allowed for the splash to finish its startup work and hand over to
        // home.
        Activity home = Device.next(Device.launch(launcher), 30000);
        MoreDetailsFragmentTest.openAccountTab(home).sectionAbout.performClick();
        Activity screen = Device.next(home, 5000);
        assertTrue(String.valueOf(screen), screen instanceof SettingsActivity);
        return screen;
    }

    @Test
    public void rowsOpenThePrivacyPolicyAndTheCountriesWhereAnotherOffersANewProfile() throws Exception {
        Session.signIn();
        Activity screen = settings();
        // Row 1 opens the privacy policy in WebViewActivity, titled with the privacy_policy
        // string; row 0 opens the countries list.
        row(screen, 1).performClick();
        Activity page = Device.next(screen, 5000);
        assertTrue(String.valueOf(page), page instanceof WebViewActivity);
        assertEquals(screen.getString(R.string.privacy_policy), page.getIntent().getStringExtra("title"));
        row(screen, 0).performClick();
        Activity countries = Device.next(screen, 5000);
        assertTrue(String.valueOf(countries), countries instanceof ChangeCountryActivity);
        RecyclerView list = list(countries.getWindow().getDecorView());
        // Waits for more than one country so that row 1 exists.
        await(() -> list.getAdapter().getItemCount() > 1);
        clickable(row(countries, 1)).performClick();
        Activity create = Device.next(countries, 5000);
        assertTrue(String.valueOf(create), create instanceof CreateProfileActivity);
        // result_country_data carries the chosen country, and for row 1 it must include the
        // rexmonster-gulf context.
        assertTrue(create.getIntent().getStringExtra("result_country_data").contains("rexmonster-gulf"));
    }

    /** Settings' countries list: opens it and taps the row of this index; the list. */
    private static Activity pickCountry(int row) throws Exception {
        Activity screen = settings();
        row(screen, 0).performClick();
        Activity countries = Device.next(screen, 5000);
        // Requires more than row items; for row = 1 that means two, so the tapped position exists.
        await(() -> list(countries.getWindow().getDecorView()).getAdapter().getItemCount() > row);
        clickable(row(countries, row)).performClick();
        return countries;
    }

    @Test
    public void freshProfileDialogCreatesOnlyOnCreate() throws Exception {
        Session.signIn();
        Activity countries = pickCountry(1);
        Activity create = Device.next(countries, 5000);
        // Tapping titleText on the create screen opens a dialog, found through
        // ShadowDialog.getLatestDialog.
        Bindings.view(create, "titleText").performClick();
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Views.withText(dialog, create.getString(R.string.cancel)).performClick();
        // After Cancel, no activity may start within 1000 ms.
        assertNull(Device.next(create, 1000));
        Bindings.view(create, "titleText").performClick();
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Views.withText(dialog, create.getString(R.string.cta_create)).performClick();
        Activity home = Device.next(create, 5000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // Two profiles after Create means the new country's profile was added alongside the
        // existing one.
        assertEquals(2, api().getUserProfile("").blockingFirst().getManageProfileSection().getProfiles().size());
    }

    @Test
    public void changeToACountryWhereTheSeekerHasAProfileKeepsTheSession() throws Exception {
        Session.signIn();
        Site gulf = new Site(0);
        gulf.setContext("rexmonster-gulf");
        // SessionStore.site is set to a Site with context rexmonster-gulf only while
        // createEmptyProfile runs. It is then reset to null, so the app that launches next does
        // not start with this site.
        SessionStore.site = gulf;
        api().createEmptyProfile().blockingFirst();
        SessionStore.site = null;
        Activity countries = pickCountry(1);
        // For a country where a profile exists, the countries screen finishes instead of opening
        // the create screen.
        await(countries::isFinishing);
        // The stored user survives the country change, and the profile is still served.
        assertTrue(UtilFunctionsKt.hasStoredUser());
        assertNotNull(api().getUserProfile("").blockingFirst());
    }

    private static MSApiService api() {
        return ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
    }

    private static RecyclerView list(android.view.View v) {
        // Depth-first and pre-order: returns the first RecyclerView found, or null when the tree
        // has none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView hit = list(((android.view.ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static android.view.View clickable(android.view.View v) {
        // Returns v itself if it has click listeners, otherwise the first such descendant in
        // depth-first order, or null. Callers that call performClick on the result would throw on
        // null.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View hit = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
