// Stand-in for play-services-ads' AdManagerAdRequest (play-services-ads is not served by any
// registry): the request an ad view loads.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
