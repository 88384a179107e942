/*
 * Callback contract that reports whether an item position is a header and receives header clicks
 * and long clicks.
 */
package com.valnenia.seeker.views.view.customviews.stickyheader

import android.view.View

interface StickyHeaderCallback {

    fun isHeader(position: Int): Boolean

    interface OnHeaderClickListener {
        fun onHeaderLongClick(view: View)

        fun onHeaderClick(view: View)
    }
}
