/*
 * Serializable disability record that joins the type, subType and detail objects from
 * personalDetailReq with free-text description, certificate and issuer.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep
import com.valnenia.seeker.views.model.personalDetailReq.DetailsDisability
import com.valnenia.seeker.views.model.personalDetailReq.SubType
import com.valnenia.seeker.views.model.personalDetailReq.TypeDisability
import java.io.Serializable

/**
 * No parameter has a default, so all six values, the nullable ones included, must be given at
 * construction.
 */
@Keep
class Disability(
    var type: TypeDisability?,
    var subType: SubType?,
    var detail: DetailsDisability?,
    var description: String?,
    var certificate: String?,
    var issuer: String?
) : Serializable
