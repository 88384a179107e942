/*
 * Converts a Gson JSON tree into plain Kotlin values by recursing through arrays, objects and
 * primitives. Arrays become lists. Objects become insertion-ordered maps. Booleans and strings
 * pass through unchanged. Numbers become Long when whole and Double otherwise. JSON null becomes
 * null.
 */
package com.valnenia.seeker.views.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.LinkedTreeMap
import java.lang.reflect.Type

class DoubleToIntDeserializer : JsonDeserializer<Map<String, Any?>?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Map<String, Any?>? {
        // The top-level element must be a JSON object, because the converted result is cast to a
        // map.
        return convertJsonElement(json) as Map<String, Any?>
    }

    fun convertJsonElement(jsonElement: JsonElement): Any? {
        if (jsonElement.isJsonArray) {
            val array = mutableListOf<Any?>()
            val iterator: Iterator<*> = jsonElement.asJsonArray.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next() as JsonElement
                val value = convertJsonElement(element)
                array.add(value)
            }
            return array
        } else if (jsonElement.isJsonObject) {
            // LinkedTreeMap keeps keys in the order they appear in the JSON.
            val map = LinkedTreeMap<String, Any?>()
            for (entry in jsonElement.asJsonObject.entrySet()) {
                val key = entry.key
                val value = convertJsonElement(entry.value)

                map[key] = value
            }
            return map
        } else if (jsonElement.isJsonPrimitive) {
            val primitive = jsonElement.asJsonPrimitive
            if (primitive.isBoolean) {
                return primitive.asBoolean
            } else if (primitive.isString) {
                return primitive.asString
            } else if (primitive.isNumber) {
                // Get the underlying numeric value
                val number = primitive.asNumber
                // Whole numbers become Long, everything else stays Double.
                val result: Any =
                    if (number.toDouble() == number.toLong().toDouble()) number.toLong() else number.toDouble()
                return result
            }
        }
        // JSON null, and any primitive that matches no branch above, comes back as null.
        return null
    }


}
