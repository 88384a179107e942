// Stand-in for the Flutter embedding's io.flutter.embedding.android.FlutterFragmentActivity
// (flutter_embedding is not served by any registry). Like the stand-in FlutterActivity, on a
// FragmentActivity: it runs no Dart, takes the cached engine that its intent names (else
// provideFlutterEngine's, else a new one), becomes the engine's one host, lets the subclass
// configure the engine (where the project registers its channel handlers) and shows a plain, empty
// view in place of the Flutter UI.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragmentActivity extends FragmentActivity implements ExclusiveAppComponent<Activity> {
    private FlutterEngine flutterEngine;
    private boolean attached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedEngineId = getCachedEngineId();
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the"
                        + " FlutterEngineCache: '" + cachedEngineId + "'");
            }
        } else {
            flutterEngine = provideFlutterEngine(this);
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(this);
            }
        }
        flutterEngine.getActivityControlSurface().attachToActivity(this, getLifecycle());
        attached = true;
        configureFlutterEngine(flutterEngine);
        setContentView(new FrameLayout(this));
    }

    public String getCachedEngineId() {
        return getIntent().getStringExtra(FlutterActivity.EXTRA_CACHED_ENGINE_ID);
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // No plug-ins are generated for this host.
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** Called when another host attached to the engine that this activity showed. */
    @Override
    public void detachFromFlutterEngine() {
        attached = false;
    }

    @Override
    public Activity getAppComponent() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (attached && flutterEngine != null) {
            flutterEngine.getActivityControlSurface().detachFromActivity();
            attached = false;
        }
        super.onDestroy();
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterFragmentActivity> activityClass;
        private final String cachedEngineId;

        public CachedEngineIntentBuilder(Class<? extends FlutterFragmentActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.cachedEngineId = engineId;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(FlutterActivity.EXTRA_CACHED_ENGINE_ID, cachedEngineId)
                    .putExtra(FlutterActivity.EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, false);
        }
    }
}
