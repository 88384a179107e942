/*
 * Holds the single background source that BackgroundBindings applies to a view. Each public setter
 * first clears the resource, colour and drawable values, then stores its new value. It then calls
 * notifyChange, so bound views run the adapter again.
 */
package app.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable

class BackgroundObservable : BaseObservable() {

    var backgroundRes: Int? = null
        private set

    var backgroundColorRes: Int? = null
        private set

    var backgroundColor: Int? = null
        private set

    var backgroundDrawable: Drawable? = null
        private set

    var backgroundBitmap: Bitmap? = null
        private set

    /**
     * The adapter picks the first non-null value, so clearing the others keeps an older value from
     * winning.
     */
    private fun clearValues() {
        backgroundRes = null
        backgroundColorRes = null
        backgroundColor = null
        backgroundDrawable = null
    }

    fun setBackgroundDrawable(drawable: Drawable) {
        clearValues()
        backgroundDrawable = drawable
        notifyChange()
    }

    fun setBackgroundRes(resId: Int) {
        clearValues()
        backgroundRes = resId
        notifyChange()
    }
}
