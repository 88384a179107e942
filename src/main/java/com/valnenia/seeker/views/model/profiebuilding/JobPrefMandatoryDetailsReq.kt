package com.valnenia.seeker.views.model.profiebuilding

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Presences

/**
 * jobPreference defaults to a fresh empty JalveLioReq, so it is never null.
 */
@Keep
class JobPrefMandatoryDetailsReq(
    var socialPresence: Presences? = null
    , val jobPreference:JalveLioReq = JalveLioReq()
)
