// Stand-in for the R class of PdfiumAndroid (com.shockwave.pdfium). The library's aar is served,
// but its R.txt holds no app_name, the one field the code reads; it points at the app's string.
package com.shockwave.pdfium;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.valnenia.seeker.views.R.string.app_name;
    }
}
