// Stand-in for the R class of AgentWeb (com.just.agentweb), which no registry serves. Its fields
// point at the app's resources of the same names.
package com.just.agentweb;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int white = com.valnenia.seeker.views.R.color.white;
    }
}
