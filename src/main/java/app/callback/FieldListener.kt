/*
 * Declares a callback that receives a field key and its possibly null value.
 */
package app.callback

interface FieldListener {
    fun onFieldSet(key: String, value: Any?)
}
