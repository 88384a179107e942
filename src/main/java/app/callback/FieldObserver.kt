/*
 * Declares a callback that receives a field key and its possibly null value.
 */
package app.callback

interface FieldObserver {
    fun onFieldUpdate(key: String, value: Any?)
}
