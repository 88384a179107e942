// Stand-in for card-stack-view's com.yuyakaido.android.cardstackview.Direction (card-stack-view is
// not served by any registry): the side a card is dragged or swiped to.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left,
    Right,
    Top,
    Bottom
}
