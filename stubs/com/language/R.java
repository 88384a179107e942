// Stand-in for the R class of the com.language module, which no registry serves. Its fields point
// at the app's resources of the same names (aapt links the libraries' attrs and ids into the app's R).
package com.language;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int colorAccent = com.valnenia.seeker.views.R.attr.colorAccent;
    }

    public static final class id {
        public static final int container = com.valnenia.seeker.views.R.id.container;
        public static final int design_bottom_sheet = com.valnenia.seeker.views.R.id.design_bottom_sheet;
    }
}
