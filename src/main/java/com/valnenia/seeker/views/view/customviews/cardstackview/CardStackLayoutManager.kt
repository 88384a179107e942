/*
 * RecyclerView layout manager that shows adapter items as a stack of cards. The card at
 * state.topPosition follows the accumulated scroll offsets, and the cards behind it, up to
 * visibleCount in all, are offset and scaled by depth. Scroll callbacks add to dx/dy in the shared
 * CardStackState and relayout. layoutChildren reads that state to place cards, and during a swipe
 * animation it detects the top card leaving the bounds, advances topPosition and notifies the
 * listener. onScrollStateChanged and the scrollTo methods move the status between Idle, Dragging
 * and the swipe and rewind animations, chaining automatic moves toward targetPosition.
 */
package com.valnenia.seeker.views.view.customviews.cardstackview

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.internal.CardStackSetting
import com.yuyakaido.android.cardstackview.internal.CardStackSmoothScroller
import com.yuyakaido.android.cardstackview.internal.CardStackSmoothScroller.ScrollType
import com.yuyakaido.android.cardstackview.internal.CardStackState
import com.yuyakaido.android.cardstackview.internal.CardStackState.Status
import com.yuyakaido.android.cardstackview.internal.DisplayUtil
import com.valnenia.seeker.views.R
import kotlin.math.abs

