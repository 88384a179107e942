// Stand-in for the Flutter embedding's io.flutter.embedding.engine.FlutterEngine (flutter_embedding
// is not served by any registry). A host that runs no Dart: it holds the DartExecutor whose
// channels reach the project's handlers, and the one Activity or Fragment that shows it.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private ExclusiveAppComponent<Activity> exclusiveActivity;

    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface() {
        @Override
        public void attachToActivity(ExclusiveAppComponent<Activity> component, Lifecycle lifecycle) {
            if (exclusiveActivity != null && exclusiveActivity != component) {
                // Only one host shows the engine: the one it leaves is told so.
                ExclusiveAppComponent<Activity> previous = exclusiveActivity;
                exclusiveActivity = null;
                previous.detachFromFlutterEngine();
            }
            exclusiveActivity = component;
        }

        @Override
        public void detachFromActivity() {
            exclusiveActivity = null;
        }
    };

    public FlutterEngine(Context context) {
        // No Dart runtime or native library is loaded by this host.
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }
}
