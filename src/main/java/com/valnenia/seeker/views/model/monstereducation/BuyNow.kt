/*
 * Holds one country name as an observable field for data binding.
 */
package com.valnenia.seeker.views.model.monstereducation

import androidx.annotation.Keep
import androidx.databinding.ObservableField

@Keep
class BuyNow(var countryName: ObservableField<String>)
