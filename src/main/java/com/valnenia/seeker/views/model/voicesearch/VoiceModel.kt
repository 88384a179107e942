/*
 * Holds four nullable string arrays, each null at first. Their setters are private, so outside
 * code can only read them.
 */
package com.valnenia.seeker.views.model.voicesearch

import androidx.annotation.Keep

@Keep
class VoiceModel {
    var experience: Array<String>? =null
        private set
    var locations: Array<String>? =  null
        private set
    var salary:Array<String>? = null
        private set
    var skills: Array<String>?  = null
        private set
}
