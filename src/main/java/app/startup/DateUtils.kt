/*
 * Parses, formats and compares date strings with SimpleDateFormat and turns every failure into a
 * fixed fallback instead of an exception: -1, false, an empty string or the current date. Each
 * call builds its own formatter, so no instance is shared between threads. All methods except
 * formatTimestamp use Locale.ENGLISH, so month and day names don't depend on the device language.
 */
package app.startup

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    // Returns -1 when either date can't be parsed
    fun compareDates(isBefore: String?, isAfter: String?, dateFormat: String): Int {
        var valueToReturn = -1
        try {
            val before =
                SimpleDateFormat(dateFormat, Locale.ENGLISH)
                    .parse(isBefore)
            val after =
                SimpleDateFormat(dateFormat, Locale.ENGLISH)
                    .parse(isAfter)
            // Date.compareTo gives a positive value when isAfter is later, 0 when equal and a
            // negative value when earlier.
            valueToReturn = after.compareTo(before)
        } catch (e: Exception) {
        }
        return valueToReturn
    }

    // Falls back to the current date when parsing fails
    fun parseDate(dateToBeChanged: String?, fromDateFormat: String): Date {
        return try {
            SimpleDateFormat(fromDateFormat, Locale.ENGLISH)
                .parse(dateToBeChanged)
        } catch (e: Exception) {
            Date()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: String?, dateFormat: String): String {
        return try {
            val sdf = SimpleDateFormat(dateFormat)
            // The string is read as epoch milliseconds. A null timestamp becomes the text "null",
            // fails toLong and yields an empty string. Formatting uses the default locale and time
            // zone.
            val netDate = Date(timestamp.toString().toLong())
            sdf.format(netDate)
        } catch (ignored: Exception) {
            ""
        }
    }

    fun reformatDate(
        dateToBeChanged: String?,
        fromDateFormat: String,
        toDateFormat: String
    ): String {
        return try {
            val inputFormatter = SimpleDateFormat(fromDateFormat, Locale.ENGLISH)
            val outputFormatter = SimpleDateFormat(toDateFormat, Locale.ENGLISH)
            // parse(String) reads from the start and may leave trailing text unread, so extra
            // characters after a matching date don't make this fail.
            val date = inputFormatter.parse(dateToBeChanged)
            outputFormatter.format(date)
        } catch (ignored: Exception) {
            ""
        }
    }

    fun convertDate(dateToBeChanged: String?, fromDateFormat: String, toDateFormat: String): String =
        reformatDate(dateToBeChanged, fromDateFormat, toDateFormat)

    fun formatDate(dateToBeChanged: Date?, toDateFormat: String): String {
        return try {
            val outputFormatter =
                SimpleDateFormat(toDateFormat, Locale.ENGLISH)
            outputFormatter.format(dateToBeChanged)
        } catch (ignored: Exception) {
            ""
        }
    }

    fun isDateAfter(isBefore: String?, isAfter: String?, dateFormat: String): Boolean {
        var valueToReturn = false
        try {
            val before =
                SimpleDateFormat(dateFormat, Locale.ENGLISH)
                    .parse(isBefore)
            val after =
                SimpleDateFormat(dateFormat, Locale.ENGLISH)
                    .parse(isAfter)
            // Strictly later: equal dates and any parse failure give false.
            valueToReturn = after.after(before)
        } catch (e: Exception) {
        }
        return valueToReturn
    }
}
