// Stand-in for Play Integrity's IntegrityManagerFactory (com.google.android.play:integrity is not
// served by any registry).
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}
