// Stand-in for the R class of the Truecaller SDK (com.truecaller.android.sdk), which no registry
// serves. Its fields point at the app's resources of the same names.
package com.truecaller.android.sdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int ok = com.valnenia.seeker.views.R.string.ok;
        public static final int cancel = com.valnenia.seeker.views.R.string.cancel;
    }
}
