/*
 * Wraps a mutable list of ProfileImport items, which starts empty when none is given.
 */
package com.valnenia.seeker.views.model.profileImport

import androidx.annotation.Keep

@Keep
data class ProfileImportRes(var dataList: MutableList<ProfileImport> = ArrayList())
