/*
 * Holds one course or certification entry as observable fields, so bound views see each value as
 * it changes, with separate error texts for the name, issuer and validity inputs.
 */
package com.valnenia.seeker.views.model.coursesCertification

import androidx.annotation.Keep
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import app.binding.BackgroundObservable

@Keep
class CourseModel(
    var name: ObservableField<String>,
    var issuer: ObservableField<String>,
    var lastUsed: ObservableField<String>,
    var errorCertification: ObservableField<String>,
    var errorIssued: ObservableField<String>,
    var errorVailidity: ObservableField<String>,
    var id: ObservableLong,
    var lastUsedToServer: ObservableField<String>
)
{
    var isAutoUpdated : Boolean = false
    /**
     * Each input gets its own BackgroundObservable instance, so the three backgrounds are tracked
     * apart.
     */
    var certificationBG: BackgroundObservable = BackgroundObservable()
    var issuedByBG: BackgroundObservable = BackgroundObservable()
    var monthYearBG: BackgroundObservable = BackgroundObservable()


}
