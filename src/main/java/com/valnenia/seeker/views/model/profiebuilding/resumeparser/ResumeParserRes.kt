/*
 * Bundles a resume location, parsed data, status and file details, all defaulting to empty or zero
 * values.
 */
package com.valnenia.seeker.views.model.profiebuilding.resumeparser

import androidx.annotation.Keep

@Keep
data class ResumeParserRes(
    var resume: ResumePathData?=ResumePathData(),
    var data:ResumeParserData?=ResumeParserData(),
    var status:Int?=0,
    var bucket:String?="",
    var path:String?="",
    var fileName:String?="")
