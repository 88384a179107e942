package com.valnenia.seeker.views.model.monstereducation

import androidx.annotation.Keep
import androidx.databinding.ObservableField

/**
 * copy() reuses the same ObservableField instances, so the original and the copy share them.
 */
@Keep
data class MonsterEducation(var certifiedTitle : ObservableField<String>,var courseType: ObservableField<String>,var keyWords : ObservableField<String>, var courseProvider : ObservableField<String>, var amountwithouttax : ObservableField<String>, var courseDetail : ObservableField<String>)
