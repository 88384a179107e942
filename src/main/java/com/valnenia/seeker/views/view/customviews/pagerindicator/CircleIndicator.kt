/*
 * setViewPager moves the page listener from any previous pager to the new one, rebuilds one dot
 * child for each adapter page and paints the current one; after that each page selection repaints
 * the dots. Every repaint gives each dot a fresh oval background.
 */
package com.valnenia.seeker.views.view.customviews.pagerindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one for each page of a ViewPager; the dot of the current page is filled.
 */
class CircleIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Kept so the listener can be taken off this pager when another one is set.
     */
    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectDot(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Shows one dot for each page of [pager] and follows its current page. */
    fun setViewPager(pager: ViewPager) {
        // Without this the old pager would keep repainting these dots.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager.addOnPageChangeListener(pageListener)
        removeAllViews()
        // At density 2.75, 8 dp gives 22 px; half a dot of margin on each side puts one dot's
        // width between neighbours.
        val size = (DOT_DP * resources.displayMetrics.density).toInt()
        // A pager with no adapter gets no dots; the count is read only here, so pages added later
        // get a dot only after setViewPager runs again.
        val count = pager.adapter?.count ?: 0
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            addView(dot, params)
        }
        selectDot(pager.currentItem)
    }

    private fun selectDot(position: Int) {
        // A position outside the dots leaves them all unselected.
        for (i in 0 until childCount) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(if (i == position) SELECTED_COLOR else UNSELECTED_COLOR)
            getChildAt(i).background = shape
        }
    }

    companion object {
        private const val DOT_DP = 8
        private val SELECTED_COLOR = Color.rgb(0x6A, 0x1B, 0x9A)
        private val UNSELECTED_COLOR = Color.rgb(0xBD, 0xBD, 0xBD)
    }
}
