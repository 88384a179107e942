package com.valnenia.seeker.views;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a device does for the app and Robolectric does not by itself: it is online (Wi-Fi), gives
 * each TextureView a surface, decodes media (every clip plays 1 s, as the splash clip does), lets
 * time pass, shows each screen the app starts, and the user answers each permission prompt
 * "Allow", and WorkManager starts with the process. A screen started with FLAG_ACTIVITY_CLEAR_TOP
 * that is already in the task is not shown again.
 */
public final class Device {
    private static final String PERMISSION_PROMPT = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private static final Set<View> SURFACED = Collections.newSetFromMap(new WeakHashMap<>());
    private static final List<String> TASK = new ArrayList<>();
    private static final Set<Activity> SHOWN = Collections.newSetFromMap(new WeakHashMap<>());

    private Device() { }

    /** Starts a new task with the screen of this intent (create, start, resume, visible). */
    public static Activity launch(Intent intent) throws Exception {
        TASK.clear();
        SHOWN.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // WorkManager's startup provider starts it with the app's process; Robolectric installs no content providers.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        return show(intent);
    }

    /** Runs the device until the activity starts another screen, and shows that; null after timeoutMs. */
    public static Activity next(Activity activity, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            giveSurfaces(activity.getWindow().getDecorView());
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (PERMISSION_PROMPT.equals(next.getAction())) {
                    allow(activity, next);
                } else if (next.getComponent() != null && !((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                        && TASK.contains(next.getComponent().getClassName()))) {
                    return show(next);
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & newTask) == newTask) TASK.clear();
        TASK.add(cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        SHOWN.add(activity);
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            giveSurfaces(activity.getWindow().getDecorView());
            Thread.sleep(50);
        }
        return activity;
    }

    /** Answers the prompt to the screen that asked: the given one, or another screen shown since the launch. */
    private static void allow(Activity activity, Intent prompt) {
        List<Activity> askers = new ArrayList<>(SHOWN);
        askers.remove(activity);
        askers.add(0, activity);
        for (Activity asker : askers) {
            try {
                answer(asker, prompt);
                return;
            } catch (NullPointerException notThisScreen) {
                // Robolectric knows no such request of this screen.
            }
        }
    }

    private static void answer(Activity activity, Intent prompt) {
        String[] permissions = prompt.getStringArrayExtra(PERMISSION_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSION_NAMES, permissions).putExtra(PERMISSION_RESULTS, results));
    }

    private static void giveSurfaces(View v) {
        if (v instanceof TextureView) {
            TextureView t = (TextureView) v;
            if (t.getSurfaceTextureListener() != null && SURFACED.add(t)) {
                t.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), t.getWidth(), t.getHeight());
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) giveSurfaces(((ViewGroup) v).getChildAt(i));
        }
    }
}
