/*
 * An ItemDecoration, added when the layout manager joins a window and removed when it leaves,
 * draws over the list on every frame. It finds the header of the section holding the first visible
 * row, binds it into a cached ViewHolder, measures and lays it out outside the list and draws it
 * at the top, moved up when the next header reaches it.
 */
package com.valnenia.seeker.views.view.customviews.stickyheader

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list whose section header (a row the adapter reports as a header) stays drawn at the
 * top while its rows scroll under it; the next header pushes it up.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaderCallback {

    /**
     * Position and holder of the last bound header, so a header is rebound only when either
     * changes.
     */
    private var headerPosition = RecyclerView.NO_POSITION
    private var headerHolder: RecyclerView.ViewHolder? = null

    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            @Suppress("UNCHECKED_CAST")
            val adapter = parent.adapter as? T ?: return
            val first = findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return
            var position = first
            // Walks back from the first visible row to the nearest header at or above it.
            while (position >= 0 && !adapter.isHeader(position)) position--
            if (position < 0) return
            val header = headerView(parent, adapter, position)
            var top = 0
            val next = findViewByPosition(first + 1)
            // Only the row right after the first is checked: with a header 60 px tall and the next
            // header's top at 40, top becomes -20 and the sticky header is drawn 20 px higher.
            if (next != null && adapter.isHeader(first + 1) && next.top < header.height) top = next.top - header.height
            canvas.save()
            canvas.translate(0f, top.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, adapter: T, position: Int): View {
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val viewType = typed.getItemViewType(position)
        // The cached holder is reused only for the same view type; otherwise a new one is created
        // and replaces it.
        val holder = headerHolder?.takeIf { it.itemViewType == viewType } ?: typed.createViewHolder(parent, viewType)
        if (holder !== headerHolder || position != headerPosition) {
            typed.bindViewHolder(holder, position)
            headerHolder = holder
            headerPosition = position
        }
        val view = holder.itemView
        // Width is fixed to the list's; the unspecified height lets the header take its natural
        // height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The header is not a child of the list, so it must be laid out here before it can draw.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addItemDecoration(decoration)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        // Removing the decoration keeps a detached list from drawing headers and pairs it with the
        // add in onAttachedToWindow.
        view.removeItemDecoration(decoration)
        super.onDetachedFromWindow(view, recycler)
    }
}
