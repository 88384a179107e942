/*
 * Shows the view model's loader; counterpart of hideProgressAction.
 */
package com.valnenia.seeker.views.view.home

internal fun showProgressAction(activity: HomeActivity) {
    activity.viewModel.showLoader()
}
