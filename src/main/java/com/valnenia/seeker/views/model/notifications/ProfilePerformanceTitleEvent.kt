/*
 * Carries a title item and its position, plus a view that equals and copy leave out.
 */
package com.valnenia.seeker.views.model.notifications

import android.view.View

import androidx.annotation.Keep

@Keep
data class ProfilePerformanceTitleEvent(
    var item: ProfilePerformanceTitleModel?,
    var position: Int?
) {
    var view: View? = null
}
