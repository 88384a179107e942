/*
 * Covers the job-alert screens: alerts are listed, edited, created, replaced and deleted, and the
 * server is checked through the app's API service after each change. alerts() signs in a fresher,
 * creates one alert on the server from JSON, starts ManageJobAlertActivity from a bare host and
 * launches the recorded intent. Edits and new alerts go through CreateJobAlertActivity. Its
 * pickers finish and have their results handed back by ScreenResult.deliver. Server changes that
 * bring no screen change are awaited by polling getJobAlerts for up to three seconds.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.jobalert;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import app.databinding.ToolbarBaseBinding;
import app.network.MSApiService;
import com.google.gson.Gson;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.FromDart;
import com.valnenia.seeker.views.JobCards;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.robolectric.shadows.ShadowToast;
import com.valnenia.seeker.views.ScreenResult;
import com.valnenia.seeker.views.Views;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.Web;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.common.masterdataselection.SelectionActivity;
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seeker's job alerts: listed, and deleted after confirming in the sheet. */
@RunWith(AppTestRunner.class)
public class ManageJobAlertTest {

    /**
     * The app's API service, used both to seed alerts and to read the server state back.
     */
    static MSApiService api() {
        return ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
    }

    /** A seeker with one alert opens home's /createjobalert link. */
    static Activity alerts() throws Exception {
        // Two keywords and one location; the list and the form show the keywords joined as "Java,
        // Spring".
        return alerts("{\"name\":\"Java jobs\",\"keywords\":[\"Java\",\"Spring\"],"
                + "\"locations\":[{\"id\":\"1\",\"text\":\"Bangalore\"}]}");
    }

