// Stand-in for the Flutter embedding's io.flutter.embedding.android.FlutterFragment
// (flutter_embedding is not served by any registry). A host fragment that runs no Dart: it takes
// the cached engine that its arguments name, becomes the engine's host when asked to attach to the
// activity, and shows a plain, empty view (transparent or opaque) in place of the Flutter UI.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment implements ExclusiveAppComponent<Activity> {
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_FLUTTERVIEW_TRANSPARENCY_MODE = "flutterview_transparency_mode";
    static final String ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY = "should_attach_engine_to_activity";

    private FlutterEngine flutterEngine;
    private boolean attachedToEngine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String cachedEngineId = getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the"
                        + " FlutterEngineCache: '" + cachedEngineId + "'");
            }
        } else {
            // Nothing here runs a Dart entrypoint on this engine or destroys it in onDetach,
            // unlike Flutter, which does both for an engine the fragment created itself.
            flutterEngine = new FlutterEngine(context);
        }
        if (getArguments() != null && getArguments().getBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY)) {
            flutterEngine.getActivityControlSurface().attachToActivity(this, getLifecycle());
            attachedToEngine = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank FrameLayout stands in for the view, so no Flutter UI is ever drawn, unlike
        // Flutter, which returns a FlutterView showing the engine's frames; the opaque mode is
        // simply painted white here.
        FrameLayout flutterView = new FrameLayout(inflater.getContext());
        String mode = getArguments() == null ? null : getArguments().getString(ARG_FLUTTERVIEW_TRANSPARENCY_MODE);
        if (TransparencyMode.transparent.name().equals(mode)) {
            flutterView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            flutterView.setBackgroundColor(Color.WHITE);
        }
        return flutterView;
    }

    @Override
    public void onDetach() {
        if (attachedToEngine && flutterEngine != null) {
            flutterEngine.getActivityControlSurface().detachFromActivity();
            attachedToEngine = false;
        }
        super.onDetach();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** Called when another host attached to the engine that this fragment showed. */
    @Override
    public void detachFromFlutterEngine() {
        attachedToEngine = false;
    }

    @Override
    public Activity getAppComponent() {
        return getActivity();
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;
        private boolean shouldAttachEngineToActivity = true;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean shouldAttachEngineToActivity) {
            this.shouldAttachEngineToActivity = shouldAttachEngineToActivity;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            args.putString(ARG_FLUTTERVIEW_TRANSPARENCY_MODE, transparencyMode.name());
            args.putBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, shouldAttachEngineToActivity);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
