package com.valnenia.seeker.views.flutterModule.models

import androidx.annotation.Keep

/** The arguments of a Flutter method call that carries the app's general data. */
@Keep
data class GeneralData(
    val general: GeneralDataParams? = null
)
