// Stand-in for card-stack-view's internal CardStackSetting (card-stack-view is not served by any
// registry): how a card stack layout manager stacks, scales, rotates and scrolls its cards.
package com.yuyakaido.android.cardstackview.internal;

import com.yuyakaido.android.cardstackview.StackFrom;

public class CardStackSetting {
    public StackFrom stackFrom = StackFrom.None;
    public int visibleCount = 3;
    public float translationInterval = 8.0f;
    public float scaleRatio = 0.95f;
    public float maxDegree = 20.0f;
    public boolean canScrollHorizontal = true;
    public boolean canScrollVertical = true;
}
