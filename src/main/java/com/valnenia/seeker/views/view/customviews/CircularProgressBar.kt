package com.valnenia.seeker.views.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The round loading wheel of the loading layouts: an indeterminate spinning progress bar.
 */
class CircularProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
    }
}
