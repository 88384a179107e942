// Stand-in for card-stack-view's internal CardStackState (card-stack-view is not served by any
// registry): the top card's drag offsets, the stack's positions and status, and the laid-out cards.
package com.yuyakaido.android.cardstackview.internal;

import android.util.SparseArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.yuyakaido.android.cardstackview.Direction;

public class CardStackState {
    public Status status = Status.Idle;
    public int width = 0;
    public int height = 0;
    public int dx = 0;
    public int dy = 0;
    public int topPosition = 0;
    public int targetPosition = RecyclerView.NO_POSITION;
    public float dragRatio = 0.0f;
    public final SparseArray<View> views = new SparseArray<>();

    public void changeStatus(Status status) {
        this.status = status;
    }

    /** The side of the larger offset: Left or Right, else Top or Bottom. */
    public Direction getDirection() {
        if (Math.abs(dy) < Math.abs(dx)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    /** How far the top card is dragged, 0 to 1, where 1 is half the layout's width or height. */
    public float getRatio() {
        float ratioX = width == 0 ? 0.0f : Math.abs(dx) / (width / 2.0f);
        float ratioY = height == 0 ? 0.0f : Math.abs(dy) / (height / 2.0f);
        return Math.min(Math.max(ratioX, ratioY), 1.0f);
    }

    public enum Status {
        Idle,
        Dragging,
        RewindAnimating,
        PrepareSwipeAnimation,
        SwipeAnimating
    }
}
