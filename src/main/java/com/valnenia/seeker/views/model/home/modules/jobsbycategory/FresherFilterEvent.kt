/*
 * Immutable event carrying one boolean; equality compares only that flag.
 */
package com.valnenia.seeker.views.model.home.modules.jobsbycategory

import androidx.annotation.Keep

@Keep
data class FresherFilterEvent(val isRemove: Boolean)
