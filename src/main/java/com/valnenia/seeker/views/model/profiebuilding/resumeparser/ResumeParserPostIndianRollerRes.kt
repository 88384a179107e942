/*
 * Wraps a response code and message with a payload that carries a resume ID, name and path.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

/**
 * Kept from shrinking, like its sibling response classes.
 */
@Keep
data class ResumeParserPostIndianRollerRes( var response_code:Int?=0,
                                            var response_message:String?="",
                                            var payload: ResumeParserPostPayload?= ResumeParserPostPayload()
                                        )
