package com.valnenia.seeker.views.model.monstereducation

import androidx.annotation.Keep
import androidx.databinding.j_2

@Keep
class BuyNow(var countryName: j_2<String>)
