/*
 * Captures the generic string-keyed CountryFlagModel map type so Gson can deserialize it.
 */
package com.valnenia.seeker.views.viewmodel.home

import com.valnenia.seeker.views.model.userProfileReq.CountryFlagModel
import com.google.gson.reflect.TypeToken

class CountryFlagMapToken : TypeToken<Map<String?, CountryFlagModel?>?>()
