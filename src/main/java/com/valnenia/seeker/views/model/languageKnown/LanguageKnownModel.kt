/*
 * Holds one language row's editable state in observable fields, so bound views refresh when a
 * value is set, along with background holders for the language and proficiency inputs.
 */
package com.valnenia.seeker.views.model.languageKnown

import androidx.annotation.Keep
import androidx.databinding.ObservableField
import app.binding.BackgroundObservable

@Keep
class LanguageKnownModel {
    var id: Long? = null
    var languagetext: ObservableField<String> = ObservableField("")
    var languageId: ObservableField<String> = ObservableField("")
    var proficiencyText: ObservableField<String> = ObservableField("")
    var proficiencyId: ObservableField<String> = ObservableField("")
    /**
     * Read, write and speak levels start at 0, and the status flags below start false; nothing in
     * this class keeps the levels and flags in step.
     */
    var readId: ObservableField<Int> = ObservableField(0)
    var writeId: ObservableField<Int> = ObservableField(0)
    var speakId: ObservableField<Int> = ObservableField(0)
    var readStatus: ObservableField<Boolean> = ObservableField(false)
    var writeStatus: ObservableField<Boolean> = ObservableField(false)
    var speakStatus: ObservableField<Boolean> = ObservableField(false)
    var languageBG: BackgroundObservable = BackgroundObservable()
    var proficiencyBG: BackgroundObservable = BackgroundObservable()
    /**
     * A plain Boolean, not observable, so changing it notifies no bound view.
     */
    var isAutoUpdated: Boolean = false
}
