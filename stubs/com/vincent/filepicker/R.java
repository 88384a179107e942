// Stand-in for the R class of the file picker (com.vincent.filepicker), which no registry serves.
// Its fields point at the app's resources of the same names.
package com.vincent.filepicker;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_checkbox_check = com.valnenia.seeker.views.R.drawable.ic_checkbox_check;
        public static final int ic_checkbox_uncheck = com.valnenia.seeker.views.R.drawable.ic_checkbox_uncheck;
    }

    public static final class id {
        public static final int tv_done = com.valnenia.seeker.views.R.id.tv_done;
    }
}
