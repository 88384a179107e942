/*
 * Rejects any insertion that contains a surrogate or other-symbol character by returning an empty
 * string. Otherwise it returns null, which keeps the input unchanged.
 */
package app.binding

import android.text.InputFilter
import android.text.Spanned

class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                // The whole inserted range is dropped, not just the matching character.
                return ""
            }
        }
        return null
    }
}
