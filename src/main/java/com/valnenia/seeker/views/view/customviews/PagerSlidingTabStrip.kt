/*
 * Builds one equal-width TextView per adapter page inside a horizontal LinearLayout. setViewPager
 * must be called to fill the row, and it also subscribes to the pager's page changes. A tap sets
 * the pager's current item, the pager's listener then calls updateTabs, and updateTabs recolours
 * every tab from that item. Colour and size setters therefore take effect at once on existing
 * tabs.
 */
package com.valnenia.seeker.views.view.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs, one for each page title of a ViewPager. Tapping a tab selects its page, and the
 * tab of the current page is shown in the selected text colour.
 */
class PagerSlidingTabStrip(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    private val tabs = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var textColor = Color.GRAY
    private var selectedTextColor = Color.BLACK
    private var textSizePx = 0

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            updateTabs()
        }
    }

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(pager: ViewPager) {
        // The listener leaves any previous pager first, so swapping pagers does not leave the old
        // one recolouring this strip.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager.addOnPageChangeListener(pageListener)
        tabs.removeAllViews()
        // With no adapter the row stays empty, though the listener is already attached; tabs are
        // built only here, so later adapter changes need another call.
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            val padding = (12 * resources.displayMetrics.density).toInt()
            tab.setPadding(padding, padding, padding, padding)
            tab.setOnClickListener { pager.currentItem = i }
            // Width 0 with weight 1 splits the row equally, which works because isFillViewport
            // stretches the row to the scroll view's width.
            tabs.addView(tab, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        updateTabs()
    }

    fun setTextColor(color: Int) {
        textColor = color
        updateTabs()
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        updateTabs()
    }

    fun setTextSize(sizePx: Int) {
        textSizePx = sizePx
        updateTabs()
    }

    private fun updateTabs() {
        val current = viewPager?.currentItem ?: 0
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i) as TextView
            tab.setTextColor(if (i == current) selectedTextColor else textColor)
            // A size of 0, the default, leaves each tab at TextView's own size.
            if (textSizePx > 0) tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
        }
    }
}
