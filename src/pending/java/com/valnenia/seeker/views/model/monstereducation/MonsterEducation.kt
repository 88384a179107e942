package com.valnenia.seeker.views.model.monstereducation

import androidx.annotation.Keep
import androidx.databinding.j_2

/**
 * copy() reuses the same j_2 instances, so the original and the copy share them.
 */
@Keep
data class MonsterEducation(var certifiedTitle : j_2<String>,var courseType: j_2<String>,var keyWords : j_2<String>, var courseProvider : j_2<String>, var amountwithouttax : j_2<String>, var courseDetail : j_2<String>)
