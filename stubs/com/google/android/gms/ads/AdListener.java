// Stand-in for play-services-ads' com.google.android.gms.ads.AdListener (play-services-ads is not
// served by any registry): the callbacks of an ad view.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
