/*
 * Holds a resume's bucket and path, both defaulting to empty strings.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class ResumePathData(
    var bucket:String?="",
    var path:String?=""
)
