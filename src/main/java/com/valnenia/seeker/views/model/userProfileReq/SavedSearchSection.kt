/*
 * Wraps a non-null list of Searches, which must be passed since it has no default.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class SavedSearchSection(var searches: List<Searches>)
