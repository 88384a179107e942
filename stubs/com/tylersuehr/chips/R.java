// Stand-in for the R class of the chips input library (com.tylersuehr.chips), which no registry
// serves. Its fields point at the app's resources of the same names.
package com.tylersuehr.chips;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = com.valnenia.seeker.views.R.color.colorAccent;
    }
}
