/*
 * Pairs a type string with a Bundle; equality compares the Bundle by reference, not contents.
 */
package com.valnenia.seeker.views.model.home.events

import android.os.Bundle
import androidx.annotation.Keep

@Keep
data class FilterSrpEvent(var type: String, var bundle: Bundle)
