/*
 * Wraps one VoiceModel in data, which is null by default and read-only from outside.
 */
package com.valnenia.seeker.views.model.voicesearch

import androidx.annotation.Keep

@Keep
class VoiceSearchModel {
    var data: VoiceModel? =null
        private set


}
