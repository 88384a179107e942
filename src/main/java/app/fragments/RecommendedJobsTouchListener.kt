/*
 * Attached to the applied-jobs list by RecommendedJobsFragment. Because onInterceptTouchEvent
 * returns false, RecyclerView never routes a gesture to onTouchEvent, and touches reach the list's
 * children unchanged.
 */
package app.fragments

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Never intercepts touches on the list
class RecommendedJobsTouchListener: RecyclerView.OnItemTouchListener {
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return false
    }
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
