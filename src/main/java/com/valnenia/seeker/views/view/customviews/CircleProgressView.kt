/*
 * Every setter invalidates the view. onDraw rebuilds the bounds and gradient from the current
 * width and height on each pass, so size changes need no extra handling.
 */
package com.valnenia.seeker.views.view.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top up to [setPercent] (0 to 100), drawn over a grey track
 * in a gradient from [fgColorStart] to [fgColorEnd].
 */
class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Despite the name, the value is in pixels: it is used directly as the stroke width, and the
     * default is 4dp converted with the screen density.
     */
    var strokeWidthDp: Int = (4 * resources.displayMetrics.density).toInt()
        set(value) { field = value; invalidate() }
    var fgColorStart: Int = Color.rgb(0x6A, 0x1B, 0x9A)
        set(value) { field = value; invalidate() }
    var fgColorEnd: Int = Color.rgb(0x6A, 0x1B, 0x9A)
        set(value) { field = value; invalidate() }

    private var percent = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    fun setPercent(percent: Int) {
        // Out-of-range input is clamped rather than rejected: -5 draws no arc, 150 draws a full
        // ring.
        this.percent = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke lies outside the arc's path, so the bounds are inset by half the width
        // to keep the ring from being clipped at the view's edges.
        val inset = strokeWidthDp / 2f
        bounds.set(inset, inset, width - inset, height - inset)
        paint.strokeWidth = strokeWidthDp.toFloat()
        // Cleared so the gradient left from the previous draw does not colour the grey track.
        paint.shader = null
        paint.color = Color.rgb(0xE7, 0xE7, 0xEA)
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), fgColorStart, fgColorEnd, Shader.TileMode.CLAMP)
        // Starts at -90 degrees, the top, since 0 is the right-hand side; the sweep uses float
        // math, so 33 percent gives 118.8 degrees.
        canvas.drawArc(bounds, -90f, 360f * percent / 100, false, paint)
    }
}
