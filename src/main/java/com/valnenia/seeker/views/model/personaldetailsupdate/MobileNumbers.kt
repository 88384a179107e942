/*
 * Pairs a nullable mobile number with its nullable country code.
 */
package com.valnenia.seeker.views.model.personaldetailsupdate

import androidx.annotation.Keep

@Keep
class MobileNumbers(var mobileNumber: String?,
                    var countryCode:String?)
