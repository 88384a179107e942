package com.valnenia.seeker.views.view.customviews.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The card stack: a RecyclerView laid out by a CardStackLayoutManager (set when none is), which is
 * told where a drag starts so the top card tilts the right way.
 */
class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    init {
        if (layoutManager == null) layoutManager = CardStackLayoutManager(context)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            (layoutManager as? CardStackLayoutManager)?.updateDragRatio(event.x, event.y)
        }
        return super.onInterceptTouchEvent(event)
    }
}
