/*
 * Click listener that keeps one Balloon and, on each click, passes null, that Balloon and the
 * clicked view to Balloon.i.
 */
package app.balloon.listeners;

import android.view.View;

import com.skydoves.balloon.Balloon;

public final class BalloonClickListener implements View.OnClickListener {
    public final Balloon balloon;

    public BalloonClickListener(BalloonClickHost balloonClickHost, Balloon balloon) {
        this.balloon = balloon;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Balloon.i(null, this.balloon, view);
    }
}
