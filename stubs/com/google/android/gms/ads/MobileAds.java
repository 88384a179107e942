// Stand-in for play-services-ads' com.google.android.gms.ads.MobileAds (play-services-ads is not
// served by any registry). An ad service is not rebuilt: initializing does nothing, and no ad is
// ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Nothing to set up: this stand-in serves no ads.
    }
}
