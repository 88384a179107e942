/*
 * Dismiss listener that keeps one Balloon and, on each dismiss, passes that Balloon and null to
 * Balloon.j.
 */
package app.balloon.listeners;

import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;

public final class BalloonDismissListener implements PopupWindow.OnDismissListener {
    public final Balloon balloon;

    public BalloonDismissListener(Balloon balloon, BalloonDismissHost balloonDismissHost) {
        this.balloon = balloon;
    }

    @Override
    public final void onDismiss() {
        Balloon.j(this.balloon, null);
    }
}
