package com.valnenia.seeker.views;

import android.app.Activity;

import static org.robolectric.Shadows.shadowOf;

/** What the system does when a screen started for a result finishes: the screen that asked gets the result. */
public final class ScreenResult {
    private ScreenResult() { }

    public static void deliver(Activity asker, Activity finished) {
        shadowOf(asker).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
