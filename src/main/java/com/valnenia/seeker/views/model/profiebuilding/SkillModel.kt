/*
 * Chosen skills and suggestion strings held together in one Serializable model.
 */
package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SkillModel(var listSkills: MutableList<SkillModelDetail> = ArrayList()) : Serializable {
    /**
     * Declared outside the constructor, so equals and copy ignore it.
     */
    var listSuggestions: MutableList<String> = ArrayList()
}
