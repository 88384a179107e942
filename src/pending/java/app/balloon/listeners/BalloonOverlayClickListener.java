/*
 * Click listener that keeps one Balloon and, on each click, passes null, that Balloon and the
 * clicked view to Balloon.m.
 */
package app.balloon.listeners;

import android.view.View;

import com.skydoves.balloon.Balloon;

public final class BalloonOverlayClickListener implements View.OnClickListener {
    public final Balloon balloon;

    public BalloonOverlayClickListener(BalloonOverlayHost balloonOverlayHost, Balloon balloon) {
        this.balloon = balloon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Balloon.m(null, this.balloon, view);
    }
}
