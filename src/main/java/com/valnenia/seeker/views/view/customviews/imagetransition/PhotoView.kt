/*
 * Pinch gestures go to a ScaleGestureDetector whose listener keeps a running zoom and turns each
 * step into a relative scale of the image matrix around the pinch's focus point. The first pinch
 * switches the scale type to MATRIX, seeded with the matrix the fitted scale type had produced.
 */
package com.valnenia.seeker.views.view.customviews.imagetransition

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view for looking at a photo: pinching zooms it between its fitted size and four times
 * that, around the pinch point.
 */
class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Total zoom relative to the fitted image, kept within MIN_ZOOM..MAX_ZOOM so the image never
     * shrinks below its fit.
     */
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newZoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            // The step actually applied after clamping: at zoom 3.5 with a scaleFactor of 1.5,
            // newZoom is 4 and factor is about 1.14; at a limit the factor is 1 and the matrix
            // stays as it is.
            val factor = newZoom / zoom
            zoom = newZoom
            // The fitted matrix is copied while the old scale type still drives drawing and then
            // set as the matrix, so the first zoom starts from the fitted placement.
            if (scaleType != ScaleType.MATRIX) {
                val fitted = Matrix(imageMatrix)
                scaleType = ScaleType.MATRIX
                imageMatrix = fitted
            }
            val matrix = Matrix(imageMatrix)
            matrix.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = matrix
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Returning true for every event keeps the later events of the gesture coming to this
        // view; taps are consumed too.
        return true
    }

    companion object {
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 4f
    }
}
