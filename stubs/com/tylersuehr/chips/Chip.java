// Stand-in for the chips input library's com.tylersuehr.chips.Chip (chips-input-layout is not
// served by any registry): the data of one chip, by title.
package com.tylersuehr.chips;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class Chip {
    public abstract Object getId();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract Uri getAvatarUri();

    public abstract Drawable getAvatarDrawable();
}
