/*
 * Reacts to the choices in a rating or update prompt. Each choice is recorded through DialogHelper
 * before the dialog is closed.
 */
package app.alphabet

import android.app.Dialog
import android.content.Context
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.view.home.HomeActivity
import app.startup.RatingDialogListener as RatingDialogCallback

class RatingDialogListener(private val context: Context,
    private val homeViewModel: HomeViewModel
): RatingDialogCallback {
    override fun onDetailsSubmitted(
        dialog: Dialog,
        dialogType: String
    ) {
        // Submitting details and dismissing both store their own date and then flag the home
        // screen for a refresh.
        DialogHelper.setUpdateCancelDate(context)
        dialog.dismiss()
        HomeActivity.setRefreshRequired(true)
    }

    override fun onDialogDismissed(dialog: Dialog) {
        DialogHelper.setUpdateNotNowDate(context)
        dialog.dismiss()
        HomeActivity.setRefreshRequired(true)
    }

    override fun onRatingSubmitted(
        dialog: Dialog,
        myRating: Float?,
        ratingCategoryList: List<String>,
        feedbackMessage: String
    ) {
    }

    override fun onRatingChanged(dialog: Dialog, myRating: Float?) {
        // Choosing a rating stores the update-now date and starts the app update flow. It does not
        // flag the home screen for a refresh.
        DialogHelper.setUpdateNowDate(context)
        homeViewModel.initAppUpdate()
        dialog.dismiss()
    }
}
