/*
 * Wraps a response code, message and resume payload, which default to zero, empty text and an
 * empty payload.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.resumeparsenewdata.ResumeParserGetPayload

@Keep
data class ResumeParserGetIndianRollerRes( var response_code:Int?=0,
                                           var response_message:String?="",
                                           var payload: ResumeParserGetPayload?= ResumeParserGetPayload()
                                        )
