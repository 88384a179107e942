/*
 * Holds a resume's ID, name and path, each defaulting to an empty string rather than null.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class ResumeParserPostPayload(var resumeId:String?="",
                                   var resumeName:String?="",
                                   var resumepath:String?=""
                                    )