class CardStackLayoutManager @JvmOverloads constructor(
    private val context: Context,
    private var listener: CardStackListener = CardStackListener.DEFAULT
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    private val settings = CardStackSetting()
    /**
     * Holds the drag offsets, status, top and target positions and a scratch map of views. Almost
     * every method here reads or writes it, and getState exposes it.
     */
    private val state = CardStackState()

    init {
        // Starting factor for the top card's rotation until updateDragRatio replaces it. Automatic
        // swipes and rewinds set it to 0, so those cards do not rotate.
        state.dragRatio = 0.4f
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            recycler?.let {
                layoutChildren(it)
            }
        } catch (e: Exception) {
            // Layout failures are ignored
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun canScrollVertically(): Boolean {
        return settings.canScrollVertical
    }

    override fun canScrollHorizontally(): Boolean {
        return settings.canScrollHorizontal
    }

    /**
     * Subtracts the RecyclerView delta so the top card's offset moves opposite to the content
     * scroll, and reports the whole delta as consumed. While a swipe animation runs it returns 0,
     * so nothing is consumed and the offsets stay unchanged.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (this.state.status != Status.SwipeAnimating) {
            this.state.dy -= dy
            recycler?.let {
                layoutChildren(it)
            }
            return dy
        } else {
            return 0
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (this.state.status != Status.SwipeAnimating) {
            this.state.dx -= dx
            recycler?.let {
                layoutChildren(it)
            }
            return dx
        } else {
            return 0
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        when {
            // Accepts targets from 0 up to and including itemCount, other than the current top.
            // Anything else returns the status to Idle and clears any pending target. Valid
            // requests made while the status is not Idle are dropped.
            position == this.state.topPosition || position < 0 || itemCount < position -> {
                this.state.changeStatus(Status.Idle)
                this.state.targetPosition = RecyclerView.NO_POSITION
            }

            this.state.status == Status.Idle -> {
                animateToPosition(position)
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        when {
            position == state.topPosition || position < 0 || itemCount < position -> {
                state.changeStatus(Status.Idle)
                state.targetPosition = RecyclerView.NO_POSITION
            }

            state.status == Status.Idle -> {
                // Jumps without animation; the next layout pass draws the stack from the new top.
                state.topPosition = position
                requestLayout()
            }
        }
    }

    /**
     * No direction vector is given to smooth scrollers.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return null
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // While a swipe is being prepared, layoutChildren has not yet seen the card leave
                // the bounds, so going idle must not reset the status.
                if (this.state.status == Status.PrepareSwipeAnimation) return
                when (this.state.targetPosition) {
                    RecyclerView.NO_POSITION -> this.state.changeStatus(Status.Idle)
                    else -> when {
                        // Each automatic move shifts the top card by one, and the next idle state
                        // starts another. Going from top 2 to target 5 takes three swipes; the
                        // else branch then clears the target. Rewinds from 5 to 2 likewise take
                        // three steps.
                        this.state.topPosition < this.state.targetPosition -> startAutomaticSwipe(this.state.targetPosition)
                        this.state.targetPosition < this.state.topPosition -> startAutomaticRewind(this.state.targetPosition)
                        else -> {
                            this.state.changeStatus(Status.Idle)
                            this.state.targetPosition = RecyclerView.NO_POSITION
                        }
                    }
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Dragging is the only status for which layoutChildren reports onCardDragging.
                this.state.changeStatus(Status.Dragging)
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                if (this.state.status == Status.PrepareSwipeAnimation) return
                when (this.state.targetPosition) {
                    RecyclerView.NO_POSITION -> this.state.changeStatus(Status.Idle)
                    else -> when {
                        // Marks the pending swipe so layoutChildren counts it once the card
                        // crosses the layout bounds.
                        this.state.topPosition < this.state.targetPosition -> this.state.changeStatus(Status.PrepareSwipeAnimation)
                        this.state.targetPosition < this.state.topPosition -> this.state.changeStatus(Status.RewindAnimating)
                    }
                }
            }
        }
    }

    /**
     * Sets the drag ratio from the vertical distance between distanceY and the vertical center
     * of the top card, relative to half of the layout height.
     */
    fun updateDragRatio(distanceX: Float, distanceY: Float) {
        if (getTopPosition() < itemCount) {
            // The top card must already be attached, otherwise the non-null assertion throws.
            val topView = findViewByPosition(getTopPosition())!!
            val halfHeight = height / 2.0f
            // With height 1000 and the card's top at 0, distanceY 250 gives a ratio of 0.5 and
            // distanceY 750 gives -0.5. The sign therefore depends on which half was touched.
            val yCoordinateViewCenterPoint = distanceY - halfHeight - topView.top
            val negativeDifferenceRatio = -yCoordinateViewCenterPoint / halfHeight
            state.dragRatio = negativeDifferenceRatio
        }
    }

    private fun animateToPosition(targetPosition: Int) {
        if (state.topPosition < targetPosition) {
            startAutomaticSwipe(targetPosition)
        } else {
            startAutomaticRewind(targetPosition)
        }
    }

    private fun startAutomaticSwipe(targetPosition: Int) {
        state.dragRatio = 0.0f
        state.targetPosition = targetPosition
        val scroller = CardStackSmoothScroller(ScrollType.AutomaticSwipe, this)
        // The scroller targets the current top card; topPosition only advances once layoutChildren
        // sees that card leave the bounds.
        scroller.targetPosition = state.topPosition
        startSmoothScroll(scroller)
    }

    private fun startAutomaticRewind(targetPosition: Int) {
        state.dragRatio = 0.0f
        state.targetPosition = targetPosition
        // Decremented before scrolling, so the card being brought back is already the top card
        // when layout runs.
        state.topPosition--
        val scroller = CardStackSmoothScroller(ScrollType.AutomaticRewind, this)
        scroller.targetPosition = state.topPosition
        startSmoothScroll(scroller)
    }

    private fun layoutChildren(recycler: RecyclerView.Recycler) {
        state.width = width
        state.height = height

        if (state.status == Status.PrepareSwipeAnimation) {
            // A swipe counts only once an offset exceeds the full width or height, for example dx
            // -1100 with width 1080. It also requires that no target is set or that the target is
            // still ahead.
            if ((state.targetPosition == RecyclerView.NO_POSITION || (state.topPosition < state.targetPosition)) && (abs(state.dx) > width || abs(state.dy) > height)) {

                state.changeStatus(Status.SwipeAnimating)
                state.topPosition++
                val direction = state.getDirection()
                // Posted to the main looper so the listener runs after this layout pass rather
                // than inside it.
                Handler(Looper.getMainLooper()).post {
                    listener.onCardSwiped(direction)
                }

                // Offsets are cleared so the new top card starts undisplaced.
                state.dx = 0
                state.dy = 0
            }
        }
        // Current children are keyed by adapter position and detached. Each visible card below is
        // then reattached or fetched fresh, and whatever remains in the map has left the stack.
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val position = getPosition(child)
            state.views.put(position, child)
        }

        for (i in 0 until state.views.size()) {
            val view = state.views.valueAt(i)
            detachView(view)
        }

        val top = paddingTop
        val left = paddingLeft
        val right = width - paddingLeft
        val bottom = height - paddingBottom

        // Layout active cards
        for (i in state.topPosition until state.topPosition + settings.visibleCount) {
            if (i >= itemCount) break

            // New views are measured and laid out to the padded bounds, while reused views keep
            // their earlier layout. Adding at index 0 puts each later card beneath the earlier
            // ones, so the top card is drawn last.
            val child = if (state.views.get(i) == null) {
                val view = recycler.getViewForPosition(i)
                addView(view, 0)
                measureChildWithMargins(view, 0, 0)
                layoutDecorated(view, left, top, right, bottom)
                view
            } else {
                val view = state.views.get(i)
                attachView(view, 0)
                state.views.remove(i)
                view
            }

            // Reset card view properties
            resetTranslation(child)
            resetScale(child)
            resetRotation(child)
            resetOverlays(child)

            // Apply current card view properties
            when (i) {
                // After the reset above, the top card follows dx/dy with rotation and overlay
                // alpha. Deeper cards get only depth-based offset and scale.
                state.topPosition -> {
                    applySwipeTranslation(child)
                    resetScale(child)
                    applyRotation(child)
                    setOverlayAlpha(child)
                }
                else -> {
                    // Index 1 is the card directly behind the top one.
                    val index = i - state.topPosition
                    applyTranslationForIndex(child, index)
                    applyScaleForIndex(child, index)
                    resetRotation(child)
                    resetOverlays(child)
                }
            }
        }

        // Recycle inactive cards
        for (i in 0 until state.views.size()) {
            // Views still in the map lie outside the visible window and go back to the recycler.
            recycler.let {
                removeAndRecycleView(state.views.valueAt(i), it)
            }
        }
        state.views.clear()

        // Notify the listener only while dragging
        when (state.status) {
            Status.Dragging -> listener.onCardDragging(state.getDirection(), state.getRatio())
            else -> {
            }
        }
    }

    private fun resetOverlays(child: View) {
        val overlayLeft = child.findViewById<View>(R.id.left_overlay)
        val overlayRight = child.findViewById<View>(R.id.right_overlay)
        val overlayTop = child.findViewById<View>(R.id.top_overlay)
        val overlayBottom = child.findViewById<View>(R.id.bottom_overlay)
        overlayLeft?.alpha = 0.0f
        overlayRight?.alpha = 0.0f
        overlayTop?.alpha = 0.0f
        overlayBottom?.alpha = 0.0f
    }

    /**
     * Only the overlay for the current drag direction gets the drag ratio as alpha. Overlays
     * missing from a card's layout are skipped by the null-safe calls.
     */
    private fun setOverlayAlpha(child: View) {
        val overlayLeft = child.findViewById<View>(R.id.left_overlay)
        val overlayRight = child.findViewById<View>(R.id.right_overlay)
        val overlayTop = child.findViewById<View>(R.id.top_overlay)
        val overlayBottom = child.findViewById<View>(R.id.bottom_overlay)
        overlayLeft?.alpha = 0.0f
        overlayRight?.alpha = 0.0f
        overlayTop?.alpha = 0.0f
        overlayBottom?.alpha = 0.0f
        when (state.getDirection()) {
            Direction.Left -> overlayLeft?.alpha = state.getRatio()
            Direction.Right -> overlayRight?.alpha = state.getRatio()
            Direction.Top -> overlayTop?.alpha = state.getRatio()
            Direction.Bottom -> overlayBottom?.alpha = state.getRatio()
            else -> {
            }
        }
    }

    private fun resetRotation(child: View) {
        child.rotation = 0.0f
    }

    private fun applyRotation(child: View) {
        // Rotation grows with the horizontal offset. With dx 540, width 1080, maxDegree 20 and
        // dragRatio 0.4, the card turns 4 degrees.
        child.rotation = state.dx * settings.maxDegree / width * state.dragRatio
        child.requestLayout()
    }

    private fun resetScale(child: View) {
        child.scaleX = 1.0f
        child.scaleY = 1.0f
    }

    private fun applyScaleForIndex(child: View, index: Int) {
        val scaleInterval = settings.scaleRatio
        // With scaleRatio 0.95, index 1 goes from 0.95 to 1.0 as the ratio rises to 1, and index 2
        // goes from 0.90 to 0.95. Each card thus grows into the slot ahead of it.
        val scale = 1.0f - index * (1.0f - scaleInterval)
        val targetScale = scale + (1.0f - (index - 1) * (1.0f - scaleInterval) - scale) * state.getRatio()
        // None scales both axes, Top/Bottom stacks scale only the width, and Left/Right stacks
        // scale only the height.
        when (settings.stackFrom) {
            StackFrom.None -> {
                child.scaleX = targetScale
                child.scaleY = targetScale
            }

            StackFrom.Top, StackFrom.Bottom -> {
                child.scaleX = targetScale
            }

            StackFrom.Left, StackFrom.Right -> {
                child.scaleY = targetScale
            }

            else -> {
            }
        }
    }

    /**
     * Reset the child view's translation to (0, 0)
     */
    private fun resetTranslation(child: View) {
        child.translationX = 0.0f
        child.translationY = 0.0f
    }

    /**
     * Apply the child view's horizontal and vertical translation when scrolling
     */
    private fun applySwipeTranslation(child: View) {
        child.translationX = state.dx.toFloat()
        child.translationY = state.dy.toFloat()
    }

    private fun applyTranslationForIndex(child: View, index: Int) {
        val translationInterval = DisplayUtil.dpToPx(context, settings.translationInterval)
        // Offsets follow the same interpolation: index 1 moves from one interval to 0, and index 2
        // from two intervals to one, as the ratio rises to 1.
        val translation = index * translationInterval
        val targetTranslation =
            translation - (translation - (index - 1) * translationInterval) * state.getRatio()

        // The sign follows stackFrom, and None leaves cards unshifted.
        when (settings.stackFrom) {
            StackFrom.Top -> child.translationY = -targetTranslation
            StackFrom.Bottom -> child.translationY = targetTranslation
            StackFrom.Left -> child.translationX = -targetTranslation
            StackFrom.Right -> child.translationX = targetTranslation
            StackFrom.None -> {
            }
            else -> {
            }
        }
    }

    fun getListener(): CardStackListener {
        return listener
    }

    fun getSettings(): CardStackSetting {
        return settings
    }

    fun getState(): CardStackState {
        return state
    }

    fun getTopPosition(): Int {
        return state.topPosition
    }

    /**
     * Changes the top card without requesting a layout; the change appears on the next layout
     * pass.
     */
    fun setTopPosition(topPosition: Int) {
        state.topPosition = topPosition
    }
}
