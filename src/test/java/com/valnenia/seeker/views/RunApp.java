package com.valnenia.seeker.views;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;

/**
 * "Starts the app" under Robolectric from a plain main(), with the stand-in backend on localhost:
 * resolves the LAUNCHER activity from the manifest, launches it (create/start/resume/visible),
 * prints its view tree, then runs the device (Device) until it starts the next screen, and prints
 * that too, in turn.
 * Not picked up by surefire (name does not match *Test). Run with:  mvn -q test-compile exec:exec@run-app
 */
public final class RunApp {

    @RunWith(AppTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity in manifest");
            String name = found.get(0).activityInfo.name;
            main.setClassName(RuntimeEnvironment.getApplication(), name);
            Activity activity = Device.launch(main);
            System.out.println("Launched " + name + " (application " + activity.getApplication().getClass().getName() + ")");
            dump(activity.getWindow().getDecorView(), "");
            for (int i = 0; i < 5 && (activity = Device.next(activity, 10000)) != null; i++) {
                System.out.println("Started " + activity.getClass().getName());
                dump(activity.getWindow().getDecorView(), "");
            }
        }

        private static void dump(View v, String indent) {
            StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
                catch (Resources.NotFoundException ignored) { }
            }
            if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
            System.out.println(sb);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Launch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
