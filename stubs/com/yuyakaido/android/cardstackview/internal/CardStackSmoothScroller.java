// Stand-in for card-stack-view's internal CardStackSmoothScroller (card-stack-view is not served by
// any registry). An automatic swipe scrolls the top card twice the layout's width (or height) out
// towards the side it leans to, right when it does not lean; a rewind lays the previous card out
// again and settles it in place.
package com.yuyakaido.android.cardstackview.internal;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackSmoothScroller extends RecyclerView.SmoothScroller {
    private static final int DURATION = 200;

    private final ScrollType type;
    private final RecyclerView.LayoutManager manager;

    public CardStackSmoothScroller(ScrollType type, RecyclerView.LayoutManager manager) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    protected void onStart() {
        if (type == ScrollType.AutomaticRewind) {
            // The previous card is laid out on the next pass, where this scroller then finds it.
            manager.requestLayout();
        }
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        if (type == ScrollType.AutomaticSwipe) {
            float x = targetView.getTranslationX();
            float y = targetView.getTranslationY();
            if (Math.abs(x) < Math.abs(y)) {
                int distance = 2 * manager.getHeight();
                action.update(0, y < 0 ? distance : -distance, DURATION, new AccelerateInterpolator());
            } else {
                int distance = 2 * manager.getWidth();
                action.update(x < 0 ? distance : -distance, 0, DURATION, new AccelerateInterpolator());
            }
        } else {
            action.update((int) targetView.getTranslationX(), (int) targetView.getTranslationY(), DURATION,
                    new DecelerateInterpolator());
        }
    }

    public enum ScrollType {
        AutomaticSwipe,
        AutomaticRewind
    }
}
