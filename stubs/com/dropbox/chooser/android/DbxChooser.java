// Stand-in for the Dropbox Chooser (com.dropbox.chooser.android, a source module that no registry
// serves). It opens the system's document picker (ACTION_GET_CONTENT) in place of Dropbox's, and
// reads the picked file's link, name and size from the result.
package com.dropbox.chooser.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class DbxChooser {
    static final String EXTRA_NAME = "EXTRA_CHOOSER_NAME";
    static final String EXTRA_SIZE = "EXTRA_CHOOSER_SIZE";

    private final String appKey;
    private ResultType resultType = ResultType.PREVIEW_LINK;

    public DbxChooser(String appKey) {
        this.appKey = appKey;
    }

    public DbxChooser forResultType(ResultType resultType) {
        this.resultType = resultType;
        return this;
    }

    public void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public enum ResultType {
        PREVIEW_LINK,
        DIRECT_LINK,
        FILE_CONTENT
    }

    public static class Result {
        private final Uri link;
        private final String name;
        private final long size;

        public Result(Intent intent) {
            link = intent.getData();
            String extraName = intent.getStringExtra(EXTRA_NAME);
            name = extraName != null ? extraName : (link == null ? null : link.getLastPathSegment());
            size = intent.getLongExtra(EXTRA_SIZE, -1L);
        }

        public Uri getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        /** The file's size in bytes, or -1 when the picker did not tell it. */
        public long getSize() {
            return size;
        }
    }
}
