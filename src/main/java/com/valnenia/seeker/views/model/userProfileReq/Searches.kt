/*
 * Declares a class with no properties, so its instances carry no data.
 */
package com.valnenia.seeker.views.model.userProfileReq

import androidx.annotation.Keep

@Keep
class Searches
