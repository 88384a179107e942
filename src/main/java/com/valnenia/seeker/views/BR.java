package com.valnenia.seeker.views;

/** What the data binding compiler generates for the app: only _all (every field) is read. */
public class BR {
    public static final int _all = 0;
}
