// Stand-in for the Flutter embedding's ActivityControlSurface (flutter_embedding is not served by
// any registry): the engine's record of the one Activity or Fragment that shows it.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.android.ExclusiveAppComponent;

public interface ActivityControlSurface {
    void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle);

    void detachFromActivity();
}
