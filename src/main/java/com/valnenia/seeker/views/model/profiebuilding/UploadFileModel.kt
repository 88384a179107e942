/*
 * Holds a picked upload's path, Uri and type. Data-class equality and copy cover only the two
 * constructor values, not type or cross visibility.
 */
package com.valnenia.seeker.views.model.profiebuilding

import android.net.Uri
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableInt

@Keep
data class UploadFileModel(var imagepPath: String?,var imageBase64: Uri?) {
    var isCrossVisible: ObservableInt = ObservableInt(View.VISIBLE)
    var type: String = ""
}
