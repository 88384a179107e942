/*
 * Models a skill as a chip for the chips library. The title and toString both come from name, and
 * read as an empty string when name is null or empty, while the chip id, avatar and subtitle stay
 * null. The string id is kept apart from the chip's Int id.
 */
package com.valnenia.seeker.views.model.profiebuilding

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.Keep
import com.tylersuehr.chips.Chip

@Keep
class SkillModelDetail(val name: String? = "") : Chip() {

    var skillId: Long? = 0;
    private var id: String? = null
    var category: String? = null
    var isSentToServer:  Boolean = false
    var tag: Boolean = false
    override fun getId(): Int? {
        return null
    }

    override fun getAvatarDrawable(): Drawable? {
        return null
    }

    override fun getAvatarUri(): Uri? {
        return null
    }

    override fun getTitle(): String {
        return if (name.isNullOrEmpty()) "" else name
    }

    override fun getSubtitle(): String? {
        return null
    }

    /**
     * Two skills with equal names, including both null, count as equal, and every other case goes
     * to Chip's equals. hashCode below hashes only the name, so skills with equal names get the
     * same hash.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SkillModelDetail) {
            if(name.equals(other.name))
                true
            else
                super.equals(other)
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }


   override fun toString(): String {
        return if(name.isNullOrEmpty()) "" else name
    }

    fun setId(id: String?) {
        this.id = id
    }

    // The chip's own getId() returns Int?, so the string id is read through this accessor
    fun getStringId(): String? {
        return id
    }

}
