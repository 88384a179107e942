/*
 * Callbacks for a rating dialog: rating changes, rating and detail submission, and dismissal; the
 * rating may be null.
 */
package app.startup

import android.app.Dialog

interface RatingDialogListener {
        fun onRatingSubmitted(dialog: Dialog, ratingCount: Float?,ratingCategoryList: List<String>,detail:String)
        fun onDetailsSubmitted(dialog: Dialog, detail: String)
        fun onDialogDismissed(dialog: Dialog)
        fun onRatingChanged(dialog: Dialog, ratingCount: Float?)
    }
