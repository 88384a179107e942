/*
 * Wraps one list of WorkSamples, and the list can be reassigned.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class WorkSampleSection (var workSamples: List<WorkSamples>)
