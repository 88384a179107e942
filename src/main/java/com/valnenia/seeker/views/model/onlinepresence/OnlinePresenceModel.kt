/*
 * Holds one editable entry's name, url and description as observable fields. Each has its own
 * error field and BackgroundObservable, and the entry also carries an id.
 */
package com.valnenia.seeker.views.model.onlinepresence

import androidx.annotation.Keep
import androidx.databinding.ObservableField
import app.binding.BackgroundObservable

@Keep
data class OnlinePresenceModel(
    var name: ObservableField<String>,
    var url: ObservableField<String>,
    var description: ObservableField<String>,
    var errorName: ObservableField<String>,
    var errorDescription: ObservableField<String>,
    var errorUrl: ObservableField<String>,
    var id: Long

) {
    /**
     * Declared in the class body, so this flag and the BackgroundObservable fields take no part in
     * the data class's equals, hashCode, copy or toString.
     */
    var isAutoUpdated: Boolean = false
    var  profileNameBG: BackgroundObservable = BackgroundObservable()
    var  urlBG: BackgroundObservable = BackgroundObservable()
    var  descriptionBG: BackgroundObservable = BackgroundObservable()
}