    /** The same with this alert. */
    static Activity alerts(String alert) throws Exception {
        Session.signIn("\"experienceLevel\":\"FRESHER\",");
        // blockingFirst waits for the creation, so the alert is on the server before the list
        // screen loads.
        api().createJobAlert(new Gson().fromJson(alert, JobAlertInfo.class)).blockingFirst();
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ManageJobAlertActivity.Companion.start(home, null, 0, "job_alert_add");
        // start() only recorded the intent on the bare host; this launches it as the screen under
        // test.
        return Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void editingAnAlertsExperienceSavesIt() throws Exception {
        Activity alerts = alerts();
        RecyclerView list = alerts.findViewById(R.id.rvJobAlerts);
        // Edit on the first row must open the form filled from that alert.
        list.getChildAt(0).findViewById(R.id.editButton).performClick();
        Activity form = Device.next(alerts, 5000);
        assertTrue(String.valueOf(form), form instanceof CreateJobAlertActivity);
        TextView keywords = form.findViewById(R.id.etKeywordAlert);
        assertEquals("Java, Spring", keywords.getText().toString());

        // The line under the keywords is the experience; its picker lists years.
        ViewGroup fields = (ViewGroup) keywords.getParent();
        // Takes the sibling right after the keywords field in their shared parent, so this depends
        // on the layout's order.
        TextView experience = (TextView) fields.getChildAt(fields.indexOfChild(keywords) + 1);
        assertEquals("Fresher", experience.getText().toString());
        experience.performClick();
        Activity years = Device.next(form, 5000);
        ((View) Views.withText(years.getWindow().getDecorView(), "3").getParent()).performClick();
        // Clicking the parent of the "3" text picks three years, which must close the picker.
        assertTrue(years.isFinishing());
        // The picker's result is handed back by hand, then the looper is idled 100 ms so the form
        // can update the field to "3 Years".
        ScreenResult.deliver(form, years);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("3 Years", experience.getText().toString());

        form.findViewById(R.id.saveButton).performClick();
        Device.next(form, 1500);
        assertTrue(form.isFinishing());
        // The only alert on the server must now hold 3 years.
        assertEquals(Integer.valueOf(3), api().getJobAlerts().blockingFirst().getData().get(0).getExperience().getYears());
    }

    @Test
    public void anAlertWithExperienceListsTheJobsOfThoseYears() throws Exception {
        // An alert with only the Java keyword and 3 years of experience.
        Activity alerts = alerts("{\"name\":\"Java jobs\",\"keywords\":[\"Java\"],\"experience\":{\"years\":3}}");
        ((RecyclerView) alerts.findViewById(R.id.rvJobAlerts)).getChildAt(0).performClick();
        Activity list = Device.next(alerts, 5000);
        assertTrue(String.valueOf(list), list instanceof GenericJobListActivity);
        RecyclerView jobs = GenericJobListTest.jobs(list);
        // Loading is asynchronous, so this waits until the list has at least one item.
        Views.await(() -> jobs.getAdapter().getItemCount() > 0);
        // Java jobs open to 3 years: not the senior one (5 to 9 years).
        assertEquals(3, jobs.getAdapter().getItemCount());
        // The QA Engineer card is looked up among the three.
        JobCards.card(jobs, "QA Engineer");
    }

    @Test
    public void searchAlertReplacesTheChosenAlert() throws Exception {
        Activity home = Session.home("\"experienceLevel\":\"FRESHER\",");
        api().createJobAlert(new Gson().fromJson("{\"name\":\"Java jobs\",\"keywords\":[\"Java\"]}", JobAlertInfo.class)).blockingFirst();
        FlutterNavigationActivity.Companion.openSearchScreen(home, false, "", "", "HOME", false);
        // Other screens may open first; the loop skips them until the Flutter search screen or
        // null.
        Activity search = Device.next(home, 8000);
        while (search != null && !(search instanceof FlutterNavigationActivity)) search = Device.next(home, 8000);
        // The Dart search page has a new alert and the seeker has no room left: it asks to replace one.
        HashMap<String, Object> alert = new HashMap<>();
        alert.put("name", "Sales jobs");
        alert.put("keywords", new ArrayList<>(Collections.singletonList("Sales")));
        FromDart.call("moveToManageJobAlert", "isReplace", true, "alertInfo", alert);
        Activity alerts = Device.next(search, 5000);
        assertTrue(String.valueOf(alerts), alerts instanceof ManageJobAlertActivity);

        alerts.findViewById(R.id.btnSubmit).performClick();
        // With no alert chosen, submit must only show this toast.
        assertEquals("No Job Alert selected for replacement", ShadowToast.getTextOfLatestToast());
        RecyclerView list = alerts.findViewById(R.id.rvJobAlerts);
        // Selecting the radio on the first, and only, alert marks it for replacement.
        list.getChildAt(0).findViewById(R.id.radio).performClick();
        alerts.findViewById(R.id.btnSubmit).performClick();
        // Polls the server for up to 3 s, idling 100 ms a round, until an alert with the Sales
        // keyword appears.
        long end = System.currentTimeMillis() + 3000;
        while (api().getJobAlerts().blockingFirst().getData().stream().noneMatch(a -> a.getKeywords().contains("Sales"))
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        List<JobAlertInfo> now = api().getJobAlerts().blockingFirst().getData();
        // Exactly one alert, holding only Sales: the new alert replaced Java jobs instead of being
        // added.
        assertEquals(1, now.size());
        assertEquals(Collections.singletonList("Sales"), now.get(0).getKeywords());
    }

    @Test
    public void newAlertWithAPickedKeywordIsListed() throws Exception {
        // Through the splash, so that master data (the keyword picker's list) is in the app's database.
        HomeActivity.Companion.setApopChecked(true); // the profile-completion chain has run in this process
        Activity home = Web.home();
        // A first visit: no alert list kept from an earlier one, so the screen waits for the seeker's tap.
        MonsterPreferences.PreferencesHolder.getInstance(home).storeString("manange_jb_alerts_data", "");
        ManageJobAlertActivity.Companion.start(home, null, 0, "job_alert_add");
        Activity alerts = Device.next(home, 5000);
        // With no alerts, submit opens the create form.
        alerts.findViewById(R.id.btnSubmit).performClick();
        Activity form = Device.next(alerts, 5000);
        assertTrue(String.valueOf(form), form instanceof CreateJobAlertActivity);

        form.findViewById(R.id.etKeywordAlert).performClick();
        Activity picker = Device.next(form, 5000);
        assertTrue(String.valueOf(picker), picker instanceof SelectionActivity);
        ToolbarBaseBinding search = DataBindingUtil.getBinding(((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        // Typing Kotlin filters the picker's list, and the wait below expects exactly one match.
        search.searchEditText.setText("Kotlin");
        RecyclerView found = search.filterRecyclerView;
        Views.await(() -> found.getChildCount() == 1);
        Views.clickable(found.getChildAt(0)).performClick();
        ShadowLooper.idleMainLooper();
        // The search icon confirms the choice and must finish the picker.
        search.searchIcon.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is handed back by hand, then the looper is idled 100 ms so the form
        // can show the keyword.
        ScreenResult.deliver(form, picker);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Kotlin", ((TextView) form.findViewById(R.id.etKeywordAlert)).getText().toString());

        form.findViewById(R.id.saveButton).performClick();
        Device.next(form, 1500);
        assertTrue(form.isFinishing());
        List<JobAlertInfo> now = api().getJobAlerts().blockingFirst().getData();
        // The new alert is the only one, and Kotlin is its only keyword.
        assertEquals(1, now.size());
        assertEquals(Collections.singletonList("Kotlin"), now.get(0).getKeywords());
    }

    @Test
    public void newAlertIsNotSavedWithoutKeywords() throws Exception {
        Activity alerts = alerts();
        alerts.findViewById(R.id.btnSubmit).performClick();
        Activity form = Device.next(alerts, 5000);
        assertTrue(String.valueOf(form), form instanceof CreateJobAlertActivity);
        // A new alert's form opens with an empty keywords field.
        assertEquals("", ((TextView) form.findViewById(R.id.etKeywordAlert)).getText().toString());
        form.findViewById(R.id.saveButton).performClick();
        Device.next(form, 1000);
        // Saving without keywords keeps the form open, and the server still holds only the seeded
        // alert.
        assertFalse(form.isFinishing());
        assertEquals(1, api().getJobAlerts().blockingFirst().getData().size());
    }

    @Test
    public void alertIsListedAndDeletedAfterConfirming() throws Exception {
        Activity alerts = alerts();
        MSApiService api = api();
        RecyclerView list = alerts.findViewById(R.id.rvJobAlerts);
        // The row shows the seeded keywords joined.
        assertEquals("Java, Spring", ((TextView) list.getChildAt(0).findViewById(R.id.keywords)).getText().toString());

        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // Idles 500 ms so the bottom sheet is up before it is looked up by its tag.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) alerts).getSupportFragmentManager().findFragmentByTag("bottomsheet");
        // The sheet's own delete button confirms the deletion.
        sheet.getDialog().findViewById(R.id.deleteButton).performClick();
        long end = System.currentTimeMillis() + 3000; // the request reaches the server in its own time
        // Polls for up to 3 s, idling 100 ms a round, until the server's alert list is empty.
        while (!api.getJobAlerts().blockingFirst().getData().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(api.getJobAlerts().blockingFirst().getData().isEmpty());
    }

    @Test
    public void editingAnAlertKeepsItsFunctions() throws Exception {
        // An alert whose functions hold one entry, IT with id 7.
        Activity alerts = alerts("{\"name\":\"Java jobs\",\"keywords\":[\"Java\"],\"functions\":[{\"id\":\"7\",\"text\":\"IT\"}]}");
        ((RecyclerView) alerts.findViewById(R.id.rvJobAlerts)).getChildAt(0).findViewById(R.id.editButton).performClick();
        Activity form = Device.next(alerts, 5000);
        // Saved without changes; the function must survive the round trip through the form.
        form.findViewById(R.id.saveButton).performClick();
        Device.next(form, 1500);
        assertTrue(form.isFinishing());
        assertEquals("IT", api().getJobAlerts().blockingFirst().getData().get(0).getFunctions().get(0).getText());
    }
}
