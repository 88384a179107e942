/*
 * Robolectric tests for the home activity. The bottom bar, deep links passed to onNewIntent, a
 * push-notification launch, a picked-photo result and calls from the Flutter engine each lead to a
 * fragment in homeContainer or to a new activity. fromDart and specific let a test send a method
 * call as the Dart side would, through the cached engine "engine_id" on the channel
 * "seeker_flutter_app.sendMessage". tab and shown read back which fragment the container holds.
 * These helpers are also used by other test classes, so changing them affects those tests.
 */
package com.valnenia.seeker.views.view.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import app.databinding.RecyclerViewBinding2;
import app.savedjobs.TrackJobsFragment;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.Session;
import com.valnenia.seeker.views.utils.MonsterPreferences;
import com.valnenia.seeker.views.view.common.WebViewActivity;
import com.valnenia.seeker.views.view.home.modules.CareerServicesFragment;
import com.vincent.filepicker.filter.entity.ImageFile;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: its bottom bar, and the tabs that links, notifications and the Flutter home page ask for. */
@RunWith(AppTestRunner.class)
public class HomeActivityTest {

    /**
     * A reply handler that does nothing. Each test judges a Dart call by what the activity does
     * next, not by the reply, so success, error and not-implemented replies are all dropped.
     */
    static final MethodChannel.Result IGNORED = new MethodChannel.Result() {
        @Override public void success(Object result) { }
        @Override public void error(String code, String message, Object details) { }
        @Override public void notImplemented() { }
    };

    /** Sends a call as the Dart side of a Flutter tab does on the app's channel. */
    public static void fromDart(String method, Object arguments) {
        // The engine must already be cached under "engine_id", which means home must have started.
        // FlutterEngineCache.get returns null for an unknown id, and this line would then throw.
        FlutterEngineCache.getInstance().get("engine_id").getDartExecutor()
                .handleMessageFromDart("seeker_flutter_app.sendMessage", new MethodCall(method, arguments), IGNORED);
    }

    /** Dart's arguments: a map under "specific". */
    public static HashMap<String, Object> specific(String key, Object value) {
        // For example, specific("tab", "saved") builds {specific={tab=saved}}: the key and value
        // wrapped in an outer map under "specific".
        HashMap<String, Object> values = new HashMap<>();
        values.put(key, value);
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("specific", values);
        return arguments;
    }

    /** Taps the bottom-bar item with this label and returns what the tab container then shows. */
    public static Fragment tab(Activity home, int label) throws Exception {
        ((View) home.findViewById(label).getParent()).performClick();
        // The click goes to the label's parent, the bar item. Device.next then lets the tab switch
        // run, and any activity it returns is ignored.
        Device.next(home, 1500);
        // Reads the container after the switch has had its time.
        return shown(home);
    }

