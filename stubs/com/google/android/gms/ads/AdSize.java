// Stand-in for play-services-ads' com.google.android.gms.ads.AdSize (play-services-ads is not
// served by any registry): a banner's width and height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    public AdSize(int width, int height) {
        // Sizes only choose among the ads that would be served; none is here.
    }
}
