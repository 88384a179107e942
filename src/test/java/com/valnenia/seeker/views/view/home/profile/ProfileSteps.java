package com.valnenia.seeker.views.view.home.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.valnenia.seeker.views.model.userProfileReq.PendingActions;
import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import app.network.MSApiService;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.utils.UtilFunctionsKt;
import com.valnenia.seeker.views.view.home.profile.modules.profilependingactions.ProfilePendingActionsActivity;
import com.valnenia.seeker.views.view.splash.SplashActivity;
import di.MoreDetailsFragmentTest;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in user on the profile-strength list (Account tab), whose rows open the section editors. */
public final class ProfileSteps {
    private ProfileSteps() { }

    /** Signs a fresh user in as the app's start does (the stored token goes into the session). */
    public static MSApiService signIn() {
        Session.signIn();
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        UtilFunctionsKt.validateSession(app);
        return app.getDefaultApiService();
    }

    /**
     * Starts the app as a signed-in user (launcher, splash: master data, home) and returns home and
     * the screen that home's profile completion opens over it (null when none opens).
     */
    public static Activity[] start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity home = Device.next(Device.launch(launcher), 30000);
        return new Activity[] {home, Device.next(home, 3000)};
    }

    /** Starts the app and opens the profile-strength list from home's Account tab, and waits for its rows. */
    public static Activity pendingActions() throws Exception {
        Activity home = start()[0];
        View account = MoreDetailsFragmentTest.openAccountTab(home).getRoot();
        Bindings.view(account, "detailsLayout").performClick();
        Activity list = Device.next(home, 3000);
        if (!(list instanceof ProfilePendingActionsActivity)) throw new AssertionError("profile score opened " + list);
        Device.next(list, 1000);
        return list;
    }

    /** Taps the "Get N%" of the row with this title and returns the screen it opens. */
    public static Activity tap(Activity list, String title) throws Exception {
        RecyclerView rows = list(list.getWindow().getDecorView());
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            Device.next(list, 100);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            ViewGroup texts = (ViewGroup) ((ViewGroup) holder.itemView).getChildAt(0);
            if (title.contentEquals(((TextView) texts.getChildAt(0)).getText())) {
                texts.getChildAt(1).performClick();
                return Device.next(list, 5000);
            }
        }
        throw new AssertionError("no pending action " + title);
    }

    /** What the server now holds for the signed-in user's profile, as JSON. */
    public static String profile() {
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        return new Gson().toJson(app.getDefaultApiService().getUserProfile("").blockingFirst());
    }

    /** The names of the profile's pending actions on the server. */
    public static List<String> pending() {
        MSApplication app = (MSApplication) RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        for (PendingActions p : app.getDefaultApiService().getUserProfile("pending_actions").blockingFirst()
                .getPendingActionSection().getPendingActions()) names.add(p.getName());
        return names;
    }

    /** Taps the row showing this text on a picker screen (and its tick where several may be chosen), and hands the picker's answer back to the screen that opened it. */
    public static void pick(Activity caller, Activity picker, String row) throws Exception {
        View item = find(picker.getWindow().getDecorView(), row);
        if (item == null) throw new AssertionError("no row " + row + " on " + picker + ": " + texts(picker.getWindow().getDecorView()));
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Device.next(picker, 300);
        if (!picker.isFinishing()) {
            picker.findViewById(R.id.searchIcon).performClick(); // a list of several choices is confirmed by its tick
            Device.next(picker, 300);
        }
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Device.next(caller, 300);
    }

    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** The shown view whose text is this one. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of a view. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
