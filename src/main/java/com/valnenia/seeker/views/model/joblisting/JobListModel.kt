/*
 * Binds one list row: jobDetails and isVisible are observable, so views bound to them update when
 * they change.
 */
package com.valnenia.seeker.views.model.joblisting

import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

@Keep
data class JobListModel(
    var jobDetails : ObservableField<String>
) {
    /**
     * Starts jobDetails empty and records viewType, which the primary constructor leaves null.
     */
    constructor(viewType : Int) : this(
        jobDetails = ObservableField("")) {
        this.viewType = viewType
    }

    var viewType : Int? = null
    /**
     * Rows start hidden until this is set to View.VISIBLE.
     */
    var isVisible : ObservableInt = ObservableInt(View.GONE)
}
