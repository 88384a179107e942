/*
 * Callback through which a feedback-type row reports its clicked position.
 */
package app.feedback

interface FeedbackTypeListener {
    fun onItemClick(position: Int)
}
