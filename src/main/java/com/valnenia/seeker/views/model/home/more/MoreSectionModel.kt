/*
 * Holds a title and a required image resource id.
 */
package com.valnenia.seeker.views.model.home.more

import androidx.annotation.Keep

@Keep
class MoreSectionModel(
    var title: String = "",
    var imageResource: Int
)
