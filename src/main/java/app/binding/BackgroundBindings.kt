/*
 * Binds a BackgroundObservable to a view's background through the backgroundObservable
 * data-binding attribute. Each time the binding runs, it reads the observable's five optional
 * values and applies the first one that is non-null. If all five are null, it removes the
 * background.
 */
package app.binding

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object BackgroundBindings {

    @BindingAdapter(value = ["backgroundObservable"])
    @JvmStatic
    fun applyBackground(view: View, observable: BackgroundObservable?) {
        // A null observable leaves whatever background the view already has.
        if (observable == null) return
        val resId = observable.backgroundRes
        val colorRes = observable.backgroundColorRes
        val color = observable.backgroundColor
        val drawable = observable.backgroundDrawable
        val bitmap = observable.backgroundBitmap

        // The branch order sets the priority when several values are set: resource, colour
        // resource, colour, drawable, then bitmap.
        when {
            resId != null -> {
                view.setBackgroundResource(resId)
            }

            colorRes != null -> {
                view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
            }

            color != null -> {
                view.setBackgroundColor(color)
            }

            drawable != null -> {
                view.background = drawable
            }

            bitmap != null -> {
                view.background = BitmapDrawable(view.context.resources, bitmap)
            }

            else -> {
                // Resource id 0 clears the background.
                view.setBackgroundResource(0)
            }
        }
    }
}
