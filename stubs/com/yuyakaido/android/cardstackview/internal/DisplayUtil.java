// Stand-in for card-stack-view's internal DisplayUtil (card-stack-view is not served by any
// registry).
package com.yuyakaido.android.cardstackview.internal;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
