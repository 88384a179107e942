/*
 * Normalizes a Salary's absoluteValue entry around conversion. After reading, it is always stored
 * as decimal text, and before writing, it is stored as a Long. A missing entry becomes zero in
 * both directions.
 */
package com.valnenia.seeker.views.model.typeadapters

import ag.k_2
import androidx.annotation.Keep
import com.valnenia.seeker.views.model.userProfileReq.Salary
import com.valnenia.seeker.views.utils.toLongSafe

@Keep
class SalaryTypeAdapter : CustomizedTypeAdapterFactory<Salary>(
    Salary::class.java
) {

    override fun afterRead(deserialized: k_2) {
        if (deserialized.j().y("absoluteValue") != null) {
            // A value that cannot be taken as a Long directly falls back to its string form,
            // parsed by toLongSafe.
            val absoluteValue: Long = try {
                deserialized.j().y("absoluteValue").l()
            } catch (e: Exception) {
                deserialized.j().y("absoluteValue").m().toLongSafe()
            }
            deserialized.j().w("absoluteValue", absoluteValue.toString())
        } else {
            deserialized.j().w("absoluteValue", "0")
        }
    }

    override fun beforeWrite(source: Salary, toSerialize: k_2) {
        if (toSerialize.j().y("absoluteValue") != null) {
            // Taken as a String and turned into a Long, which reverses afterRead's conversion to
            // text.
            val absoluteValueString: String = toSerialize.j().y("absoluteValue").m()
            toSerialize.j().v("absoluteValue", absoluteValueString.toLongSafe())
        } else {
            toSerialize.j().v("absoluteValue", 0L)
        }
    }
}