    static Fragment shown(Activity home) {
        // Returns the fragment currently attached to homeContainer, or null if there is none.
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    @Test
    public void bottomBarOpensEachTab() throws Exception {
        Activity home = Session.home();
        Fragment jobs = tab(home, R.id.tvTrackLabel);
        assertTrue(String.valueOf(jobs), jobs instanceof TrackJobsFragment);
        ViewPager pager = home.findViewById(R.id.vpTrackJobs);
        // The jobs tab is checked by the title of the pager's current page, not by a fixed index.
        assertEquals("Jobs for you", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        Fragment profile = tab(home, R.id.tvProfileLabel);
        assertTrue(String.valueOf(profile), profile instanceof FlutterFragment);
        // With career services off, the services tab shows HomeFragment. The next test turns them
        // on and gets a different fragment.
        Fragment services = tab(home, R.id.tvArticlesLabel);
        assertTrue(String.valueOf(services), services instanceof HomeFragment);
        Fragment feed = tab(home, R.id.tvHomeLabel);
        assertTrue(String.valueOf(feed), feed instanceof FlutterFragment);
    }

    @Test
    public void servicesTabShowsCareerServicesWhenTheyAreOnWhoseViewAllOpensTheirPage() throws Exception {
        Activity home = Session.home();
        // Remote config turns them on (its value is copied into this preference).
        MonsterPreferences.PreferencesHolder.getInstance(home).putBoolean("enableCareerServices", true);
        // The preference is set before the tab is opened, because the choice of fragment is made
        // when the tab opens.
        Fragment services = tab(home, R.id.tvArticlesLabel);
        assertTrue(String.valueOf(services), services instanceof CareerServicesFragment);
        // The fragment's root view carries a RecyclerViewBinding2, and its mTitle is the control
        // that opens the career-services page.
        RecyclerViewBinding2 cards = DataBindingUtil.getBinding(services.requireView());
        cards.mTitle.performClick();
        Activity page = Device.next(home, 3000);
        assertTrue(String.valueOf(page), page instanceof WebViewActivity);
        assertEquals(home.getString(R.string.career_services), page.getIntent().getStringExtra("title"));
    }

    @Test
    public void careerServicesGivenArgumentsWithoutDataShowNoCards() throws Exception {
        FragmentActivity home = (FragmentActivity) Session.home();
        CareerServicesFragment services = new CareerServicesFragment();
        // An empty Bundle is set rather than none, so the fragment gets arguments that hold no
        // data.
        services.setArguments(new Bundle());
        // commitNow runs the replace immediately, so the view exists for the binding lookup that
        // follows.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, services).commitNow();
        RecyclerViewBinding2 cards = DataBindingUtil.getBinding(services.requireView());
        assertEquals(0, cards.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void flutterHomeAsksForTheSavedJobs() throws Exception {
        Activity home = Session.home();
        // The saved page of the track-jobs pager is index 2, which is checked below.
        fromDart("ftnJobsForYou", specific("tab", "saved"));
        Device.next(home, 1500);
        assertTrue(String.valueOf(shown(home)), shown(home) instanceof TrackJobsFragment);
        ViewPager pager = home.findViewById(R.id.vpTrackJobs);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theHeaderBellOpensTheNotifications() throws Exception {
        Activity home = Session.home();
        // mLayoutThree is tapped as the header bell. The started screen is checked by simple class
        // name only.
        home.findViewById(R.id.mLayoutThree).performClick();
        Activity next = Device.next(home, 3000);
        assertEquals("NotificationsActivity", next.getClass().getSimpleName());
    }

    @Test
    public void notificationLinksOpenTheTabOrScreenTheyName() throws Exception {
        Activity home = Session.home();
        ((HomeActivity) home).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/home/trackjobs")));
        // The trackjobs link switches the container to the jobs tab instead of starting an
        // activity.
        Device.next(home, 2500);
        assertTrue(String.valueOf(shown(home)), shown(home) instanceof TrackJobsFragment);
        // A link with a trailing slash names no tab: home stays as it is.
        ((HomeActivity) home).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/home/more/")));
        // Null means no activity started within the 2000 limit, and the container still shows the
        // jobs tab.
        assertEquals(null, Device.next(home, 2000));
        assertTrue(shown(home) instanceof TrackJobsFragment);
        ((HomeActivity) home).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/home/createjobalert")));
        Activity next = Device.next(home, 3000);
        // Unlike trackjobs, createjobalert starts a separate screen.
        assertEquals("ManageJobAlertActivity", next.getClass().getSimpleName());
    }

    @Test
    public void aJobDetailsLinkWhoseLastSegmentIsTheIdOpensThatJob() throws Exception {
        Activity home = Session.home();
        ((HomeActivity) home).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/home/jobdetails/103")));
        Activity job = Device.next(home, 3000);
        // The job id travels as a quoted string inside the JSON params extra of the Flutter
        // navigation screen, so "103" is matched with its quotes.
        assertEquals("FlutterNavigationActivity", job.getClass().getSimpleName());
        assertTrue(job.getIntent().getStringExtra("params"), job.getIntent().getStringExtra("params").contains("\"jobId\":\"103\""));
    }

    @Test
    public void aPhotoPickedOutsideTheProfileTabOpensTheCropper() throws Exception {
        Activity home = Session.home();
        // A real 8 by 8 JPEG is written to the cache directory, so the path handed over points at
        // a decodable file.
        File photo = new File(home.getCacheDir(), "asha.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageFile picked = new ImageFile();
        picked.setPath(photo.getPath());
        ArrayList<ImageFile> pickedList = new ArrayList<>();
        pickedList.add(picked);
        ((HomeActivity) home).onActivityResult(256, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", pickedList));
        // onActivityResult is called directly with request code 256, result OK and the picker's
        // "ResultPickImage" list. The next activity the home started for a result must be the
        // cropper.
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.canhub.cropper.CropImageActivity", crop.intent.getComponent().getClassName());
    }

    @Test
    public void aCampaignPushOpensTheProfilePerformanceTabItNames() throws Exception {
        Session.signIn();
        // The extras reproduce a tapped campaign push. notification_data and type select the
        // profile-performance route, and profileStatsClicked must reach the started screen
        // unchanged.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notification_data", "FromCleverTapPush")
                .putExtra("type", "FromCleverTapPushProfilePerformance")
                .putExtra("profileStatsClicked", "PROFILE_VIEWED");
        Activity home = Device.launch(tap);
        Activity next = Device.next(home, 3000);
        assertEquals("ProfilePerformanceActivity", next.getClass().getSimpleName());
        assertEquals("PROFILE_VIEWED", next.getIntent().getStringExtra("profileStatsClicked"));
    }
}
