// Stand-in for play-services-ads' com.google.android.gms.ads.LoadAdError (play-services-ads is not
// served by any registry): why a load served no ad.
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final String UNDEFINED_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ", " + domain + ")";
    }
}
