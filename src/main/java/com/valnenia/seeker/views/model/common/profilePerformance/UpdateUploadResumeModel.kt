/*
 * Wraps an UploadFileModel with type and text; data has no default and must be given, possibly as
 * null.
 */
package com.valnenia.seeker.views.model.common.profilePerformance

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.profiebuilding.UploadFileModel

@Keep
data class UpdateUploadResumeModel(
    val data: UploadFileModel?,
    val type: String? = "",
    val text: String? = ""
)
