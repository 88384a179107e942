// Stand-in for card-stack-view's com.yuyakaido.android.cardstackview.StackFrom (card-stack-view is
// not served by any registry): the side the cards beneath the top one peek out from.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None,
    Top,
    Bottom,
    Left,
    Right
}
