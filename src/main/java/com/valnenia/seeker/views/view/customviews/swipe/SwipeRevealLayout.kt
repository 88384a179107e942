/*
 * onInterceptTouchEvent takes over a gesture once the finger moves sideways past the touch slop,
 * and onTouchEvent then moves the main view's translationX with the finger; on release moveTo
 * animates it open or closed. moveTo reports the opening or closing state at once, but the final
 * state, isOpen and the open or close callback only when the move ends. Dragging is off while
 * locked and while no view behind has any width.
 */
package com.valnenia.seeker.views.view.customviews.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose main view (the last child) slides left to reveal the view behind it (the first child,
 * when there are two). A drag past half of that view's width opens the row, a shorter one closes it.
 * Drag states: 0 closed, 1 closing, 2 open, 3 opening, 4 dragging.
 */
class SwipeRevealLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onClosed(layout: SwipeRevealLayout?)

        fun onOpened(layout: SwipeRevealLayout?)

        fun onSlide(layout: SwipeRevealLayout?, slideOffset: Float)
    }

    fun interface DragStateChangeListener {
        fun onDragStateChanged(state: Int)
    }

    private var swipeListener: SwipeListener? = null
    private var dragStateListener: DragStateChangeListener? = null
    private var lockDrag = false
    private var isOpen = false
    private var downX = 0f
    private var dragging = false
    /**
     * Sideways movement in pixels a touch must pass before it counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * The last child is drawn on top, so it is the one that slides.
     */
    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    /**
     * With a single child this is 0, which turns swiping off in both touch methods.
     */
    private val revealWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    fun setDragStateChangeListener(listener: DragStateChangeListener?) {
        dragStateListener = listener
    }

    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    val isOpened: Boolean get() = isOpen

    /** The edge the revealed view is on: the main view slides left, so it is the right edge (2). */
    fun getDragEdge(): Int = 2

    fun shouldRequestLayout(): Boolean = false

    /**
     * Stops a running open or close where it is.
     */
    fun abort() {
        mainView?.animate()?.cancel()
    }

    fun open(animation: Boolean) = moveTo(-revealWidth.toFloat(), animation, true)

    fun close(animation: Boolean) = moveTo(0f, animation, false)

    private fun moveTo(x: Float, animation: Boolean, open: Boolean) {
        val view = mainView ?: return
        // States 3 and 1 are sent before any movement; states 2 and 0 follow from done.
        dragStateListener?.onDragStateChanged(if (open) 3 else 1)
        val done = Runnable {
            isOpen = open
            dragStateListener?.onDragStateChanged(if (open) 2 else 0)
            if (open) swipeListener?.onOpened(this) else swipeListener?.onClosed(this)
        }
        // isOpen changes only in done, so until an animation ends, touches start from the old
        // resting position.
        if (animation) view.animate().translationX(x).withEndAction(done).start()
        else {
            view.translationX = x
            done.run()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A locked row, or one with nothing to reveal, never intercepts, so its children get the
        // whole gesture.
        if (lockDrag || revealWidth == 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                dragging = false
            }
            // dragging stays true until the next DOWN, and state 4 is sent again on each later
            // move past the slop.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                dragStateListener?.onDragStateChanged(4)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = mainView
        if (lockDrag || view == null || revealWidth == 0) return super.onTouchEvent(event)
        // Finger travel is added to the resting position: open at width 200, a move of +50 gives
        // -150, clamped to -200..0, and onSlide gets 0.75.
        val start = if (isOpen) -revealWidth.toFloat() else 0f
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                view.translationX = (start + event.x - downX).coerceIn(-revealWidth.toFloat(), 0f)
                swipeListener?.onSlide(this, -view.translationX / revealWidth)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half the width opens: at -120 with width 200, 120 exceeds 100 and the row
                // animates open.
                if (-view.translationX > revealWidth / 2f) open(true) else close(true)
                dragging = false
            }
        }
        return true
    }
}
