/*
 * Hides the view model's loader; counterpart of showProgressAction.
 */
package com.valnenia.seeker.views.view.home

internal fun hideProgressAction(activity: HomeActivity) {
    activity.viewModel.hideLoader()
}
