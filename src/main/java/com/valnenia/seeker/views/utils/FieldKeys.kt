package com.valnenia.seeker.views.utils

/**
 * Names and property maps of the analytics events the screens send through AnalyticsTrackingUtils.
 * A name stands for itself; a builder returns its arguments as the event's properties.
 */
object FieldKeys {
    fun profileCategory() = "profileCategory"

    object instance {
        fun profileFieldKey() = "profileFieldKey"
    }

    object USER_ENGAGED {
        const val value = "value"
    }

    object Values {
        const val VALUE_CARD = "VALUE_CARD"
        const val CARD_UPDATE_SALARY = "CARD_UPDATE_SALARY"
    }
}
