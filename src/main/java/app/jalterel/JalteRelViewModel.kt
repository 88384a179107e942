/*
 * Holds data-binding state for a view (icon and visibility ints, an arrow rotation set from the
 * stored language) and builds year and month option lists from the inclusive ranges in
 * SessionStore.TimeRanges. Click handlers send no data of their own: each forwards a
 * JalteRelActivity.AdapterEvent to java.util.Observable observers. collapseView shrinks a view to
 * nothing with HeightCollapseAnimation. release disposes the CompositeDisposable and drops it.
 */
package app.jalterel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.getScreenHeight
import com.valnenia.seeker.views.view.register.JalteRelActivity
import app.config2.SessionStore
import app.ranges.Range
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

class JalteRelViewModel(private val context: Context) : Observable() {

    val fresherIcon: ObservableInt = ObservableInt(R.drawable.ic_untick_new)
    /**
     * Walks the range inclusively, so min 2020 and max 2022 give [2020, 2021, 2022]; if min is
     * above max the list is empty.
     */
    fun getYearOptions(): MutableList<Int> {
        val timeRanges = SessionStore.TimeRanges
        val yearRange: Range = timeRanges.years()
        val yearOptions: MutableList<Int> = ArrayList<Int>()
        var year: Int = yearRange.min
        while (year <= yearRange.max) {
            yearOptions.add(year)
            year++
        }
        return yearOptions
    }

    /**
     * Recomputed on every read, so each access returns a fresh list built the same inclusive way
     * as the years.
     */
    val monthOptions: MutableList<Int>
        get() {
            val timeRanges = SessionStore.TimeRanges
            val monthRange: Range = timeRanges.months()
            val monthOptions: MutableList<Int> = ArrayList<Int>()
            var month: Int = monthRange.min
            while (month <= monthRange.max) {
                monthOptions.add(month)
                month++
            }
            return monthOptions
        }

    val studentIcon: ObservableInt = ObservableInt(R.drawable.ic_untick_new)
    val expIcon: ObservableInt = ObservableInt(R.drawable.ic_untick_new)
    private val bottomVisibility: ObservableInt = ObservableInt(View.GONE)
    val topVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    private val arrowRotation: ObservableInt = ObservableInt(270)
    private var disposable: CompositeDisposable? = CompositeDisposable()
    private var active: Boolean = true

    init {
        val holder = MonsterPreferences.holder
        val preferences = holder.get(context)
        // The arrow points the other way for the right-to-left Arabic layout
        if (preferences.getStringWithDefault(
                "language",
                "en"
            ) == "ar"
        ) arrowRotation.set(90) else arrowRotation.set(270)
    }

    /**
     * The safe call makes this a no-op after release has set disposable to null.
     */
    private fun disposeSubscription() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun collapseView(view: View) {
        // Collapses from the view's top down to the screen bottom, e.g. a screen height of 2000
        // with y 500 gives 1500 px.
        val height: Int = (getScreenHeight() - view.y).toInt()
        val animation: Animation =
            HeightCollapseAnimation(
                view,
                height
            )
        val density: Float = view.context.resources.displayMetrics.density
        // Duration in milliseconds equals the height in dp, so 1500 px at density 3 runs 500 ms.
        animation.duration = (height / density).toInt().toLong()
        view.startAnimation(animation)
    }

    fun onDoneClick(view: View) {
        // Observable ignores notifyObservers unless setChanged was called first, so every handler
        // pairs the two.
        setChanged()
        notifyObservers(JalteRelActivity.AdapterEvent.ON_DONE_CLICK)
    }

    fun onExpClick(view: View?) {
        setChanged()
        notifyObservers(JalteRelActivity.AdapterEvent.ON_EXP_CLICK)
    }

    fun onFresherClick(view: View) {
        setChanged()
        notifyObservers(JalteRelActivity.AdapterEvent.ON_FRESHER_CLICK)
    }

    fun onStudentClick(view: View?) {
        setChanged()
        notifyObservers(JalteRelActivity.AdapterEvent.ON_STUDENT_CLICK)
    }

    fun release() {
        disposeSubscription()
        disposable = null
    }

    // Shrinks the view's height down to zero, then hides it
    private class HeightCollapseAnimation(private val view: View, private val distance: Int) :
        Animation() {
        @Override
        protected override fun applyTransformation(
            interpolatedTime: Float,
            transformation: Transformation
        ) {
            // Only the final frame hides the view; earlier frames set the remaining height, e.g.
            // distance 1500 at 0.4 gives 1500 - 600 = 900.
            if (interpolatedTime == 1f) {
                view.setVisibility(View.GONE)
            } else {
                val params: ViewGroup.LayoutParams = view.getLayoutParams()
                params.height = distance - (distance * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        @Override
        override fun willChangeBounds(): Boolean {
            return true
        }
    }
}
