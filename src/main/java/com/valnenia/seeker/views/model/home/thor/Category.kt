/*
 * Holds a category record in which every field is nullable except linkRewrite, which defaults to
 * empty, and publishStatus.
 */
package com.valnenia.seeker.views.model.home.thor

import androidx.annotation.Keep

@Keep
data class Category(
    var createdAt: Long?,
    var footerContent: Any?,
    var headerContent: Any?,
    var id: Int?,
    var linkNavigation: Any?,
    var linkRewrite: String = "",
    var publishStatus: Int,
    var updatedAt: Long?
)
