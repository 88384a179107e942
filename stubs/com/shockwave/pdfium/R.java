// Stand-in for the R class of PdfiumAndroid (com.shockwave.pdfium; its served aar's R.txt holds no
// app_name), which no registry serves. Its fields point at the app's resources of the same names.
package com.shockwave.pdfium;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.valnenia.seeker.views.R.string.app_name;
    }
}
