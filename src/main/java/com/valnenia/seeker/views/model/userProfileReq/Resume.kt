/*
 * Serializable holder of three nullable strings (fileName, filePath, downloadFileName), each empty
 * by default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Resume(
    var fileName: String? = "",
    var filePath: String? = "",
    var downloadFileName: String? = ""
) : Serializable
