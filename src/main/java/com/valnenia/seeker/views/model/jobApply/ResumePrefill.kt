/*
 * Holds nullable bucket name, file name and file path strings.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class ResumePrefill(
    val bucketName: String?,
    val fileName: String?,
    val filePath: String?
)
