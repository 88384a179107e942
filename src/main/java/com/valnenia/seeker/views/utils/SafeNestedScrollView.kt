/*
 * A NestedScrollView with smooth scrolling turned on. Any exception thrown during a size change is
 * swallowed, so it never reaches the caller.
 */
package com.valnenia.seeker.views.utils

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class SafeNestedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {
    init {
        isSmoothScrollingEnabled = true
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: Exception) {
            // Exceptions thrown while resizing are ignored
        }
    }
}
