/*
 * Holds one award entry as observable fields, so bound views can see changes to the title, date
 * and description and to each one's error text.
 */
package com.valnenia.seeker.views.model.awards

import androidx.annotation.Keep
import androidx.databinding.ObservableField
import app.binding.BackgroundObservable

@Keep
class AwardsAchivement(
    var id: Long?,
    var title: ObservableField<String>,
    var description: ObservableField<String>,
    var date: ObservableField<String>,
    var errorTitle: ObservableField<String>,
    var errorDate: ObservableField<String>,
    var errorDescription: ObservableField<String>
) {
    var isAutoUpdated = false
    /**
     * Each of the three edited fields gets its own BackgroundObservable instance.
     */
    var titleAwardsBG = BackgroundObservable()
    var dateAwardsBG = BackgroundObservable()
    var descriptionBG = BackgroundObservable()
}
