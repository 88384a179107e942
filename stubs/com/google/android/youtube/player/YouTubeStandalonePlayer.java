// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer (a jar that no registry
// serves). It plays nothing itself: the video is handed to whichever app opens its watch URL
// (ACTION_VIEW), and a result that such an app returns is read as an initialization result.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {
    static final String EXTRA_INITIALIZATION_RESULT = "initialization_result";

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        return createVideoIntent(activity, developerKey, videoId, 0, false, false);
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
            int timeMillis, boolean autoplay, boolean lightboxMode) {
        Uri.Builder uri = Uri.parse("https://www.youtube.com/watch").buildUpon().appendQueryParameter("v", videoId);
        if (timeMillis > 0) {
            uri.appendQueryParameter("t", (timeMillis / 1000) + "s");
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }

    public static YouTubeInitializationResult getReturnedInitializationResult(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra(EXTRA_INITIALIZATION_RESULT);
        if (name == null) {
            return YouTubeInitializationResult.UNKNOWN_ERROR;
        }
        try {
            return YouTubeInitializationResult.valueOf(name);
        } catch (IllegalArgumentException e) {
            return YouTubeInitializationResult.UNKNOWN_ERROR;
        }
    }
}
